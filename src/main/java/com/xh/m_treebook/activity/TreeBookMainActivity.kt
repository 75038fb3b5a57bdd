/*
 * Shows the tree-book home screen and routes one button by the isUserBook flag: 0 opens
 * ActivityRegisterActivity, any other value opens CarbonCreditsActivity. The flag starts at 0. It
 * is requested from the view model in initData and on each resume while it is still 0. It is set
 * from the bean that parseState passes to its first callback.
 */
package com.xh.m_treebook.activity

import android.content.Intent
import android.widget.TextView
import com.xh.m_treebook.R
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState

class TreeBookMainActivity : BaseVmActivity<TreeBookViewModel>(R.layout.activity_tree_book_main) {
    /**
     * Stays 0 until a reply arrives, so a tap before then always opens registration.
     */
    var isUserBook = 0
    override fun initView() {
        setTitleName("书树行动")
        findViewById<TextView>(R.id.ss_home_img_3).setOnClickListener {
            startActivity(Intent(this@TreeBookMainActivity, IntroduceSSActivity::class.java))
        }
        findViewById<TextView>(R.id.ss_home_tv_7).setOnClickListener {
            if (isUserBook == 0) {
                startActivity(Intent(this@TreeBookMainActivity, ActivityRegisterActivity::class.java))
            } else {
                startActivity(Intent(this@TreeBookMainActivity, CarbonCreditsActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the flag is non-zero, later resumes stop querying it.
        if (isUserBook == 0)
            mViewModel.isBookUsers()
    }

    override fun initData() {
        mViewModel.isBookUsers()
    }

    override fun createObserver() {
        mViewModel.toBookUsers.observe(this) {
            parseState(it, { bean ->
                isUserBook = bean.isUserBook
            }, {})
        }
    }
}
