/*
 * A quantity stepper view for a cart: every constructor calls initView, which inflates a layout
 * with a count label and minus and plus images and wires their clicks. Clicks keep count at 1 or
 * more and stop it at limit or stock, refresh the label, then report the count through
 * onCountChange. setCounts changes count and label without notifying the listener.
 */
package com.evnovo.hq.m_stock.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.R

class CarNumberView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes){
        initView(context)
    }
    lateinit var countTv:TextView
    lateinit var reduceTv:ImageView
    lateinit var addTv:ImageView
    /**
     * Starts at 1, and the minus click never takes it lower; setCounts can still set any value.
     */
    var count = 1
    // -1 means no stock / purchase limit
    var stock = -1
    var limit = -1

    var onCountChange:OnCountChange ?= null

    fun initView(context: Context?){
        View.inflate(context, R.layout.view_car_number, this)
        countTv = findViewById(R.id.cart_num_count)
        reduceTv = findViewById(R.id.cart_num_reduce)
        addTv = findViewById(R.id.cart_num_add)
        reduceTv.setOnClickListener {
            // Only counts of 2 or more go down, so at 1 the count stays put, yet the label refresh
            // and listener call still run.
            if(count>=2){
                count--
            }
            countTv.text = "$count"
            onCountChange?.change(count)
        }

        addTv.setOnClickListener {
            // Limit is checked before stock: with limit 3, stock 5 and count 3, the limit toast
            // shows and count stays 3.
            if(limit != -1 && count == limit){
                ToastUtils.show("超过限购数量")
            }else if(stock != -1 && count == stock){
                ToastUtils.show("库存不足")
            }else{
                count++
            }
            countTv.text = "$count"
            // Runs on every plus click, even when a toast blocked the increment.
            onCountChange?.change(count)
        }
    }
    /**
     * Reads countTv, so it relies on initView having run, which each constructor does.
     */
    fun setCounts(c:Int){
        count = c
        countTv.text = "$count"
    }
    interface OnCountChange {
        fun change(count:Int)
    }

}
