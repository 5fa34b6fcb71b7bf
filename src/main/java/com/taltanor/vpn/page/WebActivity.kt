/*
 * Logs a privacy click event, then shows a remote privacy page in a WebView built in code with
 * JavaScript enabled. The back icon finishes the activity, and onDestroy blanks, clears and
 * detaches the WebView before dropping it.
 */
package com.taltanor.vpn.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltanor.v.sec.R
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import utils.logEvent

class WebActivity : AppCompatActivity() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Runs on every onCreate, so a recreated activity logs the click again.
        logEvent(
            EventName.CLICK_PRIVACY,
            Pair(EventAction.MODULE,"main"),
            Pair(EventAction.EVENT_TYPE,"click")
        )
        findViewById<View>(R.id.icBack).setOnClickListener { finish() }


        findViewById<FrameLayout>(R.id.content).apply {
            // Uses the application context rather than the activity, and fills the content frame.
            webView = WebView(applicationContext).also {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                addView(it)
            }
        }
        // The SetJavaScriptEnabled lint suppression on onCreate covers this setting.
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl("https://sites.google.com/view/sample-app/home")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Same teardown as the help screen: empty page, cleared history and removal from the
        // parent, followed by the null reference below.
        webView?.let {
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            (it.parent as ViewGroup).removeView(it);
        }
        webView = null
    }
}
