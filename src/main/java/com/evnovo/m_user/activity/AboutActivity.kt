/*
 * Static about screen: shows the version name, starts a phone call, opens two web pages in
 * WebViewActivity with a title and URL, and loads the logo.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.getVersionName
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity(R.layout.activity_about) {

    override fun initView() {
        // The label is a fixed prefix plus "v" and the version name, for example "获取 v1.2.0" when
        // getVersionName returns 1.2.0.
        about_visition.text = "获取 v${getVersionName(this)}"
        setTitleName("")
        about_call.setOnClickListener {
            // Dials the fixed number through the library's callPhone helper.
            callPhone(this, "12345678901")
        }
        // The two web buttons differ only in the title and URL extras that WebViewActivity reads.
        about_web1.setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java).putExtra("title", "隐私政策")
                    .putExtra("url", "https://www.company.example/htmlfile/yinsi.html")
            )
        }
        about_web2.setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java).putExtra("title", "用户协议")
                    .putExtra("url", "https://www.company.example/htmlfile/userServiceXieyi.html")
            )
        }
        // Loads the bundled logo resource into about_img through ToolImageLoader.laodImg.
        ToolImageLoader.laodImg(this, R.mipmap.ic_about_logo, about_img)
    }

    override fun initData() {
    }

}
