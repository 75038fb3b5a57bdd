/*
 * Binds one donation record to one row and lets the list page through records, since
 * LoadMoreModule gives the adapter a loadMoreModule for the screen's load-more listener.
 */
package com.xh.m_treebook.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.m_treebook.R
import com.xh.m_treebook.data.BookListData

/**
 * The user's donation records (BookListActivity): the upload time of each, with the picture and
 * video links that the screen opens. Written because BookListActivity names it and no source
 * holds it.
 */
class BookListAdapter(layoutId: Int) : BaseQuickAdapter<BookListData, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BookListData) {
        // The row shows only the upload time; the item's other fields are left for the screen to
        // read.
        holder.setText(R.id.book_sj, item.uploadTime)
    }
}
