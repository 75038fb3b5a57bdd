/*
 * Tests registration reached from the login screen's link. The number, code and password are
 * typed, the form is submitted, and the test waits for the screen to finish. It then checks that
 * all three fields went out in a form body. It also checks that the token from the register answer
 * is stored in ToolCache and that the main page was started.
 */
package com.evnovo.hq.m_login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.evnovo.xhhq.act.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Registering, reached from the login screen's 注册 link: the new account is signed in. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val server = TestServer.fresh().also { TestRouter.here() }
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun register_sendsTheFormAndSignsTheNewUserIn() {
        Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            .findViewById<View>(R.id.login_to_register).performClick()
        val page = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The number goes into register_et_cc. The code and password fields are reached as the
        // first children of the getCode button's parent and of yinc_ll_mi_ma.
        page.findViewById<EditText>(R.id.register_et_cc).setText("13900000000")
        (page.findViewById<View>(R.id.getCode).parent as ViewGroup).let { (it.getChildAt(0) as EditText).setText("1234") }
        (page.findViewById<ViewGroup>(R.id.yinc_ll_mi_ma).getChildAt(0) as EditText).setText("secret1")
        page.findViewById<View>(R.id.register_submit).performClick()
        waitFor { page.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/user/register").form
        assertEquals("13900000000", sent["mobile"])
        assertEquals("1234", sent["code"])
        assertEquals("secret1", sent["password"])
        assertEquals("stub-register-token", ToolCache.getUser().token)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
