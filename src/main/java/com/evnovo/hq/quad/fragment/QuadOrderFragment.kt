/*
 * Hosts a tab strip over a ViewPager2 of three order sub-lists, and the "type" argument picks
 * which child fragment class fills the pages. newInstance writes that argument. initView reads it,
 * fills fragments, then lets TabLayoutMediator label each page from the matching row of tabs.
 * initData does nothing.
 */
package com.evnovo.hq.quad.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.quad.R
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseFragment

open class QuadOrderFragment() : BaseFragment(R.layout.fragment_quad_order) {
    /**
     * Values 0 to 3 pick both the child class and the row of tab titles; the value is also 0 when
     * no argument is set.
     */
    var type: Int = 0
    /**
     * One row per type, indexed [type][position]; each row has three titles to match the three
     * pages built in initView.
     */
    private val tabs =
        arrayOf(
            arrayOf("全部订单", "待监测", "已完成"),
            arrayOf("全部订单", "待施工", "已完成"),
            arrayOf("全部订单", "未付款", "已付款"),
            arrayOf("全部订单", "未租用", "已租用")
        )
    var fragments = ArrayList<Fragment>()
    override fun initView() {
        arguments?.let {
            type = it.getInt("type")
        }
        // Each branch adds pages for sub-indices 1 to 3, so page 0 gets newInstance(1). A type
        // outside 0 to 3 adds nothing and leaves the pager empty.
        when (type) {
            0 -> {
                for (i in 1..3) {
                    fragments.add(OrderChildMonitorFragment.newInstance(i))
                }
            }
            1 -> {
                for (i in 1..3) {
                    fragments.add(OrderChildWorkFragment.newInstance(i))
                }
            }
            2 -> {
                for (i in 1..3) {
                    fragments.add(OrderChildHireFragment.newInstance(i))
                }
            }
            3 -> {
                for (i in 1..3) {
                    fragments.add(OrderChildMediaFragment.newInstance(i))
                }
            }
        }
        // adapter is null if the fragment has no activity at this point.
        val adapter = activity?.let { BaseTabAdapter(it, fragments) }

        val quad_viewpager2 = requireView().findViewById<ViewPager2>(R.id.quad_viewpager2)
        quad_viewpager2.adapter = adapter

        val tableLayout: TabLayout = requireView().findViewById(R.id.quad_tabs)
        // The title lambda runs once per page position; for example, type 1 and position 1 take
        // tabs[1][1].
        TabLayoutMediator(tableLayout, quad_viewpager2) { tab, position ->
            tab.setText(tabs[type][position])
        }.attach()
    }

    override fun initData() {
    }

    companion object {
        /**
         * Puts tp in the bundle under "type", the key that initView reads back.
         */
        fun newInstance(
            tp: Int
        ): QuadOrderFragment {
            var fragment =
                QuadOrderFragment()
            fragment.arguments =
                bundleOf("type" to tp)
            return fragment
        }
    }
}
