/*
 * Robolectric tests of KillDetailsActivity for the "tg" (group-buy) and "pt" (bulk-buy) type
 * strings. open() builds the screen with the storeId, grouponId and typeString extras a tab row
 * sends, then waits until the name field is filled, so every test starts with the reply already
 * shown. page() gives one detail reply whose name varies, and the type string decides which
 * endpoint the screen asks, as the two answered paths show. Buying is checked with a cached user,
 * where an order is placed and a payment chooser appears, and without one, where no order is sent.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The detail screen that a row of the group-buy or bulk-buy tab opens. */
@RunWith(RobolectricTestRunner::class)
class KillDetailsActivityTest {
    private val server = TestServer.fresh()

    /**
     * One offer with a price of 12.5 against an original 20.0, a discount of 8.5 and a distance of
     * 0; the tests check how each of these is formatted.
     */
    private fun page(name: String) = """{"status":1,"message":"ok","spare":"","result":[{"address":"1 Main St","discount":8.5,
        "distance":0,"storeId":5,"groupPurchasePrice":12.5,"grouponBeginDate":"2024-01-01","grouponCount":10,
        "grouponEndDate":"2024-12-31","grouponName":"$name","grouponPicResps":[],"grouponProjectResps":[],
        "bulkbuyGroupRespList":[],"grouponRule":"one per table","grouponUpStatus":"1,2","id":9,"lifeTime":"10:00-22:00",
        "initiatorCount":0,"originalPrice":20.0,"score":4.5,"storeName":"Hot Pot Store","storekeeperTel":"10086",
        "laveSecond":0,"activeState":1,"seckillId":0,"bulkBuyId":3,"distanceShow":null,"newUserBuy":false}]}"""

    /**
     * Bounded by 20 s of real time rather than a round count, and it fails through assertTrue on a
     * final check of the condition.
     */
    private fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    /** Opens the screen with the extras a tab row sends. */
    private fun open(type: String): KillDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), KillDetailsActivity::class.java)
            .putExtra("storeId", 5).putExtra("grouponId", 9).putExtra("typeString", type)
        val screen = Robolectric.buildActivity(KillDetailsActivity::class.java, intent).setup().get()
        // The name field is filled from the detail reply, so non-empty text means the reply has
        // been applied.
        waitFor { screen.findViewById<TextView>(R.id.kill_details_tv_mz).text.isNotEmpty() }
        return screen
    }

    private fun text(screen: KillDetailsActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun groupBuyDetails_showTheItemAndBuyItForTheUser() {
        ToolCache.setUser(UserInfo("tok-7", "13800000000"))
        server.answer("/huoqu_v2.0.3/groupon/grouponInfoPage", page("Hot Pot for Two"))
        server.answer("/huoqu_v2.0.3/groupon-order/placeOrder", """{"status":1,"message":"ok","spare":"","result":31}""")
        val screen = open("tg")
        // The storeId extra is sent as the storeId query value.
        assertEquals("5", server.lastRequest("/huoqu_v2.0.3/groupon/grouponInfoPage").query["storeId"])
        assertEquals("Hot Pot for Two", text(screen, R.id.kill_details_tv_mz))
        // Prices show two decimals: 12.5 becomes "12.50", and the original 20.0 becomes "¥20.00".
        assertEquals("12.50", text(screen, R.id.kill_details_tv_jg))
        assertEquals("8.5折", text(screen, R.id.kill_details_tv_dz))
        assertEquals("¥20.00", text(screen, R.id.kill_details_tv_yj))
        assertEquals("2024-01-01至2024-12-31(周末、法定节假日不可用)", text(screen, R.id.kill_details_xz_yxq))
        // A distance of 0 is shown as "<100m" rather than as a number.
        assertEquals("<100m", text(screen, R.id.kill_details_tv_jl))
        assertEquals("立即购买", text(screen, R.id.kill_details_tv_lj_go))

        screen.findViewById<TextView>(R.id.kill_details_tv_lj_go).performClick()
        waitFor { server.lastRequest("/huoqu_v2.0.3/groupon-order/placeOrder") != null }
        val sent = server.lastRequest("/huoqu_v2.0.3/groupon-order/placeOrder")
        // The order is placed for the grouponId extra (9), with the cached user's token.
        assertEquals("9", sent.form["grouponId"])
        assertEquals("tok-7", sent.form["token"])
        // the order id that comes back opens the choice of payment
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<View>(R.id.pay_type_wx) != null }
    }

    @Test
    fun buying_needsALogin() {
        // With no cached user, the buy tap must not reach the order endpoint.
        ToolCache.setUser(null)
        server.answer("/huoqu_v2.0.3/groupon/grouponInfoPage", page("Hot Pot for Two"))
        val screen = open("tg")
        screen.findViewById<TextView>(R.id.kill_details_tv_lj_go).performClick()
        // Runs ten fixed looper steps instead of waitFor, because when nothing should happen there
        // is no condition to wait for.
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertNull("no order is placed", server.lastRequest("/huoqu_v2.0.3/groupon-order/placeOrder"))
    }

    @Test
    fun bulkBuyDetails_offerTheGroupPriceAndTheOriginalPrice() {
        server.answer("/huoqu_v2.0.3/bulkbuy/bulkBuyInfoPage", page("Team Lunch"))
        val screen = open("pt")
        // For the "pt" type the ll_5 block is hidden, and ll_6 with its two buy buttons is shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.kill_details_ll_5).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.kill_details_ll_6).visibility)
        // Both buttons show a two-decimal price: the group price 12.50 and the original 20.00.
        assertEquals("¥12.50发起拼团", text(screen, R.id.kill_details_tv_pt_mai))
        assertEquals("¥20.00原价购买", text(screen, R.id.kill_details_tv_no_pt_mai))
    }
}
