/*
 * Screen that inflates activity_store_revenue with a StoreViewModel; initView, initData and
 * createObserver do no work, so nothing is loaded or observed.
 */
package com.evnovo.hq.m_shop.activity

import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class StoreRevenueActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_store_revenue) {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun createObserver() {

    }
}
