/*
 * Loads one split-account record by accountId and writes its fields once into text views: the
 * masked mobile, the time, the store, six amounts and the coupon list. Errors are ignored, which
 * leaves the views unchanged.
 */
package com.xh.hq.m_rights_management.activity

import android.annotation.SuppressLint
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.replaceXing
import kotlinx.android.synthetic.main.activity_divided_into_new_details1.*

/**分成详情（优惠买单）*/
@SuppressLint("SetTextI18n")
class DividedIntoNewDetails1Activity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_divided_into_new_details1) {

    override fun initView() {
        setTitleName("分成详情")
    }

    override fun initData() {
        // A missing accountId is sent as 0.
        mViewModel.getSplitAccountDetailOfCouponOrder(intent.getIntExtra("accountId", 0))
    }

    override fun createObserver() {
        mViewModel.toSplitAccountDetailOfCouponOrder.observe(this) { resultState ->
            parseState(resultState, { data ->
                didn_tv_1.text = if (data.mobile == null) "" else replaceXing(data.mobile, 3, 7)
                didn_tv_2.text = "${data.addTime}"
                // A null or empty store name shows as 无.
                didn_tv_3.text = if (data.storeName.isNullOrEmpty()) "无" else data.storeName
                // Amounts show two decimals: 12.5 shows as ¥12.50.
                didn_tv_4.text = "¥" + String.format("%.02f", data.consumeAmount)
                didn_tv_5.text = "¥" + String.format("%.02f", data.payAmount)
                didn_tv_6.text = "¥" + String.format("%.02f", data.couponAmount)
                didn_tv_7.text = "¥" + String.format("%.02f", data.discountAmount)
                didn_tv_8.text = "¥" + String.format("%.02f", data.storeIncome)
                didn_tv_9.text = "¥" + String.format("%.02f", data.commissionAmount)
                // Shows one line per coupon as name xcount; a null list leaves the view empty.
                didn_tv_10.text = data.couponShowList.orEmpty().joinToString("\n") { "${it.couponName} x${it.count}" }
            }, {})
        }
    }
}
