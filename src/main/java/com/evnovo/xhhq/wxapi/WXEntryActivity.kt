/*
 * Receives WeChat SDK callbacks. initView creates the API object and passes the launching intent
 * to handleIntent, which calls back into onReq or onResp. onResp sends a login code to the shared
 * AppViewModel, turns mini-program results into EventBus string events, and shows a toast for
 * share results. It then finishes, so the screen does not stay open.
 */
package com.evnovo.xhhq.wxapi

import android.content.Intent
import android.util.Log
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : BaseVmActivity<AppViewModel>(0), IWXAPIEventHandler {

    /**
     * Set in initView. onNewIntent depends on initView having run first, or this lateinit access
     * throws.
     */
    private lateinit var api: IWXAPI

    override fun initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun initData() {
    }

    override fun onReq(baseReq: BaseReq) {

    }

    /**
     * @param resp 1.登录 2.微信分享
     */
    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            //微信登录
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Only errCode 0 reads the auth code. Failed or cancelled logins change nothing.
                if (resp.errCode == 0) {
                    val authResp = resp as SendAuth.Resp
                    // Assigning value updates LiveData synchronously, so observers of wxLoginCode
                    // receive the code in this same call.
                    mAppModel.wxLoginCode.value = authResp.code
                }
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                // extMsg comes from the mini program. Only these three exact strings post an
                // event, and subscribers must match the posted strings exactly.
                when ((resp as WXLaunchMiniProgram.Resp).extMsg) {
                    "success" -> EventBus.getDefault().post("weChatSuccess")
                    "error" -> EventBus.getDefault().post("weChatError")
                    "seeOrder" -> EventBus.getDefault().post("weChatSeeOrder")
                    else -> {}
                }
            }
            //微信分享
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                Log.i("分享成功===", "onResp: ${resp.errCode}")
                // errCode 0 shows the success toast; any other code, such as -2, shows the failure
                // toast.
                ToastUtils.show(if (resp.errCode == 0) "分享成功" else "分享失败")
            }
            else -> {}
        }
        // Runs for every response type, including unmatched ones.
        finish()
    }

    override fun createObserver() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes a reused activity's new intent to the SDK so its result is also dispatched.
        api.handleIntent(intent, this)
    }
}
