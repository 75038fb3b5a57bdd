/*
 * Tests signing for a dispatched goods row. The screen is opened with isSign and id 5, loads the
 * dispatch detail and prefills the count with the dispatched amount. A count above that amount is
 * refused on the device with a toast and no request. A smaller count is sent, and the screen
 * returns RESULT_OK and closes.
 */
package com.evnovo.hq.m_shop.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.ok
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeliverSignForActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun signsForNoMoreThanWasDispatched() {
        ToolCache.setUser(UserInfo("tok-d", "13800000000"))
        // deliverInventory 10 with nothing signed yet sets the upper bound that the typed count is
        // checked against.
        server.answer("/huoqu_v2.0.3/deliverGoods/getDeliveryGoodsDetail", ok(
            """{"address":"","className":"","deliverGoodsRespList":[],"deliverInventory":10,"signInventory":0,
            "goodsId":1,"goodsMainId":1,"goodsMainUrl":"","goodsName":"矿泉水","id":5,"productionDate":"2023-05-01",
            "shelfLife":"12个月","supplierName":"","vipPrice":2.0}"""))
        // DeliverGoodsActivity opens a row of the dispatch list for signing.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeliverSignForActivity::class.java)
            .putExtra("isSign", true).putExtra("id", 5)
        val screen = Robolectric.buildActivity(DeliverSignForActivity::class.java, intent).setup().get()
        val count = screen.findViewById<EditText>(R.id.deliver_sing_count)
        // The count field is filled from deliverInventory once the detail answer arrives.
        waitFor { count.text.toString() == "10" }
        assertTrue(screen.findViewById<TextView>(R.id.deliver_sing_content).text.contains("商品名称：矿泉水"))

        count.setText("11")
        screen.findViewById<TextView>(R.id.deliver_signfor_btn).performClick()
        assertEquals("签收数量超过派单数量", ShadowToast.getTextOfLatestToast())
        // The path must match exactly: typing 11 must produce no confirm request at all.
        assertTrue(server.requests().none { it.path == "/huoqu_v2.0.3/store_manage/confirmSignGoods" })

        // The confirm answer is set before the valid tap, so the screen receives success and
        // finishes.
        server.answer("/huoqu_v2.0.3/store_manage/confirmSignGoods", ok("true"))
        count.setText("8")
        screen.findViewById<TextView>(R.id.deliver_signfor_btn).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/confirmSignGoods").form
        assertEquals("5", sent["id"])
        // id comes from the intent extra. signInventory is the typed 8, not the prefilled 10.
        assertEquals("8", sent["signInventory"])
        assertEquals("tok-d", sent["token"])
    }
}
