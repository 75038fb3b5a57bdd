/*
 * Exposes one view model for the user screens: each request method checks its input where needed,
 * shows a toast and stops at the first failure, and otherwise hands a request block to launchOnUI3
 * together with the LiveData that screens observe. Most network calls are package-level functions
 * with the same names as the members, so they are called by their full path. A WeChat API handle
 * is created and registered once at construction, and WxPay uses it later. updateUser,
 * addCorporateAccount, delCorporateAccount and changepass all report into the same submitResult,
 * so an observer cannot tell which of them produced a given result.
 */
package com.evnovo.m_user.vm

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.lib_common.logD
import com.evnovo.hq.m_login.net.apiUserService
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.PayData
import com.evnovo.m_user.bean.ChangePassBean
import com.evnovo.m_user.bean.RealBean
import com.evnovo.m_user.bean.SetNewPasswordBean
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.data.CybermoneyTypeListData
import com.evnovo.m_user.data.HomeNewDataMy
import com.evnovo.m_user.data.MallbookUserInfoData
import com.evnovo.m_user.data.MyStoreCollerctData
import com.evnovo.m_user.data.PublicAccountBean
import com.evnovo.m_user.data.SystemSettingsParamData
import com.evnovo.m_user.data.UserIncomeSummaryData
import kotlinx.coroutines.delay

// WeChat open platform app id
private const val APP_ID = "YOUR_WECHAT_APP_ID"

class UserViewModel : BaseViewModel() {
    /**
     * Declared lateinit and never assigned in this class, so reading it before some caller sets it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var realBean: RealBean

    /**
     * Built once per view model from the application context and APP_ID; WxPay sends through this
     * handle.
     */
    private var api: IWXAPI = WXAPIFactory.createWXAPI(BaseApp.app, APP_ID)

    init {
        // Registration happens in init, so the handle is registered before any WxPay call can
        // reach sendReq.
        api.registerApp(APP_ID)
    }

    /**
     * Holds the outcome of orderPay; its PayData is the same type that WxPay takes.
     */
    val myUserView by lazy { MutableLiveData<ResultState<PayData>>() }
    /**
     * A mutable bean that the screen fills in; postRetrievePassword reads its phone, phoneCode and
     * password when it runs.
     */
    val toSetNewPassword by lazy { SetNewPasswordBean() }

    /**
     * 小程序码form
     */
    val toUserMiniprogramQrcode by lazy { MutableLiveData<ResultState<String>>() }

    /**
     * Note the argument order differs from the package-level function's: payType and orderType go
     * first there, then orderId and orderPayId.
     */
    fun orderPay(orderId: Int, orderPayId: Int, payType: Int, orderType: Int) {
        launchOnUI3({
            // The full path is required, because an unqualified orderPay(...) with four Ints would
            // resolve to this member and recurse into itself.
            com.evnovo.m_user.vm.orderPay(payType, orderType, orderId, orderPayId)
        }, myUserView, true, "")
    }

    /**
     * An invalid phone only shows a toast; the countdown and the request do not start.
     */
    fun getCodeMsg(textView: TextView, templateType: String, phone: String, bg: Int) {
        if (phone.isNotPhone()) {
            ToastUtils.show("请填写正确手机号")
            return
        }
        // The countdown starts before the SMS request is sent and runs whatever that request
        // returns.
        countDown(textView, 60, "再次获取", bg)
        launchOnUI {
            getCodeMsg1(phone, templateType)
        }
    }

    /**
     * The button stays disabled for the whole countdown so it cannot be tapped again. For example,
     * time = 60 shows "60s", "59s" … "1s", one second apart, then shows text and re-enables it
     * after about 60 seconds. With time ≤ 0 the loop is skipped and the view is restored at once.
     */
    fun countDown(textView: TextView, time: Int, text: String, bg: Int) {
        launchOnUI {
            textView.isEnabled = false
            for (second in time downTo 1) {
                textView.text = "${second}s"
                // delay is a suspend call, so it pauses this coroutine without blocking the main
                // thread.
                delay(1000)
            }
            textView.text = text
            textView.isEnabled = true
        }
    }
    fun getUserMiniprogramQrcode() {
        launchOnUI3({
            com.evnovo.m_user.vm.getUserMiniprogramQrcode()
        }, toUserMiniprogramQrcode)
    }

