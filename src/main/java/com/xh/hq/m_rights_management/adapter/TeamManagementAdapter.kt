/*
 * Binds team member entries into list rows with load-more paging support. Each row shows a
 * circle-cropped head image and four text lines, each a fixed Chinese label followed by one field.
 */
package com.xh.hq.m_rights_management.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.data.BdTeamManagementInfo
import com.evnovo.lib_basic.utils.ToolImageLoader

class TeamManagementAdapter(layoutId: Int) : BaseQuickAdapter<BdTeamManagementInfo, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: BdTeamManagementInfo) {
        // The image comes from headeUrl and is loaded through the adapter's context into
        // tml_item_img_tx.
        ToolImageLoader.loadCircleCrop(context,item.headeUrl,helper.getView<ImageView>(R.id.tml_item_img_tx))
        helper.setText(R.id.tml_item_tv_1,"用户姓名：${item.name}")
        helper.setText(R.id.tml_item_tv_2,"关联店铺：${item.storeCount}")
        helper.setText(R.id.tml_item_tv_3,"直接下级：${item.juniorUser}")
        helper.setText(R.id.tml_item_tv_4,"手机号码：${item.mobile}")

    }
}
