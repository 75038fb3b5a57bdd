/*
 * Fills the phone field from the cached user, sends a code request when asked, and on submit
 * copies phone, code and password into the view model's request before posting it. The observer
 * set in createObserver handles the reply. Success marks the cached login-password status as set
 * and closes the screen; a failure shows its error message.
 */
package com.evnovo.m_user.activity

import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel

/**
 * 设置登录密码: AccountActivity opens it instead of PassChangeActivity while the account has no
 * login password (ToolCache.loginPwdStatus false). The password is set with the phone's SMS code
 * through UserViewModel's toSetNewPassword / postRetrievePassword. Written for this app: the
 * sources call it but lack it.
 */
class SetNewPasswordActivity : BaseVmActivity<UserViewModel>(R.layout.activity_set_new_password) {
    override fun initView() {
        setTitleName("设置登录密码")
        val phone = findViewById<EditText>(R.id.set_new_password_phone)
        phone.setText(ToolCache.getUser().phone)
        findViewById<TextView>(R.id.set_new_password_get_code).setOnClickListener {
            // The phone is read at tap time, so an edited number is used, not the prefilled one.
            mViewModel.getCodeMsg(it as TextView, "change_pwd", phone.toText(), 0)
        }
        findViewById<TextView>(R.id.set_new_password_submit).setOnClickListener {
            mViewModel.toSetNewPassword.phone = phone.toText()
            mViewModel.toSetNewPassword.phoneCode = findViewById<EditText>(R.id.set_new_password_code).toText()
            mViewModel.toSetNewPassword.password = findViewById<EditText>(R.id.set_new_password_et).toText()
            // The three values are copied as typed, empty ones included, before the post.
            mViewModel.postRetrievePassword()
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.toRetrievePassword.observe(this) {
            parseState(it, {
                // A false result changes nothing and shows no message, so the screen stays open.
                if (it) {
                    ToolCache.setLoginPwdStatus(true)
                    ToastUtils.show("设置成功")
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
