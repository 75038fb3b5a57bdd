/*
 * Drives the store decoration screens under Robolectric against a fake server: listing a store's
 * modules and deleting one, editing a module whose images already have URLs, and adding a module
 * through the style picker into the editor. Each test opens the list by its route with storeId 31,
 * waits for rows to bind, then taps views inside them. A tap that starts a screen only records the
 * start, so the test pops the recorded intent and builds the next activity from it. Server answers
 * are registered before the tap that needs them, and requests are read back afterwards by path.
 */
package com.evnovo.xhhq.homelistmodule.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.homelistmodule.HomeListTestData.open
import com.evnovo.xhhq.homelistmodule.R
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
class ShopDecorationActivityTest {
    private val server = TestServer.fresh()

    /**
     * Throws through !! when position i has no bound holder, so every caller first waits for that
     * position to bind.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun listsTheStoreModules_andDeletesOne() {
        ToolCache.setUser(UserInfo("tok-d", "13800000000"))
        val screen = open({ withInt("storeId", 31) }, "/module/ShopDecorationActivity") as ShopDecorationActivity
        val rows = screen.findViewById<RecyclerView>(R.id.shop_decoration_recycler_view)
        // Position 1 being bound means at least two modules arrived; the delete below relies on
        // two, so that exactly one remains.
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals("31", server.lastRequest("/huoqu_v2.0.3/store-decoration/getStoreDecorationModuleList").query["storeId"])
        assertEquals("环境", rows.row(1).findViewById<TextView>(R.id.hop_decoration_tv_tj).text.toString())

        server.answer("/huoqu_v2.0.3/store-decoration/delStoreDecorationModule", ok("true"))
        // Deleting row 0 must send that module's moduleId 5 with the signed-in token, and it must
        // leave only the second module: the list size drops from 2 to 1 and the remaining name is
        // the one row 1 showed.
        rows.row(0).findViewById<TextView>(R.id.shop_decoration_tv_sc).performClick()
        waitFor { screen.mAdapter.data.size == 1 }
        assertEquals("环境", screen.mAdapter.data[0].moduleName)
        val sent = server.lastRequest("/huoqu_v2.0.3/store-decoration/delStoreDecorationModule")
        assertEquals("5", sent.form["moduleId"])
        assertEquals("tok-d", sent.form["token"])
    }

    @Test
    fun modifyingAModuleWithUploadedImagesSendsItWithoutUploading() {
        ToolCache.setUser(UserInfo("tok-d", "13800000000"))
        val screen = open({ withInt("storeId", 31) }, "/module/ShopDecorationActivity") as ShopDecorationActivity
        val rows = screen.findViewById<RecyclerView>(R.id.shop_decoration_recycler_view)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        // The modify screen's start is recorded on the application shadow, and the recorded intent
        // is built into a real ModifyModuleActivity.
        rows.row(0).findViewById<TextView>(R.id.shop_decoration_tv_xg).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val modify = Robolectric.buildActivity(ModifyModuleActivity::class.java, intent).setup().get()
        val name = modify.findViewById<EditText>(R.id.modify_module_et_name)
        // The editor fills its fields from the module after it opens, so the name is awaited
        // instead of read at once.
        waitFor { name.text.toString() == "招牌菜" }
        val grid = modify.findViewById<RecyclerView>(R.id.modify_module_recycler_view)
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals("牛肉面", grid.row(0).findViewById<EditText>(R.id.grid_module_et_name).text.toString())

        server.answer("/huoqu_v2.0.3/store-decoration/updateStoreDecorationModule", ok("true"))
        // Only the name changes; the grid keeps images that already have URLs, so the update must
        // carry those URLs in moduleDataJson and no request path may contain "upload".
        name.setText("招牌")
        modify.findViewById<TextView>(R.id.modify_module_determine).performClick()
        waitFor { modify.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/store-decoration/updateStoreDecorationModule")
        assertEquals("5", sent.form["moduleId"])
        assertEquals("招牌", sent.form["moduleName"])
        assertTrue(sent.form["moduleDataJson"]!!.contains("https://img.example/m1.png"))
        assertTrue(server.requests().none { it.path.contains("upload", ignoreCase = true) })
    }

    @Test
    fun addingAModuleGoesThroughTheStylesToTheEditor_whichNeedsANameAndContent() {
        // No user is signed in here; the path only reaches the editor's own input checks.
        val screen = open({ withInt("storeId", 31) }, "/module/ShopDecorationActivity")
        screen.findViewById<TextView>(R.id.shop_decoration_add).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val select = Robolectric.buildActivity(SelectModuleActivity::class.java, app.nextStartedActivity).setup().get()
        val styles = select.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { styles.findViewHolderForAdapterPosition(1) != null }
        // Row 1 is the second style, and its tap records the editor's start on the same
        // application shadow, which is popped next.
        styles.row(1).findViewById<TextView>(R.id.select_module_tv_go).performClick()
        val editing = Robolectric.buildActivity(EditingModuleActivity::class.java, app.nextStartedActivity).setup().get()
        val determine = editing.findViewById<TextView>(R.id.module_determine)
        // The checks run in order: with nothing entered the name toast shows, and once a name is
        // set the content toast shows instead.
        determine.performClick()
        assertEquals("请输入模块名字", ShadowToast.getTextOfLatestToast())
        editing.findViewById<EditText>(R.id.module_et_name).setText("招牌菜")
        determine.performClick()
        assertEquals("请编辑模块内容", ShadowToast.getTextOfLatestToast())
    }
}
