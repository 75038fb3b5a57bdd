/*
 * Robolectric tests for the store page `FoodListDetailsActivity`, driven against the canned
 * `TestServer`. Each test calls `open`, which routes to the page with store id 31 under "type",
 * builds the activity from the intent Robolectric recorded, and waits for the first data. The
 * tests then check how coupon rows bind when a holder is reused, the header texts and the query
 * sent for the store, the coupon click into `CouponDetailsActivity`, the login check on the
 * collect button and the amount sent from the buy screen. `ToolCache.setUser` is called before
 * `open` wherever the token must appear in a request.
 */
package com.evnovo.hq.m_action

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_action.activity.BuyYouHuiActivity
import com.evnovo.hq.m_action.activity.CouponDetailsActivity
import com.evnovo.hq.m_action.activity.FoodListDetailsActivity
import com.evnovo.hq.m_action.data.Coupon
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store page, opened by its route with the store id under "type" as the home tab does. */
@RunWith(RobolectricTestRunner::class)
class FoodListDetailsActivityTest {
    /**
     * Each test instance gets a fresh server, and `TestRouter.here()` runs right after it is
     * built, so both are in place before any navigation in a test.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): FoodListDetailsActivity {
        // ARouter starts the page through the application, so Robolectric only records the intent;
        // `nextStartedActivity` pops that intent and `buildActivity` runs the page from it with
        // the "type" extra intact.
        ARouter.getInstance().build("/foods/FoodListDetailsActivity").withInt("type", 31).navigation()
        val page = Robolectric.buildActivity(FoodListDetailsActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // Waiting on both the adapter data and `storeId` ensures the intent was read and the first
        // list arrived before any assertion.
        waitFor { page.mAdapter.data.isNotEmpty() && page.storeId == 31 }
        return page
    }

    @Test
    fun aRowThatShowedASoldOutCoupon_showsAPaidOneInItsOwnColours() {
        val page = open()
        // Builds two coupons that differ only in `canBuyStatus` and `feeRecieveStatus`, so each
        // binding takes a different branch of the row logic.
        fun coupon(canBuy: Int, fee: Int) = Gson().fromJson("""{"couponId":1,"couponName":"满50减10","couponAmount":10,"couponOrderAmount":50,
            "canBuyStatus":$canBuy,"feeRecieveStatus":$fee,"feeAmount":9.5,"buyStatus":0,"receiveStatus":0}""", Coupon::class.java)
        page.mAdapter.setList(listOf(coupon(1, 0), coupon(0, 1)))
        // View type 0 is passed directly, and one holder is bound to position 0 and then position
        // 1, as a recycled row would be.
        val holder = page.mAdapter.createViewHolder(page.findViewById<RecyclerView>(R.id.food_details_recycler_view), 0)
        page.mAdapter.bindViewHolder(holder, 0)
        page.mAdapter.bindViewHolder(holder, 1)
        val button = holder.itemView.findViewById<TextView>(R.id.new_coupon_list_tv_qg)
        // The assertions check the state left by the second bind, so text, text colour and
        // background must all be set again rather than kept from the first coupon.
        assertEquals("抢购", button.text.toString())
        assertEquals(Color.WHITE, button.currentTextColor)
        // The colour literal is a `Long` in Kotlin because it exceeds `Int` range, so `toInt()`
        // gives the signed ARGB value that `defaultColor` returns.
        assertEquals(0xFFFF6A00.toInt(), (button.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun showsTheStoreItsCouponsAndEvaluations_andOpensACoupon() {
        ToolCache.setUser(UserInfo("tok-f", "13800000000"))
        val page = open()
        assertEquals("老王面馆", page.findViewById<TextView>(R.id.food_details_title_tv).text.toString())
        assertEquals("350m", page.findViewById<TextView>(R.id.food_details_distance_tv).text.toString())
        assertEquals("1条评价", page.findViewById<TextView>(R.id.food_details_evaluation_num_tv).text.toString())
        // Both the store id from the route and the token of the user set above must reach the
        // detail request's query.
        assertEquals("31", server.lastRequest("/huoqu_v2.0.3/coupon/getCouponStoreDetail").query["storeId"])
        assertEquals("tok-f", server.lastRequest("/huoqu_v2.0.3/coupon/getCouponStoreDetail").query["token"])
        val list = page.findViewById<RecyclerView>(R.id.food_details_recycler_view)
        // A detached `RecyclerView` creates no holders until it is measured and laid out; without
        // this, `findViewHolderForAdapterPosition` returns null and the `!!` throws.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("满50减", row.findViewById<TextView>(R.id.new_coupon_list_tv_mj).text.toString())
        assertEquals("立即领取", row.findViewById<TextView>(R.id.new_coupon_list_tv_qg).text.toString())

        row.performClick()
        val coupon = shadowOf(app).nextStartedActivity
        assertEquals(CouponDetailsActivity::class.java.name, coupon.component!!.className)
        // The coupon id 88 comes from the server's canned store detail, not from this test, so the
        // click must pass the bound coupon's id through.
        assertEquals(88, coupon.getIntExtra("couponId", 0))
        assertEquals("showShop", coupon.getStringExtra("shopType"))
        val details = Robolectric.buildActivity(CouponDetailsActivity::class.java, coupon).setup().get()
        waitFor { details.findViewById<TextView>(R.id.coupon_details_place_title).text.isNotEmpty() }
        assertEquals("88", server.lastRequest("/huoqu_v2.0.3/coupon/getCouponDetail").query["couponId"])
        assertEquals("老王面馆", details.findViewById<TextView>(R.id.coupon_details_place_title).text.toString())
    }

    @Test
    fun collectingTheStoreSendsItsIdOnlyWhenLoggedIn() {
        ToolCache.setUser(UserInfo("tok-f", "13800000000"))
        // A user with a token but the login flag cleared must not trigger the collect request.
        ToolCache.setIsLogin(false)
        val page = open()
        page.findViewById<ImageView>(R.id.iv_titleRight).performClick()
        // `lastOrNull` yields null when no request path ends in `saveStoreCollerct`, which is what
        // a gated click leaves behind.
        assertEquals(null, server.requests().lastOrNull { it.path.endsWith("saveStoreCollerct") })

        ToolCache.setIsLogin(true)
        // The answer is registered before the second click so the request made after logging in
        // gets an ok result.
        server.answer("/huoqu_v2.0.3/store-collect/saveStoreCollerct", """{"status":1,"message":"ok","spare":"","result":true}""")
        page.findViewById<ImageView>(R.id.iv_titleRight).performClick()
        waitFor { server.requests().any { it.path.endsWith("saveStoreCollerct") } }
        val sent = server.lastRequest("/huoqu_v2.0.3/store-collect/saveStoreCollerct").query
        assertEquals("31", sent["storeId"])
        assertEquals("tok-f", sent["token"])
    }

    @Test
    fun buyingAtTheStore_takesALeadingPointAndOrdersTheAmountTyped() {
        ToolCache.setUser(UserInfo("tok-f", "13800000000"))
        val page = open()
        page.findViewById<View>(R.id.food_details_ll_tv_gm).performClick()
        val buy = Robolectric.buildActivity(BuyYouHuiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val total = buy.findViewById<EditText>(R.id.byh_et_xf_je)
        total.setText(".5")
        // Typing ".5" must leave "0.5" in the field, so a leading point is completed with a zero
        // as it is entered.
        assertEquals("0.5", total.text.toString())
        // No settlement answer arrives; the order still carries the total as typed.
        server.answer("/huoqu_v2.0.3/couponOrderClass/getSettlementDetails", """{"status":0,"message":"x","spare":"","result":null}""")
        total.setText("100")
        buy.findViewById<View>(R.id.byh_tv_zf_go).performClick()
        waitFor { server.requests().any { it.path.endsWith("couponOrderClass/couponOrder") } }
        // The typed "100" is sent as "100.0", that is, the amount is parsed to a decimal before it
        // goes into the order form.
        assertEquals("100.0", server.lastRequest("/huoqu_v2.0.3/couponOrderClass/couponOrder").form["consumeAmount"])
    }
}
