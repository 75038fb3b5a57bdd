/* Stand-in for CaptureActivity (com.king.zxing ZXingLite): shows getLayoutId() and owns the
 * CaptureHelper that returns a scan result. No camera preview runs. */
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    private CaptureHelper captureHelper;

    public int getLayoutId() {
        // 0 means no layout is set; ZXingLite's own returns its capture layout.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }
}
