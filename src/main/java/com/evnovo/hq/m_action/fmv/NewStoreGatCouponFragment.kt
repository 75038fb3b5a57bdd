/*
 * Shows a paged list of store orders for the cached store in a RecyclerView, with pull-to-refresh
 * and load-more. The first load and both gestures go through getDataList. When isRefresh is set it
 * asks CouponViewModel for a page at offset 0; otherwise it asks at the adapter's current item
 * count. The observer set in createObserver hands each success to setListSuccess, and on failure
 * it stops the refresh spinner and marks load-more as failed. Tapping a row opens the details
 * activity with that row's orderId.
 */
package com.evnovo.hq.m_action.fmv

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.activity.NewStoreGatCouponDetailsActivity
import com.evnovo.hq.m_action.adapter.NewStoreGatCouponAdapter
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration

class NewStoreGatCouponFragment : BaseVmFragment<CouponViewModel>(R.layout.new_store_gat_coupon_fragment_layout) {

    var mAdapter: NewStoreGatCouponAdapter = NewStoreGatCouponAdapter(R.layout.new_store_gat_coupon_item_layout)


    override fun initView() {

        view!!.findViewById<RecyclerView>(R.id.my_order_new_recyclerview).layoutManager =
            LinearLayoutManager(requireContext())

        // Ten dp converted to pixels, passed as the first three spacing values of the decoration
        // with zero as the fourth.
        val border = dp2px(10f)
        view!!.findViewById<RecyclerView>(R.id.my_order_new_recyclerview)
            .addItemDecoration(SpaceItemDecoration(border, border, border, 0))

        view!!.findViewById<RecyclerView>(R.id.my_order_new_recyclerview).adapter = mAdapter
        view!!.findViewById<SmartRefreshLayout>(R.id.my_order_new_smartrefreshlayout).apply {
            setRefreshStyle(this)
            setOnRefreshListener {
                // Setting isRefresh first makes getDataList request from offset 0 instead of
                // appending after the loaded rows.
                isRefresh = true
                getDataList()
            }
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        // position indexes mAdapter.data, so the extra carries the orderId of the tapped row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(requireContext(), NewStoreGatCouponDetailsActivity::class.java)
                    .putExtra("orderId", mAdapter.data[position].orderId)
            )

        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }


    /**
     * With 20 orders loaded and isRefresh false, the request starts at offset 20.
     */
    fun getDataList() {
        mViewModel.getStoreOrderList(
            ToolCache.storeId.toString(),
            if (isRefresh) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toStoreOrderList.observe(viewLifecycleOwner) {
            parseState(it, {
                setListSuccess(
                    view!!.findViewById(R.id.my_order_new_smartrefreshlayout), it, mAdapter
                )
            }, {
                // Both the refresh spinner and the load-more footer are reset, so either gesture
                // can be retried after an error.
                view!!.findViewById<SmartRefreshLayout>(R.id.my_order_new_smartrefreshlayout).finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

}
