/*
 * Shows the bundled Help.html asset in a WebView that is built in code, placed in the content
 * frame and given JavaScript. The back icon finishes the activity, and onDestroy tears the WebView
 * down.
 */
package com.taltanor.vpn.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltanor.v.sec.R

class TaltanorHelpActivity : AppCompatActivity() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_taltanor)

        findViewById<View>(R.id.icBack).setOnClickListener { finish() }


        findViewById<FrameLayout>(R.id.content).apply {
            // Built from the application context and kept in a nullable field so onDestroy can
            // detach it and drop it.
            webView = WebView(applicationContext).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                addView(it)
            }
        }
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl("file:///android_asset/Help.html")
    }

    override fun onDestroy() {
        super.onDestroy()

        webView?.let {
            // Blanks the page and clears the history before detaching the view from its parent;
            // the reference is nulled afterwards.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            (it.parent as ViewGroup).removeView(it);
        }
        webView = null
    }
}
