/*
 * Runs the login screen, where a user signs in with a phone and SMS code, with a password, or
 * through the QQ, WeChat or login_zfb buttons. initView wires the clicks. Local logins call
 * mViewModel directly. Third-party buttons first create their SDK objects (mTencent, api) and
 * start a helper task on an IO coroutine. QQ authorization comes back through loginListener, then
 * initOpenidAndToken, then updateUserInfo, and ends in mViewModel.getQqLogin. Every server result
 * arrives as LiveData observed in createObserver and is dispatched by parseState to success and
 * error handlers. Every login path is refused with a toast until the login_check agreement box is
 * ticked.
 */
package com.evnovo.hq.m_login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.hjq.toast.ToastUtils
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evnovo.hq.lib_common.logI
import com.evnovo.hq.m_login.data.QqDate
import com.evnovo.hq.m_login.databinding.ActivityLoginBinding
import com.evnovo.hq.m_login.vm.LoginOrRegisterModel
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toWebActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.SharedPreferencesUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * desc :登录
 */
class LoginActivity : BaseVmDbActivity<LoginOrRegisterModel, ActivityLoginBinding>(R.layout.activity_login) {
    /**
     * The login_logon_type checkbox listener flips this value, and the login click passes it
     * unchanged to mViewModel.login.
     */
    var type: Int = 1 // 1 验证码   2密码
    lateinit var alipayUserId: String
    lateinit var authCode: String

