/*
 * Binds payment records to rows showing the amount, the date, the fee type and an invoice action
 * button. The button's label and background depend on invoiceStatus. The layout's own background
 * is stored on the view as a tag on first bind. Statuses that use it can then restore it after a
 * recycled row showed the grey one.
 */
package com.xh.m_inventory.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_inventory.R
import com.xh.m_inventory.data.Invoice

class MyPayAdapter(layout: Int) :
    BaseQuickAdapter<Invoice, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Invoice) {

        holder.setText(
            R.id.my_pay_item_fy, "\u00A5${String.format("%.02f", item.payAmount)}"
        )

        holder.setText(R.id.my_pay_item_sj, "${item.payDate}")

        // Only a source equal to 1 after toInt gets the goods-fee label. Every other value gets
        // the logistics-fee label.
        if (item.source.toInt() == 1) {
            holder.setText(R.id.my_pay_item_fy_tv, "商品费用")
        } else {
            holder.setText(R.id.my_pay_item_fy_tv, "物流费用")
        }

        val tvZF = holder.getView<TextView>(R.id.my_pay_item_zf)
        // The layout's own background (null if it has none) is kept on first bind, wrapped so that
        // a null background still counts as kept.
        if (tvZF.getTag(R.id.my_pay_item_zf) == null) tvZF.setTag(R.id.my_pay_item_zf, listOf(tvZF.background))
        // The tag under this id is written only by the line above, as a one-element list, so index
        // 0 always exists.
        val normalBackground = (tvZF.getTag(R.id.my_pay_item_zf) as List<*>)[0] as Drawable?

        //0：申请开票、10：去支付、20：已申请、30：已完成
        when (item.invoiceStatus) {

            // A status outside 0, 10, 20 and 30 matches no branch, so the button keeps whatever
            // label and background the recycled view last had.
            0 -> {
                tvZF.text = "申请开票"
                tvZF.background = normalBackground
            }

            10 -> {
                tvZF.text = "去支付"
                tvZF.background = normalBackground
            }

            // Statuses 20 and 30 both use the grey rounded background, so only 0 and 10 need the
            // stored one.
            20 -> {
                tvZF.text = "已申请"
                tvZF.background = context.resources.getDrawable(R.drawable.bg_round_c0c0c0_5)
            }

            30 -> {
                tvZF.text = "已完成"
                tvZF.background = context.resources.getDrawable(R.drawable.bg_round_c0c0c0_5)
            }
        }
    }
}
