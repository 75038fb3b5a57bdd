/*
 * Shows one goods-delivery record, either for signing or as read-only details, depending on the
 * boolean intent extra. initView reads the extras, configures the screen for the chosen mode and
 * wires the sign button. initData asks the view model for the record by id. When the record
 * arrives, the observer in createObserver fills in the text and image, stores the delivered
 * quantity and prefills the quantity field. When the view model reports a successful sign, the
 * screen returns RESULT_OK and finishes.
 */
package com.evnovo.hq.m_shop.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.DeliveryDatailsData
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 签收/详情
 * intent 布尔值 isSign true 签收，false 详情
 * intent 整数 id
 */
class DeliverSignForActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_deliver_signfor) {
    /**
     * True selects sign mode: the signing title, a visible sign button and an editable quantity
     * field.
     */
    var isSign = false
    private var id = 0
    lateinit var editText: EditText
    private lateinit var deliveryDatailsData: DeliveryDatailsData
    /**
     * Upper limit for the signed quantity, copied from deliverInventory when the details arrive;
     * it stays 0 until then.
     */
    private var count = 0

    override fun initView() {
        isSign = intent.getBooleanExtra("isSign", false)
        setTitleName(if (isSign) "派货签收" else "派货详情")
        id = intent.getIntExtra("id", 0)

        editText = findViewById(R.id.deliver_sing_count)
        // In details mode the background turns white, the sign button is hidden and the quantity
        // field cannot be edited.
        if (!isSign) {
            findViewById<NestedScrollView>(R.id.deliver_signfor_bg)
                .setBackgroundResource(R.color.white)

            findViewById<TextView>(R.id.deliver_signfor_btn).visibility = View.GONE
            editText.isEnabled = false

        } else {
            findViewById<TextView>(R.id.deliver_signfor_btn).visibility = View.VISIBLE


            findViewById<TextView>(R.id.deliver_signfor_btn)
                .setOnClickListener {
                    // Clicks do nothing until the details have loaded, which is also when count
                    // gets its value.
                    if (this::deliveryDatailsData.isInitialized) {
                        if (editText.toText().isNullOrEmpty()) {
                            ToastUtils.show("签收数量为空")
                            return@setOnClickListener
                        }

                        // An entry of zero gets the same message as an empty field.
                        if (editText.toText().toInt() == 0) {
                            ToastUtils.show("签收数量为空")
                            return@setOnClickListener
                        }
                        // For example, if 10 were delivered, an entry of 12 shows the over-limit
                        // message, while an entry of 10 is submitted.
                        if (editText.toText().toInt() > count) {
                            ToastUtils.show("签收数量超过派单数量")
                            return@setOnClickListener
                        }
                        // The result comes back through the submitResult observer.
                        mViewModel.confirmSignGoods(id, editText.toText().toInt())
                    }
                }
        }
    }

    override fun initData() {
        this.let {
            // The id is 0 when the intent has no id extra.
            mViewModel.getDeliveryGoodsDetail(id)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            submitResult.observe(this@DeliverSignForActivity, Observer {
                parseState(it, {
                    // Only a true result ends the screen; a false one changes nothing.
                    if (it) {
                        ToastUtils.show("签收成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            })

            deliveryDetailsResult.observe(this@DeliverSignForActivity, Observer {
                parseState(it, { data ->
                    deliveryDatailsData = data

                    findViewById<TextView>(R.id.deliver_sing_content).text = StringBuilder()
                        .append("商品名称：${data.goodsName}")
                        .append("\n派货数量：${data.deliverInventory}")
                        .append("\n商品价格：¥ ${data.vipPrice}")
                        .append("\n生产日期：${data.productionDate}")
                        .append("\n保 质 期：${data.shelfLife}")
                        .append("\n商品图片：")

                    ToolImageLoader.loadImage(
                        this@DeliverSignForActivity,
                        data.goodsMainUrl,
                        findViewById(R.id.deliver_sing_image)
                    )
                    findViewById<ImageView>(R.id.deliver_sing_image)
                        .setOnClickListener {
                            this@DeliverSignForActivity.lookImage(data.goodsMainUrl)
                        }


                    // Sets the limit that the sign button's checks compare against.
                    count = data.deliverInventory

                    // Sign mode prefills the full delivered quantity, while details mode shows the
                    // quantity already signed.
                    if (isSign) {
                        editText.setText(data.deliverInventory.toString())
                    } else {
                        editText.setText(data.signInventory.toString())
                    }


                }, {
                    ToastUtils.show(it.errorMsg)
                })
            })
        }
    }

}
