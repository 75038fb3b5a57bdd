/*
 * Shows a logistics order's goods, warehouse and receiver details to a driver and lets the driver
 * submit or change a quotation. initData requests the detail using the "orderId" extra, and
 * createObserver fills the views from the result and switches between the quoted and unquoted
 * layout groups. The button set up in initView opens a popup whose confirm click posts the price
 * and time through the same view model. A successful quotation result shows a toast and closes the
 * screen.
 */
package com.xh.m_inventory.activity

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolImageLoader
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class DriverLogisticsDetailsActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_driver_logistics_details) {

    //0 未报价  非0 已报价
    var quotationStatus = 0
    override fun initView() {
        setNewTitleName("物流详情")
        val payOrder = intent.getStringExtra("payOrder")
        findViewById<TextView>(R.id.dld_tv_bj_ok).setOnClickListener {
            // When the "payOrder" extra is "pay", a click does nothing, and the observer relabels
            // the button as awaiting freight payment.
            if (payOrder != "pay") {
                // Passing true to withClick makes the cancel view dismiss the popup, so its
                // listener can stay empty.
                val showPopup = QuickPopupBuilder.with(this).contentView(R.layout.pop_bj_cl_layout)
                    .config(QuickPopupConfig().gravity(Gravity.CENTER).withClick(R.id.pop_cl_tv_qx, {
                    }, true)).show()
                val bjEditText = showPopup.findViewById<EditText>(R.id.pop_cl_rt_bj)
                val sjEditText = showPopup.findViewById<EditText>(R.id.pop_cl_rt_sj)
                showPopup.findViewById<TextView>(R.id.pop_cl_tv_qr).setOnClickListener {
                    // The order id is read when confirm is clicked, and the default 0 later blocks
                    // the request.
                    val orderId = intent.getIntExtra("orderId", 0)
                    var bjN = 0.0
                    if (bjEditText.toText().isNullOrEmpty()) {
                        ToastUtils.show("请输入报价价格")
                    } else {
                        // The fallback toast runs only for text that does not parse, so "abc"
                        // shows the prompt and leaves bjN at 0.0.
                        bjN = bjEditText.toText().toDoubleOrNull() ?: 0.0.also { ToastUtils.show("请输入报价价格") }
                    }
                    var sjS = 0
                    if (sjEditText.toText().isNullOrEmpty()) {
                        ToastUtils.show("请输入预计时间")
                    } else {
                        // Non-numeric or decimal text such as "1.5" gives null here, so sjS stays
                        // 0 and the prompt is shown.
                        sjS = sjEditText.toText().toIntOrNull() ?: 0.also { ToastUtils.show("请输入预计时间") }
                    }
                    // The quotation is posted only with a positive price, a non-zero time and a
                    // known order. For example, price "12.5" with time "0" sends nothing, and the
                    // popup stays open.
                    if (bjN > 0.0 && sjS != 0 && orderId != 0) {
                        //报价
                        mViewModel.postProvideQuotation(sjS, orderId, bjN)
                    }
                }

            }
        }
    }

    override fun initData() {
        // A missing extra gives 0, so no request is made and the views keep their layout defaults.
        val orderId = intent.getIntExtra("orderId", 0)
        if (orderId != 0) {
            mViewModel.getLogisticsOrderDetail(orderId)
        }
    }

    override fun createObserver() {

        mViewModel.apply {
            this.toLogisticsOrderDetail.observe(this@DriverLogisticsDetailsActivity) {
                parseState(it, {
                    ToolImageLoader.loadRadius(
                        this@DriverLogisticsDetailsActivity,
                        it.goodsMainUrl,
                        20,
                        findViewById(R.id.dld_img)
                    )
                    findViewById<TextView>(R.id.dld_tv_name).text = it.goodsName
                    findViewById<TextView>(R.id.dld_tv_sum).text = it.goodsNums.toString()
                    // "%.02f" rounds to two decimals using the default locale, so a weight of
                    // 3.456 shows as "3.46".
                    findViewById<TextView>(R.id.dld_tv_sum2).text =
                        String.format("%.02f", it.weight).toString()
                    findViewById<TextView>(R.id.dld_tv_sum3).text = it.specs.toString()
                    findViewById<TextView>(R.id.dld_tv_sum4).text =
                        String.format("%.02f", it.volume).toString()

                    findViewById<TextView>(R.id.dld_tv_name_tv).text = "姓名：${it.warehouseName}"
                    findViewById<TextView>(R.id.dld_tv_moe_tv).text = "电话：${it.warehouseMobile}"
                    findViewById<TextView>(R.id.dld_tv_dz_tv).text = "地址：${it.warehouseAddress}"

                    findViewById<TextView>(R.id.dld_tv_name_tv_s).text = "姓名：${it.receiveName}"
                    findViewById<TextView>(R.id.dld_tv_moe_tv_s).text = "电话：${it.receiveMobile}"
                    findViewById<TextView>(R.id.dld_tv_dz_tv_s).text = "地址：${it.receiveAddress}"

                    quotationStatus = it.quotationStatus

                    // Only status 40 hides the quote button; other statuses leave its visibility
                    // as the layout sets it.
                    if (it.status == 40) {
                        findViewById<TextView>(R.id.dld_tv_bj_ok).visibility = View.GONE
                    }

                    //报价
                    if (it.quotationStatus != 0) {
                        findViewById<Group>(R.id.dld_group_1).visibility = View.VISIBLE
                        findViewById<Group>(R.id.dld_group_1).requestLayout()

                        findViewById<TextView>(R.id.dld_tv_bj).text =
                            "¥" + String.format("%.02f", it.transportPrice).toString()

                        findViewById<Group>(R.id.dld_group_2).visibility = View.GONE
                        findViewById<Group>(R.id.dld_group_2).requestLayout()

                        findViewById<TextView>(R.id.dld_tv_bj_ok).text = "修改报价"
                    } else {
                        findViewById<Group>(R.id.dld_group_1).visibility = View.GONE
                        findViewById<Group>(R.id.dld_group_1).requestLayout()

                        findViewById<Group>(R.id.dld_group_2).visibility = View.VISIBLE
                        findViewById<Group>(R.id.dld_group_2).requestLayout()

                        findViewById<TextView>(R.id.dld_tv_bj_ok).text = "报 价"
                    }
                    // This check runs after the quotation branch, so the pay label replaces either
                    // button label.
                    if (intent.getStringExtra("payOrder") == "pay") {
                        findViewById<TextView>(R.id.dld_tv_bj_ok).text = "待支付运费"
                    }
                }, {
                })
            }
            this.toProvideQuotation.observe(this@DriverLogisticsDetailsActivity) {
                parseState(it, {
                    // Only a true result toasts and finishes; false leaves the screen unchanged.
                    if (it) {
                        ToastUtils.show("报价成功")
                        finish()
                    }
                }, {
                    // A failed request shows the error message carried by the state and keeps the
                    // popup and screen open.
                    ToastUtils.show(it.errorMsg)

                })
            }
        }
    }
}
