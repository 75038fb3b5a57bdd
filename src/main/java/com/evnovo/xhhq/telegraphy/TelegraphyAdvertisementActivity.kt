/*
 * An activity that shows activity_telegraphy_advertisement through its base class. It is typed to
 * LoginOrRegisterModel, but every lifecycle hook is empty, so it loads no data and observes
 * nothing.
 */
package com.evnovo.xhhq.telegraphy

import com.evnovo.hq.m_login.vm.LoginOrRegisterModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.xhhq.R

/**
 * Suppressing deprecation here covers the whole class.
 */
@Suppress("DEPRECATION")
class TelegraphyAdvertisementActivity : BaseVmActivity<LoginOrRegisterModel>(R.layout.activity_telegraphy_advertisement) {

    override fun initView() {
    }

    override fun initData() {
    }

    override fun createObserver() {

    }
}
