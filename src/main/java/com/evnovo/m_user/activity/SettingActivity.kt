/*
 * Shows four rows, each starting its screen with an explicit Intent and no extras. This activity
 * is not finished, so Back from any of them returns here.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import android.widget.TextView
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.m_user.R

/**
 * 设置: the Mine tab's settings icon opens it; each row opens one of the settings screens.
 */
class SettingActivity : BaseActivity(R.layout.activity_setting) {
    override fun initView() {
        setTitleName("设置")
        findViewById<TextView>(R.id.setting_account).setOnClickListener {
            startActivity(Intent(this, AccountActivity::class.java))
        }
        findViewById<TextView>(R.id.setting_msg_noti).setOnClickListener {
            startActivity(Intent(this, MsgNotiActivity::class.java))
        }
        findViewById<TextView>(R.id.setting_binding).setOnClickListener {
            startActivity(Intent(this, BindingActivity::class.java))
        }
        findViewById<TextView>(R.id.setting_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    /**
     * Nothing to load, since the rows need no data.
     */
    override fun initData() {
    }
}
