/*
 * Robolectric tests of three stock fragments: the food page, the nearby page and the shopping
 * cart. Each fragment is opened by its ARouter route in a bare activity. The tests drive it
 * through its adapters' listeners or view clicks, then check the requests the TestServer recorded
 * and the Intent the host started next. The cart tests share loggedInCart, which signs a user in
 * and serves one store with two items. open must run before started(), because it sets the host
 * that started() reads.
 */
package com.evnovo.hq.m_stock.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.activity.FoodListNewActivity
import com.evnovo.hq.m_stock.activity.OrderSubmitActivity
import com.evnovo.hq.m_stock.activity.ShopActivity
import com.evnovo.hq.m_stock.data.ShopCartData
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StockFragmentsTest {
    private val server = TestServer.fresh()
    /**
     * Set by each open call. started() reads the latest host, so it must follow open.
     */
    private lateinit var host: AppCompatActivity

    /**
     * The type argument is the caller's claim about what the route builds. A mismatch surfaces
     * where the result is used.
     */
    private fun <F : Fragment> open(path: String): F {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val fragment = ARouter.getInstance().build(path).navigation() as F
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Polls like the other suites: 200 rounds, each advancing the main looper 50 ms and sleeping
     * 20 ms, then throws "timed out".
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
     * Takes the next Intent the host started from Robolectric's queue. It returns null if nothing
     * was started.
     */
    private fun started(): Intent = shadowOf(host).nextStartedActivity

    @Test
    fun foodPage_showsTheFoodClassesAndOpensTheOneTapped() {
        server.answer("/huoqu_v2.0.3/coupon/getCoponShowClassAndBannerByTopClassId", """{"status":1,"message":"ok","spare":"",
            "result":{"couponBannerResp":[{"bannerUrl":""}],"couponClassResp":[
            {"classId":3,"className":"火锅","iconAccUrl":"","storeClassId":30},{"classId":4,"className":"烧烤","iconAccUrl":"","storeClassId":40}]}}""")
        val page = open<FoodFragment>("/stock/FoodFragment")
        // The class list and the store list are asked for at once; other screens page on the store path.
        waitFor { page.mTypeAdapter.data.size == 2 && server.requests().any { it.path == "/huoqu_v2.0.3/coupon/getPublishCouponStoreList" && it.query["oneClassId"] == "1" } }
        assertEquals(listOf("火锅", "烧烤"), page.mTypeAdapter.data.map { it.className })
        assertEquals("1", server.lastRequest("/huoqu_v2.0.3/coupon/getCoponShowClassAndBannerByTopClassId").query["couponClassId"])
        // Position 1 is "烧烤". The started FoodListNewActivity gets its classId 4 as "classID", not
        // its storeClassId 40.
        page.mTypeAdapter.getOnItemClickListener()!!.onItemClick(page.mTypeAdapter, page.requireView(), 1)
        val next = started()
        assertEquals(FoodListNewActivity::class.java.name, next.component!!.className)
        assertEquals("烧烤", next.getStringExtra("name"))
        assertEquals(4, next.getIntExtra("classID", 0))
    }

    @Test
    fun nearbyPage_locatesThenListsNearbyGoodsAndStores() {
        // The location and the cached district set here are what the goods request is expected to
        // carry: latitude "30.25" and areaName "西湖区".
        System.setProperty("stub.location.lat", "30.25")
        System.setProperty("stub.location.lon", "120.16")
        ToolCache.setCH("西湖区")
        server.answer("/huoqu_v2.0.3/goods/getNearbyGoodsList", """{"status":1,"message":"ok","spare":"","result":[
            {"amount":1,"goodsCartId":0,"goodsInventory":9,"goodsMainUrl":"","goodsName":"龙井茶","saleNums":5,"storeGoodsId":21,"vipPrice":58.0}]}""")
        server.answer("/huoqu_v2.0.3/store/getNearbyStoreList", """{"status":1,"message":"ok","spare":"","result":[
            {"address":"北山街1号","distance":0.8,"doorHeadUrl":"","id":5,"storeName":"湖边茶馆"}]}""")
        val page = open<TextNearFragment>("/stock/TextNearFragment")
        val top = page.requireView().findViewById<View>(R.id.stock_index_toplayout)
        // The goods and the store answers come in either order: wait for both.
        waitFor { page.stockShopAdapter.data.isNotEmpty() && top.visibility == View.VISIBLE }
        assertEquals("湖边茶馆", page.stockShopAdapter.data[0].storeName)
        val goods = server.lastRequest("/huoqu_v2.0.3/goods/getNearbyGoodsList").query
        assertEquals("30.25", goods["latitude"])
        assertEquals("西湖区", goods["areaName"])
        // Tapping store row 0 opens ShopActivity with that store's id, 5, as "storeId".
        page.stockShopAdapter.getOnItemClickListener()!!.onItemClick(page.stockShopAdapter, page.requireView(), 0)
        val next = started()
        assertEquals(ShopActivity::class.java.name, next.component!!.className)
        assertEquals(5, next.getIntExtra("storeId", 0))
    }

    @Test
    fun cart_withNobodyLoggedIn_offersTheLoginAndAsksNothing() {
        val cart = open<ShopCartFragment>("/stock/ShopCartFragment")
        // A condition that is already true runs a single 50 ms looper round, enough for the view
        // to settle before the checks.
        waitFor { true }
        assertEquals(View.VISIBLE, cart.requireView().findViewById<View>(R.id.cart_layout_login).visibility)
        // With no user cached, the login layout shows and no cart request is ever recorded.
        assertNull(server.lastRequest("/huoqu_v2.0.3/goodsCart/getStoreGoodsList"))
    }

    private fun loggedInCart(): ShopCartFragment {
        // The token of this cached user must be sent as the "token" query of the cart request.
        ToolCache.setUser(UserInfo("tok-5", "13800000005"))
        server.answer("/huoqu_v2.0.3/goodsCart/getStoreGoodsList", """{"status":1,"message":"ok","spare":"","result":[
            {"storeId":8,"storeName":"一号店","storeGoodsList":[
             {"amount":2,"goodsCartId":101,"goodsMainId":1,"goodsMainUrl":"","goodsName":"苹果","storeGoodsId":31,"vipPrice":4.5},
             {"amount":1,"goodsCartId":102,"goodsMainId":2,"goodsMainUrl":"","goodsName":"香蕉","storeGoodsId":32,"vipPrice":3.0}]}]}""")
        val cart = open<ShopCartFragment>("/stock/ShopCartFragment")
        // Three rows: the store's header row followed by its two item rows.
        waitFor { cart.shopCartAdapter.data.size == 3 }
        assertEquals("tok-5", server.lastRequest("/huoqu_v2.0.3/goodsCart/getStoreGoodsList").query["token"])
        return cart
    }

    /** Taps the store header's check box: every item of that store is selected with it. */
    private fun ShopCartFragment.checkStore() {
        // Only this view and position 0, the store's header row, are handed to the child-click
        // listener.
        val box = View(requireContext()).apply { id = R.id.item_shop_cart_check_head }
        shopCartAdapter.getOnItemChildClickListener()!!.onItemChildClick(shopCartAdapter, box, 0)
    }

    @Test
    fun cart_settlingTheCheckedStoreOpensTheOrderWithItsItems() {
        val cart = loggedInCart()
        cart.checkStore()
        // Checking the header checks the header row and both item rows.
        assertEquals(listOf(true, true, true), cart.shopCartAdapter.data.map { (it as ShopCartData).checked })
        // The total is 2 × 4.5 for the apples plus 1 × 3.0 for the bananas, which is 12.0.
        assertEquals("¥12.0", cart.requireView().findViewById<android.widget.TextView>(R.id.cart_priceall).text.toString())
        cart.requireView().findViewById<View>(R.id.cart_btn).performClick()
        val next = started()
        assertEquals(OrderSubmitActivity::class.java.name, next.component!!.className)
        // The order screen gets type 2 and a JSON array of stores, each with its
        // goodsOrderParamsList.
        assertEquals(2, next.getIntExtra("type", 0))
        val store = JSONArray(next.getStringExtra("storeOrderJson")).getJSONObject(0)
        assertEquals(8, store.getInt("storeId"))
        val items = store.getJSONArray("goodsOrderParamsList")
        // Compared as a set, so the order of the items in the JSON does not matter.
        assertEquals(setOf(101, 102), (0 until items.length()).map { items.getJSONObject(it).getInt("goodsCartId") }.toSet())
    }

    @Test
    fun cart_takingAnItemFromTwoDownToOneSendsTheNewAmount() {
        val cart = loggedInCart()
        server.answer("/huoqu_v2.0.3/goodsCart/updateGoodsCart", """{"status":1,"message":"ok","spare":"","result":true}""")
        // The apples (two in the cart) are the store's first row, after its header.
        cart.shopCartAdapter.onCountChangeListener!!.onChange(1, 1)
        waitFor { (cart.shopCartAdapter.data[1] as ShopCartData).cart!!.amount == 1 }
        val sent = server.lastRequest("/huoqu_v2.0.3/goodsCart/updateGoodsCart").form
        assertEquals(listOf("101", "1"), listOf(sent["goodsCartId"], sent["amount"]))
    }

    @Test
    fun cart_deletingInEditModeSendsTheCheckedIds() {
        val cart = loggedInCart()
        // Switching to edit mode makes the same bottom button send a delete request instead of
        // opening the order.
        cart.requireView().findViewById<View>(R.id.shopcart_edit).performClick()
        cart.checkStore()
        server.answer("/huoqu_v2.0.3/goodsCart/delGoodsCart", """{"status":1,"message":"ok","spare":"","result":true}""")
        cart.requireView().findViewById<View>(R.id.cart_btn).performClick()
        waitFor { server.lastRequest("/huoqu_v2.0.3/goodsCart/delGoodsCart") != null }
        val ids = server.lastRequest("/huoqu_v2.0.3/goodsCart/delGoodsCart").form["goodsCartIds"]!!
        // The ids arrive as one bracketed, comma-separated string such as "[101, 102]". They are
        // trimmed and split, then compared as a set.
        assertEquals(setOf("101", "102"), ids.trim('[', ']').split(",").map { it.trim() }.toSet())
    }
}
