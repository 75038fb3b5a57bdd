/*
 * Shows the payment settings page. Tapping payset2 starts PayBindActivity.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import android.widget.TextView
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.m_user.R

/**
 * 支付设置
 */
class PaySetActivity : BaseActivity(R.layout.activity_pay_set){
    override fun initView() {
        setTitleName("支付设置")
        findViewById<TextView>(R.id.payset1).setOnClickListener {

        }
        findViewById<TextView>(R.id.payset2).setOnClickListener {
            // The activity is started without a result, so this page does not refresh on return.
            startActivity(Intent(this, PayBindActivity::class.java))
        }
    }
    override fun initData() {
    }
}
