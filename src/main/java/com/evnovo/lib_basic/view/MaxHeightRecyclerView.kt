/*
 * RecyclerView subclass that adds only an XML-inflatable constructor; measuring is left to
 * RecyclerView.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
