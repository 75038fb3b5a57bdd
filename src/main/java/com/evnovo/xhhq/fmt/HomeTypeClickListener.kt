/*
 * Handles taps on the home category grid by position, opening an ARouter path for each of the five
 * entries. It is passed to typeAdapter.d0 in HomeFragment, so positions follow that fragment's
 * item list order.
 */
package com.evnovo.xhhq.fmt

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.lib_basic.BaseApp
import f.e.a.c.a.f.d
import f.i.a.k_2

object HomeTypeClickListener : d {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions outside 0 to 4 match no branch and do nothing.
        when (position) {
            0 -> {
                // Entry 0 needs the location cached by HomeFragment's location callback; without
                // it, only a message is given and no navigation happens.
                if (BaseApp.instance.location == null) {
                    k_2.m("获取位置失败")
                    return
                }
                ARouter.getInstance().build("/quad/QuAdActivity").navigation()
            }
            1 -> {
                ARouter.getInstance().build("/stock/StockActivity").navigation()
            }
            2 -> {

                ARouter.getInstance().build("/action/PullNewActivity").navigation()
            }
            3 -> {
                ARouter.getInstance().build("/action/CouponActivity").navigation()
            }
            4 -> {

                ARouter.getInstance().build("/action/WelfareActivity").navigation()
            }
        }
    }
}
