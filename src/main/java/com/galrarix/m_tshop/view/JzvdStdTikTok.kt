/*
 * Adds nothing to JzvdStd; the two constructors let it be created in code or inflated from XML.
 */
package com.galrarix.m_tshop.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The full-screen player of one store-visit video page.
 */
class JzvdStdTikTok : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
