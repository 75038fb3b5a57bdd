/*
 * Popup window that shows R.layout.popup_quad_scenes from construction on. Its setContentView
 * override replaces any later requested layout id with that same layout.
 */
package com.evnovo.hq.quad;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public class ScenesPopup extends BasePopupWindow {

    public ScenesPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_quad_scenes);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.popup_quad_scenes);
    }
}
