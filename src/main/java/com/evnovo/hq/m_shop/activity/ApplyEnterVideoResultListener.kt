/*
 * Handles a picked video for the store entry form: it resolves a local path for the first
 * selection, caches path, file name and day in ToolCache, and shows a frame of the video in the
 * preview image. It then sets the bean's store video URL from the day and file name and starts the
 * service held in the shared reference. Cancelling clears the activity's isTrue flag.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.hq.m_shop.R
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class ApplyEnterVideoResultListener(val activity: ApplyEnterActivity,val intentService: Ref.ObjectRef<Intent>) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Null or empty results change nothing; only the first item is used even when several are
        // picked.
        if (!result.isNullOrEmpty()) {
            val selectList = result
            // Tries to turn the picker path into a real file path, falling back to the raw picker
            // path when that gives null or empty.
            var path = activity.getRealPathFromURI(Uri.parse(result[0].path))
            if (path.isNullOrEmpty()) {
                path = result[0].path
            }
            // Day stamp in yyyyMMdd form, shared by the cache entry and the upload URL so both
            // carry the same day.
            val dateTime = SimpleDateFormat("yyyyMMdd").format(Date())
            // Above API 28 the picker's own path is cached and previewed and the resolved path is
            // unused; at 28 and below the resolved path is used.
            if (Build.VERSION.SDK_INT > 28) {
                ToolCache.filePath = selectList[0].path
                ToolCache.fileName = selectList[0].fileName
                ToolCache.fileTime = dateTime
                ToolImageLoader.loadVideoScreenshot(
                    activity,
                    selectList[0].path,
                    activity.findViewById<ImageView>(R.id.enter_store_video_img),
                    1000,
                    0
                )
            } else {
                // path was already replaced by the picker path when empty, so this only throws
                // when the picker path itself is null.
                ToolCache.filePath = path!!
                ToolCache.fileName = selectList[0].fileName
                ToolCache.fileTime = dateTime
                ToolImageLoader.loadVideoScreenshot(activity, path, activity.findViewById<ImageView>(R.id.enter_store_video_img), 1000, 0)
            }
            // Built as upload base, day, slash, file name; a picked clip.mp4 ends in the day
            // folder followed by clip.mp4.
            val urlPath =
                "https://uploads.example/android/" + dateTime + "/" + selectList[0].fileName
            activity.mOpenEnterBean.storeVideoUrl = urlPath
            activity.findViewById<Group>(R.id.name_img_9).visibility = View.GONE
            activity.findViewById<Group>(R.id.name_img_9).requestLayout()
            // The intent is read from the holder only now, so the caller may set or replace it
            // after building this listener.
            activity.startService(intentService.element)
        }
    }

    override fun onCancel() {
        // Cancelling only resets this flag; the cache, bean and preview keep their previous
        // values.
        activity.isTrue = false
    }
}
