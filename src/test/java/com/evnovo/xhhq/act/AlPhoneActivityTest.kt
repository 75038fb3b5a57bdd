/*
 * Tests the login screen reached while logged out, with and without a one-tap token. The field
 * setup resets the server and EventBus, then points ARouter at this test's Application. open
 * asserts there is no login and expects the login screen to already be the application's next
 * started activity. It then builds that screen from the same Intent. @After clears the one-tap
 * token so later tests start without one.
 */
package com.evnovo.xhhq.act

import android.os.Looper
import android.view.View
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.R
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.auth.OneTapLogin
import java.time.Duration

/** The login entry /yj/AlPhoneActivity, opened the way the app opens it: a login check while logged out. */
@RunWith(RobolectricTestRunner::class)
class AlPhoneActivityTest {
    /**
     * TestRouter.here runs right after the reset, before any route is used.
     */
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun noToken() = OneTapLogin.setToken(null)

    private fun open(): AlPhoneActivity {
        assertFalse(ToolCache.isLogin())
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlPhoneActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AlPhoneActivity::class.java, intent).setup().get()
    }

    @Test
    fun oneTap_signsInWithTheCheckedNumbersToken() {
        OneTapLogin.setToken("one-tap-token")
        server.answer("/huoqu_v2.0.3/user/quickLogin", """{"status":1,"message":"ok","spare":"","result":
            {"imgUrl":"","mobile":"13800000000","nickName":"n","pushUserId":"1","newRegister":0,"roleList":[],"token":"tok-q"}}""")
        val page = open()
        page.findViewById<View>(R.id.al_phone_login).performClick()
        // Polls against a 10-second real-time deadline until the page finishes, advancing the
        // looper 50 ms and sleeping 20 ms each round.
        val deadline = System.currentTimeMillis() + 10_000
        while (!page.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle() // the login flag is posted just before the page finishes
        // The one-tap token is sent as quickLogin's accessToken query parameter, and tok-q from
        // the answer becomes the stored user's token.
        assertEquals("one-tap-token", server.lastRequest("/huoqu_v2.0.3/user/quickLogin").query["accessToken"])
        assertTrue(ToolCache.isLoginApp())
        assertEquals("tok-q", ToolCache.getUser().token)
        // The login success also reaches the app-wide AppViewModel.
        assertEquals(true, BaseApp.app.appViewModelProvider.get(AppViewModel::class.java).isLoginSuccess.value)
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutAToken_nobodyIsSignedIn_andThePhoneLoginTakesOver() {
        val page = open()
        page.findViewById<View>(R.id.al_phone_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a token the check fails at once: a toast, the page finishing, and no quickLogin
        // request recorded.
        assertEquals("本机号码校验失败", ShadowToast.getTextOfLatestToast())
        assertFalse(ToolCache.isLoginApp())
        assertTrue(page.isFinishing)
        assertEquals(null, server.lastRequest("/huoqu_v2.0.3/user/quickLogin"))
    }
}
