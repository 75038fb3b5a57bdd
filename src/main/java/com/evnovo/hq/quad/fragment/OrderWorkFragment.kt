/*
 * Builds the same tabbed pager as the monitor screen, but each page is a work order list created
 * with its own index.
 */
package com.evnovo.hq.quad.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.quad.R
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseFragment

class OrderWorkFragment : BaseFragment(R.layout.fragment_quad_order) {

    val tabs = arrayOf("全部订单", "待施工", "已完成")
    var fragments = arrayListOf<Fragment>()
    override fun initView() {

        // Indices 1 to 3 go to the pages in tab order, so the first tab's fragment gets 1 and the
        // last gets 3.
        for (index in 1..3) {
            fragments.add(OrderChildWorkFragment.newInstance(index))
        }
        view!!.findViewById<ViewPager2>(R.id.quad_viewpager2).apply {
            adapter = activity?.let { BaseTabAdapter(it, fragments) }
        }
        TabLayoutMediator(view!!.findViewById(R.id.quad_tabs), view!!.findViewById(R.id.quad_viewpager2)) { tab, i ->
            tab.text = tabs[i]
        }.attach()
    }

    override fun initData() {

    }

}
