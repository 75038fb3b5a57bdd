/*
 * Shows a details screen that only sets its title; createObserver and initData are empty, so no
 * data is loaded or observed.
 */
package com.evnovo.hq.m_action.activity

import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

/**
 * 详情
 */
class NewCouponDetailsActivity:BaseVmActivity<CouponViewModel>(R.layout.activity_new_coupon_details_activity) {
    override fun initView() {
        setTitleName("详情")
    }

    override fun createObserver() {

    }

    override fun initData() {

    }
}
