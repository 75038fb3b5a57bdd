/*
 * Counts down to a deadline and, once per second, writes the remaining hours, minutes and seconds
 * as two-digit text into three TextViews of KillDetailsActivity; when the time runs out it blanks
 * all three.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.os.CountDownTimer
import android.widget.TextView
import com.evnovo.hq.my_buying_kill.R

public  class KillCountDownTimer(private val activity: KillDetailsActivity,millisInFuture: Long ) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        //每隔1秒会回调一次onTick()方法
        var ms = millisUntilFinished
        // Worked example: 3,725,000 ms left gives hs 1, then 125,000 ms remain, so fs is 2 and ds
        // is 5, shown as 01, 02 and 05; leftover milliseconds are dropped by integer division.
        val hs = ms / 1000 / 60 / 60
        var fs: Long = 0
        ms = ms - hs * 60 * 60 * 1000
        fs = ms / 60000
        var ds: Long = 0
        ds = (ms - 60 * fs * 1000) / 1000
        // Values under 10 get a leading zero; 100 or more hours show every digit.
        if (hs >= 10L) {
            activity.findViewById<TextView>(R.id.kill_ms_s).text = "" + hs
        }else {
            activity.findViewById<TextView>(R.id.kill_ms_s).text = "0" + hs
        }
        if (fs >= 10L) {
            activity.findViewById<TextView>(R.id.kill_ms_f).text = "" + fs
        }else {
            activity.findViewById<TextView>(R.id.kill_ms_f).text = "0" + fs
        }
        if (ds >= 10L) {
            activity.findViewById<TextView>(R.id.kill_ms_m).text = "" + ds
        }else {
            activity.findViewById<TextView>(R.id.kill_ms_m).text = "0" + ds
        }
    }
    override fun onFinish() {
        activity.findViewById<TextView>(R.id.kill_ms_s).text = ""
        activity.findViewById<TextView>(R.id.kill_ms_f).text = ""
        activity.findViewById<TextView>(R.id.kill_ms_m).text = ""
    }

}
