/*
 * Shows a two-column, paged grid of video items, fetched through RingToneViewModel and drawn by
 * FullRingFmtAdapter. Pull-to-refresh switches to refresh mode and reloads from offset 0.
 * Load-more asks for the next page starting after the items already shown. Every page result comes
 * back through the ringVideoList observer. EventBus events tagged "fullVideo" raise one item's
 * play count locally and report the play to the view model, with registration tied to onStart and
 * onDestroy.
 */
package com.evnovo.xhhq.m_ringtone.fmt

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.data.EventBusData
import com.evnovo.lib_basic.databinding.LayoutRecyclerviewBinding
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.adapter.FullRingFmtAdapter
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullRingToneFragment :
    BaseVmDbFragment<RingToneViewModel, LayoutRecyclerviewBinding>(R.layout.layout_recyclerview) {
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    var mAdapter = FullRingFmtAdapter(R.layout.full_ring_fmt_layout)
    private val videoType=1
    override fun initView() {
        smartRefreshLayout = mDatabind.smartrefreshlayout
        recyclerView = mDatabind.recyclerview
        setRefreshStyle(smartRefreshLayout)
        recyclerView.layoutManager=GridLayoutManager(activity,2)
        // 15dp is converted to pixels and used only as the last two spacing arguments, so the
        // first two spacing values stay 0.
        val space= dp2px(15f)
        recyclerView.addItemDecoration(SpaceItemDecoration(0,0,space,space))
        recyclerView.adapter=mAdapter
        // Refresh mode is set before initData so getDataList requests offset 0 instead of the
        // current item count.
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
        //订阅注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //解除订阅EventBus
        EventBus.getDefault().unregister(this)
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusData) {
        if (event.tag == "fullVideo") {
            println(event.position)
            // event.position must index the adapter's current data, otherwise this lookup throws.
            val item = mAdapter.data[event.position]
            item.playCount = item.playCount + 1
            // Passing a payload lets the adapter rebind just the changed item instead of redrawing
            // the whole row.
            mAdapter.notifyItemChanged(event.position, 1)
            mViewModel.getPlayColorRingVideo(event.id)
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    // offset is 0 on refresh, otherwise the number of items already loaded
    private fun getDataList() {
        mViewModel.getColorRingVideoList(
            videoType,
            pageSize,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.ringVideoList.observe(this, {
            parseState(it, {
                setListSuccess(smartRefreshLayout, it, mAdapter)
            }, {
                // On failure the refresh indicator is stopped and marked unsuccessful before the
                // error message goes to the adapter.
                smartRefreshLayout.finishRefresh(false)
                setListError(it.errorMsg, mAdapter)
            })
        })
        // The like and play results are observed, but both success and error handlers ignore them.
        mViewModel.toLikeColorRingVideo.observe(this, {
            parseState(it, {
            }, {})
        })
        mViewModel.toPlayColorRingVideo.observe(this, {
            parseState(it, {
            }, {})
        })
    }

}
