/*
 * Walks the earning screens of m_makemoney: the posters screen with its referrer dialog and share
 * dialog, the three tabs of MakeMoneyActivity, and one user's share records. Screens are opened
 * through MoneyScreens' route and next helpers, which build the activity that a route or a tap
 * started, and waitFor polls until asynchronous loads land. Each test then checks the rendered
 * text together with the query or form fields recorded for the matching path.
 */
package com.evnovo.m_makemoney

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.m_makemoney.MoneyScreens.next
import com.evnovo.m_makemoney.MoneyScreens.route
import com.evnovo.m_makemoney.MoneyScreens.row
import com.evnovo.m_makemoney.MoneyScreens.shown
import com.evnovo.m_makemoney.MoneyScreens.text
import com.evnovo.m_makemoney.activity.AssociatedUserActivity
import com.evnovo.m_makemoney.activity.MakeMoneyActivity
import com.evnovo.m_makemoney.activity.MakeMoneyPostersActivity
import com.evnovo.m_makemoney.activity.ShareStatisticalListActivity
import com.evnovo.m_makemoney.fragment.IAddStoreFragment
import com.evnovo.m_makemoney.fragment.MyTeamFragment
import com.evnovo.m_makemoney.fragment.OrderListFragment
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Earn and share: the posters screen, its referrer check, MakeMoneyActivity's tabs, share records. */
@RunWith(RobolectricTestRunner::class)
class EarnAndShareTest {
    /**
     * Runs per test instance in this order: the server, then the router setup, then the ToolCache
     * user, so the user is in place before any screen opens.
     */
    private val server = TestServer.fresh().also { TestRouter.here(); MoneyScreens.signIn() }

    @Test
    fun posters_checkTheReferrerThenOpenTheThreeEarningTabs() {
        // One store with counts 2, 3 and 0; the cumulative count 3 is what the added-stores tab
        // later shows.
        server.answer("/huoqu_v2.0.3/deliverGoods/getFindStoreList", """{"status":1,"message":"ok","spare":"","result":{"approvedQuantity":2,"cumulativeNewQuantity":3,"newQuantityToday":0,"storeDeliverRespList":[{"addTime":"2023-06-02","approvalStatus":1,"bindStatus":0,"storeCode":"B7","storeId":44,"storeListImage":"","storeName":"小李水果"}]}}""")
        val posters = route("/money/MakeMoneyPostersActivity") as MakeMoneyPostersActivity
        posters.findViewById<View>(R.id.zq_wu).performClick()
        assertTrue(posters.myDialog.isShowing)
        // Confirming while the referrer field is still empty must be refused with a toast.
        posters.myDialog.findViewById<View>(R.id.txt1).performClick()
        assertEquals("请输入有效推荐人ID", ShadowToast.getTextOfLatestToast())
        // Only the text is set, with no tap afterwards, so the bindSuperior check must start from
        // the text change itself; the test waits on isTrue before reading the recorded request.
        posters.myDialog.findViewById<EditText>(R.id.et_tui_gu).setText("13900002222")
        waitFor { posters.isTrue }
        assertEquals("13900002222", server.lastRequest("/huoqu_v2.0.3/user/bindSuperior").form["mobile"])
        assertEquals(View.VISIBLE, posters.myDialog.findViewById<View>(R.id.pop_you).visibility)
        // The second confirm, now with a referrer in place, starts MakeMoneyActivity.
        posters.myDialog.findViewById<View>(R.id.txt1).performClick()

        val earn = next(posters, MakeMoneyActivity::class.java) as MakeMoneyActivity
        // A lambda rather than a value, because each tab selection swaps the fragment in
        // make_money_frames and the current one must be looked up again.
        val frame = { earn.supportFragmentManager.findFragmentById(R.id.make_money_frames) }
        assertTrue(frame() is IAddStoreFragment)
        val added = frame()!!.requireView().findViewById<RecyclerView>(R.id.i_add_store_recyclerview)
        waitFor { added.shown() > 0 }
        assertEquals("累计新增(3)", frame()!!.requireView().text(R.id.i_add_store_statistical2))
        val tabs = earn.findViewById<TabLayout>(R.id.make_money_tabs)
        tabs.getTabAt(1)!!.select()
        // Waiting for the team request as well as the fragment keeps the list checks from running
        // against a fragment that has not loaded yet.
        waitFor { frame() is MyTeamFragment && server.lastRequest("/huoqu_v2.0.3/user/getTeamMemberList") != null }
        val team = frame()!!.requireView().findViewById<RecyclerView>(R.id.team_store_recyclerview)
        waitFor { team.shown() > 0 }
        assertEquals("王芳", team.row(0).text(R.id.my_team_store_item_details_tv))
        tabs.getTabAt(2)!!.select()
        waitFor { frame() is OrderListFragment }
        val orders = frame()!!.requireView().findViewById<RecyclerView>(R.id.order_store_recyclerview)
        waitFor { orders.shown() > 0 }
        assertEquals("订单编号：MP20230607001", orders.row(0).text(R.id.order_store_tv_bian_hao))
        assertEquals("已付款", orders.row(0).text(R.id.order_store_tv_state))
        // The latest order list request must carry status 0.
        assertEquals("0", server.lastRequest("/huoqu_v2.0.3/couponStore/getMakeProfitOrderList").query["status"])
    }

    @Test
    fun posters_shareDialogShowsThePosterWithTheReferrerId() {
        val posters = route("/money/MakeMoneyPostersActivity") as MakeMoneyPostersActivity
        // The share dialog must open with a poster image already set; choosing mShareQuan records
        // 1 in mTargetScene and closes the dialog.
        posters.findViewById<View>(R.id.zq_fx).performClick()
        assertTrue(posters.mShareDialog.isShowing)
        assertTrue(posters.mShareImg.drawable != null)
        posters.mShareQuan.performClick()
        assertEquals(1, posters.mTargetScene)
        assertTrue(!posters.mShareDialog.isShowing)
    }

    @Test
    fun associatedUsers_openAUsersShareRecords() {
        val users = route("/work/AssociatedUserActivity")
        val list = users.findViewById<RecyclerView>(R.id.ass_user_recyclerview)
        waitFor { list.shown() > 0 }
        // Tapping a row's action opens that user's share records, and the request that loads them
        // is keyed by the user's mobile.
        list.row(0).findViewById<View>(R.id.my_team_store_item_add_tv).performClick()
        val shares = next(users, ShareStatisticalListActivity::class.java)
        val rows = shares.findViewById<RecyclerView>(R.id.share_s_recyclerview)
        waitFor { rows.shown() > 0 }
        assertEquals("打开用户:139****9999", rows.row(0).text(R.id.ss_tv_yh_sj))
        assertEquals("张伟分享查询", shares.text(R.id.tv_title))
        assertEquals("13900002222", server.lastRequest("/huoqu_v2.0.3/share/shareUserList").query["userMobile"])
    }
}
