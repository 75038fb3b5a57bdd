/*
 * Shows the supplier's goods as a paged list with pull-to-refresh and load-more, and lets the user
 * edit, delete or pay a deposit for each item. initData asks InventoryViewModel for a page
 * starting at offset 0 on refresh, or at the current item count otherwise. createObserver passes
 * the results back into the adapter through setListSuccess or setListError. Deleting an item, a
 * successful payment and returning from the add/edit screen each set isRefresh and call initData,
 * so the list reloads from the start. Payment goes through PayViewModel: a WeChat response is
 * handed back to it, while an Alipay response is run through PayTask on a coroutine.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.CommodityManagementAdapter
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.view.SpaceItemDecoration

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class InventoryCommodityManagementActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_commodity_management) {

    /**
     * The adapter's data list also acts as the paging cursor, because its size is the offset for
     * the next load-more request.
     */
    var mAdapter: CommodityManagementAdapter = CommodityManagementAdapter(R.layout.commodity_management_item_layout)

    private lateinit var titleIvRight: TextView

    /**
     * Built lazily, so the ViewModelProvider lookup happens on first access, which is when
     * createObserver observes payResult.
     */
    private val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }


    override fun initView() {
        setNewTitleName("商品管理")
        titleIvRight = findViewById(R.id.tv_new_titleRight)
        titleIvRight.text = "添加商品"
        titleIvRight.setOnClickListener {
            // Adding and editing both use request code 1, and onActivityResult reloads the list
            // for that code.
            startActivityForResult(Intent(this,InventoryAddGoodsActivity::class.java),1)
        }

        findViewById<SmartRefreshLayout>(R.id.icm_smartrefreshlayout).apply {
            setOnRefreshListener {
                // Setting isRefresh makes initData request offset 0 instead of appending after the
                // loaded items.
                isRefresh = true
                initData()
            }
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }

        setRefreshStyle(findViewById(R.id.icm_smartrefreshlayout))

        findViewById<RecyclerView>(R.id.icm_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.icm_recyclerview).addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        findViewById<RecyclerView>(R.id.icm_recyclerview).adapter = mAdapter


        // The child-click listener below fires only for views registered here; taps on other views
        // in an item do not reach it.
        mAdapter.addChildClickViewIds(R.id.cm_item_tv_editor)
        mAdapter.addChildClickViewIds(R.id.cm_item_tv_delete)
        mAdapter.addChildClickViewIds(R.id.cm_item_tv_margin)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.cm_item_tv_editor -> {
                    startActivityForResult(Intent(this,InventoryAddGoodsActivity::class.java).putExtra("goodsId",mAdapter.data[position].goodsId),1)
                }
                R.id.cm_item_tv_delete -> {
                    QuickPopupBuilder.with(this)
                        .contentView(R.layout.delete_view_ok_layout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .backgroundColor(Color.parseColor("#55000000"))
                                .withClick(R.id.login_out_view, {
                                    // Only the confirm button deletes; the list reloads when
                                    // toDeleteGoods reports true.
                                    mViewModel.getDeleteGoods(mAdapter.data[position].goodsId)
                                }, true)
                                .withClick(R.id.cancle_view, {
                                }, true))
                        .show()
                }
                // The popup opens only when bailStatus is 0; for any other status the tap does
                // nothing.
                R.id.cm_item_tv_margin -> {
                    // the deposit can only be paid while it is still unpaid
                    if(mAdapter.data[position].bailStatus==0){
                        QuickPopupBuilder.with(applicationContext)
                            .contentView(R.layout.popup_paytype).config(
                                QuickPopupConfig().gravity(Gravity.CENTER)
                                    .withClick(R.id.pay_type_wx, {
                                        // The two payment buttons differ only in the third
                                        // argument, 2 here and 1 for Alipay; the server's answer
                                        // comes back through payResult.
                                        payViewModel.orderPay(mAdapter.data[position].goodsId,0,2,11)
                                    }, true)
                                    .withClick(R.id.pay_type_alipay, {
                                        payViewModel.orderPay(mAdapter.data[position].goodsId,0,1,11)
                                    }, true)
                            ).show()
                    }
                }
            }
        }

    }

    override fun initData() {
        // Example: with 20 items loaded and isRefresh false, the next page is requested at offset
        // 20, while a refresh requests offset 0.
        mViewModel.getSupplierGoodsManagement(if(isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toSupplierGoodsManagement.observe(this,{
            parseState(it, {
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.icm_smartrefreshlayout), it, mAdapter)
            },{
                // On failure the refresh indicator is stopped in a failed state before the adapter
                // shows the error.
                findViewById<SmartRefreshLayout>(R.id.icm_smartrefreshlayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        })

        mViewModel.toDeleteGoods.observe(this,{
            parseState(it, {
                // A false result shows nothing and leaves the list unchanged.
                if (it) {
                    ToastUtils.show("删除成功")
                    isRefresh = true
                    initData()
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        })

        payViewModel.payResult.observe(this,{
            parseState(it, {
                // wxPay is checked first, aliPay only when wxPay is null, and a response carrying
                // neither does nothing.
                if (it.wxPay!=null){
                    payViewModel.WxPay(it)
                }else{
                    if (it.aliPay!=null){
                        // payV2 runs inside a coroutine launched on GlobalScope rather than
                        // directly on the observer's thread.
                        GlobalScope.launch{
                            val result: MutableMap<String, String> =
                                PayTask(this@InventoryCommodityManagementActivity)
                                    .payV2(it.aliPay.payUrl.toString(), true)
                            val payResult = PayResult(result)

                            val resultStatus = payResult.resultStatus
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                isRefresh = true
                                initData()
                                ToastUtils.show("订单支付成功")
                            } else {
                                ToastUtils.show("订单支付失败")
                            }
                        }

                    }
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        })

        // Payment outcomes reported through the shared mAppModel also land here, and a success
        // reloads the list from offset 0.
        mAppModel.isOrderPay().observeInActivity(this,{
            if (it){
                ToastUtils.show("订单支付成功")
                isRefresh = true
                initData()
            }else{
                ToastUtils.show("订单支付失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so backing out of the add/edit screen without saving also
        // reloads the list.
        if (requestCode==1){
            isRefresh = true
            initData()
        }
    }


}
