/*
 * Click handler for the policy link inside the privacy popup: any click, whatever text it hit,
 * starts WebActivity from the popup's context.
 */
package com.taltanor.vpn.page.dialog;

import android.content.Intent;

import com.klinker.android.link_builder.Link;
import com.taltanor.vpn.page.WebActivity;

/**
 * The policy link in the privacy popup: opens the privacy policy page.
 */
public final class PrivacyLinkClickHandler implements Link.OnClickListener {
    public final PrivacyPop pop;

    public PrivacyLinkClickHandler(PrivacyPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(String clickedText) {
        // The intent carries no extras, so the started screen gets nothing from the clicked text.
        pop.getContext().startActivity(new Intent(pop.getContext(), WebActivity.class));
    }
}
