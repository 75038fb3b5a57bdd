/*
 * Time-picker callback that shows the picked date, formatted by the activity's getTime, in the
 * store start-time text view; a null date leaves the view unchanged.
 */
package com.evnovo.hq.m_shop.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.evnovo.hq.m_shop.R
import java.util.Date

class StartTimeSelectListener(private val activity: ModifyStoreActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        if (date != null) {
            activity.findViewById<TextView>(R.id.modify_store_start_time_tv).text =
                activity.getTime(date)
        }
    }
}
