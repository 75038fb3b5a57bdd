/*
 * Robolectric tests for the stock screens: store and goods, product details, order confirmation
 * and payment, the order list and its details, the nearby stock page and the class browser.
 * Answers are built as `ok` plus a JSON result plus the closing brace. `waitFor` advances the main
 * looper and also sleeps, so background requests to `TestServer` can land. Screens are launched
 * with `launch`, or through ARouter from a plain host activity whose started intent is then
 * captured. Popups are driven through `clickInPopup`, and adapter listeners are called directly
 * where a real tap would need layout.
 */
package com.evnovo.hq.m_stock.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.ShopRightAdapter
import com.evnovo.hq.m_stock.fragment.OrderFragment
import com.evnovo.hq.m_stock.fragment.ShopFragment
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StockScreensTest {
    private val server = TestServer.fresh()
    /**
     * Only the envelope's opening and the `result` key; each answer appends its result and the
     * final `}` that closes the envelope.
     */
    private val ok = """{"status":1,"message":"ok","spare":"",""" + "\"result\":"

    @Before
    fun signIn() = ToolCache.setUser(UserInfo("tok-7", "13800000007"))

    /**
     * Each of up to 200 rounds advances the main looper by 50ms of simulated time and sleeps 20ms
     * of real time for network threads, so a wait gives up after about 10s simulated and at least
     * 4s real and throws.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * The intent's target is set to `cls`, so callers pass a bare `Intent` with only extras, or
     * reuse a captured intent.
     */
    private fun <A : Activity> launch(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Clicks a view of the popup shown last (the pay-type choice, the add-to-cart sheet). */
    private fun clickInPopup(id: Int) =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()

    @Test
    fun shop_showsTheStoreAndAddsTheTappedGoodsToTheCart() {
        server.answer("/huoqu_v2.0.3/store/getStoreDetail", ok + """{"cashUrl":"","businessLicense":"","doorHeadUrl":"",
            "doorInUrl":"","address":"北山街1号","storeId":5,"storeName":"湖边茶馆"}}""")
        server.answer("/huoqu_v2.0.3/goods/getStoreGoodsClass", ok + """[{"classId":2,"className":"茶叶"}]}""")
        server.answer("/huoqu_v2.0.3/goods/getStoreGoodsList", ok + """[{"amount":1,"goodsCartId":0,"goodsInventory":9,
            "goodsMainUrl":"","goodsName":"龙井茶","saleNums":5,"storeGoodsId":21,"vipPrice":58.0}]}""")
        val shop = launch(ShopActivity::class.java, Intent().putExtra("storeId", 5))
        waitFor { shop.text(R.id.shop_name) == "湖边茶馆" }
        // `single` fails the test unless exactly one goods tab exists.
        val goodsTab = shop.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
        val goods = goodsTab.requireView().findViewById<RecyclerView>(R.id.shop_listright).adapter as ShopRightAdapter
        waitFor { goods.data.isNotEmpty() }
        val list = server.requests().first { it.path == "/huoqu_v2.0.3/goods/getStoreGoodsList" }.query
        // The first goods request uses store 5, the first class returned (id 2) and skip 0.
        assertEquals(listOf("5", "2", "0"), listOf(list["storeId"], list["classId"], list["skip"]))
        server.answer("/huoqu_v2.0.3/goodsCart/addGoodsCart", ok + "true}")
        // The child click is fired directly with a fresh view carrying the cart button's id, at
        // position 0, which opens the add-to-cart sheet.
        goods.getOnItemChildClickListener()!!.onItemChildClick(goods, View(shop).apply { id = R.id.item_shop_right_cart }, 0)
        goodsTab.addCartPopup.contentView.findViewById<View>(R.id.pop_addcart).performClick()
        waitFor { ShadowToast.showedToast("添加成功") }
        val added = server.lastRequest("/huoqu_v2.0.3/goodsCart/addGoodsCart").form
        // The amount sent is the sheet's default of 1, with the tapped goods id 21 and store 5.
        assertEquals(listOf("tok-7", "21", "5", "1"), listOf(added["token"], added["storeGoodsId"], added["storeId"], added["amount"]))
    }

    @Test
    fun product_showsItsDetailsAndBuyNowOpensTheOrder() {
        server.answer("/huoqu_v2.0.3/goods/getStoreGoodsDetail", ok + """{"goodsDetail":"<p>好茶</p>","goodsId":1,
            "goodsInventory":9,"goodsMainId":1,"goodsMainUrl":"","goodsName":"龙井茶","goodsPotoList":[],"productionDate":"2026-03-01",
            "saleNums":5,"shelfLife":"18个月","storeName":"湖边茶馆","storeGoodsId":21,"storeId":5,"vipPrice":58.0}}""")
        val product = launch(ProductDetailsActivity::class.java, Intent().putExtra("storeGoodsId", 21))
        waitFor { product.text(R.id.product_title) == "龙井茶" }
        assertEquals("库存：9", product.text(R.id.product_kucun))
        assertEquals("21", server.lastRequest("/huoqu_v2.0.3/goods/getStoreGoodsDetail").query["storeGoodsId"])
        product.findViewById<View>(R.id.product_buy).performClick()
        clickInPopup(R.id.pop_addcart)
        val next = shadowOf(product).nextStartedActivity
        assertEquals(OrderSubmitActivity::class.java.name, next.component!!.className)
        // Buy-now opens the order with type 1, amount 1 and the product's goods id.
        assertEquals(listOf(1, 1, 21), listOf(next.getIntExtra("type", 0), next.getIntExtra("amount", 0), next.getIntExtra("storeGoodsId", 0)))
    }

    /**
     * One store with one line of 2 × 4.5 = 9.0, and a best coupon of 5.0 off, so the tests expect
     * 9.0 total and 4.0 to pay.
     */
    private val preview = ok + """{"coupponShowList":[{"couponAmount":5.0,"couponEndDate":"2026-12-31","couponForm":1,
        "couponId":9,"couponOrderAmount":20.0,"receiveStatus":0}],
        "maxCouppon":{"couponAmount":5.0,"couponEndDate":"2026-12-31","couponForm":1,"couponId":9,"couponOrderAmount":20.0,"receiveStatus":0},
        "storeGoodsList":[{"address":"北山街1号","storeId":5,"storeName":"湖边茶馆","goodsList":[
        {"amount":2,"goodsCartId":101,"goodsInventory":9,"goodsMainUrl":"","goodsName":"苹果","saleNums":0,"storeGoodsId":31,"vipPrice":4.5}]}]}}"""

    @Test
    fun orderConfirm_previewsTheOrderWithTheBestCouponThenSubmitsAndPays() {
        server.answer("/huoqu_v2.0.3/orderform/buyNow", preview)
        val confirm = launch(OrderSubmitActivity::class.java, Intent().putExtra("type", 2).putExtra("storeOrderJson", "[]"))
        // 9.0 − 5.0 = 4.0 is shown as "¥ 4.0", with one decimal.
        waitFor { confirm.text(R.id.order_detail_shop_pricePay) == "¥ 4.0" }
        assertEquals("¥ 9.0", confirm.text(R.id.order_detail_shop_priceAll))
        assertEquals("- ¥ 5.0", confirm.text(R.id.order_detail_shop_coupon_tv))
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.order_detail_shop_coupon).visibility)
        val asked = server.lastRequest("/huoqu_v2.0.3/orderform/buyNow").form
        assertEquals(listOf("tok-7", "2", "[]"), listOf(asked["token"], asked["type"], asked["storeOrderJson"]))
        server.answer("/huoqu_v2.0.3/orderform/submitOrder", ok + "66}")
        confirm.findViewById<View>(R.id.order_submit).performClick()
        // Submitting opens the pay-type popup; choosing the WeChat option pays the order id 66
        // returned by `submitOrder`.
        clickInPopup(R.id.pay_type_wx)
        waitFor { server.lastRequest("/huoqu_v2.0.3/orderform/orderPay") != null }
        val order = server.lastRequest("/huoqu_v2.0.3/orderform/submitOrder").form
        assertEquals("9", order["couponId"])
        val store = JSONArray(order["storeOrderJson"]).getJSONObject(0)
        assertEquals(5, store.getInt("storeId"))
        assertEquals(101, store.getJSONArray("goodsOrderParamsList").getJSONObject(0).getInt("goodsCartId"))
        assertEquals("66", server.lastRequest("/huoqu_v2.0.3/orderform/orderPay").form["orderPayId"])
    }

    @Test
    fun orderConfirm_aPercentageCouponTakesItsShareOfTheTotal() {
        // Only the `maxCouppon` object matches the search text, because the list entry breaks its
        // line before `couponId`, so only the best coupon becomes a form-2 coupon of 0.8.
        server.answer("/huoqu_v2.0.3/orderform/buyNow", preview.replace("\"couponAmount\":5.0,\"couponEndDate\":\"2026-12-31\",\"couponForm\":1,\"couponId\":9,\"couponOrderAmount\":20.0,\"receiveStatus\":0}",
            "\"couponAmount\":0.8,\"couponEndDate\":\"2026-12-31\",\"couponForm\":2,\"couponId\":9,\"couponOrderAmount\":20.0,\"receiveStatus\":0}"))
        val confirm = launch(OrderSubmitActivity::class.java, Intent().putExtra("type", 2).putExtra("storeOrderJson", "[]"))
        waitFor { confirm.text(R.id.order_detail_shop_priceAll) == "¥ 9.0" }
        // 80% of the price is paid, so the coupon takes off the other 20%: 1.8 of 9.0.
        assertEquals(1.8, confirm.text(R.id.order_detail_shop_coupon_tv).removePrefix("- ¥ ").toDouble(), 1e-9)
    }

    @Test
    fun myOrders_aTabThatTheSystemRecreatesAsksForItsOwnStatus() {
        server.answer("/huoqu_v2.0.3/orderform/getOrderList", ok + "[]}")
        // Opened with type 1, the restored tab must end up with type 10 and ask the server for
        // that same status.
        val screen = Robolectric.buildActivity(StockOrderActivity::class.java, Intent().putExtra("type", 1)).setup()
        screen.recreate()
        val tab = { screen.get().supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull { it.isResumed } }
        waitFor { tab() != null }
        assertEquals(10, tab()!!.type)
        waitFor { server.lastRequest("/huoqu_v2.0.3/orderform/getOrderList")!!.query["orderStatus"] == "10" }
    }

    @Test
    fun myOrders_listTheOrdersAndOpenTheDetailsOfTheOneTapped() {
        server.answer("/huoqu_v2.0.3/orderform/getOrderList", ok + """[{"actualAmount":9.0,"addTime":"2026-12-01 10:00",
            "orderGoodList":[],"orderId":66,"orderStatus":20,"overageSecond":0,"storeName":"湖边茶馆"}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // `navigation(host)` starts from the host, so the routed intent is captured from the
        // host's shadow; routing may finish asynchronously, so it is polled.
        ARouter.getInstance().build("/stock/StockOrderActivity").withInt("type", 0).navigation(host)
        var start: Intent? = null
        waitFor { start = shadowOf(host).nextStartedActivity; start != null }
        val orders = launch(StockOrderActivity::class.java, start!!)
        val all = orders.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first()
        waitFor { all.orderAllAdapter.data.isNotEmpty() }
        assertEquals("tok-7", server.lastRequest("/huoqu_v2.0.3/orderform/getOrderList").query["token"])
        // The item click is invoked directly on position 0, with the tab's root view as the
        // clicked view.
        all.orderAllAdapter.getOnItemClickListener()!!.onItemClick(all.orderAllAdapter, all.requireView(), 0)
        val open = shadowOf(orders).nextStartedActivity
        server.answer("/huoqu_v2.0.3/orderform/getOrderDetail", ok + """{"actualAmount":9.0,"addTime":"2026-12-01 10:00",
            "couponAmount":0.0,"couponUseStatus":0,"latitude":"","longitude":"","orderGoodList":[],"orderId":66,"orderNo":"NO-66",
            "orderStatus":20,"payTime":"2026-12-01 10:01","payWay":1,"pickupCode":"8888","remark":"","pickupTime":"",
            "storeAddress":"北山街1号","storeId":5,"storeName":"湖边茶馆"}}""")
        val details = launch(OrderDetailsActivity::class.java, open)
        waitFor { details.text(R.id.order_detail_shopname) == "湖边茶馆" }
        assertEquals("66", server.lastRequest("/huoqu_v2.0.3/orderform/getOrderDetail").query["orderId"])
        assertEquals("待取货", details.text(R.id.stock_order_details_status))
        assertEquals("取货码：8888", details.text(R.id.order_detail_code))
        // `payWay` 1 must be shown as the Alipay label.
        assertEquals("支付宝支付", details.text(R.id.payWay))
    }

    @Test
    fun stock_opensFromItsRouteAndListsWhatIsNearTheUser() {
        // These system properties supply the fixed location the test expects; the screen must show
        // this address and send this latitude.
        System.setProperty("stub.location.lat", "30.25")
        System.setProperty("stub.location.lon", "120.16")
        System.setProperty("stub.location.address", "杭州市西湖区北山街")
        server.answer("/huoqu_v2.0.3/store/getNearbyStoreList", ok + """[{"address":"北山街1号","distance":0.8,
            "doorHeadUrl":"","id":5,"storeName":"湖边茶馆"}]}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/stock/StockActivity").navigation(host)
        var start: Intent? = null
        waitFor { start = shadowOf(host).nextStartedActivity; start != null }
        val stock = launch(StockActivity::class.java, start!!)
        waitFor { stock.text(R.id.stock_index_location_text).isNotEmpty() && server.lastRequest("/huoqu_v2.0.3/store/getNearbyStoreList") != null }
        assertEquals("趣库存", stock.text(R.id.tv_title))
        assertEquals("杭州市西湖区北山街", stock.text(R.id.stock_index_location_text))
        assertEquals("30.25", server.lastRequest("/huoqu_v2.0.3/store/getNearbyStoreList").query["latitude"])
    }

    @Test
    fun allClasses_openTheStoresOfTheChildClassTapped() {
        server.answer("/huoqu_v2.0.3/couponStoreClass/getClassificationAllStore", ok + """{"storeClassResp":[
            {"classId":1,"className":"美食","classUrl":""}],"storeChildrenClassResps":{"storePictureClassResps":[],"storeTwoClassResps":[
            {"classId":1,"className":"美食","classUrl":"","parentId":0,"storeParentClassResps":[
            {"classId":12,"className":"火锅","parentId":1,"parentName":"美食"}]}]}}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/food/AllClassVouchersActivity").navigation(host)
        var start: Intent? = null
        waitFor { start = shadowOf(host).nextStartedActivity; start != null }
        val all = launch(AllClassVouchersActivity::class.java, start!!)
        // The right list holds two rows: the "美食" header and its child class "火锅".
        waitFor { all.mRightAdapter.data.size == 2 }
        assertEquals(listOf("美食"), all.mLeftAdapter.data.map { it.className })
        // The class's header row opens nothing.
        all.mRightAdapter.getOnItemClickListener()!!.onItemClick(all.mRightAdapter, all.findViewById(R.id.all_recycler_view_right), 0)
        assertEquals(null, shadowOf(all).nextStartedActivity)
        // Position 1 is the child class; its click opens the store list with the child's name.
        all.mRightAdapter.getOnItemClickListener()!!.onItemClick(all.mRightAdapter, all.findViewById(R.id.all_recycler_view_right), 1)
        val open = shadowOf(all).nextStartedActivity
        assertEquals("火锅", open.getStringExtra("childClassName"))
        // The city is set before launching so it is sent as `areaName` with the store query.
        ToolCache.setCityName("杭州市")
        val stores = launch(ClassVouchersActivity::class.java, open)
        // The screen asks for areas, classes and stores at once; other screens page on the store path.
        val mine = { server.requests().firstOrNull { it.path == "/huoqu_v2.0.3/coupon/getPublishCouponStoreList" && it.query["twoClassId"] == "12" } }
        waitFor { mine() != null && server.lastRequest("/huoqu_v2.0.3/store_manage/getStoreClassList") != null }
        assertEquals("美食", stores.text(R.id.tv_title))
        assertEquals("火锅", stores.text(R.id.class_voucher_tv_ms))
        val sent = mine()!!.query
        assertEquals(listOf("1", "杭州市"), listOf(sent["oneClassId"], sent["areaName"]))
        assertEquals("1", server.lastRequest("/huoqu_v2.0.3/store_manage/getStoreClassList").query["parentId"])
    }
}
