/*
 * Fills one paged list row with a numbered match: the title, both team names, the date and time,
 * and both round team pictures. The views are looked up once when the holder is built, and
 * bindMatchWithIndex then fills them for each position it is given.
 */
package com.jalnotix.cricketworldcup.presentation.viewholders

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.utils.loadRoundImage
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager.PagerViewHolder

class MatchIndexViewHolder(view: View) : PagerViewHolder(view) {

    /**
     * Looked up once here rather than on every bind, so rebinding a recycled row only sets text
     * and images.
     */
    private val titleText: AppCompatTextView = itemView.findViewById(R.id.txtMatchTitle)
    private val team1Text: AppCompatTextView = itemView.findViewById(R.id.txtMatchTeam1)
    private val team2Text : AppCompatTextView = itemView.findViewById(R.id.txtMatchTeam2)
    private val team1Image: AppCompatImageView = itemView.findViewById(R.id.imgMatchTeam1)
    private val team2Image: AppCompatImageView = itemView.findViewById(R.id.imgMatchTeam2)
    private val timeText: AppCompatTextView = itemView.findViewById(R.id.txtMatchTime)

    fun bindMatchWithIndex(match: Matches, index: Int){

        // The index is zero-based, so position 0 shows "Match: 1" and position 9 shows "Match:
        // 10".
        titleText.text = "Cricket World Cup 2019, Match: %s".format((index+1).toString())
        team1Text.text = match.team1Name
        team2Text.text = match.team2Name
        // Date and time are joined by a single space in the order given.
        timeText.text = "${match.date} ${match.time}"
        team1Image.loadRoundImage("${match.team1Image}")
        team2Image.loadRoundImage("${match.team2Image}")
    }
}
