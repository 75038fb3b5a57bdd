/*
 * Robolectric tests of the driver's inventory flows: applying again after a refusal, and, once
 * approved, quoting on open orders and acting on the driver's own orders. `role` fixes the driver
 * apply status the main screen reads, and `detail` fixes the status of the logistics order detail.
 * Each must be set before the screen that reads it loads. Tests click through screens with the
 * shared kit and then check the form each call sent. Popup fields are reached through the
 * application's latest popup window.
 */
package com.xh.m_inventory

import android.view.View
import android.widget.EditText
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.xh.m_inventory.InventoryTestKit.API
import com.xh.m_inventory.InventoryTestKit.click
import com.xh.m_inventory.InventoryTestKit.clickRow
import com.xh.m_inventory.InventoryTestKit.next
import com.xh.m_inventory.InventoryTestKit.openMain
import com.xh.m_inventory.InventoryTestKit.sent
import com.xh.m_inventory.InventoryTestKit.text
import com.xh.m_inventory.activity.DriverLogisticsOrderActivity
import com.xh.m_inventory.activity.InventoryAuditActivity
import com.xh.m_inventory.activity.InventoryDriverHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The driver's job: apply, then the driver home, quotations and the driver's own orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InventoryDriverTest {
    /**
     * Each test instance gets the kit's server with its default answers.
     */
    private val server = InventoryTestKit.server()

    /**
     * This overrides the role answer with the given driver apply status. Its driverId 9 and driver
     * name are what later requests and titles show.
     */
    private fun role(driver: Int) = server.answer(
        API + "qkcDriver/getUserRoleAndApplyStatus", """{"status":1,"message":"","spare":"","result":{"companyName":"",
        "driverName":"李师傅","driverApplyStatus":$driver,"driverId":9,"supplierApplyStatus":2,"supplierId":0}}"""
    )

    /**
     * This overrides the logistics order detail. Only `status` varies, and it decides whether the
     * screen offers pick-up or delivery.
     */
    private fun detail(status: Int) = server.answer(API + "qkcOrder/getLogisticsOrderDetail", """{"status":1,"message":"","spare":"",
        "result":{"addTime":"","driverStatus":1,"finishTime":"","goodsMainUrl":"","goodsName":"东北大米","goodsNums":10,"orderId":42,
        "orderNo":"QKC0042","orderStatus":30,"quotationStatus":1,"receiveAddress":"文三路1号","receiveMobile":"13800000001",
        "receiveName":"张三","shipDate":"","specs":"25kg/袋","status":$status,"transportPrice":300.0,"unit":"袋","volume":1.5,
        "warehouseAddress":"仓前街2号","warehouseCityName":"杭州市","warehouseMobile":"13800000004","warehouseName":"一号仓","weight":250.0}}""")

    @Test
    fun refusedDriverAppliesAgain() {
        role(2)
        val main = openMain()
        // The apply status comes from the server, so the tile is only clicked once it has loaded.
        waitFor { main.driverApplyStatus == 2 }
        main.click(R.id.inventory_sj)
        val form = main.next()
        waitFor { form.text(R.id.tdo_tv_gr_mz_et) == "李师傅" }
        // The refused driver's earlier form is loaded back by driverId 9 from the role answer.
        assertEquals("9", server.sent("qkcDriver/getDriverDetail")[0].query["driverId"])
        form.click(R.id.tdo_tv_dj)
        // Submitting closes the form; the loaded values are sent unchanged.
        waitFor { form.isFinishing }
        val sent = server.sent("qkcDriver/applyDriver")[0].form
        assertEquals(listOf("李师傅", "13900000002", "浙A12345", "tok-q"),
            listOf(sent["trueName"], sent["mobile"], sent["carNumber"], sent["token"]))
        // After applying, the audit screen is started.
        assertEquals(InventoryAuditActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    fun driverQuotesThenPicksUpAndDelivers() {
        role(1)
        val main = openMain()
        waitFor { main.driverApplyStatus == 1 }
        main.click(R.id.inventory_sj)
        val home = main.next() as InventoryDriverHomeActivity
        waitFor { home.mAdapter.data.isNotEmpty() }
        // The driver home is titled with the driver name passed from the role answer.
        assertEquals("李师傅", home.text(R.id.tv_new_title))
        // The home's logistics order list starts at skip "0".
        assertEquals("0", server.sent("qkcOrder/listLogisticsOrder")[0].query["skip"])

        // An open order: the quote popup sends the price and the days for order 41.
        home.clickRow(R.id.idh_recyclerview, 0)
        // The quote screen is ready once order 41's goods name shows.
        val quote = home.next()
        waitFor { quote.text(R.id.dld_tv_name) == "东北大米" }
        quote.click(R.id.dld_tv_bj_ok)
        // The quote form is in a popup window, reached through the application's shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // A price typed with its unit is refused with a prompt, and nothing is sent.
        popup.findViewById<EditText>(R.id.pop_cl_rt_bj).setText("300元")
        // The days field is valid; only the price field's unit text makes the first confirm fail.
        popup.findViewById<EditText>(R.id.pop_cl_rt_sj).setText("2")
        popup.findViewById<View>(R.id.pop_cl_tv_qr).performClick()
        // The refused price raises this prompt. The sent form below is checked at index 0, so the
        // refused attempt sent nothing.
        assertEquals("请输入报价价格", ShadowToast.getTextOfLatestToast())
        popup.findViewById<EditText>(R.id.pop_cl_rt_bj).setText("300")
        popup.findViewById<View>(R.id.pop_cl_tv_qr).performClick()
        waitFor { quote.isFinishing }
        // The price typed as "300" is sent as "300.0".
        assertEquals(mapOf("deliveryDays" to "2", "orderId" to "41", "token" to "tok-q", "transportPrice" to "300.0"),
            server.sent("qkcOrder/provideQuotation")[0].form)

        // 我的订单: a confirmed order (15) is picked up, a later one delivered (send goods, type 2).
        home.click(R.id.idh_tv_tv)
        // The driver's own orders have four tabs, checked below.
        val mine = home.next() as DriverLogisticsOrderActivity
        waitFor { mine.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("全部", "待确认", "服务中", "完成"), mine.mList.map { it.string })
        // The detail answer is set before the row is opened, so the detail screen loads status 15
        // and offers pick-up.
        detail(15)
        mine.clickRow(R.id.dlo_list_recyclerview, 0)
        val pickUp = mine.next()
        waitFor { pickUp.text(R.id.dod_tv_bj_ok) == "确认取货" }
        assertEquals("地址：仓前街2号", pickUp.text(R.id.dod_tv_dz_tv))
        pickUp.click(R.id.dod_tv_bj_ok)
        waitFor { pickUp.isFinishing }
        // Pick-up sends the order id from the detail answer, 42.
        assertEquals("42", server.sent("qkcOrder/pickupGoods")[0].form["orderId"])
        // Status 25 makes the same detail screen offer delivery instead.
        detail(25)
        mine.clickRow(R.id.dlo_list_recyclerview, 0)
        val deliver = mine.next()
        waitFor { deliver.text(R.id.dod_tv_bj_ok) == "确认送达" }
        deliver.click(R.id.dod_tv_bj_ok)
        waitFor { deliver.isFinishing }
        // Delivery goes to sendGoods with type "2" and the receive address; the supplier's
        // shipment uses type "1".
        assertEquals(listOf("42", "2", "文三路1号"), server.sent("qkcOrder/sendGoods")[0].form.let { listOf(it["orderId"], it["type"], it["address"]) })
    }
}