    val toRetrievePassword by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * The checks run in a fixed order: phone, then verification code, then new password. Only the
     * first failure is toasted, and no request is sent.
     */
    fun postRetrievePassword() {
        if (toSetNewPassword.phone.isNotPhone()) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (toSetNewPassword.phoneCode.isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (toSetNewPassword.password.isNullOrEmpty()) {
            ToastUtils.show("请输入新得密码")
            return
        }
        launchOnUI3({
            apiUserService.postRetrievePassword(
                toSetNewPassword.phoneCode,
                toSetNewPassword.phone,
                toSetNewPassword.password
            )
        }, toRetrievePassword)
    }


    /**
     * Copies each field of the server-supplied wxPay block into a PayReq and returns the boolean
     * from sendReq. That value reports only whether the request was handed to WeChat, not whether
     * payment succeeded.
     */
    fun WxPay(pay: PayData): Boolean {
        val req = PayReq()
        req.appId = pay.wxPay.appid;
        req.partnerId = pay.wxPay.partnerid;
        req.prepayId = pay.wxPay.prepayid;
        req.packageValue = pay.wxPay.wxPackage;
        req.nonceStr = pay.wxPay.noncestr;
        req.timeStamp = pay.wxPay.timestamp;
        req.sign = pay.wxPay.paySign;
        var sendReq = api.sendReq(req);
        logD("===============", "===" + sendReq)
        return sendReq
    }


    val userResult by lazy { MutableLiveData<ResultState<UserBean>>() }
    val submitResult by lazy { MutableLiveData<ResultState<Boolean>>() }
    val toSystemSettingsParam by lazy { MutableLiveData<ResultState<SystemSettingsParamData>>() }
    val toHomeDataMy by lazy { MutableLiveData<ResultState<HomeNewDataMy>>() }
    val toSubAccountQuery by lazy { MutableLiveData<ResultState<MallbookUserInfoData>>() }
    val toSubAccountQueryTp by lazy { MutableLiveData<ResultState<String>>() }
    val topostLogfft by lazy { MutableLiveData<ResultState<Boolean>>() }

    //收益播报
    val toReceiveHandselCoupon by lazy { MutableLiveData<ResultState<Boolean>>() }

    //乾坤黍
    val toPointRecharge by lazy { MutableLiveData<ResultState<Int>>() }

    //虚拟交易列表
    val toCybermoneyTypeList by lazy { MutableLiveData<ResultState<CybermoneyTypeListData>>() }
    /**
     * messageId may be null, and it is forwarded unchanged to the request.
     */
    fun getSystemSettingsParam(messageId: Int?) {
        launchOnUI3({
            com.evnovo.m_user.vm.getSystemSettingsParam(messageId)
        }, toSystemSettingsParam)
    }

    fun getHomeDataMy() {
        launchOnUI3({
            getHomeDataMy1()
        }, toHomeDataMy)
    }

    fun getSubAccountQuery() {
        launchOnUI3({
            com.evnovo.m_user.vm.getSubAccountQuery()
        }, toSubAccountQuery)
    }

    /**
     * merUserId is passed straight through, with no check here.
     */
    fun getSubAccountQueryTp(merUserId: String) {
        launchOnUI3({
            com.evnovo.m_user.vm.getSubAccountQueryTp(merUserId)
        }, toSubAccountQueryTp)
    }

    fun postLogfft() {
        launchOnUI3({
            com.evnovo.m_user.vm.postLogfft()
        }, topostLogfft)
    }

    /**
     * Both switch values are forwarded as given, and the Boolean outcome lands in
     * toReceiveHandselCoupon.
     */
    fun postReceiveHandselCoupon(incomeVoiceSwitch: Int, voiceType: Int) {
        launchOnUI3({
            com.evnovo.m_user.vm.postReceiveHandselCoupon(incomeVoiceSwitch, voiceType)
        }, toReceiveHandselCoupon)
    }

    //发起交易
    fun postPointRecharge(qPointCount: Int) {
        // qPointCount is not range-checked here, so zero or negative counts reach the request
        // unchanged.
        launchOnUI3({
            com.evnovo.m_user.vm.postPointRecharge(qPointCount)
        }, toPointRecharge)
    }
    //获取交易记录

    fun getCybermoneyTypeList() {
        launchOnUI3({
            apiUserService.getCybermoneyTypeList()
        }, toCybermoneyTypeList)
    }

    //查看收益
    val toUserIncomeSummary by lazy { MutableLiveData<ResultState<UserIncomeSummaryData>>() }
    fun getUserIncomeSummary() {
        launchOnUI3({
            com.evnovo.m_user.vm.getUserIncomeSummary()
        }, toUserIncomeSummary)
    }

    fun getUserInfo() {
        launchOnUI3({
            com.evnovo.m_user.vm.getUserInfo()
        }, userResult)
    }
    //我的收藏

    val toMyStoreCollerct by lazy { MutableLiveData<ResultState<List<MyStoreCollerctData>>>() }

    /**
     * storeName may be null and skip is forwarded unchanged. Each call posts a whole new list into
     * toMyStoreCollerct and does not append to the earlier one.
     */
    fun getMyStoreCollerct(storeName: String?, skip: Int) {
        launchOnUI3({
            getMyStoreCollerct1(storeName, skip)
        }, toMyStoreCollerct)
    }

    //绑定上级邀请码
    val toBindSuperior by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postCodeBindSuperior(mobile: String) {
        launchOnUI3({
            com.evnovo.m_user.vm.postCodeBindSuperior(mobile)
        }, toBindSuperior)
    }

    /**
     * Every field defaults to null so callers can name only the fields they change. The values are
     * passed by position, so this order must match the package-level updateUser exactly.
     */
    fun updateUser(
        nickName: String? = null,
        mobile: String? = null,
        imgUrl: String? = null,
        address: String? = null,
        areaId: Int? = null,
        idcard: String? = null,
        trueName: String? = null,
        idcardFront: String? = null,
        idcardBack: String? = null,
        idcardStartDate: String? = null,
        idcardEndDate: String? = null,
        payPassword: String? = null,
        sex: Int? = null,
        wxNumber: String? = null,
        alipayNumber: String? = null,
    ) {
        launchOnUI3({
            com.evnovo.m_user.vm.updateUser(
                nickName,
                mobile,
                imgUrl,
                address,
                areaId,
                idcard,
                trueName,
                idcardFront,
                idcardBack,
                idcardStartDate,
                idcardEndDate,
                payPassword,
                sex,
                wxNumber,
                alipayNumber
            )
        }, submitResult, true, "")
    }

    // 对公账户列表
    val publicAccountResult: MutableLiveData<ResultState<List<PublicAccountBean>>> by lazy { MutableLiveData<ResultState<List<PublicAccountBean>>>() }


    fun getCorporateAccountList() {
        launchOnUI3({
            getCorporateAccountList1()
        }, publicAccountResult)
    }

    /**
     * Fields are checked in the order of the branches below, and only the first empty one is
     * reported. For example, with bankAccount filled and bankName empty, only the bank-name toast
     * shows, and the later fields are not checked.
     */
    fun addCorporateAccount(publicAccountBean: PublicAccountBean){
        when {
            publicAccountBean.bankAccount.isNullOrEmpty() -> {
                ToastUtils.show("请输入银行账号   ")
            }
            publicAccountBean.bankName.isNullOrEmpty() -> {
                ToastUtils.show("请输入开户银行")
            }
            publicAccountBean.companyAddress.isNullOrEmpty() -> {
                ToastUtils.show("请输入企业地址")
            }
            publicAccountBean.companyName.isNullOrEmpty() -> {
                ToastUtils.show("请输入公司名称")
            }
            publicAccountBean.taxNumber.isNullOrEmpty() -> {
                ToastUtils.show("请输入税号")
            }
            publicAccountBean.telephone.isNullOrEmpty() -> {
                ToastUtils.show("请输入联系电话")
            }
            else -> {
                launchOnUI3({
                    addCorporateAccount1(publicAccountBean)
                }, submitResult, true, "")
            }
        }
    }

    /**
     * The id is not checked; the result goes into the shared submitResult.
     */
    fun delCorporateAccount(id: Int){
        launchOnUI3( {
            delCorporateAccount1(id)
        }, submitResult, true, "")
    }


    //修改密码
    fun changepass(changePassBean: ChangePassBean) {
        // A phone that fails isNotPhone, including an empty one, stops here with a toast before
        // the passwords are checked.
        when {
            changePassBean.phone.isNotPhone() -> {
                ToastUtils.show("请输入手机号")
            }
            changePassBean.passwordOld.isNullOrEmpty() -> {
                ToastUtils.show("请输入旧密码")
            }
            changePassBean.passwordNew.isNullOrEmpty() -> {
                ToastUtils.show("请输入新密码")
            }
            else -> {
                launchOnUI3({
                    changepass1(changePassBean)
                }, submitResult, true, "")

            }
        }
    }
}
