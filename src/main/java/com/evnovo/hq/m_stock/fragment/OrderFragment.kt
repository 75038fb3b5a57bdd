/*
 * Shows a paged list of orders of one type and opens an order's details when its row is tapped.
 * initView wires the refresh and load-more listeners to initData and getDataList. Both end in a
 * getOrderList request on the view model, and the result comes back through orderListResult in
 * createObserver. A refresh asks from offset 0, while load-more asks from the number of rows
 * already shown. A true value from the app-wide isOrderPay event also reloads the list.
 */
package com.evnovo.hq.m_stock.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.activity.OrderDetailsActivity
import com.evnovo.hq.m_stock.adapter.OrderAllAdapter
import com.evnovo.hq.m_stock.vm.GoodsOrderViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

/**
 * type is passed through unchanged to getOrderList; it may be null. It is kept in the arguments,
 * so a fragment that the system re-creates asks for the same orders.
 */
class OrderFragment() :
    BaseVmDbFragment<GoodsOrderViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {

    constructor(type: Int?) : this() { arguments = bundleOf("type" to type) }
    /**
     * If the fragment was built with the no-argument constructor, the key is absent and type is
     * null.
     */
    val type: Int? get() = arguments?.get("type") as Int?

    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    lateinit var orderAllAdapter: OrderAllAdapter

    override fun initView() {
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerView = mDatabind.recyclerview
        setRefreshStyle(smartRefreshLayout)
        val ld = 5f.dp2px()
        // ld is 5dp in pixels, so the padding is 15dp on the sides, 10dp on top and none at the
        // bottom.
        smartRefreshLayout.setPadding(ld * 3, ld * 2, ld * 3, 0)


        orderAllAdapter = OrderAllAdapter(requireContext(), R.layout.item_order)

        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, ld * 2))
        recyclerView.adapter = orderAllAdapter
        // The position indexes the adapter's data directly, so it passes that row's orderId to the
        // details screen.
        orderAllAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(getActivity(), OrderDetailsActivity::class.java).putExtra(
                    "orderId",
                    orderAllAdapter.data[position].orderId
                )
            )
        }
        smartRefreshLayout.setOnRefreshListener {
            initData()
        }
        orderAllAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }


        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        // This marks the next request as a refresh and stops every job the adapter holds before
        // reloading.
        setRefresh(true)
        orderAllAdapter.jobs.forEach {
            it.cancel()
        }
        getDataList()
    }

    private fun getDataList() {

        // The offset is 0 on refresh; with 20 rows already loaded, load-more asks from offset 20.
        mViewModel.getOrderList(type, if (isRefresh) 0 else orderAllAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.orderListResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // On success, setListSuccess applies the list to the adapter; on failure,
                // setListError shows the message on the adapter.
                setListSuccess(smartRefreshLayout, it, orderAllAdapter)
            }, {
                setListError(it.errorMsg, orderAllAdapter)
            })
        }
        mAppModel.isOrderPay().observeInFragment(this) {
            // A false value leaves the list as it is.
            if (it) initData()
        }
    }
}
