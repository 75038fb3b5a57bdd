/*
 * Robolectric tests cover store albums from two sides. The owner reaches the album home through
 * ShopFragment2, and a customer reaches ShopAlbumActivity from a store page. Album requests are
 * told apart by whether they carry storeId and by their skip, because the server's log can hold
 * requests from screens of earlier tests. Popups are read from the application's latest popup
 * window. Deleting is done in three steps: a long press or the isView flag chooses items, the
 * delete button opens a popup, and the popup confirms.
 */
package com.xh.xhhq.m_photoalbum

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_action.activity.FoodListDetailsActivity
import com.evnovo.hq.m_shop.ShopTestData.ok
import com.evnovo.hq.m_shop.ShopTestData.store
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.hq.m_shop.fragment.ShopFragment2
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.xh.xhhq.m_photoalbum.activity.PhotoAlbumHomeActivity
import com.xh.xhhq.m_photoalbum.activity.PicturePhotoAlbumListActivity
import com.xh.xhhq.m_photoalbum.activity.ShopAlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumScreensTest {
    /**
     * Runs again for each test, as JUnit creates a new instance per test method.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every album endpoint used below is appended to this prefix.
     */
    private val path = "/huoqu_v2.0.3/album/"

    /** The store dashboard's album entry, with the owner's store 31. */
    private fun openOwnAlbums(): PhotoAlbumHomeActivity {
        ToolCache.setUser(UserInfo("tok-a", "13800000000"))
        // The store answer is set before the fragment is attached, since the fragment loads the
        // store when it is created; the wait on storeId 31 confirms it arrived.
        server.answer("/huoqu_v2.0.3/store_manage/getApplyStoreInfo", store())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment comes from its route and is attached to a bare AppCompatActivity with
        // commitNow, so its view exists when the next lines run.
        val tab = ARouter.getInstance().build("/shop/ShopFragment2").navigation() as ShopFragment2
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitFor { tab.storeId == 31 }
        // The album entry starts the home screen from the application, so the intent is read from
        // the application's shadow.
        tab.requireView().findViewById<View>(com.evnovo.hq.m_shop.R.id.shop_photo_album).performClick()
        val home = Robolectric.buildActivity(PhotoAlbumHomeActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // Waits for the store's two albums before any row is tapped.
        waitFor { home.mAdapter.data.size >= 2 }
        return home
    }

    /** The picker drops a tap within 600 ms of the last one it took, a time it keeps across tests. */
    private fun pickerReady() {
        // Resets the static last-tap time and moves the looper clock past the 600 ms window, so
        // the next picker tap is not dropped.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The store's own album screens send no storeId; screens of earlier tests still page (skip > 0). */
    private fun ownFirstPage() = server.requests().last { it.path == path + "getImgOrVideoListByAlbumId" && "storeId" !in it.query && it.query["skip"] == "0" }

    /**
     * Looked up again on every call, because each action opens a new popup and only the latest one
     * counts.
     */
    private fun popup() = shadowOf(app).latestPopupWindow.contentView

    @Test
    fun ownAlbums_createAnAlbum_addAVideoToTheVideoAlbum_andDeleteIt() {
        val home = openOwnAlbums()
        // The album list is asked for with the owner's store id.
        assertEquals("31", server.lastRequest(path + "getStoreAlbumList").query["storeId"])

        home.findViewById<View>(R.id.photo_album_home_add_tv).performClick()
        popup().findViewById<EditText>(R.id.create_album_et).setText("新菜")
        popup().findViewById<View>(R.id.create_album_ok).performClick()
        // showedToast matches any toast shown with that text, not only the latest one.
        waitFor { ShadowToast.showedToast("创建成功") }
        assertEquals("新菜", server.lastRequest(path + "createNewAlbum").form["albumName"])
        assertEquals("tok-a", server.lastRequest(path + "createNewAlbum").form["token"])

        // The video album lists its videos with their length, and adds one picked from the gallery.
        home.mAdapter.getOnItemClickListener()!!.onItemClick(home.mAdapter, home.window.decorView, 1)
        // Row 1 is the video album; its videos load into mVideoAdapter on this same screen, with
        // no new activity.
        waitFor { home.mVideoAdapter.data.size >= 2 }
        // The video album is album 6, asked for from skip 0 without a storeId.
        assertEquals("6", ownFirstPage().query["albumId"])
        pickerReady()
        home.findViewById<View>(R.id.photo_album_video_tv).performClick()
        // The answer is set before the video is picked, so its upload receives this URL, which
        // then goes into fileArray as a one-item JSON array.
        server.answer("/huoqu_v2.0.3/uploadVideo", ok("\"https://files.example/v9.mp4\""))
        // The duration of 8000 is passed on unchanged as the duration field of addPicOrVideo.
        val video = LocalMedia().apply { realPath = createTempFile(suffix = ".mp4").path; duration = 8000 }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(video))
        waitFor { server.lastRequest(path + "addPicOrVideo") != null }
        val added = server.lastRequest(path + "addPicOrVideo").form
        assertEquals("6", added["albumId"])
        assertEquals("[\"https://files.example/v9.mp4\"]", added["fileArray"])
        assertEquals("8000", added["duration"])
        // The upload reloads the list, which clears any choice: choose after the reload.
        waitFor { ShadowToast.showedToast("上传成功") && !home.isRefresh() }

        // A long press on row 1 chooses that video, whose id 52 later appears in the delete
        // request.
        home.mVideoAdapter.getOnItemLongClickListener()!!.onItemLongClick(home.mVideoAdapter, home.window.decorView, 1)
        // Once a video is chosen, the same button opens the delete confirmation popup.
        home.findViewById<View>(R.id.photo_album_video_tv).performClick()
        // login_out_view is the confirm button in this popup.
        popup().findViewById<View>(R.id.login_out_view).performClick()
        waitFor { ShadowToast.showedToast("删除成功") }
        // The chosen ids are sent as a JSON array.
        assertEquals("[52]", server.lastRequest(path + "deletePicOrVideo").form["fileIdArrayJson"])
    }

    @Test
    fun oneAlbum_listsItsPictures_andDeletingWithNothingChosenSendsNothing() {
        val home = openOwnAlbums()
        // Row 0, the picture album, opens its own screen instead of listing inline.
        home.mAdapter.getOnItemClickListener()!!.onItemClick(home.mAdapter, home.window.decorView, 0)
        val started = shadowOf(home).nextStartedActivity
        assertEquals("店内环境", started.getStringExtra("albumName"))
        val album = Robolectric.buildActivity(PicturePhotoAlbumListActivity::class.java, started).setup().get()
        waitFor { album.mAdapter.data.size >= 2 }
        // The picture album is album 5.
        assertEquals("5", ownFirstPage().query["albumId"])

        // A long press chooses the pressed picture; untick it and nothing is chosen.
        album.mAdapter.getOnItemLongClickListener()!!.onItemLongClick(album.mAdapter, album.window.decorView, 0)
        // Clears the flag the long press set, leaving nothing chosen.
        album.mAdapter.data[0].isView = false
        album.findViewById<View>(R.id.picture_photo_album_tv).performClick()
        assertEquals("请选择删除的图片", ShadowToast.getTextOfLatestToast())
        // With nothing chosen, the delete button shows a toast and sends no request.
        assertNull(server.lastRequest(path + "deletePicOrVideo"))

        // Setting isView marks row 1 as chosen without a press; that row's id 52 is what gets
        // sent.
        album.mAdapter.data[1].isView = true
        album.findViewById<View>(R.id.picture_photo_album_tv).performClick()
        popup().findViewById<View>(R.id.login_out_view).performClick()
        waitFor { ShadowToast.showedToast("删除成功") }
        // Whitespace is stripped because the JSON text may contain spaces between its parts.
        assertEquals("[52]", server.lastRequest(path + "deletePicOrVideo").form["fileIdArrayJson"]!!.replace(Regex("\\s"), ""))
    }

    @Test
    fun storePage_showsACustomerTheStoresAlbumsOneTabEach() {
        // The type extra carries the store id 31 that the page loads.
        ARouter.getInstance().build("/foods/FoodListDetailsActivity").withInt("type", 31).navigation()
        val page = Robolectric.buildActivity(FoodListDetailsActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        waitFor { page.storeId == 31 }
        // The pictures entry on the store page starts ShopAlbumActivity from the application.
        page.findViewById<View>(com.evnovo.hq.m_action.R.id.food_details_img_ll).performClick()
        val albums = Robolectric.buildActivity(ShopAlbumActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        waitFor { albums.mAdapter.data.size >= 2 }
        val tabs = albums.findViewById<TabLayout>(R.id.shop_album_tab)
        // There is one tab per album, in the order the album list returned them.
        assertEquals("店内环境", tabs.getTabAt(0)!!.text)
        assertEquals("31", server.lastRequest(path + "getStoreAlbumList").query["storeId"])
        // This screen's requests name the store; the earlier tests' album screens, still paging, do not.
        val mine = server.requests().filter { it.path == path + "getImgOrVideoListByAlbumId" && "storeId" in it.query }
        // The first request naming the store is for the first tab's album, album 5.
        val asked = mine.first().query
        assertEquals("5", asked["albumId"])
        assertEquals("31", asked["storeId"])

        // Selecting the second tab loads album 6 from skip 0.
        tabs.getTabAt(1)!!.select()
        waitFor { server.requests().any { it.query["albumId"] == "6" && "storeId" in it.query } }
        assertEquals("0", server.requests().first { it.query["albumId"] == "6" && "storeId" in it.query }.query["skip"])
    }
}
