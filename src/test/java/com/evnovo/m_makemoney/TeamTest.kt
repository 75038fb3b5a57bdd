/*
 * Covers the team and referral screens: registered referrals and their second level, stores listed
 * with the bd extra and searched by name, the user's own associated stores, the commission list
 * with its filter popup, and the workbench's withdrawal to Alipay. Most tests open a screen by
 * route, wait for its adapter to fill from the server's answers, tap through to a next screen or
 * popup, and then check the query or form the server recorded. Where a test changes an answer
 * partway, it does so before the tap that triggers the reload, so the new body is what the screen
 * receives.
 */
package com.evnovo.m_makemoney

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_workbench.activity.WorkBenchActivity
import com.evnovo.m_makemoney.MoneyScreens.next
import com.evnovo.m_makemoney.MoneyScreens.route
import com.evnovo.m_makemoney.MoneyScreens.row
import com.evnovo.m_makemoney.MoneyScreens.shown
import com.evnovo.m_makemoney.MoneyScreens.start
import com.evnovo.m_makemoney.MoneyScreens.text
import com.evnovo.m_makemoney.activity.LowerLevelActivity
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Team and referrals: registered referrals, associated stores and users, commissions, the workbench's earnings. */
@RunWith(RobolectricTestRunner::class)
class TeamTest {
    /**
     * Runs per test instance: the server first, then the router, then the ToolCache user, before
     * any screen opens.
     */
    private val server = TestServer.fresh().also { TestRouter.here(); MoneyScreens.signIn() }

    @Test
    fun registeredReferrals_listTheUsersAndOpenTheirSecondLevel() {
        val mine = route("/work/MyTuiUserActivity")
        val list = mine.findViewById<RecyclerView>(R.id.my_tui_user_recyclerview)
        // Both the list and the all-users header are waited on, so the check on the other header
        // runs once the counts are shown.
        waitFor { list.shown() > 0 && mine.text(R.id.my_tui_user_ll_tv_3) == "所有用户(12)" }
        assertEquals("推荐用户(2)", mine.text(R.id.my_tui_user_ll_tv_1))
        list.row(0).findViewById<View>(R.id.my_tui_user_item_add_tv).performClick()
        val lower = next(mine, LowerLevelActivity::class.java)
        val rows = lower.findViewById<RecyclerView>(R.id.lower_recyclerview)
        waitFor { rows.shown() > 0 }
        // Several associatedUserList requests can be recorded, so the tapped user's is picked by
        // twoUserId 72; the second level must ask with iden 0 starting at skip 0.
        val sent = server.requests().first { it.path == "/huoqu_v2.0.3/user/associatedUserList" && it.query["twoUserId"] == "72" }.query
        assertEquals(listOf("72", "0", "0"), listOf(sent["twoUserId"], sent["iden"], sent["skip"]))
    }

    @Test
    fun associatedStores_ofABdAreSearchedByName() {
        // The extras mark the list with bd and give the mobile that must come back as the bdMobile
        // query.
        val stores = route("/work/AssociatedStoreActivity") { it.withString("bd", "yes").withString("mobile", "13900000001") }
        val list = stores.findViewById<RecyclerView>(R.id.ass_store_recyclerview)
        waitFor { list.shown() > 0 }
        assertEquals("审核通过(5)", stores.text(R.id.ass_store_statistical3))
        assertEquals("13900000001", server.lastRequest("/huoqu_v2.0.3/deliverGoods/getFindBdStoreList").query["bdMobile"])
        stores.findViewById<View>(R.id.ass_store_tv_search).performClick()
        // An empty search box is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        stores.findViewById<EditText>(R.id.ass_store_et).setText("面馆")
        stores.findViewById<View>(R.id.ass_store_tv_search).performClick()
        waitFor { server.lastRequest("/huoqu_v2.0.3/deliverGoods/getFindBdStoreList").query["searchStore"] == "面馆" }
        // A new search starts again at the first page, with skip 0.
        assertEquals("0", server.requests().first { it.query["searchStore"] == "面馆" }.query["skip"])
    }

