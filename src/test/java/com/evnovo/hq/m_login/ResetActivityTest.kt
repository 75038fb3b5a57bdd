/*
 * Tests the password reset reached from the login screen. The number, code and new password are
 * typed, and after the reset the screen finishes with a toast. The three fields must then appear
 * in the request's form body. TestRouter.here() is not called, because both screens here are
 * reached by plain intents.
 */
package com.evnovo.hq.m_login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Resetting the password, reached from the login screen's 忘记密码 link. */
@RunWith(RobolectricTestRunner::class)
class ResetActivityTest {
    private val server = TestServer.fresh()

    @Test
    fun reset_sendsTheNewPasswordAndCloses() {
        Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            .findViewById<View>(R.id.login_pass_forget).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ResetActivity::class.java, next).setup().get()
        // The code and new-password fields are taken as the first children of their layouts, not
        // looked up by their own ids.
        page.findViewById<EditText>(R.id.login_pass_layout_et).setText("13800000000")
        (page.findViewById<ViewGroup>(R.id.login_code_layout).getChildAt(0) as EditText).setText("5678")
        (page.findViewById<ViewGroup>(R.id.login_code_layout_1).getChildAt(0) as EditText).setText("newpass")
        page.findViewById<View>(R.id.reset_btn).performClick()
        waitFor { page.isFinishing }
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())
        val sent = server.lastRequest("/huoqu_v2.0.3/user/retrievePassword").form
        assertEquals("13800000000", sent["mobile"])
        assertEquals("5678", sent["code"])
        assertEquals("newpass", sent["password"])
    }
}
