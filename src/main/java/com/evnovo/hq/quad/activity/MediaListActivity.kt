/*
 * Shows the media items of one order in a pull-to-refresh list. initData reads the order id from
 * the intent and starts a refresh. Both refresh and load-more call getDataList, which asks the
 * view model for that order. createObserver gets the result from listResult, replaces the list on
 * a refresh or appends to it otherwise, and then ends load-more.
 */
package com.evnovo.hq.quad.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.adapter.MediaResAdapter
import com.evnovo.hq.quad.toMediaDetailsActivity
import com.evnovo.hq.quad.vm.MediaListViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration

class MediaListActivity : BaseVmActivity<MediaListViewModel>(R.layout.activity_quad) {
    val mediaAdapter = MediaResAdapter(R.layout.quad_item_media_res)
    /**
     * Zero means no order id was passed, and initData closes the screen in that case.
     */
    private var orderId = 0
    lateinit var smartrefreshlayout: SmartRefreshLayout
    override fun initView() {
        setTitleName("媒体列表")
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout)
        recyclerview.layoutManager = LinearLayoutManager(this)
        val space = dp2px(10f)
        recyclerview.addItemDecoration(SpaceItemDecoration(space, space, space, 0))
        recyclerview.adapter = mediaAdapter
        mediaAdapter.setOnItemClickListener { adapter, view, position ->
            toMediaDetailsActivity(
                this,
                mediaAdapter.data[position].id,
                mediaAdapter.data[position].mediaType
            )
        }
        smartrefreshlayout.setOnRefreshListener {
            // The flag tells the observer to clear the old items before adding the new result.
            isRefresh = true
            getDataList()
        }
        mediaAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(smartrefreshlayout)
    }


    override fun initData() {
        orderId = intent.getIntExtra("orderId", 0)
        if (orderId == 0) {
            finish()
            return
        }
        // autoRefresh triggers the refresh listener set in initView, so the first load starts
        // here.
        smartrefreshlayout.autoRefresh()
    }

    private fun getDataList() {
        mViewModel.getRentOrderDetail(orderId)
    }

    override fun createObserver() {
        mViewModel.listResult.observe(this, Observer {
            parseState(it, {
                if (isRefresh) {
                    smartrefreshlayout.finishRefresh()
                    // Clearing before addData makes a refresh replace the list rather than append
                    // to it.
                    mediaAdapter.data.clear()
                    isRefresh = false
                    mediaAdapter.loadMoreModule.loadMoreEnd(false)

                }
                mediaAdapter.addData(it)
                // Each successful result marks load-more as having no further data.
                mediaAdapter.loadMoreModule.loadMoreEnd()
                // This is checked after adding, so an empty refresh result shows the empty view.
                if (mediaAdapter.data.size == 0)
                    mediaAdapter.setEmptyView(emptyView)
            }, {
                setListError(it.errorMsg, mediaAdapter)
            })

        })
    }

}
