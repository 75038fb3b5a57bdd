/*
 * Static prompt screen that reads no intent data; its only action is closing when success_tv_qr_gb
 * is tapped.
 */
package com.evnovo.m_user.activity

import android.widget.TextView
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.m_user.R

class QrCodeSuccessActivity : BaseActivity(R.layout.activity_qr_code_success) {
    override fun initView() {
        setTitleName("提示")
        findViewById<TextView>(R.id.success_tv_qr_gb).setOnClickListener { finish() }
    }

    /**
     * Nothing to load; the close listener is already set in initView.
     */
    override fun initData() {
    }
}
