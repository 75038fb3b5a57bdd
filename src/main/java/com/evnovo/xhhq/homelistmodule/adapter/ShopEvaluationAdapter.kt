/*
 * Binds store evaluation rows in a paged list that can load more. Each row shows an avatar,
 * nickname, date, star score, optional text and a nested grid of videos and photos. mPosition is
 * shared by all rows and hides one row's group, so a new value only shows after the rows are bound
 * again. Each bind builds a new nested adapter with videos first and photos after. A click opens a
 * player for an ".mp4" entry, or an image viewer over all entries for anything else.
 */
package com.evnovo.xhhq.homelistmodule.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.adapter.ScratchableLatexAdapter
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SeeMoreView
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.homelistmodule.data.StoreEvaluateList

//店铺评价

class ShopEvaluationAdapter(layout: Int) : BaseQuickAdapter<StoreEvaluateList, BaseViewHolder>(layout), LoadMoreModule {

    /**
     * Layout position of the row whose evaluation_list_tv_group is hidden. It starts at 0, so the
     * first row hides that group until setList changes the value.
     */
    var mPosition = 0

    /**
     * Only stores the position. Rows that are already bound keep their old visibility until they
     * are bound again.
     */
    fun setList(position: Int){
        mPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: StoreEvaluateList) {
        val mVideoList = ArrayList<String>()


        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before.
        if (mPosition == holder.layoutPosition){
            holder.getView<Group>(R.id.evaluation_list_tv_group).visibility = View.GONE
            holder.getView<Group>(R.id.evaluation_list_tv_group).requestLayout()
        }else{
            holder.getView<Group>(R.id.evaluation_list_tv_group).visibility = View.VISIBLE
            holder.getView<Group>(R.id.evaluation_list_tv_group).requestLayout()
        }


        if (item.imgUrl.isNullOrEmpty()){
            //头像
            ToolImageLoader.loadCircleCrop(context,
                "item.imgUrl", R.mipmap.xh_error, holder.getView<ImageView>(R.id.evaluation_list_img))
        }else{
            //头像
            ToolImageLoader.loadCircleCrop(context,
                item.imgUrl, R.mipmap.xh_error, holder.getView<ImageView>(R.id.evaluation_list_img))
        }

        holder.setText(R.id.evaluation_list_tv_name, item.nickName)//昵称
        holder.setText(R.id.evaluation_list_tv_sj, item.evaluateDate)//时间

        holder.getView<ScaleRatingBar>(R.id.evaluation_list_scale_rating_bar).rating = item.score.toFloat()//评分

        //文字评价
        if (!item.content.isNullOrEmpty()) {
            // The text group is shown only for non-null, non-empty content. Otherwise it is
            // hidden, so the empty area takes no space.
            holder.getView<Group>(R.id.evaluation_list_tv_content_group).visibility = View.VISIBLE
            holder.getView<Group>(R.id.evaluation_list_tv_content_group).requestLayout()
            holder.getView<SeeMoreView>(R.id.evaluation_list_tv_content).setText(item.content) //评论
        } else {
            holder.getView<Group>(R.id.evaluation_list_tv_content_group).visibility = View.GONE
            holder.getView<Group>(R.id.evaluation_list_tv_content_group).requestLayout()
        }

        //添加集合 视频  图片
        mVideoList.addAll(item.evaluateVideoList)
        // Videos are added first, so the lowest grid positions are videos and later positions are
        // photos. For example, 1 video and 2 photos gives [video, photo1, photo2].
        mVideoList.addAll(item.evaluatePhotoList)

        val mAdapter: ScratchableLatexAdapter
        // The column count depends on the media count. Exactly 4 items get 2 columns, a 2x2 grid.
        // Every other count, including 0 and 3, gets 3 columns. The branches are otherwise the
        // same.
        when (mVideoList.size) {
            3 -> {
                mAdapter = ScratchableLatexAdapter(R.layout.scratchable_latex_layout)
                //图片
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 3)
                // The spacing decoration is added only when there is none yet. A recycled
                // RecyclerView keeps decorations from earlier binds, and adding another would
                // stack the spacing.
                if (holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).itemDecorationCount == 0) holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(0, dp2px(2f), dp2px(2f), 0)
                )

                // A new nested adapter is attached on each bind and replaces the one left from the
                // item this holder showed before.
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter = mAdapter
                mAdapter.setList(mVideoList)
                mAdapter.setOnItemClickListener { _, _, position ->
                    if (mVideoList[position].contains(".mp4")) {
                        lookVideo(mVideoList[position], "", context)
                    } else {
                        // The viewer gets every entry of the nested adapter, videos included, and
                        // opens at the clicked index, so its index matches the grid position. A
                        // null path becomes an empty string.
                        val list = ArrayList<LocalMedia>()
                        list.clear()
                        for (path in mAdapter.data) {
                            val media = LocalMedia()
                            media.path = path ?: ""
                            list.add(media)
                        }
                        lookImage(position, list, context)
                    }
                }

            }
            4 -> {
                mAdapter = ScratchableLatexAdapter(R.layout.scratchable_latex_layout)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 2)
                if (holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).itemDecorationCount == 0) holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(0, dp2px(2f), dp2px(2f), 0)
                )

                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter = mAdapter
                mAdapter.setList(mVideoList)
                mAdapter.setOnItemClickListener { _, _, position ->
                    if (mVideoList[position].contains(".mp4")) {
                        lookVideo(mVideoList[position], "", context)
                    } else {
                        val list = ArrayList<LocalMedia>()
                        list.clear()
                        for (path in mAdapter.data) {
                            val media = LocalMedia()
                            media.path = path ?: ""
                            list.add(media)
                        }
                        lookImage(position, list, context)
                    }
                }

            }
            else -> {
                // Covers 0, 1, 2 and 5 or more items. With 0 items, the grid is still attached,
                // with an empty list.
                mAdapter = ScratchableLatexAdapter(R.layout.scratchable_latex_layout)
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager =
                    GridLayoutManager(context, 3)
                if (holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).itemDecorationCount == 0) holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(0, dp2px(2f), dp2px(2f), 0)
                )

                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter = mAdapter
                mAdapter.setList(mVideoList)
                mAdapter.setOnItemClickListener { _, _, position ->
                    if (mVideoList[position].contains(".mp4")) {
                        lookVideo(mVideoList[position], "", context)
                    } else {
                        val list = ArrayList<LocalMedia>()
                        list.clear()
                        for (path in mAdapter.data) {
                            val media = LocalMedia()
                            media.path = path ?: ""
                            list.add(media)
                        }
                        lookImage(position, list, context)
                    }
                }

            }
        }
    }

}
