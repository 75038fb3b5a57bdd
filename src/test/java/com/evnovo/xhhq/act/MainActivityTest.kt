/*
 * Covers the main screen: the six tabs and their fragments, the login banner and pressing back
 * twice to leave, the signed-in state and its token on the home-data request, the rows the later
 * tabs bind, and the version-check dialog. Tests build MainActivity with main(), which records
 * each controller so close() can destroy it. They wait for replies that arrive later with
 * idleUntil, which pumps the main looper until a condition holds or ten seconds pass. Answers and
 * saved user state are set before main() is called.
 */
package com.evnovo.xhhq.act

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.fragment.NewToOpenStoreFragment
import com.evnovo.hq.m_stock.fragment.FoodCategoryFragment
import com.evnovo.hq.my_buying_kill.fmt.KillFragment
import com.evnovo.hq.my_buying_kill.fmt.PtFragment
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.m_user.fragment.UpdateMyFragment
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.R
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.adapter.DataGenerator
import com.evnovo.xhhq.fmt.HomeAgainNewFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen, as GuideActivity and StartPageActiviy open it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs once per test, because JUnit creates a new instance for each test method.
     * TestRouter.here() is chained so routing is prepared at the same moment the server is reset.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    private val screens = mutableListOf<ActivityController<MainActivity>>()
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()

    /** Late answers to a finished test's tabs must not lay out its lists while the next test starts. */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    /**
     * Loops while done() is false and the ten-second deadline has not passed, each round advancing
     * the looper 50 ms and sleeping 20 ms. It returns without error on timeout, so callers check
     * their condition again afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun sixTabs_homeFirst_loginBanner_andBackTwiceToLeave() {
        val main = main()
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        // Labels are read from each tab's custom view and its tab_text field, in tab order. A tab
        // without a custom view would fail here with a null.
        assertEquals(listOf("首页", "美食", "商家", "团购", "拼团", "我的"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text })
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_frame_layout) is HomeAgainNewFragment)
        // The fragment classes must line up index by index with the tab labels above.
        assertEquals(listOf(HomeAgainNewFragment::class.java, FoodCategoryFragment::class.java, NewToOpenStoreFragment::class.java,
            KillFragment::class.java, PtFragment::class.java, UpdateMyFragment::class.java),
            DataGenerator.getFragments().map { it.javaClass })

        val banner = main.findViewById<View>(R.id.main_lj_login)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        // With no saved user the banner is visible, and tapping it starts AlPhoneActivity; the
        // start is read from the application's shadow.
        assertEquals(AlPhoneActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The first back press only shows the toast and keeps the activity open; the second, right
        // after it, finishes the activity.
        main.onBackPressed()
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun loggedIn_hidesTheBanner_andTypeMainReturnsToTheFirstTab() {
        // The "xy" flag and a saved user make the screen start signed in, which is why the banner
        // is gone.
        SharedPreferencesUtils.setParem(app, "xy", true)
        ToolCache.setUser(UserInfo("tok", "13800000000"))
        val main = main()
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_lj_login).visibility)
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        tabs.getTabAt(5)!!.select()
        // The plain string event "typeMain" moves the selection from the last tab (5) back to 0.
        // The check follows with no idling, so the change happens at once.
        EventBus.getDefault().post("typeMain")
        assertEquals(0, tabs.selectedTabPosition)
        // Kept as a lambda so idleUntil can poll it and the final assertion can check it once more
        // in case of a timeout.
        val askedWithTheToken = { server.requests().any { it.path == "/huoqu_v2.0.3/index/getIndexBasicsData" && it.query["token"] == "tok" } }
        idleUntil(askedWithTheToken)
        assertTrue(askedWithTheToken())
    }

    /** The README's start data (stubs/data) holds every field the tabs' lists and the Mine tab read. */
    @Test
    fun startData_signedIn_eachTabShowsItsRows() {
        SharedPreferencesUtils.setParem(app, "xy", true)
        ToolCache.setUser(UserInfo("stub-token", "13800000000"))
        val main = main()
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        val lists = mapOf(3 to com.evnovo.hq.my_buying_kill.R.id.kill_fmt_RecyclerView, 4 to com.evnovo.hq.my_buying_kill.R.id.pt_new_fmt_RecyclerView)
        // Tabs 3 and 4 show lists, found through the lists map. Tab 5 shows the user's page, which
        // is checked by its text fields instead.
        for (t in listOf(3, 4, 5)) {
            tabs.getTabAt(t)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            if (t < 5) {
                val rows = main.findViewById<RecyclerView>(lists.getValue(t))
                idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
                // The list is measured and laid out by hand at 1080 x 1920 so its rows are bound
                // before childCount is read.
                rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
                assertTrue("tab $t binds its first row", rows.childCount > 0)
            } else {
                idleUntil { main.findViewById<TextView>(com.evnovo.m_user.R.id.u_my_all_4).text == "Test User" }
                assertEquals("12.5", main.findViewById<TextView>(com.evnovo.m_user.R.id.u_my_all_7).text.toString())
            }
        }
    }

    /** Installed 2.0.3 (203) against the setting server's lowest (flag) and newest versions. */
    private fun versionDialog(flag: String, newest: String): Dialog? {
        // Answers the version request with the lowest accepted version in appVersionFlag and the
        // newest in appVersion, on the /api_v2.0.3 path.
        server.answer("/api_v2.0.3/index/getIndexBasicsData",
            """{"status":1,"message":"ok","spare":"","result":{"appVersionFlag":"$flag","appVersion":"$newest"}}""")
        // The dialog shown before this call is kept, so only a new dialog counts. Null is returned
        // when no new one appears before the deadline.
        val before = ShadowDialog.getLatestDialog()
        main()
        idleUntil { server.lastRequest("/api_v2.0.3/index/getIndexBasicsData") != null && ShadowDialog.getLatestDialog() !== before }
        // An extra 200 ms of looper time lets the dialog finish showing before it is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return ShadowDialog.getLatestDialog()?.takeIf { it !== before }
    }

    @Test
    fun versionCheck_forcedBelowTheLowest_optionalBelowTheNewest_noneWhenCurrent() {
        // The installed version is 2.0.3. A lowest version of 2.0.4 gives a dialog that touching
        // outside cannot close. A lowest of 1.0.0 with a newest of 2.1.0 gives one that touching
        // outside can close, and its cancel button closes it.
        val forced = versionDialog("2.0.4", "2.0.5")!!
        assertFalse(shadowOf(forced).isCancelableOnTouchOutside)
        assertEquals(app.getString(R.string.updatecontent),
            forced.findViewById<TextView>(R.id.tv_msg).text.toString())

        val optional = versionDialog("1.0.0", "2.1.0")!!
        assertTrue(shadowOf(optional).isCancelableOnTouchOutside)
        optional.findViewById<Button>(R.id.versionchecklib_version_dialog_cancel_qu).performClick()
        assertFalse(optional.isShowing)

        // No dialog appears when the newest version equals the installed one. None appears for
        // 1.10.0 either: despite its two-digit middle part, its first part 1 is below 2.
        assertNull(versionDialog("1.0.0", "2.0.3"))
        assertNull("2.0.3 is newer than 1.10.0", versionDialog("1.0.0", "1.10.0"))
    }
}
