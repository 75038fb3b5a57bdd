/*
 * Feeds WeChat login and pay responses into WXEntryActivity and WXPayEntryActivity the way
 * MMessageActV2 sends them. It then checks that each entry finishes and posts its result to the
 * shared AppViewModel: the login code, or the paid flag, with a toast when the payment is
 * cancelled.
 */
package com.evnovo.xhhq.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.xhhq.TestRouter
import com.evnovo.xhhq.TestServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** WeChat's callbacks, delivered the way the served WeChat SDK delivers them to the app's entries. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The server and router are set up for each test instance; neither is kept in a field.
     */
    init {
        TestServer.fresh()
        TestRouter.here()
    }

    /**
     * Serialises resp into a bundle and lets MMessageActV2 start the entry. It takes that intent
     * from the application shadow, adds the wx_token_key extra, builds the entry, and idles the
     * main looper so posted work runs before the checks.
     */
    private fun fromWeChat(entry: Class<out Activity>, resp: BaseResp): Activity {
        val args = MMessageActV2.Args()
        args.targetPkgName = app.packageName
        args.targetClassName = entry.name
        args.bundle = Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(app, args)
        val intent: Intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val activity = Robolectric.buildActivity(entry, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Looked up on each access from the application's provider, so the entries and the test read
     * the same AppViewModel.
     */
    private val appModel get() = BaseApp.app.appViewModelProvider.get(AppViewModel::class.java)

    @Test
    fun login_handsTheCodeOn() {
        val resp = SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" }
        assertTrue(fromWeChat(WXEntryActivity::class.java, resp).isFinishing)
        assertEquals("wx-code-1", appModel.wxLoginCode.value)
    }

    @Test
    fun pay_reportsPaidOrCancelled() {
        assertTrue(fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = 0 }).isFinishing)
        assertEquals(true, appModel.isOrderPay.value)
        // errCode -2 sets the same isOrderPay value to false and shows the cancel toast.
        fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = -2 })
        assertEquals(false, appModel.isOrderPay.value)
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
    }
}
