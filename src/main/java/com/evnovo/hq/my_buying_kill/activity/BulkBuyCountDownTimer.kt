/*
 * Counts down to the end of a bulk-buy group offer. Once per second it rewrites a shared TextView
 * with the remaining slot count, read afresh on each tick from the activity's group adapter at a
 * fixed position, and with the time left as HH:MM:SS.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.os.CountDownTimer
import android.widget.TextView
import com.evnovo.hq.my_buying_kill.data.BulkbuyGroupRespList
import kotlin.jvm.internal.Ref

internal class BulkBuyCountDownTimer(
  private val popTv: Ref.ObjectRef<TextView>,
  private val owner: KillDetailsActivity,
  private val position: Int,
  millisInFuture: Long
) :
  CountDownTimer(millisInFuture, 1000) {
  override fun onFinish() {
    // 倒计时结束 改变值
    popTv.element.text =
      "仅剩" + ((owner.mBulGroupAdapter.data[position]) as BulkbuyGroupRespList).laveCount + "个名额,00:00:00后结束"
  }

  override fun onTick(millisUntilFinished: Long) {

    // 倒计时过程中
    var diff = millisUntilFinished
    // E.g. 3,723,500 ms gives hour 1, rest 123,500, minute 2 and second 3, shown as 01:02:03.
    val hour = diff / 1000 / 60 / 60
    val rest = diff - hour * 60 * 60 * 1000
    val minute = rest / (60 * 1000)
    val second = (rest - minute * 60 * 1000) / 1000
    val hs = if (hour >= 10) "$hour" else "0$hour"
    val ms = if (minute >= 10) "$minute" else "0$minute"
    val s = if (second >= 10) "$second" else "0$second"
    popTv.element.text = "仅剩" + ((owner.mBulGroupAdapter.data[position]) as BulkbuyGroupRespList).laveCount + "个名额,$hs:$ms:$s" + "后结束"
  }
}
