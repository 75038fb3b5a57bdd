/*
 * Entry screen with a back image and two buttons that open the personal or enterprise add screens.
 * Each button opens its screen only while ToolCache.isLogin() is true. It loads no data and
 * observes nothing.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel

class RingToneImgActivity:BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_img) {
    override fun initView(){
        //更改状态栏字体颜色
        val mImmersionBar = ImmersionBar.with(this)
        // Status-bar text is switched to dark; the setting takes effect only when init() is called
        // on the next line.
        mImmersionBar!!.statusBarDarkFont(true)
        mImmersionBar!!.init()

        findViewById<ImageView>(R.id.ring_tone_fan).setOnClickListener {
            finish()
        }
        //个人
        findViewById<TextView>(R.id.but_gr).setOnClickListener {
            // When the user is not logged in, the tap does nothing: no screen opens and no message
            // appears.
            if (ToolCache.isLogin()) {
                startActivity(Intent(this, RingToneAddPersonageActivity::class.java))
            }
        }
        // 企业
        findViewById<TextView>(R.id.but_qy).setOnClickListener {
            if (ToolCache.isLogin()) {
                startActivity(Intent(this, RingToneAddEnterpriseActivity::class.java))
            }
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
