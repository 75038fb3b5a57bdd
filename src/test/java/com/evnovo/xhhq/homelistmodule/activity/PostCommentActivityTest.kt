/*
 * Signed in, opens the review form for store 31 with two attributes to rate. It checks that
 * sending is refused until every attribute has a score. Then it sends a score for each, with text,
 * and checks the form fields of the review request. The attribute list and the add answer are set
 * before the screen opens, so the rows bound come from the two tags given.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.homelistmodule.HomeListTestData.open
import com.evnovo.xhhq.homelistmodule.R
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostCommentActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun ratesEachAttributeAndSendsTheReview() {
        ToolCache.setUser(UserInfo("tok-p", "13800000000"))
        server.answer("/huoqu_v2.0.3/store-tag/getStoreAttributes", ok(
            """[{"storeTagId":1,"tagName":"口味"},{"storeTagId":2,"tagName":"环境"}]"""))
        server.answer("/huoqu_v2.0.3/store-evaluate/addEvaluate", ok("true"))
        val screen = open({ withString("storeName", "老王面馆").withInt("storeId", 31) }, "/module/PostCommentActivity") as PostCommentActivity
        assertEquals("老王面馆", screen.findViewById<TextView>(R.id.post_comment_store_name).text.toString())
        val rows = screen.findViewById<RecyclerView>(R.id.post_comment_recycler)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        // Reads row views by adapter position; row 0 is the first tag and row 1 the second.
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView
        val submit = screen.findViewById<TextView>(R.id.post_comment_submit)

        // Clicking child 4 of a rating bar gives 5 stars and child 2 gives 3, which is where the
        // scores 5 and 3 sent below come from.
        row(0).findViewById<ScaleRatingBar>(R.id.post_comment_overall).getChildAt(4).performClick()
        // With only the first row rated, submit shows the toast and the screen stays open.
        submit.performClick()
        assertEquals("请为每一项评分", ShadowToast.getTextOfLatestToast())
        row(1).findViewById<ScaleRatingBar>(R.id.post_comment_overall).getChildAt(2).performClick()
        // The label beside a 3-star rating changes to the text checked here.
        assertEquals("一般", row(1).findViewById<TextView>(R.id.post_comment_tv_type).text.toString())
        screen.findViewById<EditText>(R.id.post_comment_et_content).setText("好吃")
        submit.performClick()
        waitFor { screen.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/store-evaluate/addEvaluate")
        // Scores are sent as one JSON array in storeAttributesScore, in row order, each keyed by
        // its storeTagId.
        assertEquals("""[{"storeTagId":1,"score":5},{"storeTagId":2,"score":3}]""", sent.form["storeAttributesScore"])
        assertEquals("31", sent.form["storeId"])
        assertEquals("好吃", sent.form["content"])
        assertEquals("tok-p", sent.form["token"])
        // With no photo picked, the form has no evaluatePhotos field at all, not an empty one.
        assertTrue("no photos, no field", sent.form["evaluatePhotos"] == null)
    }
}
