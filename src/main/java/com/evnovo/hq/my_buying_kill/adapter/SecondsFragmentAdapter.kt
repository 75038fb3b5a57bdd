/*
 * Binds one limited-time sale row and runs a per-row countdown of the remaining time. holderTimers
 * maps each view holder to its running CountDownTimer. Every bind first cancels and removes that
 * holder's timer, so a recycled row drops the timer of the item it showed before and then starts a
 * new one. countDownTimer holds only the timer created most recently across all rows. The
 * countdown writes hh:mm:ss into the row once a second and 00:00:00 when it ends.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 *  des: 限时抢购
 */

class SecondsFragmentAdapter (layout : Int) : BaseQuickAdapter<GrouponListInfoData, BaseViewHolder>(layout),LoadMoreModule {
    var countDownTimer: CountDownTimer? = null
    private val holderTimers = HashMap<BaseViewHolder, CountDownTimer>()
    override fun convert(holder: BaseViewHolder, item: GrouponListInfoData) {
        // Without this cancel, two timers could write into the same row's countdown text after the
        // row is recycled.
        holderTimers.remove(holder)?.cancel()
        ToolImageLoader.loadCircleCropYs(context,item.grouponAccUrl?:"",holder.getView<ImageView>(R.id.kill_fmt_item_img))
        holder.setText(R.id.kill_fmt_item_tv_name,item.grouponName)
        holder.setText(R.id.kill_fmt_item_tv_wz,item.storeName)
        holder.setText(R.id.kill_fmt_item_tv_sj,"${"¥"}" + String.format("%.02f",item.groupPurchasePrice))
        // Draws the original price struck through; setFlags replaces the paint's other flags.
        holder.getView<TextView>(R.id.kill_fmt_item_tv_yj).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.kill_fmt_item_tv_yj,"${"¥"}" + String.format("%.02f",item.originalPrice))
        // The discount shows one decimal, so 8.5 is printed as 8.5 followed by the discount label.
        holder.setText(R.id.kill_fmt_item_tv_dz,String.format("%.1f",item.discount) + "折")
        if (item.newUserBuy){
            holder.getView<ImageView>(R.id.new_user_img_tu_kill_fmt_item).visibility =View.VISIBLE
        }else{
            // Unlike GONE, INVISIBLE keeps the badge's space in the layout.
            holder.getView<ImageView>(R.id.new_user_img_tu_kill_fmt_item).visibility =View.INVISIBLE
        }
        if (item.salesVolume > 0){
            holder.getView<TextView>(R.id.new_user_img_tu_kill_fmt_yue_shou).visibility = View.VISIBLE
            holder.setText(R.id.new_user_img_tu_kill_fmt_yue_shou,"月销 ${item.salesVolume}")
        }else{
            holder.getView<TextView>(R.id.new_user_img_tu_kill_fmt_yue_shou).visibility = View.INVISIBLE
        }
        holder.setText(R.id.kill_fmt_item_tv_name_km,item.distanceShow.toString())
        // laveSecond is scaled from seconds to milliseconds, and the timer ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(item.laveSecond * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var millisUntilFinished = millisUntilFinished
                val h_strS: String
                val min_strS: String
                val s_strS: String
                // For example, 3,725,000 ms gives h = 1, which leaves 125,000 ms, so min = 2 and s
                // = 5, shown as 01:02:05.
                val h = millisUntilFinished / 1000 / 60 / 60
                millisUntilFinished -= h * 60 * 60 * 1000

                val min = millisUntilFinished / 60000 // 分钟

                val s = (millisUntilFinished - min * 60 * 1000) / 1000 // 秒
                // Values under 10 get a leading zero, and hours of 100 or more show in full.
                h_strS = if (h >= 10) {
                    h.toString()
                } else {
                    "0$h"
                }
                min_strS = if (min >= 10) {
                    min.toString()
                } else {
                    "0$min"
                }
                s_strS = if (s >= 10) {
                    s.toString()
                } else {
                    "0$s"
                }
                holder.setText(R.id.kill_fmt_item_tv_ms_ds,"$h_strS:$min_strS:$s_strS")
            }

            override fun onFinish() { // 结束时调用
                holder.setText(R.id.kill_fmt_item_tv_ms_ds,"00:00:00")
            }
        }
        (countDownTimer as CountDownTimer).start()
        // The timer is stored so that the next bind of this holder can cancel it.
        holderTimers[holder] = countDownTimer as CountDownTimer

    }
}
