/*
 * Login steps that LoginActivity runs. toMainpage hands the user to the view model, flags the
 * app-wide login as done, then routes to the main page. The authorisation tasks only close the
 * loading dialog after a delay. wxCodeTask chains three requests, each using the previous answer,
 * and ends either on the main page or on the phone-binding form. The requests run in the calling
 * coroutine's context, and every UI step is switched to Dispatchers.Main.
 */
package com.evnovo.hq.m_login

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.data.LoginData
import com.evnovo.hq.m_login.net.apiLoginService
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 登录成功：缓存用户，通知登录成功（LoginActivity 随之关闭）并进入首页。手机号登录时数据取自 loginResult
 */
fun toMainpage(
    owner: LoginActivity,
    data: LoginData = (owner.mViewModel.loginResult.value as ResultState.Success<LoginData>).data
) {
    // The default data casts loginResult.value to Success without a check, so calling toMainpage
    // with no data while that result is not a Success throws.
    owner.mViewModel.loginSuccessToActivity(data)
    owner.mAppModel.isLoginSuccess.postValue(true)
    ARouter.getInstance().build("/app/MainActivity").navigation()
    if (data.newRegister == 1) {
        // "newLeek" is posted only when newRegister is exactly 1; 0 or any other value posts
        // nothing.
        EventBus.getDefault().post("newLeek")
    }
}

/**
 * 第三方授权（微信、QQ、支付宝）打开后稍候关闭加载框：授权被取消或失败时不会再有结果来关闭它
 */
private suspend fun dismissLoadingLater(owner: LoginActivity) {
    delay(3000)
    withContext(Dispatchers.Main) { owner.dismissLoading() }
}

suspend fun wxLoginTask(owner: LoginActivity) = dismissLoadingLater(owner)

suspend fun qqLoginTask(owner: LoginActivity) = dismissLoadingLater(owner)

suspend fun accountTask(owner: LoginActivity) = dismissLoadingLater(owner)

/**
 * 微信授权码换 access_token 和用户信息，再用 openid 登录；未能登录（未绑定手机号）时带上用户信息去绑定手机号
 */
suspend fun wxCodeTask(code: String, owner: LoginActivity) {
    try {
        val token = apiLoginService.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code)
        val userInfo = apiLoginService.getWxUserInfo(token.access_token, token.openid)
        val result = apiLoginService.wxLogin(
            userInfo.openid, ToolCache.getAreaId().takeIf { it != 0 }, userInfo.headimgurl, userInfo.nickname
        )
        withContext(Dispatchers.Main) {
            if (result.dataRight()) {
                toMainpage(owner, result.result)
            } else {
                // The fetched WeChat user info travels as the "userinfo" extra, so the form can
                // bind the phone without asking WeChat again.
                owner.startActivity(
                    Intent(owner, RegisterActivity::class.java).putExtra("loginType", "wx").putExtra("userinfo", userInfo)
                )
            }
        }
    } catch (e: Exception) {
        // Any exception from the three requests ends in this one toast; the loading dialog is not
        // closed on this path.
        withContext(Dispatchers.Main) { ToastUtils.show("微信登录失败") }
    }
}
