/*
 * Crops in-process instead of opening a crop screen. It decodes the source, cuts out the centred
 * region, writes it as JPEG and passes the result straight back through the fragment's
 * onActivityResult, the same way a crop activity would.
 */
package com.evnovo.lib_basic.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * PictureSelector 裁剪：取图片中央最大的 aspectX:aspectY 区域，写入 destinationUri 后按裁剪完成返回
 */
class ImageFileCropEngine(private val aspectX: Int, private val aspectY: Int) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        // A source that cannot be decoded is reported as RESULT_CANCELED with no data.
        val source = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
            ?: return fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
        // Takes the widest region of the ratio that fits. For example, a 1000x800 source at 1:1
        // gives min(1000, 800) = 800; at 16:9 it gives min(1000, 1422) = 1000.
        val width = minOf(source.width, source.height * aspectX / aspectY)
        // Integer division truncates: in the 16:9 case, 1000*9/16 gives 562, not 562.5.
        val height = width * aspectY / aspectX
        // Halving the leftover centres the region; for 1000x562 inside 1000x800 the offsets are 0
        // and 119.
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        // The output is always JPEG at quality 90, whatever format the source had.
        resolver.openOutputStream(destinationUri).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // PictureSelector reads the output URI, the size and the ratio from these extras, as if a
        // crop activity had returned them.
        fragment.onActivityResult(
            requestCode, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width).putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, aspectX.toFloat() / aspectY)
        )
    }
}
