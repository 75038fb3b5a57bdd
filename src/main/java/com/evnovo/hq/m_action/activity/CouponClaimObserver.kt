/*
 * Handles a coupon claim result by showing a success toast, flagging the details screen for
 * refresh and reloading its coupon store details.
 */
package com.evnovo.hq.m_action.activity

import com.hjq.toast.ToastUtils

class CouponClaimObserver(private val activity: FoodListDetailsActivity) : (Int) -> Unit {
    override fun invoke(claimResult: Int) {
        if (claimResult.toString().isNotEmpty()) {
            ToastUtils.show("领取成功")
            activity.setRefresh(true)
            activity.mViewModel.getCouponStoreDetail(activity.type)
        }
    }

}