    @Test
    fun myAssociatedStores_countBothListsThenShowTheRecommendedOnes() {
        // answer wraps store rows in a body whose counts stay 2, 3 and 0; store builds one row
        // with bindStatus 0.
        val answer = { rows: String -> """{"status":1,"message":"ok","spare":"","result":{"approvedQuantity":2,"cumulativeNewQuantity":3,"newQuantityToday":0,"storeDeliverRespList":[$rows]}}""" }
        val store = { id: Int, name: String -> """{"addTime":"2023-06-02","approvalStatus":1,"bindStatus":0,"storeCode":"B7","storeId":$id,"storeListImage":"","storeName":"$name"}""" }
        // All stores answer no rows, so that list never pages on by itself.
        server.answer("/huoqu_v2.0.3/deliverGoods/getFindAllStoreList", answer(""))
        server.answer("/huoqu_v2.0.3/deliverGoods/getFindStoreList", answer(store(44, "小李水果")))
        val mine = route("/work/MyAssociatedStoreActivity")
        val list = mine.findViewById<RecyclerView>(R.id.my_ass_store_recyclerview)
        // The two headers are waited on before the list is checked, so the empty list reflects the
        // all-stores answer rather than a load still running.
        waitFor { mine.text(R.id.my_ass_store_statistical1) == "全部5" && mine.text(R.id.my_ass_store_statistical2) == "我推荐的5" }
        assertEquals(0, list.shown())
        // The answer is swapped before the tap, so the reload gets store 45, which the wait can
        // tell apart from store 44 answered earlier.
        server.answer("/huoqu_v2.0.3/deliverGoods/getFindStoreList", answer(store(45, "小张烧烤")))
        mine.findViewById<View>(R.id.my_ass_store_statistical2_ll).performClick()
        waitFor { list.shown() > 0 && list.row(0).text(R.id.my_add_store_tv_1) == "小张烧烤" }
        // A row with bindStatus 0 must render this status text.
        assertEquals("未绑定", list.row(0).text(R.id.my_add_store_tv_4))
    }

    @Test
    fun commissionSplit_searchesAUsersCommissions() {
        val split = route("/work/CommissionDividedActivity")
        val list = split.findViewById<RecyclerView>(R.id.commission_divided_recyclerview)
        waitFor { list.shown() > 0 }
        assertEquals("1.50元", list.row(0).text(R.id.cd_list_tv_10))
        assertEquals("满50减10", list.row(0).text(R.id.cd_list_tv_11))
        split.findViewById<EditText>(R.id.commission_divided_et).setText("13900003333")
        split.findViewById<View>(R.id.commission_divided_tv_search).performClick()
        // Waits for a request carrying the typed mobile, since the search runs asynchronously.
        waitFor { server.lastRequest("/huoqu_v2.0.3/usersAccount/getCommissionList").query["mobile"] == "13900003333" }
        assertEquals(null, server.lastRequest("/huoqu_v2.0.3/usersAccount/getCommissionList").query["buyLowCount"])
        // A count too large for the filter is left out rather than stopping the screen.
        split.findViewById<View>(R.id.commission_divided_ll_tv_4).performClick()
        // The filter opens in a PopupWindow, reached through the application shadow's latest
        // popup.
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        filter.findViewById<EditText>(R.id.cd_pop_et_2).setText("99999999999")
        // Counting before the tap lets the wait notice the new request even though its path is the
        // same as the earlier ones.
        val asked = server.requests().count { it.path.endsWith("getCommissionList") }
        filter.findViewById<View>(R.id.cd_pop_but_10).performClick()
        waitFor { server.requests().count { it.path.endsWith("getCommissionList") } > asked }
        // 99999999999 is above Int.MAX_VALUE, 2147483647, yet the request still goes out, with
        // buyLowCount absent.
        assertEquals(null, server.lastRequest("/huoqu_v2.0.3/usersAccount/getCommissionList").query["buyLowCount"])
    }

    @Test
    fun workbenchEarnings_withdrawToTheBoundAlipayAccount() {
        // The workbench belongs to another module, so its view ids are qualified with that
        // module's R.
        val bench = Robolectric.buildActivity(WorkBenchActivity::class.java).setup().get()
        bench.findViewById<View>(com.evnovo.hq.m_workbench.R.id.store_cai_layout3).performClick()
        var started: android.content.Intent? = null
        // The intent is read from the application's shadow, not an activity's, and must carry type
        // 2.
        waitFor { started = shadowOf(MoneyScreens.app).nextStartedActivity; started != null }
        assertEquals(2, started!!.getIntExtra("type", 0))
        val money = start(started!!)
        waitFor { money.text(R.id.wbm_tv_account) == "支付宝：小李" }
        // The shown balance of 100.50 bounds the amount: 200 is above it and refused with a toast,
        // while 60 is within it and goes through.
        assertEquals("本次可提现金额100.50元", money.text(R.id.wbm_tv_balance))
        money.findViewById<EditText>(R.id.wbm_et_amount).setText("200")
        money.findViewById<View>(R.id.wbm_tv_submit).performClick()
        assertEquals("提现金额输入错误，请检查", ShadowToast.getTextOfLatestToast())
        money.findViewById<EditText>(R.id.wbm_et_amount).setText("60")
        money.findViewById<View>(R.id.wbm_tv_submit).performClick()
        waitFor { ShadowToast.showedToast("提现成功") }
        // The amount is sent as a decimal, so the typed 60 arrives as 60.0.
        assertEquals("60.0", server.lastRequest("/huoqu_v2.0.3/usersAccount/cashOutToAlipay").form["cashOutBalance"])
    }
}
