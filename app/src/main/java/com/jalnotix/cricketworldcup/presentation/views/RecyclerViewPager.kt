package com.jalnotix.cricketworldcup.presentation.views

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

/**
 * Horizontal list of pages, each as wide as the display.
 */
class RecyclerViewPager(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    init {
        // Horizontal and not reversed, so the first page sits at the left.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Sizes every bound page from the display width, so subclasses call super.onBindViewHolder
     * before binding their data.
     */
    abstract class PagerAdapter(private val displayMetrics: DisplayMetrics) : RecyclerView.Adapter<PagerViewHolder>() {

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            // Needs the item view to carry layout params already, as a view inflated against its
            // parent does.
            holder.itemView.layoutParams.width = displayMetrics.widthPixels
        }
    }

    /**
     * Open so each adapter can hold its own view references.
     */
    open class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
