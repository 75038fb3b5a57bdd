/*
 * Shows one web page: the title extra names the screen, and the url extra is loaded once the view
 * is built.
 */
package com.evnovo.lib_basic

import android.webkit.WebView
import android.webkit.WebViewClient
import com.evnovo.lib_basic.base.BaseActivity

/**
 * 网页：标题和地址来自 extras "title"、"url"（见 Context.toWebActivity）
 */
class WebViewActivity : BaseActivity(R.layout.activity_web_view) {

    override fun initView() {
        // A missing title leaves the title empty.
        setTitleName(intent.getStringExtra("title") ?: "")
    }

    override fun initData() {
        findViewById<WebView>(R.id.web_view).apply {
            // Links open inside this WebView rather than in a browser.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
