package com.xh.m_inventory

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.base.ChoosePlaceActivity
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.xh.m_inventory.activity.InventoryMainActivity
import com.xh.m_inventory.data.Order
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer

/** Shared steps of the inventory tests: the signed-in user reaches 趣库存 by its route. */
object InventoryTestKit {
    const val API = "/huoqu_kucun/api/"

    fun server(): ApiServer = TestServer.fresh().also { TestRouter.here() }

    /** Opens /qkc/InventoryMainActivity as the app's entries do, signed in. */
    fun openMain(): InventoryMainActivity {
        ToolCache.setUser(UserInfo("tok-q", "13800000000"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/qkc/InventoryMainActivity").navigation(host)
        var next: Intent? = null
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        return start(next!!) as InventoryMainActivity
    }

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The screen the given one started last, built and shown. */
    fun Activity.next(): Activity = start(shadowOf(this).nextStartedActivity)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /** Taps the view [id] in row [row] of the list [listId]. */
    fun Activity.clickInRow(listId: Int, row: Int, id: Int) {
        val list = list(listId)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
    }

    fun Activity.clickRow(listId: Int, row: Int) {
        val list = list(listId)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** Binds one new row to each status in turn, as a recycled row is, and gives it back. */
    fun BaseQuickAdapter<Order, BaseViewHolder>.rowBoundTo(host: Activity, vararg statuses: Int): BaseViewHolder {
        val order = data[0]
        setList(statuses.map { order.copy(orderStatus = it) })
        return createViewHolder(FrameLayout(host), 0).also { row -> statuses.indices.forEach { bindViewHolder(row, it) } }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun ApiServer.sent(path: String) = requests().filter { it.path == API + path }

    /**
     * Opens the place picker this form started, located at the README's example point (39.91,
     * 116.40), confirms the place in [row] of the places it finds and hands it back to the form.
     */
    fun Activity.pickPlace(row: Int) {
        System.setProperty("stub.location.lat", "39.91")
        System.setProperty("stub.location.lon", "116.40")
        try {
            val pick = shadowOf(this).nextStartedActivity
            val place = start(pick) as ChoosePlaceActivity
            val places = place.findViewById<ListView>(R.id.lv_location_position)
            waitFor { places.adapter.count > row }
            places.performItemClick(null, row, 0)
            place.titleRight.performClick()
            shadowOf(this).receiveResult(pick, shadowOf(place).resultCode, shadowOf(place).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            listOf("lat", "lon").forEach { System.clearProperty("stub.location.$it") }
        }
    }
}
