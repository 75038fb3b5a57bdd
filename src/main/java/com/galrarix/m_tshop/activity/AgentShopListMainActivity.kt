/*
 * Shows shop videos one full-screen page at a time in a vertical RecyclerView driven by
 * ViewPagerLayoutManager, and auto-plays them. initData reads a single AgentShopListMainData from
 * the intent and gives the adapter a one-item list. Page-manager callbacks start playback and
 * release players, and they share mCurrentPosition to tell the current page from its neighbours. A
 * child-detach listener stops the video whose item has left the window. Back presses and onPause
 * also act on Jzvd's global player state. Tapping an item's text routes to the food detail screen
 * with the item's store id.
 */
package com.galrarix.m_tshop.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.adapter.AgentShopListMainAdapter
import com.galrarix.m_tshop.data.AgentShopListMainData
import com.galrarix.m_tshop.view.JzvdStdTikTok
import com.galrarix.m_tshop.view.OnViewPagerListener
import com.galrarix.m_tshop.view.ViewPagerLayoutManager
import com.galrarix.m_tshop.vm.AgentShopViewModel

class AgentShopListMainActivity : BaseVmActivity<AgentShopViewModel>(R.layout.activity_agent_shop_list_main) {

    var listVideoId:Int = 0
    var toIndex:Int = 0
    var mAdapter = AgentShopListMainAdapter(R.layout.agent_shop_list_main_item_layout)
    /**
     * Page last recorded as selected; it starts at NO_POSITION so the first onPageSelected never
     * matches it and always goes on to play.
     */
    private var mCurrentPosition = RecyclerView.NO_POSITION

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        findViewById<ImageView>(R.id.as_lm_img_back)
            .setOnClickListener {
                finish()
            }

        val rb_layoutManager: ViewPagerLayoutManager =
            ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        findViewById<RecyclerView>(R.id.as_lm_recycler_view).layoutManager = rb_layoutManager
        findViewById<RecyclerView>(R.id.as_lm_recycler_view).adapter = mAdapter

        rb_layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                //自动播放第一条
                autoPlayVideo(0)
            }
            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only releasing the recorded current page stops playback, so recycling a
                // neighbouring page leaves the visible video running.
                if (mCurrentPosition == position) Jzvd.releaseAllVideos()
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Selecting the page that is already current again is ignored, so its video is not
                // restarted.
                if (mCurrentPosition == position) return
                //播放
                autoPlayVideo(0)
                // Recorded after playback starts so that onPageRelease can recognise this page
                // later.
                mCurrentPosition = position
            }
        })

        findViewById<RecyclerView>(R.id.as_lm_recycler_view).addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                var view_ = view.findViewById<JzvdStdTikTok>(R.id.as_lm_item_video_player)
                // Release happens only when the detached item's data source holds the URL of the
                // globally current player, so detaching any other item has no effect.
                if (view_ != null && (Jzvd.CURRENT_JZVD != null) && (view_.jzDataSource != null) && view_.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                ) {
                    // A player in fullscreen keeps running even though its list item has left the
                    // window.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        })

        mAdapter.addChildClickViewIds(R.id.as_lm_item_tv_1)
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            when (view.id) {
                R.id.as_lm_item_tv_1 -> {
                    // The store id is converted to Int and sent under the key "type" to the routed
                    // detail activity.
                    ARouter.getInstance()
                        .build("/foods/FoodListDetailsActivity")
                        .withInt("type", mAdapter.data[i].storeId.toInt())
                        .navigation()
                }
            }
        }

        val smartRefreshLayout = findViewById<SmartRefreshLayout>(
            R.id.as_lm_smartrefreshlayout)
        setRefreshStyle(smartRefreshLayout)

    }

    /**
     * postion indexes the RecyclerView's attached child views, not adapter positions, so 0 is the
     * first child currently attached; the method returns quietly when the list or that child is
     * absent.
     */
    private fun autoPlayVideo(postion: Int) {
        if (findViewById<RecyclerView>(R.id.as_lm_recycler_view) == null) return
        if (findViewById<RecyclerView>(R.id.as_lm_recycler_view).getChildAt(postion) == null) return
        var view = findViewById<RecyclerView>(R.id.as_lm_recycler_view).getChildAt(postion).findViewById<View>(R.id.as_lm_item_video_player) as JzvdStdTikTok
        view!!.startVideoAfterPreloading()
    }

    override fun onBackPressed() {
        // When Jzvd consumes the press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every player so no video keeps playing while the activity is paused.
        Jzvd.releaseAllVideos()
    }

    override fun createObserver() {}

    override fun initData() {
        // The activity needs a serializable AgentShopListMainData under "listVideoData"; without
        // it the cast fails.
        var listVideoData= intent.getSerializableExtra("listVideoData") as AgentShopListMainData
        var newdata = arrayListOf<AgentShopListMainData>()
        newdata.clear()
        newdata.add(listVideoData)

        // The pager therefore always holds exactly one page.
        mAdapter.setList(newdata)



    }


}
