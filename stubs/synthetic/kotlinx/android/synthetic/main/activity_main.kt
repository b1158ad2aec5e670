// Stand-in for the view properties that the retired Kotlin Android Extensions plugin generated for
// the layout activity_main: each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.support.design.widget.BottomNavigationView
import com.jalnotix.cricketworldcup.R

/**
 * Each access looks the view up again. The plugin's properties cached the views they found.
 */
val Activity.navigation: BottomNavigationView
    get() = findViewById(R.id.navigation)
