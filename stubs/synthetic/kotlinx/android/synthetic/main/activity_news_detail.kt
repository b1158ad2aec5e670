// Stand-in for the view properties that the retired Kotlin Android Extensions plugin generated for
// the layout activity_news_detail: each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_news_detail

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import android.widget.ProgressBar
import com.jalnotix.cricketworldcup.R

/**
 * Each access looks the view up again. The plugin's properties cached the views they found.
 */
val Activity.progress: ProgressBar
    get() = findViewById(R.id.progress)

val Activity.webView: WebView
    get() = findViewById(R.id.webView)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
