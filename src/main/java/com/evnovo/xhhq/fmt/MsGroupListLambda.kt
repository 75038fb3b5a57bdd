/*
 * Success callback for a groupon list. An empty list hides its home section. Otherwise the section
 * is shown and at most the first three entries go to mHomeMsAdapter.
 */
package com.evnovo.xhhq.fmt

import android.view.View
import android.widget.LinearLayout
import com.evnovo.lib_net.data.HomeGrouponListInfoData
import com.evnovo.xhhq.R

class MsGroupListLambda(private val homeFragment: HomeAgainNewFragment) :
    (MutableList<HomeGrouponListInfoData>) -> Unit {
    override fun invoke(listSuccess: MutableList<HomeGrouponListInfoData>) {
        // An empty list only hides the section, and the adapter keeps whatever it showed before.
        if (listSuccess.size == 0) {
            with(homeFragment) {
                requireView().findViewById<LinearLayout>(R.id.home_again_new_fmt_ms_pt_gd_ll).visibility = View.GONE
            }
        } else {
            // The capped entries go into a new list, so the caller's list is left as it is. For
            // example, five entries give indices 0 to 2 here.
            var arrayList = ArrayList<HomeGrouponListInfoData>()

            arrayList.clear()
            with(homeFragment) {
                requireView().findViewById<LinearLayout>(R.id.home_again_new_fmt_ms_pt_gd_ll).visibility = View.VISIBLE
                // Only the first three entries are shown
                listSuccess.forEachIndexed { index, homeGrouponListInfoData ->
                    if (index < 3) {

                         arrayList.add(homeGrouponListInfoData)
                    }

                }
                mHomeMsAdapter.setList(arrayList)

            }
        }
    }
}
