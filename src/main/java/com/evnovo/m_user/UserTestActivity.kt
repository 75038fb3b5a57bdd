package com.evnovo.m_user

import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.m_user.databinding.ActivityUserTestBinding

class UserTestActivity : BaseVmDbActivity<BaseViewModel, ActivityUserTestBinding>(R.layout.activity_user_test) {
    override fun createObserver() {
    }

    override fun initData() {

    }

    override fun initView() {
        // The created view model must be a TestViewModel, or this cast throws ClassCastException.
        mDatabind.viewmodel=mViewModel as TestViewModel
    }
}
