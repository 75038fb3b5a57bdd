/*
 * Handles a picker time choice by formatting the date through the activity and showing it in the
 * start-time text view.
 */
package com.evnovo.hq.m_shop.activity

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.evnovo.hq.m_shop.R
import java.util.Date

class ApplyEnterStartTimeListener(val activity:ApplyEnterActivity) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        // A null date changes nothing.
        date?.let {
            activity.findViewById<TextView>(R.id.enter_store_start_time_tv).text = activity.getTime(date)
        }
    }
}
