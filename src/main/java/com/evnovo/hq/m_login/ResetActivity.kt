/*
 * Runs the password reset screen. It binds the view model's loginInfo to the layout and recolors
 * the getCode text as the login_pass_layout_et field changes. Tapping getCode checks
 * loginInfo.phone, then asks codeModel for a "change_pwd" code. The reset button calls
 * mViewModel.reset(), whose result arrives through stringRespone in createObserver.
 */
package com.evnovo.hq.m_login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.databinding.ActivityResetBinding
import com.evnovo.hq.m_login.vm.LoginOrRegisterModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.ext.parseState

class ResetActivity :  BaseVmDbActivity<LoginOrRegisterModel, ActivityResetBinding>(R.layout.activity_reset) {



    /**
     * Obtained once per activity through ViewModelProvider on first access, which only comes from
     * a getCode tap with a phone that passes the check.
     */
    val codeModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    override fun initView() {
        findViewById<View>(R.id.login_back).setOnClickListener {
            onBackPressed()
        }
        // The click handlers below read phone from this same loginInfo object.
        mDatabind.loginInfo = mViewModel.loginInfo
         findViewById<EditText>(R.id.login_pass_layout_et)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Null or empty text leaves the color as last set. Exactly 11 characters gives
                    // text_397CFc; for example, 10 or 12 gives text_C3D4F8.
                    if (!s.isNullOrEmpty()) {
                        if (s.length == 11) {
                            findViewById<TextView>(R.id.getCode)
                                .setTextColor(getColor(R.color.text_397CFc))
                        } else {
                            findViewById<TextView>(R.id.getCode)
                                .setTextColor(getColor(R.color.text_C3D4F8))
                        }
                    }
                }
            })
        //获取验证码
        findViewById<TextView>(R.id.getCode).setOnClickListener {
            if (mViewModel.loginInfo.phone.isNotPhone()) {
                ToastUtils.show("请填写正确手机号")
            } else {
                // Greys the button before the request so it looks inactive while the code is sent.
                findViewById<TextView>(R.id.getCode).setTextColor(getColor(R.color.text_C3D4F8))
                codeModel.getCodeMsg(findViewById<TextView>(R.id.getCode),"change_pwd",mViewModel.loginInfo.phone)
            }
        }
        mDatabind.resetBtn.setOnClickListener {
            mViewModel.reset()
        }
    }

    override fun createObserver() {
        mViewModel.stringRespone.observe(this) {
            // The success value is ignored. Success shows a toast and closes the screen; failure
            // keeps it open and shows errorMsg.
            parseState(it, { new ->
                ToastUtils.show("重置成功")
                finish()
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }

    override fun initData() {

    }

}
