/*
 * Binds audit records to list rows. For each row, convert builds a title from the record's source
 * code and shows or hides a view group based on types. It then sets a time label and status icon
 * from approvalStatus. types is shared by every row and only read inside convert, so a setType
 * call affects rows bound after it. Rows already on screen keep their visibility until they are
 * rebound.
 */
package com.galrarix.hq.m_interestingpoint.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.data.Audit

/**
 * 内容审核适配器
 */
class ContentAuditAdapter(layout:Int) : BaseQuickAdapter<Audit, BaseViewHolder>(layout),
    LoadMoreModule {
    /**
     * Display mode shared by all rows. Only 2 shows the group; any other value hides it. It starts
     * at 1, so the group stays hidden until setType(2) is called.
     */
    var types:Int=1
    fun setType(pos:Int){
        types=pos
    }
    override fun convert(holder: BaseViewHolder, item: Audit) {
        // Source 1 gives a join-application title, and 2 and 3 add item.dateName after a publish
        // or add/edit phrase. Other source values set no title here.
        when(item.source){
            1->{
                holder.setText(R.id.content_audit_item_name,"${item.storeName}入住申请")
            }
            2->{
                holder.setText(R.id.content_audit_item_name,"${item.storeName}发布${item.dateName}")
            }
            3->{
                holder.setText(R.id.content_audit_item_name,"${item.storeName}添加/编辑${item.dateName}")
            }
        }
        val group=holder.getView<Group>(R.id.content_audit_group)
        // Visibility is set in both branches because row views are recycled, so each bind must
        // overwrite the previous row's state.
        if(types==2){
            group.visibility= View.VISIBLE
            group.requestLayout()
        }else{
            group.visibility= View.GONE
            group.requestLayout()
        }
            // Status 0 shows the submit time and clears the icon so a recycled row drops an old
            // one. Statuses 1 and 2 show the audit time and each set their own icon.
            when (item.approvalStatus) {
            0 -> {
                holder.setText(R.id.content_audit_item_sj,"提交时间:${item.addTime}")
                holder.getView<ImageView>(R.id.content_audit_item_img).setImageDrawable(null)
            }
            1 -> {
                 // Falls back to addTime when approvalDate is null or empty. For example,
                 // approvalDate "" with addTime X shows X after the label.
                 if(item.approvalDate.isNullOrEmpty()){
                     holder.setText(R.id.content_audit_item_sj,"审核时间:${item.addTime}")
                 }else{
                     holder.setText(R.id.content_audit_item_sj,"审核时间:${item.approvalDate}")
                 }
                val ivImg=holder.getView<ImageView>(R.id.content_audit_item_img)
                 ivImg.setImageResource(R.mipmap.ca_tg)
            }
            2 -> {
                if(item.approvalDate.isNullOrEmpty()){
                    holder.setText(R.id.content_audit_item_sj,"审核时间:${item.addTime}")
                }else{
                    holder.setText(R.id.content_audit_item_sj,"审核时间:${item.approvalDate}")
                }
                val ivImg=holder.getView<ImageView>(R.id.content_audit_item_img)
                ivImg.setImageResource(R.mipmap.ca_bh)
            }
        }
    }
}
