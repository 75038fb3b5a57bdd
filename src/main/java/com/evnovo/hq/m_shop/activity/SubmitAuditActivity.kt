/*
 * Confirmation screen whose only button posts a string event on the default EventBus, chosen from
 * the "type" intent extra, and then closes itself.
 */
package com.evnovo.hq.m_shop.activity

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import org.greenrobot.eventbus.EventBus

class SubmitAuditActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_submit_audit) {
    override fun initView() {
        setTitleName("提交完成")
        findViewById<TextView>(R.id.submit_audit_ok).setOnClickListener {
            // 852 and 853 post "type852" and "type853"; any other value, including the default 0
            // when the extra is missing, first navigates to the /app/MainActivity route through
            // ARouter and then posts "typeMain".
            when (intent.getIntExtra("type",0)) {
                852 -> {
                    EventBus.getDefault().post("type852")
                    finish()
                }
                853 -> {
                    EventBus.getDefault().post("type853")
                    finish()
                }
                else-> {
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                    EventBus.getDefault().post("typeMain")
                    finish()
                }
            }
        }

    }

    override fun initData() {

    }

    override fun createObserver() {

    }
}
