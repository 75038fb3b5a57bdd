/*
 * Walks the buyer's side of the inventory module under Robolectric, in a tall screen
 * configuration. InventoryTestKit supplies the helpers: opening the main screen, clicking views
 * and rows, following the next started activity, and reading the requests sent to a path with
 * their query and form. A test replaces an answer with server.answer before the screen asks for
 * it. Waits read activity fields and adapter data directly, such as mAdapter, addressId, counts
 * and isRefresh, to tell when an asynchronous load has landed.
 */
package com.xh.m_inventory

import android.content.Intent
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
import com.xh.m_inventory.activity.InventoryAddressListActivity
import com.xh.m_inventory.activity.InventoryImmediatelyOrderActivity
import com.xh.m_inventory.activity.InventoryMyOrderActivity
import com.xh.m_inventory.activity.InventoryMyPayActivity
import com.xh.m_inventory.activity.InventorySearchActivity
import com.xh.m_inventory.activity.InventoryTransferCertificateActivity
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The buyer's job: search, goods, order now, my orders and their row actions, my pay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InventoryBuyerTest {
    /**
     * Taken from InventoryTestKit for each test instance.
     */
    private val server = InventoryTestKit.server()

    /**
     * Opens my orders from the main screen's title icon and waits for at least two rows, since the
     * tests below use rows 0 and 1.
     */
    private fun orders(): InventoryMyOrderActivity {
        val main = openMain()
        main.click(R.id.iv_new_titleRight)
        return (main.next() as InventoryMyOrderActivity).also { o -> waitFor { o.mAdapter.data.size >= 2 } }
    }

    @Test
    fun searchGoodsAndOrderNowByTransfer() {
        val main = openMain()
        waitFor { main.mAdapter.data.isNotEmpty() }
        main.clickRow(R.id.inventory_recycler_view, 0)
        val search = main.next() as InventorySearchActivity
        waitFor { search.mAdapter.data.isNotEmpty() }
        // The first goods query carries class, level and skip only, with no token.
        assertEquals(mapOf("classId" to "1", "level" to "1", "skip" to "0"), server.sent("goods/homePageGoods")[0].query)

        search.clickRow(R.id.inventory_search_recycler_view, 0)
        val details = search.next()
        waitFor { details.text(R.id.inventory_goods_details_tv_name) == "东北大米" }
        // The detail request sends goodsId in the form body, not the query.
        assertEquals("11", server.sent("goods/goodExhibition")[0].form["goodsId"])

        details.click(R.id.inventory_goods_details_tv_ljxd)
        val order = details.next() as InventoryImmediatelyOrderActivity
        // Three loads must land first: the default address (id 5), the preset quantity of 2 and
        // the bank details.
        waitFor { order.addressId == 5 && order.counts == 2 && order.text(R.id.order_pay_dg_tv_khh).isNotEmpty() }
        // The minimum quantity (2 bags at ¥12.50) is preset; the address joins province, city, district and street.
        assertEquals("¥25.00", order.text(R.id.order_goods_tv_zjg))
        assertEquals("浙江省杭州市西湖区文三路1号", order.text(R.id.order_tv_dz_dizi))

        // Another address is picked on the address list, which answers with result code 3.
        server.answer(API + "qckAddress/listGoodsArehouse", """{"status":1,"message":"","spare":"","result":[{"address":"莫干山路8号",
            "addressId":7,"areaId":330105,"areaName":"拱墅区","contactName":"李四","houseName":"","mobile":"13800000009",
            "oneAreaId":33,"oneAreaName":"浙江省","twoAreaId":3301,"twoAreaName":"杭州市"}]}""")
        // Opens the address list for a result; pick is kept so the result can be delivered back to
        // it.
        order.click(R.id.order_cl_cl)
        val pick = shadowOf(order).nextStartedActivity
        val list = start(pick) as InventoryAddressListActivity
        waitFor { list.mAdapter.data.isNotEmpty() }
        list.clickRow(R.id.address_list_recyclerview, 0)
        // Clicking a row ends the list with its result.
        assertTrue(list.isFinishing)
        // Robolectric does not route results back on its own, so the list's result code and intent
        // are handed to the order screen here.
        shadowOf(order).receiveResult(pick, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertEquals("浙江省杭州市拱墅区莫干山路8号", order.text(R.id.order_tv_dz_dizi))

        // Choosing the transfer payment shows the bank line and, as the submit form shows, payWay
        // 5.
        order.click(R.id.order_pay_ll_dg_check)
        assertEquals("开户行:测试银行", order.text(R.id.order_pay_dg_tv_khh))
        order.click(R.id.order_tv_add)
        // peek, not next, so the intent is still there to be read below once the submit has gone
        // out.
        waitFor { shadowOf(order).peekNextStartedActivity() != null }
        assertEquals(
            mapOf("addressId" to "7", "goodsId" to "11", "goodsNums" to "2", "payWay" to "5", "token" to "tok-q"),
            server.sent("qkcOrder/submitOrder")[0].form
        )
        val cert = shadowOf(order).nextStartedActivity
        assertEquals(InventoryTransferCertificateActivity::class.java.name, cert.component!!.className)
        // The payment id comes from the submit answer.
        assertEquals(501, cert.getIntExtra("payId", 0))
    }

    @Test
    fun newAddressSavesTheAreaOfThePlacePicked() {
        // The address list as the order screen opens it → 新增地址, its area from the place picker.
        val list = start(Intent(RuntimeEnvironment.getApplication(), InventoryAddressListActivity::class.java))
        // Its area comes from the place picker, and the address is saved with type 1, while the
        // supplier's warehouse is saved with type 2.
        list.click(R.id.address_list_tv_add)
        val form = list.next()
        mapOf(R.id.add_et_shr to "张三", R.id.add_et_phone to "13800000001", R.id.add_et_add to "东华门大街1号")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.click(R.id.add_et_qy)
        // The first place sends areaId 110101.
        form.pickPlace(0)
        assertEquals("天安门", form.text(R.id.add_et_qy))
        form.click(R.id.add_tv_bc)
        waitFor { form.isFinishing }
        val saved = server.sent("qckAddress/addGoodsArehouse")[0].form
        assertEquals(listOf("1", "110101", "东华门大街1号"), listOf(saved["type"], saved["areaId"], saved["address"]))
    }

    @Test
    fun myOrdersTabsAndPaging() {
        val orders = orders()
        // Order screens of earlier tests still page on this path (skip > 0): look for this one's first page.
        waitFor { server.sent("qkcOrder/getQkcOrderList").any { it.query == mapOf("token" to "tok-q", "type" to "1", "skip" to "0") } }
        assertEquals(listOf("全部", "待付款", "待发货", "待收货"), orders.mAdapterTop.data.map { it.string })

        // 待发货 reloads from the first page with status 20; the next page starts after the rows shown.
        orders.clickRow(R.id.my_order_top_recycler_view, 2)
        waitFor { server.sent("qkcOrder/getQkcOrderList").any { it.query["orderStatus"] == "20" && it.query["skip"] == "0" } }
        // Only the clicked tab is marked as chosen.
        assertEquals(listOf(false, false, true, false), orders.mAdapterTop.data.map { it.isTrue })
        // Waits until the reload has ended before counting rows, so skip is taken from a settled
        // list.
        waitFor { !orders.isRefresh && orders.mAdapter.data.size >= 2 }
        val shown = orders.mAdapter.data.size
        orders.toListData()
        // The next page starts after the rows shown: with 2 rows shown, skip is "2".
        waitFor { server.sent("qkcOrder/getQkcOrderList").any { it.query["type"] == "1" && it.query["orderStatus"] == "20" && it.query["skip"] == "$shown" } }
    }

    @Test
    fun myOrders_aRowBoundAgainForAnOrderAwaitingPaymentShowsItsOwnButtons() {
        val orders = orders()
        // Rebinds a row through the kit helper, then expects the receipt button's own text in
        // grey.
        val receipt = orders.mAdapter.rowBoundTo(orders, 50, 10).getView<TextView>(R.id.my_order_item_ll_qrsh)
        assertEquals("确认收货", receipt.text.toString())
        assertEquals(orders.getColor(R.color.text_666), receipt.currentTextColor)
    }

    @Test
    fun orderRowsConfirmReceiptAndAnswerQuotations() {
        val orders = orders()
        // Row 2 is awaiting receipt (30): confirming sends the order with the receipt place.
        orders.clickInRow(R.id.my_order_list_recyclerview, 1, R.id.my_order_item_ll_qrsh)
        val confirm = orders.next()
        waitFor { confirm.text(R.id.confirm_goods_tv_name) == "东北大米" }
        confirm.click(R.id.confirm_goods_tv_fh)
        waitFor { confirm.isFinishing }
        // The confirmed order is row 2's, id 22.
        assertEquals("22", server.sent("qkcOrder/confirmReceipt")[0].form["orderId"])

        // Logistics: a refused answer shows the server's message and keeps the screen; then accept.
        orders.clickInRow(R.id.my_order_list_recyclerview, 0, R.id.my_order_item_ll_wlxx)
        val info = orders.next()
        waitFor { info.text(R.id.logistics_info_tv_name) == "东北大米" }
        // Replaces the answer before the click, so the first quotation reply is refused.
        server.answer(API + "qkcOrder/dealQuotation", """{"status":0,"message":"报价已失效","spare":"","result":false}""")
        info.clickInRow(R.id.logistics_info_recycler_view, 0, R.id.logistics_info_item_tv_js)
        waitFor { ShadowToast.showedToast("报价已失效") }
        assertFalse(info.isFinishing)
        server.answer(API + "qkcOrder/dealQuotation", """{"status":1,"message":"","spare":"","result":true}""")
        info.clickInRow(R.id.logistics_info_recycler_view, 0, R.id.logistics_info_item_tv_jj)
        waitFor { info.isFinishing }
        // last(), because the refused request is recorded too; the second button's request carries
        // type 0.
        assertEquals(mapOf("quotationId" to "81", "token" to "tok-q", "type" to "0"), server.sent("qkcOrder/dealQuotation").last().form)
    }

    @Test
    fun myPayAppliesForAnInvoice() {
        val orders = orders()
        orders.click(R.id.tv_new_titleRight)
        val pay = orders.next() as InventoryMyPayActivity
        waitFor { pay.mAdapter.data.isNotEmpty() }
        // The tab titles come from mList, not from the adapter.
        assertEquals(listOf("全部", "可申请", "已申请"), pay.mList.map { it.string })
        pay.clickRow(R.id.my_pay_list_recyclerview, 0)
        val apply = pay.next()
        waitFor { apply.text(R.id.apply_Invoice_pay_dg_tv_khh) == "开户行:测试银行" }
        apply.findViewById<EditText>(R.id.apply_Invoice_ttmz).setText("趣库存有限公司")
        // The transfer option, sent as payWay 5 as on the order screen.
        apply.click(R.id.apply_Invoice_pay_ll_dg_check)
        apply.click(R.id.apply_Invoice_pay_dg_tv_kp)
        waitFor { shadowOf(apply).peekNextStartedActivity() != null }
        val sent = server.sent("qkcInvoice/applyInvoice")[0].form
        assertEquals(listOf("31", "5", "趣库存有限公司"), listOf(sent["invoiceId"], sent["payWay"], sent["header"]))
        // The payment id comes from the apply answer.
        assertEquals(601, shadowOf(apply).nextStartedActivity.getIntExtra("payId", 0))
    }
}
