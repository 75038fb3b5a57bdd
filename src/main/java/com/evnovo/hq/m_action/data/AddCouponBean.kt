/*
 * Form state for creating a coupon, extending the data-binding observable base. Amount, count and
 * order amount are kept as strings. Both dates are stored twice, as epoch-style longs and as
 * display strings. Every field starts empty or zero, except couponForm, which starts at 1.
 */
package com.evnovo.hq.m_action.data

import androidx.databinding.BaseObservable

class AddCouponBean : BaseObservable() {

    var couponAmount: String = ""
    /**
     * This stays 0 until set. The string form in couponBeginDate is updated separately, so the two
     * can differ.
     */
    var couponBeginDateLong: Long = 0
    var couponBeginDate: String = ""
    var couponEndDateLong: Long = 0
    var couponEndDate: String = ""
    var couponCount: String = ""
    var couponForm: Int = 1
    var couponName: String = ""
    var couponOrderAmount: String = ""
    var coverRange: Int = 0
    var preheatDay: Int = 0
    var couponDesc: String = ""

    /**
     * Lists every field for logging. String fields are wrapped in single quotes.
     */
    override fun toString(): String {
        return "AddCouponBean(couponAmount='$couponAmount', couponBeginDateLong=$couponBeginDateLong, couponBeginDate='$couponBeginDate', couponEndDateLong=$couponEndDateLong, couponEndDate='$couponEndDate', couponCount='$couponCount', couponForm=$couponForm, couponName='$couponName', couponOrderAmount='$couponOrderAmount', coverRange=$coverRange, preheatDay=$preheatDay, couponDesc='$couponDesc')"
    }


}
