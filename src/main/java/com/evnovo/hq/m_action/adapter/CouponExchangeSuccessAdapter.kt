/*
 * Binds each StoreGiftResp into a gift row with its name, a circle-cropped image and a check box
 * whose state is kept on the item itself, so the host can later read the ticked gifts from the
 * adapter data.
 */
package com.evnovo.hq.m_action.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.StoreGiftResp
import com.evnovo.lib_basic.utils.ToolImageLoader

class CouponExchangeSuccessAdapter(layout: Int) :
    BaseQuickAdapter<StoreGiftResp, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: StoreGiftResp) {
        holder.setText(R.id.coupon_exchange_recycler_item_tv, item.giftName)
        ToolImageLoader.loadCircleCropapply(
            context,
            item.giftImage ?: "",
            holder.getView<ImageView>(R.id.coupon_exchange_recycler_item_img)
        )
        val mCheckBox: CheckBox = holder.getView(R.id.coupon_exchange_recycler_item_check_box)
        // This is set on every bind so a recycled box never keeps another row's tick, and a null
        // flag shows as unchecked.
        mCheckBox.isChecked = item.isCheckBox == true
        // The checked state is copied into item.isCheckBox only when the user taps the box.
        mCheckBox.setOnClickListener {
            item.isCheckBox = mCheckBox.isChecked
        }
    }
}
