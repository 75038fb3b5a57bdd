/*
 * Opens the module food list by route with a module id and name. It checks that the title comes
 * from the name, reads the price text of the first two rows, and checks that the first request for
 * the module asked for the first page.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.homelistmodule.HomeListTestData.open
import com.evnovo.xhhq.homelistmodule.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodListModuleActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun showsTheModuleItems_withAPriceOnlyWhenPositive() {
        val screen = open({ withInt("moduleId", 5).withString("moduleName", "招牌菜") }, "/module/FoodListModuleActivity")
        assertEquals("招牌菜", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        fun price(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.food_list1_tv_price).text.toString()
        // The first row shows its price with the currency sign. The second shows empty text, the
        // case the test name calls a price that is not positive.
        assertEquals("¥ 18.0", price(0))
        assertEquals("", price(1))
        // The list may already ask for its next page: take its first request for this module.
        val sent = server.requests().first { it.path == "/huoqu_v2.0.3/store-decoration/getStoreDecorationModuleDataList" && it.query["moduleId"] == "5" }
        // A skip of 0 marks the first page.
        assertEquals("0", sent.query["skip"])
    }
}
