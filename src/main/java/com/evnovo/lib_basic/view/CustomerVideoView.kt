/*
 * VideoView subclass that adds only a Kotlin constructor usable from XML inflation, with no
 * behaviour of its own.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class CustomerVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs)
