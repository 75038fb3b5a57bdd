/*
 * Robolectric tests for the store-side coupon screens, each opened through its "/action/" route
 * and backed by the canned `TestServer`. The `open` helper routes, then builds the started
 * activity from the recorded intent. The `row` helper lays out a list so its holders exist. The
 * tests cover the month-grouped coupon list and its on-sale switch, the publish form keeping a
 * limit typed before its box is ticked, looking up and exchanging a redeem code, and the coupon
 * orders tab of `MyOrderActivity` down to one settlement's details. Every test runs as the "tok-s"
 * user set in `@Before`.
 */
package com.evnovo.hq.m_action

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_action.activity.AddNewActionActivity
import com.evnovo.hq.m_action.activity.CouponExchangeActivity
import com.evnovo.hq.m_action.activity.CouponShopActivity
import com.evnovo.hq.m_action.activity.ExchangeSuccessActivity
import com.evnovo.hq.m_action.activity.MyOrderActivity
import com.evnovo.hq.m_action.activity.NewStoreGatCouponDetailsActivity
import com.evnovo.hq.m_action.fmv.NewStoreGatCouponFragment
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store tab's coupon screens, opened by the /action/ routes the store tab (ShopFragment2) uses. */
@RunWith(RobolectricTestRunner::class)
class ShopCouponScreensTest {
    /**
     * A fresh server per test instance, with the router set up right after it and before any route
     * is opened.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun user() = ToolCache.setUser(UserInfo("tok-s", "13800000000"))

    /**
     * Unlike the store-page test's helper, this one does not wait for data, so each test waits on
     * its own condition afterwards.
     */
    private fun <T : android.app.Activity> open(path: String, cls: Class<T>): T {
        ARouter.getInstance().build(path).navigation()
        return Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.row(position: Int): View {
        // The list is measured and laid out in a 1000×3000 box so the holder at `position` exists;
        // a row outside that area would make the `!!` throw.
        measure(0, 0); layout(0, 0, 1000, 3000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun storeCouponsAreListedByMonth_andTheSwitchTakesOneOffSale() {
        val page = open("/action/CouponShopActivity", CouponShopActivity::class.java)
        // At least two items are needed because row 0 is the month header and row 1 is the first
        // coupon.
        waitFor { page.couponAdapter.data.size >= 2 }
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals("2023-05", list.row(0).findViewById<TextView>(R.id.item_shop_coupon_head).text.toString())
        assertEquals("满30减5", list.row(1).findViewById<TextView>(R.id.item_new_action_title_tv).text.toString())
        assertEquals("¥5.00", list.row(1).findViewById<TextView>(R.id.item_new_action_reduction_tv).text.toString())

        // Toggling row 1's switch sends the grounding request for that coupon; the server's coupon
        // id 7 and status "0" show it takes the coupon off sale.
        list.row(1).findViewById<Switch>(R.id.item_switch).performClick()
        waitFor { server.requests().any { it.path.endsWith("groundingStoreCoupon") } }
        val sent = server.lastRequest("/huoqu_v2.0.3/couponStore/groundingStoreCoupon").query
        assertEquals("7", sent["couponId"])
        assertEquals("0", sent["groundingStatus"])
    }

    @Test
    fun publishing_aLimitTypedBeforeTheBoxIsTickedIsKept() {
        val coupons = open("/action/CouponShopActivity", CouponShopActivity::class.java)
        coupons.findViewById<View>(R.id.coupon_shop_publish).performClick()
        // The publish form is started from the coupons activity, so its intent is read from that
        // activity's shadow rather than from the application's.
        val form = Robolectric.buildActivity(AddNewActionActivity::class.java, shadowOf(coupons).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.check_new_xin_2).setText("5")
        // The limit is typed before the box is ticked, and the box click must not overwrite the
        // typed 5 in `mNewActionData`.
        form.findViewById<CheckBox>(R.id.check_new_xin_1).performClick()
        assertEquals(5, form.mNewActionData.singleUse)
    }

    @Test
    fun aRedeemCodeIsLookedUpThenExchanged() {
        val page = open("/action/CouponExchangeActivity", CouponExchangeActivity::class.java)
        page.findViewById<EditText>(R.id.exchange_search_edittext).setText("ABC123")
        page.findViewById<TextView>(R.id.exchange_search).performClick()
        // The details block becomes visible only after the redeem-code lookup answers, so waiting
        // on it orders the query assertion after the request.
        waitFor { page.findViewById<View>(R.id.coupon_exchange_details).visibility == View.VISIBLE }
        assertEquals("ABC123", server.lastRequest("/huoqu_v2.0.3/couponStore/getCouponDetailByRedeemCode").query["redeemCode"])
        assertTrue(page.findViewById<TextView>(R.id.coupon_details_content).text.startsWith("活动门店：老王面馆"))

        page.findViewById<TextView>(R.id.coupon_exchange_btn).performClick()
        // A successful exchange finishes the page; only then is the success screen intent checked,
        // carrying the payment id 501 from the canned answer.
        waitFor { page.isFinishing }
        assertEquals("ABC123", server.lastRequest("/huoqu_v2.0.3/couponStore/convertCoupon").form["redeemCode"])
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ExchangeSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(501, next.getIntExtra("payId", 0))
    }

    @Test
    fun theCouponOrdersTabListsSettlementsAndOpensOne() {
        val page = open("/action/MyOrderActivity", MyOrderActivity::class.java)
        page.findViewById<TabLayout>(R.id.my_order_tabs).getTabAt(1)!!.select()
        // Selecting a tab commits a fragment transaction on the main looper; idling runs it so
        // `findFragmentById` returns the new tab.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tab = page.supportFragmentManager.findFragmentById(R.id.my_order_layout) as NewStoreGatCouponFragment
        waitFor { tab.mAdapter.data.isNotEmpty() }
        val row = tab.requireView().findViewById<RecyclerView>(R.id.my_order_new_recyclerview).row(0)
        assertEquals("老王面馆结算订单", row.findViewById<TextView>(R.id.new_sto_item_tv_1).text.toString())

        row.performClick()
        val details = Robolectric.buildActivity(NewStoreGatCouponDetailsActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        waitFor { details.findViewById<TextView>(R.id.new_sto_details_income).text.isNotEmpty() }
        assertEquals("901", server.lastRequest("/huoqu_v2.0.3/couponOrderClass/couponOrderDetail").query["orderId"])
        // The income is shown with "¥ " and two decimals, and the coupons line as name × count.
        assertEquals("¥ 40.50", details.findViewById<TextView>(R.id.new_sto_details_income).text.toString())
        assertEquals("满50减10×2张", details.findViewById<TextView>(R.id.new_sto_details_coupons).text.toString())
    }
}
