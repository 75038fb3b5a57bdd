/*
 * Shows a paged list of rental orders for the order type passed in through the arguments. Every
 * load goes through getDataList, whether it starts from initData, pull-to-refresh, load-more or a
 * payment-success signal from the app model. getDataList asks the view model for a page at an
 * offset, and the listOrderHireResult observer applies the result to the adapter. Tapping an item
 * opens a screen chosen by its detection status, and the pay button opens order submission for
 * unpaid orders.
 */
package com.evnovo.hq.quad.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.toMediaListActivity
import com.evnovo.hq.quad.toMonitorDetailsActivity
import com.evnovo.hq.quad.toOrderSubmitActivity
import com.evnovo.hq.quad.adapter.OrderHireAdapter
import com.evnovo.hq.quad.vm.MediaListViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class OrderChildHireFragment :
    BaseVmDbFragment<MediaListViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {

    companion object {
        /**
         * Stores tp under the "type" key, which initView reads back, so creating the fragment
         * through here is what sets its order type.
         */
        fun newInstance(tp: Int): OrderChildHireFragment {
            val fragment = OrderChildHireFragment()
            val bundle = bundleOf("type" to tp)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var recyclerview: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    val hireAdapter: OrderHireAdapter = OrderHireAdapter(R.layout.item_order_hire)
    /**
     * This stays 1 only when arguments are null; if arguments exist but lack the key, getInt
     * returns 0 instead.
     */
    private var type = 1

    override fun initView() {
        arguments?.apply {
            type = getInt("type")
        }
        recyclerview = mDatabind.recyclerview
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerview.layoutManager = LinearLayoutManager(activity)
        recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                5f.dp2px()
            )
        )
        recyclerview.adapter = hireAdapter
        // Only views registered here reach the child-click listener set below.
        hireAdapter.addChildClickViewIds(R.id.item_order_hire_pay)
        // A detectStatus of 1 opens monitor details by the ad picture id, and any other value
        // opens the media list for the order id.
        hireAdapter.setOnItemClickListener { adapter, view, position ->
            if (hireAdapter.data[position].detectStatus==1){
                requireContext().toMonitorDetailsActivity(hireAdapter.data[position].adPictureId,true)
            }else{
                requireContext().toMediaListActivity(hireAdapter.data[position].orderId)
            }
        }
        hireAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (hireAdapter.data[position].orderStatus == 10) {        //若订单状态是待付款
                toOrderSubmitActivity(requireContext(), 2, null, hireAdapter.data[position])
            }
        }

        smartRefreshLayout.setOnRefreshListener {
            // Setting refresh first makes getDataList request offset 0 instead of appending.
            setRefresh(true)
            getDataList()
        }
        // Load-more leaves refresh unset, so the request offset is the number of items already
        // shown.
        hireAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        getDataList()
    }

    override fun createObserver() {
        mViewModel.listOrderHireResult.observe(viewLifecycleOwner) {
            parseState(
                it, {
                    setListSuccess(smartRefreshLayout, it, hireAdapter)
                }, {
                    setListError(it.errorMsg, hireAdapter)
                }
            )
        }

        //若支付成功则刷新
        mAppModel.isOrderPay().observeInFragment(this) {
            // Only a true value reloads, and it restarts from offset 0 the same way a
            // pull-to-refresh does.
            if (it) {
                setRefresh(true)
                getDataList()
            }
        }
    }

    private fun getDataList() {
        // For example, with 20 orders loaded and no refresh, this requests offset 20; during a
        // refresh it requests 0.
        mViewModel.getRentOrderList(type, if (isRefresh()) 0 else hireAdapter.data.size)
    }
}
