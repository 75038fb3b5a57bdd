/*
 * Opens the camera once for the given mode and handles each shot it returns. Each shot is shown in
 * the preview and its file is uploaded through the shared UploadViewModel. Pictures pass through
 * Luban before the result arrives; videos are uploaded as taken.
 */
package com.evnovo.hq.quad

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * The camera pick of MonitorDetailsActivity.addImage for the other upload forms: takes a picture or
 * a video (mode), compresses pictures with Luban, shows the shot in [preview] and hands its file to
 * [uploadViewModel], pictures to upload and videos to uploadVideo. [onUpload] runs just before each
 * picture's upload starts.
 */
fun AppCompatActivity.takeAndUpload(mode: Int, uploadViewModel: UploadViewModel, preview: ImageView, onUpload: () -> Unit = {}) {
    PictureSelector.create(this).openCamera(mode)
        .setCompressEngine(CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String, compressFile: File) { call?.onCallback(source, compressFile.absolutePath) }
                override fun onError(source: String, e: Throwable) { call?.onCallback(source, null) }
            }).launch()
        })
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                for (i in result) {
                    // Each result replaces the preview, so when there are several results the last
                    // one stays shown.
                    ToolImageLoader.loadImage(this@takeAndUpload, 0, i.path, preview)
                    // compressPath is used only for a picture the engine actually compressed; any
                    // other shot uses the selector's own path.
                    val picked = if (mode == SelectMimeType.ofImage() && i.isCompressed) i.compressPath else i.path
                    // The picked string may be a content URI; when it cannot be resolved to a file
                    // path, it is used as it is.
                    val path = getRealPathFromURI(Uri.parse(picked)).run { if (isNullOrEmpty()) picked else this }
                    if (mode == SelectMimeType.ofImage()) {
                        // Only pictures trigger onUpload; videos go straight to uploadVideo.
                        onUpload()
                        uploadViewModel.upload(path)
                    } else uploadViewModel.uploadVideo(path)
                }
            }

            override fun onCancel() {}
        })
}
