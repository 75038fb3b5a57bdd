/*
 * Shows a paged list of pull-new items under a header that holds an image carousel and a hidden
 * five-column grid. initData and getData send requests to two view models. createObserver feeds
 * their LiveData results into the banner list and the list adapter. Pull-to-refresh reloads the
 * banners and the first page, and load-more asks for the next page. Tapping a banner or a list
 * item opens PullNewDetailsActivity with a "combileId" extra.
 */
package com.evnovo.hq.m_action.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.PullNewAdapter
import com.evnovo.hq.m_action.adapter.PullNewTopAdapter
import com.evnovo.hq.m_action.vm.NewViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_net.data.BannerData
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class PullNewActivity : BaseVmActivity<NewViewModel>(R.layout.activity_pull_new) {

    /**
     * Scoped to this activity and created on first access, which comes from initData or
     * createObserver.
     */
    val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    private lateinit var recyclerView: RecyclerView
    private lateinit var recyclerViewTop: RecyclerView
    lateinit var smartRefreshLayout: SmartRefreshLayout
    private val pullNewTopAdapter = PullNewTopAdapter(R.layout.item_pull_new_type)
    val pullNewAdapter = PullNewAdapter(R.layout.item_pull_new)
    lateinit var bannerImageAdapter: BannerImageAdapter<BannerData>
    private lateinit var bnnerView: Banner<BannerData, BannerImageAdapter<BannerData>>

    /**
     * One list serves three parts: the banner adapter reads it, the banner observer refills it,
     * and the banner click handler indexes into it by position.
     */
    private val bannerList = ArrayList<BannerData>()
    override fun initView() {
        setTitleName("趣拉新")
        smartRefreshLayout = findViewById(R.id.smartrefreshlayout)
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = pullNewAdapter

        // The header is added to the list adapter, so the carousel and grid scroll with the items.
        val headview = LayoutInflater.from(this).inflate(R.layout.headview_pull_new, null)
        bnnerView = headview.findViewById<Banner<BannerData, BannerImageAdapter<BannerData>>>(R.id.action_banner)
        pullNewAdapter.addHeaderView(headview)
        recyclerViewTop = headview.findViewById<RecyclerView>(R.id.pull_new_toplist)
        recyclerViewTop.layoutManager = GridLayoutManager(this, 5)
        recyclerViewTop.adapter = pullNewTopAdapter
        // Ten empty entries would give the grid two rows of five cells, but the grid is hidden on
        // the next line.
        pullNewTopAdapter.data = arrayListOf("", "", "", "", "", "", "", "", "", "")
        recyclerViewTop.visibility = View.GONE
        bannerImageAdapter = object : BannerImageAdapter<BannerData>(bannerList) {
            override fun onBindView(holder: BannerImageHolder, data: BannerData, position: Int, size: Int) {
                ToolImageLoader.loadImage(this@PullNewActivity, data.bannerUrl, holder.imageView)
            }
        }
        // Looking up by position in bannerList gives the same element as data, because the adapter
        // was built on this list.
        bannerImageAdapter.setOnBannerListener { data, position ->
            startActivity(
                Intent(this, PullNewDetailsActivity::class.java)
                    .putExtra("combileId", bannerList[position].dataId)
            )
        }
        bnnerView.setAdapter(bannerImageAdapter)
        bnnerView.addBannerLifecycleObserver(this)
        bnnerView.setIndicator(CircleIndicator(this))

        setRefreshStyle(smartRefreshLayout)

        smartRefreshLayout.setOnRefreshListener {
            // The refresh flag is set before initData, so getData requests offset 0 rather than
            // the current item count.
            setRefresh(true)
            initData()
        }
        pullNewAdapter.loadMoreModule.setOnLoadMoreListener {
            getData()
        }
        pullNewAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, PullNewDetailsActivity::class.java)
                    .putExtra("combileId", pullNewAdapter.data[position].combileId)

            )
        }
        ToolImageLoader.loadImage(
            this,
            "https://cdn.example/upload/imgUrl/lx.png",
            findViewById(R.id.lx)
        )
    }

    override fun initData() {
        uploadViewModel.getBanner(1)
        getData()
    }

    private fun getData() {
        // The offset is 0 on refresh, otherwise the number of items already shown. For example,
        // with 20 items loaded, the next request starts at 20.
        mViewModel.getCouponActivityList(if (isRefresh()) 0 else pullNewAdapter.data.size)
    }

    override fun createObserver() {
        uploadViewModel.bannerResult.observe(this) {
            parseState(it, {
                // The contents are replaced in place rather than by assigning a new list, because
                // the banner adapter holds a reference to this same list object.
                bannerList.clear()
                bannerList.addAll(it)
                bannerImageAdapter.notifyDataSetChanged()
            })
        }
        mViewModel.pullNewListResult.observe(this) {
            parseState(it, {
                setListSuccess(smartRefreshLayout, it, pullNewAdapter)
            }, {
                // On failure, the error message and the list adapter are handed to setListError.
                setListError(it.errorMsg, pullNewAdapter)
            })
        }
    }

}
