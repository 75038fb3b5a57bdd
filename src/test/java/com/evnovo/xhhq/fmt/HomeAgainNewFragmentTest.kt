/*
 * Checks the home tab of the main screen. Its sections must fill from the server's answers, its
 * search field and boutique-store link must open their screens and send their queries, and the
 * city picker must apply a located city. home() builds the activity, takes the fragment from the
 * main frame, and waits until all five of its adapters hold data, so each test starts from a
 * filled page. Requests are checked afterwards through the server's record of paths and query
 * values.
 */
package com.evnovo.xhhq.fmt

import android.app.ProgressDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.R
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.act.BoutiqueShopsActivity
import com.evnovo.xhhq.act.HomeSearchActivity
import com.evnovo.xhhq.act.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The home tab, tab 0 of the main screen, filled from the server stand-in (stubs/data). */
@RunWith(RobolectricTestRunner::class)
class HomeAgainNewFragmentTest {
    /**
     * Reset once per test; routing is prepared at the same moment so the screens this tab opens
     * can be built from their intents.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pumps the main looper 50 ms and sleeps 20 ms per round until done() holds or ten seconds
     * pass. It gives no error on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun home(): HomeAgainNewFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) as HomeAgainNewFragment
        // Waits for exactly two goods rows and at least one item in each of the other adapters. If
        // the data never arrives, the fragment is returned partly empty and the later asserts
        // fail.
        idleUntil { home.homeGoodsAdapter.data.size == 2 && home.homeJpAdapter.data.isNotEmpty() &&
                home.mHomeMsAdapter.data.isNotEmpty() && home.mHomePtAdapter.data.isNotEmpty() && home.mTypeAdapter.data.isNotEmpty() }
        return home
    }

    @Test
    fun fillsItsSections_andOpensSearchAndTheBoutiqueStores() {
        val home = home()
        assertEquals(listOf("美食", "购物"), home.mTypeAdapter.data.map { it.className })
        assertEquals("Seckill Item", home.mHomeMsAdapter.data[0].grouponName)
        assertEquals("Bulk Buy Item", home.mHomePtAdapter.data[0].grouponName)
        assertEquals("Test Store", home.homeJpAdapter.data[0].storeName)
        // Other screens still open page on the same path (skip > 0): look for this tab's first page.
        assertTrue(server.requests().any { it.path == "/huoqu_v2.0.3/coupon/getPublishCouponStoreList" && it.query["skip"] == "0" })
        assertEquals("未定位", home.requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).text.toString())

        home.requireView().findViewById<View>(R.id.home_again_new_fmt_ll_ss).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(HomeSearchActivity::class.java.name, search.component!!.className)
        val searchPage = Robolectric.buildActivity(HomeSearchActivity::class.java, search).setup().get()
        // The keyword is typed and the search button tapped; the keyword must reach the store-list
        // request as keywords.
        searchPage.findViewById<EditText>(R.id.home_search_tbr_ed).setText("Store")
        searchPage.findViewById<View>(R.id.home_search_tv).performClick()
        idleUntil { searchPage.homeGoodsAdapter.data.isNotEmpty() }
        assertTrue(server.requests().any { it.path == "/huoqu_v2.0.3/coupon/getPublishCouponStoreList" && it.query["keywords"] == "Store" })

        // The more-boutique answer holds a single store, which the opened list must show first.
        server.answer("/huoqu_v2.0.3/coupon/getMoreBoutiqueStoreList", """{"status":1,"message":"ok","spare":"","result":[
            {"areaName":"A","className":"美食","couponAmount":5.0,"couponOrderAmount":20,"distance":1.0,"storeId":7,
             "storeListImage":"","storeName":"Boutique","couponCount":1,"surplusCount":1,"saleCount":1,"score":"4.5",
             "distanceShow":"1km","newUser":0,"rewardWay":0,"grouponCount":0}]}""")
        home.requireView().findViewById<View>(R.id.home_again_new_fmt_cl_jx_gd).performClick()
        val boutique = shadowOf(app).nextStartedActivity
        assertEquals(BoutiqueShopsActivity::class.java.name, boutique.component!!.className)
        val shops = Robolectric.buildActivity(BoutiqueShopsActivity::class.java, boutique).setup().get()
        idleUntil { shops.mAdapter.data.isNotEmpty() }
        assertEquals("Boutique", shops.mAdapter.data[0].storeName)
    }

    @Test
    fun cityPicker_locatesThenSetsThePickedCity() {
        // The city and area code set here reappear below in the label, in ToolCache and in the
        // requests. They are cleared in finally so no other test sees them.
        System.setProperty("stub.location.lat", "30.67")
        System.setProperty("stub.location.lon", "104.06")
        System.setProperty("stub.location.city", "成都市")
        System.setProperty("stub.location.adcode", "510100")
        try {
            val home = home()
            // The cached city is set to the label's current text before the event, so the change
            // to the picked city shows in ToolCache below.
            ToolCache.cityName = "未定位"
            // The plain string event "myPermissions3" starts the locating that leads to the
            // picker.
            EventBus.getDefault().post("myPermissions3")
            // The loading dialog shows while locating; the picker comes with the fix.
            idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
            // Picks the first item; the loading dialog must already be closed by then.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            assertEquals(false, home.progressDialog!!.isShowing)
            // The tips request carrying the picked areaName shows the choice was applied, so the
            // label and cache are checked only after it.
            idleUntil { server.lastRequest("/huoqu_v2.0.3/index/getTipsList")?.query?.get("areaName") == "成都市" }
            assertEquals("成都市", home.requireView().findViewById<TextView>(R.id.home_again_new_fmt_tv_dw).text.toString())
            assertEquals("成都市", ToolCache.cityName)
            // The area code set as a property is sent as areaCode.
            assertEquals("510100", server.lastRequest("/huoqu_v2.0.3/area/getAreasByareaCode").query["areaCode"])
        } finally {
            listOf("lat", "lon", "city", "adcode").forEach { System.clearProperty("stub.location.$it") }
        }
    }
}
