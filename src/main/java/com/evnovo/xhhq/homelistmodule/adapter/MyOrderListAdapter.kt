/*
 * Binds the user's own reviews in a load-more list. Each row repeats the store review layout
 * (avatar, name, date, rating, text and photo grid) and adds the store's name, area and cuisine, a
 * favourite icon and count, and a door photo. mPosition marks one row whose
 * evaluation_list_tv_group is hidden, and an mShow of 1 shows the included store block. delete
 * removes a row and rebinds the rows after it, and the payload overload of onBindViewHolder sends
 * partial updates through the full convert.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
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
import com.evnovo.xhhq.homelistmodule.data.EvaluateData

/**
 * 我的全部点评适配器
 */
class MyOrderListAdapter(layout: Int) : BaseQuickAdapter<EvaluateData, BaseViewHolder>(layout),
    LoadMoreModule {

    /**
     * Compared with holder.layoutPosition in convert. The default of 0 hides the group on the
     * first row until setList changes it.
     */
    var mPosition = 0

    /**
     * Read only in convert, where only the value 1 has an effect. Any other value leaves the
     * group's visibility as the layout or an earlier bind set it.
     */
    var mShow = 0

    /**
     * 该位置的条目隐藏 evaluation_list_tv_group
     */
    fun setList(position: Int) {
        // Neither setter notifies the adapter, so rows on screen change only when they are next
        // bound.
        mPosition = position
    }

    /**
     * 为 1 时显示 evaluation_list_recycler_include_group
     */
    fun setShow(show: Int) {
        mShow = show
    }

    @SuppressLint("ResourceType")
    @SuppressWarnings("ResourceType")
    fun delete(position: Int) {
        // The guard skips -1, which RecyclerView uses for a position that no longer exists, and
        // any index at or past the end. Any exception from the removal or the notify calls is
        // caught and only printed.
        try {
            if (-1 != position) {
                if (data.size>position){
                    data.removeAt(position)
                    // notifyItemRemoved animates the removal. The range change after it rebinds
                    // the rows from position onward, whose positions shifted down by one, so the
                    // mPosition check in convert runs again for them.
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, data.size)
                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Both branches redraw the whole row. An empty payload list reruns the two-argument bind,
        // and any payload reruns convert on the item at that position, so this override never
        // reads the payload contents.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            convert(holder, data[position])
        }
    }

    @SuppressLint("ResourceType")
    @SuppressWarnings("ResourceType")
    override fun convert(holder: BaseViewHolder, item: EvaluateData) {

        // Visibility is set in both branches because holders are recycled. A row hidden as the
        // marked position would otherwise stay hidden when reused.
        if (mPosition == holder.layoutPosition) {
            holder.getView<Group>(R.id.evaluation_list_tv_group).apply {
                visibility = View.GONE
            }.requestLayout()
        } else {
            holder.getView<Group>(R.id.evaluation_list_tv_group).apply {
                visibility = View.VISIBLE
            }.requestLayout()
        }

        if (mShow == 1) {
            holder.getView<Group>(R.id.evaluation_list_recycler_include_group).apply {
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

        // Null or empty content hides the content group. Otherwise the text goes into the
        // SeeMoreView and then the group is shown.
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

        // Grid shape follows the photo count. Three photos give 3 columns, four give 2 columns as
        // a 2 by 2 block, and every other count, including 0 or 5, uses 3 columns.
        val size: Int = item.evaluatePhotoList.size
        when (size) {
            3 -> {
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 3)
                // takeIf adds the 2dp SpaceItemDecoration only while the RecyclerView has none. A
                // recycled holder that already carries one therefore gets no second decoration and
                // no wider gaps.
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
                    SpaceItemDecoration(
                        0, dp2px(2f), dp2px(2f), 0
                    )
                )
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter =
                    recyColumnAdapter
                // A new photo adapter is built for every bind, so the click listener reads the
                // tapped path from the same list this row displays.
                recyColumnAdapter.setList(item.evaluatePhotoList)
                //图片的点击事件

                recyColumnAdapter.setOnItemClickListener { _, _, position ->
                    val path: String =
                        recyColumnAdapter.data[position]
                    lookImage(path, context)
                }
            }
            4 -> {
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 2)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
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
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column)
                    .layoutManager =
                    GridLayoutManager(context, 3)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column)
                    .takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(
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

        /**
         * 店名
         */
        holder.setText(
            R.id.my_order_list_item_tv_name,
            item.storeName
        )

        /**
         * 区域 + 菜系
         */
        holder.setText(
            R.id.my_order_list_item_tv,
            item.areaName + "  " + item.varietyDishes
        )

        // A collectStatus of 1 shows the filled icon, and every other value, including 0, shows
        // the empty one. Both branches set the icon, so a recycled row never keeps the previous
        // icon.
        if (item.collectStatus == 1) {
            holder.getView<ImageView>(R.id.my_order_list_item_img_x)
                .setImageResource(R.mipmap.ic_rating_on)
        } else {
            holder.getView<ImageView>(R.id.my_order_list_item_img_x)
                .setImageResource(R.mipmap.ic_rating_off)
        }

        /**
         * 收藏数量
         */
        holder.setText(
            R.id.my_order_list_item_tv_smu,
            item.collectCount.toString()
        )

        /**
         * 门店图片
         */
        if (item.doorHeadUrl.isNullOrEmpty()) {
            // When doorHeadUrl is null or empty the loader gets an empty string; otherwise
            // doorHeadUrl is loaded.
            ToolImageLoader.loadHomeImage(
                context,
                "",
                holder.getView<ImageView>(R.id.my_order_list_item_img)
            )
        } else {
            ToolImageLoader.loadHomeImage(
                context,
                item.doorHeadUrl,
                holder.getView<ImageView>(R.id.my_order_list_item_img)
            )
        }
    }
}
