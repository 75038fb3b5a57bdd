/*
 * Shows a titled strategic-cooperation screen. initData and createObserver have empty bodies, so
 * setting the title is the only work done.
 */
package com.evnovo.hq.m_shop.activity

import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.vm.StoreOrderViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class ShopCollaborateActivity : BaseVmActivity<StoreOrderViewModel>(R.layout.activity_shop_collaborate) {
    override fun initView() {
        setNewTitleName("战略合作")
    }

    override fun initData() {
    }

    override fun createObserver() {
    }

}
