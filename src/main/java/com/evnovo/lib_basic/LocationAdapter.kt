/*
 * Feeds a list of nearby places, showing each place's name and adCode and a check mark on the row
 * at selectItemIndex.
 */
package com.evnovo.lib_basic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.evnovo.lib_basic.data.PoiInfoData

/**
 * 附近地址列表，选中的一行显示勾选图标
 */
class LocationAdapter(private val context: Context, private val list: List<PoiInfoData>) : BaseAdapter() {
    /**
     * Starts at 0, so the first row is checked until another index is set.
     */
    private var selectItemIndex = 0

    fun setSelectItemIndex(position: Int) {
        // Does not redraw; rows show the new check only after the adapter's data-changed
        // notification.
        selectItemIndex = position
    }

    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.location_item, parent, false)
        view.findViewById<TextView>(R.id.location_item_name).text = list[position].name
        view.findViewById<TextView>(R.id.location_item_address).text = list[position].adCode
        // Set on every bind, so a reused row never keeps an old check. INVISIBLE keeps the icon's
        // space, so the text does not shift.
        view.findViewById<ImageView>(R.id.location_item_check).visibility =
            if (position == selectItemIndex) View.VISIBLE else View.INVISIBLE
        return view
    }
}
