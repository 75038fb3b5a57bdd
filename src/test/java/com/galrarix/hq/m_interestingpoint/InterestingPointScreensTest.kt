/*
 * Drives the coin mall, content audit and gift screens under Robolectric against a fake server,
 * always signed in. Screens are reached by route or by tapping workbench and list views. Each
 * recorded start is popped, checked by class and built by next, so a test fails at the first
 * screen that differs. Lists are counted by their adapter data and laid out by hand before rows
 * are read. Popups are found among the window manager's views by reflection. Each test ends by
 * reading the last request's form or query on its path.
 */
package com.galrarix.hq.m_interestingpoint

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_workbench.activity.WorkBenchActivity
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.galrarix.hq.m_interestingpoint.activity.ContentAuditActivity
import com.galrarix.hq.m_interestingpoint.activity.CouponAuditActivity
import com.galrarix.hq.m_interestingpoint.activity.GiftsConfigurationActivity
import com.galrarix.hq.m_interestingpoint.activity.GiftsManagementActivity
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointDetailActivity
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointHomeActivity
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointRecordListActivity
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointSearchActivity
import com.galrarix.hq.m_interestingpoint.activity.ModuleAuditActivity
import com.galrarix.hq.m_interestingpoint.activity.PointHomeListDetailActivity
import com.galrarix.hq.m_interestingpoint.activity.StoreAuditActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class InterestingPointScreensTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every test runs signed in with token tok-5, with the xy flag set before any screen opens.
     */
    init {
        SharedPreferencesUtils.setParem(app, "xy", true)
        ToolCache.setUser(UserInfo("tok-5", "13812345678"))
        ToolCache.setIsLogin(true)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The screen the last tap (or route, when [from] is null) started, opened with its intent. */
    private fun <T : Activity> next(from: Activity?, cls: Class<T>): T {
        // Starts made through routes or the application context are recorded on the application
        // shadow, and starts made from an activity on that activity's shadow; the class check
        // fails fast when a different screen opened.
        val started = (if (from == null) shadowOf(app) else shadowOf(from)).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return open(cls, started)
    }

    private fun <T : Activity> route(path: String, cls: Class<T>): T {
        // navigation() without a context records the start on the application.
        ARouter.getInstance().build(path).navigation()
        return next(null, cls)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Counts the adapter's loaded items rather than laid-out rows, so it rises as soon as a page
     * arrives.
     */
    private fun RecyclerView.shown() = (adapter as BaseQuickAdapter<*, *>).data.size
    private fun RecyclerView.row(i: Int): View {
        // Lays the list out at 1000 by 2000 without a window so holders exist; a position outside
        // that height gives null and fails the !!.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A view of the popup window on top (the stand-in shows popups as windows). */
    @Suppress("UNCHECKED_CAST")
    private fun popupView(id: Int): View {
        // Reads WindowManagerGlobal's private mViews by reflection and searches from the most
        // recently added view backwards, returning the first view that has id; if none has it,
        // NoSuchElementException is thrown.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList().reversed().firstNotNullOf { it.findViewById<View>(id) }
    }

    /**
     * The last request on the API path, or null when none was made.
     */
    private fun sent(path: String) = server.lastRequest("/huoqu_v2.0.3/$path")

    @Test
    fun coinMall_redeemsACouponFromItsDetails() {
        val home = route("/interesting/InterestingPointHomeActivity", InterestingPointHomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.qd_recycler_view)
        waitFor { list.shown() > 0 }
        assertEquals("120", home.text(R.id.qd_tv_sum))
        assertEquals("30金币", list.row(0).findViewById<TextView>(R.id.qd_home_list_tv_sum).text.toString())
        // Row 0 is the 30-coin coupon, and tapping it opens its details from the home screen.
        list.row(0).performClick()
        val details = next(home, PointHomeListDetailActivity::class.java)
        waitFor { details.text(R.id.point_home_list_detai_title_tv) == "满50减10" }
        assertEquals("30金币", details.text(R.id.point_home_list_detai_qu_sum))
        details.tap(R.id.point_home_list_detai_gm)
        // tv_txt1 confirms the redeem popup; after the answer, the details screen shows the
        // success toast and finishes.
        popupView(R.id.tv_txt1).performClick()
        waitFor { details.isFinishing }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        val form = sent("coupon/receiveCoupon").form
        // The redeem sends couponId 88, count 1 and useQpointPay 1, with the token.
        assertEquals(listOf("88", "1", "1", "tok-5"), listOf(form["couponId"], form["count"], form["useQpointPay"], form["token"]))
    }

    @Test
    fun coinMall_coinDetailsSearchAndRedeemRecords() {
        val home = route("/interesting/InterestingPointHomeActivity", InterestingPointHomeActivity::class.java)
        // The coin detail screen's start is recorded on the application, not on the home screen.
        home.tap(R.id.qd_img_qu_mx)
        val coins = next(null, InterestingPointDetailActivity::class.java)
        waitFor { coins.findViewById<RecyclerView>(R.id.point_detail_recyclerview).shown() > 0 }
        assertTrue(coins.text(R.id.tv_point_detail_all).startsWith("收入：50"))
        // startDate is the current month's first day, written as year, zero-padded month and a
        // literal 1, so month 03 gives "yyyy-03-1".
        assertEquals(SimpleDateFormat("yyyy-MM-1").format(Date()), sent("usersAccount/getQPointDetailsList").query["startDate"])

        home.tap(R.id.iv_titleRight)
        val search = next(home, InterestingPointSearchActivity::class.java)
        search.findViewById<EditText>(R.id.ip_search_tbr_ed).setText("面")
        // The coin mall homes still page on this path, without keywords.
        waitFor { search.findViewById<RecyclerView>(R.id.ip_search_recycler_view).shown() > 0 &&
            server.requests().any { it.path == "/huoqu_v2.0.3/qpoint/getQPointMallCouponList" && it.query["keywords"] == "面" } }

        val records = route("/interesting/InterestingPointRecordListActivity", InterestingPointRecordListActivity::class.java)
        val rows = records.findViewById<RecyclerView>(R.id.point_record_recycler_view)
        waitFor { rows.shown() > 0 }
        // The first record lists the chosen gifts, each followed by a comma.
        assertTrue(rows.row(0).findViewById<TextView>(R.id.point_record_list_item_store_phone).text.endsWith("所选赠品：纸巾,"))
        assertEquals(null, sent("activity/forRecord").form["convertStatus"])
        // The first tab sends no convertStatus, and the tab at index 2 sends "1".
        records.findViewById<TabLayout>(R.id.point_record_list_tabs).run { selectTab(getTabAt(2)) }
        waitFor { sent("activity/forRecord").form["convertStatus"] == "1" }
    }

    @Test
    fun contentAudit_aStoreApprovedFromTheWorkbench() {
        // store() answers the store detail that the store audit screen asks for; it is registered
        // before the workbench opens.
        server.answer("/huoqu_v2.0.3/deliverGoods/getStoreDetailInfo", store())
        val bench = open(WorkBenchActivity::class.java)
        bench.tap(com.evnovo.hq.m_workbench.R.id.store_cai_layout5)
        val audit = next(null, ContentAuditActivity::class.java)
        val list = audit.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.shown() >= 3 }
        // Three pending items, in order: a store application, a coupon and a module, which the two
        // audit tests tap by position.
        assertEquals("待审核(3)", audit.text(R.id.content_pending_tv))
        assertEquals("老王面馆入住申请", list.row(0).findViewById<TextView>(R.id.content_audit_item_name).text.toString())
        list.row(0).performClick()
        val store = next(audit, StoreAuditActivity::class.java)
        waitFor { store.text(R.id.store_audit_details_xx).contains("店铺名称：老王面馆") }
        assertEquals("31", sent("deliverGoods/getStoreDetailInfo").query["storeId"])
        // Approval goes through the sh_tg_tv_ok popup, after which the screen finishes with
        // RESULT_OK.
        store.tap(R.id.store_audit_tv_ok)
        popupView(R.id.sh_tg_tv_ok).performClick()
        waitFor { store.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(store).resultCode)
        val form = sent("deliverGoods/contentAudit").form
        // A store approval sends an empty reason, approvalStatus 1, the store id 31 as dataId and
        // source 1.
        assertEquals(listOf("", "1", "31", "1"), listOf(form["approvalReason"], form["approvalStatus"], form["dataId"], form["source"]))
    }

    @Test
    fun contentAudit_aCouponRefusedWithItsReasonAndAModuleApproved() {
        open(WorkBenchActivity::class.java).tap(com.evnovo.hq.m_workbench.R.id.store_cai_layout5)
        val audit = next(null, ContentAuditActivity::class.java)
        val list = audit.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.shown() >= 3 }
        list.row(1).performClick()
        val coupon = next(audit, CouponAuditActivity::class.java)
        waitFor { coupon.text(R.id.coupon_audit_title_tv) == "满50减10" }
        assertEquals("88", sent("coupon/getCouponDetail").query["couponId"])
        // Refusing opens a popup with a reason field, and the entered text is sent as
        // approvalReason.
        coupon.tap(R.id.coupon_audit_tv_no)
        (popupView(R.id.rejected_et) as EditText).setText("信息不全")
        popupView(R.id.rejected_tv_ok).performClick()
        waitFor { coupon.isFinishing }
        val refused = sent("deliverGoods/contentAudit").form
        // The refused coupon sends approvalStatus 2, dataId 88 and source 2.
        assertEquals(listOf("信息不全", "2", "88", "2"), listOf(refused["approvalReason"], refused["approvalStatus"], refused["dataId"], refused["source"]))

        // The audit list stays open after the coupon screen finishes, so row 2 is tapped on the
        // same list.
        list.row(2).performClick()
        val module = next(audit, ModuleAuditActivity::class.java)
        waitFor { module.findViewById<RecyclerView>(R.id.module_audit_recycler_view).shown() > 0 }
        assertEquals("7", sent("store-decoration/getStoreDecorationModuleDataList").query["moduleId"])
        module.tap(R.id.module_audit_tv_ok)
        popupView(R.id.sh_tg_tv_ok).performClick()
        waitFor { module.isFinishing }
        val approved = sent("deliverGoods/contentAudit").form
        // The approved module sends approvalStatus 1, dataId 7 and source 3, so source is 1 for
        // the store, 2 for the coupon and 3 for the module in these tests.
        assertEquals(listOf("1", "7", "3"), listOf(approved["approvalStatus"], approved["dataId"], approved["source"]))
    }

    @Test
    fun gifts_configuredForAStoreFromTheManagementList() {
        val bench = open(WorkBenchActivity::class.java)
        // store_cai_layout4 on the workbench opens gift management, an unconfigured store being
        // first.
        bench.tap(com.evnovo.hq.m_workbench.R.id.store_cai_layout4)
        val gifts = next(null, GiftsManagementActivity::class.java)
        val list = gifts.findViewById<RecyclerView>(R.id.gifts_management_recycler_view)
        waitFor { list.shown() > 0 }
        assertEquals("已选赠品：未配置", list.row(0).findViewById<TextView>(R.id.gifts_management_item_tv_pz).text.toString())
        list.row(0).performClick()
        val config = next(gifts, GiftsConfigurationActivity::class.java)
        val rows = config.findViewById<RecyclerView>(R.id.gifts_configuration_RecyclerView)
        waitFor { rows.shown() > 0 }
        assertEquals("31", sent("activity/giftConfigurationPage").query["storeId"])
        val count = rows.row(0).findViewById<EditText>(R.id.gifts_configuration_et)
        // The count field caps its input: 25 is replaced by 20 as soon as it is set.
        count.setText("25")
        assertEquals("20", count.text.toString())
        // Count 5 goes inside giftJson as setInventoryCount, and the activity id, row id and store
        // id are sent as separate fields.
        count.setText("5")
        config.tap(R.id.gifts_configuration_publish)
        waitFor { ShadowToast.showedToast("配置成功") }
        val form = sent("activity/submitGiftConfigurationPage").form
        assertEquals(listOf("3", "11", "31"), listOf(form["activityId"], form["id"], form["storeId"]))
        assertTrue(form["giftJson"]!!.contains("\"setInventoryCount\": 5"))
    }
}
