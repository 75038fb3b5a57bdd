/*
 * Drives m_action's screens under Robolectric against a local TestServer, with each test
 * registering answers by request path. A screen reached through a route is taken from the
 * application's next started intent and built with that intent. Every test starts with a fixed
 * cached user and a stubbed location held in system properties, which are cleared afterwards.
 * Tests check both what the screen shows and the query or form the server received, using waitFor
 * to poll until the asynchronous answers reach the views.
 */
package com.evnovo.hq.m_action

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.hq.m_action.activity.ActionActivity
import com.evnovo.hq.m_action.activity.AddActionActivity
import com.evnovo.hq.m_action.activity.CouponActivity
import com.evnovo.hq.m_action.activity.CouponDetailsActivity
import com.evnovo.hq.m_action.activity.MyCouponActivity
import com.evnovo.hq.m_action.activity.NewCouponDetailsActivity
import com.evnovo.hq.m_action.activity.OrderPayActivity
import com.evnovo.hq.m_action.activity.ResultsActivity
import com.evnovo.hq.m_action.activity.StorePayActivity
import com.evnovo.hq.m_action.gy.MyWelfareActivity
import com.evnovo.hq.m_action.gy.WelfareActivity
import com.evnovo.hq.m_action.gy.WelfareDetailsActivity
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** m_action's coupon feed and buying, my coupons, my performance, charity, the debug and add-action screens. */
@RunWith(RobolectricTestRunner::class)
class ActionScreensTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh server with no answers
     * or requests left from another.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun user() {
        // The cached user supplies the token the screens send, and the two properties give the
        // stubbed location that the feed test expects to see in its request.
        ToolCache.setUser(UserInfo("tok-a", "13800000000"))
        System.setProperty("stub.location.lat", "30.67")
        System.setProperty("stub.location.lon", "104.06")
    }

    /**
     * Clearing both properties keeps the stubbed location from reaching other test classes run in
     * the same JVM.
     */
    @After
    fun noPlace() = listOf("lat", "lon").forEach { System.clearProperty("stub.location.$it") }

    /**
     * Builds one coupon's JSON from its id, couponUseId and useStatus. The two ids are kept apart
     * because my-coupons deletion sends couponUseId, not couponId.
     */
    private fun coupon(id: Int, useId: Int, status: Int = 10) = """{"bannerUrl":"","couponAccUrl":"","couponAmount":10.0,
        "couponBeginDate":"2026-12-01","couponEndDate":"2026-12-31","couponForm":1,"couponId":$id,"couponType":1,
        "couponOrderAmount":50,"useStatus":$status,"receiveStatus":0,"couponUseId":$useId,"deleteStatus":false,
        "groundingStatus":false,"actualAmount":0,"couponCount":100,"storeName":"老王面馆","couponName":"满50减10",
        "orderNo":"","orderPayId":0,"couponStatus":1,"isCheckBox":false,"isView":false,"newUserBuy":false,
        "userLimit":false,"singleUse":0}"""

    /**
     * Builds the coupon details JSON for coupon 88. With fee 1 the buy button leads to paying
     * feeAmount 5.0; with fee 0 the test takes the free-claim path.
     */
    private fun detail(fee: Int) = """{"bannerUrl":"","couponAccUrl":"","couponAmount":10.0,
            "couponBeginDate":"2026-12-01","couponRule":"","couponDesc":"","couponEndDate":"2026-12-31","couponForm":1,
            "couponId":88,"couponOrderAmount":50.0,"distance":0.0,"receiveStatus":0,"redeemCode":"","distanceShow":"",
            "storeId":31,"storeName":"老王面馆","storekeeperTel":"","storeListImage":"","address":"人民路1号","couponCount":100,
            "couponReceive":10,"couponUsed":2,"couponStatus":1,"longitude":"116.4","latitude":"39.9","mobile":"",
            "couponName":"满50减10","feeAmount":5.0,"feeRecieveStatus":$fee,"newUserBuy":false,"userLimit":false,"singleUse":0}"""

    /**
     * Navigates by route and then takes the activity that the navigation started.
     */
    private fun <T : Activity> open(path: String, cls: Class<T>): T {
        ARouter.getInstance().build(path).navigation()
        return next(cls)
    }

    /**
     * Taking the intent removes it from the started-activity queue, so each call sees the next
     * screen once. The class name is checked before building, so a wrong screen fails here rather
     * than later.
     */
    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.list(id: Int = R.id.recyclerview) = findViewById<RecyclerView>(id)
    private fun RecyclerView.rows() = (adapter as BaseQuickAdapter<*, *>).data.size
    /**
     * Forces measure and layout on a 1000 by 3000 area so view holders exist; a row outside that
     * area has no holder and fails on the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 3000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aCouponBoughtFromTheFeedIsLeftUnpaid() {
        server.answer("/huoqu_v2.0.3/coupon/getNearbyCouponList", ok("[${coupon(88, 0)}]"))
        server.answer("/huoqu_v2.0.3/coupon/getCouponDetail", ok(detail(fee = 1)))
        server.answer("/huoqu_v2.0.3/coupon/receiveCoupon", ok("701"))
        val feed = open("/action/CouponActivity", CouponActivity::class.java)
        waitFor { feed.list().rows() >= 1 }
        // The feed request carries the latitude taken from the stubbed location property.
        assertEquals("30.67", server.lastRequest("/huoqu_v2.0.3/coupon/getNearbyCouponList").query["latitude"])

        feed.list().row(0).performClick()
        val details = next(CouponDetailsActivity::class.java)
        // The buy row is in the layout from the start; its price and button come with the details' answer.
        waitFor { details.findViewById<TextView>(R.id.coupon_tv_price).text.isNotEmpty() }
        details.findViewById<TextView>(R.id.getCoupon_btn).performClick()
        val pay = next(StorePayActivity::class.java)
        // feeAmount 5.0 is shown with ¥ and two decimals.
        assertEquals("¥5.00", pay.findViewById<TextView>(R.id.store_pay_qian).text.toString())

        pay.findViewById<TextView>(R.id.store_pay_ok).performClick()
        // The test device has no WeChat, so payment stops at this toast after the order request
        // has already gone out.
        waitFor { ShadowToast.showedToast("您还没有安装微信") }
        val order = server.lastRequest("/huoqu_v2.0.3/coupon/receiveCoupon").form
        assertEquals("88", order["couponId"])
        // Buying from the feed orders exactly one coupon.
        assertEquals("1", order["count"])
        // The payment never happened: the screen stays, waiting for a way to pay.
        assertFalse(pay.isFinishing)
    }

    @Test
    fun aFreeCouponClaimedIsShownAgainForTheSamePlace() {
        ToolCache.setIsLogin(true)
        // Here the location is set in the cache directly, and the reload after claiming must
        // repeat the same pair.
        ToolCache.latitude = "30.67"
        ToolCache.longitude = "104.06"
        server.answer("/huoqu_v2.0.3/coupon/getCouponDetail", ok(detail(fee = 0)))
        server.answer("/huoqu_v2.0.3/coupon/receiveCoupon", ok("701"))
        val details = Robolectric.buildActivity(CouponDetailsActivity::class.java,
            Intent(app, CouponDetailsActivity::class.java).putExtra("couponId", 88).putExtra("shopType", "showShop")).setup().get()
        waitFor { details.findViewById<TextView>(R.id.coupon_details_place_title).text.isNotEmpty() }
        details.findViewById<TextView>(R.id.lu_btn).performClick()
        // Claiming a free coupon triggers a second details request, which is the reload checked
        // below.
        waitFor { server.requests().count { it.path.endsWith("getCouponDetail") } >= 2 }
        val reload = server.lastRequest("/huoqu_v2.0.3/coupon/getCouponDetail").query
        assertEquals(listOf("30.67", "104.06"), listOf(reload["latitude"], reload["longitude"]))
    }

    @Test
    fun myCoupons_deleteOnlyWhatIsTicked() {
        server.answer("/huoqu_v2.0.3/coupon/getMyCouponList", ok("[${coupon(88, 501)},${coupon(89, 502, 30)}]"))
        server.answer("/huoqu_v2.0.3/coupon/batchDelCoupon", ok("true"))
        val page = open("/action/MyCouponActivity", MyCouponActivity::class.java)
        waitFor { page.list().rows() >= 2 }
        page.findViewById<TextView>(R.id.coupon_tv_sc).performClick()
        // Pressing delete with nothing ticked only shows a toast, and no delete request is sent.
        assertEquals("请勾选优惠劵进行删除", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("/huoqu_v2.0.3/coupon/batchDelCoupon"))

        // The title's right button switches the list to edit mode; idling the main looper lets the
        // rows redraw with their check boxes.
        page.titleRight.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        page.list().row(1).findViewById<CheckBox>(R.id.item_check_box).performClick()
        page.findViewById<TextView>(R.id.coupon_tv_sc).performClick()
        waitFor { server.lastRequest("/huoqu_v2.0.3/coupon/batchDelCoupon") != null }
        // The ticked row is coupon 89, sent by its couponUseId 502. Whitespace is removed so the
        // check does not depend on the JSON's spacing.
        assertEquals("[502]", server.lastRequest("/huoqu_v2.0.3/coupon/batchDelCoupon").form.values.first().replace(Regex("\\s"), ""))
    }

    @Test
    fun myPerformanceShowsWhatTheStoreStillOwes() {
        server.answer("/huoqu_v2.0.3/couponStore/getAgentCouponOrderList", ok("""[
            {"couponAmount":10,"couponOrderAmount":50,"orderId":1,"orderNo":"NO1","payAmount":3.456,"redeemCode":"R1","redeemDate":"2026-12-01","status":10,"storeName":"老王面馆"},
            {"couponAmount":10,"couponOrderAmount":50,"orderId":2,"orderNo":"NO2","payAmount":2.0,"redeemCode":"R2","redeemDate":"2026-12-02","status":20,"storeName":"湖边茶馆"}]"""))
        val page = open("/action/ResultsActivity", ResultsActivity::class.java)
        waitFor { page.list().rows() >= 2 }
        val first = page.list().row(0)
        // payAmount 3.456 is shown to two decimals, as 3.46元.
        assertEquals("3.46元", first.text(R.id.item_results_commission_tv))
        // Status 10 shows this waiting text, while the status 20 row shows the image instead.
        assertEquals("待商家支付", first.text(R.id.item_results_state_tv))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.item_results_state_tv).visibility)
        assertEquals(View.VISIBLE, page.list().row(1).findViewById<View>(R.id.item_results_state_img).visibility)
    }

    @Test
    fun charity_listedActivitiesOpenTheirDetails_andMyDonationsAreListed() {
        server.answer("/huoqu_v2.0.3/charitable-activity/getCharitableActivityList", ok("""[{"activityAccUrl":"","activityDesc":"",
            "activityId":12,"activityName":"助学","amount":0.0,"androidDownloadUrl":"","androidPackage":"","appName":"","appUrl":"",
            "contactName":"","contactNumber":"010-1","downloadStatus":0,"endDate":"2026-12-31","iosDownloadUrl":"","iosPackage":"","startDate":""}]"""))
        server.answer("/huoqu_v2.0.3/charitable-activity/getCharitableMessageList", ok("[]"))
        server.answer("/huoqu_v2.0.3/charitable-activity/getDonationRecordList", ok("""[{"activityId":12,"activityName":"助学","addTime":"2026-12-01"}]"""))
        val page = open("/action/WelfareActivity", WelfareActivity::class.java)
        waitFor { page.list(R.id.welfare_list).rows() >= 1 }
        val row = page.list(R.id.welfare_list).row(0)
        // The list row prefixes the end date with its label.
        assertEquals("募捐截止日期：2026-12-31", row.text(R.id.item_welfare_time))
        row.performClick()
        // Tapping a charity row opens its details with the activity's id in the "id" extra.
        assertEquals(12, next(WelfareDetailsActivity::class.java).intent.getIntExtra("id", 0))

        val mine = open("/action/MyWelfareActivity", MyWelfareActivity::class.java)
        waitFor { mine.list().rows() >= 1 }
        assertEquals("时间：2026-12-01", mine.list().row(0).text(R.id.item_my_welfare_time))
    }

    @Test
    fun theDebugScreenOpensTheFeed_andTheNewDetailsScreenShowsItsTitle() {
        // The debug screen is built directly, without routing.
        val debug = Robolectric.buildActivity(ActionActivity::class.java).setup().get()
        debug.findViewById<Button>(R.id.test1).performClick()
        assertEquals(CouponActivity::class.java.name, shadowOf(debug).nextStartedActivity.component!!.className)
        val details = Robolectric.buildActivity(NewCouponDetailsActivity::class.java).setup().get()
        assertEquals("详情", details.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    private fun confirmPicker() {
        // Searches depth first for the Button whose text is the platform's OK string.
        fun find(v: View): Button? = if (v is Button && v.text == app.getString(android.R.string.ok)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Clicks OK in the latest dialog, accepting whatever default the picker shows.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    @Test
    fun aNewActivityIsSentOnlyWithTheAgreementTicked_thenGoesToPayment() {
        server.answer("/huoqu_v2.0.3/couponStore/addCoupon", ok(coupon(90, 0)))
        val page = Robolectric.buildActivity(AddActionActivity::class.java).setup().get()
        val form = page.findViewById<View>(R.id.addcoupon_starttime).parent as ViewGroup
        // Name, order amount and amount go into the form's children 1, 3 and 5, which is 1 + 2 × i
        // for i = 0, 1, 2.
        listOf("周末特惠", "50", "10").forEachIndexed { i, s -> (form.getChildAt(1 + 2 * i) as EditText).setText(s) }
        listOf(R.id.addcoupon_starttime, R.id.addcoupon_endtime, R.id.addcoupon_time, R.id.addcoupon_range).forEach {
            page.findViewById<View>(it).performClick(); confirmPicker()
        }
        page.findViewById<EditText>(R.id.addcoupon_count).setText("20")
        page.findViewById<View>(R.id.add_action_submit).performClick()
        // Without the agreement ticked, submitting only shows a toast and nothing is sent.
        assertEquals("请阅读并同意", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("/huoqu_v2.0.3/couponStore/addCoupon"))

        page.findViewById<CheckBox>(R.id.add_coupon_check).isChecked = true
        page.findViewById<View>(R.id.add_action_submit).performClick()
        waitFor { page.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/couponStore/addCoupon").form
        // preheatDay and coverRange are both "3", coming from the pickers' accepted defaults.
        assertEquals(listOf("周末特惠", "50", "10", "20", "3", "3"),
            listOf("couponName", "couponOrderAmount", "couponAmount", "couponCount", "preheatDay", "coverRange").map { sent[it] })
        // After the activity is created, the screen finishes and opens payment.
        assertEquals(OrderPayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
