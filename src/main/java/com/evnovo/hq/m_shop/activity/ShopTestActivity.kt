/*
 * Empty screen: it inflates its layout, and both setup hooks have empty bodies.
 */
package com.evnovo.hq.m_shop.activity

import com.evnovo.hq.m_shop.R
import com.evnovo.lib_basic.base.BaseActivity

class ShopTestActivity : BaseActivity(R.layout.activity_shop_test){
    override fun initData() {

    }

    override fun initView() {

    }
}
