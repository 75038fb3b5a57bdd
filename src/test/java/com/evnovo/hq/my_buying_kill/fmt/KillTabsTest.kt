/*
 * Hosts the group-buy and bulk-buy tab fragments in a bare AppCompatActivity and answers their
 * list paths with one row built by row(). Each test checks how that row is drawn, what a tap on it
 * starts, and which query the list sent. The group-buy tab is also driven through its sort popup
 * and through a failed answer. A tab asks for its list on its own once it is added, so the tests
 * only wait for rows or requests. The request log keeps pages from earlier tests' tabs, so lookups
 * pick the right request by skip or by a parameter.
 */
package com.evnovo.hq.my_buying_kill.fmt

import android.graphics.Paint
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.activity.KillDetailsActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Tabs 3 and 4 of the main screen: the group-buy list (/tg/KillFragment) and the bulk-buy list (/tg/SecondsFragment). */
@RunWith(RobolectricTestRunner::class)
class KillTabsTest {
    private val server = TestServer.fresh()
    private val grouponList = "/huoqu_v2.0.3/groupon/grouponListInfo"

    /**
     * One list row with store 5, groupon 9, prices 19.9 and 23.4, discount 8.5 and sales 12; only
     * the name varies, and the same shape serves the bulk-buy list.
     */
    private fun row(name: String) = """{"discount":8.5,"groupPurchasePrice":19.9,"grouponAccUrl":"","grouponName":"$name",
        "originalPrice":23.4,"storeId":5,"grouponId":9,"storeName":"Hot Pot Store","activeState":1,"laveSecond":0,
        "distanceShow":"1.2km","salesVolume":12,"newUserBuy":false}"""

    /**
     * Polls until cond holds or 20 s of wall time have passed, advancing the main looper 50 ms and
     * sleeping 20 ms per round. The closing assertTrue checks cond once more, so a success on the
     * last round still passes.
     */
    private fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    /** Opens the tab's fragment from its route, as MainActivity's tab list does. */
    private fun openTab(path: String): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // navigation() without a context returns the fragment registered at the route instead of
        // starting anything.
        val tab = ARouter.getInstance().build(path).navigation() as Fragment
        // commitNow attaches the fragment at once, so its views and list already exist when
        // firstRow looks them up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host
    }

    private fun firstRow(host: AppCompatActivity, list: Int): android.view.View {
        val rv = host.findViewById<RecyclerView>(list)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Laying the list out on a 1080 × 1920 area is what creates the first row view.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(0)
    }

    @Test
    fun groupBuyTab_listsTheGroupBuysOfTheServer() {
        server.answer(grouponList, """{"status":1,"message":"ok","spare":"","result":[${row("Hot Pot for Two")}]}""")
        val host = openTab("/tg/KillFragment")
        val item = firstRow(host, R.id.kill_fmt_RecyclerView)
        assertEquals("Hot Pot for Two", item.findViewById<TextView>(R.id.kill_fmt_item_tv_name).text.toString())
        // Prices are shown with two decimals, so 19.9 becomes ¥19.90 and 23.4 becomes ¥23.40.
        assertEquals("¥19.90", item.findViewById<TextView>(R.id.kill_fmt_item_tv_sj).text.toString())
        val original = item.findViewById<TextView>(R.id.kill_fmt_item_tv_yj)
        assertEquals("¥23.40", original.text.toString())
        // The original price is struck through by a flag on its paint, not by its text.
        assertTrue(original.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("8.5折", item.findViewById<TextView>(R.id.kill_fmt_item_tv_dz).text.toString())
        // A salesVolume of 12 becomes this monthly sales label.
        assertEquals("月销 12", item.findViewById<TextView>(R.id.new_user_img_tu_kill_fmt_yue_shou).text.toString())
        // Tabs of earlier tests still page on the same path (skip > 0): take this tab's first page.
        val sent = server.requests().first { it.path == grouponList && it.query["skip"] == "0" }
        // The first page sorts by distance by default and sends no areaId while the area filter is
        // zero.
        assertEquals("1", sent.query["sortDistance"])
        assertNull("a zero filter is left out", sent.query["areaId"])
    }

    @Test
    fun groupBuyTab_rowOpensTheGroupBuyDetails() {
        server.answer(grouponList, """{"status":1,"message":"ok","spare":"","result":[${row("Hot Pot for Two")}]}""")
        val host = openTab("/tg/KillFragment")
        // The tap starts the details screen with type tg and the row's storeId 5 and grouponId 9.
        firstRow(host, R.id.kill_fmt_RecyclerView).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(KillDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("tg", started.getStringExtra("typeString"))
        assertEquals(5, started.getIntExtra("storeId", 0))
        assertEquals(9, started.getIntExtra("grouponId", 0))
    }

    @Test
    fun groupBuyTab_salesOrderAsksTheServerForSalesFirst() {
        server.answer(grouponList, """{"status":1,"message":"ok","spare":"","result":[${row("Hot Pot for Two")}]}""")
        val host = openTab("/tg/KillFragment")
        firstRow(host, R.id.kill_fmt_RecyclerView)
        host.findViewById<TextView>(R.id.kill_fmt_tv_px).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's second entry is the sales order.
        popup.contentView.findViewById<TextView>(R.id.px_pop_tv_2).performClick()
        waitFor { server.requests().any { it.path == grouponList && it.query["salesDistance"] == "1" } }
        val sent = server.requests().first { it.path == grouponList && it.query["salesDistance"] == "1" }
        // Choosing sales sends salesDistance 1, drops sortDistance and restarts paging at skip 0;
        // the sort button then shows the chosen label.
        assertNull("the other orders are cleared", sent.query["sortDistance"])
        assertEquals("0", sent.query["skip"])
        assertEquals("销量优先", host.findViewById<TextView>(R.id.kill_fmt_tv_px).text.toString())
    }

    @Test
    fun groupBuyTab_showsTheServerMessageWhenTheListFails() {
        server.answer(grouponList, """{"status":0,"message":"服务繁忙","spare":"","result":null}""")
        openTab("/tg/KillFragment")
        // An answer with status 0 shows the server's message as a toast, and the test passes once
        // that toast has appeared.
        waitFor { ShadowToast.showedToast("服务繁忙") }
    }

    @Test
    fun bulkBuyTab_listsTheBulkBuysAndOpensOne() {
        val path = "/huoqu_v2.0.3/bulkbuy/bulkBuyListInfo"
        server.answer(path, """{"status":1,"message":"ok","spare":"","result":[${row("Team Lunch")}]}""")
        val host = openTab("/tg/SecondsFragment")
        val item = firstRow(host, R.id.pt_new_fmt_RecyclerView)
        assertEquals("Team Lunch", item.findViewById<TextView>(R.id.spell_group_user_item_tv_name).text.toString())
        assertEquals("Hot Pot Store", item.findViewById<TextView>(R.id.spell_group_user_item_tv_wz).text.toString())
        // The bulk-buy list also sorts by distance by default.
        assertEquals("1", server.lastRequest(path).query["sortDistance"])
        item.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(KillDetailsActivity::class.java.name, started.component!!.className)
        // The type pt marks a bulk buy, where group buys get tg.
        assertEquals("pt", started.getStringExtra("typeString"))
    }
}
