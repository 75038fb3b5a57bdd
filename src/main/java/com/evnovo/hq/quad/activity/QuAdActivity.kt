/*
 * Builds a list screen whose header is a one-row grid of media types and whose body pages in
 * monitor orders fetched for the user's current location. Pull-to-refresh and load-more both take
 * one location fix and then ask MonitorViewModel for a page. The page comes back through
 * listResult, observed in createObserver, and is handed to the base class list helpers. initData
 * starts the first load by triggering the refresh, so initView must already have set
 * smartRefreshLayout.
 */
package com.evnovo.hq.quad.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.adapter.QuadIndexAdapter
import com.evnovo.hq.quad.adapter.ViewQuadTypeAdapter
import com.evnovo.hq.quad.data.ViewQuadTypeData
import com.evnovo.hq.quad.toMonitorOrderActivity
import com.evnovo.hq.quad.vm.MonitorViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_map.BaiduLocateUtils

/**
 * 趣广告 home (route /quad/QuAdActivity). Written because the route table names it and the sources
 * lack it: a grid of the media types heads the list of monitor orders near the user. A type opens
 * its QuadChildActivity, an order opens MonitorOrderActivity, and the title's right action opens
 * the media search for renting media.
 */
class QuAdActivity : BaseVmActivity<MonitorViewModel>(R.layout.activity_quad) {
    /**
     * The grid's column count is this array's size, and each name's index is the type passed to
     * QuadChildActivity.
     */
    private val titles = arrayOf("刷墙", "喷绘", "店招", "大牌", "灯箱")
    val typeAdapter = ViewQuadTypeAdapter(R.layout.quad_item_view_type)
    val indexAdapter = QuadIndexAdapter(R.layout.quad_item_index)
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView() {
        setTitleName("趣广告")
        titleRightTv.text = "租用媒体"
        titleRightTv.setOnClickListener {
            startActivity(Intent(this, MediaSearchActivity::class.java))
        }
        // Inflated without a parent so that it can be attached to indexAdapter as its header.
        val header = LayoutInflater.from(this).inflate(R.layout.view_quad_type, null)
        header.findViewById<RecyclerView>(R.id.quad_view_type_list).apply {
            layoutManager = GridLayoutManager(this@QuAdActivity, titles.size)
            adapter = typeAdapter
        }
        typeAdapter.setList(titles.map { ViewQuadTypeData(R.drawable.quad_type_icon, it) })
        // The position is the type QuadChildActivity reads: 0 is 刷墙.
        typeAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, QuadChildActivity::class.java).putExtra("type", position))
        }
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = indexAdapter
        indexAdapter.addHeaderView(header)
        indexAdapter.setOnItemClickListener { _, _, position ->
            toMonitorOrderActivity(indexAdapter.data[position].adPictureId)
        }
        smartRefreshLayout.setOnRefreshListener {
            // Marks the next request as a reload, so getDataList asks from offset 0.
            isRefresh = true
            getDataList()
        }
        indexAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        setRefreshStyle(smartRefreshLayout)
    }

    override fun initData() {
        // Fires the refresh listener, which performs the first load.
        smartRefreshLayout.autoRefresh()
    }

    private fun getDataList() {
        // The page request is sent from inside the location callback, with the fix's latitude and
        // longitude turned into strings.
        BaiduLocateUtils().startOne(BaseApp.app as Context) {
            mViewModel.getDetectOrderList(
                it.latitude.toString(), it.longitude.toString(),
                if (isRefresh) 0 else indexAdapter.data.size
            )
        }
    }

    override fun createObserver() {
        mViewModel.listResult.observe(this) { data ->
            parseState(data, {
                setListSuccess(smartRefreshLayout, it, indexAdapter)
            }, {
                // On failure the refresh indicator is stopped here before the error is shown in
                // the list.
                smartRefreshLayout.finishRefresh()
                setListError(it.errorMsg, indexAdapter)
            })
        }
    }
}
