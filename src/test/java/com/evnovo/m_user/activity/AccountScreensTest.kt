/*
 * Tests the account-security screen reached from the settings row, and the login-password,
 * pay-setting and corporate-account screens it opens, with Robolectric and a test server that
 * returns fixed JSON for each path. Each test registers its server answers before opening any
 * screen, because the screens send their requests as they are created. The @Before sign-in stores
 * token tok-1 and the phone number in ToolCache, and the screens copy both into what they send.
 * Navigation is followed by hand: tapOpen reads the intent a tap started and builds that activity,
 * so the chain from settings to account to sub-screen is built step by step. waitFor and popupView
 * run the paused main looper, because answers and popups arrive as posted work.
 */
package com.evnovo.m_user.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.data.PublicAccountBean
import com.evnovo.xhhq.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** 账户安全, reached from the settings screen, and the password and corporate-account screens it opens. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val server = TestServer.fresh()
    private val ok = """{"status":1,"message":"ok","spare":"","result":true}"""

    @Before
    fun signIn() = ToolCache.setUser(UserInfo("tok-1", "13812345678"))

    /**
     * Each round advances the main looper by 50 ms and sleeps 20 ms of real time for the network
     * threads, giving up after 200 rounds: 10 s of looper time and about 4 s of sleep.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Taps [id] on [page] and opens the screen that tap starts. */
    private fun tapOpen(page: Activity, id: Int): Activity {
        page.findViewById<View>(id).performClick()
        // Reading nextStartedActivity consumes the intent; if the tap started nothing, the intent
        // is null and the line below throws.
        val next = shadowOf(page).nextStartedActivity
        // The activity class is loaded by the name in the intent's component, so routed and
        // explicit starts are handled alike.
        val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * The account screen is always reached through the real settings row, so that tap and its
     * intent are tested too.
     */
    private fun account(): Activity =
        tapOpen(Robolectric.buildActivity(SettingActivity::class.java).setup().get(), R.id.setting_account)

    /** The screen's text fields in layout order (the bound ones carry no id). */
    private fun Activity.fields(): List<EditText> = window.decorView.touchables.filterIsInstance<EditText>()

    private fun Activity.type(field: Int, text: String) = fields()[field].setText(text)

    @Test
    fun account_showsTheVerifiedCardAndOpensPaySettings() {
        // The empty card number here is not what the test reads later: the card number comes from
        // the second answer.
        server.answer("/huoqu_v2.0.3/sub/mallbookUserInfo", """{"status":1,"message":"ok","spare":"","result":{
            "bindCardResp":{"bankCardNo":"","bankName":"工商银行"},"bindIdCardResp":{"idCard":"1101","trueName":"王五"},
            "subInfoResp":{"merUserId":"M-7","merUserNo":"N-7"}}}""")
        // The result of this answer is itself a JSON string, escaped inside the outer JSON, which
        // the screen must parse a second time.
        server.answer("/huoqu_v2.0.3/sub/subAccountQuery",
            """{"status":1,"message":"ok","spare":"","result":"{\"bindCardFlag\":\"1\",\"accountNo\":\"6222\"}"}""")
        val page = account()
        assertEquals(AccountActivity::class.java, page.javaClass)
        // A bindCardFlag of "1" in the second answer makes the card row read as bound.
        waitFor { page.findViewById<TextView>(R.id.account_9_9).text == "已绑定" }
        assertEquals("已认证", page.findViewById<TextView>(R.id.account_7_7).text)
        // The second request uses the merUserId taken from the first answer, so the two requests
        // always run in that order.
        assertEquals("M-7", server.lastRequest("/huoqu_v2.0.3/sub/subAccountQuery").query["merUserId"])
        // The accountNo from the inner JSON is written into the cache as the bank card number.
        assertEquals("6222", ToolCache.getBankCardNo())
        page.findViewById<View>(R.id.account_7).performClick()
        // An already verified user gets a toast from this row instead of a new screen.
        assertEquals("您已实名认证", ShadowToast.getTextOfLatestToast())
        val paySet = tapOpen(page, R.id.account_2)
        assertEquals(PayBindActivity::class.java, tapOpen(paySet, R.id.payset2).javaClass)
    }

    @Suppress("UNCHECKED_CAST")
    private fun popupView(id: Int): View {
        // Idling first lets a posted show() add the window before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // WindowManagerGlobal's private mViews list holds the root view of every added window;
        // firstNotNullOf returns the first window that contains the id and throws if none does.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
            .firstNotNullOf { it.findViewById<View>(id) }
    }

    @Test
    fun logoff_endsTheSessionOnceConfirmed_andTheCardWaitsForTheRealName() {
        server.answer("/huoqu_v2.0.3/user/logoff", ok)
        val page = account()
        page.findViewById<View>(R.id.account_9).performClick()
        assertEquals("the bank card needs the real name first", "请先进行实名认证", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.account_5).performClick()
        // Logoff is sent only after this confirm button in the popup is tapped, not on the row
        // tap.
        popupView(R.id.login_out_logofft).performClick()
        waitFor { ShadowToast.showedToast("注销成功") }
        assertEquals("tok-1", server.lastRequest("/huoqu_v2.0.3/user/logoff").form["token"])
        // After a successful logoff the cache reports no signed-in user.
        assertFalse(ToolCache.isLogin(false))
    }

    @Test
    fun loginPassword_needsTheOldAndTheNewPassword() {
        // A stored login password sends the account_1 row to the change screen; without one, the
        // same row opens SetNewPasswordActivity, as the next test shows.
        ToolCache.setLoginPwdStatus(true)
        server.answer("/huoqu_v2.0.3/user/modifyPassword", ok)
        val page = tapOpen(account(), R.id.account_1)
        // Field 0 is the prefilled phone, field 1 the old password and field 2 the new one.
        assertEquals("13812345678", page.fields()[0].text.toString())
        val submit = page.findViewById<View>(R.id.pass_change_submit)
        submit.performClick()
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast())
        page.type(1, "old-1")
        submit.performClick()
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast())
        // With a field still missing, nothing has been sent.
        assertNull(server.lastRequest("/huoqu_v2.0.3/user/modifyPassword"))
        page.type(2, "new-2")
        submit.performClick()
        waitFor { page.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/user/modifyPassword").form
        assertEquals(listOf("tok-1", "old-1", "new-2"), listOf(sent["token"], sent["oldPassword"], sent["password"]))
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noLoginPasswordYet_setsOneWithTheSmsCode() {
        ToolCache.setLoginPwdStatus(false)
        server.answer("/huoqu_v2.0.3/user/retrievePassword", ok)
        val page = tapOpen(account(), R.id.account_1)
        assertEquals(SetNewPasswordActivity::class.java, page.javaClass)
        page.findViewById<EditText>(R.id.set_new_password_et).setText("pw-3")
        page.findViewById<View>(R.id.set_new_password_submit).performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.set_new_password_code).setText("2468")
        page.findViewById<View>(R.id.set_new_password_submit).performClick()
        waitFor { page.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/user/retrievePassword").form
        assertEquals(listOf("2468", "13812345678", "pw-3"), listOf(sent["code"], sent["mobile"], sent["password"]))
        // A successful set flips the cached status, so the next tap on the row opens the change
        // screen.
        assertTrue(ToolCache.getLoginPwdStatus())
    }

    @Test
    fun publicAccount_listsTheAccountsAndAddsOneOnlyWithEveryField() {
        server.answer("/huoqu_v2.0.3/user/getCorporateAccountList", """{"status":1,"message":"ok","spare":"","result":[
            {"id":4,"companyName":"甲公司","bankAccount":"6222","bankName":"建设银行","companyAddress":"北京","telephone":"010","taxNumber":"T1"}]}""")
        server.answer("/huoqu_v2.0.3/user/addCorporateAccount", ok)
        val list = tapOpen(account(), R.id.account_3)
        val rows = list.findViewById<RecyclerView>(R.id.public_account_list)
        waitFor { rows.adapter!!.itemCount == 1 }
        list.findViewById<View>(R.id.iv_titleRight).performClick()
        val next = shadowOf(list).nextStartedActivity
        val add = Robolectric.buildActivity(PublicAccountAddActivity::class.java, next).setup().get()
        // The six fields are typed in form order (name, tax number, address, phone, bank,
        // account), with the phone left empty to reach its check.
        listOf("乙公司", "T2", "上海", "", "招商银行", "6225").forEachIndexed { i, s -> add.type(i, s) }
        add.findViewById<View>(R.id.public_account_add_submit).performClick()
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("/huoqu_v2.0.3/user/addCorporateAccount"))
        add.type(3, "021")
        add.findViewById<View>(R.id.public_account_add_submit).performClick()
        waitFor { add.isFinishing }
        // The add screen finishes with RESULT_OK after saving.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val sent = server.lastRequest("/huoqu_v2.0.3/user/addCorporateAccount").form
        assertEquals(listOf("乙公司", "T2", "上海", "021", "招商银行", "6225"), listOf(sent["companyName"],
            sent["taxNumber"], sent["companyAddress"], sent["telephone"], sent["bankName"], sent["bankAccount"]))
        // A saved account opens read-only with its fields shown.
        shadowOf(Looper.getMainLooper()).idle()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(list).nextStartedActivity
        // The row passes its whole bean as a Serializable extra, and id 4 comes from the list
        // answer above.
        assertEquals(4, (open.getSerializableExtra("publicbean") as PublicAccountBean).id)
        val shown = Robolectric.buildActivity(PublicAccountAddActivity::class.java, open).setup().get()
        assertEquals("甲公司", shown.fields()[0].text.toString())
        // In read-only mode the submit button is hidden.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.public_account_add_submit).visibility)
        server.answer("/huoqu_v2.0.3/user/delCorporateAccount", ok)
        shown.findViewById<TextView>(R.id.tv_titleRight).performClick()
        // Deleting needs the confirm tap in the popup; the request then sends the bean's id as a
        // string.
        popupView(R.id.delete).performClick()
        waitFor { shown.isFinishing }
        assertEquals("4", server.lastRequest("/huoqu_v2.0.3/user/delCorporateAccount").form["id"])
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }
}
