/*
 * AppCompatImageView subclass that adds only an XML-inflatable constructor and changes no drawing.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class NiceImageView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
