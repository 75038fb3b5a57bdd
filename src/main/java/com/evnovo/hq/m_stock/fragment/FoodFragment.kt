/*
 * Shows a food screen with a banner, a five-column category grid and a store list, filled by two
 * requests on the shared view model. initView sets up layouts, adapters and listeners, and
 * initData then calls toList to send both requests. createObserver copies the banner and category
 * results into the fields the adapters read, and hands each store response to setListSuccess. The
 * store request's offset is 0 during a refresh and the current list size otherwise, so reaching
 * the bottom of the scroll view asks for the next page.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnovo.hq.m_stock.fragment

import android.content.Intent
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.activity.FoodListNewActivity
import com.evnovo.hq.m_stock.adapter.FoodListAdapter
import com.evnovo.hq.m_stock.adapter.FoodTypeAdapter
import com.evnovo.hq.m_stock.data.CouponBannerResp
import com.evnovo.hq.m_stock.data.CouponClassResp
import com.evnovo.hq.m_stock.setAdapter
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.android.synthetic.main.food_fmt_layout.view.*

class FoodFragment : BaseVmFragment<ShopGoodsViewModel>(layoutId = R.layout.food_fmt_layout) {

    // Its data is replaced by mClassList whenever the top-section response arrives.
    var mTypeAdapter = FoodTypeAdapter(R.layout.food_item_type)

    var mListAdapter = FoodListAdapter(layout = R.layout.home_item_goods_list_layout)

    // Cleared and refilled in place by the top-section observer, after which the banner adapter is
    // notified.
    var mBannerList = ArrayList<CouponBannerResp>()


    // Must be assigned in initView before the top-section observer runs, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var bannerImageAdapter: BannerImageAdapter<*>

    var mClassList = ArrayList<CouponClassResp>()



    override fun initView() {

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        //美食分类
        view!!.food_title_list.layoutManager = GridLayoutManager(activity, 5)
        view!!.food_title_list.addItemDecoration(SpaceItemDecoration(4f.dp2px()))

        // Opens FoodListNewActivity with the tapped category's className and classId under the
        // extras "name" and "classID".
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    activity,
                    FoodListNewActivity::class.java
                ).putExtra(
                    "name",
                    mTypeAdapter.data[position].className
                ).putExtra(
                    "classID",
                    mTypeAdapter.data[position].classId
                )
            )
        }

        //轮播图
        bannerImageAdapter =
            object : BannerImageAdapter<CouponBannerResp>(mBannerList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: CouponBannerResp,
                    position: Int,
                    size: Int
                ) {
                    // Each banner page loads its bannerUrl into the holder's image view.
                    ToolImageLoader.loadImage(
                        context = requireContext(),
                        imgUrl = data.bannerUrl,
                        imageView = holder.imageView
                    )
                }
            }
        // The click handler is empty, so tapping a banner does nothing.
        bannerImageAdapter.setOnBannerListener { data: Any, position: Int -> }
        view!!.food_banner.setAdapter(bannerImageAdapter)
        view!!.food_banner.addBannerLifecycleObserver(this)
        view!!.food_banner.setIndicator(CircleIndicator(activity))

        //美食列表
        view!!.mei_shi_recycler_view.layoutManager =
            LinearLayoutManager(activity)
        view!!.mei_shi_recycler_view.addItemDecoration(
            SpaceItemDecoration(
                2f.dp2px()
            )
        )
        view!!.mei_shi_recycler_view.adapter = mListAdapter

        view!!.food_title_list.adapter = mTypeAdapter
        val mRefreshLayout = view!!.mei_shi_srl1
        setRefreshStyle(mRefreshLayout)

        // Routes to the details path, passing the tapped store's storeId as the int extra "type".
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", mListAdapter.data[position].storeId).navigation()
        }

        // Pull-to-refresh reloads both the top section and the store list.
        view!!.mei_shi_srl1.setOnRefreshListener {
            toList()
        }

        mListAdapter.loadMoreModule.setOnLoadMoreListener {

        }
        //滑动到底自动刷新
        view!!.nested_scroll_view_f.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                // Runs only when the scroll view sits exactly at its bottom: with 2400px of
                // content in a 1600px viewport, that is scrollY 800. Only the store list is
                // requested here, not the top section.
                mViewModel.getPublishCouponStoreList(
                    ToolCache.latitude,
                    ToolCache.longitude,
                    0,
                    "",
                    "",
                    1,
                    null,
                    if (isRefresh()) 0 else mListAdapter.data.size
                )
            }
        })
    }

    override fun initData() {
        toList()
    }

    // The top section always uses top class id 1. The store offset is mListAdapter.data.size
    // unless refreshing, so with 20 stores loaded the next request starts at 20.
    fun toList() {
        //美食顶部
        mViewModel.getCoponShowClassAndBannerByTopClassId(
            1
        )
        //美食店铺列表数据
        mViewModel.getPublishCouponStoreList(
            ToolCache.latitude,
            ToolCache.longitude,
            0,
            "",
            "",
            1,
            null,
            if (isRefresh()) 0 else mListAdapter.data.size
        )
    }


    override fun createObserver() {

        //美食顶部
        mViewModel.toCoponShowClassAndBannerByTopClassId.observe(this, Observer { response ->
            parseState(response, {
                // Clearing before adding keeps repeated responses from duplicating banners or
                // categories.
                mBannerList.clear()
                mBannerList.addAll(it.couponBannerResp)
                mClassList.clear()
                mClassList.addAll(it.couponClassResp)
                mTypeAdapter.data = mClassList
                bannerImageAdapter.notifyDataSetChanged()
                mTypeAdapter.notifyDataSetChanged()
            }, {
                // On failure only the error message is shown, and the current banners and
                // categories stay as they were.
                ToastUtils.show(it.errorMsg)
            })
        })
        //美食店铺列表数据
        mViewModel.toPublishCouponStoreList.observe(this, Observer { response ->
            parseState(response,{
                // Hands the refresh layout, the response and the list adapter to setListSuccess.
                setListSuccess(view!!.mei_shi_srl1,it,mListAdapter)
            },{ ToastUtils.show(it.errorMsg) })
        })
    }


}
