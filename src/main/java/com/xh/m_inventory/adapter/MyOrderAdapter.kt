/*
 * Binds buyer-side orders into rows with shop and goods text, a rounded image, three money fields
 * and three action buttons. Button labels and styles depend on orderStatus and, for some statuses,
 * on payWay. convert first resets all three buttons to a base look, then lets the status branch
 * overwrite only what differs. A new branch that touches a property not covered by the reset would
 * leave that property stale on recycled rows.
 */
package com.xh.m_inventory.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.Order
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 用户 我的订单
 */
class MyOrderAdapter(layout: Int) :
    BaseQuickAdapter<Order, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Binds one buyer-side order row. The label, background and colour of the three action buttons
     * depend on orderStatus. For 10, 20 and 30 they also depend on payWay. Statuses not listed
     * leave the buttons as each bind starts them.
     */
    override fun convert(holder: BaseViewHolder, item: Order) {

        holder.setText(
            R.id.my_order_item_tv_shop_name, item.supplierName
        )
        holder.setText(R.id.my_order_item_tv_sj, item.addTime)

        ToolImageLoader.loadRadius(
            context,
            item.goodsMainUrl,
            20,
            holder.getView(R.id.my_order_item_img_t)
        )

        holder.setText(R.id.my_order_item_tv_name, item.goodsName)

        // Goods price, transport price and order amount share one format: a yuan sign and two
        // decimals, so 8 becomes ¥8.00.
        holder.setText(
            R.id.my_order_item_tv_jg,
            "\u00A5${String.format("%.02f", item.goodsPrice)}"
        )
        holder.setText(
            R.id.my_order_item_tv_sl,
            "x${item.goodsNums}"
        )

        holder.setText(
            R.id.my_order_item_tv_yf,
            "\u00A5${String.format("%.02f", item.transportPrice)}"
        )
        holder.setText(
            R.id.my_order_item_tv_hk,
            "\u00A5${String.format("%.02f", item.orderAmount)}"
        )

        // Holders are recycled, so every bind starts from the layout's labels, the highlighted pay
        // button and the grey others.
        holder.getView<TextView>(R.id.my_order_item_ll_ljzf).background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
        holder.getView<TextView>(R.id.my_order_item_ll_ljzf).setTextColor(context.resources.getColor(R.color.main_color))
        for (id in intArrayOf(R.id.my_order_item_ll_qrsh, R.id.my_order_item_ll_shsp)) {
            holder.getView<TextView>(id).background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
            holder.getView<TextView>(id).setTextColor(context.resources.getColor(R.color.text_666))
        }
        // Statuses 40, 50 and 60 change the first two labels, so both are restored here. No branch
        // sets the third button's text, so it always shows the layout's label.
        holder.setText(R.id.my_order_item_ll_ljzf, "立即支付")
        holder.setText(R.id.my_order_item_ll_qrsh, "确认收货")
        when (item.orderStatus) {
            //待付款
            10 -> {
                //转账支付
                if (item.payWay == 5) {
                    // payWay 5 swaps only the label, and the pay button keeps its highlighted
                    // reset look in both branches.
                    holder.setText(R.id.my_order_item_ll_ljzf, "上传转账证明")
                } else {
                    holder.setText(R.id.my_order_item_ll_ljzf, "立即支付")
                }
            }
            // Status 15 changes only the label of the same button that 10 uses. Its background and
            // colour stay as the bind starts them.
            15 -> {
                holder.setText(R.id.my_order_item_ll_ljzf, "更新转账证明")
            }

            20 -> {
                //转账支付
                if (item.payWay == 5) {
                    // Status 20 greys the pay button in both payWay branches. Only the label
                    // differs between them.
                    val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                    ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                    ljzf.setTextColor(context.resources.getColor(R.color.text_666))
                    ljzf.text = "转账审核成功"
                } else {
                    val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                    ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                    ljzf.setTextColor(context.resources.getColor(R.color.text_666))
                    ljzf.text = "支付成功"
                }
            }
        
            //待发货
            30 -> {
                // Status 30 highlights the second and third buttons and greys the first, using the
                // same payWay-dependent label as 20. For example, 30 with payWay 5 gives a grey
                // first button reading 转账审核成功, then two blue buttons, the second still labelled
                // 确认收货.
                val qrsh = holder.getView<TextView>(R.id.my_order_item_ll_qrsh)
                qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                qrsh.setTextColor(context.resources.getColor(R.color.main_color))

                val shsp = holder.getView<TextView>(R.id.my_order_item_ll_shsp)
                shsp.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                shsp.setTextColor(context.resources.getColor(R.color.main_color))

                //转账支付
                if (item.payWay == 5) {
                    val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                    ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                    ljzf.setTextColor(context.resources.getColor(R.color.text_666))
                    ljzf.text = "转账审核成功"
                } else {
                    val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                    ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                    ljzf.setTextColor(context.resources.getColor(R.color.text_666))
                    ljzf.text = "支付成功"
                }
            }

            //待收货
            40 -> {

                // Status 40 highlights all three buttons and relabels the first two.
                val qrsh = holder.getView<TextView>(R.id.my_order_item_ll_qrsh)
                val shsp = holder.getView<TextView>(R.id.my_order_item_ll_shsp)

                //支付运费
                val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                ljzf.setTextColor(context.resources.getColor(R.color.main_color))
                ljzf.text = "支付运费"
                qrsh.text = "评价司机"
                qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                qrsh.setTextColor(context.resources.getColor(R.color.main_color))

                shsp.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                shsp.setTextColor(context.resources.getColor(R.color.main_color))
            }

            // Status 50 matches 40, except that the first button turns grey and shows 运费支付成功.
            50 -> {
                val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                ljzf.setTextColor(context.resources.getColor(R.color.text_666))
                ljzf.text = "运费支付成功"
                val qrsh = holder.getView<TextView>(R.id.my_order_item_ll_qrsh)
                qrsh.text = "评价司机"
                qrsh.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                qrsh.setTextColor(context.resources.getColor(R.color.main_color))

                val shsp = holder.getView<TextView>(R.id.my_order_item_ll_shsp)
                shsp.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                shsp.setTextColor(context.resources.getColor(R.color.main_color))
            }
            // In 60 the second button only gets a new label and keeps the reset grey look. The
            // first is grey and the third stays highlighted.
            60 -> {
                val ljzf = holder.getView<TextView>(R.id.my_order_item_ll_ljzf)
                ljzf.background = context.getDrawable(R.drawable.bg_circle_sl_y_but)
                ljzf.setTextColor(context.resources.getColor(R.color.text_666))
                ljzf.text = "运费支付成功"

                val qrsh = holder.getView<TextView>(R.id.my_order_item_ll_qrsh)
                val shsp = holder.getView<TextView>(R.id.my_order_item_ll_shsp)

                qrsh.text = "已完成"

                shsp.background = context.getDrawable(R.drawable.bg_circle_sl_y_but_lan)
                shsp.setTextColor(context.resources.getColor(R.color.main_color))
            }

        }
    }
}
