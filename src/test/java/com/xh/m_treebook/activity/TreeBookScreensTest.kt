/*
 * Robolectric tests walk the book-donation screens in order: registration, carbon credits, the
 * donation form with its photo and video, donation sites, records, ranking and editing details.
 * main() stores a user, sets the isBookUsers answer and routes in, and credits() builds on it for
 * a registered user. Every later screen is built from the intent its parent started, and open()
 * first checks which class that intent names. Location comes from stub.location system properties,
 * which tests set and leaveNoPlace clears after each test. The picture selector keeps its tap time
 * in a static field, so pickerReady runs before every picker tap.
 */
package com.xh.m_treebook.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_action.activity.BaiDuMapActivity
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.service.ServiceOSS
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.xh.m_treebook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** 书树行动, opened by its route (ConfigARouter.TO_TREE_BOOK_MAIN_SB), and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class TreeBookScreensTest {
    /**
     * Runs again for each test, because JUnit creates a new instance per test method.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests append an endpoint name to this prefix to find their requests.
     */
    private val path = "/huoqu_book/api/userBook/"

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Fails with a clear class mismatch, instead of a later cast or lookup error, when the
        // parent started a different screen.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun main(registered: Int): TreeBookMainActivity {
        ToolCache.setUser(UserInfo("tok-b", "13800000000"))
        // The answer must be set before routing because the screen asks on start; the value 0 or 1
        // ends up in isUserBook.
        server.answer(path + "isBookUsers", ok("""{"isUserBook":$registered}"""))
        ARouter.getInstance().build("/ss/TreeBookMainActivity").navigation()
        val main = open(TreeBookMainActivity::class.java, shadowOf(app).nextStartedActivity)
        // Waits for both the field and the recorded request, so callers can read the query that
        // was sent.
        waitFor { main.isUserBook == registered && server.lastRequest(path + "isBookUsers") != null }
        return main
    }

    /** The carbon credits screen as a registered user reaches it from the main screen. */
    private fun credits(): CarbonCreditsActivity {
        val main = main(1)
        // For a registered user this entry opens the carbon credits screen; for an unregistered
        // one it opens the registration form, as the first test shows.
        main.findViewById<View>(R.id.ss_home_tv_7).performClick()
        val credits = open(CarbonCreditsActivity::class.java, shadowOf(main).nextStartedActivity)
        // The score text is empty until the credit data arrives.
        waitFor { credits.findViewById<TextView>(R.id.carbon_credits_tv_f).text.isNotEmpty() }
        return credits
    }

    /** The picker drops a tap within 600 ms of the last one it took, a time it keeps across tests. */
    private fun pickerReady() {
        // The field is static, read with setLong on null. Setting it to 0 and then advancing the
        // looper clock by a second moves past the 600 ms window.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun unregisteredUserRegisters_thenSeesTheCarbonCredits_andTheIntroduction() {
        val main = main(0)
        assertEquals("13800000000", server.lastRequest(path + "isBookUsers").query["mobile"])
        main.findViewById<View>(R.id.ss_home_img_3).performClick()
        // The image entry opens the introduction whether or not the user is registered.
        assertEquals("介绍", open(IntroduceSSActivity::class.java, shadowOf(main).nextStartedActivity).text(R.id.tv_title))

        main.findViewById<View>(R.id.ss_home_tv_7).performClick()
        // With isUserBook 0, the same entry that leads registered users to credits opens the
        // registration form.
        val form = open(ActivityRegisterActivity::class.java, shadowOf(main).nextStartedActivity)
        form.findViewById<EditText>(R.id.register_ed1).setText("张三")
        form.findViewById<EditText>(R.id.register_ed2).setText("11010519491231002X")
        form.findViewById<EditText>(R.id.register_ed3).setText("实验小学")
        form.findViewById<View>(R.id.register_tv_tj).performClick()
        // The form finishes after a successful save and has started the credits screen, which is
        // read from the form's shadow below.
        waitFor { form.isFinishing }
        val sent = server.lastRequest(path + "save").form
        assertEquals("张三", sent["name"])
        assertEquals("11010519491231002X", sent["idNumber"])
        assertEquals("实验小学", sent["school"])
        assertEquals("13800000000", sent["mobile"])

        val credits = open(CarbonCreditsActivity::class.java, shadowOf(form).nextStartedActivity)
        waitFor { credits.text(R.id.carbon_credits_tv_f).isNotEmpty() }
        assertEquals("碳积分：1250分", credits.text(R.id.carbon_credits_tv_f))
        assertEquals("捐书总重量：125千克", credits.text(R.id.carbon_credits_tv_k))
    }

    @Test
    fun donationForm_asksForThePictureThenTheVideo_thenSendsBoth() {
        // Each capture button also locates the phone: here it stands at a donation site.
        mapOf("lat" to "30.65", "lon" to "104.06", "address" to "人民路1号").forEach { (k, v) -> System.setProperty("stub.location.$k", v) }
        val credits = credits()
        credits.findViewById<View>(R.id.carbon_credits_ll1).performClick()
        val form = open(DonatingBooksActivity::class.java, shadowOf(credits).nextStartedActivity)
        val submit = form.findViewById<View>(R.id.donating_books_tv)
        // Submitting before any upload only shows a toast.
        submit.performClick()
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())

        // The photo: the camera hands back a compressed picture, which goes up through the app's upload.
        server.answer("/huoqu_v2.0.3/upload", ok("""["https://img.example/book.jpg"]"""))
        pickerReady()
        form.findViewById<View>(R.id.donating_books_sp_lx).performClick()
        val photo = LocalMedia().apply {
            // Path and compressPath name the same temporary file, marked compressed, the shape the
            // form's upload expects.
            compressPath = createTempFile(suffix = ".jpg").path; path = compressPath; isCompressed = true
        }
        // Delivers the media straight to the result listener the form registered when the capture
        // button was tapped; it exists only after that tap.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        waitFor { form.imgUrl.isNotEmpty() }
        assertEquals("https://img.example/book.jpg", form.imgUrl)
        submit.performClick()
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast())
        // With only the photo uploaded, no donation request is sent.
        assertNull(server.lastRequest(path + "myDonateBookPage"))

        // The video: recorded, then put on the file server by ServiceOSS under the day's folder.
        pickerReady()
        form.findViewById<View>(R.id.donating_books_img_lx).performClick()
        val video = LocalMedia().apply { path = createTempFile(suffix = ".mp4").path; fileName = "book.mp4" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(video))
        // The video goes up through a started ServiceOSS rather than a request to the test server.
        assertEquals(ServiceOSS::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("book.mp4", ToolCache.fileName)
        // The URL is built from ToolCache.fileTime as the folder and the file name, so it is
        // compared against whatever fileTime holds now.
        assertEquals("https://files.example/android/${ToolCache.fileTime}/book.mp4", form.url)

        submit.performClick()
        // A successful donation finishes the form.
        waitFor { form.isFinishing }
        assertEquals("捐赠成功感谢您的参与！", ShadowToast.getTextOfLatestToast())
        val sent = server.lastRequest(path + "myDonateBookPage").query
        assertEquals("https://img.example/book.jpg", sent["picUrl"])
        assertEquals(form.url, sent["videoUrl"])
        assertEquals("13800000000", sent["mobile"])
        assertEquals("人民路1号", sent["address"])
        // The latitude sent is the one set in the stub property at the start of the test.
        assertEquals("30.65", sent["latitude"])
    }

    /**
     * Runs after every test, even a failed one, so location stubs never carry into the next test.
     */
    @After
    fun leaveNoPlace() = listOf("lat", "lon", "address").forEach { System.clearProperty("stub.location.$it") }

    @Test
    fun donationSites_openTheMapForASiteWithCoordinates() {
        val credits = credits()
        credits.findViewById<View>(R.id.carbon_credits_ll4).performClick()
        val sites = open(SiteListActivity::class.java, shadowOf(credits).nextStartedActivity)
        waitFor { sites.mAdapter.data.size >= 2 }
        // first picks the earliest placesDonateBooks request, which is the first page at skip 0.
        assertEquals("0", server.requests().first { it.path == path + "placesDonateBooks" }.form["skip"])

        // The site in row 1 has no coordinates, so tapping it only shows a toast and no map opens.
        sites.mAdapter.getOnItemClickListener()!!.onItemClick(sites.mAdapter, sites.window.decorView, 1)
        assertEquals("没有经纬度不允许导航", ShadowToast.getTextOfLatestToast())
        // Row 0 has coordinates; the map is started from the application, so its intent is read
        // from the application's shadow.
        sites.mAdapter.getOnItemClickListener()!!.onItemClick(sites.mAdapter, sites.window.decorView, 0)
        val map = shadowOf(app).nextStartedActivity
        assertEquals(BaiDuMapActivity::class.java.name, map.component!!.className)
        assertEquals("30.65", map.getStringExtra("toLatitude"))
        assertEquals("人民路1号图书角", map.getStringExtra("toStoreAddress"))
    }

    @Test
    fun myDonationsAndMyRanking_listFromTheCarbonCredits() {
        val credits = credits()
        credits.findViewById<View>(R.id.carbon_credits_ll2).performClick()
        val records = open(BookListActivity::class.java, shadowOf(credits).nextStartedActivity)
        waitFor { records.mAdapter.data.size >= 1 }
        // The earliest myBookRecords request asks for the first page from skip 0.
        assertEquals("0", server.requests().first { it.path == path + "myBookRecords" }.query["skip"])
        assertEquals("2023-05-02 10:00", records.mAdapter.data[0].uploadTime)

        // The credits screen is still alive under the records screen, so its other entries can
        // still be tapped.
        credits.findViewById<View>(R.id.carbon_credits_ll3).performClick()
        val ranking = open(MyRankingActivity::class.java, shadowOf(credits).nextStartedActivity)
        waitFor { ranking.mAdapter.data.size >= 2 }
        // ranking_tv1 holds the user's own position, separate from the list rows below it.
        assertEquals("2", ranking.text(R.id.ranking_tv1))
        assertEquals("李四", ranking.mAdapter.data[0].name)
    }

    @Test
    fun modifyInfo_opensFilledIn_andSendsTheChange() {
        val credits = credits()
        credits.findViewById<View>(R.id.carbon_credits_ll5).performClick()
        val form = open(ModifyInfoActivity::class.java, shadowOf(credits).nextStartedActivity)
        val school = form.findViewById<EditText>(R.id.modify_info_ed3)
        // The form is filled from the server asynchronously, so the test waits for the school
        // field first.
        waitFor { school.text.toString() == "实验小学" }
        assertEquals("张三", form.findViewById<EditText>(R.id.modify_info_ed1).text.toString())

        // Only the school changes, yet the update below still carries the filled-in id number, so
        // the form sends every field and not just the changed one.
        school.setText("第二中学")
        form.findViewById<View>(R.id.modify_info_tv_tj).performClick()
        waitFor { form.isFinishing }
        assertEquals("信息修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("第二中学", server.lastRequest(path + "update").form["school"])
        assertEquals("11010519491231002X", server.lastRequest(path + "update").form["idNumber"])
    }
}
