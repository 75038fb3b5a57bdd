/*
 * Shows the user's orders as a paged list, filtered by four status tabs, with per-row actions:
 * confirm receipt, rate the driver, pay, upload a transfer certificate, watch the delivery video,
 * and view logistics. A tab click or a refresh sets orderStatus and calls initData, which sets
 * isRefresh. toListData then requests getQkcOrderList, and the list observer rebuilds the tabs
 * from the response counts and hands the rows to the adapter. Payment buttons call
 * PayViewModel.orderPay, and the payResult observer starts WeChat or Alipay. A successful payment,
 * a successful rating, the app-level order-paid flag or a return from the confirm-goods screen all
 * reload the list through initData.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.willy.ratingbar.ScaleRatingBar
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.MyOrderAdapter
import com.xh.m_inventory.adapter.OrderTopAdapter
import com.xh.m_inventory.data.OrderTopData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class InventoryMyOrderActivity : BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_my_order) {
    private lateinit var titleIvRight: TextView

    /**
     * This filter is sent with every list request, and after each response it also decides which
     * tab is rebuilt as selected.
     */
    var orderStatus = 0//0全部 10待付款 20待发货 30待收货
    var mAdapterTop = OrderTopAdapter(R.layout.order_top_item_layout)
    /**
     * Backs the tab adapter; both the tab click handler and the list observer rewrite it, so the
     * observer's version wins after each load.
     */
    var mList: ArrayList<OrderTopData> = ArrayList()
    val mAdapter = MyOrderAdapter(R.layout.my_order_item_layout)
    var videoUrl=""
    override fun initView() {
        setNewTitleName("我的订单")
        //顶部状态选择列表
        findViewById<RecyclerView>(R.id.my_order_top_recycler_view).apply {
            layoutManager = GridLayoutManager(this@InventoryMyOrderActivity, 4)
            adapter = mAdapterTop
        }
        // Marks only the clicked tab as selected and maps its position to a status code, for
        // example position 2 gives orderStatus 20. A position outside 0 to 3 keeps the current
        // filter. The list then reloads from offset 0.
        mAdapterTop.setOnItemClickListener { _, _, position ->
            mList.forEachIndexed { index, orderTopData -> orderTopData.isTrue = index == position }
            mAdapterTop.setList(mList)
            isRefresh = true
            orderStatus = when (position) {
                0 -> 0
                1 -> 10
                2 -> 20
                3 -> 30
                else -> orderStatus
            }
            initData()
        }
        //申请发票
        titleIvRight = findViewById(R.id.tv_new_titleRight)
        titleIvRight.text = "申请发票"
        titleIvRight.setOnClickListener {
            startActivity(Intent(this, InventoryMyPayActivity::class.java))
        }
        //订单列表
        findViewById<RecyclerView>(R.id.my_order_list_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@InventoryMyOrderActivity)
            addItemDecoration(
                SpaceItemDecoration(
                    0, dp2px(10f), 0, 0
                )
            )
            adapter = mAdapter
        }
        // Pull-to-refresh goes through initData, so it restarts from the first page with the
        // current filter.
        findViewById<SmartRefreshLayout>(R.id.my_order_list_smartrefreshlayout).setOnRefreshListener {
            initData()
        }
        // Load-more calls toListData directly without setting isRefresh. It asks for the next page
        // at the current row count whenever isRefresh is false.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toListData()
        }
        setRefreshStyle(findViewById(R.id.my_order_list_smartrefreshlayout))
        //设置点击事件,需要先addChildClickViewIds
        mAdapter.addChildClickViewIds(R.id.my_order_item_ll_qrsh)
        mAdapter.addChildClickViewIds(R.id.my_order_item_ll_ljzf)
        mAdapter.addChildClickViewIds(R.id.my_order_item_ll_shsp)
        mAdapter.addChildClickViewIds(R.id.my_order_item_ll_wlxx)
        // The position indexes mAdapter.data, and each branch also checks the row's orderStatus,
        // so a button only acts for the statuses listed.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.my_order_item_ll_qrsh -> //确认收货
                    when (mAdapter.data[position].orderStatus) {
                        // Request code 1 is what onActivityResult checks to reload the list when
                        // the confirm screen returns.
                        30 -> startActivityForResult(
                            Intent(this, InventoryConfirmGoodsActivity::class.java)
                                .putExtra("orderId", mAdapter.data[position].orderId),
                            1
                        )
                        40 -> {
                            ToastUtils.show("请支付运费")
                        }
                        // For status 50, a rating popup opens; the cancel button closes it through
                        // the built-in dismiss.
                        50 -> {
                            val popupNoDim = QuickPopupBuilder.with(this)
                                .contentView(R.layout.pop_pj_cl_layout)//弹窗的布局
                                .config(
                                    QuickPopupConfig().gravity(Gravity.CENTER)
                                        .withClick(R.id.pop_cl_tv_qx, {}, true)//取消按钮，内置关闭popup
                                )
                                .show()
                            // Starts at 1 and is then replaced on every rating change, truncated
                            // to Int, so a rating of 3.5 is posted as 3.
                            var pj_level: Int=1
                            popupNoDim.findViewById<ScaleRatingBar>(R.id.pop_pj_rating_bar).apply {
                                setRight(1)
                                setOnRatingChangeListener { ratingBar, rating, fromUser ->
                                    pj_level=rating.toInt()
                                }
                            }
                            popupNoDim.findViewById<TextView>(R.id.pop_cl_tv_qr).setOnClickListener {
                                // Posts the rating for this row's orderId; the result arrives
                                // through the toScoreDriver observer, not here.
                                mViewModel.postScoreDriver(mAdapter.data[position].orderId,pj_level)
                                popupNoDim.dismiss()
                            }
                        }
                        else -> {
                        }
                    }
                R.id.my_order_item_ll_ljzf -> {
                    //立即支付
                    when (mAdapter.data[position].orderStatus) {
                        // For unpaid orders, payWay picks the channel: 1 and 2 start online
                        // payment with order type 8, and 5 opens the transfer-certificate screen
                        // instead.
                        10 -> {
                            // A payWay other than 1, 2 or 5 leaves the click without effect.
                            when (mAdapter.data[position].payWay) {
                                1 -> {//支付宝
                                    payViewModel.orderPay(mAdapter.data[position].orderId,orderPayId = 0,payType = 1,orderType = 8)
                                }
                                2 -> {//微信
                                    payViewModel.orderPay(mAdapter.data[position].orderId,orderPayId = 0,payType = 2,orderType = 8)
                                }
                                5 -> {
                                    startActivity(
                                        Intent(this, InventoryTransferCertificateActivity::class.java)
                                            .putExtra("orderId", mAdapter.data[position].orderId)
                                    )
                                }
                            }
                        }
                        // Status 15 reopens the same transfer-certificate screen, so the user can
                        // change the uploaded certificate.
                        15->{//修改凭证
                            startActivity(
                                Intent(this, InventoryTransferCertificateActivity::class.java)
                                    .putExtra("orderId", mAdapter.data[position].orderId)
                            )
                        }
                        // Freight payment pays against quotationId rather than orderId, with
                        // order type 9, and lets the user choose the channel in a popup.
                        40 -> {
                            // Each choice calls orderPay and then dismisses the popup; the outcome
                            // comes back through payViewModel.payResult.
                            QuickPopupBuilder.with(applicationContext)
                                .contentView(R.layout.popup_paytype)//弹窗的布局
                                .config(
                                    QuickPopupConfig().gravity(Gravity.CENTER)
                                        .withClick(R.id.pay_type_wx, {
                                            payViewModel.orderPay(mAdapter.data[position].quotationId,orderPayId = 0,payType = 2,orderType = 9)
                                        }, true)
                                        .withClick(R.id.pay_type_alipay, {
                                            payViewModel.orderPay(mAdapter.data[position].quotationId,orderPayId = 0,payType = 1,orderType = 9)
                                        }, true)//传递自定义控件点击事件，内置dismiss popup
                                )
                                .show()
                        }
                        else -> {
                        }
                    }

                }
                R.id.my_order_item_ll_shsp -> {
                    when(mAdapter.data[position].orderStatus){
                        // The delivery video is offered only for statuses 30, 40, 50 and 60. This
                        // local videoUrl shadows the field, and a null or empty URL shows a toast
                        // instead of playing.
                        30,40,50,60->{
                            val videoUrl=mAdapter.data[position].deliverGoodsResource?.videoUrl
                            if(videoUrl.isNullOrEmpty()){
                                ToastUtils.show("该视频无效")
                            }else{
                                lookVideo(videoUrl,null,this@InventoryMyOrderActivity)
                            }
                        }
                    }
                }
                // Logistics opens for any status, keyed by orderId.
                R.id.my_order_item_ll_wlxx -> {//查看物流
                    startActivity(
                        Intent(this, InventoryLogisticsInfoActivity::class.java)
                            .putExtra("orderId", mAdapter.data[position].orderId)
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Entry point for every reload: it forces the next request to start at offset 0.
     */
    override fun initData() {
        isRefresh = true
        toListData()
    }

    /**
     * Created lazily, on its first use in a click handler or in createObserver.
     */
    val payViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    /**
     * The offset is 0 on refresh, otherwise the number of rows already loaded; with 10 rows shown,
     * the next request asks from offset 10.
     */
    fun toListData() {
        mViewModel.getQkcOrderList(1, orderStatus, if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        // On success the tabs and the list update together from one response; on failure the
        // refresh indicator stops and the adapter shows the error.
        mViewModel.toQkcOrderList.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Rebuilds the four tabs from the counts in each list response, so the badges
                // follow the latest server totals; the tab of the current filter stays selected.
                mList.clear()
                // The "全部" tab is given 0 as its count, while the other three take the totals from
                // the response.
                mList.add(OrderTopData("全部", 0, orderStatus == 0))
                mList.add(OrderTopData("待付款", it.noPayNums, orderStatus == 10))
                mList.add(OrderTopData("待发货", it.noDeliveryNums, orderStatus == 20))
                mList.add(OrderTopData("待收货", it.noReceiveNums, orderStatus == 30))
                mAdapterTop.setList(mList)
                // The refresh layout is passed along so the shared list helper can end the refresh
                // or load-more state with the new page.
                setListSuccess(
                    findViewById(R.id.my_order_list_smartrefreshlayout),
                    it.orderList,
                    mAdapter
                )
            }, {
                // Ends the pull-to-refresh animation as failed before the adapter shows the error
                // message.
                findViewById<SmartRefreshLayout>(R.id.my_order_list_smartrefreshlayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        })
        // A true result reloads the list so the rated order shows its new status; a false result
        // does nothing.
        mViewModel.toScoreDriver.observe(this) { resultState ->
            parseState(resultState, {
                if (it){
                    ToastUtils.show("评价成功")
                    initData()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        payViewModel.payResult.observe(this) { resultState ->
            parseState(resultState, { data ->
                if (data.wxPay != null) {
                    payViewModel.WxPay(data)
                }else if (data.aliPay !=null){
                    // payV2 blocks while the Alipay flow runs, so it is launched in a coroutine
                    // rather than called on the observer's thread.
                    GlobalScope.launch {
                        val payTask = PayTask(this@InventoryMyOrderActivity)
                        val result = PayResult(payTask.payV2("${data.aliPay.payUrl}", true))
                        val resultStatus = result.resultStatus
                        // Only a resultStatus equal to "9000" counts as success and reloads the
                        // list; any other value shows the failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            initData()
                            ToastUtils.show("订单支付成功")
                        }else{
                            ToastUtils.show("订单支付失败")
                        }
                    }
                }

            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        //监听订单是否已经支付
        mAppModel.isOrderPay().observeInActivity(this){
            if (it){
                ToastUtils.show("订单支付成功")
                initData()
            }else{
                ToastUtils.show("订单支付失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 comes only from the confirm-goods launch; the list reloads whatever the
        // resultCode is.
        if (requestCode == 1) {
            initData()
        }
    }
}
