/*
 * Binds RingVideoListItem rows into half-size video cards, with the same flow as the full-size
 * cards but using half_fmt ids and the "halfVideo" event tag. Each bind sets the title, play
 * count, like count and the video URI. isVideoUrl false pauses the video and shows a cover image
 * and play button. isVideoUrl true starts playback and hides both, and a replay button is revealed
 * when the video completes. Tapping play on an inactive row starts it and posts an EventBusData
 * with the video id and layout position. The flag itself is left unchanged, so the row's layout
 * changes only when the item's flag changes and it is rebound.
 */
package com.evnovo.xhhq.m_ringtone.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.lib_basic.data.EventBusData
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.CustomerVideoView
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.data.RingVideoListItem
import org.greenrobot.eventbus.EventBus

class HalfRingFmtAdapter(layout: Int) :
    BaseQuickAdapter<RingVideoListItem, BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RingVideoListItem) {
        //视频标题信息
        holder.setText(R.id.half_fmt_tv_name, item.title)
        //CL视频
        var videoView = holder.getView<CustomerVideoView>(R.id.half_fmt_video_view)
        // Reassigned on each bind so a recycled holder plays the current item's video rather than
        // the previous one's.
        videoView.setVideoURI(Uri.parse(item.videoUrl))
        //视频播放次数
        holder.setText(R.id.half_fmt_tv_play, "播放次数 ${item.playCount}")
        //点赞人数
        holder.setText(R.id.half_fmt_tv_like, "${item.likeCount.toString()}")


        //播放点击事件
        //当有视频播放时，暂停视频。
        holder.getView<ImageView>(R.id.half_fmt_cl_pf).setOnClickListener {
            // Reads the flag of the item captured when this row was bound.
            if (!item.isVideoUrl) {
                videoView.start()
                EventBus.getDefault()
                    .post(EventBusData("halfVideo", item.videoId, holder.layoutPosition))
            }else{
                // Pauses only; no event is posted and the flag is unchanged.
                videoView.pause()
            }
        }
        //重播事件
        holder.getView<ImageView>(R.id.half_fmt_cl_cb).setOnClickListener {
            // Replay restarts from the current view and hides the replay button until the next
            // completion callback.
            videoView.start()
            holder.getView<ImageView>(R.id.half_fmt_cl_cb).visibility = View.GONE
        }

        //CL更新页面判定标准
        if (!item.isVideoUrl) {
            // Stops any playback left over from the item this recycled view showed before.
            videoView.pause()
            holder.getView<ImageView>(R.id.half_fmt_cl_cb).visibility = View.GONE
            // The cover image is fetched from item.videoUrl, the same address used for the video.
            ToolImageLoader.loadImage(
                context,
                item.videoUrl,
                holder.getView<ImageView>(R.id.half_fmt_cl_pf_img)
            )
            holder.getView<ImageView>(R.id.half_fmt_cl_pf_img).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.half_fmt_cl_pf).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.half_fmt_cl_pf).setImageResource(R.mipmap.cl_pf)
        } else {
            videoView.start()
            // Set only in the playing state, so the replay button appears after this playback
            // completes.
            videoView.setOnCompletionListener {
                holder.getView<ImageView>(R.id.half_fmt_cl_cb).visibility = View.VISIBLE
            }
            holder.getView<ImageView>(R.id.half_fmt_cl_pf_img).visibility = View.GONE
            holder.getView<ImageView>(R.id.half_fmt_cl_pf).visibility = View.GONE
        }


    }
}
