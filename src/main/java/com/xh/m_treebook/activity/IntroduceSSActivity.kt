/*
 * Shows the introduction screen: it sets the title over activity_introduce and loads no data and
 * observes nothing.
 */
package com.xh.m_treebook.activity

import com.xh.m_treebook.R
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class IntroduceSSActivity: BaseVmActivity<TreeBookViewModel>(R.layout.activity_introduce) {

    override fun initView() {
        setTitleName("介绍")
    }

    override fun initData() {
    }

    override fun createObserver() {

    }
}
