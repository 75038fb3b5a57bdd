/*
 * Hosts one media category screen. The "type" extra picks the title from titles and is forwarded
 * to MediaResAddActivity when a logged-in user taps the right title button. Below the title, a
 * ViewPager2 with two fragments is linked to a TabLayout labelled from tabs, and a banner shows
 * three bundled images. All setup happens in initView.
 */
package com.evnovo.hq.quad.activity

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.fragment.QuAdDecetOrderFragment1
import com.evnovo.hq.quad.fragment.QuAdDecetOrderFragment2
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class QuadChildActivity : BaseActivity(R.layout.activity_quad_child) {
    var typeP = 0
    val tabs = arrayOf("监测订单", "媒体资源")
    val titles = arrayOf("刷墙", "喷绘", "店招", "大牌", "灯箱")
    lateinit var titleRight: TextView
    var fragments = ArrayList<Fragment>()

    override fun initView() {
        // Must be 0 to 4 because it indexes titles directly; the default 0 gives "刷墙".
        typeP = intent.getIntExtra("type", 0)
        setTitleName(titles[typeP])
        titleRight = titleRightTv
        titleRight.text = "新增媒体"
        titleRight.setOnClickListener {
            // When the user is not logged in, the tap does nothing.
            if (ToolCache.isLogin())
                startActivity(Intent(this, MediaResAddActivity::class.java).putExtra("type", typeP))
        }

        fragments.add(QuAdDecetOrderFragment1())
        fragments.add(QuAdDecetOrderFragment2())

        // BaseTabAdapter gets this list, so the order of adding is the page order: page 0 is
        // labelled tabs[0] and page 1 is labelled tabs[1].
        findViewById<ViewPager2>(R.id.quad_viewpager2).adapter = BaseTabAdapter(this, fragments)
        //关联TabLayout 和ViewPager2
        TabLayoutMediator(findViewById<TabLayout>(R.id.quad_tabs), findViewById<ViewPager2>(R.id.quad_viewpager2)) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Holds drawable resource ids, one per banner page.
        val mList = ArrayList<Int>()
        mList.add(R.mipmap.banner_main1)
        mList.add(R.mipmap.banner_main2)
        mList.add(R.mipmap.banner_main3)
        val adapter: BannerImageAdapter<Int> = object : BannerImageAdapter<Int>(mList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                // Sets the image from mList at position; the data argument is not read.
                holder.imageView.setImageResource(mList[position])
            }
        }
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.quad_banner).setAdapter(adapter)
        // Ties the banner to this activity's lifecycle through the library's observer.
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.quad_banner).addBannerLifecycleObserver(this)
        findViewById<Banner<Int, BannerImageAdapter<Int>>>(R.id.quad_banner).setIndicator(CircleIndicator(this))
    }

    override fun initData() {
    }
}
