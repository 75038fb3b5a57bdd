/*
 * Robolectric tests of the workbench screens reached from the user tab: the sales summary, payment
 * lookup, store visits, the store list with its details, and goods delivery. The init block sets
 * the "xy" preference and caches a logged-in user before any screen opens, and TestRouter.here()
 * is called as part of setting up the server. Screens chain through next(), which checks the class
 * of the last started activity and opens it with that exact intent, so extras pass from screen to
 * screen as they do in the app. row() reads list rows by laying out a RecyclerView by hand, and
 * windows() finds the payment dialog.
 */
package com.evnovo.hq.m_workbench

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_workbench.activity.PayQueryIdActivity
import com.evnovo.hq.m_workbench.activity.ShopDetailsActivity
import com.evnovo.hq.m_workbench.activity.ShopGoodsActivity
import com.evnovo.hq.m_workbench.activity.ShopListActivity
import com.evnovo.hq.m_workbench.activity.StoreVisitActivity
import com.evnovo.hq.m_workbench.activity.StoreVisitAddActivity
import com.evnovo.hq.m_workbench.activity.WorkBenchActivity
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.m_user.fragment.UpdateMyFragment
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
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WorkBenchActivityTest {
    /**
     * here() runs while the server field is built, which happens before init, so it is in effect
     * for every test in the class.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Runs for every test instance, before any activity in that test is built.
        SharedPreferencesUtils.setParem(app, "xy", true)
        ToolCache.setUser(UserInfo("tok-7", "13812345678"))
    }

    /**
     * Defaults to a plain intent for cls; next() passes the recorded intent instead so that its
     * extras are kept.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The screen the last tap started, opened with the intent it was given. */
    private fun <T : Activity> next(from: Activity?, cls: Class<T>): T {
        // Starts made through the application context are recorded on the application's shadow
        // rather than an activity's, so passing null reads from the application.
        val started = (if (from == null) shadowOf(app) else shadowOf(from)).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return open(cls, started)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Rows loaded so far (the stand-in answers every page alike, so load-more may add more). */
    private fun RecyclerView.shown() = (adapter as BaseQuickAdapter<*, *>).data.size

    private fun RecyclerView.row(i: Int): View {
        // A RecyclerView that has never been laid out has no view holders. Measuring it and laying
        // it out at 1000 × 2000 binds the rows that fit, so findViewHolderForAdapterPosition
        // returns them.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun mineTab_opensTheWorkbenchWithTheStaffsSales() {
        val host = open(AppCompatActivity::class.java)
        // The user tab is opened by its route, and the cast shows that the route resolves to
        // UpdateMyFragment.
        val tab = ARouter.getInstance().build("/user/MyFragment").navigation() as UpdateMyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<View>(com.evnovo.m_user.R.id.u_my_all_15).performClick()
        val bench = next(null, WorkBenchActivity::class.java)
        // Waits until the staff reply is shown on screen before the figures are checked.
        waitFor { bench.text(R.id.work_store_nickname) == "李明" }
        assertEquals("21", bench.text(R.id.work_store_num_order_week))
        assertEquals("5230.5", bench.text(R.id.work_store_num_order_month_money))
        // contains is used because the info text holds several labelled lines; the spacing inside
        // the label must match exactly.
        assertEquals(true, bench.text(R.id.work_store_info).contains("工        号：BD0012"))
        assertEquals("tok-7", server.lastRequest("/huoqu_v2.0.3/deliverGoods/getAreaStaffSaleData").query["token"])
    }

    @Test
    fun staffInfo_isHiddenForRoles26And27() {
        // roleTypes is a comma-separated list. With 26 in it the y_g_x_x block is gone, and with
        // "4" alone it is visible.
        BaseApp.app.homeData = ToolCache.indexHomeData.copy(roleTypes = "4,26")
        assertEquals(View.GONE, open(WorkBenchActivity::class.java).findViewById<View>(R.id.y_g_x_x).visibility)
        BaseApp.app.homeData = ToolCache.indexHomeData.copy(roleTypes = "4")
        assertEquals(View.VISIBLE, open(WorkBenchActivity::class.java).findViewById<View>(R.id.y_g_x_x).visibility)
    }

    @Test
    fun paymentQuery_asksForThePhoneThenListsThatUsersPayments() {
        val bench = open(WorkBenchActivity::class.java)
        bench.findViewById<View>(R.id.store_cai_layout7).performClick()
        // The phone dialog is its own window, outside the activity's view tree, so its OK button
        // is found by searching every window's root.
        val ok = windows().firstNotNullOf { it.findViewById<View>(R.id.mobile_phone_pop_tv_ok) }
        ok.performClick()
        // An empty phone number is refused with a toast, and the dialog stays open for the retry.
        assertEquals("请输入上级用户手机号", ShadowToast.getTextOfLatestToast())
        // rootView leads from the button to the dialog's edit field.
        ok.rootView.findViewById<EditText>(R.id.mobile_phone_pop_et).setText("13900000001")
        ok.performClick()
        val query = next(bench, PayQueryIdActivity::class.java)
        val rows = query.findViewById<RecyclerView>(R.id.pay_query_rv)
        waitFor { rows.shown() > 0 }
        assertEquals("o-abc", (rows.row(0).findViewById<TextView>(R.id.pay_query_item_tv_3)).text.toString())
        val sent = server.lastRequest("/huoqu_v2.0.3/PaymentStatis/paymentRecordEnquiry").query
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // Both ends of the date range default to today, and openId is not sent, so its key reads
        // null.
        assertEquals(listOf("13900000001", today, today, null), listOf(sent["mobile"], sent["beginTime"], sent["endTime"], sent["openId"]))
    }

    @Test
    fun storeVisits_listTheVisitedStoresAndSubmitTheCheckedOnes() {
        val bench = open(WorkBenchActivity::class.java)
        bench.findViewById<View>(R.id.store_visit_layout).performClick()
        val visits = next(bench, StoreVisitActivity::class.java)
        val list = visits.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.shown() > 1 }
        assertEquals("门店名称：老王面馆", list.row(0).findViewById<TextView>(R.id.item_visit_text1).text.toString())
        assertEquals("店铺状态：休息", list.row(1).findViewById<TextView>(R.id.item_visit_text4).text.toString())
        // The visit list is requested with type 2.
        assertEquals("2", server.lastRequest("/huoqu_v2.0.3/deliverGoods/getStoreVisitList").query["type"])

        // The right icon in the title bar opens the add-visit screen.
        visits.titleRightIv.performClick()
        val add = next(visits, StoreVisitAddActivity::class.java)
        val choices = add.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { choices.shown() > 1 }
        // Checks the box on the second row only, so only that store's id is submitted.
        choices.row(1).findViewById<CheckBox>(R.id.item_visitadd_check).isChecked = true
        add.findViewById<View>(R.id.visit_add_btn).performClick()
        waitFor { add.isFinishing }
        // storeIdArr holds the checked store ids as a bracketed array.
        assertEquals("[32]", server.lastRequest("/huoqu_v2.0.3/deliverGoods/addStoreVisit").form["storeIdArr"])
        // The add screen finishes with RESULT_OK after its submit succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun myStores_groupStoresByAreaAndOpenTheTappedOne() {
        val bench = open(WorkBenchActivity::class.java)
        bench.findViewById<View>(R.id.store_myshop_layout).performClick()
        val shops = next(bench, ShopListActivity::class.java)
        val areas = shops.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { areas.shown() > 0 }
        // Each area row holds its own nested RecyclerView of stores, which row() lays out
        // separately.
        val stores = areas.row(0).findViewById<RecyclerView>(R.id.item_store_list)
        assertEquals("营业", stores.row(0).findViewById<TextView>(R.id.item_store_child_status).text.toString())
        stores.row(1).performClick()
        // Tapping the second store passes id 32 on to the details screen, which uses it in its
        // details request.
        val details = next(shops, ShopDetailsActivity::class.java)
        waitFor { details.text(R.id.clockin_text3) == "店铺地址：人民路1号" }
        assertEquals("32", server.lastRequest("/huoqu_v2.0.3/deliverGoods/getStoreVisitDetail").query["storeId"])
    }

    @Test
    fun storeGoods_deliverToTheListedStoresWithTheEditedCount() {
        val bench = open(WorkBenchActivity::class.java)
        bench.findViewById<View>(R.id.store_goods_layout).performClick()
        val goods = next(bench, ShopGoodsActivity::class.java)
        val list = goods.findViewById<RecyclerView>(R.id.recyclerView1)
        waitFor { list.shown() > 0 }
        // Tapping comp reveals the submit button and the per-store list; the wait covers the reply
        // that fills them.
        list.row(0).findViewById<View>(R.id.item_goodsdeliver_comp).performClick()
        waitFor { list.row(0).findViewById<View>(R.id.item_goodsdeliver_submit).visibility == View.VISIBLE }
        val stores = list.row(0).findViewById<RecyclerView>(R.id.item_goodsdeliver_list)
        // The typed 15 becomes deliverInventory for that store's storeUserId in the submitted
        // JSON.
        stores.row(0).findViewById<EditText>(R.id.item_work_goods_deliver_child_text4).setText("15")
        list.row(0).findViewById<View>(R.id.item_goodsdeliver_submit).performClick()
        // Waits without running the main looper: the success answer reloads both lists.
        for (i in 0 until 200) if (server.lastRequest("/huoqu_v2.0.3/deliverGoods/confirmDeliveryGoods") == null) Thread.sleep(20)
        val form = server.lastRequest("/huoqu_v2.0.3/deliverGoods/confirmDeliveryGoods").form
        // The id of the goods row (501) is sent as id, alongside the per-store JSON.
        assertEquals("501", form["id"])
        assertEquals("""[{"storeUserId":901,"deliverInventory":15}]""", form["storeDeliveryJson"])
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }
}
