/*
 * Tests the store goods list reached from the store tab fragment. The fragment is made by its
 * route and hosted in a bare activity, and its goods row opens GoodsManageActivity. The list first
 * shows one item with goodsStatus 1. After the next page has loaded, tapping the row's status
 * button sends the change, and the list reloads, this time answered with goodsStatus 0. Every
 * answer is set before the action that triggers it.
 */
package com.evnovo.hq.m_shop.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_shop.fragment.ShopFragment
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoodsManageActivityTest {
    private val server = TestServer.fresh()

    /**
     * A one-item list in which only goodsStatus varies, so a reload can be recognised by the
     * button label.
     */
    private fun goods(status: Int) = ok(
        """[{"addTime":"2023-05-01","goodsInventory":12,"goodsMainId":1,"goodsMainUrl":"","goodsName":"牛肉面",
        "goodsStatus":$status,"saleNums":30,"storeGoodsId":501,"vipPrice":18.0,"amount":0}]""")

    @Test
    fun listsTheStoreGoodsAndTakesOneOffTheShelf() {
        ToolCache.setUser(UserInfo("tok-g", "13800000000"))
        server.answer("/huoqu_v2.0.3/store_manage/getGoodsListByStore", goods(1))
        // Reached from the store tab's goods row.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The route returns the fragment instance. commitNow attaches it synchronously, so
        // requireView works on the next line.
        val tab = ARouter.getInstance().build("/shop/ShopFragment").navigation() as ShopFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.requireView().findViewById<LinearLayout>(R.id.shop_manage_layout).performClick()
        // The fragment starts the screen through its host, so the intent is taken from the host
        // activity's shadow.
        val screen = Robolectric.buildActivity(GoodsManageActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits until row 0 is bound and its name text is set, since the list loads after the
        // screen is created.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.item_goodsmanage_text1)?.text?.isNotEmpty() == true }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("牛肉面", row.findViewById<TextView>(R.id.item_goodsmanage_text1).text.toString())
        assertEquals("商品上架", row.findViewById<TextView>(R.id.item_goodsmanage_down).text.toString())

        // The first page's footer asks for the next page: let that answer land before the change, or it
        // could land after the reload has begun and put the old row back on top.
        waitFor { server.lastRequest("/huoqu_v2.0.3/store_manage/getGoodsListByStore").query["skip"] == "1" &&
                (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete }
        // Both answers are set before the tap: the status change succeeds, and the reload that
        // follows returns the goods with status 0.
        server.answer("/huoqu_v2.0.3/store_manage/modifyGoodsStatus", ok("true"))
        server.answer("/huoqu_v2.0.3/store_manage/getGoodsListByStore", goods(0))
        row.findViewById<TextView>(R.id.item_goodsmanage_down).performClick()
        // The label at row 0 changes only once the reload's data has been bound.
        waitFor {
            list.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.item_goodsmanage_down)?.text?.toString() == "商品下架"
        }
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/modifyGoodsStatus").form
        // storeGoodsId and the flipped status go out in a form body together with the token.
        assertEquals("501", sent["storeGoodsId"])
        assertEquals("0", sent["goodsStatus"])
        assertEquals("tok-g", sent["token"])
    }
}
