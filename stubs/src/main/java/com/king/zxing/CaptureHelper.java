/* Stand-in for CaptureHelper (com.king.zxing ZXingLite): there is no camera; a scan result is what
 * a test hands to onResult. It beeps and vibrates if asked, then finishes the capture activity with
 * the text under "SCAN_RESULT". */
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class CaptureHelper {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    public CaptureHelper(Activity activity) {
        this.activity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** A decoded code, from the device (here: a test). */
    public void onResult(String result) {
        if (playBeep) new ToneGenerator(AudioManager.STREAM_MUSIC, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(200);
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        activity.finish();
    }
}
