/*
 * Shows each sign-in day's coin reward and styles the cell by whether that day has already been
 * signed in.
 */
package com.evnovo.m_user.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.m_user.R
import com.evnovo.m_user.data.CybermoneyInt

class MyQdListAdapter(layoutId: Int) :
    BaseQuickAdapter<CybermoneyInt, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: CybermoneyInt) {


        // The label is the isInt() value followed by 金币, so a value of 5 reads "5金币".
        holder.setText(R.id.my_qd_list_tv,
            "${item.isInt()}金币")

        // Both branches set the background and the text color. A reused holder would otherwise
        // keep the previous row's styling.
        if(item.isTrue()){
            //已签到
            holder.getView<TextView>(R.id.my_qd_list_tv).background = context.getDrawable(R.drawable.bg_grad_sl_y_bai_5)
            holder.getView<TextView>(R.id.my_qd_list_tv).setTextColor(context.resources.getColor(R.color.main_color))
        }else{
            //未签到
            holder.getView<TextView>(R.id.my_qd_list_tv).background = context.getDrawable(R.drawable.bg_grad_sl_y_hui_5)
            holder.getView<TextView>(R.id.my_qd_list_tv).setTextColor(context.resources.getColor(R.color.text_333))
        }
    }


}
