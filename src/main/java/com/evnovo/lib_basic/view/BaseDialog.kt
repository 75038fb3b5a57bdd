/*
 * Dialog's constructor applies the theme before init runs, so the layout inflates with that theme.
 */
package com.evnovo.lib_basic.view

import android.app.Dialog
import android.content.Context

/**
 * Dialog whose content is layoutRes, set on construction so its views can be looked up at once.
 */
class BaseDialog(context: Context, themeResId: Int, layoutRes: Int) : Dialog(context, themeResId) {
    init {
        setContentView(layoutRes)
    }
}
