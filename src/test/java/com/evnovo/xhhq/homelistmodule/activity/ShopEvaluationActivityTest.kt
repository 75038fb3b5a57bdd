/*
 * Checks the store review screen, opened by its route with storeId 31, a store name and a score.
 * The header shows the name and score, the list loads its first page with no grade, and tapping
 * the cha_evaluation filter later sends grade "3". A separate test pins how the score text is
 * shown for zero.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.homelistmodule.HomeListTestData.open
import com.evnovo.xhhq.homelistmodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopEvaluationActivityTest {
    private val server = TestServer.fresh()
    private val list = "/huoqu_v2.0.3/store-evaluate/getStoreEvaluateList"

    /**
     * Hides the imported open behind a helper whose only argument is the score; storeId and the
     * store name stay fixed in every call.
     */
    private fun open(score: String) = open({ withInt("storeId", 31).withString("storeName", "老王面馆").withString("score", score) },
        "/module/ShopEvaluationActivity") as ShopEvaluationActivity

    @Test
    fun showsTheStoreAndItsReviews_andFiltersByGrade() {
        val screen = open("4.5")
        assertEquals("老王面馆", screen.findViewById<TextView>(R.id.shop_evaluation_shop_name).text.toString())
        assertEquals("4.5", screen.findViewById<TextView>(R.id.shop_evaluation_shop_fen).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.shop_evaluation_recycler_view)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals("小李", rows.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.evaluation_list_tv_name).text.toString())
        val first = server.lastRequest(list)
        assertEquals("31", first.query["storeId"])
        assertNull("all reviews send no grade", first.query["grade"])

        screen.findViewById<RadioButton>(R.id.cha_evaluation).performClick()
        // Review screens of earlier tests still page on the same path: look for the grade itself.
        waitFor { server.requests().any { it.path == list && it.query["grade"] == "3" } }
    }

    @Test
    fun aScoreOfExactlyZeroShowsNoRatingYet() {
        // The score is handled as text, so the two zero spellings differ: "0.00" shows the
        // no-rating placeholder, while "0" is shown as it is.
        assertEquals("暂无评分", open("0.00").findViewById<TextView>(R.id.shop_evaluation_shop_fen).text.toString())
        assertEquals("0", open("0").findViewById<TextView>(R.id.shop_evaluation_shop_fen).text.toString())
    }
}
