/*
 * Shows two lists of ring-tone videos, full-screen and half-screen, under a tab bar, and keeps one
 * RecyclerView pointed at the list for the selected tab. Selecting a tab sets videoType, swaps the
 * layout manager and adapter, and requests that type's list from the view model. The observer in
 * createObserver reads videoType to decide which adapter receives the response. EventBus events
 * from the list items mark the tapped video as playing, raise its play count, and report the play
 * through the view model.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.lib_common.logI
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.data.EventBusData
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.adapter.FullRingFmtAdapter
import com.evnovo.xhhq.m_ringtone.adapter.HalfRingFmtAdapter
import com.evnovo.xhhq.m_ringtone.adapter.RingToneAdapter
import com.evnovo.xhhq.m_ringtone.data.RingVideoListItem
import com.evnovo.xhhq.m_ringtone.fmt.FullRingToneFragment
import com.evnovo.xhhq.m_ringtone.fmt.HalfRingToneFragment
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RingToneActivity : BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone) {

    lateinit var ringToneAdapter: RingToneAdapter
    /**
     * Both adapters are created once and kept, and the single RecyclerView is switched between
     * them, so the list of the tab not shown is not rebuilt.
     */
    var mAdapterFull: FullRingFmtAdapter = FullRingFmtAdapter(R.layout.full_ring_fmt_layout)
    var mAdapterHalf: HalfRingFmtAdapter = HalfRingFmtAdapter(R.layout.half_ring_fmt_layout)
    private val tabs = ArrayList<String>()
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * 1 selects the full-screen list and 2 the half-screen list; getDataList and the ringVideoList
     * observer both branch on this value.
     */
    var videoType = 1
    /**
     * Indexed by tab position, so its order must match the order in which tabs are added in
     * initView.
     */
    private val icons = arrayListOf(
        R.drawable.tab_ring_tone_full,
        R.drawable.tab_ring_tone_haif,
    )

    override fun initView() {
        setTitleName("5G彩铃")
        findViewById<ImageView>(R.id.ring_tone_img_banner).setOnClickListener { startActivity(Intent(this, RingToneImgActivity::class.java)) }

        // Titles and fragments are added in pairs, so a tab position indexes tabs, fragments and
        // icons alike: 0 is full-screen and 1 is half-screen.
        tabs.add("全屏彩铃")
        fragments.add(FullRingToneFragment())
        tabs.add("半屏彩铃")
        fragments.add(HalfRingToneFragment())
        //设置适配器
        ringToneAdapter = RingToneAdapter(this, fragments)
        // Set to fragments.size, which is 2 here, so neither page is dropped while the other is
        // shown.
        findViewById<ViewPager2>(R.id.ring_tone_viewpager2).offscreenPageLimit = fragments.size
        findViewById<ViewPager2>(R.id.ring_tone_viewpager2).adapter = ringToneAdapter
        //关联tabs和viewPager2
        TabLayoutMediator(findViewById<TabLayout>(R.id.ring_tone_tabs),
            findViewById<ViewPager2>(R.id.ring_tone_viewpager2)
        ) { tab, position ->
            tab.text = tabs[position]
            // The custom view is built from the icon and title at the same position as the tab.
            tab.customView = ringToneAdapter.getCustomView(this, icons[position], tabs[position])
        }.attach()
        findViewById<TabLayout>(R.id.ring_tone_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Only a change of tab reloads; reselecting the current tab does nothing.
                    toAdapter(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        findViewById<TextView>(R.id.ring_tone_personage).setOnClickListener {
            // Without a login the tap does nothing, with no prompt.
            if (ToolCache.isLogin()) {
                startActivity(Intent(this, RingToneAddPersonageActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.ring_tone_enterprise).setOnClickListener {
            if (ToolCache.isLogin()){
                startActivity(Intent(this, RingToneAddEnterpriseActivity::class.java))
            }
        }
        // Matches what toAdapter sets for position 0, so the first screen agrees with videoType's
        // starting value of 1.
        findViewById<RecyclerView>(R.id.ring_tone_r_v).layoutManager = GridLayoutManager(this,2)
        findViewById<RecyclerView>(R.id.ring_tone_r_v).adapter = mAdapterFull

    }

    override fun initData() {
        getDataList()
    }

    private fun getDataList() {
        // Each tab requests its own videoType. Offset is 0 on refresh, otherwise the count already
        // held by that tab's adapter.
        if (videoType == 1) {
            mViewModel.getColorRingVideoList(1, pageSize = pageSize, skip = if (isRefresh()) 0 else mAdapterFull.data.size)
        } else {
            mViewModel.getColorRingVideoList(2, pageSize = pageSize, skip = if (isRefresh()) 0 else mAdapterHalf.data.size)
        }
    }

    /**
     * Example: selecting tab 1 sets videoType to 2, uses a one-column linear list with
     * mAdapterHalf, then requests video type 2. Any other position changes nothing but still
     * reloads the current type.
     */
    fun toAdapter(position: Int) {

        when (position) {
            0 -> {
                videoType = 1
                findViewById<RecyclerView>(R.id.ring_tone_r_v).layoutManager = GridLayoutManager(this,2)
                findViewById<RecyclerView>(R.id.ring_tone_r_v).adapter = mAdapterFull
            }
            1 -> {
                videoType = 2
                findViewById<RecyclerView>(R.id.ring_tone_r_v).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.ring_tone_r_v).adapter = mAdapterHalf
            }
        }
        getDataList()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber is registered twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onStart, so events still arrive while the screen is stopped
        // but not after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusData) {
        // The tag tells which adapter's list event.position points into.
        when (event.tag) {
            "fullVideo" -> {
                (mAdapterFull.data[event.position] as RingVideoListItem).apply {
                    // The count is raised locally at once, without waiting for the server's reply.
                    playCount++
                }
                // isVideoUrl works as a "playing" flag here: after this loop only the tapped item at
                // event.position is true, so one item is marked at a time.
                for ((index, _) in mAdapterFull.data.withIndex()) {
                    (mAdapterFull.data[index] as RingVideoListItem).isVideoUrl = event.position == index
                }
                // A full refresh is used because two rows change together: the newly played item
                // and the one that was marked before.
                mAdapterFull.notifyDataSetChanged()
                // event.id, not the position, tells the server which video was played.
                mViewModel.getPlayColorRingVideo(event.id)
            }
            "halfVideo" -> {
                (mAdapterHalf.data[event.position] as RingVideoListItem).apply {
                    playCount++
                }
                for ((index, _) in mAdapterHalf.data.withIndex()) {
                    (mAdapterHalf.data[index] as RingVideoListItem).isVideoUrl = event.position == index
                }
                mAdapterHalf.notifyDataSetChanged()
                mViewModel.getPlayColorRingVideo(event.id)
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            ringVideoList.observe(this@RingToneActivity) {
                parseState(it, { result ->
                    for (i in result) {
                        // Reset on each load so that no item shows as playing after a reload.
                        i.isVideoUrl = false
                    }
                    when (videoType) {
                        1 -> {
                            // The other tab's list is emptied, so returning to that tab starts its
                            // offset at 0 in getDataList. The response then replaces this
                            // adapter's list instead of being added to it.
                            mAdapterHalf.data.clear()
                            mAdapterFull.data = result as MutableList<RingVideoListItem>
                            mAdapterFull.notifyDataSetChanged()
                        }
                        2 -> {
                            mAdapterFull.data.clear()
                            mAdapterHalf.data = result as MutableList<RingVideoListItem>
                            mAdapterHalf.notifyDataSetChanged()
                        }
                    }
                }, {
                })
            }
            // The result of a like is only logged; nothing on screen changes.
            toLikeColorRingVideo.observe(this@RingToneActivity) {
                parseState(it, {
                    logI("====", it.toString())
                }, {

                })
            }
            // The play report's result is ignored, whether it succeeds or fails.
            toPlayColorRingVideo.observe(this@RingToneActivity) {
                parseState(it, {
                }, {

                })
            }
        }
    }

}
