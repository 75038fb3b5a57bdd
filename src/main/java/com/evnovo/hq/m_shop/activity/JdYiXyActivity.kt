/*
 * Loads one remote image as a bitmap with Glide and shows it in the layout's image view. The
 * screen sets only its title and observes no view model data.
 */
package com.evnovo.hq.m_shop.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

/**
 * Shows the commission rules image.
 */
class JdYiXyActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_jd_yi_xy) {
    /**
     * This property is read once in initData, so any change to it must be made before that call.
     */
    var url:String="https://images.example/upload/imgUrl/rules.png"
    override fun initView() {
        setTitleName("佣金规则")
    }

    override fun initData() {
        // A CustomTarget is used instead of the view, so the bitmap is set by hand once it is
        // ready.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            findViewById<ImageView>(R.id.jd_introduce_img).setImageBitmap(resource)
            }

            // Nothing is done when Glide clears this target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

    override fun createObserver() {
    }

}
