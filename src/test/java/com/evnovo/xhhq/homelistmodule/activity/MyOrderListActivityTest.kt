/*
 * Signed in with a test token, opens the user's review list by route. It checks the first row's
 * store name and its area-and-type line, and that the token reached the review request. Tapping
 * the row's collect icon must send collectStatus 1 for store 31, show the success toast, and then
 * update the row's count text.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.homelistmodule.HomeListTestData.open
import com.evnovo.xhhq.homelistmodule.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyOrderListActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun showsMyReviewsWithTheirStore_andCollectsTheStore() {
        ToolCache.setUser(UserInfo("tok-m", "13800000000"))
        // open() returns a plain Activity, so the cast also checks that the route led to this
        // class.
        val screen = open({ this }, "/orders/MyOrderListActivity") as MyOrderListActivity
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("老王面馆", row.findViewById<TextView>(R.id.my_order_list_item_tv_name).text.toString())
        assertEquals("东城区  面食", row.findViewById<TextView>(R.id.my_order_list_item_tv).text.toString())
        assertEquals("tok-m", server.lastRequest("/huoqu_v2.0.3/store-evaluate/myEvaluate").query["token"])

        server.answer("/huoqu_v2.0.3/store-collect/saveStoreCollerct", ok("true"))
        // The collect answer is set just before the tap so the request finds it.
        row.findViewById<View>(R.id.my_order_list_item_img_x).performClick()
        waitFor { ShadowToast.showedToast("操作成功") }
        val sent = server.lastRequest("/huoqu_v2.0.3/store-collect/saveStoreCollerct")
        assertEquals("1", sent.query["collectStatus"])
        assertEquals("31", sent.query["storeId"])
        // The count text changes only after the reply arrives, so it is polled rather than read
        // once.
        waitFor { rows.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.my_order_list_item_tv_smu).text.toString() == "3" }
    }
}
