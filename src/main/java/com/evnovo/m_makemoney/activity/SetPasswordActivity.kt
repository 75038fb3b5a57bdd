/*
 * Lets the user set a payment password through a data-bound form and reports success over
 * EventBus. The form is bound to mViewModel.toPassword, and initData puts the cached user's phone
 * into that same object. The submit button calls postPayPassword without arguments.
 */
package com.evnovo.m_makemoney.activity

import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.databinding.ActivitySetPasswordBinding
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import org.greenrobot.eventbus.EventBus

class SetPasswordActivity : BaseVmDbActivity<MakeMoneyModel, ActivitySetPasswordBinding>(R.layout.activity_set_password) {
    override fun initView() {
        setTitleName("设置密码")
        mDatabind.forgetPassword = mViewModel.toPassword
        findViewById<TextView>(R.id.set_password_tj).setOnClickListener {
            mViewModel.postPayPassword()
        }
    }

    override fun initData() {
        mViewModel.toPassword.phone = ToolCache.user.phone
    }

    override fun createObserver() {
        mViewModel.toPayPassword.observe(this){
            parseState(it,{
                if (it){
                    // This is the same "password" event the result screen posts, and it is sent
                    // only when the response is true, before this screen closes.
                    EventBus.getDefault().post("password")
                    ToastUtils.show("设置成功")
                    finish()
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
