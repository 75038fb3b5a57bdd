/*
 * Screen for resetting a password: it binds the view model's password data to the layout, restyles
 * the verification-code button as the phone field changes, requests a code on tap and submits
 * through postRetrievePassword. The result comes back through toRetrievePassword, observed in
 * createObserver, which shows a toast and closes the screen on success or shows the error message
 * on failure.
 */
package com.evnovo.m_makemoney.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.databinding.ActivityForgetPasswordBinding
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPasswordActivity :
    BaseVmDbActivity<MakeMoneyModel, ActivityForgetPasswordBinding>(R.layout.activity_forget_password) {
    override fun initView() {
        setTitleName("找回密码")
        // The code request below reads the phone number from this same toPassword object.
        mDatabind.passwordData = mViewModel.toPassword
        forget_password_tj.setOnClickListener { mViewModel.postRetrievePassword() }
        //监听手机号
        forget_password_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Exactly 11 characters highlights the code button, and any other non-empty length
                // restores the grey style. Clearing the field returns early, so the last style
                // stays as it was.
                if (s.isNullOrEmpty()) return else if (s.length == 11) {
                    forget_password_code.setBackgroundResource(R.drawable.bg_grad_sl_y)
                    forget_password_code.setTextColor(Color.WHITE)
                } else {
                    forget_password_code.setBackgroundResource(R.drawable.login_bg_code)
                    forget_password_code.setTextColor(
                        this@ForgetPasswordActivity.resources.getColor(
                            R.color.text_999
                        )
                    )
                }
            }
        })
        forget_password_code.setOnClickListener {
            // The button is greyed before the request, and getCodeMsg receives the highlighted
            // drawable as a separate argument.
            forget_password_code.setBackgroundResource(R.drawable.login_bg_code)
            forget_password_code.setTextColor(this@ForgetPasswordActivity.resources.getColor(R.color.text_999))
            mViewModel.getCodeMsg(

                forget_password_code,
                "change_pay_pwd",mViewModel.toPassword.phone,R.drawable.bg_grad_sl_y
            )
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.toRetrievePassword.observe(this){
          parseState(it,{
              // Only a true result shows a toast and finishes the screen; false leaves the screen
              // open with no message.
              if (it){
                  ToastUtils.show("设置成功")
                  finish()
              }

          },{
              ToastUtils.show(it.errorMsg)
          })
        }
    }
}
