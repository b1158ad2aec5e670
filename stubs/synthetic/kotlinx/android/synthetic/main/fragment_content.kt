// Stand-in for the view properties that the retired Kotlin Android Extensions plugin generated for
// the layout fragment_content: each finds the view of the same id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_content

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.jalnotix.cricketworldcup.R

/**
 * Each access looks the view up again. The plugin's properties cached the views they found.
 */
val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)

val Fragment.adView: AdView
    get() = view!!.findViewById(R.id.adView)
