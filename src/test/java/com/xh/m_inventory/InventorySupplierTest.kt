/*
 * Walks the supplier's side of the inventory module: applying again after a refusal, then the
 * supplier home's goods, warehouses and seller orders. role(n) sets the answer for the role
 * endpoint before the main screen asks for it, and main.supplierApplyStatus decides where its
 * supplier entry leads: to the application form for 2, or to the supplier home for 1. Sub-screens
 * are reached by clicking and following the next started activity, results are handed back with
 * receiveResult, and confirmation popups are found through the application's latest popup window.
 * The requests sent are read by path through the kit.
 */
package com.xh.m_inventory

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.xh.m_inventory.InventoryTestKit.API
import com.xh.m_inventory.InventoryTestKit.click
import com.xh.m_inventory.InventoryTestKit.clickInRow
import com.xh.m_inventory.InventoryTestKit.clickRow
import com.xh.m_inventory.InventoryTestKit.next
import com.xh.m_inventory.InventoryTestKit.openMain
import com.xh.m_inventory.InventoryTestKit.pickPlace
import com.xh.m_inventory.InventoryTestKit.rowBoundTo
import com.xh.m_inventory.InventoryTestKit.sent
import com.xh.m_inventory.InventoryTestKit.start
import com.xh.m_inventory.InventoryTestKit.text
import com.xh.m_inventory.activity.InventoryAuditActivity
import com.xh.m_inventory.activity.InventoryCommodityManagementActivity
import com.xh.m_inventory.activity.InventorySellerOrderActivity
import com.xh.m_inventory.activity.InventorySupplierHomeActivity
import com.xh.m_inventory.activity.InventoryWarehouseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The supplier's job: apply, then the supplier home, goods, warehouses and seller orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InventorySupplierTest {
    private val server = InventoryTestKit.server()

    /**
     * Only the supplier status varies; the company name and supplierId 3 stay fixed, and later
     * requests are expected to carry that id.
     */
    private fun role(supplier: Int) = server.answer(
        API + "qkcDriver/getUserRoleAndApplyStatus", """{"status":1,"message":"","spare":"","result":{"companyName":"粮油公司",
        "driverName":"","driverApplyStatus":2,"driverId":0,"supplierApplyStatus":$supplier,"supplierId":3}}"""
    )

    /**
     * Waits until main has stored status 1, so the click leads to the supplier home, then waits
     * for the home's list.
     */
    private fun home(): InventorySupplierHomeActivity {
        role(1)
        val main = openMain()
        waitFor { main.supplierApplyStatus == 1 }
        main.click(R.id.inventory_gh)
        return (main.next() as InventorySupplierHomeActivity).also { h -> waitFor { h.mAdapter.data.isNotEmpty() } }
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Clicks a view inside the popup window the application shows last, such as a delete
     * confirmation.
     */
    private fun popupClick(id: Int) =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()

    @Test
    fun refusedSupplierAppliesAgain() {
        role(2)
        val main = openMain()
        waitFor { main.supplierApplyStatus == 2 }
        main.click(R.id.inventory_gh)
        val form = main.next()
        // The earlier application (supplier 3) is loaded back into the form.
        waitFor { form.text(R.id.supplier_occupancy_gsmc) == "粮油公司" }
        // The earlier application is fetched by the supplierId from the role answer.
        assertEquals("3", server.sent("qkcSupplier/getSupplierDetail")[0].query["supplierId"])
        form.type(R.id.supplier_occupancy_lxfs, "13800000006")
        form.click(R.id.supplier_occupancy_tv_tj)
        waitFor { form.isFinishing }
        val sent = server.sent("qkcSupplier/applySupplier")[0].form
        // Only the phone is typed; the company and owner names are kept from the loaded
        // application.
        assertEquals(listOf("粮油公司", "王五", "13800000006", "tok-q"),
            listOf(sent["companyName"], sent["businessOwnerName"], sent["businessOwnerTel"], sent["token"]))
        // A submitted application leads to the audit screen.
        assertEquals(InventoryAuditActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeManagesGoodsAndWarehouses() {
        val home = home()
        // The home's title is the company name from the role answer.
        assertEquals("粮油公司", home.text(R.id.tv_new_title))
        // Order screens of earlier tests still page on this path (skip > 0): look for this one's first page.
        waitFor { server.sent("qkcOrder/getQkcOrderList").any { it.query == mapOf("token" to "tok-q", "type" to "2", "orderStatus" to "20", "skip" to "0") } }

        home.click(R.id.ish_ll_spgl)
        val goods = home.next() as InventoryCommodityManagementActivity
        waitFor { goods.mAdapter.data.isNotEmpty() }
        assertEquals("3", server.sent("goods/supplierGoodsManagement")[0].query["supplierId"])
        // A refused delete shows the server's message.
        server.answer(API + "goods/deleteGoods", """{"status":0,"message":"商品有未完成订单","spare":"","result":false}""")
        goods.clickInRow(R.id.icm_recyclerview, 0, R.id.cm_item_tv_delete)
        // The popup must be confirmed before the delete request goes out.
        popupClick(R.id.login_out_view)
        waitFor { ShadowToast.showedToast("商品有未完成订单") }
        server.answer(API + "goods/deleteGoods", """{"status":1,"message":"","spare":"","result":true}""")
        goods.clickInRow(R.id.icm_recyclerview, 0, R.id.cm_item_tv_delete)
        popupClick(R.id.login_out_view)
        waitFor { ShadowToast.showedToast("删除成功") }
        // last(), because the refused delete is recorded too.
        assertEquals("11", server.sent("goods/deleteGoods").last().query["goodsId"])

        // 添加商品, with its warehouse picked on the warehouse list.
        goods.click(R.id.tv_new_titleRight)
        val add = goods.next()
        add.type(R.id.iag_et_1, "东北大米")
        add.type(R.id.iag_et_5, "12.5")
        add.type(R.id.iag_et_7, "500")
        // Opens the warehouse list for a result, as the buyer's address pick does.
        add.click(R.id.iag_et_10)
        val pick = shadowOf(add).nextStartedActivity
        val houses = start(pick) as InventoryWarehouseActivity
        waitFor { houses.mAdapter.data.isNotEmpty() }
        houses.clickRow(R.id.warehouse_list_recyclerview, 0)
        shadowOf(add).receiveResult(pick, shadowOf(houses).resultCode, shadowOf(houses).resultIntent)
        assertEquals("一号仓", add.text(R.id.iag_et_10))
        add.click(R.id.iag_ll_21)
        waitFor { add.isFinishing }
        val sent = server.sent("goods/addGoods")[0].form
        // The picked warehouse gives addressId 5, and the supplier id is the 3 from the role
        // answer.
        assertEquals(listOf("东北大米", "12.5", "500", "5", "3"),
            listOf(sent["goodsName"], sent["goodsPrice"], sent["goodsInventory"], sent["addressId"], sent["supplierId"]))

        // 货仓管理 → 新增货仓, its area from the place picker.
        home.click(R.id.ish_ll_hcgl)
        val list = home.next()
        list.click(R.id.warehouse_list_tv_add)
        val house = list.next()
        house.type(R.id.add_warehouseet_hcm_et, "二号仓")
        house.type(R.id.add_warehouseet_shr, "王五")
        house.type(R.id.add_warehouseet_phone, "13800000005")
        house.type(R.id.add_warehouseet_add, "仓前街2号")
        house.click(R.id.add_warehouseet_qy)
        // The third place sends areaId 110102, and a warehouse is saved with type 2.
        house.pickPlace(2)
        assertEquals("中山公园", house.text(R.id.add_warehouseet_qy))
        house.click(R.id.add_warehousetv_bc)
        waitFor { house.isFinishing }
        val saved = server.sent("qckAddress/addGoodsArehouse")[0].form
        assertEquals(listOf("2", "二号仓", "110102", "仓前街2号"), listOf(saved["type"], saved["houseName"], saved["areaId"], saved["address"]))
    }

    @Test
    fun orderRows_aRowBoundAgainForAnotherStatusLosesTheOldHighlight() {
        val home = home()
        val grey = home.getColor(R.color.text_666)
        // A home row rebound to a new status is expected to show this button in grey, with no
        // highlight left from its previous binding.
        assertEquals(grey, home.mAdapter.rowBoundTo(home, 20, 10).getView<TextView>(R.id.seller_order_item_ll_wlxx).currentTextColor)
        home.click(R.id.ish_ll_qbdd)
        val orders = home.next() as InventorySellerOrderActivity
        waitFor { orders.mAdapter.data.isNotEmpty() }
        // The same check on the full seller order list.
        assertEquals(grey, orders.mAdapter.rowBoundTo(orders, 20, 40).getView<TextView>(R.id.seller_order_item_ll_wlxx).currentTextColor)
    }

    @Test
    fun sellerOrdersDeliverAndShowDetails() {
        val home = home()
        home.click(R.id.ish_ll_qbdd)
        // Set before the orders screen loads, so its single row is the paid order 23.
        server.answer(API + "qkcOrder/getQkcOrderList", """{"status":1,"message":"","spare":"","result":{"noDeliveryNums":1,"noPayNums":0,
            "noReceiveNums":0,"orderList":[{"addTime":"2026-12-01 10:00","deliverGoodsResource":{"imageUrl":"","videoUrl":""},"driverStatus":0,
            "goodsMainUrl":"","goodsName":"东北大米","goodsNums":10,"payWay":2,"goodsPrice":12.5,"orderAmount":125.0,"orderId":23,"quotationId":0,
            "orderStatus":20,"receiveAddress":"文三路1号","receiveMobile":"13800000001","receiveName":"张三",
            "receiveGoodsResource":{"imageUrl":"","videoUrl":""},"supplierName":"粮油公司","transportPrice":0.0}]}}""")
        val orders = home.next() as InventorySellerOrderActivity
        waitFor { orders.mAdapter.data.isNotEmpty() }
        // A paid order (20) is shipped: 确认发货 sends the logistics number as the supplier's shipment.
        orders.clickInRow(R.id.seller_order_list_recyclerview, 0, R.id.seller_order_item_ll_wlxx)
        val ship = orders.next()
        waitFor { ship.text(R.id.icd_tv_name) == "东北大米" }
        ship.type(R.id.icd_et_bh, "SF1001")
        ship.click(R.id.icd_tv_tj)
        waitFor { ship.isFinishing }
        val sent = server.sent("qkcOrder/sendGoods")[0].form
        // The shipment is sent as type 1 with the typed logistics number.
        assertEquals(listOf("23", "1", "SF1001"), listOf(sent["orderId"], sent["type"], sent["logisticsNumber"]))

        orders.clickRow(R.id.seller_order_list_recyclerview, 0)
        val details = orders.next()
        // The order number comes from the detail answer, fetched by the row's orderId.
        waitFor { details.text(R.id.order_details_tv_ddbh) == "QKC0021" }
        assertEquals("23", server.sent("qkcOrder/getQkcOrderDetail").last().query["orderId"])
    }
}
