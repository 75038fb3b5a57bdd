/*
 * Robolectric tests that open the Mine tab's statistics, commission and management screens through
 * their ARouter routes. Each screen's data comes from the canned answers of a per-test TestServer.
 * `open` signs a user in and routes from a bare host Activity. It then takes the Intent the route
 * recorded and builds the target screen from it, so each screen runs with the extras its route
 * set. Tests wait for a figure that only the server answer fills in. They then check the other
 * shown values, the query the screen sent, and the Intent it starts next. The expected month is
 * built from the current clock in the same format the screens send.
 */
package com.xh.hq.m_rights_management

import com.evnovo.hq.m_shop.ShopTestData.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.github.mikephil.charting.charts.LineChart
import com.xh.hq.m_rights_management.activity.DividedIntoDetailsActivity
import com.xh.hq.m_rights_management.activity.DividedIntoNewDetails1Activity
import com.xh.hq.m_rights_management.activity.QueryGroupBuyingNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The Mine tab's statistics, commission and management screens, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class RightsScreensTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server, and
     * TestRouter.here() runs before any route is used.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    /**
     * This is the month the screens show and send as `addTime`. It is taken from today's date, so
     * the expected values follow the clock rather than a fixed month.
     */
    private val month = SimpleDateFormat("yyyy-MM").format(Date())

    /** Navigates as the Mine tab does (signed in) and builds the screen the route starts. */
    private fun open(postcard: Postcard): Activity {
        // Signing in here, before navigating, is what makes every request carry token "tok-r".
        ToolCache.setUser(UserInfo("tok-r", "13800000000"))
        // A bare Activity driven to resumed is enough to host the ARouter navigation; Robolectric
        // only records what it starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        postcard.navigation(host)
        var next: Intent? = null
        // This polls until a started Intent is recorded. nextStartedActivity consumes it, so it is
        // read once and kept in `next`.
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        return start(next!!)
    }

    /**
     * Builds the Activity named by the Intent's component and passes it that Intent, so the
     * route's extras reach the screen. asSubclass throws if the named class is not an Activity.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * These read a TextView's text as a String, on a screen or on a list row.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun groupBuyingStatistics_showsTheMonthAndChartsItsTwoSeries() {
        val screen = open(ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity"))
        // The first figure is only set once the server answer arrives, so the other figures are
        // checked after it.
        waitFor { screen.text(R.id.tg_sl_tv) == "5" }
        assertEquals(listOf("12", "18", "6"), listOf(R.id.tg_kc_tv, R.id.gt_xs_tv, R.id.tg_dh_tv).map { screen.text(it) })
        assertEquals(month, screen.text(R.id.gbs_tv_rq))
        val sent = server.lastRequest("/huoqu_v2.0.3/PaymentStatis/grouponDataStatistics").query
        // An exact map, so any extra parameter the screen sent would fail the test.
        assertEquals(mapOf("token" to "tok-r", "type" to "1", "addTime" to month), sent)
        val chart = screen.findViewById<LineChart>(R.id.tg_line_chart)
        // The left axis top is the larger series peak plus 20: 15 + 20 = 35.
        assertEquals("the larger peak (15 sales) plus 20", 35f, chart.axisLeft.axisMaximum)
        // There are two line data sets, one for each series, and each has two points from the
        // canned entries.
        assertEquals(listOf(2, 2), chart.data.dataSets.map { it.entryCount })
    }

    @Test
    fun groupBuyingStatistics_aMonthWithNoEntriesStillCharts() {
        // The month counts here differ from the default answer, so the wait for "7" proves this
        // answer was used. Both entry lists are empty.
        server.answer("/huoqu_v2.0.3/PaymentStatis/grouponDataStatistics", """{"status":1,"message":"ok","spare":"","result":{"grouponCount":12,"grouponStatistics":{"convertAllCount":40,"convertMonthCount":0,"grouponAllCount":30,"grouponMonthCount":7,"saleAllCount":90,"saleMonthCount":0},"grouponEntryStatistics":{"grouponSaleStatistics":[],"grouponConverteStatistics":[]}}}""")
        val screen = open(ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity"))
        waitFor { screen.text(R.id.tg_sl_tv) == "7" }
        // With no entries the peak is 0, so the axis top is 0 + 20 = 20.
        assertEquals("no peak, so just the 20 on top", 20f, screen.findViewById<LineChart>(R.id.tg_line_chart).axisLeft.axisMaximum)
    }

    @Test
    fun groupBuyingStatistics_orderQueryCoversTheWholeShownMonth() {
        val screen = open(ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity"))
        screen.findViewById<View>(R.id.tg_sl_ll_3).performClick()
        val query = shadowOf(screen).nextStartedActivity
        assertEquals(QueryGroupBuyingNewActivity::class.java.name, query.component!!.className)
        // This is the last day of the current month, e.g. 30 for a 30-day month, which makes the
        // expected end date "$month-30".
        val last = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        assertEquals("$month-01", query.getStringExtra("addTime"))
        assertEquals("$month-$last", query.getStringExtra("endTime"))
        assertEquals(1, query.getIntExtra("orderType", 0))
        // Everything but digits and commas is dropped before splitting, e.g. "[15,20,30]" becomes
        // "15,20,30", so the check ignores JSON spacing and brackets.
        assertEquals(listOf(15, 20, 30), query.getStringExtra("orderStatusJson")!!.filter { it.isDigit() || it == ',' }.split(",").map { it.toInt() })
        start(query)
        // The query screen loads after it is built, so this waits until its first request is
        // recorded.
        waitFor { server.lastRequest("/huoqu_v2.0.3/PaymentStatis/groupOrderPage") != null }
        val sent = server.lastRequest("/huoqu_v2.0.3/PaymentStatis/groupOrderPage").query
        assertEquals(listOf("$month-01", "$month-$last", "1"), listOf(sent["beginDate"], sent["endDate"], sent["orderType"]))
        // Neither key is present in the request.
        assertFalse("-1 means any status and any payment", "orderStatus" in sent || "payWay" in sent)
    }

    @Test
    fun couponStatistics_showsTheMonthsCouponFigures() {
        val screen = open(ARouter.getInstance().build("/myTj/CouponStatisticsActivity"))
        waitFor { screen.text(R.id.coupons_sl_tv) == "4" }
        assertEquals(listOf("200", "35", "21"), listOf(R.id.coupons_kc_tv, R.id.coupons_xs_tv, R.id.coupons_dh_tv).map { screen.text(it) })
        assertEquals(month, server.lastRequest("/huoqu_v2.0.3/PaymentStatis/couponMonthStatistic").query["addTime"])
        // The coupon chart's axis top, with the same peak-plus-20 rule giving 45 from this
        // screen's canned data.
        assertEquals(45f, screen.findViewById<LineChart>(R.id.coupons_line_chart).axisLeft.axisMaximum)
        screen.findViewById<View>(R.id.coupons_sl_ll_1).performClick()
        val query = start(shadowOf(screen).nextStartedActivity)
        val list = query.findViewById<RecyclerView>(R.id.query_all_rv)
        waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        // Measuring and laying out the RecyclerView makes it create its row views; without this
        // getChildAt returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("满50减10", list.getChildAt(0).text(R.id.query_all_item_tv_1))
        // The coupon query starts at the first day of the shown month.
        assertEquals("$month-01", server.lastRequest("/huoqu_v2.0.3/PaymentStatis/couponQuery").query["beginTime"])
    }

    @Test
    fun spellGroupStatistics_asksForType3() {
        val screen = open(ARouter.getInstance().build("/myTj/SpellGroupStatisticsActivity"))
        waitFor { screen.text(R.id.sgs_sl_tv) == "5" }
        assertEquals("18", screen.text(R.id.sgs_xs_tv))
        // The three statistics screens share one endpoint and differ only in `type`: group buying
        // sends 1, spell group 3 and seconds kill 2.
        assertEquals("3", server.lastRequest("/huoqu_v2.0.3/PaymentStatis/grouponDataStatistics").query["type"])
    }

    @Test
    fun secondsKillStatistics_asksForType2() {
        val screen = open(ARouter.getInstance().build("/myTj/SecondsKillStatisticsActivity"))
        waitFor { screen.text(R.id.sks_sl_tv) == "5" }
        assertEquals("6", screen.text(R.id.sks_dh_tv))
        assertEquals("2", server.lastRequest("/huoqu_v2.0.3/PaymentStatis/grouponDataStatistics").query["type"])
    }

    @Test
    fun separateRecord_fromTheMineTabUsesTheNoAuthListAndOpensEachKindOfDetail() {
        // The `typeId` extra set on the route reaches the screen through `open`'s Intent.
        val screen = open(ARouter.getInstance().build("/myTj/SeparateRecordActivity").withInt("typeId", 1))
        val list = screen.findViewById<RecyclerView>(R.id.sr_recyclerview)
        // This waits for two rows, one credit and one debit, before laying out the list.
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("+ ¥ 5.50", list.getChildAt(0).text(R.id.sr_list_item_jes))
        assertEquals("- ¥ 1.25", list.getChildAt(1).text(R.id.sr_list_item_jes))
        assertEquals("typeId 1 hides the second role tab", View.INVISIBLE, screen.findViewById<View>(R.id.sr_ll_tv_2).visibility)
        // The list asks for its next page by itself: take its first request.
        val sent = server.requests().first { it.path == "/huoqu_v2.0.3/teamDataStatis/getSplitAccountList_noAuth" && it.query["skip"] == "0" }.query
        // The first page has skip "0". Later pages also hit this path, so this picks the matching
        // request instead of taking the last one.
        assertEquals(mapOf("token" to "tok-r", "consumeWay" to "0", "roleType" to "2", "skip" to "0"), sent)

        // Row 0 has a consumeWay that opens DividedIntoDetailsActivity; the detail then asks for
        // its account with accountId 71 and consumeWay 3.
        list.getChildAt(0).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(DividedIntoDetailsActivity::class.java.name, detail.component!!.className)
        val d = start(detail)
        waitFor { d.text(R.id.did_tv_5) == "¥55.00" }
        assertEquals(listOf("71", "3"), server.lastRequest("/huoqu_v2.0.3/teamDataStatis/getSplitAccountDetail").query.let { listOf(it["accountId"], it["consumeWay"]) })

        // The list is laid out again before the second click, so getChildAt(1) reads the current
        // row views.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick()
        val coupon = shadowOf(screen).nextStartedActivity
        assertEquals("consumeWay 7 has its own detail", DividedIntoNewDetails1Activity::class.java.name, coupon.component!!.className)
        val c = start(coupon)
        waitFor { c.text(R.id.didn_tv_5) == "¥85.00" }
        assertEquals("满50减10 x1", c.text(R.id.didn_tv_10))
        // The coupon-order detail uses its own endpoint, keyed by the second row's accountId, 72.
        assertEquals("72", server.lastRequest("/huoqu_v2.0.3/teamDataStatis/getSplitAccountDetailOfCouponOrder").query["accountId"])
    }

    @Test
    fun permissionsHome_showsTheTeamOverviewWithoutAMonthFilterAtFirst() {
        val screen = open(ARouter.getInstance().build("/pss/PermissionsHomeActivity"))
        // The total sales figure is filled from the overview answer, so it marks the answer as
        // loaded.
        waitFor { screen.text(R.id.pss_home_tv_zxs) == "¥1234.50" }
        assertEquals(listOf("3", "8", "27", "¥88.80"),
            listOf(R.id.pss_home_ll_tv_td, R.id.pss_home_ll_tv_dp, R.id.pss_home_tv_dds, R.id.pss_home_tv_fc).map { screen.text(it) })
        assertEquals("管理页面", screen.text(R.id.tv_new_title))
        // On first open no month is chosen, and the overview request leaves out the `month` key
        // entirely.
        assertFalse("an empty month is left out", "month" in server.lastRequest("/huoqu_v2.0.3/teamDataStatis/getTeamDataOverview").query)
        val board = screen.findViewById<RecyclerView>(R.id.pss_recycler_view)
        // The board holds exactly one row here; it is laid out before reading its performance
        // text.
        waitFor { (board.adapter?.itemCount ?: 0) == 1 }
        board.measure(0, 0); board.layout(0, 0, 1080, 1920)
        assertEquals("本月业绩:¥500.00", board.getChildAt(0).text(R.id.pss_home_list_tv_yj))
    }
}
