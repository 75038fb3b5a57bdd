/*
 * Plain GridLayoutManager subclass that passes its four arguments through and changes no
 * behaviour.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout)
