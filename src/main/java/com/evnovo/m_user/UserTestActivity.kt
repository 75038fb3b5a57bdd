/*
 * Test screen that binds its TestViewModel into the data-binding layout once the view is set up.
 */
package com.evnovo.m_user

import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.m_user.databinding.ActivityUserTestBinding

class UserTestActivity : BaseVmDbActivity<TestViewModel, ActivityUserTestBinding>(R.layout.activity_user_test) {
    override fun createObserver() {
    }

    override fun initData() {

    }

    override fun initView() {
        // The cast narrows the base-class view model to the binding variable's declared type.
        mDatabind.viewmodel=mViewModel as TestViewModel
    }
}
