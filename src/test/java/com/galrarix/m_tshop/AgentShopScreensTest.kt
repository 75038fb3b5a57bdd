/*
 * Robolectric tests that drive the store-visit video screens, reached from the Mine tab and the
 * shop dashboard, and check both the views and the requests that TestServer recorded. Each test
 * registers its canned answers with server.answer before creating the screen that asks for them,
 * then uses waitFor until the asynchronous result appears. A screen opened by a click is picked up
 * with next, which reads the next started intent and builds that activity from it, so screens
 * chain as they would on a device. The user set in init supplies the token that requests carry,
 * for example "tok-6" in the delete form.
 */
package com.galrarix.m_tshop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_shop.fragment.ShopFragment2
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.fragment.UpdateMyFragment
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.galrarix.m_tshop.activity.AgentShopListActivity
import com.galrarix.m_tshop.activity.AgentShopListMainActivity
import com.galrarix.m_tshop.activity.AgentShopListManagementActivity
import com.galrarix.m_tshop.activity.AgentShopVideoListActivity
import com.galrarix.m_tshop.data.AgentShopListMainData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AgentShopScreensTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh TestServer;
     * TestRouter.here() runs in the same initializer, before init and before any screen navigates.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Runs before every test, so the token "tok-6" is in the cache before any screen sends a
        // request.
        ToolCache.setUser(UserInfo("tok-6", "13812345678"))
    }

    /**
     * With a null from, the start is read from the application's shadow, because fragments hosted
     * by tab start activities there; started.component!! fails with a NullPointerException if
     * nothing was started, and setup() drives the new activity through create, start and resume.
     */
    private fun <T : Activity> next(from: Activity?, cls: Class<T>): T {
        val started = (if (from == null) shadowOf(app) else shadowOf(from)).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    /** Adds the fragment of [path] to an activity, as MainActivity does with its tabs. */
    private fun <T : androidx.fragment.app.Fragment> tab(path: String): T {
        // A bare AppCompatActivity is enough as host; commitNow attaches the fragment
        // synchronously, so requireView() works as soon as tab returns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The cast to T is unchecked, so a route that yields another fragment type fails with a
        // ClassCastException where the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST") val fragment = ARouter.getInstance().build(path).navigation() as T
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Counts the items in the adapter's data list rather than the rows on screen, so it can be
     * nonzero before layout; it throws if the adapter is not a BaseQuickAdapter.
     */
    private fun RecyclerView.shown() = (adapter as BaseQuickAdapter<*, *>).data.size
    private fun RecyclerView.row(i: Int): View {
        // Under Robolectric the list has no size and creates no view holders until it is measured
        // and laid out; the 1000 by 2000 box fits the rows used here, and a row outside it gives
        // null, which the !! turns into a NullPointerException.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Returns the last request recorded under the store-visit-video path, or null if there was
     * none, which lets the delete test prove that nothing was sent.
     */
    private fun sent(path: String) = server.lastRequest("/huoqu_v2.0.3/store-visit-video/$path")

    @Test
    fun mineTab_storeVideoGridFiltersByCategoryAndOpensThePager() {
        // The index answer holds a single icon entry, so row 0 of the Mine tab's icon list is the
        // one that opens the video grid.
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData", ok(
            """{"approvalStatus":0,"cooperationType":0,"roleType":4,"roleTypes":"4","incomeVoiceSwitch":0,"voiceType":2,
            "iconSetList":[{"iconName":"探店","openStatus":1,"type":10,"useRange":"android","iconLog":""}],
            "capsule":{"bannerUrl":"","type":0,"dataId":"","jumpType":0}}"""))
        val mine = tab<UpdateMyFragment>("/user/MyFragment")
        waitFor { mine.mMyAdapterB.data.isNotEmpty() }
        mine.requireView().findViewById<RecyclerView>(com.evnovo.m_user.R.id.u_my_all_recycler_view_cl).row(0).performClick()
        val grid = next(null, AgentShopListActivity::class.java)
        val videos = grid.findViewById<RecyclerView>(R.id.asl_recyclerview)
        val tabs = grid.findViewById<RecyclerView>(R.id.asl_top_recyclerview)
        // Waits for both lists: the grid's videos and exactly two category tabs.
        waitFor { videos.shown() > 0 && tabs.shown() == 2 }
        assertEquals("老王面馆", videos.row(0).findViewById<TextView>(R.id.as_l_item_tv_2).text.toString())
        // The first load sends no classId; after the second tab is tapped, the next request
        // carries classId "3".
        assertNull(sent("getStoreVisitVideoList").query["classId"])
        tabs.row(1).performClick()
        waitFor { sent("getStoreVisitVideoList").query["classId"] == "3" }
        videos.row(0).performClick()
        // The pager is not built, only its intent is checked: the tapped video goes along as a
        // serializable extra with videoId 41.
        val started = shadowOf(grid).nextStartedActivity
        assertEquals(AgentShopListMainActivity::class.java.name, started.component!!.className)
        assertEquals(41, (started.getSerializableExtra("listVideoData") as AgentShopListMainData).videoId)
    }

    @Test
    fun storeDashboard_ownVideosDeleteOnlyTheCheckedOnes() {
        server.answer("/huoqu_v2.0.3/store_manage/getApplyStoreInfo", store())
        server.answer("/huoqu_v2.0.3/store-visit-video/getStoreVisitVideoListOfStore", ok(
            """[{"browseCount":1,"collectCount":0,"distance":"","duration":"15000","intro":"","loveCount":0,"screenshotUrl":"","storeName":"老王面馆","title":"一","videoId":41,"videoUrl":"","isShowView":false,"isView":false},
               {"browseCount":1,"collectCount":0,"distance":"","duration":"","intro":"","loveCount":0,"screenshotUrl":"","storeName":"老王面馆","title":"二","videoId":42,"videoUrl":"","isShowView":false,"isView":false}]"""))
        val shop = tab<ShopFragment2>("/shop/ShopFragment2")
        // The dashboard can open its video list only after it has read storeId 31 from the store
        // answer.
        waitFor { shop.storeId == 31 }
        shop.requireView().findViewById<View>(com.evnovo.hq.m_shop.R.id.shop_ov_td_sp).performClick()
        val own = next(null, AgentShopListManagementActivity::class.java)
        val list = own.findViewById<RecyclerView>(R.id.video_td_album_recycler_view)
        waitFor { list.shown() > 1 }
        // The second video's duration is an empty string and is shown as "00:00", while the first
        // has 15000.
        assertEquals("00:00", list.row(1).findViewById<TextView>(R.id.video_sj_iv).text.toString())
        assertEquals("31", sent("getStoreVisitVideoListOfStore").query["storeId"])

        // The title's right-hand text switches the list into edit mode, which makes each row's
        // check box visible.
        own.titleRightTv.performClick()
        val delete = own.findViewById<TextView>(R.id.video_td_album_tv)
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.video_check_box).visibility)
        // With nothing checked, delete only shows a toast, and no delStoreVisitVideo request is
        // recorded.
        delete.performClick()
        assertEquals("请选择要删除的视频", ShadowToast.getTextOfLatestToast())
        assertNull(sent("delStoreVisitVideo"))
        list.row(1).findViewById<CheckBox>(R.id.video_check_box).performClick()
        delete.performClick()
        waitFor { ShadowToast.showedToast("删除成功") }
        val form = sent("delStoreVisitVideo").form
        // Only the checked row's id, 42, is sent, together with the store id and the user's token.
        assertEquals(listOf("42", "31", "tok-6"), listOf(form["videoIds"], form["storeId"], form["token"]))
    }

    @Test
    fun publishForm_asksForTitleVideoAndCoverThenPublishesForTheStore() {
        // The form takes its store id from ToolCache, which is why "31" appears in the publish
        // request.
        ToolCache.setStoreId(31)
        val form = Robolectric.buildActivity(AgentShopVideoListActivity::class.java).setup().get()
        val publish = form.findViewById<View>(R.id.enter_store_added)
        // Validation runs in a fixed order, title, then video, then cover, and each tap reports
        // only the first field that is missing.
        publish.performClick()
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.as_vl_et_1).setText("招牌面")
        publish.performClick()
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast())

        // Answers are registered before choose, because picking a file starts its upload at once.
        server.answer("/huoqu_v2.0.3/uploadVideo", ok("\"https://files.example/v1.mp4\""))
        server.answer("/huoqu_v2.0.3/upload", ok("""["https://img.example/c1.jpg"]"""))
        choose(form.findViewById(R.id.as_vl_img_1), LocalMedia().apply { realPath = createTempFile(suffix = ".mp4").path; duration = 15000 })
        waitFor { form.videoUrl.isNotEmpty() }
        // The chosen duration of 15000 ms is shown as "00:15".
        assertEquals("00:15", form.findViewById<TextView>(R.id.as_vl_tv_1).text.toString())
        publish.performClick()
        assertEquals("请上传视频封面", ShadowToast.getTextOfLatestToast())
        choose(form.findViewById(R.id.as_vl_img_2), LocalMedia().apply { realPath = createTempFile(suffix = ".jpg").path })
        waitFor { form.screenshotUrl.isNotEmpty() }

        publish.performClick()
        waitFor { ShadowToast.showedToast("发布成功") }
        val sentForm = sent("publishStoreVisitVideo").form
        // The intro field is never filled, so the form sends no intro and the lookup gives null.
        assertEquals(listOf("15000", "https://img.example/c1.jpg", "31", "招牌面", "https://files.example/v1.mp4", null),
            listOf("duration", "screenshotUrl", "storeId", "title", "videoUrl", "intro").map { sentForm[it] })
        // A successful publish finishes the form.
        assertTrue(form.isFinishing)
    }

    /** Taps [view], which opens the picker, and hands back [media] as the one chosen. */
    private fun choose(view: View, media: LocalMedia) {
        // Resets the picker's static last-click time by reflection and moves the main looper on by
        // a second, so the tap is not dropped as a repeat of an earlier one.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // The result listener is called directly, as the picker would call it after a choice; it
        // exists only after the click has opened the picker.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }
}
