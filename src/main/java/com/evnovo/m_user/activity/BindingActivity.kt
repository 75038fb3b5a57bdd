/*
 * Lets the user enter a phone number to bind to, sends it through the view model when the confirm
 * text is tapped, and shows the result that createObserver receives as toasts.
 */
package com.evnovo.m_user.activity

import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel

/**
 * 描述　:绑定用户
 */
class BindingActivity : BaseVmActivity<UserViewModel>(R.layout.activity_binding) {


    override fun initView() {
        setTitleName("绑定用户")

        findViewById<TextView>(R.id.binding_tv_ok).setOnClickListener {
            // toText() may return null, so the == true test sends only non-null, non-empty input;
            // anything else shows the prompt toast instead.
            if (findViewById<EditText>(R.id.binding_ed).toText()?.isNotEmpty() == true) {
                mViewModel.postCodeBindSuperior(
                    findViewById<EditText>(R.id.binding_ed).toText()
                )
            } else {
                ToastUtils.show("请输入要绑定用户的手机号")
            }
        }
    }

    override fun createObserver() {

        mViewModel.toBindSuperior.observe(this) { resultState ->
            parseState(resultState, { isBinds ->
                if (isBinds) {
                    ToastUtils.show("绑定成功")
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun initData() {

    }
}
