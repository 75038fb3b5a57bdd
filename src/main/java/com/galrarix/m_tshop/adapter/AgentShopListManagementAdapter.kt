/*
 * Binds AgentShopListManagementData to video grid cells that show a screenshot and a duration
 * label, plus a checkbox that can be shown or hidden per item. Each checkbox writes its state back
 * into its item, so item data, not the recycled view, holds the selection. LoadMoreModule adds
 * paging support.
 */
package com.galrarix.m_tshop.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.data.AgentShopListManagementData

class AgentShopListManagementAdapter(i: Int) :
    BaseQuickAdapter<AgentShopListManagementData, BaseViewHolder>(i), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AgentShopListManagementData) {

        val view: Group = holder.getView(R.id.video_sj_iv_group)

        ToolImageLoader.loadImage(
            context,
            item.screenshotUrl,
           holder.getView<ImageView>(R.id.video_grid_img)
        )

        // The duration group is forced visible on every bind.
        view.visibility = View.VISIBLE
        view.requestLayout()
        // A null or empty duration shows "00:00"; any other value is parsed as a Long and passed
        // to ImgUtil.formatDurationTime.
        if(item.duration.isNullOrEmpty()){
            holder.setText(R.id.video_sj_iv, "00:00")
        }else{
            holder.setText(R.id.video_sj_iv,ImgUtil.formatDurationTime(item.duration!!.toLong()).toString())

        }

        val view1: Group = holder.getView(R.id.video_check_box_group)
        // isShowView decides on each bind whether the selection checkbox group appears, so
        // recycled cells follow the current item.
        if(item.isShowView){
            view1.visibility = View.VISIBLE
            view1.requestLayout()
        }else{
            view1.visibility = View.GONE
            view1.requestLayout()
        }

        val view2: CheckBox = holder.getView(R.id.video_check_box)
        // The checkbox is restored from the item before the listener is attached.
        view2.isChecked = item.isView
        view2.setOnClickListener {
            // Saving the click into the item keeps the choice when the cell is recycled and bound
            // again.
            item.isView = view2.isChecked
        }


    }

}
