/*
 * Pages the store's visit videos into a three-column grid and offers a manage mode for bulk
 * deletion. isManage drives both the per-item isShowView flag and the delete button, checked items
 * are marked by isView, and a successful delete reloads from the first page. Items arriving while
 * manage mode is on get their check boxes at once.
 */
package com.galrarix.m_tshop.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.adapter.AgentShopListManagementAdapter
import com.galrarix.m_tshop.databinding.ActivityAgentShopListManagementBinding
import com.galrarix.m_tshop.vm.AgentShopViewModel

/**
 * 探店视频管理: the store's own visit videos (route `/shop_list/AgentShopVideoListActivity` from the
 * store dashboard, which has put the store into ToolCache). 管理 shows a check box on each video and
 * the 删除 button, which deletes the checked ones. Written because the route names it and no source
 * holds it.
 */
class AgentShopListManagementActivity :
    BaseVmActivity<AgentShopViewModel>(R.layout.activity_agent_shop_list_management) {
    var mAdapter = AgentShopListManagementAdapter(R.layout.agent_shop_list_management_item_layout)
    lateinit var binding: ActivityAgentShopListManagementBinding

    /** true while the check boxes are shown */
    var isManage = false

    override fun initView() {
        setTitleName(intent.getStringExtra("storeNamed") ?: "探店视频")
        // Binds to the already inflated root found by id rather than inflating a new view.
        binding = ActivityAgentShopListManagementBinding.bind(findViewById(R.id.video_td_album_root))
        binding.videoTdAlbumRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.videoTdAlbumRecyclerView.addItemDecoration(SpaceItemDecoration(dp2px(2f), dp2px(2f), dp2px(2f), 0))
        binding.videoTdAlbumRecyclerView.adapter = mAdapter
        binding.videoTdAlbumSrl.setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        // Load-more goes through initData, which uses the current item count as offset unless the
        // refresh flag is set.
        mAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
        setRefreshStyle(binding.videoTdAlbumSrl)
        titleRightTv.text = "管理"
        titleRightTv.setOnClickListener {
            isManage = !isManage
            titleRightTv.text = if (isManage) "取消" else "管理"
            binding.videoTdAlbumTv.visibility = if (isManage) View.VISIBLE else View.GONE
            for (item in mAdapter.data) {
                item.isShowView = isManage
                // Every check is cleared on both entering and leaving manage mode, so a new
                // session starts with nothing selected.
                item.isView = false
            }
            mAdapter.notifyDataSetChanged()
        }
        binding.videoTdAlbumTv.setOnClickListener {
            // Checked ids join with commas, e.g. checked videos 5 and 9 send "5,9".
            val videoIds = mAdapter.data.filter { it.isView }.joinToString(",") { it.videoId.toString() }
            if (videoIds.isEmpty()) {
                ToastUtils.show("请选择要删除的视频")
            } else {
                mViewModel.postDelStoreVisitVideo(videoIds)
            }
        }
    }

    override fun initData() {
        // Offset 0 on refresh, otherwise the count already shown, e.g. 12 loaded items request
        // from 12.
        mViewModel.getStoreVisitVideoListOfStore(if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toStoreVisitVideoListOfStore.observe(this) { resultState ->
            parseState(resultState, {
                // Flags are set before the items reach the adapter, so a page loaded in manage
                // mode shows check boxes too.
                for (item in it) item.isShowView = isManage
                setListSuccess(binding.videoTdAlbumSrl, it, mAdapter)
            }, {
                setListError(it.errorMsg, mAdapter)
            })
        }
        mViewModel.toDelStoreVisitVide.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.show("删除成功")
                // Reloading from offset 0 drops the deleted items instead of removing them
                // locally.
                setRefresh(true)
                initData()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
