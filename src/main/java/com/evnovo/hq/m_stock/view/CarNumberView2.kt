/*
 * The same stepper inflated from view_car_number2, but it has no change listener, so callers read
 * count directly. Each constructor calls initView. The minus and plus clicks keep count between 1
 * and the limit or stock bound, where -1 means no bound, and refresh the label.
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

class CarNumberView2 : LinearLayout {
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
    var count = 1
    // -1 means no stock / purchase limit
    var stock = -1
    var limit = -1
    fun initView(context: Context?){
        View.inflate(context, R.layout.view_car_number2, this)
        countTv = findViewById(R.id.cart_num_count)
        reduceTv = findViewById(R.id.cart_num_reduce)
        addTv = findViewById(R.id.cart_num_add)
        reduceTv.setOnClickListener {
            // A count of 1 never goes lower, and the label is rewritten either way.
            if(count>=2){
                count--
            }
            countTv.text = "$count"
        }

        addTv.setOnClickListener {
            // Limit wins over stock: limit 2, stock 2, count 2 shows only the limit toast.
            if(limit != -1 && count == limit){
                ToastUtils.show("超过限购数量")
            }else if(stock != -1 && count == stock){
                ToastUtils.show("库存不足")
            }else{
                count++
            }
            countTv.text = "$count"
        }
    }
    /**
     * Sets count and label directly, skipping the 1, limit and stock checks the clicks apply.
     */
    fun setCounts(c:Int){
        count = c
        countTv.text = "$count"
    }
}
