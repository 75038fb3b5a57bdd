/*
 * Asks the server to create payments and hands the returned WeChat data to the WeChat SDK. Both
 * order calls run their request through launchOnUI3 with the cached token, location and area code.
 * Each posts its outcome to its own LiveData, so the two flows are observed separately. WxPay
 * copies the wxPay fields of a PayData into a PayReq and sends it through the IWXAPI handle, which
 * is created and registered when the view model is built.
 */
package com.evnovo.lib_basic

import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.lib_common.logD
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.data.PayData
import com.evnovo.lib_net.apiService

class PayViewModel : BaseViewModel() {
    private var api: IWXAPI = WXAPIFactory.createWXAPI(BaseApp.app, "WX_APP_ID_PLACEHOLDER")

    /**
     * Created on first access; orderPay posts here and orderPay2 to payResult2.
     */
    val payResult by lazy { MutableLiveData<ResultState<PayData>>() }
    val payResult2 by lazy { MutableLiveData<ResultState<PayData>>() }

    init {
        api.registerApp("WX_APP_ID_PLACEHOLDER")
    }



    fun orderPay(
        orderId: Int,
        orderPayId: Int,
        payType: Int,
        orderType: Int,
    ){
        launchOnUI3(
            {
                apiService.orderPay(
                    ToolCache.user.token,
                    payType,
                    orderType,
                    if (orderId==0) null else orderId,
                    if (orderPayId==0) null else orderPayId,
                    ToolCache.latitude,
                    ToolCache.longitude,
                    if (ToolCache.adCode!=null) ToolCache.adCode else null,
                )
            },
            payResult,
            true,
            ""
        )
    }

    fun orderPay2(
        orderId: Int,
        orderPayId: Int,
        payType: Int,
        orderType: Int,
        appSchema: String,
    ){
        launchOnUI3(
            {
                // Unlike orderPay, this also sends a fixed "1" and the caller's appSchema.
                apiService.orderPay2(
                    ToolCache.user.token,
                    payType,
                    orderType,
                    if (orderId==0) null else orderId,
                    if (orderPayId==0) null else orderPayId,
                    ToolCache.latitude,
                    ToolCache.longitude,
                    if (ToolCache.adCode!=null) ToolCache.adCode else null,
                    "1",
                    appSchema,
                )
            },
            payResult2,
            true,
            ""
        )
    }

    fun WxPay(pay: PayData): Boolean {
        val req = PayReq()
//        微信分配的公众账号ID
        req.appId = pay.wxPay.appid
// 微信支付分配的商户号
        req.partnerId = pay.wxPay.partnerid
//预支付交易会话ID
        req.prepayId = pay.wxPay.prepayid
        req.packageValue = pay.wxPay.wxPackage
//随机字符串
        req.nonceStr = pay.wxPay.noncestr
//时间戳
        req.timeStamp = pay.wxPay.timestamp
//签名
        req.sign = pay.wxPay.paySign
        // True only means the request was handed to WeChat; the payment outcome is not returned
        // here.
        val sent = api.sendReq(req)
        logD("===============", "===" + sent)
        return sent
    }


}
