package com.jalnotix.cricketworldcup.presentation.utils.rss

import android.os.AsyncTask
import android.util.Xml
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.jalnotix.cricketworldcup.presentation.models.CricketNew
import com.jalnotix.cricketworldcup.presentation.models.NewsParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.net.URL

/**
 * Downloads an RSS feed in the background and reads it into the news models. The result comes back
 * on the main thread, so the callback can be set after execute.
 */
class RssFeedLoader : AsyncTask<String, Void, RssFeedLoader.Result>() {

    interface RssFeedCallback {
        fun onError(error: String)
        fun onSuccess(arrayList: ArrayList<CricketNew>?)
    }

    /**
     * A non-null error marks failure; news may still be null without an error when the channel has
     * no items.
     */
    class Result(val news: ArrayList<CricketNew>?, val error: String?)

    /**
     * With no callback set, the result is dropped silently.
     */
    private var callback: RssFeedCallback? = null

    fun setCallback(callback: RssFeedCallback) {
        this.callback = callback
    }

    override fun doInBackground(vararg urls: String): Result = try {
        // Only the first URL is read; calling execute with none throws inside the try and comes
        // back as an error.
        val rss = URL(urls[0]).openStream().use { stream ->
            val parser = Xml.newPullParser()
            // A null encoding lets the parser take it from the XML declaration.
            parser.setInput(stream, null)
            // Moves onto the root element, so its name is not a key and the models start at its
            // children, such as channel.
            parser.nextTag()
            readElement(parser)
        }
        val items = Gson().fromJson(rss, NewsParser::class.java).channel.item
        Result(items?.let { ArrayList(it) }, null)
    } catch (e: Exception) {
        // Falls back to toString so the error is never null and onPostExecute takes the error
        // branch.
        Result(null, e.message ?: e.toString())
    }

    override fun onPostExecute(result: Result) {
        if (result.error != null) callback?.onError(result.error) else callback?.onSuccess(result.news)
    }

    /**
     * Reads the element the parser stands on in the models' shape: attributes under "@name", child
     * elements under their name without the namespace prefix (the first one wins, but every item
     * goes into a list), and an element with only text as that text.
     */
    private fun readElement(parser: XmlPullParser): JsonElement {
        val element = JsonObject()
        for (i in 0 until parser.attributeCount) {
            element.addProperty("@" + parser.getAttributeName(i).substringAfter(':'), parser.getAttributeValue(i))
        }
        val text = StringBuilder()
        var hasChildren = false
        // Reads up to this element's END_TAG and leaves the parser there, so the caller's next()
        // continues after it.
        var event = parser.next()
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true
                val name = parser.name.substringAfter(':')
                val child = readElement(parser)
                // item is always an array, even with one entry, so the models can map it to a
                // list.
                if (name == "item") {
                    (element.get(name) as? JsonArray ?: JsonArray().also { element.add(name, it) }).add(child)
                } else if (!element.has(name)) {
                    element.add(name, child)
                }
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.text)
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw XmlPullParserException("The feed ends before its elements close")
            }
            event = parser.next()
        }
        // <title>Hi</title> gives "Hi"; <guid isPermaLink="false">x</guid> gives "x", dropping the
        // attribute; <enclosure url="u"/> gives {"@url":"u"}.
        return if (hasChildren || (element.size() > 0 && text.isBlank())) element else JsonPrimitive(text.toString().trim())
    }
}
