/*
 * Inflates its layout into itself on construction and fills three text views from a native ad in
 * setNativeAd.
 */
package com.proxy.adsdk.ad.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.taltanor.v.sec.R;

/**
 * Shows a native ad's headline, body and call to action in the admob_native_taltanor layout.
 */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.admob_native_taltanor, this, true);
    }

    /**
     * Looks the views up again on each call, and a null ad field leaves its view with empty text.
     */
    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.primary)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.cta)).setText(nativeAd.getCallToAction());
    }
}
