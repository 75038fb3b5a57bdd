/*
 * Robolectric tests of the food-category tab. Each test queues canned JSON answers on a TestServer
 * and opens the fragment through its ARouter route inside a bare AppCompatActivity. It then polls
 * the main looper until adapters or labels change. Assertions check both what the fragment holds
 * (store, district and class lists, label text) and the query strings the server recorded. An
 * answer must be queued before the action that sends its request, which is why the list answer is
 * queued again before each pick.
 */
package com.evnovo.hq.m_stock.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_stock.R
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FoodCategoryFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so this runs once per test. Tabs opened by
     * earlier tests may still send requests on the same list path, which is why the paging test
     * uses a city of its own.
     */
    private val server = TestServer.fresh()
    private val list = "/huoqu_v2.0.3/coupon/getPublishCouponStoreList"

    /**
     * Wraps one store per name in a status-1 envelope, with storeId counted from 1 by position:
     * stores("A", "B") gives ids 1 and 2, and stores() gives an empty result array.
     */
    private fun stores(vararg names: String) = names.mapIndexed { i, n ->
        """{"areaName":"西湖区","className":"火锅","couponAmount":5.0,"couponOrderAmount":50,"distance":1.2,
        "storeId":${i + 1},"storeListImage":"","storeName":"$n","couponCount":1,"surplusCount":0,"saleCount":12,
        "score":"4.5","distanceShow":"1.2km","newUser":0,"rewardWay":2,"grouponCount":0}"""
    }.joinToString(",", """{"status":1,"message":"ok","spare":"","result":[""", "]}")

    /** Opens tab 1 the way MainActivity does: the fragment from its route, in an activity. */
    private fun openTab(city: String = "杭州市"): FoodCategoryFragment {
        // The fragment sends these cached values with its requests. The opening test checks that
        // latitude 30.27, longitude 120.15 and the city name arrive in the first list query.
        ToolCache.setCityName(city)
        ToolCache.setLatitude("30.27")
        ToolCache.setLongitude("120.15")
        // setup() takes the activity through create, start and resume. commitNow then attaches the
        // tab synchronously, so requireView() works as soon as openTab returns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/stock/FoodCategoryFragment").navigation() as FoodCategoryFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    /**
     * Each round advances the main looper's clock 50 ms, runs what is due, and tests the
     * condition. The 20 ms real sleep gives background threads time to post their answers. After
     * 200 rounds, about 4 s of real time, it fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The list requests so far, oldest first (the list also asks for more by itself when its end shows). */
    private fun listRequests() = server.requests().filter { it.path == list }.map { it.query }

    private fun FoodCategoryFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun opening_listsTheCitysFoodStores() {
        server.answer(list, stores("老街火锅", "西湖面馆"))
        val tab = openTab()
        // ">= 2" rather than "== 2", because reaching the list's end can append more pages of the
        // same answer.
        waitFor { tab.mListAdapter.data.size >= 2 }
        assertEquals(listOf("老街火锅", "西湖面馆"), tab.mListAdapter.data.take(2).map { it.storeName })
        assertEquals("杭州市", tab.text(R.id.food_category_tv_fj))
        assertEquals("美食", tab.text(R.id.food_category_tv_ms))
        // Picks the first-page request (skip 0), so any paging request sent later is not the one
        // checked.
        val sent = listRequests().first { it["skip"] == "0" }
        assertEquals("30.27", sent["latitude"])
        assertEquals("120.15", sent["longitude"])
        assertEquals("杭州市", sent["areaName"])
        assertEquals("1", sent["oneClassId"])
        assertEquals("0", sent["skip"])
        assertEquals("杭州市", server.lastRequest("/huoqu_v2.0.3/area/getThreeAreasByLocation").query["areaName"])
        assertEquals("1", server.lastRequest("/huoqu_v2.0.3/store_manage/getStoreClassList").query["parentId"])
    }

    @Test
    fun pickingADistrict_reloadsTheListForIt() {
        server.answer(list, stores())
        server.answer("/huoqu_v2.0.3/area/getThreeAreasByLocation", """{"status":1,"message":"ok","spare":"","result":[
            {"addTime":"","areaCode":"330106","areaName":"西湖区","common":false,"country":false,"deleteStatus":false,"id":77,
             "isfreeduty":0,"latitude":0,"level":3,"longitude":0,"parentId":1,"pcode":"","regionalId":0,"sequence":0,"transId":0,"zip":""}]}""")
        val tab = openTab()
        // Two entries are expected: the whole-city entry the fragment puts first, plus the one
        // district in the answer.
        waitFor { tab.mListLocation.size == 2 && listRequests().isNotEmpty() }
        assertEquals("the whole city comes first", listOf("杭州市", "西湖区"), tab.mListLocation.map { it.areaName })
        tab.requireView().findViewById<View>(R.id.food_category_tv_fj).performClick()
        server.answer(list, stores("西湖面馆"))
        // Position 1 is the district with id 77. The reload must send areaId 77 starting again
        // from skip 0.
        tab.mLocationAdapter.getOnItemClickListener()!!.onItemClick(tab.mLocationAdapter, tab.requireView(), 1)
        waitFor { tab.mListAdapter.data.firstOrNull()?.storeName == "西湖面馆" }
        assertEquals("西湖区", tab.text(R.id.food_category_tv_fj))
        assertEquals("0", listRequests().first { it["areaId"] == "77" }["skip"])

        // A pull to refresh goes back to the whole city, in the list as on the label.
        val before = listRequests().size
        // Counting the requests first lets the check look only at what the refresh sends. areaId 0
        // in that request is the whole-city choice, matching the label reset to the city name.
        tab.requireView().findViewById<SmartRefreshLayout>(R.id.food_category_SwipeRefreshLayout).autoRefresh()
        waitFor { listRequests().drop(before).any { it["skip"] == "0" } }
        assertEquals("杭州市", tab.text(R.id.food_category_tv_fj))
        assertEquals("0", listRequests().drop(before).first { it["skip"] == "0" }["areaId"])
    }

    @Test
    fun pickingAClass_searchesBySecondLevelClass() {
        server.answer(list, stores())
        server.answer("/huoqu_v2.0.3/store_manage/getStoreClassList",
            """{"status":1,"message":"ok","spare":"","result":[{"className":"火锅","classId":12,"isColor":false}]}""")
        val tab = openTab()
        // The class list is the answer's one class plus "全部美食", which the fragment puts first.
        waitFor { tab.mListClass.size == 2 && listRequests().isNotEmpty() }
        assertEquals(listOf("全部美食", "火锅"), tab.mListClass.map { it.className })
        tab.requireView().findViewById<View>(R.id.food_category_tv_ms).performClick()
        server.answer(list, stores("蜀香火锅", "川味火锅"))
        tab.mClassAdapter.getOnItemClickListener()!!.onItemClick(tab.mClassAdapter, tab.requireView(), 1)
        waitFor { tab.mListAdapter.data.firstOrNull()?.storeName == "蜀香火锅" }
        assertEquals("火锅", tab.text(R.id.food_category_tv_ms))
        // Choosing a second-level class sends its id as twoClassId (12) and sends oneClassId as 0,
        // not the 1 used on opening.
        val sent = listRequests().first { it["twoClassId"] == "12" }
        assertEquals("0", sent["oneClassId"])
        assertEquals("0", sent["skip"])
    }

    @Test
    fun reachingTheEnd_asksForTheNextPageFromTheNumberOfStoresShown() {
        server.answer(list, stores("老街火锅", "西湖面馆"))
        // A city of its own: the tabs of earlier tests still page on the same path.
        openTab("宁波市")
        // A lambda, so each call filters the requests recorded so far rather than a snapshot.
        val mine = { listRequests().filter { it["areaName"] == "宁波市" } }
        waitFor { mine().size >= 2 }
        val (first, next) = mine()
        assertEquals("0", first["skip"])
        // The first page shows two stores, so the next request asks from skip 2 with the same
        // areaName.
        assertEquals("2", next["skip"])
        assertEquals(first["areaName"], next["areaName"])
    }

    @Test
    fun aFailedList_showsTheServersMessage() {
        // A status-0 answer with a null result: its message is shown as a toast and the store list
        // stays empty.
        server.answer(list, """{"status":0,"message":"定位失败","spare":"","result":null}""")
        val tab = openTab()
        waitFor { ShadowToast.showedToast("定位失败") }
        assertEquals(0, tab.mListAdapter.data.size)
    }
}
