/*
 * Shows three order list pages under tabs: initView fills fragments, hands them to the ViewPager2
 * adapter, then links the tab strip so page i is titled tabs[i].
 */
package com.evnovo.hq.quad.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.quad.R
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseFragment

class OrderMonitorFragment : BaseFragment(R.layout.fragment_quad_order) {

    val tabs = arrayOf("全部订单", "待监测", "已完成")
    var fragments = arrayListOf<Fragment>()
    override fun initView() {

        fragments.add(OrderChildMonitorFragment())
        fragments.add(OrderChildMonitorFragment())
        fragments.add(OrderChildMonitorFragment())

        view!!.findViewById<ViewPager2>(R.id.quad_viewpager2).apply {
            adapter = activity?.let { BaseTabAdapter(it, fragments) }
        }
        // attach needs the adapter already set, and tabs must hold at least as many titles as
        // fragments has pages.
        TabLayoutMediator(view!!.findViewById(R.id.quad_tabs), view!!.findViewById(R.id.quad_viewpager2)) { tab, i ->
            tab.text = tabs[i]
        }.attach()
    }

    override fun initData() {

    }

}
