/*
 * After a successful submit, flags the app model for refresh, opens the audit screen with the
 * activity's type and closes the entry form.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent

internal class ApplyEnterSubmitSuccess(val activity: ApplyEnterActivity) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        // A false result does nothing and leaves the form open.
        if (isSuccess) {
            activity.mAppModel.isNeedRefresh().postValue(true)
            activity.startActivity(
                Intent(activity, SubmitAuditActivity::class.java).putExtra(
                    "type",
                    activity.type
                )
            )
            // Finishing removes the form, so going back from the audit screen does not return to
            // it.
            activity.finish()
        }

    }
}
