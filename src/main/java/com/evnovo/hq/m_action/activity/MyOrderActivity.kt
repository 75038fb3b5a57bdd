/*
 * Shows the order list as a tab strip whose tabs match the fragments from DataOrderGenerator one
 * to one, and swaps the fragment for the selected tab into one container. initView fills the
 * fragment array first, then registers the selection listener, then adds the tabs, so any
 * selection event can already read the array.
 */
package com.evnovo.hq.m_action.activity

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.DataOrderGenerator
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import kotlinx.android.synthetic.main.activity_my_order.*

/**
 * 订单
 */
class MyOrderActivity:BaseVmActivity<CouponViewModel>(R.layout.activity_my_order) {
    private  lateinit var framensts: Array<Fragment>
    override fun initView() {
        setTitleName("我的订单")
        // Must be assigned before any tab is added, because onTabItemSelected indexes into this
        // array.
        framensts = DataOrderGenerator.getFragments()
        my_order_tabs.run {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    onTabItemSelected(tab!!.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }

        // One tab per fragment, built by the same index, so a tab's position equals its fragment's
        // index.
        for (index in framensts.indices) {
            my_order_tabs.addTab(my_order_tabs.newTab().setCustomView(DataOrderGenerator.getTabView(this, index)));
        }
        // Throws if getFragments returned an empty array, since no tab 0 exists.
        my_order_tabs.getTabAt(0)!!.select()
    }

    // Maps positions 0 to 5 onto the same array index, for example position 2 puts framensts[2]
    // into my_order_layout; any other position leaves fragment null and nothing changes.
    private fun onTabItemSelected(position: Int) {
        var fragment: Fragment? = null;
        when (position) {
            0 ->fragment= framensts[0];
            1 ->fragment= framensts[1];
            2 ->fragment= framensts[2];
            3 ->fragment= framensts[3];
            4 ->fragment= framensts[4];
            5 ->fragment= framensts[5];
        }
        if (fragment != null) {
            // replace drops the fragment currently in the container, and commitAllowingStateLoss
            // still commits after the state is saved, at the risk of losing this change on
            // restore.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.my_order_layout, fragment)
                .commitAllowingStateLoss();
        }
    }


    override fun createObserver() {

    }

    override fun initData() {

    }
}
