/*
 * Player view that runs JzvdStd's normal setup and then hides two of its controls each time.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd

/**
 * JzvdStd without the title and the clarity switch.
 */
class MyJzvdStdNoTitleNoClarity @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JzvdStd(context, attrs) {

    override fun setUp(jzDataSource: JZDataSource, screen: Int, mediaInterfaceClass: Class<*>) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass)
        // Hidden after super.setUp on every call; GONE means the controls take no layout space.
        titleTextView.visibility = View.GONE
        clarity.visibility = View.GONE
    }
}
