/*
 * Shows a store's groupons in a paged, pull-to-refresh list. Buttons on each row change the
 * groupon's sale state, delete it, or open the seckill or team-buy setup with the row's item.
 * initView wires the list and its listeners, and initData starts a first-page load. createObserver
 * fills or fails the list, and after a toggle or delete reports true it loads again from the first
 * page. Pages are asked for by skip, the number of rows already shown.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillHomeAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_kill_home.*

/**
 * 门店团购管理: the store's groupons, put on or taken off sale, deleted, or set up as a seckill or
 * a team-buy. Opened from the store tab with the store's storeId.
 */
class KillHomeActivity : BaseVmActivity<KillModel>(R.layout.activity_kill_home) {
    val mAdapter = KillHomeAdapter(R.layout.kill_home_item_layout)
    var storeId = 0

    override fun initView() {
        setTitleName("团购管理")
        // A missing storeId extra leaves 0, and that 0 is sent in every page request.
        storeId = intent.getIntExtra("storeId", 0)
        kill_home_recyclerview.layoutManager = LinearLayoutManager(this)
        kill_home_recyclerview.addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        kill_home_recyclerview.adapter = mAdapter
        kill_home_smartrefreshlayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { toListData() }
        // Only these four child views reach the listener below, and the when picks among them by
        // view id.
        mAdapter.addChildClickViewIds(R.id.kill_home_item_tv_sj, R.id.kill_home_item_tv_sc,
            R.id.kill_home_item_tv_ms, R.id.kill_home_item_tv_pt)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                // Status 0 (not on sale) puts it on sale, 1 takes it off.
                R.id.kill_home_item_tv_sj -> mViewModel.getConditionGroupon(item.groundingStatus == 0, item.grouponId.toInt())
                R.id.kill_home_item_tv_sc -> mViewModel.getDeleteGroupon(item.grouponId.toInt())
                // The whole row item goes along as the killItemData extra, so the setup screen
                // starts from this groupon's data.
                R.id.kill_home_item_tv_ms -> startActivity(Intent(this, SecondsKillActivity::class.java).putExtra("killItemData", item))
                R.id.kill_home_item_tv_pt -> startActivity(Intent(this, SpellGroupActivity::class.java).putExtra("killItemData", item))
            }
        }
        setRefreshStyle(kill_home_smartrefreshlayout)
    }

    private fun toListData() {
        // status -1 and status2 0 are sent as none: every groupon of the store.
        mViewModel.getGroupManagementPage(-1, 0, storeId, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        // Refresh is set first so that toListData asks with skip 0. A load-more call does not set
        // it, so with 20 rows shown it asks from 20.
        setRefresh(true)
        toListData()
    }

    override fun createObserver() {
        mViewModel.toGroupManagementPage.observe(this) {
            parseState(it, { list ->
                setListSuccess(kill_home_smartrefreshlayout, list, mAdapter)
            }, {
                setListError(it.errorMsg, mAdapter)
            })
        }
        mViewModel.toConditionGroupon.observe(this) {
            // Only a true result reloads the list. A failed call shows its message as a toast and
            // leaves the list as it was.
            parseState(it, { if (it) initData() }, { ToastUtils.show(it.errorMsg) })
        }
        mViewModel.toDeleteGroupon.observe(this) {
            parseState(it, { if (it) initData() }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
