/*
 * Holds mutable coupon settings and extends BaseObservable for data binding; every field starts at
 * zero or empty except couponForm, which starts at 1.
 */
package com.evnovo.hq.m_action.data

import androidx.databinding.BaseObservable

class NewActionData : BaseObservable() {
    var couponAttr: Int = 0
    var couponCount: Int = 0
    var couponBeginDate: String = ""
    var couponEndDate: String = ""
    var couponName: String = ""
    var couponDesc: String = ""
    var couponForm: Int = 1
    /**
     * Amounts are typed as Number, so they can hold integer or decimal values.
     */
    var couponOrderAmount: Number = 0
    var couponAmount: Number = 0
    var newUserBuy: Int = 0
    var couponRule: String = ""
    var singleUse: Int = 0
}
