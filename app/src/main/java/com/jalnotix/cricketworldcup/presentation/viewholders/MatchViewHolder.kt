/*
 * Shows one match in a paged list, either from a schedule entry through bindMatch or from a status
 * entry through bindMatchStatus. Both paths write into the same views, which are found once at
 * construction. The status path picks a headline from the result, reformats the GMT timestamp with
 * the formatter built in init, and shows the status label only once play has begun. bindMatch
 * never touches statusText, so that label keeps whatever an earlier bindMatchStatus left on it.
 */
package com.jalnotix.cricketworldcup.presentation.viewholders

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.models.Matche
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.utils.loadRoundImage
import com.jalnotix.cricketworldcup.presentation.utils.makeInvisible
import com.jalnotix.cricketworldcup.presentation.utils.show
import com.jalnotix.cricketworldcup.presentation.views.RecyclerViewPager.PagerViewHolder
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class MatchViewHolder(view: View) : PagerViewHolder(view) {

    private val titleText: AppCompatTextView = itemView.findViewById(R.id.txtMatchTitle)
    private val team1Text: AppCompatTextView = itemView.findViewById(R.id.txtMatchTeam1)
    private val team2Text : AppCompatTextView = itemView.findViewById(R.id.txtMatchTeam2)
    private val team1Image: AppCompatImageView = itemView.findViewById(R.id.imgMatchTeam1)
    private val team2Image: AppCompatImageView = itemView.findViewById(R.id.imgMatchTeam2)
    private val timeText: AppCompatTextView = itemView.findViewById(R.id.txtMatchTime)
    private val statusText: AppCompatTextView = itemView.findViewById(R.id.txtMatchStatus)
    // Parses the GMT timestamps delivered with each match
    lateinit var dateTimeFormatter: DateTimeFormatter

    init {
        // Built once per holder and reused on every bind; the trailing Z takes an offset such as
        // +0000, so "2019-05-30T09:30:00.000+0000" matches.
        dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    }
    fun bindMatch(match: Matches){

        // Unlike the indexed holder, no match number is added to the title.
        titleText.text = "Cricket World Cup 2019"
        team1Text.text = match.team1Name
        team2Text.text = match.team2Name
        timeText.text = "${match.date} ${match.time}"
        team1Image.loadRoundImage("${match.team1Image}")
        team2Image.loadRoundImage("${match.team2Image}")

    }

    fun bindMatchStatus(match: Matche){

        // The checks run in priority order, a winner before a toss result, and null or empty
        // strings count as absent; a match with both set shows only the winner line.
        if (!match.winnerTeam.isNullOrEmpty()) {
            titleText.text = "%s won the match".format(match.winnerTeam)
        } else if (!match.tossWinnerTeam.isNullOrEmpty()) {
            titleText.text = "%s won the toss".format(match.tossWinnerTeam)
        } else {
            titleText.text = "Upcoming match"
        }

        team1Text.text = match.team1
        team2Text.text = match.team2
        // parse moves the instant into the default time zone, so "…T09:30:00.000+0000" prints as
        // "30/05/2019 9:30 AM" only where that zone is UTC; a string not matching the pattern
        // makes parse throw.
        timeText.text = DateTime.parse(match.dateTimeGMT, dateTimeFormatter).toString("dd/MM/yyyy h:mm a")
        team1Image.loadRoundImage("${match.team1Image}")
        team2Image.loadRoundImage("${match.team2Image}")
        // matchStarted is compared with true, so both null and false take the else branch.
        if (match.matchStarted == true){
            statusText.show()

        }else{
            statusText.makeInvisible()
        }

    }

}
