/*
 * Shows a paged, pull-to-refresh list of detect orders near the device. initView wires the list,
 * refresh and load-more callbacks to getDataList, and initData sets the request filter and starts
 * a refresh. Each fetch gets one location fix before asking the view model for a page.
 * createObserver feeds the results back into the adapter and reloads when the shared app model
 * signals.
 */
package com.evnovo.hq.quad.fragment

import android.content.Context
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.activity.QuadChildActivity
import com.evnovo.hq.quad.adapter.QuadIndexAdapter
import com.evnovo.hq.quad.toMonitorOrderActivity
import com.evnovo.hq.quad.vm.MonitorViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.BaiduLocateUtils

class QuAdDecetOrderFragment1 :
    BaseVmDbFragment<MonitorViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {
    private lateinit var recyclerview: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    val indexAdapter = QuadIndexAdapter(R.layout.quad_item_index)
    private var requestMap = arrayMapOf<String, Any>()


    override fun initView() {
        recyclerview = mDatabind.recyclerview
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerview.layoutManager = LinearLayoutManager(activity)
        // The first three padding arguments are 10dp converted to pixels; the last is 0.
        val space = dp2px(10f)
        recyclerview.addItemDecoration(
            SpaceItemDecoration(
                space,
                space,
                space,
                0
            )
        )
        recyclerview.adapter = indexAdapter
        indexAdapter.setOnItemClickListener { _, _, position ->
            requireContext().toMonitorOrderActivity(indexAdapter.data[position].adPictureId)
        }
        // isRefresh makes getDataList request from offset 0 instead of the loaded count.
        smartRefreshLayout.setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
        // Load more does not touch isRefresh; when it is false and 20 items are loaded, the next
        // page is requested from offset 20.
        indexAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        smartRefreshLayout.setRefreshStyle()

    }

    override fun initData() {
        // typeP is shifted by one, so typeP 0 sends type 1; the cast throws if the host is not
        // QuadChildActivity.
        requestMap = arrayMapOf<String, Any>(
            "type" to (activity as QuadChildActivity).typeP + 1
        )
        // autoRefresh runs the refresh listener, so requestMap must be set before this call.
        smartRefreshLayout.autoRefresh()
    }

    private fun getDataList() {
        BaiduLocateUtils().startOne(BaseApp.app as Context) {
            mViewModel.getDetectOrderList(
                it.latitude.toString(),
                it.longitude.toString(),
                if (isRefresh) 0 else indexAdapter.data.size, requestMap
            )
        }
    }


    override fun createObserver() {
        mViewModel.listResult.observe(viewLifecycleOwner) { data ->
            parseState(data,
                {
                    setListSuccess(smartRefreshLayout, it, indexAdapter)
                },
                {
                    setListError(it.errorMsg, indexAdapter)
                })
        }

        // A true signal reloads from offset 0; false is ignored.
        mAppModel.isMonitorGrad.observeInFragment(this) {
            if (it) {
                isRefresh = true
                getDataList()
            }

        }


    }
}
