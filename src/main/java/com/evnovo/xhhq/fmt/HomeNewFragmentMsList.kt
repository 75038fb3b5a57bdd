/*
 * Shows the home ms section only when the result is non-empty, then gives the list to the
 * section's adapter.
 */
package com.evnovo.xhhq.fmt

import android.view.View
import android.widget.LinearLayout
import com.evnovo.lib_net.data.HomeGrouponListInfoData
import com.evnovo.xhhq.R

class HomeNewFragmentMsList(private val fragment: HomeNewFragment) : (List<HomeGrouponListInfoData>) -> Unit {
    override fun invoke(it: List<HomeGrouponListInfoData>) {
        if (it.size == 0) {
            fragment.requireView().findViewById<LinearLayout>(R.id.home_ll_ms).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.home_ll_ms).visibility = View.VISIBLE
        }
        // The adapter gets the list in both cases, including an empty one.
        fragment.mHomeMsAdapter.setList(it)
    }
}
