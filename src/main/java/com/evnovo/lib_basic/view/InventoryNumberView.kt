/*
 * Quantity stepper that moves count by mAdd per tap, never going below sum, which is the value
 * last passed to setCounts. It also never goes above limit or stock, and -1 turns either cap off.
 * Both buttons write the result to countTv and pass it to onCountChange. setCounts should be
 * called first: sum starts at 0, mAdd starts at 0, and adding changes nothing until
 * setPerAddQuantity is called.
 */
package com.evnovo.lib_basic.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.R

class InventoryNumberView : LinearLayout {
    lateinit var countTv: TextView
    lateinit var reduceTv: ImageView
    lateinit var addTv: ImageView
    /**
     * The listener type is the interface declared in NewBigCarNumberView, not the one declared in
     * this class.
     */
    var onCountChange: NewBigCarNumberView.OnCountChange? = null

    /**
     * 商品数量
     */
    var count = 1
    var stock = -1 //库存

    var mAdd = 0 //每次增加的数量
    var limit = -1 //限购

    /**
     * 保存初始化时的数量
     */
    var sum = 0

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
            // Example with sum 2 and mAdd 3: count 7 goes to 4. Then 4 goes to 1 and is clamped
            // back to 2, and a further tap at 2 only shows the minimum-purchase toast.
            if (count <= sum) {
                count = sum
                ToastUtils.show("最低需要购买$sum")
            } else {
                count -= mAdd
                if (count <= sum) {
                    count = sum
                }
            }
            countTv.text = count.toString()
            if (onCountChange != null) onCountChange!!.change(count)
        }
        //增加数量
        addTv.setOnClickListener {
            //限购
            if (limit != -1 && count >= limit) {
                count = limit
                ToastUtils.show("超过限购数量")
            } else {
                // Stock is reached once count is at or above it.
                if (stock != -1 && count >= stock) {
                    ToastUtils.show("库存不足")
                } else {
                    // Example with limit 10, no stock cap and mAdd 3: count 9 becomes 12 and is
                    // cut to 10, and the next tap shows the limit toast.
                    count += mAdd
                    if (limit != -1 && count > limit) {
                        count = limit
                    }
                    if (stock != -1 && count > stock) {
                        count = stock
                    }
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
        count = c
        sum = c
        countTv.text = count.toString()
    }

    /***
     * 每多少个增加
     */
    fun setPerAddQuantity(b: Int) {
        mAdd = b
    }

    /**
     * Sets the purchase limit, not stock; stock is only changed through its public field.
     */
    fun setGoodsInventory(s: Int) {
        limit = s
    }

    interface OnCountChange {
        fun change(count: Int)
    }
}
