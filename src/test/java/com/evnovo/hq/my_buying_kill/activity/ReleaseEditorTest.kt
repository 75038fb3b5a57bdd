/*
 * Walks the three publish steps of a group buy under Robolectric; each step is built from the
 * intent the previous step started as it finished, and the test checks the form fields each step
 * posts. The first test edits groupon 55. Step one fills from the details answer and posts
 * releaseGroupon, uploadGrouponPic and uploadProject; step two edits the project items and posts
 * them again; step three posts the dates, count, rule and statuses and ends with RESULT_OK. The
 * second test checks that a step with an empty required field only shows a toast. ToolCache is
 * process-wide, so every test sets the user, the bonus rate and cap, and the editor type before
 * its screens start.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Publishing a group buy in three steps. No screen of this version opens step one (the store's
 * group-buy management has no publish entry), so it is started by an intent with the store's id;
 * ToolCache's release-editor type says whether a new groupon (0) or an existing one (its id) is
 * published.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseEditorTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun storeOwner() {
        ToolCache.setUser(UserInfo("tok-k", "13800000000"))
        // The store tab keeps these from the store's info before its management screens open.
        ToolCache.setPayBonusRate("0.1")
        // The 0.1 rate and the 10 cap feed the settlement figure checked in the first test; a
        // price of 150 would hit the cap instead and leave 140.
        ToolCache.setMaxPayBonus("10")
    }

    /**
     * Details answer for groupon 55, with one picture and one project that holds one item. The
     * first test expects its name, prices, dates, count, rule and statuses to come back in the
     * posted forms.
     */
    private val details = ok("""{"address":"","discount":0,"distance":0,"groupPurchasePrice":88.0,"grouponBeginDate":"2026-12-01",
        "grouponCount":30,"grouponEndDate":"2026-12-31","grouponName":"双人套餐",
        "grouponPicResps":[{"grouponId":55,"id":1,"picAddress":"http://img/1.png","picName":"","showStatus":1,"sort":0,"type":1}],
        "grouponProjectResps":[{"grouponId":55,"id":7,"projectContentRespList":[{"count":"1","id":9,"price":20.0,"projectContent":"",
        "projectId":7,"projectName":"牛肉面","sequenceNum":0}],"projectName":"主食","sequenceNum":0}],
        "grouponRule":"每桌限用一张","grouponUpStatus":"1,2","id":55,"lifeOneTime":"","lifeThreeTime":"","lifeTime":"","lifeTwoTime":"",
        "originalPrice":100.0,"score":0,"serviceOneTime":"10:00","serviceThreeTime":"","serviceTwoTime":"","storeName":"老王面馆",
        "storekeeperTel":"","useOneTime":"21:00","useThreeTime":"","useTwoTime":"","newUserBuy":false,"lockStatus":false}""")

    /**
     * Starts cls with storeId 31 by default. setClass points a forwarded intent at cls, so the
     * same helper can open the next step.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent().putExtra("storeId", 31)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /**
     * Returns the step that the previous one launched. It waits until from finishes, takes the
     * next intent the application recorded, and checks that the intent names cls and still carries
     * storeId 31. It then builds cls from that intent so the extras reach the new screen.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        waitFor { from.isFinishing }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        assertEquals(31, intent.getIntExtra("storeId", 0))
        return start(cls, intent)
    }

    private fun Activity.tap(id: Int) = findViewById<TextView>(id).performClick()

    @Test
    fun anExistingGrouponIsPublishedThroughTheThreeSteps() {
        // 55 makes step one load and edit that existing groupon; the answers below cover every
        // request the three steps send.
        ToolCache.releaseEditorType = 55
        server.answer("/huoqu_v2.0.3/groupon/groupDetails", details)
        server.answer("/huoqu_v2.0.3/groupon/releaseGroupon", ok("55"))
        server.answer("/huoqu_v2.0.3/groupon/uploadGrouponPic", ok("true"))
        server.answer("/huoqu_v2.0.3/groupon/uploadProject", ok("true"))

        val one = start(ReleaseEditorOneActivity::class.java)
        waitFor { one.findViewById<EditText>(R.id.editor_1_et).text.toString() == "双人套餐" }
        // 10% of 88 is under the 10 yuan cap, so the store keeps 79.2.
        assertTrue(one.findViewById<TextView>(R.id.editor_1_tv_jsj).text.startsWith("79.2"))
        // A price typed as a lone point becomes "0." in both steps.
        val groupPrice = one.findViewById<EditText>(R.id.editor_1_et_tgj)
        val typed = groupPrice.text.toString()
        // The typed value is put back right after this check, so the posted group price stays
        // 88.0.
        groupPrice.setText(".")
        assertEquals("0.", groupPrice.text.toString())
        groupPrice.setText(typed)
        one.tap(R.id.editor_1_tv_xyb)
        val two = next(one, ReleaseEditorTwoActivity::class.java)
        // Step one's releaseGroupon post carries the id 55 being edited and the storeId 31 taken
        // from the intent.
        val first = server.requests().first { it.path.endsWith("releaseGroupon") }.form
        assertEquals(listOf("双人套餐", "88.0", "100.0", "55", "31"),
            listOf("grouponName", "groupPurchasePrice", "originalPrice", "id", "storeId").map { first[it] })
        assertTrue(server.lastRequest("/huoqu_v2.0.3/groupon/uploadGrouponPic").form["picJson"]!!.contains("http://img/1.png"))
        assertTrue(server.lastRequest("/huoqu_v2.0.3/groupon/uploadProject").form["projectJson"]!!.contains("主食"))

        waitFor { two.findViewById<RecyclerView>(R.id.release_editor_two_recycler_view).adapter!!.itemCount == 1 }
        val groups = two.findViewById<RecyclerView>(R.id.release_editor_two_recycler_view)
        // Nested RecyclerViews create no row views until they are measured and laid out. The outer
        // list is laid out first, then the item list inside its first project, before their first
        // children are read.
        groups.measure(0, 0); groups.layout(0, 0, 1080, 1920)
        val items = groups.getChildAt(0).findViewById<RecyclerView>(R.id.release_editor_two_item_recycler_view)
        items.measure(0, 0); items.layout(0, 0, 1080, 1920)
        val itemPrice = items.getChildAt(0).findViewById<EditText>(R.id.release_editor_two_item_child_et_jg)
        val shown = itemPrice.text.toString()
        itemPrice.setText(".")
        assertEquals("0.", itemPrice.text.toString())
        itemPrice.setText(shown)
        two.tap(R.id.release_editor_two_tv_xyb)
        val three = next(two, ReleaseEditorThreeActivity::class.java)
        // Step two's project post now contains the item name as well as the group name.
        assertTrue(server.lastRequest("/huoqu_v2.0.3/groupon/uploadProject").form["projectJson"]!!.contains("牛肉面"))

        // Step three fills its start date from the same details, so this wait makes sure they have
        // loaded before the tap.
        waitFor { three.findViewById<TextView>(R.id.release_editor_three_tv_sx).text.toString() == "2026-12-01" }
        three.tap(R.id.release_editor_three_tv_xyb)
        waitFor { three.isFinishing }
        val last = server.lastRequest("/huoqu_v2.0.3/groupon/releaseGroupon").form
        assertEquals(listOf("2026-12-01", "2026-12-31", "30", "每桌限用一张", "1,2"),
            listOf("grouponBeginDate", "grouponEndDate", "grouponCount", "grouponRule", "grouponUpStatus").map { last[it] })
        // Step three hands RESULT_OK back to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(three).resultCode)
    }

    @Test
    fun aStepWithARequiredFieldEmptySendsNothing() {
        // 0 means a new groupon, so nothing is loaded and every field starts empty.
        ToolCache.releaseEditorType = 0
        val one = start(ReleaseEditorOneActivity::class.java)
        one.tap(R.id.editor_1_tv_xyb)
        // The checks run in order, title first and photos second, and each one stops the step with
        // its own toast.
        assertEquals("请输入标题名称", ShadowToast.getTextOfLatestToast())
        one.findViewById<EditText>(R.id.editor_1_et).setText("双人套餐")
        one.tap(R.id.editor_1_tv_xyb)
        assertEquals("至少上传一张团购菜品照片", ShadowToast.getTextOfLatestToast())

        // Step three is started directly with the default intent, apart from step one.
        val three = start(ReleaseEditorThreeActivity::class.java)
        three.tap(R.id.release_editor_three_tv_xyb)
        assertEquals("请选择有效期开始时间", ShadowToast.getTextOfLatestToast())
        // lastRequest gives null for a path that was never requested.
        assertNull(server.lastRequest("/huoqu_v2.0.3/groupon/releaseGroupon"))
        assertFalse(one.isFinishing || three.isFinishing)
    }
}
