/*
 * Launcher screen whose three buttons each open one screen: coupons, the coupon shop and pull-new.
 * It keeps no state, and initData does nothing.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.widget.Button
import com.evnovo.hq.m_action.R
import com.evnovo.lib_basic.base.BaseActivity

class ActionActivity : BaseActivity(R.layout.activity_test) {
    override fun initView() {
        findViewById<Button>(R.id.test1).setOnClickListener {
            startActivity(Intent(this@ActionActivity, CouponActivity::class.java))
        }
        findViewById<Button>(R.id.test2).setOnClickListener {
            startActivity(Intent(this@ActionActivity, CouponShopActivity::class.java))
        }
        findViewById<Button>(R.id.test3).setOnClickListener {
            startActivity(Intent(this@ActionActivity, PullNewActivity::class.java))
        }
    }

    /**
     * Nothing to load here; BaseActivity declares this hook, so it stays empty.
     */
    override fun initData() {
    }
}
