/*
 * Builds the home screen: a banner carousel, a five-entry category grid and a two-column goods
 * grid with pull-to-refresh and load-more. initData requests banners and, when the permission
 * callback reports true, starts location. Each location fix shows the city, caches the location on
 * BaseApp, stores the coordinates and reloads goods from offset 0. Banner results from
 * UploadViewModel and goods results from ShopGoodsViewModel arrive through the LiveData observers
 * in createObserver. Every goods request in this class goes through reloadGoods, which reads the
 * shared latitude, longitude and isRefresh state.
 */
package com.evnovo.xhhq.fmt

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.basic.ext.DensityUtil
import app.common.basic.ext.parseState
import app.common.basic.image.ImageLoader
import app.common.home.bean.HomeTypeItem
import app.common.location.LocationHelper
import app.common.router.nav.GoodsNavigator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_net.data.BannerData
import com.evnovo.xhhq.R
import com.evnovo.xhhq.adapter.HomeGoodsAdapter
import com.evnovo.xhhq.adapter.HomeTypeAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import f.i.a.k_2
import f.n.a.b

class HomeFragment : BaseVmFragment<ShopGoodsViewModel>(R.layout.fragment_home) {
    /**
     * Created in initView, and the banner observer calls notifyDataSetChanged on it, so it must
     * exist before any banner result is delivered.
     */
    private lateinit var bannerImageAdapter: BannerImageAdapter<BannerData>

    private val typeAdapter = HomeTypeAdapter(R.layout.home_item_type)
    val goodsAdapter = HomeGoodsAdapter(R.layout.home_item_goods)

    /**
     * Sent with every goods request; they keep their initial values until the first location fix
     * and are overwritten on each later fix.
     */
    var latitude: String = ""
    var longitude: String = ""
    /**
     * Source list the banner adapter is built from, and the lookup used on banner clicks; the
     * banner observer refills it in place.
     */
    val banners = ArrayList<BannerData>()

    override fun initData() {
        uploadViewModel.requestBanners(3)
        // The callback's Boolean picks the branch: location starts only when it is true, otherwise
        // k_2.m gets a fixed message and no goods request is made from here.
        b(this).n(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .t {
                if (it) {
                    LocationHelper()
                        .startLocation(BaseApp.instance) { item ->
                            run {
                                // The view can be null if the fix arrives after the view is gone;
                                // the ?. call then skips the label, but the caching and reload
                                // below still run.
                                view?.findViewById<TextView>(R.id.home_location)?.text =
                                    item.city
                                // cache location
                                BaseApp.instance.location = item
                                latitude = item.latitude.toString()
                                longitude = item.longitude.toString()
                                // Makes reloadGoods ask from offset 0, not after the items already
                                // shown, because new coordinates change the results.
                                isRefresh = true
                                reloadGoods()
                            }
                        }
                } else {
                    k_2.m("没有位置权限")
                }
            }
    }

    override fun initView() {
        bannerImageAdapter = object : BannerImageAdapter<BannerData>(banners) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerData,
                position: Int,
                size: Int
            ) {
                // 图片加载自己实现
                ImageLoader
                    .loadImage(requireContext(), data.bannerUrl, holder.imageView)
            }
        }
        bannerImageAdapter.setOnBannerListener(object : OnBannerListener<BannerData> {
            override fun OnBannerClick(data: BannerData?, position: Int) {
                // Uses position to index banners, ignoring the data argument, so position must
                // stay below banners.size.
                GoodsNavigator.toGoodsDetail(requireContext(), banners[position].dataId.toInt())
            }

        })
        requireView().findViewById<Banner<BannerData, BannerImageAdapter<BannerData>>>(R.id.home_banner).adapter =
            bannerImageAdapter
        // Looks up the same banner view again with star projections to attach the lifecycle
        // observer and the circle indicator.
        requireView().findViewById<Banner<*, *>>(R.id.home_banner)
            .addBannerLifecycleObserver(this)
            .indicator = CircleIndicator(activity)

