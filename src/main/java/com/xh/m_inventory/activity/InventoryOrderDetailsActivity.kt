/*
 * Loads one order's details and fills the screen with them. initData reads an order id from the
 * launching intent and asks the view model to fetch that order. createObserver watches
 * toQkcOrderDetail, and parseState passes each successful result to a callback. That callback
 * first fills the goods name, image and quantity, then uses driverStatus to choose one of two view
 * groups and fill the matching fields.
 */
package com.xh.m_inventory.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader

class InventoryOrderDetailsActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_order_details) {
    override fun initView() {
        setNewTitleName("订单详情")

        //发货时间
        findViewById<TextView>(R.id.order_details_tv_fhsj_sp).setOnClickListener {
        }

        //成交时间
        findViewById<TextView>(R.id.order_details_tv_cjsj_sp).setOnClickListener {
        }
    }

    override fun initData() {
        // The order id defaults to 0 when the extra is absent, and 0 counts as no order, so no
        // request is sent and the views keep their layout defaults.
        val intExtra = intent.getIntExtra("orderId", 0)
        if (intExtra != 0) {
            mViewModel.getQkcOrderDetail(intExtra)
        }
    }

    override fun createObserver() {
        // parseState sends success data to the first lambda; the trailing lambda takes the failure
        // case, and it changes no views.
        mViewModel.toQkcOrderDetail.observe(this) { resultState ->
            parseState(resultState, {
                findViewById<TextView>(R.id.order_details_tv_name).text = it?.goodsName
                // The image URL is read with a safe call, so it may be null; 20 is the corner
                // radius argument passed to the loader.
                ToolImageLoader.loadRadius(
                    this,
                    it?.goodsMainUrl,
                    20,
                    findViewById(R.id.order_details_img)
                )
                // Because of the safe call, a null result makes the quantity text the string
                // "null" rather than throwing.
                findViewById<TextView>(R.id.order_details_sum_ssd).text = it?.goodsNums.toString()

                // Status 10 shows order_details_Group_1 and hides order_details_Group, while 20,
                // 30 and 50 do the reverse. Any other status matches no branch, so visibility and
                // text stay as they were.
                when (it.driverStatus) {
                    10 -> {
                        //出库中
                        findViewById<Group>(R.id.order_details_Group).visibility = View.GONE
                        // Asks for a fresh layout pass after each visibility change.
                        findViewById<Group>(R.id.order_details_Group).requestLayout()
                        findViewById<Group>(R.id.order_details_Group_1).visibility = View.VISIBLE
                        findViewById<Group>(R.id.order_details_Group_1).requestLayout()

                        //收货地址
                        findViewById<TextView>(R.id.order_details_tv_dz_name).text =
                            it?.receiveName
                        findViewById<TextView>(R.id.order_details_tv_dz_phone).text =
                            it?.receiveMobile
                        findViewById<TextView>(R.id.order_details_tv_dz_dz).text =
                            it?.receiveAddress

                    }

                    20 -> {
                        //待发货
                        findViewById<Group>(R.id.order_details_Group).visibility = View.VISIBLE
                        findViewById<Group>(R.id.order_details_Group).requestLayout()
                        findViewById<Group>(R.id.order_details_Group_1).visibility = View.GONE
                        findViewById<Group>(R.id.order_details_Group_1).requestLayout()

                        // Name and phone are joined into one line. For example, receiveName "A"
                        // and receiveMobile "123" give "姓名：A 电话：123"; a null value is joined as
                        // "null".
                        findViewById<TextView>(R.id.order_details_tv_shxx).text =
                            "姓名：" + it.receiveName + " 电话：" + it.receiveMobile
                        findViewById<TextView>(R.id.order_details_tv_shdz).text =
                            it.receiveAddress.toString()
                        findViewById<TextView>(R.id.order_details_tv_ddbh).text =
                            it.orderNo.toString()
                        findViewById<TextView>(R.id.order_details_tv_czsj).text =
                            it.addTime.toString()
                        findViewById<TextView>(R.id.order_details_tv_zfsj).text =
                            it.payDate.toString()
                    }
                    // Fills the same fields as status 20 and adds the ship date.
                    30 -> {
                        //待收货
                        findViewById<Group>(R.id.order_details_Group).visibility = View.VISIBLE
                        findViewById<Group>(R.id.order_details_Group).requestLayout()
                        findViewById<Group>(R.id.order_details_Group_1).visibility = View.GONE
                        findViewById<Group>(R.id.order_details_Group_1).requestLayout()

                        findViewById<TextView>(R.id.order_details_tv_shxx).text =
                            "姓名：" + it.receiveName + " 电话：" + it.receiveMobile
                        findViewById<TextView>(R.id.order_details_tv_shdz).text =
                            it.receiveAddress.toString()
                        findViewById<TextView>(R.id.order_details_tv_ddbh).text =
                            it.orderNo.toString()
                        findViewById<TextView>(R.id.order_details_tv_czsj).text =
                            it.addTime.toString()
                        findViewById<TextView>(R.id.order_details_tv_zfsj).text =
                            it.payDate.toString()
                        findViewById<TextView>(R.id.order_details_tv_fhsj).text =
                            it.shipDate.toString()
                    }

                    // Fills everything status 30 does and adds the finish time, so each later
                    // status shows one more time field than the one before.
                    50 -> {
                        //交易完成
                        findViewById<Group>(R.id.order_details_Group).visibility = View.VISIBLE
                        findViewById<Group>(R.id.order_details_Group).requestLayout()
                        findViewById<Group>(R.id.order_details_Group_1).visibility = View.GONE
                        findViewById<Group>(R.id.order_details_Group_1).requestLayout()

                        findViewById<TextView>(R.id.order_details_tv_shxx).text =
                            "姓名：" + it.receiveName + " 电话：" + it.receiveMobile
                        findViewById<TextView>(R.id.order_details_tv_shdz).text =
                            it.receiveAddress.toString()
                        findViewById<TextView>(R.id.order_details_tv_ddbh).text =
                            it.orderNo.toString()
                        findViewById<TextView>(R.id.order_details_tv_czsj).text =
                            it.addTime.toString()
                        findViewById<TextView>(R.id.order_details_tv_zfsj).text =
                            it.payDate.toString()
                        findViewById<TextView>(R.id.order_details_tv_fhsj).text =
                            it.shipDate.toString()
                        findViewById<TextView>(R.id.order_details_tv_cjsj).text =
                            it.finishTime.toString()
                    }
                }


            }) { }
        }
    }
}
