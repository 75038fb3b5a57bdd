/*
 * Drives the main screen's third tab under Robolectric. It checks that the fragment the tab shows
 * follows the approval and cooperation values in the app's home data, and that an EventBus post
 * opens the open-store page, whose back arrow returns to the store. Each test first sets the
 * answer for the home-data request, then builds the activity with main() and lets it settle with
 * idle(). After that it replaces BaseApp.app.homeData and selects the tab again. Every activity
 * built here is kept in screens so close() can tear them all down after each test.
 */
package com.evnovo.xhhq.act

import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evnovo.hq.m_shop.activity.ToApplyEnterActivity
import com.evnovo.hq.m_shop.fragment.NewToOpenStoreFragment
import com.evnovo.hq.m_shop.fragment.ShopFragment
import com.evnovo.hq.m_shop.fragment.ShopFragment2
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_net.data.IndexHomeData
import com.evnovo.xhhq.R
import com.evnovo.xhhq.TestServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityShopTabTest {
    private val server = TestServer.fresh()

    /**
     * Builds the home-data JSON where only the two values under test vary; every other field is
     * fixed, so two calls differ only in these values.
     */
    private fun home(approvalStatus: Int, cooperationType: Int) =
        """{"applyStoreNums":3,"userCount":"120","approvalReason":"资料不全","approvalStatus":$approvalStatus,
        "cooperationType":$cooperationType,"roleType":4,"roleTypes":"4","showMyAchievement":0,
        "unreadMessageStatus":0,"bindSuperiorStatus":0}"""

    /**
     * Advances the main looper's clock in twenty 50 ms steps, one second in all. It sleeps 10 ms
     * of real time between steps so work running off the main thread has time to post its results
     * back before the next step.
     */
    private fun idle() {
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private val screens = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The controller is added to screens before setup() runs create, start and resume, so close()
     * can still destroy it if a later assertion fails.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()

    /** Late answers to a finished test's tabs must not lay out its lists while the next test starts. */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frame_layout)

    /** Selects tab 2 again (through tab 0, as a tap on an already selected tab does nothing). */
    private fun MainActivity.openShopTab(approvalStatus: Int, cooperationType: Int) {
        // The fragment the tab shows is chosen from this homeData, so it is set directly rather
        // than through a server answer, and then the tab is selected.
        BaseApp.app.homeData = Gson().fromJson(home(approvalStatus, cooperationType), IndexHomeData::class.java)
        val tabs = findViewById<TabLayout>(R.id.main_tabs)
        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(2)!!.select()
        idle()
    }

    @Test
    fun shopTab_followsTheApprovalStatusOfTheHomeData() {
        // The startup request is answered with (0, 0), so the values checked below come only from
        // the homeData that openShopTab sets.
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData",
            """{"status":1,"message":"ok","spare":"","result":${home(0, 0)}}""")
        val main = main()
        idle()

        main.openShopTab(1, 1)
        assertTrue(main.shown() is ShopFragment)
        main.openShopTab(1, 2)
        assertTrue(main.shown() is ShopFragment2)
        main.openShopTab(0, 0)
        assertTrue(main.shown() is NewToOpenStoreFragment)

        // A refused application opens the application form and keeps the page shown.
        shadowOf(main).clearNextStartedActivities()
        main.openShopTab(2, 0)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ToApplyEnterActivity::class.java.name, next.component!!.className)
        assertEquals("main", next.getStringExtra("type"))
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        // With the status-2 homeData still set, going to tab 0 and back to tab 2 must leave tab
        // 0's fragment shown. The fragment is captured after the first selection and compared by
        // identity.
        tabs.getTabAt(0)!!.select()
        idle()
        val home = main.shown()
        tabs.getTabAt(2)!!.select()
        idle()
        assertSame(home, main.shown())
    }

    @Test
    fun openAnotherStore_showsTheOpenStorePageWhoseBackArrowReturnsToTheStore() {
        server.answer("/huoqu_v2.0.3/index/getIndexBasicsData",
            """{"status":1,"message":"ok","spare":"","result":${home(1, 2)}}""")
        val main = main()
        idle()

        // Posting the plain string "kh" on the default EventBus makes the activity show the
        // open-store page, whose "wa" argument is checked next.
        EventBus.getDefault().post("kh")
        idle()
        val page = main.shown() as NewToOpenStoreFragment
        assertEquals("shopOK", page.arguments!!.getString("wa"))
        // The home data answered (1, 2), so the back arrow leads to ShopFragment2, the same page
        // that openShopTab(1, 2) shows.
        page.requireView().findViewById<ImageView>(com.evnovo.hq.m_shop.R.id.new_open_store_back).performClick()
        idle()
        assertTrue(main.shown() is ShopFragment2)
    }
}
