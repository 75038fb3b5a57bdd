/* Stand-in for IViewFinder (com.shouzhong.scanner): the frame a ScannerView recognises inside. */
package com.shouzhong.scanner;

import android.graphics.Rect;

public interface IViewFinder {
    Rect getFramingRect();
}
