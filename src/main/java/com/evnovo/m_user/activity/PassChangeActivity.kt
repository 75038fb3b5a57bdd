/*
 * Lets the signed-in user change the login password. The cached user's phone goes into a
 * ChangePassBean that is bound to the layout. A submit tap sends that bean through
 * UserViewModel.changepass. submitResult then closes the page on true or toasts the error message.
 */
package com.evnovo.m_user.activity

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.bean.ChangePassBean
import com.evnovo.m_user.databinding.ActivityPassChangeBinding
import com.evnovo.m_user.vm.UserViewModel

/**
 * 登录密码
 */
class PassChangeActivity : BaseVmDbActivity<UserViewModel, ActivityPassChangeBinding>(R.layout.activity_pass_change){

    val changePassBean: ChangePassBean = ChangePassBean()
    val codeModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(
            UploadViewModel::class.java)
    }

    override fun initView() {
        setTitleName("登录密码")
        changePassBean.phone = ToolCache.getUser().phone
        // The layout and the submit call use the same bean instance, so the request carries
        // whatever that object holds at tap time.
        mDatabind.bean = changePassBean
        findViewById<TextView>(R.id.pass_change_submit).setOnClickListener {
            mViewModel.changepass(changePassBean)
        }
    }

    override fun createObserver() {
        mViewModel.submitResult.observe(this) {
            parseState(this@PassChangeActivity, it, {
                // A false success value leaves the page open and shows no message.
                if (it){
                    ToastUtils.show("修改成功")
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun initData() {
    }
}
