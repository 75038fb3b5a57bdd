/*
 * Withdrawal screen. initData asks for the cash-out data, whose observer stores the balance and
 * bind state in the fields below; the submit button checks the typed amount against these fields
 * before calling one of two withdraw requests. Both withdraw results share one handler that, on
 * success, clears the input and fetches the data again, so the balance shown follows the server.
 */
package com.evnovo.m_makemoney.activity

import android.annotation.SuppressLint
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_work_bench_money.*

/**
 * 工作台收益: the workbench's earnings, withdrawn to the account the "type" extra names (1 WeChat,
 * 2 Alipay; the workbench opens it with 2). Shows the withdrawable balance and the bound account
 * from the cash-out data. (Written because the sources route to it but lack it.)
 */
@SuppressLint("SetTextI18n")
class WorkBenchMoneyActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_work_bench_money) {
    // Set by the cash-out observer; until it arrives, a balance of 0 and false for bound make
    // every submit stop at a check.
    var type = 2
    var cashOutBalance = 0.0
    var bound = false

    override fun initView() {
        setTitleName("工作台收益")
        // Any type other than 1 takes the Alipay branches everywhere on this screen.
        type = intent.getIntExtra("type", 2)
        wbm_tv_submit.setOnClickListener {
            val amount = wbm_et_amount.toText().toDoubleOrNull()
            when {
                amount == null || amount <= 0 -> ToastUtils.show("请输入提现金额")
                amount > cashOutBalance -> ToastUtils.show("提现金额输入错误，请检查")
                // The checks run in order, so with balance 10 an amount of 12.5 is refused as too
                // large before any binding is checked.
                !bound -> ToastUtils.show(if (type == 1) "请先绑定微信" else "请先绑定支付宝")
                type == 1 -> mViewModel.postCashOutToWxpay(amount)
                else -> mViewModel.postCashOutToAlipay(amount)
            }
        }
    }

    override fun initData() {
        mViewModel.getCashOutData()
    }

    override fun createObserver() {
        mViewModel.toCashOutData.observe(this) {
            parseState(it, { data ->
                cashOutBalance = data.cashOutBalance
                wbm_tv_balance.text = "本次可提现金额${String.format("%.02f", data.cashOutBalance)}元"
                // Only status 1 counts as bound; type decides which of the two statuses is read.
                bound = (if (type == 1) data.bindStatus else data.alipayBindStatus) == 1
                val name = if (type == 1) data.wxNickname else data.alipayNickname
                wbm_tv_account.text = (if (type == 1) "微信：" else "支付宝：") + if (bound) name else "未绑定"
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // Shared by both withdraw observers; a false success value does nothing and shows no
        // toast.
        val done: (Boolean) -> Unit = {
            if (it) {
                ToastUtils.show("提现成功")
                wbm_et_amount.setText("")
                // Fetching again updates cashOutBalance, so the next submit is checked against the
                // new balance.
                mViewModel.getCashOutData()
            }
        }
        // Each withdraw channel has its own LiveData, but both reach the same success and error
        // handling.
        mViewModel.toCashOutToWxpay.observe(this) { parseState(it, done, { e -> ToastUtils.show(e.errorMsg) }) }
        mViewModel.toCashOutToAlipay.observe(this) { parseState(it, done, { e -> ToastUtils.show(e.errorMsg) }) }
    }
}
