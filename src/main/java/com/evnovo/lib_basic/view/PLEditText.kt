/*
 * AppCompatEditText subclass that adds only an XML-inflatable constructor and changes no input
 * handling.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PLEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
