/*
 * Handles a city chosen in the city picker. It shows the city's name in the home toolbar label,
 * records it on the fragment and in ToolCache, and requests tips and goods for it; cancel and
 * locate events do nothing.
 */
package com.evnovo.xhhq.fmt

import android.widget.TextView
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.R
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City

internal class CityPickListener(
    private val fragment: HomeNewFragment,
) : OnPickListener {
    override fun onPick(position: Int, data: City?) {
        fragment.view!!.findViewById<TextView>(R.id.home_new_tbr_location).text = data!!.name
        fragment.nameCH = data.name
        ToolCache.CH = fragment.nameCH
        ToolCache.cityName = fragment.nameCH
        // The flag is raised before getGoods() runs, so that call sees it set.
        fragment.refresh = true
        fragment.mViewModel.getTipsList(null, null, fragment.nameCH)
        fragment.getGoods()
    }

    override fun onCancel() {

    }

    override fun onLocate() {

    }
}
