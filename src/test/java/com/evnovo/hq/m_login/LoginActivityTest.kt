/*
 * Tests the phone and password login, reached by tapping the other-number link on AlPhoneActivity;
 * that link's view id comes from the app module's R. The fill() helper ticks the agreement and
 * login-type boxes, types the number and password, and taps login, so the two tests differ only in
 * the number. A valid number must lead to a login request, a stored token and the main page. A
 * ten-digit number must be stopped by a toast, with no request sent and no login state set.
 */
package com.evnovo.hq.m_login

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.act.AlPhoneActivity
import com.evnovo.xhhq.act.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phone/password login, reached from the login entry's "other number" link. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): LoginActivity {
        Robolectric.buildActivity(AlPhoneActivity::class.java).setup().get()
            .findViewById<View>(com.evnovo.xhhq.R.id.al_phone_other).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // Fails early if the link stops leading to LoginActivity, before any activity is built
        // from the wrong intent.
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Ticks the agreement, switches to password login and types the number and password. */
    private fun LoginActivity.fill(phone: String) {
        findViewById<CheckBox>(R.id.login_check).isChecked = true
        findViewById<CheckBox>(R.id.login_logon_type).isChecked = true
        // The number goes into login_et. The password field after it has no id of its own and is
        // taken as the first child of login_pass_layout.
        findViewById<EditText>(R.id.login_et).setText(phone)
        (findViewById<ViewGroup>(R.id.login_pass_layout).getChildAt(0) as EditText).setText("secret1")
        findViewById<View>(R.id.login).performClick()
    }

    @Test
    fun passwordLogin_recordsTheUserAndOpensTheMainPage() {
        val page = open()
        page.fill("13800000000")
        waitFor { page.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/user/login").query
        assertEquals("13800000000", sent["mobile"])
        assertEquals("secret1", sent["password"])
        // Password login still sends the code parameter, as an empty string.
        assertEquals("", sent["code"])
        assertTrue(ToolCache.isLoginApp())
        // This test sets no login answer, so the token comes from the stub server's default login
        // reply.
        assertEquals("stub-token", ToolCache.getUser().token)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNumberThatIsNotElevenDigitsIsRefusedBeforeAnyRequest() {
        val page = open()
        page.fill("1380000000")
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast())
        // lastRequest returns null when the endpoint was never called.
        assertNull(server.lastRequest("/huoqu_v2.0.3/user/login"))
        assertFalse(ToolCache.isLoginApp())
    }
}
