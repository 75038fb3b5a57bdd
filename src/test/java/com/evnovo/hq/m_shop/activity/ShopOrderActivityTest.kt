/*
 * Robolectric tests for the store's order screens: the tabbed `ShopOrderActivity`, the
 * `PickUpActivity` lookup by pickup code and `ShopOrderDetailsActivity`. The `goods` and `order`
 * fixtures build server answers; `order` varies only the status. The tests check the
 * awaiting-pickup tab's list and query, a tab rebuilt after `recreate` and its failed refresh, and
 * the path from pickup code to a confirmed pickup. In these tests status 20 shows as awaiting
 * pickup and 40 as picked up.
 */
package com.evnovo.hq.m_shop.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.fail
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_shop.fragment.ShopOrderFragment
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopOrderActivityTest {
    private val server = TestServer.fresh()

    /**
     * A single goods line, 2 units at 18.0, matching the order's `actualAmount` of 36.0.
     */
    private val goods = """[{"addTime":"","goodsInventory":0,"goodsMainId":1,"goodsMainUrl":"","goodsName":"牛肉面",
        "goodsStatus":1,"saleNums":0,"storeGoodsId":501,"vipPrice":18.0,"amount":2}]"""

    private fun order(status: Int) = """{"actualAmount":36.0,"addTime":"2023-05-02 12:00","couponAmount":0,
        "couponUseStatus":0,"latitude":"","longitude":"","mobile":"13900000000","orderGoodList":$goods,
        "orderId":77,"orderNo":"NO-77","orderStatus":$status,"payTime":"","payWay":2,"pickupCode":"PK-1",
        "pickupTime":"","trueName":"小李"}"""

    @Test
    fun listsTheOrdersAwaitingPickup() {
        ToolCache.setUser(UserInfo("tok-r", "13800000000"))
        server.answer("/huoqu_v2.0.3/store_manage/getStoreOrderList", ok(
            """[{"actualAmount":36.0,"addTime":"2023-05-02 12:00","orderDate":"","orderGoodList":$goods,
            "orderId":77,"orderNo":"NO-77","orderStatus":20}]"""))
        val screen = Robolectric.buildActivity(ShopOrderActivity::class.java).setup().get()
        waitFor { screen.supportFragmentManager.fragments.any { it is ShopOrderFragment && it.isResumed } }
        // Among the resumed tabs, the one with type 20 is the list checked here, and its request
        // must carry `orderStatus` 20.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<ShopOrderFragment>().first { it.type == 20 }
        val list = page.mDatabind.recyclerview
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("订单编号：NO-77", row.findViewById<TextView>(R.id.item_shop_order_number).text.toString())
        assertEquals("待取货", row.findViewById<TextView>(R.id.item_shop_order_status).text.toString())
        assertEquals("20", server.lastRequest("/huoqu_v2.0.3/store_manage/getStoreOrderList").query["orderStatus"])
    }

    @Test
    fun aTabThatTheSystemRecreatesListsTheSameOrders_andAFailedRefreshEndsItsSpinner() {
        ToolCache.setUser(UserInfo("tok-r", "13800000000"))
        server.answer("/huoqu_v2.0.3/store_manage/getStoreOrderList", ok("[]"))
        val screen = Robolectric.buildActivity(ShopOrderActivity::class.java).setup()
        // `recreate` rebuilds the activity and lets the fragment manager restore its tabs, so the
        // restored first tab must still know its type.
        screen.recreate()
        // Held as a lambda because `recreate` replaces the activity; every call looks up the
        // current one instead of a stale reference.
        val page = { screen.get().supportFragmentManager.fragments.filterIsInstance<ShopOrderFragment>().firstOrNull { it.isResumed } }
        waitFor { page() != null }
        assertEquals(20, page()!!.type)

        // Switching the answer to a failure makes the next refresh fail; its message must reach a
        // toast and the spinner must return to `RefreshState.None`.
        server.answer("/huoqu_v2.0.3/store_manage/getStoreOrderList", fail("网络繁忙"))
        val refresh = page()!!.smartRefreshLayout
        refresh.autoRefresh()
        waitFor { ShadowToast.getTextOfLatestToast() == "网络繁忙" }
        waitFor { refresh.state == RefreshState.None }
    }

    @Test
    fun findsAnOrderByItsPickupCodeAndConfirmsThePickup() {
        ToolCache.setUser(UserInfo("tok-p", "13800000000"))
        server.answer("/huoqu_v2.0.3/store_manage/getStoreOrderList", ok("[]"))
        val orders = Robolectric.buildActivity(ShopOrderActivity::class.java).setup().get()
        orders.findViewById<TextView>(R.id.tv_titleRight).performClick()
        val pickup = Robolectric.buildActivity(PickUpActivity::class.java, shadowOf(orders).nextStartedActivity)
            .setup().get()

        server.answer("/huoqu_v2.0.3/store_manage/getStoreOrderDetail", ok(order(20)))
        pickup.findViewById<EditText>(R.id.pickup_edittext).setText("PK-1")
        pickup.findViewById<TextView>(R.id.pickup_submit).performClick()
        // The order found by code is shown inline in the pickup screen, in the same row layout as
        // the order list.
        waitFor { pickup.findViewById<TextView>(R.id.item_shop_order_number).text.toString() == "订单编号：NO-77" }
        assertEquals("PK-1", server.lastRequest("/huoqu_v2.0.3/store_manage/getStoreOrderDetail").query["pickupCode"])

        pickup.findViewById<View>(R.id.pickup_layout).performClick()
        val details = Robolectric.buildActivity(ShopOrderDetailsActivity::class.java, shadowOf(pickup).nextStartedActivity)
            .setup().get()
        waitFor { details.findViewById<TextView>(R.id.shop_order_details_info).text.contains("取  货  码：PK-1") }
        // The details screen reloads the order by its id 77, not by the pickup code used to find
        // it.
        assertEquals("77", server.lastRequest("/huoqu_v2.0.3/store_manage/getStoreOrderDetail").query["orderId"])

        server.answer("/huoqu_v2.0.3/store_manage/confirmPickup", ok("true"))
        // The detail answer is switched to status 40 before confirming, so the reload after a
        // confirmed pickup shows the new state.
        server.answer("/huoqu_v2.0.3/store_manage/getStoreOrderDetail", ok(order(40)))
        details.findViewById<TextView>(R.id.shop_order_details_submit).performClick()
        waitFor { details.findViewById<TextView>(R.id.shop_order_details_info).text.contains("已取货") }
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast())
        assertEquals("PK-1", server.lastRequest("/huoqu_v2.0.3/store_manage/confirmPickup").form["pickupCode"])
    }
}
