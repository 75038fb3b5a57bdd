/*
 * Prompt screen that shows the failure reason passed in the msg intent extra and closes when
 * failure_tv_qr_gb is tapped.
 */
package com.evnovo.m_user.activity

import android.widget.TextView
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.m_user.R

class QrCodeFailureActivity : BaseActivity(R.layout.activity_qr_code_failure) {
    override fun initView() {
        setTitleName("提示")
    }

    override fun initData() {
        // A missing extra gives null, which leaves the text view empty.
        val msg = intent.getStringExtra("msg")
        findViewById<TextView>(R.id.failure_tv_why).text = msg
        findViewById<TextView>(R.id.failure_tv_qr_gb).setOnClickListener { finish() }
    }
}
