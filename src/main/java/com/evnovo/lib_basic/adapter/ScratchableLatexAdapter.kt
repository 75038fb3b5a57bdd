/*
 * Binds each string item to an image cell. Items whose text contains ".mp4" anywhere show a video
 * frame with an extra overlay image, and all other items load as a plain image.
 */
package com.evnovo.lib_basic.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.utils.ToolImageLoader

 class ScratchableLatexAdapter(layoutId: Int): BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: String) {
           // This is a plain substring test, so "a.mp4?x=1" counts as video while ".MP4" in upper
           // case does not.
           if (item.contains(".mp4")){
               // The overlay is shown or hidden in both branches so that recycled holders drop the
               // last row's state.
               holder.getView<ImageView>(R.id.scratchable_latex_img_bf).visibility=View.VISIBLE
               ToolImageLoader.loadVideoScreenshot(context,item,holder.getView<ImageView>(R.id.scratchable_latex_img),1000,0)
           }else{
               holder.getView<ImageView>(R.id.scratchable_latex_img_bf).visibility=View.GONE
               ToolImageLoader.loadHomeImage(context,item,holder.getView<ImageView>(R.id.scratchable_latex_img))
           }
    }

}
