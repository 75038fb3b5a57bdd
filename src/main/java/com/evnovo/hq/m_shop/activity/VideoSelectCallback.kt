/*
 * Handles the videos returned by the media picker for ModifyStoreActivity. For each selected item
 * it shows a loading message, works out a file path, and shows the thumbnail in the video image
 * view. It then records the future video URL and the duration in the shared mOpenEnterBean and
 * starts the upload through the activity's toOSSVideo.
 */
package com.evnovo.hq.m_shop.activity

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.hq.m_shop.R
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.utils.ToolImageLoader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class VideoSelectCallback(private val activity: ModifyStoreActivity) :
    OnResultCallbackListener<LocalMedia> {
    override fun onCancel() = Unit

    override fun onResult(result: ArrayList<LocalMedia>) {
        // Each item runs the whole sequence, so with several items the bean keeps only the last
        // item's URL and duration.
        for (media in result) {
            activity.showLoading("正在上传视频")
            // Fall back to the raw media path when no real file path can be resolved
            val filePath = getRealPathFromURI(activity, Uri.parse(media.path))
                .let { if (it.isNullOrEmpty()) media.path else it }
            ToolImageLoader.loadCircleCropY(
                activity,
                media.videoThumbnailPath,
                activity.findViewById(R.id.modify_store_img_sp)
            )
            // The yyyyMMdd stamp gives an eight-digit folder name, taken from the device clock at
            // the moment of selection.
            val datetime = SimpleDateFormat("yyyyMMdd").format(Date())
            val videoUrl =
                "https://storage.example/android/" + datetime + "/" + media.fileName
            // The URL is stored in the bean before the upload begins, so it is set even while the
            // upload is still in progress.
            activity.mOpenEnterBean.storeVideoUrl = videoUrl
            media?.run {
                activity.mOpenEnterBean.duration = this.duration.toString()
            }
            // The same datetime string used to build the URL is handed to the upload along with
            // the file name.
            activity.toOSSVideo(filePath, media.fileName, datetime)
        }
    }
}
