/*
 * Runs the phone registration screen and the screen for binding a phone to a third-party sign-in.
 * The "loginType" extra decides which one is shown and which view-model call the submit button
 * makes. The layout shares the view model's loginInfo, and the buttons read phone and rfCode from
 * it. Verification codes go through a separate UploadViewModel. Observers on the view model's
 * result streams store a successful login, flag it app-wide and close the screen.
 */
package com.evnovo.hq.m_login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_login.data.WxUserInfoData
import com.evnovo.hq.m_login.databinding.ActivityRegisterBinding
import com.evnovo.hq.m_login.vm.LoginOrRegisterModel
import com.evnovo.lib_basic.AppViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseVmDbActivity<LoginOrRegisterModel, ActivityRegisterBinding>(R.layout.activity_register) {
    /**
     * Scoped to this activity. It is handed the getCode TextView itself, so it can act on that
     * view while sending the code.
     */
    val codeModel: UploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    private val appViewModel: AppViewModel by lazy { ViewModelProvider(this).get(AppViewModel::class.java) }
    /**
     * Read from the "userinfo" extra. It is used only by the "wx" branch of the submit button.
     */
    var wxUserInfoData: WxUserInfoData? = null
    /**
     * Stays null for plain registration. Any value switches the layout to bind mode and selects a
     * bind branch on submit.
     */
    private var loginType: String? = null
    lateinit var openid: String
    lateinit var headImg: String
    lateinit var nickName: String

    /**
     * Filled from intent extras in initData. It is read only by the "zfb" and "qq" submit
     * branches.
     */
    lateinit var authCode: String
    lateinit var alipayUserId: String

    override fun initView() {
        wxUserInfoData = intent.getSerializableExtra("userinfo") as WxUserInfoData?
        loginType = intent.getStringExtra("loginType")
        // Bind mode hides the password row and its divider line, because binding sends no
        // password.
        if (loginType != null) {
            findViewById<TextView>(R.id.register_title).text = "绑定手机号"
            findViewById<TextView>(R.id.register_submit).text = "绑定"
            findViewById<LinearLayout>(R.id.yinc_ll_mi_ma).visibility = View.GONE
            findViewById<TextView>(R.id.pass_line).visibility = View.GONE
        }
        // The layout and the view model now share one loginInfo object, which the getCode and
        // submit handlers read from.
        mDatabind.loginInfo = mViewModel.loginInfo
        findViewById<TextView>(R.id.login_to_login).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        findViewById<ImageView>(R.id.login_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<EditText>(R.id.register_et_cc).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Colours the getCode text by length only. For example, 11 characters uses
                // text_397CFc and 10 uses text_C3D4F8. Clearing the field leaves the last colour
                // unchanged.
                if (!s.isNullOrEmpty()) {
                    if (s.length == 11) {
                        findViewById<TextView>(R.id.getCode).setTextColor(getColor(R.color.text_397CFc))
                    } else {
                        findViewById<TextView>(R.id.getCode).setTextColor(getColor(R.color.text_C3D4F8))
                    }
                }
            }

        })
        findViewById<TextView>(R.id.getCode).setOnClickListener {
            // A phone that fails isNotPhone shows a toast and stops here, so no code request is
            // made.
            if (mViewModel.loginInfo.phone.isNotPhone()) {
                ToastUtils.show("请填写正确手机号")
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.getCode).setTextColor(getColor(R.color.text_C3D4F8))
            // "validation_register" is passed with the phone and tells the code request what it is
            // for.
            codeModel.getCodeMsg(findViewById(R.id.getCode), "validation_register", mViewModel.loginInfo.phone)
        }
        findViewById<TextView>(R.id.register_submit).setOnClickListener {
            // Dispatches on loginType. Any value other than "wx", "qq" or "zfb", including null,
            // falls through to plain registration.
            when (loginType) {
                "wx" -> {
                    // With no WeChat user info, a press on submit does nothing.
                    if (wxUserInfoData != null) {
                        mViewModel.wxBind(ToolCache.getAreaId(), wxUserInfoData!!.openid, wxUserInfoData!!.headimgurl, wxUserInfoData!!.nickname)
                    }
                }
                "qq" -> {
                    mViewModel.getBindLogin(ToolCache.getAreaId(), openid, headImg, nickName)
                }
                "zfb" -> {
                    // The argument order differs from the "qq" overload, with the user id placed
                    // before the area id.
                    mViewModel.getBindLogin(alipayUserId, ToolCache.getAreaId(), authCode)
                }
                else -> {
                    // Registration sends only the area id and rfCode. Any other fields are left to
                    // the view model's loginInfo.
                    mViewModel.register(ToolCache.getAreaId(), mViewModel.loginInfo.rfCode)
                }
            }
        }

    }


    override fun initData() {
        // Each extra is read independently, and all of these values are used only by the bind
        // branches of the submit button.
        alipayUserId = intent.extras?.getString("alipayUserId").toString()
        authCode = intent.extras?.getString("authCode").toString()
        loginType = intent.extras?.getString("loginType").toString()
        openid = intent.extras?.getString("openid").toString()
        headImg = intent.extras?.getString("headImg").toString()
        nickName = intent.extras?.getString("nickName").toString()
    }

    override fun createObserver() {
        // On success, stores the login, marks it app-wide and opens the main route. A newRegister
        // of 1 also posts "newLeek" on the EventBus. On error, shows errorMsg.
        mViewModel.loginResults.observe(this, Observer {
            parseState(it, {
                mViewModel.loginSuccessToActivity(it)
                mAppModel.isLoginSuccess.postValue(true)
                ARouter.getInstance().build("/app/MainActivity").navigation()
                if (it.newRegister == 1) {
                    EventBus.getDefault().post("newLeek")
                }
                finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })

        // Only a success handler is given, so a failed registration shows nothing here.
        mViewModel.stringRespone.observe(this, Observer {
            parseState(it, {
                ToastUtils.show("注册成功")
                finish()
            })
        })

        // Handles success and error like loginResults, except that it finishes without navigating
        // to the main route.
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, {
                mViewModel.loginSuccessToActivity(it)
                mAppModel.isLoginSuccess.postValue(true)
                if (it.newRegister == 1) {
                    EventBus.getDefault().post("newLeek")
                }
                finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })

        // Handles the bind-login results the same way as loginResult, and also finishes without
        // navigating.
        mViewModel.stringBindLogin.observe(this, Observer {
            parseState(it, {
                mViewModel.loginSuccessToActivity(it)
                mAppModel.isLoginSuccess.postValue(true)
                if (it.newRegister == 1) {
                    EventBus.getDefault().post("newLeek")
                }
                finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })

    }
}
