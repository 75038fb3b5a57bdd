/*
 * Thin wrappers that each build one Glide request on the given context and load it into the view.
 * The overloads differ in placeholder, error image, size override and crop shape, and several
 * names are aliases that forward unchanged to another method.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Glide 图片加载。radius、width、height 都是像素；placeholder 为 0 表示没有占位图
 */
object ToolImageLoader {

    fun loadImage(context: Context, imgUrl: String?, imageView: ImageView) {
        Glide.with(context).load(imgUrl).into(imageView)
    }

    /**
     * The placeholder Int comes before the url here, which is how Kotlin tells this overload apart
     * from the next one; it also sets no error image.
     */
    fun loadImage(context: Context, placeholder: Int, url: String?, view: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).into(view)
    }

    /**
     * The same drawable serves as both the placeholder and the error image.
     */
    fun loadImage(context: Context, url: String?, placeholder: Int, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /**
     * override makes Glide decode at width x height pixels instead of the view's measured size.
     */
    fun loadImage(context: Context, url: String?, placeholder: Int, width: Int, height: Int, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).override(width, height)
            .into(imageView)
    }

    /**
     * Alias of the placeholder-and-error overload above.
     */
    fun loadImages(context: Context, url: String?, placeholder: Int, imageView: ImageView) {
        loadImage(context, url, placeholder, imageView)
    }

    /**
     * Loads a drawable resource id rather than a URL.
     */
    fun laodImg(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }

    fun loadHomeImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
     * rather than on parts that are later cut away.
     */
    fun loadRadius(context: Context, url: String?, radius: Int, imageView: ImageView) {
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    fun loadRadius(context: Context, url: String?, radius: Int, width: Int, height: Int, imageView: ImageView) {
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).override(width, height)
            .into(imageView)
    }

    /**
     * circleCrop crops a centred square and masks it to a circle.
     */
    fun loadCircleCrop(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).circleCrop().into(imageView)
    }

    fun loadCircleCrop(context: Context, url: String?, placeholder: Int, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView)
    }

    /**
     * This and the next two methods are aliases of the three-argument loadCircleCrop, without a
     * placeholder.
     */
    fun loadCircleCropY(context: Context, url: String?, imageView: ImageView) = loadCircleCrop(context, url, imageView)

    fun loadCircleCropYs(context: Context, url: String?, imageView: ImageView) = loadCircleCrop(context, url, imageView)

    fun loadCircleCropapply(context: Context, url: String?, imageView: ImageView) =
        loadCircleCrop(context, url, imageView)

    /**
     * Shows the frame at frameTimeMicros of a video; a radius above 0 rounds the corners.
     */
    fun loadVideoScreenshot(context: Context, url: String?, imageView: ImageView, frameTimeMicros: Long, radius: Int) {
        // frameOf takes the time in microseconds, so 1000000 is the one-second mark.
        var request = Glide.with(context).load(url).apply(RequestOptions.frameOf(frameTimeMicros))
        // Uses the same crop-then-round order as loadRadius; at 0 or below, the frame is shown
        // unrounded.
        if (radius > 0) request = request.transform(CenterCrop(), RoundedCorners(radius))
        request.into(imageView)
    }

    /**
     * Same as the three-argument loadImage, with the arguments in another order.
     */
    fun loadCoverVideo(imageView: ImageView, path: String?, context: Context) {
        Glide.with(context).load(path).into(imageView)
    }
}
