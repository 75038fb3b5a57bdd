/*
 * Shows a store's team-buys in a paged, pull-to-refresh list, each row offering cancel. initView
 * wires the list and listeners, initData starts from skip 0, and load more continues from the
 * count already shown. createObserver fills the list and, once a cancel reports true, loads the
 * first page again.
 */
package com.evnovo.hq.my_buying_kill.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.SpellGroupListAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_spell_group_list.*

/**
 * 拼团管理: the store's team-buys, each of which can be cancelled. Opened from the store tab with
 * the store's storeId.
 */
class SpellGroupListActivity : BaseVmActivity<KillModel>(R.layout.activity_spell_group_list) {
    val mAdapter = SpellGroupListAdapter(R.layout.spell_group_list_item_layout)
    var storeId = 0

    override fun initView() {
        setTitleName("拼团管理")
        // storeId falls back to 0 when the Intent has no such extra, and that 0 is what each page
        // request carries.
        storeId = intent.getIntExtra("storeId", 0)
        spell_group_list_recyclerview.layoutManager = LinearLayoutManager(this)
        spell_group_list_recyclerview.addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        spell_group_list_recyclerview.adapter = mAdapter
        spell_group_list_smartrefreshlayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { toListData() }
        // Only the cancel view is registered, so every child click here is a cancel.
        mAdapter.addChildClickViewIds(R.id.kill_home_item_tv_qx_pt)
        // The bulkBuyId comes from the row at the tapped position in the adapter's current data.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mViewModel.postCancelBulkBuy(mAdapter.data[position].bulkBuyId)
        }
        setRefreshStyle(spell_group_list_smartrefreshlayout)
    }

    private fun toListData() {
        mViewModel.getBulkBuyManagementPage(storeId, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun initData() {
        setRefresh(true)
        toListData()
    }

    override fun createObserver() {
        mViewModel.toBulkBuyManagementPage.observe(this) {
            parseState(it, { list ->
                setListSuccess(spell_group_list_smartrefreshlayout, list, mAdapter)
            }, {
                setListError(it.errorMsg, mAdapter)
            })
        }
        mViewModel.toCancelBulkBuy.observe(this) {
            // A reload follows only a true result. An error is shown as a toast and the list is
            // kept as it is.
            parseState(it, { if (it) initData() }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
