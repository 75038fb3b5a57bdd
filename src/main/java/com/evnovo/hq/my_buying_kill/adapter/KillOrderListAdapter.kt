/*
 * Binds one order row in the user's order list, choosing the title, price line and status-specific
 * widgets from the order's type and status. Each bind first cancels any countdown the recycled
 * holder was still running. It then fills the shared fields, and a branch on orderStatus shows or
 * hides the pay group and the extra group. For unpaid orders and orders waiting for a group, that
 * branch also starts a CountDownTimer that writes the remaining time into the countdown text. The
 * delete group and the check box follow flags kept on the item itself.
 */
package com.evnovo.hq.my_buying_kill.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class KillOrderListAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyOrderListData, BaseViewHolder>(layoutResId),LoadMoreModule{

    /**
     * Holds one countdown per view holder. An entry is dropped at the start of every bind and put
     * back only by the status 10 and 15 branches.
     */
    private val timers = HashMap<BaseViewHolder, CountDownTimer>()

    override fun convert(holder: BaseViewHolder, item: MyOrderListData) {
        // Holders are reused for other rows, so a timer left from the previous item would keep
        // overwriting this row's countdown text. It is cancelled and removed before anything else
        // is bound.
        timers.remove(holder)?.cancel()
        // A null image URL is passed on as an empty string.
        ToolImageLoader.loadCircleCropY(
            context,
            item.grouponAccUrl?:"",
            holder.getView(R.id.kill_order_list_item_img)
        )
        //4-结算订单
        if(item.orderType==4) {
            // Settlement orders show the store name with a suffix instead of the group-buy name.
            holder.setText(R.id.kill_order_list_item_mz, item.storeName+" 结算订单")
        }else{
            // Other orders use the group-buy name, falling back to the store name when it is null.
            holder.setText(R.id.kill_order_list_item_mz, item.grouponName?:item.storeName)
        }

        holder.setText(R.id.kill_order_list_item_xd_sj,"下单时间："+item.orderDate)

        holder.setText(R.id.kill_order_list_item_num,"${item.num}张 | 实付")

        // Two decimal places: a payAmount of 12.5 renders as ¥12.50.
        holder.setText(R.id.kill_order_list_item_jg,"¥"+String.format("%.02f", item.payAmount))

        //第一个item的全部信息
        val  group_item=holder.getView<Group>(R.id.kill_order_list_item_group)

        /*
        * 第二个Item删除item
        *
        * */
        val  item_delete_group=holder.getView<Group>(R.id.item_delete_group_msah)
        // Both branches set visibility explicitly, because the holder may still show the previous
        // row's state.
        if(item.isTrue){
            item_delete_group.visibility=View.VISIBLE
            item_delete_group.requestLayout()
        }else{
            item_delete_group.visibility=View.GONE
            item_delete_group.requestLayout()
        }
        /*
        * 第二个Item单选框
        * */
        val kill_order_list_item_check_box=holder.getView<CheckBox>(R.id.kill_order_list_item_check_box)
        // The checked state is read from the item on each bind and written back on click, so the
        // selection survives recycling.
        kill_order_list_item_check_box.isChecked=item.isCheckBox
        kill_order_list_item_check_box.setOnClickListener {
            item.isCheckBox=kill_order_list_item_check_box.isChecked
        }


        /*
        * 第三个View全部数据
        * */
        var group_item_1=holder.getView<Group>(R.id.kill_order_list_item_group_1)
        // Hidden by default; only status 20 shows it again.
        group_item_1.visibility=View.GONE
        group_item_1.requestLayout()

        //订单状态：0-已取消 10-待付款 15-待成团 20-待使用 30-已使用 40、45-已退款
        when(item.orderStatus){
            // Statuses not listed here match no branch. They leave the status label, the pay group
            // and the countdown text as the previous bind set them.
            0->{
//                已取消
                holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).text=""
                // Greys the label; status 30 does the same.
                holder.getView<TextView>(R.id.kill_order_list_item_tv_zt).setTextColor(context.resources.getColor(R.color.text_666))
                holder.setText(R.id.kill_order_list_item_tv_zt,"已取消")
                group_item.visibility=View.GONE
                group_item.requestLayout()

            }
            10->{
//                待付款
                holder.setText(R.id.kill_order_list_item_tv_zt,"待付款")
                holder.setText(R.id.kill_order_list_item_tv_tk,"立即支付")

                // The pay group is visible only for orders awaiting payment.
                group_item.visibility=View.VISIBLE
                group_item.requestLayout()
                var  djs= item.overageSecond//总时间  秒
                djs
                // CountDownTimer works in milliseconds, so the remaining seconds are scaled by
                // 1000, and the timer ticks once a second.
                val  djsshi=djs*1000
                // Stored under this holder so the next convert on it can cancel the timer.
                timers[holder] = object :
                    CountDownTimer(djsshi, 1000) {
                    override fun onTick(l: Long) {
                        val laveSecond = l / 1000 //剩余秒数
                        val h = laveSecond / 60 / 60
                        // Minutes and seconds are taken from what remains after whole hours. For l
                        // = 3,725,000 ms this gives laveSecond 3725, h 1, m 2 and s 5.
                        val m = (l-h*60*60*1000) / 1000 / 60
                        val s =( (l-h*60*60*1000) - m * 60 * 1000)/1000
                        val strH = if (h >= 10) h.toString() else "0" + h
                        val strM = if (m >= 10) m.toString() else "0" + m
                        val strS = if (s >= 10) s.toString() else "0" + s
                        // This row shows minutes and seconds only, so the example above reads
                        // 02分05秒.
                        holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("${strM}分${strS}秒")
                    }

                    override fun onFinish() {
                        // Leaves a zeroed reading when time runs out; the status label is not
                        // changed here.
                        holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("00分00秒")
                    }

                }.start()

            }

            15->{
//                待成团
                holder.setText(R.id.kill_order_list_item_tv_zt,"待拼团")
                // Orders waiting for a group count down laveSecond instead of overageSecond.
                var  djs= item.laveSecond//总时间  秒
                val  djsshi=djs*1000
                timers[holder] = object :
                    CountDownTimer(djsshi, 1000) {
                    override fun onTick(l: Long) {
                        val laveSecond = l / 1000 //剩余秒数
                        val h = laveSecond / 60 / 60
                        val m = (l-h*60*60*1000) / 1000 / 60
                        val s =( (l-h*60*60*1000) - m * 60 * 1000)/1000
                        val strH = if (h >= 10) h.toString() else "0" + h
                        val strM = if (m >= 10) m.toString() else "0" + m
                        val strS = if (s >= 10) s.toString() else "0" + s
                        // Hours are included and zero-padded here, so the same 3,725,000 ms shows
                        // 01:02:05 followed by the suffix.
                        holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("$strH:$strM:$strS"+"后结束")
                    }

                    override fun onFinish() {
                        // Clears the countdown once the group deadline passes.
                        holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("")

                    }

                }.start()

                group_item.visibility=View.GONE
                group_item.requestLayout()
            }

            20->{
//                待使用
                holder.setText(R.id.kill_order_list_item_tv_zt,"待使用")
                group_item.visibility=View.GONE
                group_item.requestLayout()
                holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("")
                // Only status 20 reveals the extra group hidden above.
                group_item_1.visibility=View.VISIBLE
                group_item_1.requestLayout()
            }

            30->{
                holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("")
                holder.getView<TextView>(R.id.kill_order_list_item_tv_zt).setTextColor(context.resources.getColor(R.color.text_666))
                holder.setText(R.id.kill_order_list_item_tv_zt,"已使用")
                group_item.visibility=View.GONE
                group_item.requestLayout()

            }

            // Statuses 40 and 45 render identically.
            40->{
                holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("")
//                已退款
                holder.setText(R.id.kill_order_list_item_tv_zt,"已退款")
                group_item.visibility=View.GONE
                group_item.requestLayout()

            }

            45->{
                holder.getView<TextView>(R.id.kill_order_list_item_tv_tk_djs).setText("")
//                已退款
                holder.setText(R.id.kill_order_list_item_tv_zt,"已退款")
                group_item.visibility=View.GONE
                group_item.requestLayout()
            }


        }

    }

}
