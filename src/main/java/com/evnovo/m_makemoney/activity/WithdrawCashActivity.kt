/*
 * A withdrawal screen that shows the cached cardholder and bank card, loads the withdrawable
 * balance, checks a typed amount and confirms it with a payment password entered in a bottom
 * popup. The steps run in a fixed order. initData requests the cash-out data, and its observer
 * stores availableBalance. The confirm button opens the password popup, and a finished password
 * triggers verification. A successful verification posts the withdrawal, and a successful
 * withdrawal reloads the balance and clears the field. availableBalance is the state shared by the
 * text watcher, the fill-all button and the observers.
 */
package com.evnovo.m_makemoney.activity

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.CashierInputFilter
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.OnMultiClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.view.MyEditTest
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_withdraw_cash.*
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import android.content.Intent

class WithdrawCashActivity :
    BaseVmActivity<MakeMoneyModel>(R.layout.activity_withdraw_cash) {

    /**
     * Stays 0.0 until the cash-out observer fills it, so before that any positive amount raises
     * the over-balance toast and the fill-all button writes "0.0".
     */
    var availableBalance = 0.0

    override fun initView() {
        setTitleName("提现")
        val filters = arrayOf<InputFilter>(CashierInputFilter())
        wc_tv_3.filters = filters
        wc_tv_3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (start >= 0) {
                    // 以"."开头时补成"0."
                    if (s.toString().startsWith(".")) {
                        // A lone "." is replaced by "0.", which re-enters this watcher and takes
                        // the non-empty branch; the cursor goes to 1 + 1 = 2, the end of "0.".
                        wc_tv_3.setText("0.")
                        wc_tv_3.setSelection(s.toString().length + 1)
                        // Any non-empty text gives the confirm button one background, and empty
                        // text restores the other.
                        wc_tv_6.background = getDrawable(R.drawable.bg_grad_sl_y_6_ll)
                    } else if (s.toString().isNotEmpty()) {
                        wc_tv_6.background = getDrawable(R.drawable.bg_grad_sl_y_6_ll)
                        val parseDouble = s.toString().toDouble()
                        // Exceeding the balance only shows a toast; the text is kept and the
                        // confirm button still accepts it.
                        if (parseDouble > availableBalance) {
                            ToastUtils.show("提现金额输入错误，请检查")
                        }
                    } else {
                        wc_tv_6.background = getDrawable(R.drawable.bg_grad_sl_y_6_6_ll)
                    }
                } else {
                    wc_tv_6.background = getDrawable(R.drawable.bg_grad_sl_y_6_6_ll)
                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })
        wc_tv_4.setOnClickListener {
            // Writes the Double's own string form, for example 12.5 becomes "12.5", which then
            // runs through the text watcher.
            wc_tv_3.setText(availableBalance.toString())
        }
        wc_tv_6.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Confirm needs a non-empty amount above zero; the balance is not compared here.
                if (wc_tv_3.toText().isNotEmpty() && wc_tv_3.toText().toDouble() > 0) {
                    toPassword()
                } else {
                    ToastUtils.show("请输入提现金额")
                }
            }
        })
    }

    fun toPassword() {
        val popup: BasePopupWindow = QuickPopupBuilder.with(this)
            .contentView(R.layout.enter_password_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .backgroundColor(Color.parseColor("#55000000"))
                    .withClick(R.id.pop_tv_3, {
                        startActivity(Intent(this, ForgetPasswordActivity::class.java))
                    }, true)
            )
            .show().setKeyboardAdaptive(true)
        val myEt = popup.findViewById<MyEditTest>(R.id.pop_tv_my_et)
        myEt.initStyle(
            R.drawable.bg_radius_white_p,
            6,
            1f,
            R.color.text_do,
            R.color.text_2326,
            40
        )
        // The verification result comes back through toVerifyPayPassword; the keyboard is hidden
        // and the popup closed at once, without waiting for that result.
        myEt.setOnTextFinishListener { text ->
            mViewModel.getVerifyPayPassword(text)
            val inputManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
            inputManager.hideSoftInputFromWindow(myEt.windowToken, 0)
            popup.dismiss()
        }
        // Focus on the password box is requested 100 ms after the popup is shown rather than right
        // away.
        Handler().postDelayed(
            { myEt.setFocus() },
            100
        )
    }

    override fun initData() {
        wc_tv_1.text = "持卡人:${ImgUtil.privacyStr(ToolCache.trueName)}"
        // The card line is set only when the number has at least four characters, for example
        // "6222001234" shows "(1234)".
        if (!TextUtils.isEmpty(ToolCache.bankCardNo) && ToolCache.bankCardNo.length >= 4) {
            val foot = ToolCache.bankCardNo.substring(
                ToolCache.bankCardNo.length - 4,
                ToolCache.bankCardNo.length
            )
            wc_tv_2.text = "${ToolCache.bankName}储蓄卡($foot)"
        }
        mViewModel.getCashOutData()
    }


    override fun createObserver() {
        mViewModel.toVerifyPayPassword.observe(this) {
            parseState(it, {
                // The amount is read again from the field at this point, not taken from when
                // confirm was pressed.
                mViewModel.postCashOutToMallbook(wc_tv_3.toText().toDouble())
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toCashOutData.observe(this) {
            parseState(it, {
                availableBalance = it.cashOutBalance
                // "%.02f" gives two decimals, so a balance of 12.5 shows as "12.50".
                wc_tv_5.text = "本次可提现金额${String.format("%.02f", it.cashOutBalance)}元"
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toCashOutToMallbook.observe(this) {
            parseState(it, {
                // A false result shows nothing, while true reloads the balance and clears the
                // field.
                if (it) {
                    ToastUtils.show("提现成功")
                    mViewModel.getCashOutData()
                    wc_tv_3.setText("")
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }


}
