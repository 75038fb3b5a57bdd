/*
 * Shows a paged list of type-2 color-ring videos with pull-to-refresh and load-more, fetched
 * through RingToneViewModel. A refresh asks for offset 0, while load-more passes the adapter's
 * current item count. The ringVideoList observer hands each result or error back to the refresh
 * layout and adapter. While started, the fragment listens on EventBus for "halfVideo" events,
 * bumps that row's play count locally and reports the play to the view model.
 */
package com.evnovo.xhhq.m_ringtone.fmt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.lib_common.logI
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.data.EventBusData
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.adapter.HalfRingFmtAdapter
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HalfRingToneFragment :
    BaseVmDbFragment<RingToneViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {
    lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    var mAdapter: HalfRingFmtAdapter = HalfRingFmtAdapter(R.layout.half_ring_fmt_layout)
    /**
     * Sent as the list type on every page request.
     */
    private val videoType = 2
    override fun initView() {
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerView = mDatabind.recyclerview
        setRefreshStyle(smartRefreshLayout)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(15f)))
        recyclerView.adapter = mAdapter
        smartRefreshLayout.setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each stop, but registration lasts until onDestroy. EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusData) {
        if (event.tag == "halfVideo") {
            // event.position indexes mAdapter.data directly, so it must be in range or this lookup
            // throws.
            val item = mAdapter.data[event.position]
            item.playCount += 1
            // Passing a payload asks RecyclerView for a partial rebind of that row.
            mAdapter.notifyItemChanged(event.position, 1)
            mViewModel.getPlayColorRingVideo(event.id)
        }


    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // With 20 items already loaded, load-more asks for offset 20, while a refresh asks for 0.
        mViewModel.getColorRingVideoList(
            videoType,
            getPageSize(),
            if (isRefresh()) 0 else mAdapter.data.size,
        )
    }

    override fun createObserver() {
        mViewModel.ringVideoList.observe(this) {
            parseState(it, {
                smartRefreshLayout.setListSuccess(it, mAdapter)

            }, {
                // The refresh spinner is stopped here on error, before the error is shown in the
                // adapter.
                smartRefreshLayout.finishRefresh()
                setListError(it.errorMsg, mAdapter)
            },)
        }
        mViewModel.toLikeColorRingVideo.observe(this) {
            parseState(it, {
                logI("====", it.toString())
            }, {},)
        }

    }



}
