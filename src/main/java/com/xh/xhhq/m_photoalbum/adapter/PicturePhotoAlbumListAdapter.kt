/*
 * Binds VideoPhotoAlbumListData into grid cells with load-more support. Each cell loads pathUrl
 * into the grid image, always hides the duration group, and shows the check box group only when
 * isShowView is true. The tick is read from isView, and a click writes the new tick back into the
 * item, so the selection survives scrolling and rebinding.
 */
package com.xh.xhhq.m_photoalbum.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.data.VideoPhotoAlbumListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class PicturePhotoAlbumListAdapter(layout:Int) : BaseQuickAdapter<VideoPhotoAlbumListData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoPhotoAlbumListData) {
        var iv_sj_iv_group = holder.getView<Group>(R.id.video_sj_iv_group)
        ToolImageLoader.loadCircleCropY(context, item.pathUrl, holder.getView<ImageView>(R.id.video_grid_img))
        // This adapter never shows the duration group, so it is hidden on every bind.
        iv_sj_iv_group.visibility = View.GONE
        iv_sj_iv_group.requestLayout()
        //判断是否显示选择图标
        var video_check_box_group = holder.getView<Group>(R.id.video_check_box_group)
        if (item.isShowView) {
            video_check_box_group.visibility = View.VISIBLE
            video_check_box_group.requestLayout()
        } else {
            video_check_box_group.visibility = View.GONE
            video_check_box_group.requestLayout()
        }
        var video_check_box = holder.getView<CheckBox>(R.id.video_check_box)
        video_check_box.isChecked = item.isView
        video_check_box.let {
            // When this listener runs the CheckBox has already toggled, so isChecked is the new
            // state; a fresh listener is set on each bind so a reused box writes to the item it
            // now shows.
            it.setOnClickListener{
               item.isView = video_check_box.isChecked
            }
        }
    }
}
