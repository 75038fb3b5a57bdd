/*
 * Lists the operation videos of the videoType given in the Intent, in a paged, pull-to-refresh
 * list, and plays a tapped one with lookVideo. initData loads the first page, and load more asks
 * from the number of rows already shown.
 */
package com.evnovo.hq.my_buying_kill.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.OperationVideoAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import kotlinx.android.synthetic.main.activity_operation_video.*

/**
 * 操作视频: the how-to videos of videoType ("1" from the store tab; none from the Mine tab), each
 * played in the video popup when tapped.
 */
class OperationVideoActivity : BaseVmActivity<KillModel>(R.layout.activity_operation_video) {
    val mAdapter = OperationVideoAdapter(R.layout.operation_video_item)
    var videoType = ""

    override fun initView() {
        setTitleName("操作视频")
        // Without the extra, videoType is the empty string, and it is sent to the request as it
        // is.
        videoType = intent.getStringExtra("videoType") ?: ""
        ov_recyclerview.layoutManager = LinearLayoutManager(this)
        ov_recyclerview.adapter = mAdapter
        ov_smartrefreshlayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { toListData() }
        mAdapter.setOnItemClickListener { _, _, position ->
            lookVideo(mAdapter.data[position].address, mAdapter.data[position].videoName, this)
        }
        setRefreshStyle(ov_smartrefreshlayout)
    }

    private fun toListData() {
        // skip is 0 on a refresh and otherwise the row count, so 15 shown rows ask from 15.
        mViewModel.getOperateVideoList(videoType, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        setRefresh(true)
        toListData()
    }

    override fun createObserver() {
        mViewModel.toOperateVideoList.observe(this) {
            parseState(it, { list ->
                setListSuccess(ov_smartrefreshlayout, list, mAdapter)
            }, {
                setListError(it.errorMsg, mAdapter)
            })
        }
    }
}
