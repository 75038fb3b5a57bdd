/*
 * Hosts a tab bar that swaps fragments from DataGeneratorMoney into the make_money_frames
 * container. Selecting a tab passes its position to onTabItemSelected, which replaces the shown
 * fragment. The first fragment is shown at start by a direct call rather than a tab event.
 */
package com.evnovo.m_makemoney.activity

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.DataGeneratorMoney
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_make_money.*

class MakeMoneyActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_make_money) {
    private lateinit var framensts: Array<Fragment>

    override fun initView() {
        setTitleName("我要赚钱")
        framensts = DataGeneratorMoney.getFragments()

        make_money_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position indexes framensts, so the tab order must match the array order.
                onTabItemSelected(tab!!.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // 默认选中第一个
        onTabItemSelected(0)
    }

    private fun onTabItemSelected(position: Int) {
        var fragment: Fragment? = null
        // Positions outside 0 to 2 leave fragment null, so no transaction runs.
        when (position) {
            0 -> fragment = framensts[0]
            1 -> fragment = framensts[1]
            2 -> fragment = framensts[2]
        }


        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.make_money_frames, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }
}
