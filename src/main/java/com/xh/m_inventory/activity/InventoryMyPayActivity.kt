/*
 * Shows a paged list of invoices under a three-tab filter and starts invoice or payment actions
 * from the list items. Tapping a tab or pulling to refresh sets refresh mode and calls initData,
 * which asks InventoryViewModel for the list from offset 0. Load-more instead passes the current
 * item count as the offset. Each successful result rebuilds the three tabs from the returned
 * counts and hands the invoices to setListSuccess. Item taps open the invoice application screen,
 * request a payment through PayViewModel, or open the transfer certificate screen, and a reported
 * payment success or a return from the application screen reloads the list.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.MyPayAdapter
import com.xh.m_inventory.adapter.OrderTopAdapter
import com.xh.m_inventory.data.OrderTopData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_inventory_my_pay.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InventoryMyPayActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_my_pay) {
    /**
     * Selected filter tab, 0, 1 or 2; it is sent with every list request and decides which rebuilt
     * tab is marked selected.
     */
    var types: Int = 0
    override fun initView() {
        setNewTitleName("我的支付")
        my_pay_top_recycler_view.layoutManager = GridLayoutManager(this, 3)
        my_pay_top_recycler_view.adapter = mAdapterTop
        // Marks only the tapped entry as selected, then resets to the first page so the list
        // reloads under the new filter.
        mAdapterTop.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            mList.forEachIndexed { index, orderTopData -> orderTopData.isTrue = position == index }
            when(position) {
                0->{
                    types = 0
                }
                1->{
                    types = 1
                }
                2->{
                    types = 2
                }
            }
            mAdapterTop.setList(mList)
            setRefresh(true)
            initData()
        })
       my_pay_list_smartrefreshlayout.setOnRefreshListener {
           setRefresh(true)
           initData()
       }
        // Load-more does not set refresh mode, so initData sends mAdapter.data.size as the offset;
        // with 20 items loaded, the next request starts at 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        setRefreshStyle(my_pay_list_smartrefreshlayout)
        my_pay_list_recyclerview.layoutManager = LinearLayoutManager(this)
        my_pay_list_recyclerview.addItemDecoration(SpaceItemDecoration(0, dp2px(1f), 0, 0))
        my_pay_list_recyclerview.adapter = mAdapter
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            when(mAdapter.data.get(position).invoiceStatus) {
                0->{
                    // Request code 1 is the one onActivityResult checks to reload the list on
                    // return.
                    startActivityForResult(Intent(this,InventoryApplyInvoiceActivity::class.java).putExtra("invoiceId",mAdapter.data[position].invoiceId),1)
                }
                //立即支付
                10->{
                    // Pay ways 1 and 2 request a payment with that way passed through, and way 5
                    // opens the transfer certificate screen with the invoiceId under the key
                    // orderId. Any other pay way does nothing.
                    when(mAdapter.data.get(position).payWay) {
                        1->{
                            payViewModel.orderPay(mAdapter.data[position].invoiceId,0,1,10)
                        }
                        2->{
                            payViewModel.orderPay(mAdapter.data[position].invoiceId,0,2,10)
                        }
                        5->{
                            startActivity(Intent(this,
                                InventoryTransferCertificateActivity::class.java).putExtra("orderId"
                                ,mAdapter.data[position].invoiceId))
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        // The offset is 0 on refresh, otherwise the number of items already shown.
        mViewModel.getListInvoice(if (isRefresh()) 0 else mAdapter.data.size,types)
    }

    override fun createObserver() {
        mViewModel.toListInvoice.observe(this, { resultState ->
            parseState(resultState, {
                // The tab list is rebuilt on each successful page, so the tab counts follow the
                // latest response; the first tab always shows 0 as its count.
                mList.clear()
                mList.add(OrderTopData("全部", 0, types == 0))
                mList.add(OrderTopData("可申请", it.canApplyNums, types == 1))
                mList.add(OrderTopData("已申请", it.applyedNums, types == 2))
                mAdapterTop.setList(mList)
                setListSuccess(my_pay_list_smartrefreshlayout, it.invoiceList, mAdapter)
            }, {
                // On failure both the refresh spinner and the load-more state are ended, so the
                // list does not stay in a loading state.
                ToastUtils.show(it.errorMsg)
                my_pay_list_smartrefreshlayout.finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
            })
        })
        // A payment result carries either wxPay, which is handed back to PayViewModel, or aliPay,
        // which is paid here.
        payViewModel.payResult.observe(this, {resultState->
            parseState(resultState, { Result ->
                if (Result.wxPay != null) {
                    payViewModel.WxPay(Result)
                }else if (Result.aliPay != null) {
                    // payV2 blocks until the payment flow ends, so it runs in a coroutine on a
                    // background dispatcher.
                    GlobalScope.launch {
                        val map: Map<String, String> = PayTask(this@InventoryMyPayActivity).payV2("${Result.aliPay.payUrl}", true)
                            //如果返回状态status为9000，则代表支付成功
                            if (TextUtils.equals(PayResult(map).getResultStatus(), "9000")) {
                                setRefresh(true)
                                initData()
                                ToastUtils.show("订单支付成功")
                            } else {
                                ToastUtils.show("订单支付失败")
                            }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        mAppModel.run {
            // Payment outcomes reported through the app-wide model reload the list from the first
            // page on success.
            isOrderPay().observeInActivity(this@InventoryMyPayActivity, {
                if (it) {
                    ToastUtils.show("订单支付成功")
                    setRefresh(true)
                    initData()
                } else {
                    ToastUtils.show("订单支付失败")
                }
            })
        }
    }
    /**
     * Created lazily, so the ViewModelProvider lookup happens on first use.
     */
    val payViewModel: PayViewModel by lazy { ViewModelProvider(this).get(
        PayViewModel::class.java)}
    var mAdapterTop: OrderTopAdapter = OrderTopAdapter(R.layout.order_top_item_layout)
    /**
     * Backing list for the tab adapter, shared by the tab click handler and the list observer.
     */
    var mList: ArrayList<OrderTopData> = ArrayList()
    var mAdapter: MyPayAdapter = MyPayAdapter(R.layout.my_pay_item_layout)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from offset 0 whatever the resultCode, so returning from the invoice application
        // screen always refreshes the list.
        if (requestCode == 1) {
            setRefresh(true)
            initData()
        }
    }
}
