/*
 * Hosts three swipeable tabs whose pages are separate OrderChildHireFragment instances created
 * without arguments. Tab titles are assigned by position from the tabs array.
 */
package com.evnovo.hq.quad.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.quad.R
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseFragment

class OrderHireFragment : BaseFragment(R.layout.fragment_quad_order) {

    /**
     * The order of these titles must line up with the order in which fragments are added below,
     * since the mediator labels each tab by its index.
     */
    private val tabs = arrayOf("全部订单", "已租用", "已完成")
    var fragments = ArrayList<Fragment>()
    override fun initView() {
        fragments.add(OrderChildHireFragment())
        fragments.add(OrderChildHireFragment())
        fragments.add(OrderChildHireFragment())
        requireView().findViewById<ViewPager2>(R.id.quad_viewpager2).adapter =
            activity?.let { BaseTabAdapter(it, fragments) }
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.quad_tabs),
            requireView().findViewById<ViewPager2>(R.id.quad_viewpager2)
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    override fun initData() {}

}