    /**
     * Lazily fetched from this activity's ViewModelProvider; in this class it is read only by the
     * getCode click to request an SMS code.
     */
    val codeModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(this).get(AppViewModel::class.java)
    }

    /**
     * This is lateinit and has no null state. It is assigned in initData, in the first-ever
     * login_check tick and on each login_qq click; reading it earlier throws rather than comparing
     * unequal to null.
     */
    private lateinit var mTencent: Tencent//qq
    private lateinit var api: IWXAPI //wx
    /**
     * This is filled in stages: openid comes from the login response, and figureurl and nickname
     * come from the later user-info call. All of it is then sent together in getQqLogin.
     */
    var qqDatas = QqDate()//qq数据模型

    /**
     * Passed both to mTencent.login and to Tencent.onActivityResultData. BaseUiListener already
     * drops empty responses, so this continues only when an openid is present: it stores the
     * openid, pushes the token into mTencent and then fetches the profile.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            if (values != null && values.has("openid")) {
                qqDatas.openid = values.getString("openid")
                initOpenidAndToken(values)
                updateUserInfo()
            }
        }
    }

   /**
    * This does work only while mTencent reports a valid session, which initOpenidAndToken normally
    * sets up just before. The profile request is asynchronous, and the backend call happens inside
    * its callback.
    */
   fun updateUserInfo() {
        if (mTencent !=null && mTencent.isSessionValid()) {
            var listener1: IUiListener = object :DefaultUiListener(){
                override fun onComplete(response: Any) {
                    try {
                        var json = response as JSONObject;
                        // The check is on figureurl, but the value read is figureurl_qq_2. A
                        // JSONException from either read jumps to the catch, so a failed avatar
                        // read also skips the nickname.
                        if (json.has("figureurl")) {
                            qqDatas.figureurl = json.getString("figureurl_qq_2")
                        }
                        if (json.has("nickname")) {
                            qqDatas.nickname = json.getString("nickname")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // This runs after the try/catch even when parsing threw. The openid is then
                    // sent with whatever figureurl and nickname qqDatas already held.
                    mViewModel.getQqLogin(qqDatas.openid, ToolCache.getAreaId(),qqDatas.figureurl,qqDatas.nickname)
                }
                // On error or cancel nothing reaches mViewModel, so the QQ login ends here without
                // a backend call.
                override fun onError(e: UiError) {

                }
                override fun onCancel() {

                }
            }
            // qqToken carries the access token and openid that initOpenidAndToken stored, so the
            // user-info request is made for that account.
            var info: UserInfo = UserInfo(this, mTencent.qqToken)
            info.getUserInfo(listener1)
        }
    }


    
    /**
     * getString throws when a key is missing. For example, {"openid":"a","access_token":"t"} fails
     * at expires_in, the exception is logged, and mTencent keeps its previous token and openid.
     */
    fun initOpenidAndToken(jsonObject: JSONObject) {
        try {
            var token = jsonObject.getString("access_token");
            var expires = jsonObject.getString("expires_in");
            var openId = jsonObject.getString("openid");
            // All three values must be non-empty; if any is an empty string, mTencent is left
            // untouched.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                && !TextUtils.isEmpty(openId)){
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (e: Exception) {

            e.printStackTrace()
            logI("==6=",e.toString())
        }
    }


    
    /**
     * Binds the same loginInfo object that the getCode click later reads the phone number from
     * through mViewModel.getLoginInfo().
     */
    override fun initView() {
        mDatabind.loginInfo = mViewModel.getLoginInfo()

        findViewById<ImageView>(R.id.login_back).setOnClickListener {
            onBackPressed()
        }

        // Checked means password mode. The checkbox label always names the other mode, so the user
        // sees what tapping it switches to.
        findViewById<CheckBox>(R.id.login_logon_type).setOnCheckedChangeListener { _, b ->
            if (b) {//密码登录
                type = 2
                findViewById<CheckBox>(R.id.login_logon_type).
                    text = getString(R.string.login_logincode)
                findViewById<LinearLayout>(R.id.login_pass_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.login_code_layout).visibility = View.GONE
            } else {//验证码登录
                type = 1
                findViewById<CheckBox>(R.id.login_logon_type)
                    .text = getString(R.string.login_loginpass)
                findViewById<LinearLayout>(R.id.login_pass_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.login_code_layout).visibility = View.VISIBLE
            }
        }
        
        findViewById<ImageView>(R.id.login_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.login_pass_forget).setOnClickListener {
            //忘记密码
            startActivity(Intent(this, ResetActivity::class.java))
        }
        findViewById<TextView>(R.id.login_to_register).setOnClickListener {
            //注册
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        findViewById<EditText>(R.id.login_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty text is skipped, so the color stays as it was. For example, clearing an
            // 11-digit number in one edit leaves the button highlighted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        // Only a length of exactly 11 highlights the button; 10 or 12 characters
                        // dim it.
                        if (s.length == 11) { //验证码按钮变色
                            findViewById<TextView>(R.id.getCode).setTextColor(resources.getColor(R.color.text_397CFc))
                        } else {
                            findViewById<TextView>(R.id.getCode).
                                setTextColor(resources.getColor(R.color.text_C3D4F8))
                        }
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The phone is validated before anything is sent. getCodeMsg receives the TextView itself
        // together with the "user_login" scene string and the phone.
        findViewById<TextView>(R.id.getCode).setOnClickListener {
            if (mViewModel.getLoginInfo().phone.isNotPhone()) {
                ToastUtils.show("请填写正确手机号")
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.getCode).setTextColor(resources.
            getColor(R.color.text_C3D4F8))
            codeModel.getCodeMsg(findViewById(R.id.getCode), "user_login",
                mViewModel.getLoginInfo().phone )
        }

        // The agreement box is checked at click time, not only through the background color set by
        // its listener.
        findViewById<TextView>(R.id.login).setOnClickListener {
            if (findViewById<CheckBox>(R.id.login_check).isChecked) {
                mViewModel.login(ToolCache.getAreaId(), type)
            } else {
                ToastUtils.show("请阅读并同意乐享隐私政策、乐享平台注册须知")
            }
        }
        // Besides swapping the button background, the first tick on this install also creates the
        // QQ and WeChat SDK objects and stores both "xy" and "xieyi". Later ticks only change the
        // background, and initData recreates the objects on later launches.
        findViewById<CheckBox>(R.id.login_check).setOnCheckedChangeListener { _, b ->
            if (b) {
                findViewById<TextView>(R.id.login).setBackgroundResource(R.drawable.login_bg_login_dl_2)
                if (!SharedPreferencesUtils.getParem(this, "xy", false)) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.evnovo.xhhq.fileprovider")
                    ////qq
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")//wx
                    api.registerApp("YOUR_WX_APP_ID")
                    registerReceiver(object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                        }
                    }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
                    SharedPreferencesUtils.setParem(this, "xy", true)
                    ToolCache.cacheBoolean("xieyi", true)
                }
            } else {
                findViewById<TextView>(R.id.login).setBackgroundResource(R.drawable.login_bg_login_dl_1)

            }
        }

        // Each tap recreates and re-registers the WeChat API and starts wxLoginTask in parallel
        // with the authorization request. The auth code observed from mAppModel.wxLoginCode in
        // createObserver is handed to wxCodeTask.
        findViewById<ImageView>(R.id.login_wx).setOnClickListener {
            if (findViewById<CheckBox>(R.id.login_check).isChecked) {
                api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")//wx
                api.registerApp("YOUR_WX_APP_ID")
                registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                    }
                }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
                showLoading()
                lifecycleScope.launch (Dispatchers.IO){
                    wxLoginTask(this@LoginActivity)
                }

                // The installation check runs after showLoading and the background task have
                // already started.
                if (!api.isWXAppInstalled) {
                    ToastUtils.show("您的设备未安装微信客户端")
                } else {
                    // Asks WeChat for user-info scope. The fixed state string "none" is sent with
                    // each request.
                    var req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "none"
                    api.sendReq(req)
                }

            } else {
                ToastUtils.show("请阅读并同意乐享隐私政策、乐享平台注册须知")
            }
        }

        // Starts accountTask on an IO coroutine and asks mViewModel for account data; this
        // listener waits for neither.
        findViewById<ImageView>(R.id.login_zfb).setOnClickListener {
            if (findViewById<CheckBox>(R.id.login_check).isChecked) {
                showLoading()
                lifecycleScope.launch (Dispatchers.IO){
                    accountTask(this@LoginActivity)
                }
                mViewModel.getAccountData()
            } else {
                ToastUtils.show("请阅读并同意乐享隐私政策、乐享平台注册须知")
            }
        }

        // A fresh Tencent instance is created on every tap. An existing valid session is logged
        // out first, so both branches end in a new interactive login reported to loginListener.
        findViewById<ImageView>(R.id.login_qq).setOnClickListener {
            if (findViewById<CheckBox>(R.id.login_check).isChecked) {
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.evnovo.xhhq.fileprovider")
                showLoading()
                lifecycleScope.launch (Dispatchers.IO){
                    qqLoginTask(this@LoginActivity)
                }
                if (!mTencent.isSessionValid) {
                    mTencent.login(this, "all", loginListener)
                } else {
                    mTencent.logout(this)
                    mTencent.login(this, "all", loginListener)
                }
            } else {
                ToastUtils.show("请阅读并同意乐享隐私政策、乐享平台注册须知")
            }
        }

        findViewById<TextView>(R.id.privacy).setOnClickListener {
            toWebActivity("隐私政策","https://www.app-host.example/htmlfile/yinsi.html")
        }
        findViewById<TextView>(R.id.privacy_zc).setOnClickListener {
            toWebActivity("获取平台注册须知", "https://www.app-host.example/htmlfile/userServiceXieyi.html")
        }

    }

    /**
     * The SDK objects are recreated at startup only when both stored flags are true. Reading "xy"
     * as a Boolean and then calling toString().toBoolean() gives back the same value. The
     * registered receiver re-registers the WeChat app on each refresh broadcast.
     */
    override fun initData() {
        if (SharedPreferencesUtils.getParem(this, "xy", false).toString().toBoolean() && ToolCache.isBoolean("xieyi")) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.evnovo.xhhq.fileprovider")
            ////qq
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")//wx
            api.registerApp("YOUR_WX_APP_ID")
            registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    api.registerApp("YOUR_WX_APP_ID")
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))

        }
    }

    /**
     * Results with either of these two request codes are handed to the QQ SDK with loginListener,
     * which is how doComplete runs when QQ authorization returns through an activity result. Every
     * code is still passed on to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Casts each response to JSONObject, so any other type throws a ClassCastException. An empty
     * object is ignored silently. Subclasses override only doComplete, while errors and
     * cancellation always end in a toast.
     */
    private open class BaseUiListener : DefaultUiListener() {
        override fun onComplete(response: Any) {
            var json = response as JSONObject;
            if (json.length() == 0) {
                return
            }
            doComplete(json)
        }

        protected open fun doComplete(values: JSONObject) {}
        override fun onError(e: UiError) {
            ToastUtils.show(e.errorDetail)
        }

        override fun onCancel() {
            ToastUtils.show("您取消了QQ授权登录")
        }
    }



    /**
     * Each result LiveData goes through parseState with a success handler and an error handler.
     * stringAccount registers only a success handler.
     */
    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, { toMainpage(this@LoginActivity)
            }, LoginError)
        })

        mViewModel.toQqLogin.observe(this, Observer { resultState ->
            parseState(resultState,QqLoginSuccess(this@LoginActivity) , QqLoginError(this@LoginActivity))
        })

        var wxb =  (mViewModel as LoginOrRegisterModel)
        wxb.stringResponeZ.observe(this@LoginActivity, Observer { resultState ->
            parseState(resultState, WxTokenSuccess(this@LoginActivity), WxTokenError(this@LoginActivity))
        })

        mViewModel.stringAccount.observe(this@LoginActivity, Observer { resultState ->
            parseState(resultState,AccountSuccess(this@LoginActivity))
        })

        // Each emitted WeChat code starts wxCodeTask in GlobalScope, which, unlike the
        // lifecycleScope tasks above, is not cancelled when this activity is destroyed.
        val mAppModel = this.mAppModel
        val wxLogin = mAppModel.wxLoginCode
        wxLogin.observeInActivity(this, Observer {
            //wx
            GlobalScope.launch {
                wxCodeTask(it,this@LoginActivity)
            }

        })
        // 登录成功监听
        mAppModel.isLoginSuccess().observeInActivity(this) {
            // Only a true value closes the screen; false emissions are ignored.
            if (it) {
                finish()
            }
        }
    }
}
