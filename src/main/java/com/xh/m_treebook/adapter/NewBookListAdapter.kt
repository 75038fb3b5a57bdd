/*
 * Binds each NewBookUsersData row into a load-more list item. The pic URL goes through
 * ToolImageLoader.loadRadius with a radius argument of 5 into the image view, and organiName and
 * intro fill the two text views.
 */
package com.xh.m_treebook.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_treebook.R
import com.xh.m_treebook.data.NewBookUsersData
import com.evnovo.lib_basic.utils.ToolImageLoader

class NewBookListAdapter(layoutId: Int) : BaseQuickAdapter<NewBookUsersData, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NewBookUsersData) {
        ToolImageLoader.loadRadius(context, item.pic, 5, holder.getView<ImageView>(R.id.new_book_item_img_1))
        holder.setText(R.id.new_book_item_tv_1, item.organiName)
        holder.setText(R.id.new_book_item_tv_2, item.intro)
    }
}
