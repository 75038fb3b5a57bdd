package com.evnovo.xhhq.act

import com.evnovo.lib_basic.base.BaseActivity

/**
 * Activity with layout id 0 and empty view and data hooks.
 */
class TestActivity:BaseActivity(0) {
    override fun initView() {

    }

    override fun initData() {
    }

}
