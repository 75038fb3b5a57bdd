/*
 * Quantity stepper that moves count by one per tap, with a floor of 1 and caps at limit and stock;
 * -1 turns a cap off. Each tap writes count to countTv and passes it to onCountChange, even when
 * the change is refused. setCounts updates the label without notifying the listener.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.R

class NewBigCarNumberView : LinearLayout {
    lateinit var countTv: TextView
    lateinit var reduceTv: ImageView
    lateinit var addTv: ImageView
    var onCountChange: OnCountChange? = null

    /**
     * 商品数量
     */
    var count = 1
    var stock = -1 //库存
    var limit = -1 //限购

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * 初始化view
     *
     * @param context
     */
    fun initView(context: Context?) {
        inflate(context, R.layout.new_view_car_number_big, this)
        countTv = findViewById(R.id.new_cart_num_count_big)
        reduceTv = findViewById(R.id.new_cart_num_reduce_big)
        addTv = findViewById(R.id.new_cart_num_add_big)

        //减少数量
        reduceTv.setOnClickListener {
            // A count of 1 or below is left unchanged, but the label still refreshes and the
            // listener still fires.
            if (count >= 2) {
                count--
            }
            countTv.text = count.toString()
            if (onCountChange != null) onCountChange!!.change(count)
        }
        //增加数量
        addTv.setOnClickListener {
            //限购
            if (limit != -1 && count == limit) {
                ToastUtils.show("超过限购数量")
            } else {
                if (stock != -1 && count == stock) {
                    ToastUtils.show("库存不足")
                } else {
                    count++
                }
            }

            countTv.text = count.toString()
            if (onCountChange != null) onCountChange!!.change(count)
        }
    }

    /**
     * 设置购物车数量
     *
     * @param c
     */
    fun setCounts(c: Int) {
        // No range check is done here; the value is shown as given.
        count = c
        countTv.text = count.toString()
    }


    interface OnCountChange {
        fun change(count: Int)
    }
}
