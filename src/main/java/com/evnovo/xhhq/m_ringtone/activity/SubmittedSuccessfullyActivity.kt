/*
 * Confirmation shown after a submission. Its button navigates through ARouter to the
 * "/app/MainActivity" path, posts the plain string "typeMain" on the default EventBus for any
 * subscriber, then finishes this screen.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel
import org.greenrobot.eventbus.EventBus

class SubmittedSuccessfullyActivity:BaseVmActivity<RingToneViewModel>(R.layout.activity_submitted_successfully) {
    override fun initView() {
        setTitleName("提交成功")
        findViewById<TextView>(R.id.submitted_successfully_ok).setOnClickListener {
            ARouter.getInstance()
                .build("/app/MainActivity")
                .navigation();
            // Subscribers receive the event as a String; it is posted after navigation has been
            // requested and before this screen finishes.
            EventBus.getDefault().post("typeMain")
            finish()

        }
    }

    override fun initData() {

    }

    override fun createObserver() {
    }
}
