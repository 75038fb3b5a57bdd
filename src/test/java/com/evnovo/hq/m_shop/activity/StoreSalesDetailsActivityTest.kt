/*
 * Follows the store tab's sales figure into the daily sales screen, then checks the first row and
 * the query it sends. The tab must finish loading its store before the click, because the store id
 * it passes on is the one the sales request carries.
 */
package com.evnovo.hq.m_shop.activity

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_shop.fragment.ShopFragment2
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreSalesDetailsActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun showsTheDailySalesOfTheStoreForTheMonth() {
        ToolCache.setUser(UserInfo("tok-t", "13800000000"))
        server.answer("/huoqu_v2.0.3/store_manage/getApplyStoreInfo", store())
        // One day in the answer. addTime 3 becomes the row label "3日", and grouponAmount 20 is
        // shown with two decimals as 20.00.
        server.answer("/huoqu_v2.0.3/PaymentStatis/SalesStatistics", ok(
            """[{"addTime":3,"bookingAmount":1.5,"grouponAmount":20,"killAmount":8}]"""))
        // The store tab's sales figure opens the details for the loaded store.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/shop/ShopFragment2").navigation() as ShopFragment2
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The click passes the tab's storeId on, so the test waits until the loaded store info has
        // set it to 31.
        waitFor { tab.storeId == 31 }
        tab.requireView().findViewById<TextView>(R.id.dianpushou1).performClick()
        val screen = Robolectric.buildActivity(StoreSalesDetailsActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.ssd_recyclerview)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("3日", row.findViewById<TextView>(R.id.ss_item_1).text.toString())
        assertEquals("20.00", row.findViewById<TextView>(R.id.ss_item_2).text.toString())
        val sent = server.lastRequest("/huoqu_v2.0.3/PaymentStatis/SalesStatistics").query
        assertEquals("31", sent["storeId"])
        // addTime is whatever month value the screen computed, so it is compared with the screen's
        // own field rather than a fixed string.
        assertEquals(screen.addTime, sent["addTime"])
        assertEquals("店铺销售额详情", screen.findViewById<TextView>(R.id.tv_new_title).text.toString())
    }
}
