/*
 * Reads one snapshot of a Firebase Realtime Database node named by a string resource and turns its
 * teams, matches and venues lists into model objects with Gson. It then replaces each local table
 * through the AppDatabase dao. Teams are saved before matches are built, because each match looks
 * up its team images and names from the saved team rows. Whether the read delivers data or is
 * cancelled, the screen hides the progress bar, starts ActivityMain and closes itself.
 */
package com.jalnotix.cricketworldcup.presentation.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.data.AppDatabase
import com.jalnotix.cricketworldcup.presentation.models.Matches
import com.jalnotix.cricketworldcup.presentation.models.Teams
import com.jalnotix.cricketworldcup.presentation.models.Venues
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson

class ActivitySplash : BaseViewCacheActivity() {

    private lateinit var appDatabase: AppDatabase

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        // appDatabase must be assigned before loadData runs, since the listener callbacks use it.
        appDatabase = AppDatabase.getInstance(this)
        loadData()

        /**
         * Initializing ads
         */
        MobileAds.initialize(this, getString(R.string.admob_app_id))


    }

    private fun loadData() {
        val database = FirebaseDatabase.getInstance().getReference(resources.getString(R.string.strdb_name))
        // A single-value listener fires once with the node's current contents and then detaches,
        // so the tables are refreshed once per splash launch.
        database.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot?) {
                val gson = Gson()
                var matchList = ArrayList<Matches>()
                var venuesList = ArrayList<Venues>()
                var teamsList = ArrayList<Teams>()


                // The root value is read as a map keyed by the string-resource names for teams,
                // matches and venues, and each entry is a list of field maps.
                val value = snapshot?.value as HashMap<String, String>

                /**
                 * Insert Teams
                 */
                (value[resources.getString(R.string.strdb_teams)] as ArrayList<HashMap<String, String>>).forEach {

                    // Each raw map is turned into a JSON tree and then bound to Teams, so Firebase
                    // keys must match the property names Gson binds to.
                    teamsList.add(gson.fromJson(gson.toJsonTree(it), Teams::class.java))
                }
                // The old teams are cleared only when at least one team arrived, so an empty list
                // keeps the rows already stored.
                if (teamsList.size > 0) {
                    appDatabase.dao.clearTeams()
                    appDatabase.dao.saveTeams(teamsList)
                }

                /**
                 * Insert Matches
                 */
                (value[resources.getString(R.string.strdb_matches)] as ArrayList<HashMap<String, String>>).forEach {

                    val match = gson.fromJson(gson.toJsonTree(it), Matches::class.java)

                    // These lookups read the teams saved just above, so the teams block must run
                    // first.
                    match.team1Image = appDatabase.dao.getTeamImage(match.team1)
                    match.team2Image = appDatabase.dao.getTeamImage(match.team2)
                    match.team1Name = appDatabase.dao.getTeamName(match.team1)
                    match.team2Name = appDatabase.dao.getTeamName(match.team2)

                    // For example, if team1 holds a code with no saved team row, the name lookup
                    // gives null and team1Name becomes that raw code.
                    if (match.team1Name == null) {
                        match.team1Name = match.team1
                    }
                    if (match.team2Name == null) {
                        match.team2Name = match.team2
                    }

                    matchList.add(match)
                }

                // Same guard as for teams: stored matches survive an empty list.
                if (matchList.size > 0) {
                    appDatabase.dao.clearMatches()
                    appDatabase.dao.saveMatches(matchList)
                }

                /**
                 * Insert Venues
                 */
                (value[resources.getString(R.string.strdb_venues)] as ArrayList<HashMap<String, String>>).forEach {

                    venuesList.add(gson.fromJson(gson.toJsonTree(it), Venues::class.java))
                }
                if (venuesList.size > 0) {
                    appDatabase.dao.clearVenues()
                    appDatabase.dao.saveVenues(venuesList)
                }

                /**
                 * Display Data
                 */
                hideProgressBar()
                // Finishing after the start takes the splash off the back stack, so Back from the
                // main screen does not return here.
                openMainActivity()
                finish()
            }

            // A cancelled read says so and opens the main screen on the data already stored.
            override fun onCancelled(error: DatabaseError?) {
                Toast.makeText(this@ActivitySplash, R.string.content_error, Toast.LENGTH_SHORT).show()
                hideProgressBar()
                openMainActivity()
                finish()
            }
        })
    }

    private fun openMainActivity() {
        startActivity(Intent(this@ActivitySplash, ActivityMain::class.java))
    }

    /**
     * The progress bar is found through the cached getView inherited from BaseViewCacheActivity.
     */
    fun hideProgressBar() {
        (getView(R.id.progress) as ProgressBar).visibility = View.GONE
    }
}
