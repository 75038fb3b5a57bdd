/*
 * Start page that launches the background StartService and, after a one-second delay on the main
 * thread, opens MainActivity and finishes itself. The delay runs in lifecycleScope, so it is
 * cancelled if the activity is destroyed first.
 */
package com.evnovo.xhhq.act

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.xhhq.R
import com.evnovo.xhhq.StartService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartPageActiviy :
    BaseActivity(
        R.layout.activity_start_page
    ) {
    override fun initView() {
        ImmersionBar.with(this)
            .run {
                flymeOSStatusBarFontColor(R.color.white)
                init()
            }

        lifecycleScope.launch(Dispatchers.Main) {
            // The loop runs once, so the total wait is exactly 1000 ms, and the decremented time
            // value is not read.
            var time = 1

            repeat(1) {
                time--
                delay(1000)
            }

            startActivity(Intent(this@StartPageActiviy, MainActivity::class.java))
            finish()
        }

    }

    override fun initData() {
        startService(Intent(this,StartService::class.java))

    }
}
