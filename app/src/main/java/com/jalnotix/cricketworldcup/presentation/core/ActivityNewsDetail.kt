/*
 * Shows a web page whose URL arrives in the extra_name intent extra. A toolbar serves as the
 * action bar, and a progress view stays up until the page finishes.
 */
package com.jalnotix.cricketworldcup.presentation.core

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalnotix.cricketworldcup.R
import kotlinx.android.synthetic.main.activity_news_detail.*

class ActivityNewsDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        loadNews()
    }

    private fun loadNews() {
        setupToolbar()
        progress.visibility = View.VISIBLE
        // Without extras nothing loads and the progress view stays visible.
        if (intent.extras != null) {
            val url = intent.extras.getString(EXTRA_NAME)
            webView.settings.javaScriptEnabled = true
            webView.loadUrl(url)

            // Setting any WebViewClient keeps tapped links inside this WebView, and onPageFinished
            // hides the progress view.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progress.visibility = View.GONE
                }
            }
        }
    }

    // Installs the layout's toolbar as the action bar, so the up-arrow settings apply to it.
    private fun setupToolbar(){
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    companion object {
        private const val EXTRA_NAME = "extra_name"
    }
}
