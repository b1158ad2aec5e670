/*
 * Lists news items in a RecyclerView, one cell_news_item row each. Each bind fills the row's
 * image, title, description and publication date from the CricketNew at that position. setNewsList
 * replaces the list and redraws all rows, and getNewsList exposes the current list.
 */
package com.jalnotix.cricketworldcup.presentation.adapters

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.CricketNew
import com.jalnotix.cricketworldcup.presentation.utils.loadImage

class NewsAdapter(list: List<CricketNew>) : RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    /**
     * Assigned in init from the constructor argument and replaced only by setNewsList.
     */
    private var newsList: List<CricketNew>

    init {
        newsList = list
    }

    fun setNewsList(list: List<CricketNew>) {
        newsList = list
        notifyDataSetChanged()
    }

    /**
     * Returns the same list instance the adapter binds from.
     */
    fun getNewsList(): List<CricketNew> = newsList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_news_item, parent, false)
        return NewsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val new = newsList[position]
        with(holder) {
            // A missing content or url is passed to loadImage as an empty string; title,
            // description and date are set as they come.
            ivPic.loadImage(new.content?.url ?: "")
            tvTitle.text = new.title
            tvSubtitle.text = new.description
            tvDate.text = new.pubDate
        }
    }

    /**
     * Looks up the four views once when the row is inflated, so binding a recycled row only sets
     * values.
     */
    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPic = itemView.findViewById<AppCompatImageView>(R.id.ivPic)
        val tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvSubtitle = itemView.findViewById<AppCompatTextView>(R.id.tvSubtitle)
        val tvDate = itemView.findViewById<AppCompatTextView>(R.id.tvDate)
    }
}
