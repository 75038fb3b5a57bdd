/*
 * Extension for any Activity that opens EditInfoActivity for a result with request code 0, passing
 * type, text and place as extras.
 */
package com.evnovo.m_user

import android.app.Activity
import android.content.Intent
import com.evnovo.m_user.activity.EditInfoActivity

fun Activity.toEditInfoActivity(type: Int, text: String?, place: String? = null) {
    startActivityForResult(
        Intent(this, EditInfoActivity::class.java).putExtra(
            "type",
            type
        ).putExtra("text", text).putExtra("place", place), 0
    )
}
