/*
 * Holds the callbacks LoginActivity uses for phone, QQ and Alipay login results. Each success goes
 * to toMainpage, and each QQ or Alipay failure shows the error and opens RegisterActivity with
 * that account's identity. AccountSuccess runs the Alipay step: it signs an auth request from the
 * AccountData, runs AuthTask on an IO thread, then on the main thread stores alipayUserId and
 * authCode on the activity and calls getAlipayLogin.
 */
package com.evnovo.hq.m_login

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.data.LoginData
import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_basic.net.AppException
import com.evnovo.lib_basic.utils.ToolCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * 手机号登录失败时提示错误信息
 */
object LoginError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}

/**
 * QQ 登录成功：进入首页
 */
class QqLoginSuccess(private val owner: LoginActivity) : (LoginData) -> Unit {
    override fun invoke(it: LoginData) {
        // QqLoginSuccess and WxTokenSuccess act the same; only the login that produced the
        // LoginData differs.
        toMainpage(owner, it)
    }
}

/**
 * QQ 账号未能登录（未绑定手机号）：去绑定手机号，带上 QQ 的 openid、头像和昵称
 */
class QqLoginError(private val owner: LoginActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
        // loginType "qq" tells RegisterActivity which identity extras follow, and those extras are
        // read from owner.qqDatas when the error arrives.
        owner.startActivity(
            Intent(owner, RegisterActivity::class.java).putExtra("loginType", "qq")
                .putExtra("openid", owner.qqDatas.openid).putExtra("headImg", owner.qqDatas.figureurl)
                .putExtra("nickName", owner.qqDatas.nickname)
        )
    }
}

/**
 * 支付宝登录（stringResponeZ）成功：进入首页
 */
class WxTokenSuccess(private val owner: LoginActivity) : (LoginData) -> Unit {
    override fun invoke(it: LoginData) {
        toMainpage(owner, it)
    }
}

/**
 * 支付宝账号未能登录（未绑定手机号）：去绑定手机号，带上授权得到的 alipayUserId 和 authCode
 */
class WxTokenError(private val owner: LoginActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
        // loginType "zfb" is sent with the alipayUserId and authCode that AccountSuccess stored,
        // or with whatever those fields held before.
        owner.startActivity(
            Intent(owner, RegisterActivity::class.java).putExtra("loginType", "zfb")
                .putExtra("alipayUserId", owner.alipayUserId).putExtra("authCode", owner.authCode)
        )
    }
}

/**
 * 拿到支付宝账户参数后发起支付宝授权（签名的授权信息交给 AuthTask），授权成功后用 user_id 和 auth_code 登录
 */
class AccountSuccess(private val owner: LoginActivity) : (AccountData) -> Unit {
    override fun invoke(it: AccountData) {
        // sortedMapOf keeps the keys in alphabetical order, so the string that is signed and the
        // string that is sent list the parameters in the same order.
        val params = sortedMapOf(
            "apiname" to "com.alipay.account.auth", "app_id" to it.appId, "app_name" to "mc",
            "auth_type" to "AUTHACCOUNT", "biz_type" to "openservice", "method" to "alipay.open.auth.sdk.code.get",
            "pid" to it.pid, "product_id" to "APP_FAST_LOGIN", "scope" to "kuaijie", "sign_type" to "RSA2",
            "target_id" to it.targetId
        )
        // Any failure to decode the key or to sign shows one toast and returns before AuthTask or
        // the network is called.
        val authInfo = try {
            val signer = Signature.getInstance("SHA256withRSA")
            // appPrivateKey must be Base64 of a PKCS#8 RSA key; any other format throws and lands
            // in the catch.
            signer.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(it.appPrivateKey, Base64.DEFAULT))))
            // The signature covers the raw values before URL-encoding, starting
            // "apiname=com.alipay.account.auth&app_id=…".
            signer.update(params.entries.joinToString("&") { e -> "${e.key}=${e.value}" }.toByteArray())
            // Only the values, and then the Base64 signature, are URL-encoded in the string
            // AuthTask receives; NO_WRAP keeps the signature on one line.
            params.entries.joinToString("&") { e -> "${e.key}=${URLEncoder.encode(e.value, "UTF-8")}" } +
                "&sign=" + URLEncoder.encode(Base64.encodeToString(signer.sign(), Base64.NO_WRAP), "UTF-8")
        } catch (e: Exception) {
            ToastUtils.show("支付宝授权失败")
            return
        }
        // authV2 runs on Dispatchers.IO inside the activity's lifecycleScope; if the activity is
        // destroyed first, the scope is cancelled and the withContext block below does not run.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            val answer = AuthTask(owner).authV2(authInfo, true)
            // result 形如 success=true&result_code=200&auth_code=xxx&user_id=xxx
            val result = answer["result"].orEmpty().split("&").associate { p ->
                p.substringBefore("=") to p.substringAfter("=", "").trim('"')
            }
            // By this point result maps each key to its value with the quotes trimmed; a part with
            // no "=" maps to "", and an absent result yields only the empty key, so the checks
            // below fail instead of throwing.
            withContext(Dispatchers.Main) {
                // Both checks must pass, resultStatus "9000" and result_code "200"; any other
                // outcome, a user cancel included, shows the failure toast.
                if (answer["resultStatus"] == "9000" && result["result_code"] == "200") {
                    // Stored on the activity so that WxTokenError can forward the same values to
                    // RegisterActivity; a missing key becomes "".
                    owner.alipayUserId = result["user_id"].orEmpty()
                    owner.authCode = result["auth_code"].orEmpty()
                    owner.mViewModel.getAlipayLogin(owner.alipayUserId, owner.authCode, ToolCache.getAreaId())
                } else {
                    ToastUtils.show("支付宝授权失败")
                }
            }
        }
    }
}
