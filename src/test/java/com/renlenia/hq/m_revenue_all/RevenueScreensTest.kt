/*
 * Drives the store revenue screens under Robolectric against the shared test server. Each test
 * opens the search screen through its ARouter route from a bare host activity, waits on the main
 * looper until the list's adapter fills, then reads the rows back as joined text. Clicking a row
 * is followed by reading the intent the screen started and building that activity by hand with
 * start. The server's request log also holds calls from screens of earlier tests, so request
 * checks look for a matching request instead of taking the first one.
 */
package com.renlenia.hq.m_revenue_all

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.renlenia.hq.m_revenue_all.activity.AllRevenueActivity
import com.renlenia.hq.m_revenue_all.activity.StoreSearchListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Store revenue, opened from the permissions home by its route, and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class RevenueScreensTest {
    /**
     * Runs for each test instance, so every test begins with a reset server, the app.server
     * property pointing at it and a new EventBus; then TestRouter.here() is called.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }

    /**
     * Polls at most 200 times: each round advances the main looper's clock by 50 ms and runs what
     * is due, then checks cond, then sleeps 20 ms of real time so replies from other threads can
     * arrive. That gives up to 10 s of looper time before it throws "timed out".
     */
    private fun waitFor(cond: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Robolectric does not launch started intents itself, so the class named in the intent's
     * component is loaded by name and built with the intent through setup; an intent without a
     * component fails on the non-null assertion.
     */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The texts of the list's rows as shown, one joined string per row. */
    private fun rows(list: RecyclerView): List<String> {
        // A RecyclerView creates its child views only during layout. A 1080×5000 layout binds as
        // many rows as fit, which is enough for the take(n) checks.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Depth-first, so a row's texts come in child order; views that are neither a TextView nor
        // a group add nothing.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // A row holding a name, a time and an amount becomes "name|time|amount".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    /**
     * Sets the user whose token "tok-v" the request checks expect, then routes from a plain host
     * activity.
     */
    private fun openSearch(): Activity {
        ToolCache.setUser(UserInfo("tok-v", "13800000000"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/r_a_ll/StoreRevenueSearchActivity").navigation(host)
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next once seen.
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        return start(next!!)
    }

    @Test
    fun storeRevenue_listsStoresByMonth_andOpensTheTappedStoresDetail() {
        val screen = openSearch()
        val list = screen.findViewById<RecyclerView>(R.id.srs_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        // The stand-in answers every page alike, so only the first page's rows are checked.
        // The first month gets no header row, an empty month is dropped, later months get one.
        assertEquals(listOf("河畔面馆|2026-12-03 10:00|+ ¥ 100.00", "街角咖啡|2026-12-02 09:00|+ ¥ 20.50",
            "2026-11|收入:¥ 8.00", "河畔面馆|2026-11-20 12:00|+ ¥ 8.00"), rows(list).take(4))
        // Search screens of earlier tests still page on the same path (skip > 0).
        assertTrue(server.requests().any { it.path.endsWith("getAdminStoreIncomeList") && it.query == mapOf("skip" to "0", "token" to "tok-v") })

        // Child 1 is the second row of the first month; its detail is expected to be asked for
        // with storeId 32.
        list.getChildAt(1).performClick()
        // No wait is needed here: the click is expected to record the start at once.
        val detailIntent = shadowOf(screen).nextStartedActivity
        assertEquals(AllRevenueActivity::class.java.name, detailIntent.component!!.className)
        val detail = start(detailIntent)
        val dList = detail.findViewById<RecyclerView>(R.id.ar_recycler_view)
        waitFor { dList.adapter!!.itemCount > 0 }
        assertEquals(listOf("2026-12|收入:¥ 15.20", "小林秒杀收入|2026-12-03 10:00|+ ¥ 15.20"), rows(dList).take(2))
        // orderType 0 means every type and is left out.
        assertEquals(mapOf("storeId" to "32", "skip" to "0", "token" to "tok-v"),
            server.requests().first { it.path.endsWith("getStoreIncomeDetailsList") }.query)
    }

    @Test
    fun storeRevenue_aFailedPullToRefreshShowsWhy_andEndsItsSpinner() {
        // Every call on this path now answers status 0, so both the first load and the
        // pull-to-refresh fail with the same message.
        server.answer("/huoqu_v2.0.3/teamDataStatis/getAdminStoreIncomeList",
            """{"status":0,"message":"网络繁忙","spare":"","result":null}""")
        val screen = openSearch()
        waitFor { ShadowToast.getTextOfLatestToast() == "网络繁忙" }
        // Both failures show the same text, so the toast count, not the text, tells the refresh's
        // toast apart from the first one.
        val shown = ShadowToast.shownToastCount()
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.srs_refresh_layout)
        refresh.autoRefresh()
        waitFor { ShadowToast.shownToastCount() > shown }
        // The layout returns to None only when the failure path ends the refresh; otherwise this
        // wait times out.
        waitFor { refresh.state == RefreshState.None }
    }

    @Test
    fun storeSearch_typedNameIsSent_andEveryMonthGetsItsHeader() {
        val search = openSearch()
        // The search field is only a click target here; it starts the search list screen.
        search.findViewById<View>(R.id.srs_et_search).performClick()
        val screen = start(shadowOf(search).nextStartedActivity)
        assertEquals(StoreSearchListActivity::class.java, screen.javaClass)
        // Typing is expected to trigger a query carrying the text as storeName.
        screen.findViewById<EditText>(R.id.srs_search_tbr_ed).setText("河畔")
        val list = screen.findViewById<RecyclerView>(R.id.srs_ss_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        assertTrue(server.requests().any { it.path.endsWith("getAdminStoreIncomeList") && it.query["storeName"] == "河畔" })
        // Unlike the main list, this list starts with a header for its first month.
        assertEquals("2026-12|收入:¥ 120.50", rows(list)[0])
    }

    @Test
    fun personalRevenue_showsIncomeSigned_andACouponOrderOpensItsSplitDetail() {
        ToolCache.setUser(UserInfo("tok-v", "13800000000"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/r_a_ll/PersonalRevenueActivity").navigation(host)
        // Taken straight after navigation, without waiting.
        val screen = start(shadowOf(host).nextStartedActivity)
        val list = screen.findViewById<RecyclerView>(R.id.sr_p_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        val row = rows(list)[0]
        // Income is shown with a "+" sign and two decimals.
        assertEquals(true, row.endsWith("|2026-12-05 08:00|+3.46"))
        list.getChildAt(0).performClick()
        // This click's start is recorded on the application, not on the screen, so the intent is
        // read from the application's shadow.
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        var next: Intent? = null
        waitFor { next = app.nextStartedActivity; next != null }
        assertEquals("DividedIntoNewDetails1Activity", next!!.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(77, next!!.getIntExtra("accountId", 0))
    }
}
