/*
 * Backs the login, registration, third-party binding and password-reset screens. Each request
 * method first checks the shared loginInfo bean, shows a toast and returns on bad input, then runs
 * one apiLoginService call through launchOnUI3 and posts the outcome to a LiveData field the
 * screen observes. Several methods post to the same field (loginResult, stringBindLogin), so an
 * observer cannot tell which call produced a value. Every area or id argument of 0 is sent to the
 * service as null. After a successful login the screen must call loginSuccessToActivity itself to
 * cache the user.
 */
package com.evnovo.hq.m_login.vm

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.data.AreasByareaCodeLData
import com.evnovo.hq.m_login.data.LoginData
import com.evnovo.hq.m_login.entity.LoginOrRegisterBean
import com.evnovo.hq.m_login.net.apiLoginService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_basic.data.UserInfo
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class LoginOrRegisterModel : BaseViewModel() {
    /**
     * Shared mutable input for all validating methods; login blanks either code or password, so
     * that change remains for later calls on the same instance.
     */
    val loginInfo: LoginOrRegisterBean by lazy { LoginOrRegisterBean() }
    // Function form, for callers that write mViewModel.getLoginInfo().
    @JvmName("getLoginInfoFn") fun getLoginInfo() = loginInfo
    val loginResult: MutableLiveData<ResultState<LoginData>> by lazy { MutableLiveData<ResultState<LoginData>>() }
    val loginResults: MutableLiveData<ResultState<LoginData>> by lazy { MutableLiveData<ResultState<LoginData>>() }
    val stringRespone: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }
    val stringResponeZ: MutableLiveData<ResultState<LoginData>> by lazy { MutableLiveData<ResultState<LoginData>>() }
    val toQqLogin: MutableLiveData<ResultState<LoginData>> by lazy { MutableLiveData<ResultState<LoginData>>() }
    val stringAccount: MutableLiveData<ResultState<AccountData>> by lazy { MutableLiveData<ResultState<AccountData>>() }
    val stringBindLogin: MutableLiveData<ResultState<LoginData>> by lazy { MutableLiveData<ResultState<LoginData>>() }
    val toAlLogin: MutableLiveData<ResultState<LoginData>> by lazy { MutableLiveData<ResultState<LoginData>>() }
    val toAreasByareaCode: MutableLiveData<ResultState<AreasByareaCodeLData>> by lazy { MutableLiveData<ResultState<AreasByareaCodeLData>>() }

    /**
     *type==1 代表验证码登录，type==2代表密码登录
     */
    fun login( id:Int,type: Int) {
        // isNotPhone is true for an invalid number, so this check runs before any credential
        // check.
        if (isNotPhone(loginInfo.phone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (type == 1) {
            if (loginInfo.code.isNullOrEmpty()) {
                ToastUtils.show("请输入验证码")
                return
            }
        }
        if (type == 2) {
            if (loginInfo.password.isNullOrEmpty()) {
                ToastUtils.show("请输入密码")
                return
            }
        }

        // Clears the unused credential so only one is sent; e.g. type 1 with phone, code and a
        // leftover password sends the password as "". A type other than 1 or 2 skips both checks
        // and sends both values unchanged.
        if (type == 1) {
            loginInfo.password = ""
        } else if (type == 2) {
            loginInfo.code = ""
        }
        //id 为 0 时传 null
        launchOnUI3({ apiLoginService.login(id.toInt().takeIf { id.toInt() != 0 },loginInfo.phone,loginInfo.code, loginInfo.password) }, loginResult, true, "登录中")
    }

    //areaId 为 0 时传 null
    fun wxBind(areaId:Int, openid: String, headimg:String, nickname:String) {
        if (isNotPhone(loginInfo.phone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (loginInfo.code.isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return;
        }
        // Posts to loginResult, the same field as login, and also sends the referral code held in
        // loginInfo.rfCode.
        launchOnUI3({ apiLoginService.wxBindLogin(areaId.toInt().takeIf { areaId.toInt() != 0 }, loginInfo.code,  loginInfo.phone,openid,headimg,nickname,loginInfo.rfCode) }, loginResult, true, "绑定中")
    }

    fun getAlipayLogin( alipayUserId: String,authCode: String, areaId: Int) {
        // No input checks here, and launchOnUI3 gets no loading flag or message, unlike the
        // validated calls.
        launchOnUI3({ apiLoginService.repos_zfb(alipayUserId,authCode,areaId.toInt().takeIf{areaId != 0}) }, stringResponeZ)
    }

    fun getQqLogin( openid: String, areaId: Int?, headImg: String, nickName: String) {
        launchOnUI3({
            // A null areaId stays null and 0 also becomes null.
            apiLoginService.repos_qq(openid, areaId?.takeIf { areaId != 0 } , headImg, nickName)
        }, toQqLogin)
    }

    fun getAccountData() {
        launchOnUI3({ apiLoginService.reposAccount() }, stringAccount)

    }

    fun getQuickLogin(accessToken: String, areaId: Int) {
        launchOnUI3({ apiLoginService.quickLogin(accessToken,areaId.takeIf { areaId != 0 })
        }, toAlLogin)
    }

    /**
     * Shares stringBindLogin with the overload below, which binds through getQQBindLogin instead
     * of getZfbBindLogin.
     */
    fun getBindLogin(userId: String, areaId: Int?, authCode: String) {
        if (isNotPhone(loginInfo.phone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (loginInfo.code.isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        launchOnUI3({ apiLoginService.getZfbBindLogin(userId, areaId?.takeIf { areaId != 0 }, authCode,loginInfo.code,loginInfo.phone, loginInfo.rfCode) }, stringBindLogin, true, "绑定中")
    }

    fun getAreasByareaCode( areaCode: String) {
        launchOnUI3({ apiLoginService.getAreasByareaCode(areaCode)}, toAreasByareaCode)
    }

    fun getBindLogin(areaId: Int?, openid:String, headImg: String, nickName: String) {
        if (isNotPhone(loginInfo.phone)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (loginInfo.code.isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        launchOnUI3({ apiLoginService.getQQBindLogin(areaId?.takeIf { areaId != 0 } ,loginInfo.code,loginInfo.phone,openid,headImg, nickName,loginInfo.rfCode) }, stringBindLogin, true, "绑定中")
    }

    fun register(areaId: Int,referralCode: String?) {
        // Unlike login and reset, nothing is validated before sending; a null referralCode is sent
        // as "". Results go to loginResults, not loginResult.
        launchOnUI3({ apiLoginService.register( areaId.toInt().takeIf{ areaId != 0 }, loginInfo.code, loginInfo.phone,loginInfo.password,referralCode ?: "")
        }, loginResults, true, "正在注册")
    }

    fun reset() {
        if (isNotPhone(loginInfo.phone)) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (loginInfo.code.isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (loginInfo.password.isNullOrEmpty()) {
            ToastUtils.show("请输入密码")
            return
        }
        // stringRespone carries only a Boolean outcome, not LoginData.
        launchOnUI3({apiLoginService.retrievePassword(loginInfo.code,loginInfo.phone, loginInfo.password)},stringRespone,true,"密码重置中")
    }

    fun loginSuccessToActivity(loginData: LoginData) {
        // Caches just token and mobile from the response; other LoginData fields are not stored.
        ToolCache.setUser(UserInfo(loginData.token, loginData.mobile))
    }
}
