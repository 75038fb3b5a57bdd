/*
 * Shows the seller's order list with a row of four status tabs above it, plus pull-to-refresh and
 * load-more paging. A tab click, a pull-to-refresh or a load-more call each run initData, which
 * asks InventoryViewModel for orders using the current orderStatus and a paging offset. The
 * observer then rebuilds the tab list from the counts in the response while keeping the selected
 * tab. It also hands the order page to setListSuccess, or on failure to setListError. Taps on an
 * order row open the details screen, and the row's buttons open logistics or video screens
 * depending on the order's status.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.OrderTopAdapter
import com.xh.m_inventory.adapter.SellerOrderAdapter
import com.xh.m_inventory.data.Order
import com.xh.m_inventory.data.OrderTopData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class InventorySellerOrderActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_seller_order) {
    /**
     * Status filter sent with every request; the tab handler sets it to 0, 10, 20 or 30 by tab
     * position, and it starts at 0 so the first load matches the first tab.
     */
    var orderStatus = 0


    //订单顶部adapter
    var mAdapterTop = OrderTopAdapter(R.layout.order_top_item_layout)
    /**
     * Backing list for the tabs, shared by the tab click handler and the observer; the selected
     * tab is the one whose isTrue is set.
     */
    var mList = arrayListOf<OrderTopData>()

    val mAdapter = SellerOrderAdapter(
        R.layout.seller_order_item_layout
    )



    override fun initView() {
        setNewTitleName("我的订单")
        findViewById<RecyclerView>(R.id.seller_order_top_recycler_view).layoutManager =
            GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.seller_order_top_recycler_view).adapter = mAdapterTop
        // Marks only the clicked tab as selected and switches to refresh mode, then maps the
        // position to a status and reloads; for example, tapping position 2 sets orderStatus to
        // 20.
        mAdapterTop.setOnItemClickListener { adapter, view, position ->
            mList.forEachIndexed { index, orderTopData ->
                orderTopData.isTrue = position == index
            }
            mAdapterTop.setList(mList)
            // This must run before initData so the request uses offset 0 instead of the number of
            // rows already shown under the old filter.
            setRefresh(true)
            when (position) {
                0 -> {
                    orderStatus = 0

                }
                1 -> {
                    orderStatus = 10

                }
                2 -> {
                    orderStatus = 20

                }
                3 -> {
                    orderStatus = 30

                }
            }
           initData()
        }
        findViewById<RecyclerView>(R.id.seller_order_list_recyclerview).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.seller_order_list_recyclerview).addItemDecoration(
            SpaceItemDecoration(
                0,
                10f.dp2px(),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.seller_order_list_recyclerview).adapter = mAdapter
        //物流信息
        mAdapter.addChildClickViewIds(R.id.seller_order_item_ll_wlxx)
        //查看收货视频
        mAdapter.addChildClickViewIds(R.id.seller_order_item_ll_shsp)
        //确认收货
        mAdapter.addChildClickViewIds(R.id.seller_order_item_ll_qrsh)
        // Each button acts only for certain order statuses; a tap in any other status does
        // nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.seller_order_item_ll_wlxx -> {
                    // Delivery confirmation opens only for status 20, and it is started for a
                    // result with request code 1.
                    if ((mAdapter.data[position] as Order).orderStatus == 20){
                        startActivityForResult(
                            Intent(
                                this@InventorySellerOrderActivity,
                                InventoryConfirmDeliveryActivity::class.java
                            )
                                .putExtra("orderId", (mAdapter.data[position] as Order).orderId),
                            1
                        )
                    }
                }
                R.id.seller_order_item_ll_shsp -> {
                    when(mAdapter.data[position].orderStatus){
                        // The receipt video and the button below both accept only statuses 30, 40,
                        // 50 and 60.
                        30,40,50,60 -> {
                            // Orders without a receive-goods resource show a toast instead of
                            // reading videoUrl from a null object.
                            if ((mAdapter.data[position] as Order).receiveGoodsResource==null){
                                ToastUtils.show("该视频无效")
                            }else{
                                lookVideo((mAdapter.data[position] as Order).receiveGoodsResource.videoUrl, null, this@InventorySellerOrderActivity)
                            }
                        }
                    }
                }
                R.id.seller_order_item_ll_qrsh -> {
                    when(mAdapter.data[position].orderStatus){
                        30,40,50,60 -> {
                            startActivity(
                                Intent(
                                    this@InventorySellerOrderActivity,
                                    InventorySupplierLogisticsActivity::class.java
                                )
                                    .putExtra("orderId", (mAdapter.data[position] as Order).orderId)
                            )
                        }
                    }

                }

            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@InventorySellerOrderActivity,
                    InventoryOrderDetailsActivity::class.java
                )
                    .putExtra("orderId", (mAdapter.data[position] as Order).orderId)
            )
        }

        // Pull-to-refresh resets to refresh mode so the list reloads from offset 0 with the
        // current tab's filter.
        findViewById<SmartRefreshLayout>(R.id.seller_order_list_smartrefreshlayout).setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        // This listener does not set refresh mode itself, so the offset comes from the rows
        // already loaded; with 20 rows shown, the next page starts at 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.seller_order_list_smartrefreshlayout))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@InventorySellerOrderActivity,
                    InventoryOrderDetailsActivity::class.java
                )
                    .putExtra("orderId", (mAdapter.data[position] as Order).orderId)
            )
        }
    }

    override fun initData() {
        // The first argument is a fixed 2, the second is the tab filter, and the third is 0 when
        // refreshing or the current row count when paging.
        mViewModel.getQkcOrderList(2,orderStatus, if (isRefresh())0 else mAdapter.data.size)
    }

    override fun createObserver() {
        //请求订单信息
        mViewModel.toQkcOrderList.observe(this@InventorySellerOrderActivity) {
            parseState(it, {
                // rebuild the tabs on every response, keeping the selected one
                val selectedIndex = mList.indexOfFirst { top -> top.isTrue }
                mList.clear()
                // Because the first tab is selected when selectedIndex is 0 or less, the first
                // response (index -1) selects it by default.
                mList.add(OrderTopData("全部", 0, selectedIndex <= 0))
                mList.add(OrderTopData("待付款", it.noPayNums, selectedIndex == 1))
                mList.add(OrderTopData("待发货", it.noDeliveryNums, selectedIndex == 2))
                mList.add(OrderTopData("待收货", it.noReceiveNums, selectedIndex == 3))
                // The counts in the second to fourth tabs come from each response, so they refresh
                // on every page load, including load-more.
                mAdapterTop.setList(mList)
                setListSuccess(
                findViewById<SmartRefreshLayout>(R.id.seller_order_list_smartrefreshlayout),
                    it.orderList,
                mAdapter
                )
            }) {
                // On failure the refresh animation is ended with a failed result before the error
                // goes to the adapter.
                findViewById<SmartRefreshLayout>(R.id.seller_order_list_smartrefreshlayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            }
        }
    }


}
