/*
 * Opens the referral campaign list by its route and checks the first page request. It then checks
 * the rows built from the campaign answer and follows one row to its details screen. As in the
 * other screen tests, the route only records an intent on the application shadow, and the test
 * builds the activity from it. waitFor keeps the main looper running until the adapter or the
 * details title is filled from the stub server's answers.
 */
package com.evnovo.hq.m_action

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_action.activity.PullNewActivity
import com.evnovo.hq.m_action.activity.PullNewDetailsActivity
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The referral campaigns ("趣拉新"), opened by /action/PullNewActivity as the store and stock screens do. */
@RunWith(RobolectricTestRunner::class)
class PullNewActivityTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheCampaignsWithTheirCoupons_andOpensOne() {
        ToolCache.setUser(UserInfo("tok-p", "13800000000"))
        ARouter.getInstance().build("/action/PullNewActivity").navigation()
        val page = Robolectric.buildActivity(PullNewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { page.pullNewAdapter.data.isNotEmpty() }
        assertEquals("趣拉新", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // The first list request starts at skip 0. first picks the earliest recorded call, not a
        // later page.
        assertEquals("0", server.requests().first { it.path.endsWith("getCouponActivityList") }.query["skip"])

        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        // A 3000-pixel-tall layout keeps both the header and the first campaign row bound, so
        // position 1 has a holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView // position 0 is the banner header
        assertEquals("邀请好友得红包", row.findViewById<TextView>(R.id.item_pullnew_title).text.toString())
        // Each campaign row shows two coupons, one in the left panel and one in the right. The
        // same item_pullnew_coupon id appears in both, so each search is limited to its own panel.
        assertEquals("5元优惠券", row.findViewById<android.view.View>(R.id.item_pullnew_left).findViewById<TextView>(R.id.item_pullnew_coupon).text.toString())
        assertEquals("8.5折优惠券", row.findViewById<android.view.View>(R.id.item_pullnew_right).findViewById<TextView>(R.id.item_pullnew_coupon).text.toString())

        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PullNewDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(PullNewDetailsActivity::class.java, next).setup().get()
        waitFor { details.findViewById<TextView>(R.id.pullnew_details_title).text.isNotEmpty() }
        // The details screen fetches by combileId, the id of the campaign whose row was clicked.
        assertEquals("12", server.lastRequest("/huoqu_v2.0.3/couponLaxin/getCouponActivityDetail").query["combileId"])
        assertEquals("注册即送", details.findViewById<TextView>(R.id.pullnew_details_content).text.toString())
    }
}
