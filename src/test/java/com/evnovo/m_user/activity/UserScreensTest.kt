/*
 * Robolectric tests that open m_user screens through their ARouter routes, as other tabs do, and
 * check what those screens show or request. The open helper starts a bare host Activity and
 * navigates the postcard from it. It then polls until the host records a started Intent, and
 * builds the Activity class named in that Intent with the same Intent. The second test reads the
 * shared server's recorded requests to see which token the QR-code screen sent.
 */
package com.evnovo.m_user.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The m_user screens that other tabs open by route. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    /**
     * Created per test instance, so each test starts with reset answers and requests and a new
     * default EventBus.
     */
    private val server = TestServer.fresh()

    /** Navigates like the callers do and returns the screen it starts. */
    private fun open(postcard: Postcard): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        postcard.navigation(host)
        var next: Intent? = null
        // Up to 100 rounds: each runs 50 ms of main-looper time, then sleeps 20 ms of real time on
        // a miss, so work outside the main looper can catch up.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(host).nextStartedActivity ?: run { Thread.sleep(20); null }
            if (next != null) break
        }
        // The class is looked up by the Intent's component name and rebuilt with that Intent, so
        // the extras set on the postcard are what the screen reads.
        val cls = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    @Test
    fun miniProgramCode_showsTheNameItWasOpenedWith() {
        val page = open(ARouter.getInstance().build("/xcxa/MySmallProgramActivity")
            .withString("name", "小明的店").withString("imgUrl", "").withString("imgUrlTo", ""))
        assertEquals("小明的店", page.findViewById<TextView>(R.id.small_code_name).text.toString())
    }

    @Test
    fun limitedActivity_opensMyCodeWhichAsksForIt() {
        // Gives the screen a signed-in user whose token the QR-code request must carry.
        ToolCache.setUser(UserInfo("tok-3", "13800000000"))
        val page = open(ARouter.getInstance().build("/lc/LiuChengTuActivity"))
        page.findViewById<android.view.View>(R.id.lct_new_img).performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(QrCodeActivity::class.java.name, next.component!!.className)
        // Building the QR screen from the clicked Intent makes it send its request; the loop below
        // waits up to 100 rounds for the server to record it.
        Robolectric.buildActivity(QrCodeActivity::class.java, next).setup()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (server.lastRequest("/huoqu_v2.0.3/user/getUserMiniprogramQrcode") != null) break
            Thread.sleep(20)
        }
        assertEquals("tok-3", server.lastRequest("/huoqu_v2.0.3/user/getUserMiniprogramQrcode").query["token"])
    }
}
