/*
 * Shows the currently bound bank card, using the cached bank name and the last four digits of the
 * cached card number. The unbind action opens a bottom popup that explains which card will be
 * released. Confirming sends the unbind request for the cached merchant user id. On success, the
 * cached bank name and card number are cleared and the result screen opens with nameType "3".
 */
package com.evnovo.m_makemoney.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.lifecycle.Observer

import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class BoundBankCardOkActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_bound_bank_card_ok) {
    override fun initView() {
        setTitleName("已绑定银行卡")
        // The popup cannot be dismissed with Back or by tapping outside it, so one of its two
        // buttons must be used.
        findViewById<TextView>(R.id.bbc_ok_tv_3).setOnClickListener {
            //弹出popu 解除
            val tvTitle = QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_card_layout)
                    .config(QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .backpressEnable(false)
                            .outSideDismiss(false)
                            .backgroundColor(Color.parseColor("#55000000"))
                            .withClick(R.id.pop_tv_bc_bd, { }, true)
                            .withClick(R.id.pop_tv_jc_jd, {
                                // Confirming closes the popup and starts the unbind call, whose
                                // result arrives in createObserver.
                                mViewModel.postUnbindAccount(ToolCache.merUserId)
                            }, true)
                    )
                    .show()
                    .findViewById<TextView>(R.id.pop_tv_bc_bd_jd)
            // These labels are filled by initData, so the popup repeats whatever they currently
            // show, including the layout's default text when the card number was too short.
            val bankCardBankType = findViewById<TextView>(R.id.bbc_ok_tv_6).toText()
            val bankCardBankCode = findViewById<TextView>(R.id.bbc_ok_tv_7).toText()
            tvTitle.text = "解绑后，将不再使用${bankCardBankType}尾号【$bankCardBankCode】的银行卡"

        }

    }

    override fun initData() {
        findViewById<TextView>(R.id.bbc_ok_tv_6).text = ToolCache.bankName
        if (!TextUtils.isEmpty(ToolCache.bankCardNo) && ToolCache.bankCardNo.length >= 4) {
            // This keeps the last four characters: for example, 6222021234567890 becomes 7890.
            findViewById<TextView>(R.id.bbc_ok_tv_7).text = ToolCache.bankCardNo.substring(ToolCache.bankCardNo.length - 4, ToolCache.bankCardNo.length)
        }
    }

    override fun createObserver() {
        mViewModel.toUnbindAccount.observe(this, Observer { resultState ->
            parseState(resultState, {
                ToastUtils.show("解绑成功")
                // Clearing the cached card details means other screens reading the cache no longer
                // see a bound card.
                ToolCache.bankName = ""
                ToolCache.bankCardNo = ""
                startActivity(Intent(this, RealNameAuthenticationResultActivity::class.java).putExtra("nameType", "3"))
                finish()
            }, {

            })

        })

    }
}
