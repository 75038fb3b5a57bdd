/*
 * Shows the store's kill orders as a tabbed, pageable list. Choosing a tab maps its position to a
 * status code, marks the list as refreshing through initData, then calls toListData, which asks
 * KillModel for orders from an offset. Pull-to-refresh does the same, while load-more only calls
 * toListData. Results arrive through toStoreOrderList, where createObserver copies them into mList
 * and hands them with mAdapter to setListSuccess.
 */
package com.evnovo.hq.my_buying_kill.fmt

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillOrderListSearchAdapter
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.store_kill_order_list_fragment_layout.*

class StoreKillOrderListFragment :
    BaseVmFragment<KillModel>(R.layout.store_kill_order_list_fragment_layout) {

    private val tabs = arrayOf("全部订单", "待付款", "未兑换", "已兑换")
    var orderStatus = 0

    override fun initView() {
        store_kill_order_tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Tab position maps to status 0, 10, 20 or 30; for example, the second tab sends
                // status 10.
                when (tab!!.position) {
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

                // The refresh flag is set before toListData so the request starts at offset 0
                // instead of appending after the rows already shown.
                initData()
                toListData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // The listener is registered first because adding the first tab to an empty TabLayout
        // selects it, which fires onTabSelected and makes the initial request; registering it
        // after this loop would skip that first load.
        tabs.forEach {
            store_kill_order_tabs.addTab(store_kill_order_tabs.newTab().apply {
                text = it
            })
        }


        store_kill_order_recyclerview.layoutManager =
            LinearLayoutManager(requireContext())
        store_kill_order_recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                10f.dp2px(),
                0,
                0
            )
        )
        store_kill_order_recyclerview.adapter = mAdapter
        store_kill_order_smartrefreshlayout.setOnRefreshListener {
            initData()
            toListData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toListData()
        }
        // Opens the details route with the orderId and orderType of the tapped row.
        mAdapter.setOnItemClickListener { _, _, i ->
            ARouter.getInstance().build("/tg/KillOrderDetailsActivity")
                .withString("typeView", "bossTG")
                .withInt("bossOrderId", mAdapter.data[i].orderId)
                .withInt("bossOrderType", mAdapter.data[i].orderType)
                .navigation()
        }
        setRefreshStyle(store_kill_order_smartrefreshlayout)
    }

    // The offset is 0 while refreshing, else the adapter's current row count; with 20 rows shown,
    // load-more requests from offset 20. The first and third arguments never change.
    private fun toListData() {
        mViewModel.getStoreOrderList(
            "",
            orderStatus,
            1,
            if (isRefresh()) {
                0
            } else {
                mAdapter.data.size
            }
        )
    }

    override fun initData() {
        setRefresh(true)
    }

    override fun createObserver() {

        mViewModel.toStoreOrderList.observe(this, Observer {
            parseState(it, { list ->

                mList.clear()
                // mList is cleared first, so it holds only the batch just received, not every page
                // loaded.
                mList.addAll(list)
                setListSuccess(store_kill_order_smartrefreshlayout, mList, mAdapter)
            }, {
            })
        })
    }

    var mList: ArrayList<MyOrderListData> = arrayListOf()
    val mAdapter = KillOrderListSearchAdapter(
        R.layout.kill_order_list_search_item_layout
    )
}
