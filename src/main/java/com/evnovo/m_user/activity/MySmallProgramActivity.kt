/*
 * Shows the user's small-program code page. initView sets the title and makes the xcx_tj_yh text
 * open the /work/MyTuiUserActivity route. initData injects the name, avatar URL and code image URL
 * from the launching intent, then puts them into the views.
 */
package com.evnovo.m_user.activity

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.shehuan.niv.NiceImageView
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel

/**
 * 我的小程序专属码
 */
class MySmallProgramActivity : BaseVmActivity<UserViewModel>(R.layout.activity_my_small_program) {

    // 小程序码名称
    @JvmField
    var name: String = ""

    // 头像
    @JvmField
    var imgUrl: String? = ""

    // 二维码
    @JvmField
    var imgUrlTo: String? = ""

    override fun initView() {
        setTitleName("我的小程序专属码")
        findViewById<TextView>(R.id.xcx_tj_yh).setOnClickListener {
            ARouter.getInstance().build("/work/MyTuiUserActivity").navigation()
        }
    }

    override fun initData() {
        // Injection must run before the views are filled, or name and both URLs stay at their
        // empty defaults.
        ARouter.getInstance().inject(this)
        findViewById<TextView>(R.id.small_code_name).text = name
        // A null avatar URL becomes an empty string, and user_icon_my_head_def is passed as the
        // default image for the circle crop.
        ToolImageLoader.loadCircleCrop(
            this,
            imgUrl ?: "",
            R.mipmap.user_icon_my_head_def,
            findViewById<NiceImageView>(R.id.qr_guideline_img)
        )
        ToolImageLoader.loadImage(this, imgUrlTo ?: "", findViewById(R.id.small_code_img))
    }

    override fun createObserver() {
    }
}
