/*
 * Success callback for a groupon list. An empty list hides its home section. Otherwise the section
 * is shown and the whole list goes to mHomePtAdapter, with no three-item cap.
 */
package com.evnovo.xhhq.fmt

import android.view.View
import android.widget.LinearLayout
import com.evnovo.lib_net.data.HomeGrouponListInfoData
import com.evnovo.xhhq.R

class PtGroupListLambda(private val homeFragment: HomeAgainNewFragment) :
    (MutableList<HomeGrouponListInfoData>) -> Unit {
    override fun invoke(listSuccess: MutableList<HomeGrouponListInfoData>) {
        // On empty input the adapter is not updated, so old items stay in it but are hidden.
        if (listSuccess.size == 0) {
            with(homeFragment) {
                requireView().findViewById<LinearLayout>(R.id.home_again_new_fmt_cl_pt_gd_ll).visibility =
                    View.GONE
            }
        } else {
            with(homeFragment) {
                requireView().findViewById<LinearLayout>(R.id.home_again_new_fmt_cl_pt_gd_ll).visibility =
                    View.VISIBLE
                mHomePtAdapter.setList(listSuccess)
            }
        }
    }
}
