/*
 * Shows the account-security screen; on every resume it asks UserViewModel for the sub-account
 * record, whose observer copies name, ID, bank and merchant fields into ToolCache and then
 * requests the bind-card status when a merchant number exists. The status reply sets bindCardFlag
 * and the labels, and the click handlers read bindCardFlag and ToolCache.trueName to choose a
 * destination, so they act on whatever the latest replies stored. Logging off goes through a
 * confirm popup and, on success, clears the cached user and home data, posts an event and opens
 * the main screen.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.android.synthetic.main.activity_account.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AccountActivity : BaseVmActivity<UserViewModel>(R.layout.activity_account) {
    override fun createObserver() {
        // Result of postLogfft; only a true success value clears local state and leaves the
        // screen.
        mViewModel.topostLogfft.observe(this, Observer {
            parseState(it, {
                if (it) {
                    ToastUtils.show("注销成功")
                    ToolCache.setUser(null)
                    BaseApp.app.homeData = null
                    // The "typeMain" string event is posted so that any EventBus subscribers can
                    // react to the logoff.
                    EventBus.getDefault().post("typeMain")
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // Handles the bind-card status as a raw JSON string; this request is only made from the
        // sub-account observer below.
        mViewModel.toSubAccountQueryTp.observe(this, Observer {
            parseState(it, { s ->
                var json = JSONObject(s)
                bindCardFlag = json.getString("bindCardFlag")
                // Flags "0" and "2" are both shown as unbound and clear the cached bank fields,
                // and "1" marks the card bound and also the identity as verified; any other value
                // changes nothing but is still stored in bindCardFlag.
                when (bindCardFlag) {
                    "0" -> {
                        account_9_9.text = "未绑定"
                        ToolCache.bankName = ""
                        ToolCache.bankCardNo = ""
                        //未绑定
                    }
                    "1" -> {
                        account_7_7.text = "已认证"
                        ToolCache.bankCardNo = json.getString("accountNo")
                        account_9_9.text = "已绑定"
                        //已绑定
                    }
                    "2" -> {
                        account_9_9.text = "未绑定"
                        ToolCache.bankName = ""
                        ToolCache.bankCardNo = ""
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        mViewModel.toSubAccountQuery.observe(this, Observer {
            parseState(it, { b ->
                if (b.bindIdCardResp.trueName.isNullOrEmpty()) {
                    account_7_7.text = "未认证"
                    ToolCache.certId = ""
                    ToolCache.trueName = ""
                } else {
                    account_7_7.text = "待审核"
                    ToolCache.trueName = b.bindIdCardResp.trueName
                    ToolCache.certId = b.bindIdCardResp.idCard

                }
                if (b.bindCardResp.bankName.isNullOrEmpty()) {
                    ToolCache.bankName = ""
                } else {
                    ToolCache.bankName = b.bindCardResp.bankName
                }
                // The status request is chained here, so it runs only when merUserNo is present,
                // and it passes merUserId rather than merUserNo.
                if (b.subInfoResp.merUserNo.isNullOrEmpty()) {
                    ToolCache.merUserId = ""
                } else {
                    ToolCache.merUserId = b.subInfoResp.merUserNo
                    mViewModel.getSubAccountQueryTp(b.subInfoResp.merUserId)
                }
            },{

            })
        })
    }

    override fun initData() {
    }

    /**
     * Starts at "0", so clicks made before the status reply arrives behave as if no card is bound.
     */
    var bindCardFlag = "0"
    override fun initView() {
        setTitleName("账户安全")
        setOnClickListener(
            account_1, account_2, account_3, account_5, account_7, account_9
        ) {
            // Inside this lambda "this" is the clicked view, which is why the activity is
            // referenced as this@AccountActivity.
            if (this == account_1) {
                // The cached loginPwdStatus chooses between changing an existing password and
                // setting a new one.
                if (ToolCache.loginPwdStatus) startActivity(Intent(this@AccountActivity, PassChangeActivity::class.java))
                else startActivity(Intent(this@AccountActivity, SetNewPasswordActivity::class.java))
            } else if (this == account_2) {
                startActivity(Intent(this@AccountActivity, PaySetActivity::class.java))
            } else if (this == account_3) {
                startActivity(Intent(this@AccountActivity, PublicAccountActivity::class.java))
            } else if (this == account_5) {
                QuickPopupBuilder.with(this@AccountActivity).contentView(R.layout.popup_logofft_out).config(
                    QuickPopupConfig().gravity(Gravity.CENTER).withClick(R.id.cancle_logofft, {}, true)
                        .withClick(R.id.login_out_logofft, {
                            // Logoff is sent only after the user confirms in the popup; both
                            // buttons dismiss it.
                            mViewModel.postLogfft()
                        }, true)
                ).show()
                    .setKeyboardAdaptive(true)
            } else if (this == account_7) {
                // Real-name authentication is treated as done only when the card flag is "1".
                if (!bindCardFlag.equals("1")) {
                    ARouter.getInstance().build("/smrzf/RealNameAuthenticationActivity").navigation()
                } else {
                    ToastUtils.show("您已实名认证")
                }
            } else if (this == account_9) {
                // Card binding needs the true name cached by the sub-account observer, so it is
                // refused until that reply holds a name.
                if (ToolCache.trueName != "") {
                    when (bindCardFlag) {
                        "0" -> {
                            ARouter.getInstance().build("/smrzf/BindBankCardActivity").navigation()
                            //未绑定
                        }
                        "1" -> {
                            ARouter.getInstance().build("/smrzf/BindBankCardOkActivity").navigation()
                            //已绑定
                        }
                        "2" -> {
                            ARouter.getInstance().build("/smrzf/BindBankCardActivity").navigation()
                            //未绑定
                        }
                    }
                } else {
                    ToastUtils.show("请先进行实名认证")
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshing here reloads the account state after returning from the password,
        // authentication or card screens.
        mViewModel.getSubAccountQuery()
    }
}
