/*
 * Shows the payment binding page, which only sets its title.
 */
package com.evnovo.m_user.activity

import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.m_user.R

/**
 * 支付绑定
 */
class PayBindActivity : BaseActivity(R.layout.activity_pay_bind) {
    override fun initView() {
        setTitleName("支付绑定")
    }

    override fun initData() {
    }
}
