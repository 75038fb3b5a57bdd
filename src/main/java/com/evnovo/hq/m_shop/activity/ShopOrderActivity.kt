/*
 * Shows shop orders in two swipeable tabs, one fragment per order status, with a title-bar action
 * that opens PickUpActivity. The fragments are built in initView and handed to a ViewPager2
 * adapter. TabLayoutMediator then labels each tab from the matching entry in tabs.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.fragment.ShopOrderFragment
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_basic.ext.dp2px
import kotlinx.android.synthetic.main.activity_shop_opder.*
import java.util.ArrayList

class ShopOrderActivity : BaseActivity(R.layout.activity_shop_opder) {

    val tabs = arrayOf(
        "待取货",
        "已完成"
    )

    var fragments = ArrayList<Fragment>()


    override fun initView() {
        setTitleName("店铺订单")
        // Reuses the title bar's right text view as a "取货" button with a search icon after the
        // text.
        titleRightTv.apply {
            text = "取货"
            compoundDrawablePadding = dp2px(5f)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                this@ShopOrderActivity.resources!!.getDrawable(R.mipmap.ic_shop_right_search), null
            )
            setOnClickListener {
                startActivity(Intent(this@ShopOrderActivity, PickUpActivity::class.java))
            }
        }
        // The arguments 20 and 50 are the orderStatus codes that the details screen labels 待取货 and
        // 已完成. These match the tab texts at the same positions.
        fragments.apply{
            add(ShopOrderFragment(20))
            add(ShopOrderFragment(50))

        }


            viewpager2.adapter =
                BaseTabAdapter(this, fragments)
            // Labels tabs by position, so tabs and fragments must stay in the same order and have
            // the same length.
            TabLayoutMediator(tablayout, viewpager2) { tab, position ->
                tab.text = tabs[position]
            }.attach()

    }


    override fun initData() {

    }
}
