/*
 * Binds one group-buy or flash-sale deal per row: image, name, prices, discount, remaining count
 * and validity text, then either a flash-sale countdown or the group-buy block, depending on
 * activeState. The adapter keeps one CountDownTimer per view holder in timers. Each bind cancels
 * that holder's old timer before deciding whether to start a new one, so a recycled row never has
 * two timers writing its countdown.
 */
package com.evnovo.hq.m_action.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.GrouponAndSeckillListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class FoodListDetailsTgMsAdapter(layout: Int) :
    BaseQuickAdapter<GrouponAndSeckillListData, BaseViewHolder>(layout,null) {
    /**
     * Keyed by view holder rather than by item, because holders are reused across positions; at
     * most one running timer per holder is kept here.
     */
    private val timers = HashMap<BaseViewHolder, CountDownTimer>()
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GrouponAndSeckillListData) {
        ToolImageLoader.loadCircleCropY(context,item.grouponAccUrl?:"",holder.getView(R.id.food_details_item_img))
        holder.setText(R.id.food_details_item_tv_name,item.grouponName)
        holder.setText(R.id.food_details_item_tv_sj,"¥"+ String.format("%.02f", item.groupPurchasePrice))
        // Strike-through marks the original price as crossed out next to the purchase price set
        // just above.
        holder.getView<TextView>(R.id.food_details_item_tv_yj).paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG//中间加删除线
        holder.setText(R.id.food_details_item_tv_yj,"¥"+ String.format("%.02f", item.originalPrice))

        holder.setText(R.id.food_details_item_tv_dz,  String.format("%.1f", item.discount) + "折")
        holder.setText(R.id.food_details_item_tv_sy,"剩" +item.grouponCount+"份")
        // Status is matched by substring: for "1,2" the first branch writes the weekend note, the
        // second overwrites it with the holiday note, and the third overwrites that with the
        // combined note, so the last matching branch wins; a null status falls back to the
        // combined note.
        if(item.grouponStatus!=null){
            if (item.grouponStatus.contains("1")){
                holder.setText(R.id.food_details_item_tv_wz,item.grouponBeginDate+"至"+item.grouponEndDate+"(周末不可用)")
            }
            if (item.grouponStatus.contains("2")){
                holder.setText(R.id.food_details_item_tv_wz,item.grouponBeginDate+"至"+item.grouponEndDate+"(法定节假日不可用)")
            }
            if (item.grouponStatus=="1,2"){
                holder.setText(R.id.food_details_item_tv_wz,item.grouponBeginDate+"至"+item.grouponEndDate+"(周末、法定节假日不可用)")
            }
        }else{
            holder.setText(R.id.food_details_item_tv_wz,item.grouponBeginDate+"至"+item.grouponEndDate+"(周末、法定节假日不可用)")
        }
        val group=holder.getView<Group>(R.id.food_details_item_group)
        val groupTg=holder.getView<Group>(R.id.food_details_item_group_tg)
        if (item.newUserBuy){
            holder.getView<ImageView>(R.id.new_user_img_tu_food_details).visibility=View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.new_user_img_tu_food_details).visibility=View.INVISIBLE
        }
        // Cancel before rebinding, since the old timer's callbacks still hold this holder and
        // would keep overwriting the countdown text of whatever item is now bound.
        timers.remove(holder)?.cancel()
        if (item.activeState==2){
            group.visibility= View.VISIBLE
            group.requestLayout()
            groupTg.visibility=View.GONE
            groupTg.requestLayout()
            timers[holder] = object : CountDownTimer(item.laveSecond*1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 总秒数 - 一小时等於多少秒 = 小时变下来剩余的秒数
                    val hour = millisUntilFinished / 1000 / 60 / 60 // 时
                    // Each unit subtracts the larger ones first: 3,725,000 ms gives hour 1, minute
                    // (3,725,000 − 3,600,000)/60,000 = 2, second 5,000/1,000 = 5, shown as
                    // 01:02:05.
                    val minute = (millisUntilFinished-hour*60*60*1000) /1000/60 // 分
                    val second=(millisUntilFinished-hour*60*60*1000-minute*60*1000)/1000
                  val mHour= if (hour>=10) hour.toString()  else "0"+hour
                    val mMinute= if (minute>=10) minute.toString()  else "0"+minute
                    val mSecond= if (second>=10)second.toString()   else "0"+second
                    holder.setText(R.id.food_details_item_tv_ms_ds,"$mHour:$mMinute:$mSecond")
                }
                override fun onFinish() {
                    holder.setText(R.id.food_details_item_tv_ms_ds,"00:00:00")
                }
            }.start()
        }else{
            group.visibility= View.GONE
            group.requestLayout()
            groupTg.visibility=View.VISIBLE
            groupTg.requestLayout()

        }
    }

}
