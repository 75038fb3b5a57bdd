/*
 * Binds group-buy entries into rows that show two circular avatars, a nickname, a remaining-people
 * count and a live countdown. Each bind cancels the timer already tied to that view holder and
 * starts a new one-second CountDownTimer from the item's remaining seconds. It then records that
 * timer per holder, so a recycled row never has two timers writing into it. Each tick writes the
 * time left back into the item. toScroll steps a shared position and refreshes rows, and detaching
 * from the RecyclerView cancels and clears every recorded timer.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.BulkbuyGroupRespList
import com.evnovo.lib_basic.utils.ToolImageLoader

class SpellGroupDetails(layout: Int) : BaseQuickAdapter<BulkbuyGroupRespList, BaseViewHolder>(layout) {
    var countDownTimer: CountDownTimer? = null
    /**
     * Starts at 1 and is changed only by toScroll.
     */
    var checkPos=1;
    /**
     * Keyed by holder rather than item, so rebinding a recycled holder to another item stops the
     * countdown still writing into that row.
     */
    private val holderTimers = HashMap<BaseViewHolder, CountDownTimer>()
    override fun convert(holder: BaseViewHolder, item: BulkbuyGroupRespList) {

        if (item.imgUrlList.size>0) {
            ToolImageLoader.loadCircleCrop(
                context,
                item.imgUrlList[0] ?: "",
                R.mipmap.user_icon_my_head_def,
                holder.getView(R.id.spell_group_details_item_img_1)
            )
        }
        // With fewer than two URLs the second slot is reset to the default head image, so a
        // recycled row does not keep an earlier avatar.
        if (item.imgUrlList.size>1){
            ToolImageLoader.loadCircleCrop(context,item.imgUrlList[1]?:"",holder.getView(R.id.spell_group_details_item_img_2))
        }else{
            ToolImageLoader.loadCircleCrop(context,"",R.mipmap.user_icon_my_head_def,holder.getView(R.id.spell_group_details_item_img_2))
        }
        holder.setText(R.id.spell_group_details_item_tv_name,"${item.nickName}")
        holder.setText(R.id.spell_group_details_item_tv_rs,item.laveCount.toString()+"人")
        // Seconds become milliseconds for the timer, e.g. 3725 s gives 3 725 000 ms.
        val koNumber: Long = item.laveSecond*1000
        //一秒执行一次
        holderTimers[holder]?.cancel()
        countDownTimer = object : CountDownTimer(koNumber, 1000) {
            // Example: 3 725 000 ms left gives h = 1, min = 125 000 / 60 000 = 2 and s = 5 000 / 1
            // 000 = 5, shown as 剩余01:02:05.
            override fun onTick(millisUnitFinished: Long) {
                // Storing the time left in the item each tick means a later rebind restarts from the
                // time left, not the original value.
                item.laveSecond = millisUnitFinished / 1000
                //获取总秒数 
                val secNumber = millisUnitFinished / 1000
                //时
                val h = secNumber / 60 / 60
                //分  (总毫秒数-剩余小时毫秒数)    /60000，       得到的不是整数就向下取整
                val min = (millisUnitFinished - h * 60 * 60 * 1000) / (1000 * 60)
                //秒   (总毫秒数-剩余小时毫秒数-剩余分钟毫秒数)/1000
                val s = (millisUnitFinished - h * 60 * 60 * 1000 - min * 60 * 1000) / 1000
                var hmax = ""
                var hmins = ""
                var mhs = ""
                // Each part is zero-padded to two digits; 100 or more hours prints every digit.
                if (h >= 10) {
                    hmax = h.toString()
                } else {
                    hmax = "0$h"
                }
                if (min >= 10) {
                    hmins = min.toString()
                } else {
                    hmins = "0$min"
                }
                if (s >= 10) {
                    mhs = s.toString()
                } else {
                    mhs = "0$s"
                }
                holder.setText(
                    R.id.spell_group_details_item_tv_sy_sj,
                    "剩余" + hmax + ":" + hmins + ":" + mhs
                )
            }

            override fun onFinish() {
                holder.setText(R.id.spell_group_details_item_tv_sy_sj, "剩余00:00:00")
            }
        }.start()
        // The field keeps only the most recently started timer; the map holds one timer for each
        // holder.
        countDownTimer?.let { holderTimers[holder] = it }


    }
    /**
     * Example with 5 items: checkPos goes from 1 to 2, then 3, refreshing the old and new rows
     * each time; on reaching 4 it resets to 1 and rebinds everything, which restarts countdowns
     * from the stored seconds.
     */
    fun toScroll(){
        checkPos++
        if ( checkPos==data.size-1){
            checkPos=1
            notifyDataSetChanged()
        }else{
            notifyItemChanged(checkPos-1)
            notifyItemChanged(checkPos)
        }
    }

    /**
     * Timers keep ticking and holding their holders until cancelled, so all of them are stopped
     * once the adapter leaves the list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        holderTimers.values.forEach { it.cancel() }
        holderTimers.clear()
    }
}
