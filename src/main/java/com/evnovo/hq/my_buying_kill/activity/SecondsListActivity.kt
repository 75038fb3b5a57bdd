/*
 * Shows a store's seckills in a paged, pull-to-refresh list, each row with a cancel button.
 * initView wires the list, initData loads from skip 0, and load more asks from the rows already
 * shown. createObserver fills the list, and once a cancel reports true it reloads from the first
 * page.
 */
package com.evnovo.hq.my_buying_kill.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.SecondListAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_seconds_list.*

/**
 * 秒杀管理: the store's seckills, each of which can be cancelled. Opened from the store tab with
 * the store's storeId.
 */
class SecondsListActivity : BaseVmActivity<KillModel>(R.layout.activity_seconds_list) {
    val mAdapter = SecondListAdapter(R.layout.second_list_home_list_layout)
    var storeId = 0

    override fun initView() {
        setTitleName("秒杀管理")
        // Without the extra, storeId stays 0 and is sent as that.
        storeId = intent.getIntExtra("storeId", 0)
        seconds_list_recyclerview.layoutManager = LinearLayoutManager(this)
        seconds_list_recyclerview.addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        seconds_list_recyclerview.adapter = mAdapter
        seconds_list_smartrefreshlayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { toListData() }
        // Only the cancel view reaches the child click listener, so the listener needs no view id
        // check.
        mAdapter.addChildClickViewIds(R.id.kill_home_item_tv_qx_ms)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mViewModel.postCancelSeckill(mAdapter.data[position].seckillId)
        }
        setRefreshStyle(seconds_list_smartrefreshlayout)
    }

    private fun toListData() {
        mViewModel.getSeckillManagementPage(storeId, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        setRefresh(true)
        toListData()
    }

    override fun createObserver() {
        mViewModel.toSeckillManagementPage.observe(this) {
            parseState(it, { list ->
                setListSuccess(seconds_list_smartrefreshlayout, list, mAdapter)
            }, {
                setListError(it.errorMsg, mAdapter)
            })
        }
        mViewModel.toCancelSeckill.observe(this) {
            // A false result neither reloads nor warns, while a failure shows the error message.
            parseState(it, { if (it) initData() }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
