/*
 * Tests the profile screens: my info reached through its ARouter path, favourite stores with
 * search, the QR result screens, screenshot saving and the test screen's data binding. open builds
 * an activity from an explicit intent, with extras added by a lambda, and next builds whatever
 * activity a screen has just started. waitFor pumps the main looper while the network answers
 * arrive. Server answers are registered before a screen opens, because the screens load as they
 * are created. The @Before sign-in supplies token tok-2, which the requests must carry.
 */
package com.evnovo.m_user.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.UserTestActivity
import com.evnovo.m_user.adapter.MyCollectAdapter
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The profile screens (by their route), favourite stores, the QR result, screenshot and test screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server = TestServer.fresh()

    @Before
    fun signIn() = ToolCache.setUser(UserInfo("tok-2", "13812345678"))

    /**
     * Up to 200 rounds of 50 ms looper time plus 20 ms of sleep, then the test fails.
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
     * The extras lambda runs with the Intent as its receiver, and by default adds nothing.
     */
    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T = Robolectric.buildActivity(
        cls, Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()

    /**
     * Consumes the started intent, so each started screen can be built only once.
     */
    private fun next(page: Activity): Activity {
        val intent = shadowOf(page).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun myInfo_showsTheUserAndEditsTheName() {
        server.answer("/huoqu_v2.0.3/user/getUserInfo", """{"status":1,"message":"ok","spare":"","result":{
            "addTime":"2024-01-02","imgUrl":"","nickName":"小明","mobile":"13812345678","idcard":"",
            "address":"长安街1号","provinceName":"北京","cityName":"北京市","areaName":"东城区"}}""")
        server.answer("/huoqu_v2.0.3/user/updateUser", """{"status":1,"message":"ok","spare":"","result":true}""")
        // A plain Activity serves as the navigation context, so the route is resolved by ARouter
        // just as in the app.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/p_h/MyInfoActivity").navigation(host)
        // peek does not consume the intent, which leaves it for next() to read.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val page = next(host)
        waitFor { page.findViewById<TextView>(R.id.info_head_nickname).text == "小明" }
        // An empty idcard in the answer shows the unverified label.
        assertEquals("未认证", page.findViewById<TextView>(R.id.info_head_code).text.toString())
        // Without an ID card on file the row opens real-name verification, which wants the photos first.
        page.findViewById<View>(R.id.info_code_layout).performClick()
        val real = next(page)
        // Submitting with no ID-card photos uploaded stops at the first-photo check.
        real.findViewById<View>(R.id.realname_submit).performClick()
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast())
        // The info screen is still alive under the opened screens, so its rows can be tapped
        // again.
        page.findViewById<View>(R.id.info_nick_layout).performClick()
        val edit = next(page)
        assertEquals("小明", edit.findViewById<EditText>(R.id.eidtinfo_edit).text.toString())
        edit.findViewById<EditText>(R.id.eidtinfo_edit).setText("大明")
        edit.findViewById<View>(R.id.edit_info_submit).performClick()
        waitFor { edit.isFinishing }
        // The edit screen finishes with RESULT_OK after the update succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val sent = server.lastRequest("/huoqu_v2.0.3/user/updateUser").form
        assertEquals("大明", sent["nickName"])
        assertEquals("tok-2", sent["token"])
    }

    @Test
    fun myCollect_listsTheStoresAndSearchesByName() {
        server.answer("/huoqu_v2.0.3/store-collect/myStoreCollerct", """{"status":1,"message":"ok","spare":"","result":[
            {"areaName":"东城区","className":"美食","id":9,"storeListImage":"","storeName":"面馆"}]}""")
        val page = open(MyCollectActivity::class.java)
        val rows = page.findViewById<RecyclerView>(R.id.collect_recyclerview)
        val list = "/huoqu_v2.0.3/store-collect/myStoreCollerct"
        // The stand-in answers every page alike, so load-more may add rows after the first.
        waitFor { (rows.adapter as MyCollectAdapter).data.isNotEmpty() }
        // Only the first list request is checked, because later load-more requests may follow it.
        assertEquals("tok-2", server.requests().first { it.path == list }.query["token"])
        // Idling lets the RecyclerView bind row 0 before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("面馆", row.findViewById<TextView>(R.id.my_collect_item_tv_name).text.toString())
        // The second line joins the area and class names with three spaces.
        assertEquals("东城区   美食", row.findViewById<TextView>(R.id.my_collect_item_tv).text.toString())
        page.findViewById<EditText>(R.id.collect_et_search).setText("面")
        page.findViewById<View>(R.id.collect_tv).performClick()
        // A search sends the typed name as storeName.
        waitFor { server.requests().any { it.path == list && it.query["storeName"] == "面" } }
        // A search restarts paging, so its request asks from skip 0.
        assertEquals("0", server.requests().first { it.path == list && it.query["storeName"] == "面" }.query["skip"])
    }

    @Test
    fun qrResults_showTheReasonAndClose() {
        // The failure screen shows the msg extra as the reason.
        val failure = open(QrCodeFailureActivity::class.java) { putExtra("msg", "二维码已失效") }
        assertEquals("二维码已失效", failure.findViewById<TextView>(R.id.failure_tv_why).text.toString())
        failure.findViewById<View>(R.id.failure_tv_qr_gb).performClick()
        assertTrue(failure.isFinishing)
        val success = open(QrCodeSuccessActivity::class.java)
        success.findViewById<View>(R.id.success_tv_qr_gb).performClick()
        assertTrue(success.isFinishing)
    }

    @Test
    fun screenshot_savesTheCardToTheGallery() {
        val page = open(NrShActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // One tap must store exactly one image through the content resolver, which the shadow
        // records as an insert.
        page.findViewById<View>(R.id.gfssdsdddf).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(page.contentResolver).insertStatements.size)
    }

    @Test
    fun userTest_bindsItsViewModel() {
        val page = open(UserTestActivity::class.java)
        // The activity must put the very same ViewModel instance into the binding's viewmodel
        // variable.
        assertSame(page.mViewModel, page.mDatabind.viewmodel)
    }
}
