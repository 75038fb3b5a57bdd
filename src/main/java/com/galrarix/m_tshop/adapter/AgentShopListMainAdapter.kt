/*
 * Binds each AgentShopListMainData to a page: it configures the item's JzvdStdTikTok player with
 * the video URL and ExoPlayer-backed media, loads the screenshot as the poster, and fills the
 * intro, area and store text.
 */
package com.galrarix.m_tshop.adapter

import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.data.AgentShopListMainData
import com.galrarix.m_tshop.view.JZMediaExo
import com.galrarix.m_tshop.view.JzvdStdTikTok

class AgentShopListMainAdapter(i: Int) : BaseQuickAdapter<AgentShopListMainData, BaseViewHolder>(i){
    override fun convert(holder: BaseViewHolder, data: AgentShopListMainData) {
        val item =data
        // The data source carries an empty title; the activity's detach listener matches players
        // by this source's URL.
        var jzDataSource=JZDataSource(item.videoUrl,"")

        val view = holder.getView<JzvdStdTikTok>(R.id.as_lm_item_video_player)
        view.setUp(jzDataSource,Jzvd.SCREEN_NORMAL)
        view.setMediaInterface(JZMediaExo::class.java)
        // The screenshot fills the poster view shown before playback starts.
        ToolImageLoader.loadImage(context,item.screenshotUrl,view.posterImageView)

        holder.setText(R.id.as_lm_item_tv_2,data.intro ?: "")
        holder.setText(R.id.as_lm_item_tv_3,data.areaName ?: "")
        holder.setText(R.id.as_lm_item_tv_4,data.storeName ?: "")
    }
}
