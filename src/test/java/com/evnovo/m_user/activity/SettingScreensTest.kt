/*
 * Tests the settings list and the screens its rows open: binding a superior by phone number, the
 * notice and voice switches, and the about screen. open builds each activity with no extras, so
 * the screens take everything from ToolCache and from the test server. Each test signs in and
 * registers its server answers before opening a screen, because the screens send their requests
 * when they are created. waitFor comes from the shop test data and pumps until a condition holds.
 */
package com.evnovo.m_user.activity

import com.evnovo.hq.m_shop.ShopTestData.waitFor
import android.app.Activity
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.evnovo.lib_basic.WebViewActivity
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings list the Mine tab's settings icon opens, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    private val server = TestServer.fresh()
    private val ok = """{"status":1,"message":"ok","spare":"","result":true}"""

    /**
     * No intent extras are given; each screen must work from the cache and the server alone.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun settings_eachRowOpensItsScreen() {
        val page = open(SettingActivity::class.java)
        // Each tap's intent is consumed when it is read, so every row is checked against its own
        // started screen.
        mapOf(R.id.setting_msg_noti to MsgNotiActivity::class.java, R.id.setting_binding to BindingActivity::class.java,
            R.id.setting_about to AboutActivity::class.java).forEach { (row, screen) ->
            page.findViewById<TextView>(row).performClick()
            assertEquals(screen.name, shadowOf(page).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun binding_asksForAPhoneThenBindsItWithTheToken() {
        // The token of this user is what the bind request must carry.
        ToolCache.setUser(UserInfo("tok-5", "13800000000"))
        server.answer("/huoqu_v2.0.3/user/bindSuperior", ok)
        val page = open(BindingActivity::class.java)
        page.findViewById<TextView>(R.id.binding_tv_ok).performClick()
        assertEquals("请输入要绑定用户的手机号", ShadowToast.getTextOfLatestToast())
        // An empty phone is caught before any request is sent.
        assertNull(server.lastRequest("/huoqu_v2.0.3/user/bindSuperior"))
        page.findViewById<EditText>(R.id.binding_ed).setText("13911112222")
        page.findViewById<TextView>(R.id.binding_tv_ok).performClick()
        waitFor { ShadowToast.showedToast("绑定成功") }
        val sent = server.lastRequest("/huoqu_v2.0.3/user/bindSuperior").form
        assertEquals("13911112222", sent["mobile"])
        assertEquals("tok-5", sent["token"])
    }

    /** Opens the notice settings signed in, the server holding income voice on with voice type 0. */
    private fun msgNoti(): MsgNotiActivity {
        ToolCache.setUser(UserInfo("tok-6", "13800000000"))
        // The server answers with income voice on (1) and voice type 0, which the switches must
        // reflect after loading.
        server.answer("/huoqu_v2.0.3/systemSettings/getSystemSettingsParam",
            """{"status":1,"message":"ok","spare":"","result":{"incomeVoiceSwitch":1,"voiceType":0}}""")
        server.answer("/huoqu_v2.0.3/systemSettings/updateSystemSettingsParam", ok)
        return open(MsgNotiActivity::class.java)
    }

    @Test
    fun msgNoti_showsTheServersSettingsAndSendsTheSwitch() {
        val page = msgNoti()
        val income = page.findViewById<Switch>(R.id.msg_noti_switch_4)
        // The switches are set only after the settings answer arrives, hence the wait.
        waitFor { income.isChecked }
        assertTrue("voice type 0 is the second sound", page.findViewById<Switch>(R.id.msg_noti_switch_6).isChecked)
        assertFalse(page.findViewById<Switch>(R.id.msg_noti_switch_5).isChecked)
        // The tap unchecks the switch at once, before the update reaches the server.
        income.performClick()
        assertFalse(income.isChecked)
        // After a saved change the screen reloads and shows what the server holds (here: still on).
        waitFor { server.lastRequest("/huoqu_v2.0.3/systemSettings/updateSystemSettingsParam") != null && income.isChecked }
        val sent = server.lastRequest("/huoqu_v2.0.3/systemSettings/updateSystemSettingsParam").form
        // The update carries the new switch value 0 with the unchanged voice type 0.
        assertEquals(listOf("0", "0", "tok-6"), listOf(sent["incomeVoiceSwitch"], sent["voiceType"], sent["token"]))
    }

    @Test
    fun msgNoti_turningTheChosenSoundOffSendsTheOtherOne() {
        val page = msgNoti()
        val second = page.findViewById<Switch>(R.id.msg_noti_switch_6)
        waitFor { page.findViewById<Switch>(R.id.msg_noti_switch_4).isChecked && second.isChecked }
        // The two sound switches are exclusive: turning the chosen one off checks the other at
        // once and sends its type, 1.
        second.performClick()
        assertTrue(page.findViewById<Switch>(R.id.msg_noti_switch_5).isChecked)
        waitFor { server.lastRequest("/huoqu_v2.0.3/systemSettings/updateSystemSettingsParam") != null }
        assertEquals("1", server.lastRequest("/huoqu_v2.0.3/systemSettings/updateSystemSettingsParam").form["voiceType"])
    }

    @Test
    fun about_showsTheVersionAndOpensThePrivacyPolicy() {
        val page = open(AboutActivity::class.java)
        // The label puts fixed text before the version name v2.0.3.
        assertEquals("获取 v2.0.3", page.findViewById<TextView>(R.id.about_visition).text.toString())
        page.findViewById<TextView>(R.id.about_web1).performClick()
        val web = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The privacy link opens the shared WebViewActivity and passes its title as an extra.
        assertEquals("隐私政策", web.getStringExtra("title"))
    }
}
