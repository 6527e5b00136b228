package com.lormerix.newsreader.commons.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The article WebView's client: the progress view goes once the page has loaded, and a tapped link
 * (such as the banner) opens with ACTION_VIEW instead of inside the article.
 */
class CustomWebViewClient(private val context: Context, private val progressView: View) :
    WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressView.visibility = View.GONE
    }

    /**
     * The WebResourceRequest overload calls this one by default, so this covers every API level.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) return false
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return true
    }
}
