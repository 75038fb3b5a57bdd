/*
 * Lists store attribute tags, each with a star bar. When a user changes a bar, that tag's score is
 * written into mList, and getList hands the list out. mSize is set through setListSize and limits
 * how many tags can be appended. A zero rating is raised to 1, and the label next to the bar shows
 * the toTypeName text for the score.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.xhhq.homelistmodule.R
import com.evnovo.xhhq.homelistmodule.data.Evaluate
import com.evnovo.xhhq.homelistmodule.data.StoreAttributes

//商品属性  评分
class StoreAttributesAdapter(layout: Int) : BaseQuickAdapter<StoreAttributes, BaseViewHolder>(layout) {
    /**
     * Must be set before any rating comes in. At the default of 0, mList.size == mSize is true
     * while the list is empty, so nothing is ever appended.
     */
    var mSize = 0
    var mList = arrayListOf<Evaluate>()

    fun setListSize(size:Int){
        mSize =size
    }

    override fun convert(holder: BaseViewHolder, item: StoreAttributes) {

        holder.setText(R.id.post_comment_tv, item.tagName)//词云分组标题

        val scaleRatingBar = holder.getView<ScaleRatingBar>(R.id.post_comment_overall)

        // The listener is set again on each bind and captures this item and holder, so a recycled
        // row records scores for the item it now shows.
        scaleRatingBar.setOnRatingChangeListener { RatingBar, rating, fromUser ->

            when (rating.toInt()) {
                0 -> {

                    // A zero-star pick is forced up to 1, so 1 is the lowest score stored and
                    // shown.
                    scaleRatingBar.rating = 1f
                    // If mList already has an entry for this storeTagId, or holds mSize entries,
                    // only the entries whose storeTagId matches are updated; otherwise one is appended.
                    if (mList.size == mSize || mList.any { it.storeTagId == item.storeTagId }) {
                        mList.forEach {
                            if (it.storeTagId == item.storeTagId) {
                                it.score = 1
                            }
                        }
                    } else {
                        mList.add(Evaluate(item.storeTagId, 1))
                    }

                    holder.setText(R.id.post_comment_tv_type, toTypeName(1))
                }
                else -> {

                    if (mList.size == mSize || mList.any { it.storeTagId == item.storeTagId }) {
                        mList.forEach {
                            if (it.storeTagId == item.storeTagId) {
                                // The bar's rating is cut to an Int, so 3.5 stars is stored as 3.
                                it.score = scaleRatingBar.rating.toInt()
                            }
                        }
                    } else {
                        mList.add(Evaluate(item.storeTagId, scaleRatingBar.rating.toInt()))
                    }
                    holder.setText(R.id.post_comment_tv_type, toTypeName(rating.toInt()))
                }
            }
        }
    }

    /**
     * Returns mList itself, so the caller sees later edits, and any change the caller makes alters
     * the adapter's state.
     */
    fun  getList():ArrayList<Evaluate>{
        return mList
    }

    /**
     * Maps a whole star count from 1 to 5 to a label. Any other value, such as 0 or 6, gives an
     * empty string.
     */
    fun toTypeName(type: Int): String {
        return when (type) {
            1 -> "很差"
            2 -> "较差"
            3 -> "一般"
            4 -> "满意"
            5 -> "超赞"
            else -> ""
        }

    }

}
