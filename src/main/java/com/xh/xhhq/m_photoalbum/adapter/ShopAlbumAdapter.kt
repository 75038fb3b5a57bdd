/*
 * Binds VideoPhotoAlbumListData into shop album cells with load-more support. Each cell loads
 * pathUrl into its image and shows an extra group only for video items. Nothing here reads or
 * changes isShowView or isView, so these cells carry no selection state.
 */
package com.xh.xhhq.m_photoalbum.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.data.VideoPhotoAlbumListData
import com.evnovo.lib_basic.utils.ToolImageLoader

class ShopAlbumAdapter(layout: Int) : BaseQuickAdapter<VideoPhotoAlbumListData, BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoPhotoAlbumListData) {
        ToolImageLoader.loadCircleCropY(context, item.pathUrl, holder.getView<ImageView>(R.id.shop_album_item_img_sd))

        var shop_album_item_img_group =  holder.getView<Group>(R.id.shop_album_item_img_group)
        // Only the exact string "video" shows the group; both branches set it because a reused
        // holder keeps the last row's visibility.
        if (item.resType == "video"){
            shop_album_item_img_group.visibility = View.VISIBLE
            shop_album_item_img_group.requestLayout()

        }else{
            shop_album_item_img_group.visibility = View.GONE
            shop_album_item_img_group.requestLayout()
        }
    }
}
