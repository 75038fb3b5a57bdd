/*
 * Lists the driver's logistics orders, filtered by a four-tab status bar whose selected index is
 * kept in orderStatus. A tab tap, a pull-to-refresh or a load-more calls initData, which asks the
 * view model for a page. The page starts at 0 when isRefresh() is true and otherwise at the
 * current list size. The observer rebuilds the tabs with the counts from the response, keeps the
 * selected tab marked, and passes the orders to setListSuccess. Tapping an order opens a detail
 * screen chosen by that order's status code.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_inventory.R
import com.xh.m_inventory.adapter.DriverLogisticsOrderAdapter
import com.xh.m_inventory.adapter.OrderTopAdapter
import com.xh.m_inventory.data.OrderTopData
import com.xh.m_inventory.vm.InventoryViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class DriverLogisticsOrderActivity  : BaseVmActivity<InventoryViewModel>(R.layout.activity_driver_logistics_order) {
    /**
     * Selected tab index (0 to 3), sent to the view model as the status filter and read by the
     * observer to re-mark the selected tab.
     */
    var orderStatus : Int = 0
    var mAdapterTop: OrderTopAdapter = OrderTopAdapter(R.layout.order_top_item_layout)
    /**
     * Backing list for the tab adapter: changed in place on a tap and cleared and refilled on
     * every successful response.
     */
    var mList:ArrayList<OrderTopData> = ArrayList()
    val mAdapter: DriverLogisticsOrderAdapter = DriverLogisticsOrderAdapter(R.layout.driver_logistics_order_list_item_layout)

    override fun initView() {
        setNewTitleName("我的订单")

        findViewById<RecyclerView>(R.id.dlo_top_recycler_view).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.dlo_top_recycler_view).adapter = mAdapterTop
        // Marks only the tapped tab as selected, so tapping position 2 leaves isTrue true for
        // index 2 alone.
        mAdapterTop.setOnItemClickListener { adapter, view, position ->
            mList.forEachIndexed { i, orderTopData ->
                orderTopData.isTrue = position == i
            }
            mAdapterTop.setList(mList)
            // Each position maps to the same status value, and any position above 3 leaves
            // orderStatus unchanged.
            when (position) {
                0 -> orderStatus = 0
                1 -> orderStatus = 1
                2 -> orderStatus = 2
                3 -> orderStatus = 3
            }
            // Set before initData so the request starts at offset 0 instead of after the rows
            // already shown.
            setRefresh(true)
            initData()
        }

        findViewById<RecyclerView>(R.id.dlo_list_recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dlo_list_recyclerview).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        findViewById<RecyclerView>(R.id.dlo_list_recyclerview).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.dlo_list_smartrefreshlayout).setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        // Does not set the refresh flag, so the offset comes from isRefresh() as left by earlier
        // calls.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.dlo_list_smartrefreshlayout))

        mAdapter.setOnItemClickListener { adapter, view, position ->
            when(mAdapter.data[position].status) {
                // Status 15, 20 or 25 opens the order details screen with only orderId.
                15, 20, 25 -> {
                    startActivity(
                        Intent(this, DriverOrderDetailsActivity::class.java)
                        .putExtra("orderId",  mAdapter.data[position].orderId ))
                }
                // Status 30 opens the logistics details screen with payOrder "pay", and every
                // other status opens the same screen with "ad".
                30 -> {
                    startActivity(
                        Intent(this, DriverLogisticsDetailsActivity::class.java)
                            .putExtra("orderId",  mAdapter.data[position].orderId )
                        .putExtra("payOrder", "pay")
                    )
                }
                else -> {
                    startActivity(
                        Intent(this, DriverLogisticsDetailsActivity::class.java)
                            .putExtra("orderId",  mAdapter.data[position].orderId )
                            .putExtra("payOrder", "ad")
                    )
                }
            }
        }
    }

    override fun initData() {
        // Offset example: with 20 orders loaded and no refresh pending, the next page is requested
        // from 20.
        mViewModel.getlistMyLogisticsOrder(if (isRefresh()) 0 else mAdapter.data.size, orderStatus)
    }

    override fun createObserver() {
        mViewModel.tolistMyLogisticsOrder.observe(this, Observer { resultState ->
            parseState(resultState, { listMyLogisticsOrderData ->
                // Rebuild the status tabs, keeping the currently selected one
                mList.clear()
                // Only the second and third tabs take counts from the response, and the first and
                // last always show 0.
                mList.add(OrderTopData("全部", 0, orderStatus == 0))
                mList.add(OrderTopData("待确认",listMyLogisticsOrderData.noConfirmNums, orderStatus == 1))
                mList.add(OrderTopData("服务中",listMyLogisticsOrderData.servingNums, orderStatus == 2))
                mList.add(OrderTopData("完成", 0, orderStatus == 3))
                mAdapterTop.setList(mList)
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.dlo_list_smartrefreshlayout), listMyLogisticsOrderData.logisticsOrderList, mAdapter)
            }, {
                // On failure the refresh indicator is stopped with a failed result before the
                // error is handed to the adapter.
                findViewById<SmartRefreshLayout>(R.id.dlo_list_smartrefreshlayout).finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        })
    }

}
