/*
 * Opens the store's group-buy, seckill and team-buy management lists and the operation-video list
 * through their ARouter routes, the way the store tab does. Each test checks the first row and the
 * query the list sent. A host activity navigates the postcard, and the intent it starts is rebuilt
 * as a real activity. The helper waits until the list has rows before laying it out. The group-buy
 * test also taps a row's off-sale button and checks the conditionGroupon request.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The store tab's group-buy, seckill and team-buy management and the operation videos, opened by route. */
@RunWith(RobolectricTestRunner::class)
class StoreManagementScreensTest {
    private val server = TestServer.fresh()

    /**
     * Polls up to 200 times; each round advances the main looper 50 ms and then sleeps 20 ms of
     * real time. It therefore gives up after about 10 s of looper time and throws instead of
     * returning.
     */
    private fun waitFor(cond: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Navigates as ShopFragment2 does and returns the first row of the list the screen shows. */
    private fun firstRow(postcard: Postcard, list: Int): View {
        // A host activity is needed: navigating with a context starts the target from that
        // activity, and shadowOf(host) then records the intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        postcard.navigation(host)
        var next: Intent? = null
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        // The started intent names its target only by class name, so the class is loaded and built
        // with that same intent to keep its storeId or videoType extra.
        val cls = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        val rv = Robolectric.buildActivity(cls, next).setup().get().findViewById<RecyclerView>(list)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Row views exist only after the list is measured and laid out.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun groupBuys_listsTheStoresAndTakesOneOffSale() {
        // No answer is set in this class, so the asserted rows are what fresh() gives these paths.
        val row = firstRow(ARouter.getInstance().build("/tg/KillHomeActivity").withInt("storeId", 31), R.id.kill_home_recyclerview)
        assertEquals("Group Buy Item", row.text(R.id.kill_home_item_tv_name))
        assertEquals("已上架", row.text(R.id.kill_home_item_tv_zt))
        val sent = server.lastRequest("/huoqu_v2.0.3/groupon/groupManagementPage")
        assertEquals("31", sent.query["storeId"])
        // No status parameter means that rows of all statuses are listed.
        assertNull("all statuses", sent.query["status"])
        row.findViewById<View>(R.id.kill_home_item_tv_sj).performClick()
        val path = "/huoqu_v2.0.3/groupon/conditionGroupon"
        waitFor { server.lastRequest(path) != null }
        // Taking the listed row off sale sends groundingStatus false for that row's id, 3.
        assertEquals("false", server.lastRequest(path).query["groundingStatus"])
        assertEquals("3", server.lastRequest(path).query["grouponId"])
    }

    @Test
    fun seckills_listsTheStores() {
        val row = firstRow(ARouter.getInstance().build("/tg/SecondsListActivity").withInt("storeId", 31), R.id.seconds_list_recyclerview)
        assertEquals("Seckill Item", row.text(R.id.kill_home_item_tv_name))
        assertEquals("库存:20", row.text(R.id.kill_home_item_tv_kc))
        assertEquals("31", server.lastRequest("/huoqu_v2.0.3/seckill/seckillManagementPage").query["storeId"])
    }

    @Test
    fun teamBuys_listsTheStores() {
        val row = firstRow(ARouter.getInstance().build("/tg/SpellGroupListActivity").withInt("storeId", 31), R.id.spell_group_list_recyclerview)
        assertEquals("Bulk Buy Item", row.text(R.id.kill_home_item_tv_name))
        assertEquals("31", server.lastRequest("/huoqu_v2.0.3/bulkbuy/bulkbuyManagementPage").query["storeId"])
    }

    @Test
    fun operationVideos_listsTheVideosOfTheType() {
        val row = firstRow(ARouter.getInstance().build("/tg/OperationVideoActivity").withString("videoType", "1"), R.id.ov_recyclerview)
        assertEquals("How to publish a group buy", row.text(R.id.ov_item_tv))
        assertEquals("1", server.lastRequest("/huoqu_kucun/api/video/operateVideoList").query["videoType"])
    }
}
