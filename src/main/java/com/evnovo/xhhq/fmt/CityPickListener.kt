/*
 * Handles a city chosen in the city picker by putting its name on the home fragment and in the
 * cache, then reloading tips and goods for that city.
 */
package com.evnovo.xhhq.fmt

import android.widget.TextView
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.R
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City

class CityPickListener(private val homeFragment: HomeAgainNewFragment) : OnPickListener {
    override fun onPick(position: Int, ct: City?) {
        homeFragment.dismissLoading()
        // A null city throws here, before any label or cache is changed.
        homeFragment.requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).text = ct!!.name
        homeFragment.nameCH = ct.name
        ToolCache.setCH(homeFragment.nameCH)
        ToolCache.setCityName(homeFragment.nameCH)
        homeFragment.setRefresh(true)
        homeFragment.mViewModel.getTipsList(null, null, homeFragment.nameCH)
        homeFragment.getGoods()
    }

    /**
     * Cancel and locate events are ignored.
     */
    override fun onCancel() {

    }

    override fun onLocate() {

    }

}
