/*
 * Fills one paged list cell with a team's name and its round picture. The two lookups reuse the
 * team-1 ids from the match rows, so the inflated layout must carry those ids.
 */
package com.jalnotix.cricketworldcup.presentation.viewholders

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.utils.loadRoundImage
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager.PagerViewHolder

class TeamViewHolder(view: View) : PagerViewHolder(view) {

    private val nameText : AppCompatTextView = itemView.findViewById(R.id.txtMatchTeam1)
    private val flagImage: AppCompatImageView = itemView.findViewById(R.id.imgMatchTeam1)

    fun bindTeam(team: Teams, index: Int){

        nameText.text = team.teamname
        // teamimage is passed as it is, while the match holders wrap their image values in a
        // string template.
        flagImage.loadRoundImage(team.teamimage)

    }
}
