/*
 * Store management screen whose view, data and observer hooks are all empty, so it only shows its
 * layout.
 */
package com.evnovo.hq.m_workbench.activity

import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class StoreManagementListActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_store_management_list) {
    override fun initView() {

    }

    override fun initData() {

    }
    override fun createObserver() {

    }
}
