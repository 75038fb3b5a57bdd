/*
 * Shows a paged list of store orders for one order status, and opens an order's detail screen when
 * a row is tapped. initView connects the RecyclerView, the adapter, pull-to-refresh and load-more.
 * Both refresh paths end in getDataList, which asks StoreOrderViewModel for orders starting at an
 * offset. createObserver passes the view model's result back into the adapter through the base
 * class's list helpers. A confirmed pickup reported by the app-wide model also reloads the list
 * from the start.
 */
package com.evnovo.hq.m_shop.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.activity.ShopOrderDetailsActivity
import com.evnovo.hq.m_shop.adapter.ShopOrderAdapter
import com.evnovo.hq.m_shop.vm.StoreOrderViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.parseState

/**
 *
 *    desc   :  功能：  门店订单列表
 */
class ShopOrderFragment() :
    BaseVmDbFragment<StoreOrderViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {

    // The order status is kept in the arguments, so a fragment that the system re-creates (after
    // a rotation or a process restore) lists the same orders.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * getInt returns 0 when the key is absent, and the order-list API treats 0 as all orders;
     * requireArguments throws if the fragment has no arguments bundle at all.
     */
    val type: Int get() = requireArguments().getInt("type")

    val shopOrderAdapter = ShopOrderAdapter(R.layout.item_shop_order)
    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView


    override fun initView() {
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerView = mDatabind.recyclerview

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = shopOrderAdapter

        shopOrderAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    activity,
                    ShopOrderDetailsActivity::class.java
                ).putExtra("orderId", shopOrderAdapter.data[position].orderId)
            )
        }

        smartRefreshLayout.setOnRefreshListener {
            initData()
        }
        shopOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        setRefreshStyle(smartRefreshLayout)

    }


    override fun initData() {
        setRefresh(true)
        getDataList()
    }


    private fun getDataList() {
        // The offset is the number of rows already shown: a refresh asks from 0, and a load-more
        // with 20 rows already loaded asks with skip 20.
        mViewModel.getStoreOrderList(type, if (isRefresh()) 0 else shopOrderAdapter.data.size)
    }


    override fun createObserver() {
        mViewModel.orderListResult.observe(viewLifecycleOwner) {
            parseState(it, { listData ->
                setListSuccess(smartRefreshLayout, listData, shopOrderAdapter)
            }, { msg ->
                setListError(msg.errorMsg, shopOrderAdapter)
            })
        }


        mAppModel.isConfirmPickup().observeInFragment(this) {
            if (it) {
                initData()
            }
        }
    }

}
