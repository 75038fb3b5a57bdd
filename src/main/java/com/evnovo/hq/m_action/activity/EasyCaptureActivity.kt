/*
 * Scanning screen built on the library's CaptureActivity, with its own layout. After the parent's
 * setup it sets the title, makes the back icon navigate back, and turns on beep and vibration.
 */
package com.evnovo.hq.m_action.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.king.zxing.CaptureActivity
import com.evnovo.hq.m_action.R

class EasyCaptureActivity : CaptureActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_easy_capture;
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        findViewById<TextView>(R.id.tv_title).text = "扫一扫"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        captureHelper.playBeep(true)
            .vibrate(true)
    }
}
