/*
 * Opens the all-reviews screen for store 31 by route. It waits for the count line, the tag list
 * and the review rows to bind, then checks that the store id reached the review-list request.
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
class AllEvaluationActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun showsTheStoreTagsAndItsReviews() {
        // storeId goes in as an int extra but is compared as the string "31" in the request query.
        val screen = open({ withInt("storeId", 31) }, "/module/AllEvaluationActivity")
        val count = screen.findViewById<TextView>(R.id.all_evaluation_tv_count)
        waitFor { count.text.toString() == "全部点评(2)" }
        val tags = screen.findViewById<RecyclerView>(R.id.all_evaluation_type_recycler)
        // Each list is polled until the wanted position has a view holder, meaning that row has
        // been bound.
        waitFor { tags.findViewHolderForAdapterPosition(0) != null }
        assertEquals(" 味道好(3)", tags.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.evaluation_type_list_tv).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is read, so at least two reviews must be bound, matching the count of 2
        // above.
        assertEquals("小张", rows.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.evaluation_list_tv_name).text.toString())
        assertEquals("31", server.lastRequest("/huoqu_v2.0.3/store-evaluate/getStoreEvaluateList").query["storeId"])
    }
}
