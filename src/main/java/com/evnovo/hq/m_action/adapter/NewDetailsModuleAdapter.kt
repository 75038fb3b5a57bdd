/*
 * Binds a store decoration module as a title plus a horizontal list of its moduleDataList entries,
 * using a fresh NewDetailsModuleItemAdapter on each bind. Tapping an entry collects the
 * originalUrl of every entry into LocalMedia objects and passes them, with the tapped position, to
 * lookImage.
 */
package com.evnovo.hq.m_action.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.StoreDecorationModule
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.view.SpaceItemDecoration

class NewDetailsModuleAdapter(i: Int) :
    BaseQuickAdapter<StoreDecorationModule, BaseViewHolder>(i, null) {
    override fun convert(holder: BaseViewHolder, item: StoreDecorationModule) {
        val mListMedia = ArrayList<LocalMedia>()
        holder.setText(R.id.details_module_title_list_tv,item.moduleName)//标题
        val mRecyclerView=holder.getView<RecyclerView>(R.id.details_module_title_list_list)
        mRecyclerView.layoutManager=LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The RecyclerView is reused with its row, so the decoration is added only on the first
        // bind; adding it each time would stack the spacing.
        if (mRecyclerView.itemDecorationCount == 0) mRecyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 10f.dp2px(), 0))
        val mAdapters=NewDetailsModuleItemAdapter(R.layout.details_module1_layout)
        mRecyclerView.adapter=mAdapters
        mAdapters.setList( item.moduleDataList)
        mAdapters.setOnItemClickListener { _, _, position ->
            mListMedia.clear()
            for ((index,datum) in mAdapters.data.withIndex()) {
                val data: LocalMedia = LocalMedia()
                // A null originalUrl becomes an empty path, keeping list indexes aligned with the
                // tapped position.
                data.setPath(datum.originalUrl?:"")
                mListMedia.add(data)
            }
            lookImage(position,mListMedia,context)
        }
    }
}
