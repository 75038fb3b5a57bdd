/*
 * Dialog that shows full screen and keeps the system navigation bar auto-hidden. It puts the
 * window into centered gravity in show before the base class displays it, then applies the
 * full-screen window flag and the immersive-sticky system UI visibility each time onStart runs.
 */
package com.evnovo.lib_basic.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

class AutoHideBottomUIDialog : Dialog {
    var mContext: Context

    private var height: Float = 0f


    constructor(context: Context) : super(context) {
        this.mContext = context
    }


    /**
     * Runs on each start after show, so the full-screen and hide-navigation flags are set again
     * whenever the dialog comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        //设置Dialog全屏显示
        window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //Activity切换到后台再切回来时，让系统保持自动隐藏底部虚拟按键状态
        window!!.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )
    }

    override fun show() {
        //设置Dialog不可获取焦点时，该Dialog没有焦点，系统底部虚拟键保持自动隐藏。

        // 步骤1：设置Dialog不可获取焦点
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // 步骤2：弹出Dialog前，取消设置Dialog不可获取焦点
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        window!!.setGravity(Gravity.CENTER)

        super.show()
    }


    /**
     * Only stores the value and returns the same dialog, so the call can be chained.
     */
    fun setDialogHeight(height: Float): AutoHideBottomUIDialog {
        this.height = height
        return this
    }

}
