/*
 * Hosts a bottom navigation bar and puts one fragment per tab into R.id.container. The same
 * navigationListener is registered on the bar and is also called directly, from onCreate to show
 * home first and from selectMenuItem on back press, so each path sets selectedTab and replaces the
 * fragment the same way. Back handling reads selectedTab. With an empty back stack, another tab
 * goes back to home, and home asks before exiting.
 */
package com.jalnotix.cricketworldcup.presentation.core

import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.fragments.HomeFragment
import com.jalnotix.cricketworldcup.presentation.fragments.MatchesFragment
import com.jalnotix.cricketworldcup.presentation.fragments.MoreFragment
import com.jalnotix.cricketworldcup.presentation.fragments.TeamsFragment
import com.jalnotix.cricketworldcup.presentation.fragments.VenuesFragment
import com.jalnotix.cricketworldcup.presentation.utils.disableShiftMode
import com.jalnotix.cricketworldcup.presentation.utils.showDialog
import kotlinx.android.synthetic.main.activity_main.*

class ActivityMain : BaseViewCacheActivity() {

    // Index of the shown tab, from 0 for home to 4 for more, written only by navigationListener.
    private var selectedTab: Int = 0
    // Looked up once in onCreate and reused whenever back returns to home.
    private lateinit var navigation_home : MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navigation.disableShiftMode()
        navigation.setOnNavigationItemSelectedListener(navigationListener)
        navigation_home = navigation.menu.findItem(R.id.navigation_home)
        // The listener is called by hand because registering it alone puts no fragment in the
        // container.
        navigationListener.onNavigationItemSelected(navigation_home)
    }

    // Not added to the back stack, so switching tabs never raises backStackEntryCount.
    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()
    }

    // Returning true lets the bar mark the item selected, and an unknown id returns false.
    private val navigationListener =  BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
        when (item.itemId) {
            R.id.navigation_home -> {
                selectedTab = 0
                replaceFragment(HomeFragment())
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_matches -> {
                selectedTab = 1
                replaceFragment(MatchesFragment())
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_teams -> {
                selectedTab = 2
                replaceFragment(TeamsFragment())
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_venues -> {
                selectedTab = 3
                replaceFragment(VenuesFragment())
                return@OnNavigationItemSelectedListener true
            }

            R.id.navigation_more -> {
                selectedTab = 4
                replaceFragment(MoreFragment())
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }


    private fun selectHomeTab(){
        selectMenuItem(navigation_home)
    }

    // Fragments on the back stack are popped first. Otherwise back from, say, Teams (2) goes to
    // Home (0), and back on Home (0) asks to exit.
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (selectedTab != 0) {
                selectHomeTab()
            }
            else {
                confirmExit()
            }
        } else {
            super.onBackPressed()
        }
    }

    // Calling the listener directly does not move the bar's check mark, so the other items are
    // unchecked and this one is checked by hand.
    private fun selectMenuItem(item: MenuItem) {
        navigationListener.onNavigationItemSelected(item)
        (0 until navigation.menu.size()).forEach { i ->
            if (item.itemId != navigation.menu.getItem(i).itemId) navigation.menu.getItem(i).isChecked = false
        }
        item.setChecked(true)
    }

    // YES dismisses the dialog and finishes the activity, while NO only dismisses it.
    private fun confirmExit(){
        val title = getString(R.string.app_name)
        val message = getString(R.string.app_exit_alert)
        showDialog(title, message, "YES", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            finish()
        }, "NO", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
    }
}
