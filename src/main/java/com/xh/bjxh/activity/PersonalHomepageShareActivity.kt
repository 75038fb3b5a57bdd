/*
 * Ties a screen to PersonalHomepageModel and the activity_personal_homepage_share layout; initView
 * only sets the title, and the observer and data hooks are empty.
 */
package com.xh.bjxh.activity

import com.xh.bjxh.R
import com.xh.bjxh.vm.PersonalHomepageModel
import com.evnovo.lib_basic.base.BaseVmActivity

/**
 * 海报分享
 */
class PersonalHomepageShareActivity : BaseVmActivity<PersonalHomepageModel>(R.layout.activity_personal_homepage_share) {

    override fun initView() {
       setTitleName("海报生成")

    }

    override fun createObserver() {
    }

    override fun initData() {

    }

}
