/*
 * Shows a payment outcome from the launching intent's orderId and isSuccess extras, choosing the
 * success or failure image and text. Its button closes this screen and opens OrderDetailsActivity
 * for the same order.
 */
package com.evnovo.hq.m_stock.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.evnovo.hq.m_stock.R
import com.evnovo.lib_basic.base.BaseActivity

class PayResultActivity : BaseActivity(R.layout.activity_payresult) {

    var orderId: Int = 0
    var isSuccess: Boolean = false

    override fun initView() {
        setTitleName("支付结果")
        // A missing extra leaves orderId at 0 and isSuccess false, so the screen falls back to the
        // failure state.
        orderId = intent.getIntExtra("orderId",0)
        isSuccess = intent.getBooleanExtra("isSuccess",false)
        if (isSuccess) {
            findViewById<ImageView>(R.id.order_pay_result_image).setImageResource(R.mipmap.image_stock_order_pay_success)
            findViewById<TextView>(R.id.order_pay_result_text).setText("支付成功")
        } else {
            findViewById<ImageView>(R.id.order_pay_result_image).setImageResource(R.mipmap.image_stock_order_pay_f)
            findViewById<TextView>(R.id.order_pay_result_text).setText("支付失败")
        }
        findViewById<TextView>(R.id.order_pay_result_btn).setOnClickListener {
            finish()
            startActivity(Intent(this, OrderDetailsActivity::class.java).putExtra("orderId",orderId))
        }
    }

    override fun initData() {
    }
}
