/*
 * A screen with no UI of its own: it forwards its launching intent's extras to ApplyEnterActivity
 * and closes.
 */
package com.evnovo.hq.m_shop.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The store application entry (开店申请, /apply/ToApplyEnterActivity), opened from the open-store
 * tab and, after a refused application (approval status 2), from MainActivity with type "main".
 * It hands its extras on to the qualification form, which handles type "main" when it closes.
 */
class ToApplyEnterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, ApplyEnterActivity::class.java).putExtras(intent))
        // Finishing at once keeps it off the back stack, so Back from the form skips it.
        finish()
    }
}
