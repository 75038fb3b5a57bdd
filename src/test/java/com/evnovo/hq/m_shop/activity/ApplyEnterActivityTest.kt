/*
 * Robolectric tests for the store application form `ApplyEnterActivity`, which is submitted to
 * `store_manage/applyStore`. The first test enters through `ToApplyEnterActivity`, fills fields
 * and ticks boxes, then checks the form fields sent. The second marks the application refused
 * through `BaseApp.app.homeData`, lets the form load the saved info and resends it. The photo and
 * video tests reset the picture selector's double-click guard, then feed media straight into the
 * selector's result callback; the video test also runs the `ServiceOSS` upload service by hand.
 * Every submit test waits for the form to finish, which happens after the ok answer.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_net.data.IndexHomeData
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.service.ServiceOSS
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestServer
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * Each test signs in as "tok-a" and builds its own form; only the server is shared at class level.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyEnterActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun theStoreApplicationIsSentWithTheFormFields() {
        ToolCache.setUser(UserInfo("tok-a", "13800000000"))
        // MainActivity opens the application entry after a refusal; it leads on to the form.
        val app = RuntimeEnvironment.getApplication()
        // Opened with type "main", the entry screen must start the form and pass that same type
        // on.
        Robolectric.buildActivity(ToApplyEnterActivity::class.java,
            Intent(app, ToApplyEnterActivity::class.java).putExtra("type", "main")).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ApplyEnterActivity::class.java.name, next.component!!.className)
        assertEquals("main", next.getStringExtra("type"))

        val form = Robolectric.buildActivity(ApplyEnterActivity::class.java, next).setup().get()
        assertEquals("资质认证", form.findViewById<TextView>(R.id.tv_title).text.toString())
        form.findViewById<EditText>(R.id.enter_store_name_et).setText("老王面馆")
        form.findViewById<EditText>(R.id.enter_store_detail_location_et).setText("人民路1号")
        form.findViewById<EditText>(R.id.enter_store_shopkeeper_phone_et).setText("13800000002")
        // The boxes are set through `isChecked` rather than clicked; the form must still read them
        // when it submits, sending "2" and "1" below.
        form.findViewById<CheckBox>(R.id.enter_store_enterprise_nature_small_check).isChecked = true
        form.findViewById<CheckBox>(R.id.enter_store_status_open_check).isChecked = true
        server.answer("/huoqu_v2.0.3/store_manage/applyStore", ok("true"))
        form.findViewById<TextView>(R.id.enter_store_submit_audit_tv).performClick()

        waitFor { form.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/applyStore").form
        assertEquals("tok-a", sent["token"])
        assertEquals("老王面馆", sent["storeName"])
        assertEquals("人民路1号", sent["address"])
        assertEquals("13800000002", sent["storekeeperTel"])
        assertEquals("2", sent["storeNature"])
        assertEquals("1", sent["storeStatus"])
        assertEquals("1", sent["operateType"])
        // A new application has no store id yet, so the form must leave the field out rather than
        // send an empty or zero value.
        assertTrue("no store id before one is known", "storeId" !in sent)
    }

    @Test
    fun aRefusedApplicationOpensWithWhatWasSaved_andIsSentAgainWithIt() {
        ToolCache.setUser(UserInfo("tok-a", "13800000000"))
        // An `approvalStatus` of 2 is what makes the form ask `getApplyStoreInfo` for the saved
        // application in this test.
        BaseApp.app.homeData = Gson().fromJson("""{"approvalStatus":2}""", IndexHomeData::class.java)
        server.answer("/huoqu_v2.0.3/store_manage/getApplyStoreInfo", store())
        val app = RuntimeEnvironment.getApplication()
        val form = Robolectric.buildActivity(ApplyEnterActivity::class.java, Intent(app, ApplyEnterActivity::class.java)).setup().get()
        waitFor { form.findViewById<EditText>(R.id.enter_store_name_et).text.toString() == "老王面馆" }
        // The location line joins the saved province, city and district names with single spaces.
        assertEquals("北京 北京市 东城区", form.findViewById<TextView>(R.id.enter_store_location_tv).text.toString())

        server.answer("/huoqu_v2.0.3/store_manage/applyStore", ok("true"))
        form.findViewById<TextView>(R.id.enter_store_submit_audit_tv).performClick()
        waitFor { form.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/store_manage/applyStore").form
        // `filterKeys` limits the comparison to these eight fields, so any other fields the form
        // sends do not affect the result.
        assertEquals(mapOf("storeId" to "31", "storeName" to "老王面馆", "address" to "人民路1号",
            "storekeeperTel" to "13800000002", "businessStartTime" to "09:00", "areaId" to "110101",
            "classId" to "3", "storeNature" to "1"), sent.filterKeys {
            it in setOf("storeId", "storeName", "address", "storekeeperTel", "businessStartTime", "areaId", "classId", "storeNature") })
    }

    @Test
    fun aPhotoUploadedForTheFormIsSentWithIt() {
        ToolCache.setUser(UserInfo("tok-a", "13800000000"))
        val app = RuntimeEnvironment.getApplication()
        val form = Robolectric.buildActivity(ApplyEnterActivity::class.java, Intent(app, ApplyEnterActivity::class.java)).setup().get()
        // `lastClickTime` is reset by reflection and the clock moved on a second, so the
        // selector's fast double-click check does not drop the click that follows.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.answer("/huoqu_v2.0.3/upload", ok("""["https://img.example/door.jpg"]"""))
        // The storefront is photographed with the camera.
        form.findViewById<View>(R.id.enter_store_storefront_img).performClick()
        // The selector's result is simulated by calling its registered `onResultCallListener` with
        // a temporary file, as the camera would return it.
        val photo = LocalMedia().apply { realPath = createTempFile(suffix = ".jpg").path }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        // `doorHeadUrl` is filled from the first URL of the upload answer, so waiting on it orders
        // the submit after the upload.
        waitFor { form.mOpenEnterBean.doorHeadUrl.isNotEmpty() }

        server.answer("/huoqu_v2.0.3/store_manage/applyStore", ok("true"))
        form.findViewById<TextView>(R.id.enter_store_submit_audit_tv).performClick()
        waitFor { form.isFinishing }
        assertEquals("https://img.example/door.jpg", server.lastRequest("/huoqu_v2.0.3/store_manage/applyStore").form["doorHeadUrl"])
    }

    @Test
    fun aRecordedStoreVideoIsUploadedAndAnotherMayThenBeRecorded() {
        ToolCache.setUser(UserInfo("tok-a", "13800000000"))
        val app = RuntimeEnvironment.getApplication()
        val form = Robolectric.buildActivity(ApplyEnterActivity::class.java, Intent(app, ApplyEnterActivity::class.java)).setup().get()
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<View>(R.id.enter_store_video_img).performClick()
        // The video needs both a `path`, which is passed to the upload, and a `fileName`, which
        // names the remote object.
        val video = LocalMedia().apply { path = createTempFile(suffix = ".mp4").path; fileName = "shop.mp4" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(video))
        assertEquals(video.path, ToolCache.filePath)
        val day = SimpleDateFormat("yyyyMMdd").format(Date())
        // The URL is built at selection time from today's date in yyyyMMdd form and the file name,
        // before any upload has run.
        assertEquals("https://uploads.example/android/$day/shop.mp4", form.mOpenEnterBean.storeVideoUrl)

        // The upload is handed to `ServiceOSS` as a started service; Robolectric only records it,
        // so the test creates it and delivers the start command itself.
        val upload = shadowOf(app).nextStartedService
        assertEquals(ServiceOSS::class.java.name, upload.component!!.className)
        Robolectric.buildService(ServiceOSS::class.java, upload).create().startCommand(0, 1)
        // The test treats `form.isTrue` turning false as the end of the upload; the object is then
        // expected under the same dated path via HTTP PUT.
        waitFor { !form.isTrue }
        assertEquals("PUT", server.lastRequest("/android/$day/shop.mp4")!!.method)
    }
}
