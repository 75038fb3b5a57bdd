/*
 * Forwards a chosen pay type to activity.toFkQ, ignoring zero and negative values.
 */
package com.evnovo.hq.my_buying_kill.activity

internal class PayTypeListHandler2(private val activity: KillDetailsActivity) : (Int) -> Unit {
    override fun invoke(payType: Int) {
        if (payType > 0) {
            activity.toFkQ(payType)
        }
    }
}
