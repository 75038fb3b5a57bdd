/*
 * Runs the basic layer end to end under Robolectric: a pay request through PayViewModel to the
 * order-pay path, the login cache, route navigation, the place picker and the web page. Each test
 * gives the server an answer for a path, drives the code, runs the main looper until a result
 * appears, then checks what reached the screen or LiveData and what request was recorded. The
 * orderPay helper is shared by the three pay tests. Tests that change system properties or the
 * shared places list restore them in a finally block, so later tests start from the same state.
 */
package com.evnovo.lib_basic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiSearch
import com.evnovo.lib_basic.base.ChoosePlaceActivity
import com.evnovo.lib_basic.data.PoiInfoData
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toWebActivity
import com.evnovo.lib_basic.net.AppException
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.data.PayData
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {
    /**
     * Evaluated once per test instance, and JUnit makes a new instance for every test method, so
     * each test gets its own fresh() call.
     */
    private val server = TestServer.fresh()

    /** Runs PayViewModel.orderPay against the stand-in and returns what reached payResult. */
    private fun orderPay(): ResultState<PayData> {
        val vm = PayViewModel()
        // The 7 reaches the form as orderId, as the first test checks.
        vm.orderPay(7, 0, 1, 2)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until payResult holds Success or Error, or ten seconds pass; each round runs 50 ms
        // of queued main-thread work so a posted value is delivered, then sleeps 20 ms to give the
        // background call time.
        while (vm.payResult.value !is ResultState.Success<*> && vm.payResult.value !is ResultState.Error
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // If nothing was posted before the deadline, the !! throws and the test fails here; a
        // state that is neither Success nor Error is returned as it is.
        return vm.payResult.value!!
    }

    @Test
    fun launchOnUI3_postsSuccessForStatus1AndSendsTheRequest() {
        ToolCache.setUser(UserInfo("tok-1", "13800000000"))
        server.answer("/huoqu_v2.0.3/orderform/orderPay",
            """{"status":1,"message":"ok","spare":"","result":{"payCode":"P-1"}}""")
        var paid: PayData? = null
        // The phone's name in the user agent need not be ASCII.
        val agent = System.getProperty("http.agent")
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 10; 红米 Note 8)")
        try {
            // parseState hands the data to the first lambda on success and the AppException to the
            // second on error; rethrowing it makes an unexpected error fail the test.
            orderPay().parseState({ paid = it }, { throw it })
        } finally {
            // Puts the agent back exactly as found, clearing it when it was unset, so other tests
            // in the same JVM see the original value.
            if (agent == null) System.clearProperty("http.agent") else System.setProperty("http.agent", agent)
        }
        assertEquals("P-1", paid!!.payCode)
        val sent = server.lastRequest("/huoqu_v2.0.3/orderform/orderPay")
        // The token comes from the user put into ToolCache at the start of this test.
        assertEquals("tok-1", sent.form["token"])
        assertEquals("7", sent.form["orderId"])
        assertNull("orderPayId 0 is left out", sent.form["orderPayId"])
    }

    @Test
    fun launchOnUI3_postsTheServerMessageForAnotherStatus() {
        // A status other than 1 must surface as an error that carries the server's message
        // unchanged.
        server.answer("/huoqu_v2.0.3/orderform/orderPay", """{"status":0,"message":"余额不足","spare":"","result":null}""")
        var error: AppException? = null
        orderPay().parseState({ throw AssertionError("no success expected") }, { error = it })
        assertEquals("余额不足", error!!.errorMsg)
    }

    @Test
    fun launchOnUI3_postsAnErrorWhenTheCallFails() {
        // A body that cannot be parsed must still end in an Error, not a hang, and that error must
        // carry some message.
        server.answer("/huoqu_v2.0.3/orderform/orderPay", "not json")
        val state = orderPay()
        assertTrue(state is ResultState.Error)
        assertTrue((state as ResultState.Error).error.errorMsg.isNotEmpty())
    }

    @Test
    fun toolCache_keepsTheLoginState() {
        ToolCache.setUser(UserInfo("tok-2", "13900000000"))
        assertTrue(ToolCache.isLoginApp())
        assertEquals("tok-2", ToolCache.user.token)
        // After clearing, both login checks report logged out, yet getUser still returns a user,
        // whose token is empty.
        ToolCache.setUser(null)
        assertFalse(ToolCache.isLogin(false))
        assertEquals("", ToolCache.getUser().token)
    }

    @Test
    fun aRouter_loadsTheProjectRoutesAndOpensTheScreen() {
        // A plain empty Activity hosts the navigation, so there is a context to start from and a
        // shadow to read the started intent from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/bd/ChoosePlaceActivity").navigation(host)
        // ARouter runs its interceptors on a pool thread, then starts the screen on the main thread.
        var next: Intent? = null
        // At most 100 rounds of 50 ms looper time plus a 20 ms sleep, roughly seven seconds,
        // before next stays null and the !! below fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // nextStartedActivity removes the intent it returns; the sleep runs only while nothing
            // has started yet.
            next = shadowOf(host).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (next != null) break
        }
        assertEquals(ChoosePlaceActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun choosePlace_listsThePlacesAroundTheLocatedPoint_andReturnsTheOneConfirmed() {
        // The screen is expected to take its located point from these properties and its places
        // from PoiSearch.PLACES; the one entry lies 0.001 degrees north and east of that point.
        System.setProperty("stub.location.lat", "30.67")
        System.setProperty("stub.location.lon", "104.06")
        val square = PoiItem("p1", LatLonPoint(30.671, 104.061), "天府广场", "人民南路")
        PoiSearch.PLACES.add(square)
        try {
            val place = Robolectric.buildActivity(ChoosePlaceActivity::class.java).setup().get()
            // Runs queued main-thread work so location and search results are applied before the
            // confirm tap.
            shadowOf(Looper.getMainLooper()).idle()
            // The title's right-hand action finishes with the chosen place as a PoiInfoData under
            // dwData in the result intent.
            place.titleRight.performClick()
            assertEquals("天府广场", (shadowOf(place).resultIntent.getSerializableExtra("dwData") as PoiInfoData).name)
        } finally {
            listOf("lat", "lon").forEach { System.clearProperty("stub.location.$it") }
            PoiSearch.PLACES.remove(square)
        }
    }

    @Test
    fun webPage_showsTheTitleItWasGiven() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.toWebActivity("用户协议", "https://www.company.example/htmlfile/yinsi.html")
        val intent = shadowOf(host).nextStartedActivity
        // The intent toWebActivity started is used to build the real WebViewActivity, so the title
        // is checked as the built page shows it.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
