/*
 * Shows a pull-to-refresh, paged list of media items from MediaListViewModel and opens a detail
 * screen when an item is tapped. initView must run before initData, because initView assigns
 * smartRefreshLayout. initData then works out the media type from the host activity and calls
 * autoRefresh, whose listener marks a refresh and calls getData. Results arrive through
 * listResult, and a login success reloads the list from the start.
 */
package com.evnovo.hq.quad.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.activity.QuadChildActivity
import com.evnovo.hq.quad.adapter.MediaResAdapter
import com.evnovo.hq.quad.toMediaDetailsActivity
import com.evnovo.hq.quad.vm.MediaListViewModel
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class QuAdDecetOrderFragment2 constructor() :
    BaseVmDbFragment<MediaListViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {
    private lateinit var recyclerview: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * Its current item count is the offset getData sends when asking for the next page.
     */
    val mediaResAdapter = MediaResAdapter(R.layout.quad_item_media_res)
    /**
     * Media type sent to getMediaList; it stays 1 until initData overwrites it.
     */
    private var media = 1
    override fun initView() {
        recyclerview = mDatabind.recyclerview
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerview.layoutManager = LinearLayoutManager(activity)
        val margin = dp2px(10f)
        recyclerview.addItemDecoration(SpaceItemDecoration(margin, margin, margin, 0))
        recyclerview.adapter = mediaResAdapter
        mediaResAdapter.setOnItemClickListener { adapter, view, position ->
            toMediaDetailsActivity(
                requireActivity(),
                mediaResAdapter.data[position].id,
                mediaResAdapter.data[position].mediaType
            )
        }
        // setRefresh(true) comes first so getData sees the refresh and requests offset 0 instead
        // of appending.
        smartRefreshLayout.setOnRefreshListener {
            setRefresh(true)
            getData()
        }
        // Load-more does not set refresh, so getData asks for items starting at the end of the
        // current list.
        mediaResAdapter.loadMoreModule.setOnLoadMoreListener {
            getData()
        }
        this.setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        // The host's typeP starts at 0 while the request type starts at 1: typeP 0 gives media 1,
        // and typeP 2 gives media 3.
        media = (activity as QuadChildActivity).typeP + 1
        // autoRefresh fires the refresh listener set in initView instead of calling getData
        // directly.
        smartRefreshLayout.autoRefresh()
    }

    private fun getData() {
        // Example: with 20 items shown, a load-more requests offset 20.
        mViewModel.getMediaList(
            media,
            if (isRefresh()) 0 else mediaResAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.listResult.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                setListSuccess(smartRefreshLayout, it, mediaResAdapter)
            }, {
                // On error the refresh spinner is stopped here before the adapter is told of the
                // failure; on success, setListSuccess gets the layout and adapter.
                smartRefreshLayout.finishRefresh()
                setListError(it.errorMsg, mediaResAdapter)
            })
        })
        // After a login, initData runs again, so the list is fetched from offset 0.
        mAppModel.isLoginSuccess().observeInFragment(this, Observer {
            initData()
        })
    }
}
