/*
 * Covers the platform store tab. The tab loads the owner's store, the stores bound to them, the
 * month sales and write-off figures, and the mini-program code, and then lets the owner switch
 * between stores. openTab registers every answer before adding the fragment, because the tab asks
 * for all of them once it is created. Switching posts the chosen store and then reloads the store
 * info, so the info answer is replaced before the tap that switches.
 */
package com.evnovo.hq.m_shop.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopFragment2Test {
    private val server = TestServer.fresh()
    /**
     * Store info path. It is answered once in openTab, then again with the second store just
     * before the switch.
     */
    private val info = "/huoqu_v2.0.3/store_manage/getApplyStoreInfo"

    /** Opens the platform store tab as MainActivity does, with the owner's two stores. */
    private fun openTab(): ShopFragment2 {
        ToolCache.setUser(UserInfo("tok-2", "13800000000"))
        server.answer(info, store())
        // Two bound stores, 31 and 32. Store 31 is the one the tab has loaded, which is why the
        // switch test's tap on position 0 is refused.
        server.answer("/huoqu_v2.0.3/store_manage/getMyBindStoreList", ok(
            """[{"approvalStatus":1,"className":"美食","storeId":31,"storeListImage":"","storeName":"老王面馆","switchStatus":1},
               {"approvalStatus":1,"className":"饮品","storeId":32,"storeListImage":"","storeName":"老王茶饮","switchStatus":0}]"""))
        server.answer("/huoqu_v2.0.3/PaymentStatis/monthSalesStatistics", ok(
            """{"bookingAmount":10,"bookingProportion":"10%","grouponAmount":60,"grouponProportion":"60%","killAmount":30,"killProportion":"30%"}"""))
        server.answer("/huoqu_v2.0.3/PaymentStatis/monthWriteOffStatistics", ok(
            """{"bookingCount":1,"bookingProportion":"","couponCount":2,"couponProportion":"","grouponCount":3,"grouponProportion":"","killCount":4,"killProportion":""}"""))
        server.answer("/huoqu_v2.0.3/store_manage/getStoreMiniprogramQrcode", ok("\"https://img.example/qr.png\""))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/shop/ShopFragment2").navigation() as ShopFragment2
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun ShopFragment2.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheStoreAndAsksForItsMonthFigures() {
        val tab = openTab()
        // The store info and the bound store list arrive as separate answers, so the wait covers
        // both.
        waitFor { tab.text(R.id.shop_store_nickname) == "老王面馆" && tab.mList.size == 2 }
        assertTrue(tab.text(R.id.shop_store_info).contains("合作方式：平台入驻"))
        waitFor { server.requests().any { it.path == "/huoqu_v2.0.3/PaymentStatis/monthSalesStatistics" } }
        val sales = server.lastRequest("/huoqu_v2.0.3/PaymentStatis/monthSalesStatistics")
        assertEquals("31", sales.query["storeId"])
        // The sales request must carry the loaded storeId and the month value the tab itself
        // computed.
        assertEquals(tab.addTime, sales.query["addTime"])
        // The code layout becomes visible only after the mini-program code answer has been
        // handled, so this wait is the check.
        waitFor { tab.requireView().findViewById<View>(R.id.x_c_x_ma_ll).visibility == View.VISIBLE }
    }

    @Test
    fun switchesToAnotherStoreButNotToTheCurrentOne() {
        val tab = openTab()
        // The first store's details land before the switch, so they can't come after the second's.
        waitFor { tab.text(R.id.shop_store_nickname) == "老王面馆" && tab.mList.size == 2 }
        tab.requireView().findViewById<View>(R.id.shop_store_tx_qh).performClick()
        // The switch link opens the store list. The test then calls the adapter's click listener
        // directly with a position.
        val tap = tab.mAdapter.getOnItemClickListener()!!

        // Position 0 is store 31, the one already loaded, so the tap only shows a toast and sends
        // no switch request.
        tap.onItemClick(tab.mAdapter, tab.requireView(), 0)
        assertEquals("已在当前店铺无法切换", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == "/huoqu_v2.0.3/store_manage/switchStore" })

        server.answer("/huoqu_v2.0.3/store_manage/switchStore", ok("true"))
        server.answer(info, store(32, "老王茶饮"))
        // Position 1 is store 32. Its id and the user's token are posted, and the following info
        // reload shows the new store's name.
        tap.onItemClick(tab.mAdapter, tab.requireView(), 1)
        waitFor { tab.text(R.id.shop_store_nickname) == "老王茶饮" }
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast())
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/switchStore")
        assertEquals("32", sent.form["storeId"])
        assertEquals("tok-2", sent.form["token"])
    }
}
