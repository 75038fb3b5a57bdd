/*
 * Backs the ring-tone screens: each public method wraps one network call from
 * apiRingToneNetApiService or apiService in a lambda and passes it to launchOnUI3 along with a
 * MutableLiveData that the UI observes for a ResultState. The user token is read from ToolCache
 * inside each lambda, so its value is taken when the request block runs, not when the method is
 * called. Payment takes two steps: toRingTonePay fills payResult with a PayData, and WxPay then
 * copies that data's wxPay fields into a WeChat PayReq sent through the IWXAPI registered in init.
 */
package com.evnovo.xhhq.m_ringtone.vm

import androidx.lifecycle.MutableLiveData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.lib_common.logD
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.PayData
import com.evnovo.xhhq.m_ringtone.data.OrderListItem
import com.evnovo.xhhq.m_ringtone.data.RingOrderDetailData
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.data.RingVideoListItem
import com.evnovo.xhhq.m_ringtone.net.apiRingToneNetApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class RingToneViewModel : BaseViewModel() {


    val toLikeColorRingVideo = MutableLiveData<ResultState<Boolean>>()
    val toPlayColorRingVideo = MutableLiveData<ResultState<Boolean>>()

    val toAgentMobile = MutableLiveData<ResultState<String>>()
    val toColorRingPayAmout = MutableLiveData<ResultState<Number>>()
    /**
     * Shared by getPlaColorRing and getCreateSubColorRingOrder, so results of both calls arrive
     * here and an observer cannot tell which request produced a given value.
     */
    val toPlaColorRing = MutableLiveData<ResultState<Int>>()


    /**
     * Results go to ringVideoList, declared further down; because it is lazy, it is created on
     * first access, so this forward reference works.
     */
    fun getColorRingVideoList(videoType: Int, pageSize: Int, skip: Int) {
        launchOnUI3(
            { apiRingToneNetApiService.getColorRingVideoList(videoType, pageSize, skip, ToolCache.user.token) },
            ringVideoList
        )
    }


    fun getLikeColorRingVideo(videoId: Int) {
        launchOnUI3({ apiRingToneNetApiService.getLikeColorRingVideo(ToolCache.user.token, videoId) }, toLikeColorRingVideo)
    }


    /**
     * Unlike the other calls, this request sends only the video id and no user token.
     */
    fun getPlayColorRingVideo(videoId: Int) {
        launchOnUI3({ apiRingToneNetApiService.getPlayColorRingVideo(videoId) }, toPlayColorRingVideo)
    }


    fun getAgentMobile() {
        launchOnUI3({ apiRingToneNetApiService.getAgentMobile(ToolCache.user.token) }, toAgentMobile)
    }


    fun getColorRingPayAmout(movePhoneNums: Int, ringCycle: Int, telecomPhoneNums: Int, unicomPhoneNums: Int) {
        launchOnUI3(
            {
                apiRingToneNetApiService.getColorRingPayAmout(
                    movePhoneNums,
                    ringCycle,
                    telecomPhoneNums,
                    ToolCache.user.token,
                    unicomPhoneNums
                )
            }, toColorRingPayAmout
        )
    }

    /**
     * Copies the RingToneData fields straight into the request. superiorMobile is not sent here,
     * whereas toColorRingOpenNoPay sends it and leaves out agentMobile, colorRingName, ringCycle
     * and videoUrl.
     */
    fun getPlaColorRing(datas: RingToneData) {
        launchOnUI3(
            {
                apiRingToneNetApiService.getPlaColorRing(
                    datas.agentMobile,
                    datas.clientName,
                    datas.colorRingName,
                    datas.mobile,
                    datas.operatorsType,
                    datas.ringCycle,
                    datas.videoUrl,
                    ToolCache.user.token
                )
            }, toPlaColorRing
        )
    }


    /**
     * ringDetailIdJson is forwarded as an already serialized string; nothing here builds or checks
     * it.
     */
    fun getCreateSubColorRingOrder(orderId: Int, ringCycle: Int, ringDetailIdJson: String) {
        launchOnUI3(
            {
                apiRingToneNetApiService.getCreateSubColorRingOrder(
                    orderId,
                    ringCycle,
                    ringDetailIdJson,
                    ToolCache.user.token
                )
            }, toPlaColorRing
        )
    }


    val toUploadVideoResult by lazy { MutableLiveData<ResultState<String>>() }
    fun toUploadVideo(imagvideopath: String) {
        // The multipart body is built on the caller's thread before the request is launched, and
        // the path is not checked here.
        val file = File(imagvideopath)
        var body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named "files" and carries the file's own name, so the receiving
        // endpoint must expect that field name.
        val fornt = MultipartBody.Part.createFormData("files", file.getName(), body)
        val mRequestBody = MultipartBody.Builder().addPart(fornt).build()
        // Unlike the list and lookup calls, this one passes true and a message string as extra
        // arguments to launchOnUI3.
        launchOnUI3({ apiService.uploadVideo(ToolCache.user.token, mRequestBody) }, toUploadVideoResult, true, "视频上传中")
    }


    val toColorRingOpenNoPays by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun toColorRingOpenNoPay(datas: RingToneData) {
        launchOnUI3({
            apiRingToneNetApiService.getColorRingOpenNoPay(
                datas.clientName,
                datas.superiorMobile,
                datas.mobile,
                datas.operatorsType,
                ToolCache.user.token
            )
        }, toColorRingOpenNoPays, true, "请稍等。。。")
    }

    val ringVideoList by lazy { MutableLiveData<ResultState<List<RingVideoListItem>>>() }

    val payResult by lazy { MutableLiveData<ResultState<PayData>>() }
    fun toRingTonePay(orderType: Int, payType: Int, orderId: Int, orderPayId: Int) {
        launchOnUI3(
            {
                // an id of 0 is sent as absent
                apiService.orderPay(
                    ToolCache.user.token,
                    payType, orderType,
                    if (orderId == 0) null else orderId, if (orderPayId == 0) null else orderPayId,
                    ToolCache.latitude, ToolCache.longitude,
                    if (ToolCache.adCode != null) ToolCache.adCode else null
                )
            }, payResult, true, ""
        )
    }

    /**
     * Created once per ViewModel with the application object from BaseApp rather than an Activity.
     * init registers the same app id string, and this runs before WxPay can be called.
     */
    private var api: IWXAPI = WXAPIFactory.createWXAPI(BaseApp.app, "WX_APP_ID")

    init {
        api.registerApp("WX_APP_ID")
    }

    /**
     * The boolean returned by sendReq only reports whether the request was handed off to WeChat.
     * The payment outcome arrives separately through the WeChat SDK's response callback, not
     * through this return value.
     */
    fun WxPay(pay: PayData): Boolean {
        val req = PayReq().apply {
            appId = pay.wxPay.appid
            partnerId = pay.wxPay.partnerid
            prepayId = pay.wxPay.prepayid
            packageValue = pay.wxPay.wxPackage
            nonceStr = pay.wxPay.noncestr
            timeStamp = pay.wxPay.timestamp
            sign = pay.wxPay.paySign
        }
        val msg = api.sendReq(req)
        logD("===============", "===$msg")
        return msg
    }

    val toColorRingOrderList by lazy { MutableLiveData<ResultState<List<OrderListItem>>>() }
    /**
     * type is nullable and is forwarded unchanged, along with pageSize and skip, to the order list
     * request.
     */
    fun getColorRingOrderList(type: Int?, pageSize: Int, skip: Int) {
        launchOnUI3(
            {
                apiRingToneNetApiService.getColorRingOrderList(
                    ToolCache.user.token,
                    pageSize,
                    skip,
                    type
                )
            }, toColorRingOrderList
        )


    }

    val toColorRingOrderDetail by lazy { MutableLiveData<ResultState<RingOrderDetailData>>() }
    /**
     * The detail result is published to toColorRingOrderDetail, separate from the order list
     * LiveData above.
     */
    fun getColorRingOrderDetail(orderId: Int, type: Int) {
        launchOnUI3(
            {
                apiRingToneNetApiService.getColorRingOrderDetail(
                    orderId,
                    ToolCache.user.token,
                    type
                )
            }, toColorRingOrderDetail
        )
    }


}
