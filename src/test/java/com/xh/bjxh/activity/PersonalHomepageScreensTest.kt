/*
 * Covers the user's own homepage of published evaluations, one evaluation's detail screen with its
 * delete flow, and the poster screen. Each test sets a user, sets the server's answer per path
 * from the shared evaluation fragment, builds the activity and waits for the data to bind. Sent
 * queries are read back with lastRequest for the path. The delete flow's popup and confirmation
 * live in their own windows, so they are found by scanning every window root instead of the
 * activity's view tree.
 */
package com.xh.bjxh.activity

import com.evnovo.hq.m_shop.ShopTestData.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.fragment.MyPublishActivity
import com.xh.bjxh.R
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The homepage of the user's published evaluations (the Mine tab's avatar) and an evaluation's details. */
@RunWith(RobolectricTestRunner::class)
class PersonalHomepageScreensTest {
    private val server = TestServer.fresh()
    /**
     * JSON members without braces, so a test can wrap them as an object, put them in a list, add
     * members such as pageViewCount, or swap the photo list by string replacement. The assertions
     * rely on evaluateId 41, the content text and the store name.
     */
    private val evaluation = """"areaName":"东城区","collectCount":3,"collectStatus":1,"content":"味道不错",
        "doorHeadUrl":"","evaluateDate":"2024-05-01","evaluateId":41,"evaluatePhotoList":[],"evaluateVideos":"",
        "grouponCount":1,"seckillCount":0,"score":"4","storeId":8,"storeName":"老街面馆","varietyDishes":"面食""""

    @Test
    fun homepage_listsTheUsersEvaluationsAndOpensOne() {
        ToolCache.setUser(UserInfo("tok-7", "13800000000"))
        server.answer("/huoqu_v2.0.3/myFriends/myHomePageEvaluate", """{"status":1,"message":"ok","spare":"","result":
            {"imgUrl":"","mobile":"13800000000","nickName":"小明","userId":7,"myEvaluates":[{$evaluation}]}}""")
        val page = Robolectric.buildActivity(MyPublishActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.ph_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        assertEquals("小明", page.findViewById<TextView>(R.id.ph_name).text.toString())
        val sent = server.lastRequest("/huoqu_v2.0.3/myFriends/myHomePageEvaluate").query
        assertEquals("tok-7", sent["token"])
        // Only the token is expected: asking for one's own homepage sends no userId.
        assertNull("the own homepage names no user", sent["userId"])
        // Laying out creates the row holders that findViewHolderForAdapterPosition returns.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("味道不错", row.findViewById<TextView>(R.id.ph_item_tv_1).text.toString())
        // With grouponCount 1 and seckillCount 0 in the data, the third text is expected to show
        // the group-buy wording.
        assertEquals("通过团购消费", row.findViewById<TextView>(R.id.ph_item_tv_3).text.toString())
        row.performClick()
        // The click is expected to start the detail screen at once, carrying the evaluation's id.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PersonalHomepageXqActivity::class.java.name, next.component!!.className)
        assertEquals(41, next.getIntExtra("evaluateId", 0))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun homepage_aRowBoundAgainKeepsOneSpacingInItsPhotoGrid() {
        ToolCache.setUser(UserInfo("tok-7", "13800000000"))
        // Two photos give the inner grid content, so its item decoration is in use.
        val photos = evaluation.replace("\"evaluatePhotoList\":[]", "\"evaluatePhotoList\":[\"a.jpg\",\"b.jpg\"]")
        server.answer("/huoqu_v2.0.3/myFriends/myHomePageEvaluate", """{"status":1,"message":"ok","spare":"","result":
            {"imgUrl":"","mobile":"13800000000","nickName":"小明","userId":7,"myEvaluates":[{$photos}]}}""")
        val page = Robolectric.buildActivity(MyPublishActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.ph_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val holder = list.findViewHolderForAdapterPosition(0)!!
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 0)
        assertEquals(1, holder.itemView.findViewById<RecyclerView>(R.id.ph_item_recycler_view).itemDecorationCount)
    }

    @Test
    fun details_showTheEvaluationAndDeleteIt() {
        ToolCache.setUser(UserInfo("tok-7", "13800000000"))
        server.answer("/huoqu_v2.0.3/myFriends/myHomePageEvaluateDetails",
            """{"status":1,"message":"ok","spare":"","result":{$evaluation,"pageViewCount":12}}""")
        server.answer("/huoqu_v2.0.3/store-evaluate/delmyEvaluate", """{"status":1,"message":"ok","spare":"","result":true}""")
        // The id goes in as an Int extra, and the detail request is expected to send it back as
        // "41".
        val page = Robolectric.buildActivity(PersonalHomepageXqActivity::class.java,
            Intent().putExtra("evaluateId", 41)).setup().get()
        waitFor { page.findViewById<TextView>(R.id.ph_item_tv_1).text.toString() == "味道不错" }
        assertEquals("老街面馆", page.findViewById<TextView>(R.id.my_order_list_item_tv_name).text.toString())
        // The page view count comes from the pageViewCount member added to the fragment.
        assertEquals("12", page.findViewById<TextView>(R.id.my_order_list_item_img_x_y_1).text.toString())
        assertEquals("41", server.lastRequest("/huoqu_v2.0.3/myFriends/myHomePageEvaluateDetails").query["evaluateId"])
        page.findViewById<View>(R.id.iv_titleRight).performClick()
        // Runs the work posted by the click so the popup's window is attached before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one window holds this item.
        windowRoots().mapNotNull { it.findViewById<View>(R.id.giving_tv_item_ph) }.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        windowRoots().mapNotNull { it.findViewById<View>(R.id.login_out_view) }.single().performClick()
        waitFor { page.isFinishing }
        // The delete request names the evaluation as moduleId.
        assertEquals("41", server.lastRequest("/huoqu_v2.0.3/store-evaluate/delmyEvaluate").query["moduleId"])
        assertTrue(page.isFinishing)
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    @Test
    fun posterShare_opensAsThePosterScreen() {
        // Nothing in this version opens it: started by its intent, it shows its title and asks nothing.
        val page = Robolectric.buildActivity(PersonalHomepageShareActivity::class.java).setup().get()
        assertEquals("海报生成", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // Holds because fresh() reset the request log when this test instance was made.
        assertTrue(server.requests().isEmpty())
    }
}
