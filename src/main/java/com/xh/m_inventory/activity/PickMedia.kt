/*
 * Opens the gallery for a single image, or for a video when video is true, and passes the chosen
 * file's real path to onPicked.
 */
package com.xh.m_inventory.activity

import androidx.appcompat.app.AppCompatActivity
import com.evnovo.lib_basic.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picks one picture (or video) from the gallery, as the app's other upload screens do, and hands
 * its path on; the screens of this module upload it through UploadViewModel.
 */
internal fun AppCompatActivity.pickMedia(video: Boolean = false, onPicked: (String) -> Unit) {
    PictureSelector.create(this)
        .openGallery(if (video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // An empty result does nothing, and so does a cancel, so onPicked is called at
                // most once and only with a picked file.
                result.firstOrNull()?.let { onPicked(it.realPath) }
            }

            // Cancelling leaves the caller's state untouched.
            override fun onCancel() {
            }
        })
}
