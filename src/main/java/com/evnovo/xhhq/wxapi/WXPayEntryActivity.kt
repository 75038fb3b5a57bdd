/*
 * Handles WeChat payment callbacks and messages started from WeChat. Pay results go through
 * onResp, which posts true or false to the shared isOrderPay and shows a toast on failure. Message
 * requests go through onReq, which opens the posters screen via ARouter. Both paths finish this
 * activity.
 */
package com.evnovo.xhhq.wxapi

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.lib_common.logI
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.base.BaseVmActivity

class WXPayEntryActivity : BaseVmActivity<AppViewModel>(0), IWXAPIEventHandler {
    /**
     * Assigned in initView before any handleIntent call.
     */
    private lateinit var api: IWXAPI

    override fun initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun initData() {

    }

    override fun onReq(baseReq: BaseReq) {
        // Both the get-message and show-message commands go to the same screen.
        when (baseReq.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> goToGetMsg()
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> goToGetMsg()
            else -> {}
        }
        finish()
    }

    fun goToGetMsg() {
        // The navigation fails unless this path string matches a registered ARouter route.
        ARouter.getInstance().build("/money/MakeMoneyPostersActivity").navigation()
        finish()
    }



    override fun onResp(resp: BaseResp) {
        logI("weixin", resp.toString())
        // A success needs both the pay type and errCode 0. The -1 and -2 branches do not check the
        // type. Any other code, such as -3, leaves isOrderPay unchanged and shows no toast.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            // postValue can be called from any thread and is delivered later on the main thread.
            mAppModel.isOrderPay.postValue(true)
        } else if (resp.errCode == -1) {
            mAppModel.isOrderPay.postValue(false)
            ToastUtils.show("支付失败")
        } else if (resp.errCode == -2) {
            mAppModel.isOrderPay.postValue(false)
            ToastUtils.show("取消支付")
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new one, not the launch
        // intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun createObserver() {

    }
}
