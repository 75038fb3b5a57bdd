/*
 * Shows a completion screen whose only action, the ia_ok button, closes it, and it loads no data
 * and observes nothing.
 */
package com.xh.m_inventory.activity

import android.widget.TextView
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class InventoryAuditActivity  : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_audit) {
    override fun initView() {
        setNewTitleName("提交完成")

        findViewById<TextView>(R.id.ia_ok).setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }
}
