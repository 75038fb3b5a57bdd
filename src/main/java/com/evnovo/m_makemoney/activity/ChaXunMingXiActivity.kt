/*
 * Loads one income record by id and fills thirteen labelled rows when the view model's
 * toIncomeDetailById publishes it. parseState sends a success to the row-filling lambda and an
 * error to a toast, so a failed load leaves the rows as the layout defines them.
 */
package com.evnovo.m_makemoney.activity

import android.annotation.SuppressLint
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_divided_into_details.*

/**
 * 查询明细: the detail of one income entry, keyed by the "balanceId" extra (from the income flow
 * and the personal revenue screen), in the rows of the commission detail layout. (Written because
 * the sources call it but lack it.)
 */
@SuppressLint("SetTextI18n")
class ChaXunMingXiActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_divided_into_details) {

    override fun initView() {
        setTitleName("查询明细")
    }

    override fun initData() {
        // A missing extra gives id 0, and that id is still requested.
        mViewModel.getIncomeDetailById(intent.getIntExtra("balanceId", 0))
    }

    override fun createObserver() {
        mViewModel.toIncomeDetailById.observe(this) { resultState ->
            parseState(resultState, { data ->
                did_tv_1.text = "手机号：${data.mobile?.replaceXing(3, 7) ?: ""}"
                did_tv_2.text = "下单时间：${data.orderDate}"
                did_tv_3.text = "支付时间：${data.payDate}"
                // Any payWay other than 1, unknown codes included, is labelled WeChat.
                did_tv_4.text = "支付方式：" + if (data.payWay == 1) "支付宝" else "微信"
                // "%.02f" rounds to two decimals, so 12.5 shows as 12.50; it formats with the
                // default locale.
                did_tv_5.text = "支付金额：¥${String.format("%.02f", data.payAmount)}"
                // Codes outside 1 to 6 leave the label with an empty value.
                did_tv_6.text = "消费方式：" + when (data.consumeWay) {
                    1 -> "购买优惠券"
                    2 -> "金币充值"
                    3 -> "团购"
                    4 -> "秒杀"
                    5 -> "拼单"
                    6 -> "支付优惠券订单"
                    else -> ""
                }
                did_tv_7.text = "数量：${data.buyCount}"
                // A null or empty store name shows the fixed text for none.
                did_tv_8.text = "驿站名称：" + if (data.storeName.isNullOrEmpty()) "无" else data.storeName
                did_tv_9.text = "上级手机号：${data.superiorMobile?.replaceXing(3, 7) ?: ""}"
                did_tv_10.text = "上级佣金：¥${String.format("%.02f", data.superiorCommissionAmount)}"
                did_tv_11.text = "二级上级手机号：${data.superiorMoreMobile?.replaceXing(3, 7) ?: ""}"
                did_tv_12.text = "二级上级佣金：¥${String.format("%.02f", data.superiorMoreCommissionAmount)}"
                did_tv_13.text = "自身佣金：¥${String.format("%.02f", data.commissionAmount)}"
            }, {
                // Errors only show a toast; the rows keep whatever they last held.
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
