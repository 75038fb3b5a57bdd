/*
 * Tests the Mine tab's coin-recharge payment end to end against the shared server. The view
 * model's recharge call gets order id 77 back, which brings up the pay-type popup. Tapping Alipay
 * sends orderPay with that id, and the test ends at the failure toast and the form fields orderPay
 * received. Popups are found by reading every attached window root, since they are not in the
 * fragment's view.
 */
package com.evnovo.m_user.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.m_user.R
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine tab's payment of a coin recharge: the pay-type popup, then the pay data it answers with. */
@RunWith(RobolectricTestRunner::class)
class MinePayTest {
    private val server = TestServer.fresh()

    /**
     * Polls up to 200 rounds, each advancing the main looper 50 ms and sleeping 20 ms of real
     * time, and throws AssertionError if done never turns true.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Reads WindowManagerGlobal's private mViews list by reflection to reach every attached
     * window, popups included, and returns the first view with the id, or null while no window
     * holds it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun popupView(id: Int): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
            .firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    @Test
    fun alipay_theUnpaidAnswerOfThePaymentServiceIsAFailure() {
        // The same agreement flag that UpdateMyFragmentTest's signIn sets.
        SharedPreferencesUtils.setParem(RuntimeEnvironment.getApplication(), "xy", true)
        ToolCache.setUser(UserInfo("tok-4", "13812345678"))
        // Recharge answers 77 as the order id; the orderPay answer below repeats it, and the final
        // assertion expects 77 in the sent form.
        server.answer("/huoqu_v2.0.3/usersAccount/qPointRecharge", """{"status":1,"message":"ok","spare":"","result":77}""")
        server.answer("/huoqu_v2.0.3/orderform/orderPay", """{"status":1,"message":"ok","spare":"","result":{
            "aliPay":{"orderPayId":77,"payType":1,"payUrl":"alipay-order"},"ofpCode":""}}""")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment comes from its route and is committed with commitNow, so its view and view
        // model exist before the recharge is posted.
        val tab = ARouter.getInstance().build("/user/MyFragment").navigation() as UpdateMyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Nothing in this version's Mine tab asks for a recharge; the test asks as the coin popup would.
        tab.mViewModel.postPointRecharge(30)
        waitFor { popupView(R.id.pay_type_alipay) != null }
        popupView(R.id.pay_type_alipay)!!.performClick()
        waitFor { ShadowToast.showedToast("支付失败") }
        val sent = server.lastRequest("/huoqu_v2.0.3/orderform/orderPay").form
        // Expected form: payType 1 as in the answered aliPay block, orderType 12, and orderPayId
        // 77 from the recharge answer.
        assertEquals(listOf("1", "12", "77"), listOf(sent["payType"], sent["orderType"], sent["orderPayId"]))
    }
}
