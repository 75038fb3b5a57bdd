/*
 * Covers the strategic-partner store tab. The tab shows its store's week and month figures and its
 * open or resting state, flips that state through a confirm dialog, and shows the server's message
 * in a toast when the load fails. The sale answer is registered again before each action that
 * makes the tab reload, so the reload shows the new state.
 */
package com.evnovo.hq.m_shop.fragment

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.fail
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopFragmentTest {
    private val server = TestServer.fresh()
    private val sale = "/huoqu_v2.0.3/store_manage/getStoreSaleData"

    /**
     * Builds the sale answer with only storeStatus varying: 1 is shown as "营业" and 0 as "休息". Week
     * orders 9 and month amount 3200 are the values the first test reads back.
     */
    private fun saleData(status: Int) = ok(
        """{"doorHeadUrl":"","monthOrderAmount":3200,"monthOrderNums":40,"storeName":"老王面馆",
        "weekOrderAmount":800,"weekOrderNums":9,"storeStatus":$status}""")

    /** Opens the strategic-partner store tab as MainActivity does: the fragment from its route. */
    private fun openTab(): ShopFragment {
        ToolCache.setUser(UserInfo("tok-s", "13800000000"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/shop/ShopFragment").navigation() as ShopFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun ShopFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheStoreFiguresAndSwitchesTheStoreToRest() {
        server.answer(sale, saleData(1))
        val tab = openTab()
        waitFor { tab.text(R.id.store_nickname) == "老王面馆" }
        assertEquals("9", tab.text(R.id.store_info_week1))
        assertEquals("3200", tab.text(R.id.store_info_month2))
        assertEquals("营业", tab.text(R.id.store_status_text))
        // On the load the token goes as a query parameter, but on the status change below it goes
        // as a form field.
        assertEquals("tok-s", server.lastRequest(sale).query["token"])

        server.answer("/huoqu_v2.0.3/store_manage/modifyStoreStatus", ok("true"))
        // Answered with status 0 before the click, because a confirmed change makes the tab reload
        // the sale data.
        server.answer(sale, saleData(0))
        // Tapping the status layout opens a confirm dialog, and the change is sent once the
        // dialog's positive button is tapped.
        tab.requireView().findViewById<LinearLayout>(R.id.store_status_layout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { tab.text(R.id.store_status_text) == "休息" }
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/modifyStoreStatus")
        // Starting from status 1, the change posts storeStatus 0.
        assertEquals("0", sent.form["storeStatus"])
        assertEquals("tok-s", sent.form["token"])
    }

    @Test
    fun aFailedLoadShowsTheServerMessage() {
        server.answer(sale, fail("门店不存在"))
        openTab()
        // No view text is checked here. The awaited toast carries the message from the failed
        // answer.
        waitFor { ShadowToast.showedToast("门店不存在") }
    }
}
