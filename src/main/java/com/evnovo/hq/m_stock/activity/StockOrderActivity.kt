/*
 * Shows the user's orders as five tabs in a ViewPager2. Each tab is an OrderFragment built with
 * the status from statusArr at the same index as its title in tabs. The launching intent's type
 * selects the tab that opens first.
 */
package com.evnovo.hq.m_stock.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.fragment.OrderFragment
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseActivity
import kotlinx.android.synthetic.main.activity_order.*

class StockOrderActivity : BaseActivity(R.layout.activity_order) {
    @JvmField
    var userId = ""

    @JvmField
    var type: Int = 0

    val tabs = arrayOf("全部订单", "待付款", "待取货", "已完成", "已取消")
    var fragments = arrayListOf<Fragment>()
    override fun initView() {
        setTitleName("我的订单")
        type = intent.getIntExtra("type", 0)
        // Injection reads the same type extra again, so type keeps the intent value. It also fills
        // userId.
        ARouter.getInstance().inject(this)
        // Index i pairs tab i with status statusArr[i]; the first tab passes null, and index 2,
        // for example, passes 20.
        val statusArr = arrayOf(null, 10, 20, 50, 0)
        for (i in 0 until 5) {
            fragments.add(OrderFragment(statusArr[i]))
        }
        order_viewpager2.adapter = BaseTabAdapter(this, fragments)
        TabLayoutMediator(order_tabs, order_viewpager2) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        order_viewpager2.currentItem = type
    }

    override fun initData() {

    }
}
