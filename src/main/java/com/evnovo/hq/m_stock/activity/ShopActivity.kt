/*
 * Shows one store's page: a toolbar sized to the status bar, a header image and store name, and
 * two tabs paging between a goods fragment and a details fragment. initData reads storeId from the
 * intent and asks ShopGoodsViewModel for the store's details. createObserver watches storeDetails;
 * on success it keeps the data in storeDetailsData and fills in the header image and name, and on
 * error it shows a toast with the error message.
 */
package com.evnovo.hq.m_stock.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.StoreDetailsData
import com.evnovo.hq.m_stock.fragment.ShopDetailsFragment
import com.evnovo.hq.m_stock.fragment.ShopFragment
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.BaseTabAdapter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.statusBarHeight
import com.evnovo.lib_basic.utils.ToolImageLoader

/**
 * 商家界面
 */
class ShopActivity : BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_shop) {

    /*****************************************变量********************************************/
    //商家ID
    var storeId: Int = 0
    /**
     * Null until the first successful storeDetails result arrives in createObserver.
     */
    var storeDetailsData:StoreDetailsData? = null
    /*****************************************成员变量********************************************/
    //标签
    private val tabs = arrayOf("商品", "商家")


    /*****************************************方法********************************************/
    override fun initView() {
        setTitleName("")
        findViewById<ImageView>(R.id.shop_tool_img).setOnClickListener {
            finish()
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Fragment order must match the tabs array: position 0 is ShopFragment, titled "商品", and
        // position 1 is ShopDetailsFragment, titled "商家".
        val adapter = BaseTabAdapter(this, arrayListOf<Fragment>(ShopFragment(), ShopDetailsFragment()))
        findViewById<ViewPager2>(R.id.sotck_shop_viewpager2).adapter = adapter

        // Tab i takes its title from tabs[i], so adding a fragment without adding a title would
        // index past the end of the array.
        TabLayoutMediator(findViewById<TabLayout>(R.id.sotck_shop_tabs), findViewById<ViewPager2>(R.id.sotck_shop_viewpager2)) { tab, i ->
            tab.text = tabs[i]
        }.attach()

        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        findViewById<Toolbar>(R.id.shop_tool).setPadding(0, statusBarHeight, 0,0)
        findViewById<Toolbar>(R.id.shop_tool).let {
            var params = it.layoutParams
            // Height is the status bar height plus 40dp in pixels, so 40dp remains for the toolbar
            // content under that padding.
            params.height = statusBarHeight + dp2px(40f)
        }

        findViewById<View>(R.id.item_pullnew_layout)
            .setOnClickListener {
                ARouter.getInstance()
                    .build("/action/PullNewActivity")
                    .navigation()

            }

    }

    override fun initData() {
        //获取传递的参数
        storeId = intent.getIntExtra("storeId", 0)
        // storeId is 0 when the intent carries no "storeId" extra, and the request is still made
        // with that value.
        getMViewModel().getStoreDetail(storeId)

    }

    override fun createObserver() {
        getMViewModel().storeDetails.observe(this, Observer {
            parseState(it, {
                storeDetailsData = it
                // A null doorHeadUrl is passed on as an empty string.
                val url = it.doorHeadUrl?: ""
                //图片
                ToolImageLoader.loadImage(this, url,R.mipmap.image_default_scroll, findViewById<ImageView>(R.id.stock_shop_bg))
                //商家名字
                findViewById<TextView>(R.id.shop_name).text = it.storeName
            },{
                ToastUtils.show(it.errorMsg)
            })
        })
    }

}
