/*
 * Address-editing screen on the inventory view model; it sets its title with setTitleName and
 * attaches a click listener to the rectify_tv_bc view.
 */
package com.xh.m_inventory.activity

import android.widget.TextView
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class InventoryRectifyAddressActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_rectify_address) {
    override fun initView() {
        setTitleName("修改地址")

        findViewById<TextView>(R.id.rectify_tv_bc).setOnClickListener {
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
