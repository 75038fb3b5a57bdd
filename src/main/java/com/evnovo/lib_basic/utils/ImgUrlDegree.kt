/*
 * Reads images from content URIs and turns them upright, and adds bitmaps to the gallery through
 * MediaStore. getBitmapFromUri opens the URI twice, once to decode the pixels and once for the
 * EXIF data, because decoding uses up a stream.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

object ImgUrlDegree {

    /**
     * Decodes the image and turns it upright by its EXIF orientation; null if it cannot be read.
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return try {
            val resolver = context.contentResolver
            val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
            // The second stream is needed because decodeStream consumed the first; if it cannot be
            // opened, orientation is null and the bitmap is returned unrotated.
            val orientation = resolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
            // Only the three plain rotations are handled; mirrored or transposed orientations
            // reach else and come back as decoded.
            val degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> return bitmap
            }
            // createBitmap recomputes the bounds after rotating, so 90 or 270 degrees swaps the
            // sides, turning 4000x3000 into 3000x4000.
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degree) }, true)
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions thrown while opening or decoding reach
            // the caller.
            null
        }
    }

    /**
     * Adds the bitmap to the system gallery and returns its content URI, or null if that failed.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): String? =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "IMG_" + System.currentTimeMillis(), null)
}
