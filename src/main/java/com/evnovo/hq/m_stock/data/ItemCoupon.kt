/*
 * A coupon that travels between screens inside an Intent. It is a Parcelable data class whose six
 * fields are written, then read back, in one fixed order.
 */
package com.evnovo.hq.m_stock.data

import android.os.Parcel
import android.os.Parcelable

//优惠券
data class ItemCoupon(
    val couponAmount: Double,
    val couponEndDate: String?,
    val couponForm: Int,
    val couponId: Int,
    val couponOrderAmount: Double,
    val receiveStatus: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(couponAmount)
        dest.writeString(couponEndDate)
        dest.writeInt(couponForm)
        dest.writeInt(couponId)
        dest.writeDouble(couponOrderAmount)
        dest.writeInt(receiveStatus)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ItemCoupon> {
        /**
         * Reads must follow writeToParcel's order: double, string, int, int, double, int. Changing
         * one side alone shifts every later field.
         */
        override fun createFromParcel(p: Parcel) =
            ItemCoupon(p.readDouble(), p.readString(), p.readInt(), p.readInt(), p.readDouble(), p.readInt())

        override fun newArray(size: Int) = arrayOfNulls<ItemCoupon>(size)
    }
}
