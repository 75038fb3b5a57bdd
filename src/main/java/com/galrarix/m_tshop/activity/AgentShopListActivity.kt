/*
 * Lists store visit videos in a two-column grid under a horizontal category strip, paging them
 * through AgentShopViewModel. Choosing a category or pulling to refresh requests from offset 0 for
 * the current classId, while load-more requests from the number of items already shown. Every
 * result also rebuilds the category strip. Tapping a video opens AgentShopListMainActivity, and
 * the heart icon toggles a like for logged-in users.
 */
package com.galrarix.m_tshop.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.adapter.AgentShopListLAdapter
import com.galrarix.m_tshop.adapter.AgentShopListLTopAdapter
import com.galrarix.m_tshop.data.AgentShopListMainData
import com.galrarix.m_tshop.data.StoreClass
import com.galrarix.m_tshop.vm.AgentShopViewModel

class AgentShopListActivity :
    BaseVmActivity<AgentShopViewModel>(R.layout.activity_agent_shop_list) {
    /**
     * Selected category, sent with every request; 0 matches the leading "全部" entry built in
     * createObserver.
     */
    var classId = 0   //分类id
    var storeId = 0
    var mAdapter: AgentShopListLAdapter = AgentShopListLAdapter(R.layout.agent_shop_list_item_layout)
    var mList: ArrayList<StoreClass> = ArrayList()
    var mAdapterTop = AgentShopListLTopAdapter(R.layout.asl_top_list_layout)
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        findViewById<ImageView>(R.id.as_la_img_1).setOnClickListener { finish() }

        //分类
        findViewById<RecyclerView>(R.id.asl_top_recyclerview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.asl_top_recyclerview).adapter = mAdapterTop
        // Only one category is pressed at a time: all flags are cleared before the tapped one is
        // set, then paging restarts from offset 0.
        mAdapterTop.setOnItemClickListener { adapter, view, position ->
            for (sc in mList)
                sc.isStatePressed = false
            mList[position].isStatePressed = true
            mAdapterTop.notifyDataSetChanged()
            classId = mList[position].classId
            setRefresh(true)
            initData()
        }
//列表
        findViewById<RecyclerView>(R.id.asl_recyclerview).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.asl_recyclerview).addItemDecoration(
            SpaceItemDecoration(dp2px(2F),0,dp2px(2F),dp2px(5F))
        )

        findViewById<RecyclerView>(R.id.asl_recyclerview).adapter = mAdapter
        findViewById<SmartRefreshLayout>(R.id.asl_smartrefreshlayout).setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        // Load-more calls initData without setRefresh(true), so the offset is the current item
        // count whenever isRefresh() is false.
        mAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
        mAdapter.addChildClickViewIds(R.id.as_l_item_img_2)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.as_l_item_img_2 -> {
                    // The like request goes out first, then the flag and count flip locally
                    // without awaiting a response; isLove 0 with loveCount 5 becomes 1 and 6.
                    if (ToolCache.isLogin()) {
                        mViewModel.postLoveStoreVisitVideo(mAdapter.data.get(position).videoId.toString())
                        if (mAdapter.data.get(position).isLove == 0) {
                            mAdapter.data[position].isLove = 1
                            mAdapter.data[position].loveCount = mAdapter.data[position].loveCount + 1

                        } else {
                            mAdapter.data[position].isLove = 0
                            mAdapter.data[position].loveCount = mAdapter.data[position].loveCount - 1

                        }
                        // Payload 1 lets the adapter rebind just part of the row instead of the
                        // whole item.
                        mAdapter.notifyItemChanged(position, 1)
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(mAdapter.data[position].videoUrl == null || "" == mAdapter.data[position].videoUrl) {
                ToastUtils.show("视频无法播放")
            }else {
                // Null storeName, intro and title are replaced with empty strings before being
                // passed on.
                var data = AgentShopListMainData(
                    mAdapter.data[position].screenshotUrl,
                    mAdapter.data[position].storeName ?: "",
                    mAdapter.data[position].intro ?: "",
                    mAdapter.data[position].title ?: "",
                    mAdapter.data[position].videoId,
                    mAdapter.data[position].videoUrl,
                    mAdapter.data[position].areaName,
                    mAdapter.data[position].storeId.toString()
                )
                startActivity(Intent(this, AgentShopListMainActivity::class.java).putExtra("listVideoData",data))
            }
        }


        setRefreshStyle(findViewById(R.id.asl_smartrefreshlayout))

    }

    override fun initData() {
        // Offset is 0 on refresh, else the current item count; with 20 items shown the next
        // request skips 20.
        mViewModel.getStoreVisitVideoList(
            if (isRefresh()) 0 else mAdapter.data.size,
            classId ,
            0
        )
    }

    override fun createObserver() {
        mViewModel.toStoreVisitVideoList.observe(this) { resultState ->
            parseState(resultState, {
                setListSuccess(findViewById(R.id.asl_smartrefreshlayout), it.storeVisitVideoList, mAdapter, false)
                mList.clear()
                // The synthetic "全部" entry with classId 0 is always first, so tapping position 0
                // sets classId back to 0.
                mList.add(StoreClass(0,"全部","",0.0, 0.0,false))
                mList.addAll(it.storeClassList)
                // Pressed flags are recomputed from classId because the list is rebuilt from fresh
                // objects on every result.
                for (sc in mList)
                    sc.isStatePressed = sc.classId == classId
                mAdapterTop.setList(mList)
            },{})
        }

    }
}
