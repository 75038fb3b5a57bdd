/*
 * Walks the first-launch flow. It covers the splash screen's agreement popup and its link to the
 * user-agreement page, accepting or refusing, the guide pager, and on a later launch the start
 * page, which starts StartService and moves on to the main screen. launchSplash builds the splash
 * and returns the popup's content only while a popup is showing. next() takes the next queued
 * started activity, so each step reads intents in the order they were started. The saved flags
 * "xy", "xieyi" and "dy" carry state from one step to the next.
 */
package com.evnovo.xhhq.act

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.xhhq.R
import com.evnovo.xhhq.StartService
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first launch: the agreement popup, then the guide or the start page, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActiviyTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The server is reset at construction, once per test; no handle is kept because these tests
     * check no requests.
     */
    init {
        TestServer.fresh()
    }

    private fun launchSplash(): View? {
        Robolectric.buildActivity(SplashActiviy::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Only a popup that is still showing counts, so a later launch that shows none yields
        // null.
        return shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView
    }

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun firstLaunch_showsTheAgreementOnce_thenGuide_thenMain() {
        val popup = launchSplash()!!
        popup.findViewById<View>(R.id.xieyi_service).performClick()
        val web = next()
        // The service link opens WebViewActivity with the title extra checked next, while the
        // popup's view is still used below.
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("用户协议", web.getStringExtra("title"))

        // Accepting stores "xy" as true in shared preferences and "xieyi" in ToolCache, then
        // starts the guide.
        popup.findViewById<View>(R.id.xieyi_ok).performClick()
        assertTrue(SharedPreferencesUtils.getParem(app, "xy", false))
        assertTrue(ToolCache.isBoolean("xieyi"))
        val guideIntent = next()
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        val button = guide.findViewById<Button>(R.id.guide_button)
        // The pager jumps to page index 2 without smooth scrolling, and the looper is idled before
        // the button's visibility is read.
        guide.findViewById<ViewPager2>(R.id.guide_viewpager).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertTrue(SharedPreferencesUtils.getParem(app, "dy", true))
        assertEquals(MainActivity::class.java.name, next().component!!.className)

        // Later launches skip the popup and, with the guide done, pass by the start page.
        assertEquals(null, launchSplash())
        val start = next()
        assertEquals(StartPageActiviy::class.java.name, start.component!!.className)
        Robolectric.buildActivity(StartPageActiviy::class.java, start).setup()
        assertEquals(StartService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The start page moves on only after looper time passes; one second is enough for it to
        // start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun declining_goesOnWithoutTheAgreement() {
        // Refusing leaves "xy" false even though it is read with a default of true, so false must
        // be stored. ToolCache has no "xieyi", and the guide is still started.
        launchSplash()!!.findViewById<View>(R.id.xieyi_cancle).performClick()
        assertFalse(SharedPreferencesUtils.getParem(app, "xy", true))
        assertFalse(ToolCache.isBoolean("xieyi"))
        assertEquals(GuideActivity::class.java.name, next().component!!.className)
    }
}
