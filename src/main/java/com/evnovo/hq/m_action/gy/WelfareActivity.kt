/*
 * Shows a charity screen with three parts: a banner carousel, a short top list that advances on a
 * timer, and a paged activity list with pull-to-refresh and load-more. initView wires the views
 * and adapters. initData requests banners, the top messages and a page of activities.
 * createObserver routes each result into its adapter. Pull-to-refresh reruns initData, while
 * load-more only asks for the next page, whose offset comes from how many items the adapter
 * already holds.
 */
package com.evnovo.hq.m_action.gy

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.WelfareListAdapter
import com.evnovo.hq.m_action.adapter.WelfareTopListAdapter
import com.evnovo.hq.m_action.data.ItemWelfareData
import com.evnovo.hq.m_action.toWelfareDetailsActivity
import com.evnovo.hq.m_action.vm.WelfareViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_net.data.BannerData
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelfareActivity : BaseVmActivity<WelfareViewModel>(R.layout.activity_welfare) {
    /**
     * Assigned in initView and read by the banner observer; reading it before that assignment
     * throws.
     */
    private lateinit var bannerImageAdapter: BannerImageAdapter<BannerData>
    private val welfareTopAdapter: WelfareTopListAdapter =
        WelfareTopListAdapter(R.layout.item_welfare_top)
    private val welfareAdapter: WelfareListAdapter = WelfareListAdapter(R.layout.item_welfare)
    /**
     * Checked by the scroll loop on each cycle; onDestroy sets it false, so the loop exits after
     * its current delay.
     */
    private var isScroll = true
    private var scrollJob: Job? = null

    override fun initView() {
        setTitleName("趣慈善")
        // Each banner is bound by loading its bannerUrl into the holder's image view.
        bannerImageAdapter = object : BannerImageAdapter<BannerData>(bannerList) {
            override fun onBindView(holder: BannerImageHolder, data: BannerData, p: Int, b: Int) {
                ToolImageLoader.loadImage(
                    this@WelfareActivity,
                    data.bannerUrl,
                    holder.imageView
                )
            }
        }
        // A click opens the details screen with the banner's dataId converted to Int.
        bannerImageAdapter.setOnBannerListener { _, position ->
            this.toWelfareDetailsActivity(bannerList[position].dataId.toInt())
        }
        this.findViewById<Banner<BannerData, BannerImageAdapter<BannerData>>>(R.id.welfare_banner)
            .setAdapter(bannerImageAdapter)
            .addBannerLifecycleObserver(this)
            .indicator = CircleIndicator(this)

        this.findViewById<RecyclerView>(R.id.welfare_toplist).adapter = welfareTopAdapter

        // Returning true consumes every touch on the empty-state view, so touches do not reach the
        // views beneath it.
        this.findViewById<View>(R.id.welfare_null_view).setOnTouchListener { _, _ -> true }


        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        // Pull-to-refresh reruns the whole of initData, which reloads the banners and the top list
        // as well as the first page.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshListener { initData() }

        this.findViewById<RecyclerView>(R.id.welfare_list).adapter = welfareAdapter
        this.findViewById<RecyclerView>(R.id.welfare_list).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                10f.dp2px()
            )
        )
        // Load-more does not call setRefresh, so getDataList requests the items after the ones
        // already shown.
        welfareAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        welfareAdapter.setOnItemClickListener { _, _, position ->
            val bean: ItemWelfareData = welfareAdapter.data[position] as ItemWelfareData
            toWelfareDetailsActivity(bean.activityId)
        }

    }

    override fun initData() {
        // Marks a refresh so that getDataList below requests offset 0.
        setRefresh(true)
        uploadViewModel.getBanner(2)

        mViewModel.getCharitableMessageList()
        getDataList()
    }

    fun getDataList(){
        // The offset is 0 during a refresh and otherwise the adapter's current item count; with 20
        // items shown, the next request starts at 20.
        mViewModel.getCharitableActivityList(if (isRefresh()) 0 else welfareAdapter.data.size)
    }

    /**
     * The banner adapter is built over this list, and the banner observer refills it in place
     * before notifying the adapter.
     */
    private val bannerList = arrayListOf<BannerData>()

    /**
     * Lazy and scoped to this activity through ViewModelProvider; it is created on first use in
     * initData or createObserver.
     */
    private val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        isScroll = false
        // Cancels any pending AllenVersionChecker tasks when the screen is destroyed.
        AllenVersionChecker.getInstance().cancelAllMission()
    }

    override fun createObserver() {
        uploadViewModel.bannerResult.observe(this) {
            parseState(
                it,
                {
                    bannerList.clear()
                    bannerList.addAll(it)
                    bannerImageAdapter.notifyDataSetChanged()
                }
            )
        }

        // On success the page goes to setListSuccess along with the refresh layout; on failure the
        // error message goes to setListError.
        mViewModel.welfareList.observe(this) {
            parseState(
                it,
                { list ->
                    setListSuccess(
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),
                        list,
                        welfareAdapter
                    )
                },
                {
                    setListError(it.errorMsg, welfareAdapter)
                })
        }

        mViewModel.welfareTopList.observe(this) {
            parseState(
                it,
                { list ->
                    welfareTopAdapter.data.clear()
                    // An empty list hides the new-items layout. Otherwise, for [A, B, C] the
                    // adapter ends up holding [C, A, B, C, A], which is five items.
                    if (list.size > 0) {
                        // The last item goes in front and the first item at the end so the list can scroll around
                        welfareTopAdapter.addData(list[list.size - 1])
                        welfareTopAdapter.addData(list)
                        welfareTopAdapter.addData(list[0])
                        findViewById<LinearLayout>(R.id.welfare_new_layout).setVisibility(View.VISIBLE)

                        // Advances the top list every 3 seconds until the activity is destroyed
                        scrollJob?.cancel()
                        // The earlier loop is cancelled just above, so each new result leaves only
                        // one loop running. The wait runs off the main thread, and the adapter and
                        // RecyclerView calls switch back to Main.
                        scrollJob = GlobalScope.launch(Dispatchers.IO) {
                            while (isScroll) {
                                delay(3000)
                                withContext(Dispatchers.Main) {
                                    welfareTopAdapter.toScroll()
                                    val checkPos = welfareTopAdapter.checkPos
                                    // After toScroll, a checkPos of 1 jumps to position 0 and any
                                    // other value jumps to the next index; for example, a checkPos
                                    // of 3 scrolls to 4.
                                    val scrollBy: Int = if (checkPos == 1) 0 else checkPos + 1
                                    findViewById<RecyclerView>(R.id.welfare_toplist)
                                        .scrollToPosition(scrollBy)
                                }
                            }
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.welfare_new_layout)
                            .setVisibility(View.GONE)
                    }
                },
                {
                    // A top-list failure only shows a toast and leaves the layout's visibility as
                    // it was.
                    ToastUtils.show(it.errorMsg)
                }
            )
        }
    }

}
