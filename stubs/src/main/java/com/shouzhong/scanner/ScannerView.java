/* Stand-in for ScannerView (com.shouzhong.scanner): there is no camera or recogniser. While it is
 * resumed and not waiting for restartPreviewAfterDelay, a Result handed to onResult (by a test, as
 * the device) goes to the callback, and recognition then pauses until the restart. The view
 * finder, when it is a View, is shown inside; the recogniser settings change nothing. */
package com.shouzhong.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private Callback callback;
    private IViewFinder viewFinder;
    private boolean resumed;
    private boolean paused;
    private final Runnable restart = new Runnable() {
        @Override
        public void run() {
            paused = false;
        }
    };

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShouldAdjustFocusArea(boolean adjust) {
    }

    public void setViewFinder(IViewFinder finder) {
        if (viewFinder instanceof View) removeView((View) viewFinder);
        viewFinder = finder;
        if (finder instanceof View) addView((View) finder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableBankCard(boolean enable) {
    }

    public void setEnableIdCard2(boolean enable) {
    }

    public void setRotateDegree90Recognition(boolean enable) {
    }

    public void setSaveBmp(boolean save) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
        removeCallbacks(restart);
    }

    public void restartPreviewAfterDelay(long delayMillis) {
        removeCallbacks(restart);
        postDelayed(restart, delayMillis);
    }

    /** A recognition from the device (here: a test). */
    public void onResult(Result result) {
        if (!resumed || paused || callback == null) return;
        paused = true;
        callback.result(result);
    }
}
