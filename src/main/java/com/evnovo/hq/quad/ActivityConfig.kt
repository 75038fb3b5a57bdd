/*
 * Extension functions on Context that each build an explicit Intent for one activity, attach the
 * arguments as extras under fixed string keys and start it. The receiving activity must read the
 * same keys; MediaDetailsActivity, for one, reads "id" and "mediaType" with a default of 0. Two of
 * them also get top-level twins that take the Context as a plain first argument.
 */
package com.evnovo.hq.quad

import android.content.Context
import android.content.Intent
import com.evnovo.hq.quad.activity.MediaDetailsActivity
import com.evnovo.hq.quad.activity.MediaListActivity
import com.evnovo.hq.quad.activity.MonitorDetailsActivity
import com.evnovo.hq.quad.activity.MonitorOrderActivity
import com.evnovo.hq.quad.activity.OrderSubmitActivity
import com.evnovo.hq.quad.data.ItemHireMediaData
import com.evnovo.hq.quad.data.MediaOrderSubmitData

fun Context.toMediaDetailsActivity(id: Int, mediaType: Int) {
    startActivity(
        Intent(this, MediaDetailsActivity::class.java).putExtra("id", id)
            .putExtra("mediaType", mediaType)
    )
}

@JvmName("toMediaDetailsActivityOf") fun toMediaDetailsActivity(context: Context, id: Int, mediaType: Int) = context.toMediaDetailsActivity(id, mediaType)

fun Context.toMediaListActivity(orderId: Int) {
    startActivity(
        Intent(this, MediaListActivity::class.java).putExtra("orderId", orderId)
    )
}

fun Context.toOrderSubmitActivity(
    type: Int,
    orderCreat: MediaOrderSubmitData?,
    orderItem: ItemHireMediaData?
) {
    startActivity(
        Intent(this, OrderSubmitActivity::class.java)
            .putExtra("type", type)
            .putExtra("orderCreat", orderCreat)
            .putExtra("orderItem", orderItem)
    )
}

/**
 * Renamed for the same reason as above; the arguments, nulls included, pass straight through.
 */
@JvmName("toOrderSubmitActivityOf") fun toOrderSubmitActivity(context: Context, type: Int, orderCreat: MediaOrderSubmitData?, orderItem: ItemHireMediaData?) =
    context.toOrderSubmitActivity(type, orderCreat, orderItem)

fun Context.toMonitorOrderActivity(adPictureId: Int) {
    startActivity(
        Intent(this, MonitorOrderActivity::class.java).putExtra("adPictureId", adPictureId)
    )
}

fun Context.toMonitorDetailsActivity(adPictureId: Int, isRead: Boolean) {
    startActivity(
        Intent(this, MonitorDetailsActivity::class.java).putExtra("adPictureId", adPictureId)
            .putExtra("isRead", isRead)
    )
}
