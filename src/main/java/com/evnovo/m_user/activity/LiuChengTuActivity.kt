/*
 * Shows one remote activity image and opens QrCodeActivity when a logged-in user taps it; taps
 * while logged out do nothing.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.android.synthetic.main.activity_liu_cheng_tu.*

/**
 * 限时活动
 */
class LiuChengTuActivity : BaseVmActivity<UserViewModel>(R.layout.activity_liu_cheng_tu) {

    override fun initView() {
        setTitleName("限时活动")
        // Loads at the image's original size, prefers RGB_565 at two bytes per pixel instead of
        // four, and caches both the source and the decoded result on disk.
        val option =  RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
        Glide.with(this)
            .setDefaultRequestOptions(option)
            .load("https://images.example/upload/imgUrl/mipmap-xhdpi/lc_img_d.png")
            .into(lct_new_img)
        lct_new_img.setOnClickListener {
            if (ToolCache.isLogin()) {
                startActivity(Intent(this,QrCodeActivity::class.java))
            }
        }
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

}
