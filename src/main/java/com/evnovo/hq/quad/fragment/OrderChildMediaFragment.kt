/*
 * Shows a paged list of media orders for the order type given in the arguments. It uses the same
 * view model class as the rental list, but calls getMediaOrderList and observes listResult.
 * Refresh and load-more both call getDataList, which uses offset 0 during a refresh and otherwise
 * the adapter's item count. Tapping an item opens media details by the item's id and media type.
 */
package com.evnovo.hq.quad.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.toMediaDetailsActivity
import com.evnovo.hq.quad.adapter.MyMediaOrderAdapter
import com.evnovo.hq.quad.vm.MediaListViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class OrderChildMediaFragment :
    BaseVmDbFragment<MediaListViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {

    companion object {
        /**
         * Puts tp under the "type" key, which initView reads back to choose which orders to
         * request.
         */
        fun newInstance(tp: Int): OrderChildMediaFragment {
            val fragment = OrderChildMediaFragment()
            val bundle = bundleOf("type" to tp)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var recyclerview: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    val orderAdapter: MyMediaOrderAdapter = MyMediaOrderAdapter(R.layout.item_order_mymedia)
    /**
     * This stays 1 only when arguments are null; if arguments exist without the key, getInt yields
     * 0.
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
                5f.dp2px(),
                0,
                0
            )
        )
        recyclerview.adapter = orderAdapter
        orderAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转至我的媒体详情界面
            toMediaDetailsActivity(requireContext(),orderAdapter.data[position].id,orderAdapter.data[position].mediaType)
        }

        smartRefreshLayout.setOnRefreshListener {
            // Marking refresh before loading makes the next request start at offset 0.
            setRefresh(true)
            getDataList()
        }
        // Load-more leaves refresh as it is, so the offset equals the current item count.
        orderAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        getDataList()
    }

    override fun createObserver() {
        mViewModel.listResult.observe(viewLifecycleOwner) {
            // Success results go to setListSuccess with the refresh layout, and failures pass only
            // their error message to setListError.
            parseState(
                it, {
                    setListSuccess(smartRefreshLayout, it, orderAdapter)
                }, {
                    setListError(it.errorMsg, orderAdapter)
                }
            )
        }
    }

    private fun getDataList() {
        // For example, with 15 orders shown and no refresh, offset 15 is requested; during a
        // refresh it is 0.
        mViewModel.getMediaOrderList(type, if (isRefresh()) 0 else orderAdapter.data.size)
    }
}
