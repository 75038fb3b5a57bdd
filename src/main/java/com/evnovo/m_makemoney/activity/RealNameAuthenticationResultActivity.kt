/*
 * Shows a confirmation whose texts depend on the nameType extra, then returns to the previous
 * screen after a timed wait or when either back control is tapped. nameType "3" picks the unbind
 * texts and "2" picks the bank-card texts. Anything else, including the "1" sent by the real-name
 * screen or a missing extra, gets the default submission texts. Both of the last two branches post
 * the "password" event on EventBus.
 */
package com.evnovo.m_makemoney.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class RealNameAuthenticationResultActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_real_name_authentication_result) {
    override fun initView() {
        val with = ImmersionBar.with(this)
        // Passing false asks for light status-bar icons, and init() applies the setting.
        with.statusBarDarkFont(false)
        with.init()
        findViewById<ImageView>(R.id.iv_new_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.rz_img_2).setOnClickListener {

        }
        findViewById<TextView>(R.id.rz_img_3).setOnClickListener {
            onBackPressed()
        }
        // Go back automatically after a six-second countdown
        lifecycleScope.launch {
            (1..6).forEach { _ ->
                delay(1000)
            }
            onBackPressed()
        }
    }

    override fun initData() {
        val nameType = intent.getStringExtra("nameType")
        if (nameType == "3"){
            findViewById<TextView>(R.id.rz_img_2).text = "解绑成功"
            findViewById<TextView>(R.id.iv_new_back_tr).text = "解绑银行卡"
        }else if (nameType == "2"){
            findViewById<TextView>(R.id.rz_img_2).text = "银行卡资料提交成功"
            findViewById<TextView>(R.id.iv_new_back_tr).text = "绑定银行卡"
            EventBus.getDefault().post("password")
        }else{
            findViewById<TextView>(R.id.rz_img_2).text = "资料提交成功"
            findViewById<TextView>(R.id.iv_new_back_tr).text = "实名认证结果"
            EventBus.getDefault().post("password")
        }
    }

    override fun createObserver() {

    }
}
