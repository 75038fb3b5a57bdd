/*
 * Shows the user's book donation records as a paged list. Pull-to-refresh and load-more both call
 * getDataList, which goes to initData and asks TreeBookViewModel for records starting at an
 * offset. createObserver receives each result from toBookRecords and hands it, together with the
 * shared adapter, to the base class list helpers. The isRefresh flag, set by the refresh listener,
 * decides whether the offset starts again at zero.
 */
package com.xh.m_treebook.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.m_treebook.R
import com.xh.m_treebook.adapter.BookListAdapter
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState

class BookListActivity : BaseVmActivity<TreeBookViewModel>(R.layout.activity_book_list) {
    /**
     * One adapter is shared by the list view, the load-more callback, the child click handler and
     * the observer, and its current item count serves as the paging offset.
     */
    var mAdapter = BookListAdapter(R.layout.book_list_layout_item)
    override fun initView() {
        setTitleName("我的捐书记录")
        findViewById<RecyclerView>(R.id.book_list_recyclerview).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.book_list_recyclerview).adapter = mAdapter
        setRefreshStyle(findViewById(R.id.book_list_smartrefreshlayout))
        findViewById<SmartRefreshLayout>(R.id.book_list_smartrefreshlayout).setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // Only views registered here reach the child click listener below, so both the image and
        // the video buttons must be added.
        mAdapter.addChildClickViewIds(R.id.book_tp)
        mAdapter.addChildClickViewIds(R.id.book_sp)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.book_tp -> {
                    // A null or empty URL shows a toast instead of opening the viewer, so the
                    // viewer is never called without an address.
                    if (mAdapter.data[position].picUrl.isNullOrEmpty()) {
                        ToastUtils.show("图片地址不可用")
                    } else {
                        lookImage(mAdapter.data[position].picUrl)
                    }

                }
                R.id.book_sp -> {
                    if (mAdapter.data[position].videoUrl.isNullOrEmpty()) {
                        ToastUtils.show("视频无法播放")
                    } else {
                        lookVideo(mAdapter.data[position].videoUrl, null, this)
                    }


                }
            }
        }
    }

    fun getDataList() {
        initData()
    }

    override fun initData() {
        // The offset is 0 while isRefresh is true; otherwise it is the number of rows already
        // loaded. For example, with 20 rows shown, load-more requests records from offset 20.
        mViewModel.myBookRecords(
            if (isRefresh) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toBookRecords.observe(this) { state ->
            parseState(
                state,
                { resultData ->
                    setListSuccess(
                        findViewById(R.id.book_list_smartrefreshlayout),
                        resultData,
                        mAdapter
                    )
                }, { errorMsg ->
                    findViewById<SmartRefreshLayout>(R.id.book_list_smartrefreshlayout).finishRefresh(false)
                    // The refresh indicator is stopped as failed before the error message is
                    // passed on with the adapter.
                    setListError(errorMsg.errorMsg, mAdapter)
                }
            )
        }
    }
}
