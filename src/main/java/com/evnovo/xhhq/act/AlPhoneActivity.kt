/*
 * Starts one-tap login on a button tap and turns its token into a quick-login request; the view
 * model's toAlLogin result, observed in createObserver, finishes the screen on success. A failed
 * check, or the other button, routes to the password login and closes this screen.
 */
package com.evnovo.xhhq.act

import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.vm.LoginOrRegisterModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.R
import org.greenrobot.eventbus.EventBus
import stubs.auth.OneTapLogin

/**
 * The login entry (/yj/AlPhoneActivity): one-tap login with this phone's own number. The sign-in
 * service checks the number and gives a token for quickLogin; when it can't, or the user wants
 * another number, the phone/password login takes over.
 */
class AlPhoneActivity : BaseVmActivity<LoginOrRegisterModel>(R.layout.activity_al_phone) {

    override fun initView() {
        setTitleName("登录")
        findViewById<TextView>(R.id.al_phone_login).setOnClickListener {
            OneTapLogin.check(object : OneTapLogin.Callback {
                override fun onToken(token: String) {
                    // The token goes with the area id from ToolCache; the reply comes back only
                    // through toAlLogin, not here.
                    mViewModel.getQuickLogin(token, ToolCache.getAreaId())
                }

                override fun onFailure(message: String) {
                    ToastUtils.show(message)
                    toLogin()
                }
            })
        }
        findViewById<TextView>(R.id.al_phone_other).setOnClickListener { toLogin() }
    }

    private fun toLogin() {
        ARouter.getInstance().build("/login/LoginActivity").navigation()
        // Finishing here keeps back navigation from the login screen from landing on this one
        // again.
        finish()
    }

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.toAlLogin.observe(this, Observer {
            parseState(it, {
                mViewModel.loginSuccessToActivity(it)
                mAppModel.isLoginSuccess.postValue(true)
                // Only a new registration (newRegister == 1) posts the string event on the default
                // EventBus; existing users skip it.
                if (it.newRegister == 1) {
                    EventBus.getDefault().post("newLeek")
                }
                finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }
}
