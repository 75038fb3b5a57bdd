/*
 * Robolectric tests cover the book-donation organisation list: its first page, loading more,
 * pull-to-refresh and tapping a record. Each test reads back the requests the screen sent by their
 * path on the TestServer. The first test routes to the screen as a signed-in user and takes the
 * started intent from the application's shadow. The second builds the screen directly. Each test
 * waits for the rows to reach mAdapter before checking the request that fetched them.
 */
package com.xh.m_treebook.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_treebook.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The book-donation list, as the Mine tab's entry opens it by route. */
@RunWith(RobolectricTestRunner::class)
class NewTreeBookMainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so this initialiser runs again before every
     * test.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsOrganisations_andARecordTapReportsTheVisitThenOpensTheLink() {
        ToolCache.setUser(UserInfo("tok", "13800000000"))
        ToolCache.setIsLogin(true)
        // Without a context the route starts from the application, which is why the intent is
        // taken from the application's shadow.
        ARouter.getInstance().build("/zxcvd/NewTreeBookMainActivity").navigation()
        val screen = Robolectric.buildActivity(NewTreeBookMainActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()

        // Waits for the first page of two organisations before any row is read.
        waitFor { screen.mAdapter.data.size == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.new_book_m_recyclerview)
        // The layout binds the rows, so getViewByPosition can find their views; without it the
        // lookups return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The first page always starts at skip 0.
        assertEquals("0", server.lastRequest("/huoqu_kucun/api/charity/data").query["skip"])
        assertEquals("绿色阅读社", (screen.mAdapter.getViewByPosition(1, R.id.new_book_item_tv_1) as TextView).text)
        assertEquals("旧书换新绿", (screen.mAdapter.getViewByPosition(1, R.id.new_book_item_tv_2) as TextView).text)

        // The test relies on the visit report being sent before the web screen starts, so once a
        // started activity appears the accessInfo request has been recorded.
        screen.mAdapter.getViewByPosition(1, R.id.new_book_item_tv_3)!!.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val sent = server.lastRequest("/huoqu_kucun/api/charity/accessInfo").form
        // The charity id sent here matches the 8 at the end of the opened url.
        assertEquals("8", sent["charityId"])
        assertEquals("13800000000", sent["userMobile"])
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("绿色阅读社", web.getStringExtra("title"))
        assertEquals("https://charity.example/8", web.getStringExtra("url"))
    }

    @Test
    fun loadMoreAsksFromTheLoadedCount_pullToRefreshStartsAgainAtZero() {
        // Built without routing or setting a user, yet the list still loads.
        val screen = Robolectric.buildActivity(NewTreeBookMainActivity::class.java).setup().get()
        waitFor { screen.mAdapter.data.size == 2 }

        // Triggers the adapter's load-more callback as if the list had been scrolled to its end.
        screen.mAdapter.loadMoreModule.loadMoreToLoading()
        waitFor { screen.mAdapter.data.size == 4 }
        // skip equals the number of rows already loaded: two rows ask with skip "2", and the new
        // page brings the list to 4.
        assertEquals("2", server.lastRequest("/huoqu_kucun/api/charity/data").query["skip"])

        // A refresh replaces the list rather than appending to it, so the data falls back to 2
        // rows and skip returns to "0".
        screen.findViewById<SmartRefreshLayout>(R.id.new_book_m_smartrefreshlayout).autoRefresh()
        waitFor { screen.mAdapter.data.size == 2 }
        assertEquals("0", server.lastRequest("/huoqu_kucun/api/charity/data").query["skip"])
    }
}
