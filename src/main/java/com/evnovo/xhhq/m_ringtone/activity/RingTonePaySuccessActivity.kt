/*
 * Payment result screen whose only action opens the order list and then closes itself.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.content.Intent
import android.widget.TextView
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel

class RingTonePaySuccessActivity: BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_pay_success) {
    override fun initView() {
        setTitleName("支付状态")
        findViewById<TextView>(R.id.ring_tone_pay_success_ok).setOnClickListener {
            startActivity(Intent(this@RingTonePaySuccessActivity, RingToneOrderActivity::class.java))
            // Finishing after the start means Back from the order list does not return to this
            // screen.
            finish()
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
    }
}
