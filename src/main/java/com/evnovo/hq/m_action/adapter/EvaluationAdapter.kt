/*
 * Binds each Evaluate into a review row with avatar, nickname, date, star rating, optional
 * expandable text and a three-column media grid. The grid lists video URLs before photo URLs.
 * Tapping an entry either plays it as a video or opens the photo viewer at the matching photo. The
 * row at one layout position, set through setList, has evaluation_list_tv_group hidden, and all
 * other rows show it.
 */
package com.evnovo.hq.m_action.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.willy.ratingbar.ScaleRatingBar
import com.evnovo.hq.m_action.data.Evaluate
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.adapter.ScratchableLatexAdapter
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SeeMoreView
import com.evnovo.lib_basic.view.SpaceItemDecoration

class EvaluationAdapter(layout: Int) : BaseQuickAdapter<Evaluate, BaseViewHolder>(layout){
    /**
     * Layout position whose row hides evaluation_list_tv_group; it is 0 until setList is called,
     * so the first row hides it by default.
     */
    var mPosition = 0
    /**
     * Only stores the position, so rows already on screen change only on their next bind.
     */
    fun setList(int:Int){
        mPosition = int
    }
     override fun convert(holder: BaseViewHolder, item: Evaluate) {
        val imgList = arrayListOf<String>()
         when (holder.layoutPosition) {
             mPosition -> {
                 holder.getView<Group>(R.id.evaluation_list_tv_group).visibility = View.GONE
                 holder.getView<Group>(R.id.evaluation_list_tv_group).requestLayout()
             }
             else -> {
                 holder.getView<Group>(R.id.evaluation_list_tv_group).visibility = View.VISIBLE
                 holder.getView<Group>(R.id.evaluation_list_tv_group).requestLayout()
             }

         }
        if (item.imgUrl.isNullOrEmpty()) {
            ToolImageLoader.loadCircleCrop(context, item.imgUrl  ?:"", R.mipmap.xh_error, holder. getView<ImageView>(R.id.evaluation_list_img))
        } else {
            ToolImageLoader.loadCircleCrop(context, item.imgUrl  ?:"", R.mipmap.xh_error, holder. getView<ImageView>(R.id.evaluation_list_img))
        }
        holder.setText(R.id.evaluation_list_tv_name, item.nickName)
        holder.setText(R.id.evaluation_list_tv_sj, item.evaluateDate)
        holder.getView<ScaleRatingBar>(R.id.evaluation_list_scale_rating_bar).rating = item.score.toFloat()
         if (item.content.isNullOrEmpty()){
             holder.getView<Group>(R.id.evaluation_list_tv_content_group).visibility = View.GONE
             holder.getView<Group>(R.id.evaluation_list_tv_content_group).requestLayout()
         }else{
             holder.getView<SeeMoreView>(R.id.evaluation_list_tv_content).setShowText(item.content)
             holder.getView<Group>(R.id.evaluation_list_tv_content_group).visibility = View.VISIBLE
             holder.getView<Group>(R.id.evaluation_list_tv_content_group).requestLayout()
         }
         // Videos come first, so grid positions below evaluateVideoList.size are videos and the
         // rest map onto photos.
         imgList.addAll(item.evaluateVideoList)
         imgList.addAll(item.evaluatePhotoList)
         // Only one entry is dropped: 2 videos plus 3 photos give 5 entries, which leaves 4.
         if (imgList.size > 3) {
             imgList.removeAt(imgList.size - 1)
         }
        // The grid is built only when there are photos; with videos alone, the list's adapter is
        // cleared and nothing shows.
        if (!item.evaluatePhotoList.isNullOrEmpty()) {
            val mAdapter = ScratchableLatexAdapter(R.layout.scratchable_latex_layout)
            holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).layoutManager = GridLayoutManager(context, 3)
            // Added once per recycled RecyclerView so the spacing doesn't build up.
            if (holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).itemDecorationCount == 0) {
                holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).addItemDecoration(
                    SpaceItemDecoration(
                        0, dp2px(4f), dp2px(4f), 0
                    )
                )
            }
            holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter = mAdapter
            mAdapter.setList(imgList)
            mAdapter.setOnItemClickListener { _, _, position ->
                if (imgList[position].toString().contains(".mp4")) {
                    lookVideo(imgList[position].toString(), "", context)
                } else {
                    // The viewer gets every photo, and its start index subtracts the videos ahead
                    // of them: with 1 video and 2 photos, tapping position 2 opens photo index 1.
                    val list = ArrayList<LocalMedia>()
                    list.clear()
                    for (i in item.evaluatePhotoList)  {
                        val media = LocalMedia()
                        media.path = i?:""
                        list.add(media)
                    }
                    lookImage(position - item.evaluateVideoList.size, list, context)
                }
            }
        } else {
            holder.getView<RecyclerView>(R.id.evaluation_list_recycler_column).adapter = null
        }
    }
}
