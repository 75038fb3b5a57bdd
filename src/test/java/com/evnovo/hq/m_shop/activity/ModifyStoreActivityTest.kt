/*
 * Checks the store edit form end to end under Robolectric: the store tab's edit link starts the
 * form, the form fills itself from the owner's store info, and saving a changed name sends the
 * whole store back. Each server answer is registered before the step that fires its request. The
 * tab and the form load on creation, and the save request goes out on the submit click.
 */
package com.evnovo.hq.m_shop.activity

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_shop.fragment.ShopFragment2
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModifyStoreActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun editsTheOwnStoreAndSendsItAgain() {
        ToolCache.setUser(UserInfo("tok-m", "13800000000"))
        // Registered before the tab is added, because the form started from it asks for the store
        // info as soon as it is created.
        server.answer("/huoqu_v2.0.3/store_manage/getApplyStoreInfo", store())
        // The store tab's edit link opens the form without a store id: the own store is loaded.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/shop/ShopFragment2").navigation() as ShopFragment2
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<TextView>(R.id.shop_store_tx_xg).performClick()
        // The intent the tab started is launched as a real form activity, so the form gets exactly
        // the extras the tab put in.
        val form = Robolectric.buildActivity(ModifyStoreActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val name = form.findViewById<EditText>(R.id.modify_store_name_et)
        // Waits for the loaded name before reading the time and location fields, which are filled
        // from the same store info answer.
        waitFor { name.text.toString() == "老王面馆" }
        assertEquals("09:00", form.findViewById<TextView>(R.id.modify_store_start_time_tv).text.toString())
        assertEquals("北京 北京市 东城区", form.findViewById<TextView>(R.id.modify_store_location_tv).text.toString())

        server.answer("/huoqu_v2.0.3/store_manage/applyStore", ok("true"))
        name.setText("老王面馆二店")
        form.findViewById<TextView>(R.id.modify_store_submit).performClick()
        // A successful save finishes the form, so isFinishing marks the end of the save round
        // trip.
        waitFor { form.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/applyStore").form
        // Only the name was typed. storeId 31 and areaId 110101 are carried over from the loaded
        // store, and the token is the one set for the user above.
        assertEquals("31", sent["storeId"])
        assertEquals("老王面馆二店", sent["storeName"])
        assertEquals("110101", sent["areaId"])
        assertEquals("tok-m", sent["token"])
    }
}
