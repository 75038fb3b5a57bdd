/*
 * Context extensions that each open one screen and pass their arguments as Intent extras under
 * fixed string keys, which the target activities must read back by the same names.
 */
package com.evnovo.hq.m_action

import android.content.Context
import android.content.Intent
import com.evnovo.hq.m_action.activity.CouponDetailsActivity
import com.evnovo.hq.m_action.activity.OrderPayActivity
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.gy.WelfareDetailsActivity

/**
 * The shop argument travels under the key "shopType", not "shop".
 */
fun Context.toCouponDetailsActivity(useStatus:Int, shop: String, couponId: Int, couponUseId: Int) {
    this.startActivity(
        Intent(
            this,
            CouponDetailsActivity::class.java
        )
            .putExtra("useStatus", useStatus)
            .putExtra("shopType", shop)
            .putExtra("couponId", couponId)
            .putExtra("couponUseId", couponUseId)
    )
}

/**
 * The whole coupon object goes under "bean", so ItemCouponData must be Serializable or Parcelable
 * for this putExtra overload to apply.
 */
fun Context.toCouponOrderPayActivity(data:ItemCouponData) {
    this.startActivity(
        Intent(this, OrderPayActivity::class.java)
            .putExtra("bean", data)
    )
}

fun Context.toWelfareDetailsActivity(id: Int) {
    this.startActivity(
        Intent(
            this,
            WelfareDetailsActivity::class.java
        )
            .putExtra("id", id)
    )
}
