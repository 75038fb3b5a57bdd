/*
 * Binds one store review per row of a load-more list: a circular avatar, nickname, date, star
 * rating, optional text and a nested grid of review photos. mPosition, set through setList, marks
 * the one row whose evaluation_list_tv_group is hidden, and every other row shows it. Each convert
 * call builds a fresh photo adapter, picks its column count from the photo count, and opens a
 * tapped photo with lookImage.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.adapter.ScratchableLatexAdapter
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SeeMoreView
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.homelistmodule.data.StoreEvaluateList

/**
 * 全部点评适配器
 */
class AllEvaluationAdapter(layout: Int) : BaseQuickAdapter<StoreEvaluateList, BaseViewHolder>(layout),
    LoadMoreModule {

    /**
     * Compared with holder.layoutPosition in convert. It starts at 0, so the first row hides its
     * group until setList supplies another position.
     */
    var mPosition = 0

    /**
     * Only stores the position and calls no notify method, so rows already on screen keep their
     * old visibility until they are bound again.
     */
    fun setList(position: Int) {
        mPosition = position
    }

    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: StoreEvaluateList) {

        // Both branches set visibility because view holders are recycled. A holder hidden for the
        // marked row would otherwise stay hidden when reused for another row.
        if (mPosition == holder.layoutPosition) {
            holder.getView<Group>(R.id.evaluation_list_tv_group).apply {
                visibility = View.GONE
            }.requestLayout()
        } else {
            holder.getView<Group>(R.id.evaluation_list_tv_group).apply {
                visibility = View.VISIBLE
            }.requestLayout()
        }

        if (item.imgUrl.isNullOrEmpty()) {
            ToolImageLoader.loadCircleCrop(
                context, item.imgUrl ?: "", R.mipmap.xh_error,
                holder.getView(R.id.evaluation_list_img)
            )
        } else {
            ToolImageLoader.loadCircleCrop(
                context, item.imgUrl ?: "", R.mipmap.xh_error,
                holder.getView(R.id.evaluation_list_img)
            )
        }

        holder.setText(
            R.id.evaluation_list_tv_name,
            item.nickName
        )

        holder.setText(
            R.id.evaluation_list_tv_sj,
            item.evaluateDate
        )

        holder.getView<ScaleRatingBar>(R.id.evaluation_list_scale_rating_bar)
            .setRating(
                item.score.toFloat()
            )

        val mTextViewContent = holder.getView<SeeMoreView>(R.id.evaluation_list_tv_content)

        val mTextViewGroup = holder.getView<Group>(R.id.evaluation_list_tv_content_group)

        // Null or empty content hides the whole content group, so no blank text area is left.
        // Otherwise the text is set first and then the group is shown.
        if (item.content.isNullOrEmpty()) {
            mTextViewGroup.apply {
                visibility = View.GONE
            }.requestLayout()

        } else {

            mTextViewContent.setText(item.content ?: "")

            mTextViewGroup.apply {
                visibility = View.VISIBLE
            }.requestLayout()
        }

        //评论里面的图片评论列表
        val recyColumnAdapter =
            ScratchableLatexAdapter(R.layout.scratchable_latex_layout)

        // Photo count picks the grid shape. Three photos give one row of 3, four give 2 columns as
        // a 2 by 2 block, and any other count, including 0, 1, 2 or more than 4, uses 3 columns.
        val size: Int = item.evaluatePhotoList.size

        val recyColumn = holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column)
        // All decorations are removed first because this RecyclerView lives in a recycled holder.
        // Without this, each rebind would stack one more SpaceItemDecoration and the gaps between
        // photos would keep growing.
        while (recyColumn.itemDecorationCount > 0) {
            recyColumn.removeItemDecorationAt(0)
        }
        when (size) {
            3 -> {
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 3)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(
                        0, dp2px(2f), dp2px(2f), 0
                    )
                )
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter =
                    recyColumnAdapter
                // The listener looks up the tapped path by position in this bind's own photo
                // adapter, so the index always matches the photos shown in this row.
                recyColumnAdapter.setList(item.evaluatePhotoList)
                //图片的点击事件

                recyColumnAdapter.setOnItemClickListener { _, _, position ->
                    val path: String =
                        recyColumnAdapter.data[position]
                    lookImage(path, context)
                }
            }
            // Four photos use 2 columns, so they form a square instead of a row of 3 with a lone
            // fourth photo.
            4 -> {
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 2)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(
                        0, dp2px(2f), dp2px(2f), 0
                    )
                )
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter =
                    recyColumnAdapter
                //图片的数据
                recyColumnAdapter.setList(item.evaluatePhotoList)
                //图片的点击事件
                recyColumnAdapter.setOnItemClickListener { _, _, position ->
                    val path: String =
                        recyColumnAdapter.data[position]
                    lookImage(path, context)
                }
            }
            else -> {
                // Every other count falls back to 3 columns. For example, 5 photos lay out as a
                // row of 3 and a row of 2.
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 3)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(
                        0, dp2px(2f), dp2px(2f), 0
                    )
                )
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter =
                    recyColumnAdapter
                //图片的数据
                recyColumnAdapter.setList(item.evaluatePhotoList)
                //图片的点击事件
                recyColumnAdapter.setOnItemClickListener { _, _, position ->
                    val path: String =
                        recyColumnAdapter.data[position]
                    lookImage(path, context)
                }
            }
        }
    }
}
