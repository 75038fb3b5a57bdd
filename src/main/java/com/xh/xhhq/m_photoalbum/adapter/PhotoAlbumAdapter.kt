/*
 * Binds PhotoAlbumData rows into a BaseQuickAdapter list. Each bind shows or hides the selection
 * check box from isView and loads a cover from fileUrl, grabbing a video frame for video items and
 * loading an image otherwise. It then sets the album name.
 */
package com.xh.xhhq.m_photoalbum.adapter

import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.data.PhotoAlbumData
import com.evnovo.lib_basic.utils.ToolImageLoader

class PhotoAlbumAdapter(layout: Int) : BaseQuickAdapter<PhotoAlbumData, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: PhotoAlbumData) {
        //判断是否显示选择图标
        var xc_check_box_group = holder.getView<Group>(R.id.xc_check_box_group)
        // Both branches set visibility because view holders are reused. isView drives both the
        // group and the tick, so a shown box is always ticked.
        if (item.isView) {
            xc_check_box_group.visibility = View.VISIBLE
            xc_check_box_group.requestLayout()
            var xc_check_box = holder.getView<CheckBox>(R.id.xc_check_box)
            xc_check_box.isChecked  = item.isView
        } else {
            xc_check_box_group.visibility = View.GONE
            xc_check_box_group.requestLayout()
        }

        // Only the exact string "video" takes the frame-grab path; any other resType, including an
        // empty one, is loaded as an image with the xc_img mipmap resource passed along.
        if (item.resType == "video"){
            ToolImageLoader.loadVideoScreenshot(context, item.fileUrl, holder.getView(R.id.xc_img),1000L,0)
        }else{
            ToolImageLoader.loadImages(context, item.fileUrl, R.mipmap.xc_img, holder.getView(R.id.xc_img))
        }

        holder.setText(R.id.xc_name_tv, item.albumName)//相册名称
    }

}
