/*
 * Robolectric tests of the wallet screens: the income flow and its details, withdrawal behind the
 * pay password, setting and recovering that password, binding and unbinding a bank card, and the
 * real-name check with an ID-card scan. MoneyScreens helpers open screens by route, follow the
 * activity a screen starts, and reach views inside popups. Tests set ToolCache fields before
 * routing, because the screens show those values as they open. Each check reads the server's
 * recorded query or form to see what a screen sent.
 */
package com.evnovo.m_makemoney

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.MoneyScreens.app
import com.evnovo.m_makemoney.MoneyScreens.next
import com.evnovo.m_makemoney.MoneyScreens.popupView
import com.evnovo.m_makemoney.MoneyScreens.route
import com.evnovo.m_makemoney.MoneyScreens.row
import com.evnovo.m_makemoney.MoneyScreens.shown
import com.evnovo.m_makemoney.MoneyScreens.start
import com.evnovo.m_makemoney.MoneyScreens.text
import com.evnovo.m_makemoney.activity.ChaXunMingXiActivity
import com.evnovo.m_makemoney.activity.ForgetPasswordActivity
import com.evnovo.m_makemoney.activity.OcrMainActivity
import com.evnovo.m_makemoney.activity.RealNameAuthenticationResultActivity
import com.evnovo.m_makemoney.view.MyEditTest
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.shouzhong.scanner.Result
import com.shouzhong.scanner.ScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The wallet: income flow and its details, withdrawing, the bank card, real-name check, pay password. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * Runs for every test instance, so each test starts with TestRouter.here() and
     * MoneyScreens.signIn() already done.
     */
    private val server = TestServer.fresh().also { TestRouter.here(); MoneyScreens.signIn() }

    /**
     * Only the latest toast is returned, so each check must come right after the action that
     * should raise it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun incomeFlow_opensTheDetailsOnlyForSourcesThatHaveThem() {
        val flow = route("/money/IncomeDetailsActivity")
        val rows = flow.findViewById<RecyclerView>(R.id.income_recyclerview)
        // At least two rows, so both the row with a detail (0) and the row without one (1) exist.
        waitFor { rows.shown() > 1 }
        assertEquals("收入：¥ 88.50元", flow.text(R.id.tv_income_all))
        // A source without details only toasts; the null next Intent shows no screen was started.
        rows.row(1).performClick()
        assertEquals("该类型没有详情信息", toast())
        assertNull(shadowOf(flow).nextStartedActivity)
        rows.row(0).performClick()
        val detail = next(flow, ChaXunMingXiActivity::class.java)
        waitFor { detail.text(R.id.did_tv_13) == "自身佣金：¥3.20" }
        assertEquals("消费方式：秒杀", detail.text(R.id.did_tv_6))
        assertEquals("支付方式：支付宝", detail.text(R.id.did_tv_4))
        // Row 0's detail is fetched by that row's balanceId, 501.
        assertEquals("501", server.lastRequest("/huoqu_v2.0.3/usersAccount/getIncomeDetailById").query["balanceId"])

        // The commission formula numbers the entries by position and keeps the type 2 one apart.
        waitFor { server.lastRequest("/huoqu_v2.0.3/usersAccount/getCommissionCalFormula") != null && (flow as com.evnovo.m_makemoney.activity.IncomeDetailsActivity).contentTV.isNotEmpty() }
        flow.findViewById<View>(R.id.tv_titleRight).performClick()
        // Entries are numbered by their position in the formula list. The absent "2." is the
        // type-2 entry, kept out of this text while the other entries keep their numbers.
        assertEquals("1.一级用户消费的5%\n3.二级用户消费的2%\n", popupView<View>(R.id.yj_js_tv_ok1).let { (it as android.widget.TextView).text.toString() })
    }

    @Test
    fun revenueRoute_showsTheDetailOfTheGivenBalance() {
        // The builder lambda adds the "balanceId" extra. That same value, 77, must reach the
        // detail request.
        val detail = route("/cffw/ChaXunMingXiActivity") { it.withInt("balanceId", 77) }
        waitFor { detail.text(R.id.did_tv_8) == "驿站名称：老王面馆" }
        assertEquals("77", server.lastRequest("/huoqu_v2.0.3/usersAccount/getIncomeDetailById").query["balanceId"])
    }

    @Test
    fun withdraw_rejectsAnEmptyOrTooLargeAmount() {
        // The card label uses the last four digits ("2230"), and the holder name shows only its
        // last character ("*明").
        ToolCache.bankName = "工商银行"; ToolCache.bankCardNo = "6222020200112230"; ToolCache.trueName = "李明"
        val cash = route("/smrzf/WithdrawCashActivity")
        waitFor { cash.text(R.id.wc_tv_5) == "本次可提现金额100.50元" }
        assertEquals("工商银行储蓄卡(2230)", cash.text(R.id.wc_tv_2))
        assertEquals("持卡人:*明", cash.text(R.id.wc_tv_1))
        // 200 is above the 100.50 available, so the error toast appears on typing, before any
        // submit.
        cash.findViewById<EditText>(R.id.wc_tv_3).setText("200")
        assertEquals("提现金额输入错误，请检查", toast())
        cash.findViewById<EditText>(R.id.wc_tv_3).setText("")
        cash.findViewById<View>(R.id.wc_tv_6).performClick()
        assertEquals("请输入提现金额", toast())
        // An empty amount stops at the toast: no open window holds the pay-password field.
        assertTrue(MoneyScreens.windows().none { it.findViewById<View>(R.id.pop_tv_my_et) != null })
    }

    @Test
    fun withdraw_paysTheAmountAfterThePayPassword() {
        val cash = route("/smrzf/WithdrawCashActivity")
        waitFor { cash.text(R.id.wc_tv_5) == "本次可提现金额100.50元" }
        val amount = cash.findViewById<EditText>(R.id.wc_tv_3)
        cash.findViewById<View>(R.id.wc_tv_4).performClick()
        // The "all" button fills in the whole available amount, 100.50, which shows as "100.5".
        assertEquals("100.5", amount.text.toString())
        amount.setText("50")
        cash.findViewById<View>(R.id.wc_tv_6).performClick()
        // Typing six digits into the popup's field sends the password check. The cash-out then
        // sends the amount as "50.0", and the amount field is cleared on success.
        popupView<MyEditTest>(R.id.pop_tv_my_et).setText("123456")
        waitFor { ShadowToast.showedToast("提现成功") }
        assertEquals("123456", server.lastRequest("/huoqu_v2.0.3/user/verifyPayPassword").query["password"])
        assertEquals("50.0", server.lastRequest("/huoqu_v2.0.3/usersAccount/cashOutToMallbook").form["cashOutBalance"])
        assertEquals("", amount.text.toString())
    }

    @Test
    fun payPassword_checksThePhoneAndBothEntriesBeforeSetting() {
        val set = route("/money/SetPasswordActivity")
        // Checks run in this order: new password empty, then the repeated entry empty, then a
        // phone number that is too short (7 digits). Only then is the form sent and the screen
        // closed.
        val fields = set.edits() // phone, password, password again
        waitFor { fields[0].text.toString() == "13812345678" }
        val submit = set.findViewById<View>(R.id.set_password_tj)
        submit.performClick()
        assertEquals("请输入新密码", toast())
        fields[1].setText("123456")
        submit.performClick()
        assertEquals("请再次输入新密码", toast())
        fields[0].setText("1381234")
        fields[2].setText("123456")
        submit.performClick()
        assertEquals("请输入正确手机号", toast())
        fields[0].setText("13812345678")
        submit.performClick()
        waitFor { set.isFinishing }
        val form = server.lastRequest("/huoqu_v2.0.3/user/setPayPassword").form
        assertEquals(listOf("13812345678", "123456", "123456"), listOf(form["mobile"], form["newPassword"], form["affirmNewPassword"]))
    }

    @Test
    fun forgottenPayPassword_isRecoveredWithACode() {
        // With no card number cached, the balance the submit compares against is set directly to
        // 1.0, above the 0.5 typed, so the pay-password popup opens.
        ToolCache.bankCardNo = ""
        val cash = route("/smrzf/WithdrawCashActivity")
        cash.findViewById<EditText>(R.id.wc_tv_3).setText("0.5")
        (cash as com.evnovo.m_makemoney.activity.WithdrawCashActivity).availableBalance = 1.0
        cash.findViewById<View>(R.id.wc_tv_6).performClick()
        // This popup view leads to ForgetPasswordActivity.
        popupView<View>(R.id.pop_tv_3).performClick()
        val forget = next(cash, ForgetPasswordActivity::class.java)
        forget.findViewById<EditText>(R.id.forget_password_phone).setText("13812345678")
        forget.findViewById<View>(R.id.forget_password_code).performClick()
        // The code request must go out before the code and new password are typed into the second
        // and third fields.
        waitFor { server.lastRequest("/huoqu_v2.0.3/user/getMsgCode") != null }
        forget.edits()[1].setText("8642")
        forget.edits()[2].setText("654321")
        forget.findViewById<View>(R.id.forget_password_tj).performClick()
        waitFor { forget.isFinishing }
        val form = server.lastRequest("/huoqu_v2.0.3/user/changePassword").form
        assertEquals(listOf("8642", "13812345678", "654321"), listOf(form["code"], form["mobile"], form["password"]))
    }

    @Test
    fun bankCard_isBoundWithAValidNumberAndUnboundFromTheBoundCard() {
        ToolCache.trueName = "李明"; ToolCache.certId = "110101199001011234"; ToolCache.merUserId = "MU1001"
        val bind = route("/smrzf/BindBankCardActivity")
        assertEquals("*明", bind.text(R.id.bbc_tv_4_name))
        // An 8-digit number is rejected with a toast; the 16-digit number is accepted, sent with
        // the cached name, the phone and merUserNo, and closes the screen.
        bind.findViewById<EditText>(R.id.bbc_et_1).setText("62220202")
        bind.findViewById<View>(R.id.bbc_tv_13).performClick()
        assertEquals("请输入正确的银行卡号", toast())
        bind.findViewById<EditText>(R.id.bbc_et_1).setText("6222020200112230")
        bind.findViewById<View>(R.id.bbc_tv_13).performClick()
        waitFor { bind.isFinishing }
        val form = server.lastRequest("/huoqu_v2.0.3/sub/subBindSettleAccount").form
        assertEquals(listOf("李明", "6222020200112230", "13812345678", "MU1001"), listOf(form["cardName"], form["cardNo"], form["phone"], form["merUserNo"]))
        assertEquals("银行卡资料提交成功", next(bind, RealNameAuthenticationResultActivity::class.java).text(R.id.rz_img_2))

        // The bound-card screen reads the bank name and card number from the cache.
        ToolCache.bankName = "工商银行"; ToolCache.bankCardNo = "6222020200112230"
        val bound = route("/smrzf/BindBankCardOkActivity")
        assertEquals("2230", bound.text(R.id.bbc_ok_tv_7))
        bound.findViewById<View>(R.id.bbc_ok_tv_3).performClick()
        assertEquals("解绑后，将不再使用工商银行尾号【2230】的银行卡", (popupView<View>(R.id.pop_tv_bc_bd_jd) as android.widget.TextView).text.toString())
        popupView<View>(R.id.pop_tv_jc_jd).performClick()
        waitFor { bound.isFinishing }
        // Confirming the unbind sends merUserNo, clears the cached card number, and opens the
        // result screen with "解绑成功".
        assertEquals("MU1001", server.lastRequest("/huoqu_v2.0.3/sub/UnbindAccount").query["merUserNo"])
        assertEquals("", ToolCache.bankCardNo)
        assertEquals("解绑成功", next(bound, RealNameAuthenticationResultActivity::class.java).text(R.id.rz_img_2))
    }

    @Test
    fun realName_fillsTheFormFromTheScannedIdCardAndOpensTheAccount() {
        // Granting these permissions up front lets the scan button start the OCR screen without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = route("/smrzf/RealNameAuthenticationActivity")
        form.findViewById<View>(R.id.sm_rz_img_sys).performClick()
        var scan: Intent? = null
        waitFor { scan = shadowOf(form).nextStartedActivity; scan != null }
        // The scan Intent asks for ocrType 1.
        assertEquals(1, scan!!.getIntExtra("ocrType", 0))
        val ocr = start(scan!!) as OcrMainActivity
        // Handing the scanner a type-2 result finishes the OCR screen with a result Intent. That
        // Intent is passed back to the form, which fills in the name.
        ocr.findViewById<ScannerView>(R.id.sv).onResult(Result(2, """{"name":"李明","cardNumber":"110101199001011234"}"""))
        assertTrue(ocr.isFinishing)
        shadowOf(form).receiveResult(scan!!, Activity.RESULT_OK, shadowOf(ocr).resultIntent)
        assertEquals("李明", form.findViewById<EditText>(R.id.sm_rz_et_1).text.toString())
        form.findViewById<View>(R.id.sm_rz_tv_3).performClick()
        waitFor { form.isFinishing }
        val sent = server.lastRequest("/huoqu_v2.0.3/sub/realName").form
        assertEquals(listOf("110101199001011234", "李明", "13812345678"), listOf(sent["idCard"], sent["trueName"], sent["phone"]))
        // After the real-name answer, the account id "MU1001" is kept in ToolCache.merUserIdz.
        assertEquals("MU1001", ToolCache.merUserIdz)
        assertEquals("资料提交成功", next(form, RealNameAuthenticationResultActivity::class.java).text(R.id.rz_img_2))
    }

    @Test
    fun realName_aScanOfTheCardsBackKeepsTheNameAndNumberTyped() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val form = route("/smrzf/RealNameAuthenticationActivity")
        form.findViewById<EditText>(R.id.sm_rz_et_1).setText("李明")
        form.findViewById<View>(R.id.sm_rz_img_sys).performClick()
        var scan: Intent? = null
        waitFor { scan = shadowOf(form).nextStartedActivity; scan != null }
        // A scan of the card's back holds only the issuing authority and validity dates. The typed
        // name stays, and the ID number field stays empty.
        shadowOf(form).receiveResult(scan!!, Activity.RESULT_OK, Intent().putExtra("ocrData", """{"authority":"北京市公安局","validDate":"20200101-20400101"}"""))
        assertEquals("李明", form.findViewById<EditText>(R.id.sm_rz_et_1).text.toString())
        assertEquals("", form.findViewById<EditText>(R.id.sm_rz_et_2).text.toString())
    }

    /** The screen's text fields in layout order. */
    private fun Activity.edits(): List<EditText> {
        // Walks the view tree depth first, each parent before its children, so the EditTexts come
        // out in layout order.
        fun walk(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(window.decorView).filterIsInstance<EditText>()
    }
}