        /**===================================类型列表================================== */
        requireView().findViewById<RecyclerView>(R.id.home_type_Recyclerview).apply {
            // Five columns for the five category entries, so they fit in one row.
            layoutManager = GridLayoutManager(activity, 5)
        }
        DensityUtil.dp2px(15f)
        // The order of these items sets the positions HomeTypeClickListener switches on; reorder
        // both together.
        val list = arrayListOf<HomeTypeItem>()
        list.add(HomeTypeItem(R.mipmap.home_icon_type_publicize, "趣广告"))
        list.add(HomeTypeItem(R.mipmap.home_icon_type_stock, "趣库存"))
        list.add(HomeTypeItem(R.mipmap.home_icon_type_news, "趣拉新"))
        list.add(HomeTypeItem(R.mipmap.home_icon_type_coupon, "趣领券"))
        list.add(HomeTypeItem(R.mipmap.home_icon_type_charity, "趣慈善"))
        requireView().findViewById<RecyclerView>(R.id.home_type_Recyclerview).adapter = typeAdapter
        typeAdapter.S(list)
        typeAdapter.d0(HomeTypeClickListener)
        /**===================================商品列表================================== */
        requireView().findViewById<RecyclerView>(R.id.home_goods_Recyclerview).apply {
            layoutManager = GridLayoutManager(activity, 2)
            // Spacing of 5dp is converted to pixels for the two-column goods grid.
            addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(5f)))
        }
        requireView().findViewById<RecyclerView>(R.id.home_goods_Recyclerview).adapter =
            goodsAdapter
        bindRefreshLayout(requireView().findViewById(R.id.smartRefreshLayout))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            // 刷新
            .B {
                // Pull-to-refresh restarts goods at offset 0 and also asks for banners again.
                isRefresh = true
                uploadViewModel.requestBanners(3)
                reloadGoods()
            }
        // This path does not set isRefresh; when it is false, the request starts at
        // goodsAdapter.data.size, e.g. 20 items loaded gives offset 20.
        goodsAdapter.B().w {
            reloadGoods()
        }
        // The cast assumes every item in the goods adapter is ItemGoodsData; its storeGoodsId
        // opens the detail page.
        goodsAdapter.d0 { adapter, view, position ->
            GoodsNavigator.toGoodsDetail(requireContext(), (adapter.data[position] as ItemGoodsData).storeGoodsId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment. It is assigned before super.onViewCreated so the lateinit field
        // is set if the base call leads into initData or createObserver.
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
    }

    lateinit var uploadViewModel: UploadViewModel

    override fun createObserver() {
        // 广告
        uploadViewModel.bannerResult.observe(viewLifecycleOwner) {
            parseState(it, {
                banners.clear()
                banners.addAll(it)
                // An empty result hides the banner view; any banners make it visible again.
                if (banners.size == 0) {
                    requireView().findViewById<Banner<*, *>>(R.id.home_banner).visibility = View.GONE
                } else {
                    requireView().findViewById<Banner<*, *>>(R.id.home_banner).visibility = View.VISIBLE
                }
                bannerImageAdapter.notifyDataSetChanged()
            }, {
                k_2.m(it.errorMsg)
            })
        }
        viewModel.goodsResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // With fewer than 10 items shown and a non-empty result, old items are dropped
                // first, e.g. 6 shown plus 10 received leaves only the new 10 going to
                // loadListData. An empty result clears nothing.
                if (goodsAdapter.data.size < 10 && it.size > 0) {
                    goodsAdapter.data.clear()
                }
                loadListData(requireView().findViewById(R.id.smartRefreshLayout), it, goodsAdapter)
            }, {
                loadListError(it.errorMsg, goodsAdapter)
            })
        }
    }


    private fun reloadGoods() {
        // Offset is 0 on refresh, otherwise the count already in the adapter, e.g. 30.
        viewModel.requestGoods(latitude, longitude, if (isRefresh) 0 else goodsAdapter.data.size)
    }
}
