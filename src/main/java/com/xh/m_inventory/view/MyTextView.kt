package com.xh.m_inventory.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of the add-goods form's first row (ActivityInventoryAddGoodsBinding.iagTv1); the
 * sources hold no more of it than its name, so it is a plain text view.
 */
class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
