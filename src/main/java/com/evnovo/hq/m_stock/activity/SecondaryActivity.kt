/*
 * Shows a coupon store listing: a banner and a five-column category grid loaded together, then a
 * two-column store list that can be filtered by area, subcategory and sort order. Each filter
 * popup changes its own fields (areaCode/areaName, twoClassId or sort), sets the refresh flag and
 * calls toList, which sends every current filter value plus an offset to the view model. Results
 * come back through the LiveData observers registered in createObserver. Location behavior depends
 * on the "xy" preference: when it is false, the area popup is blocked and list requests carry
 * empty coordinates.
 */
package com.evnovo.hq.m_stock.activity

import android.content.Intent
import android.view.Gravity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.FoodListActivityAdapter
import com.evnovo.hq.m_stock.adapter.FoodTypeAdapter
import com.evnovo.hq.m_stock.data.CouponBannerResp
import com.evnovo.hq.m_stock.data.CouponClassResp
import com.evnovo.hq.m_stock.setAdapter
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapter
import com.evnovo.lib_basic.adapter.FoodCategoryLocationAdapter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.SharedPreferencesUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.activity_secondary.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class SecondaryActivity : BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_secondary) {
    /**
     * Nothing in this class changes this value, so every list request sends 0 in the second-level
     * class id slot.
     */
    var storeClassId = 0
    /**
     * Stays null until an entry is picked in the class popup, so the first requests go out with
     * null; picking the first popup row sets 0 rather than null.
     */
    var twoClassId: Int? = null
    var mTypeAdapter = FoodTypeAdapter(R.layout.food_item_type)
    var mListAdapterActivity = FoodListActivityAdapter(R.layout.home_item_goods_list_layout2)
    var mBannerList = ArrayList<CouponBannerResp>()
    var mClassList = ArrayList<CouponClassResp>()
    lateinit var bannerImageAdapter: BannerImageAdapter<CouponBannerResp>

    //  纬度
    var latitude = ""

    //  经度
    var longitude = ""
    /**
     * areaCode and areaName work as a pair: a whole-city choice sends code 0 with the city name,
     * and a district choice sends its id with an empty name.
     */
    var areaCode = 0
    var areaName: String = ""                          // 县/市区
    var city = ""                                   //city
    /**
     * Starts at 1, matching the "距离优先" option; the sort popup sets 1, 2 or 3 and updates the label
     * to match.
     */
    var sort = 1
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        iv_back.setOnClickListener { onBackPressed() }
        tv_title.text = "趣优惠"
        // Five columns for the category grid; the item decoration adds 20dp of spacing above each
        // cell.
        secondary_list_list.layoutManager = GridLayoutManager(this, 5)
        secondary_list_list.addItemDecoration(SpaceItemDecoration(dp2px(4f), dp2px(20f), dp2px(4f), 0))
        // A tapped category opens FoodListActivity with its name, classId and storeClassId;
        // childClassId is always 0 here.
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, FoodListActivity::class.java)
                    .putExtra("name", mTypeAdapter.data[position].className)
                    .putExtra("classId", mTypeAdapter.data[position].classId)
                    .putExtra("storeClassId", mTypeAdapter.data[position].storeClassId)
                    .putExtra("childClassName", mTypeAdapter.data[position].className)
                    .putExtra("childClassId", 0)
            )
        }
        //  轮播数据
        bannerImageAdapter = object : BannerImageAdapter<CouponBannerResp>(mBannerList) {
            override fun onBindView(holder: BannerImageHolder, data: CouponBannerResp, position: Int, size: Int) {
                // Each banner slot loads its image from the entry's bannerUrl.
                ToolImageLoader.loadImage(this@SecondaryActivity, data.bannerUrl, holder.imageView)
            }
        }
        bannerImageAdapter.setOnBannerListener(OnBannerListener { data, position ->

        })

        //  选择位置
        ty_yx_s_tv_1.setOnClickListener { view ->
            if (ty_yx_s_tv_1.text.toString() == "未定位") {
                // initData sets the label to "未定位" when the "xy" flag is false, so the area popup
                // is only offered once a location has been obtained.
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            } else {
                val pop = QuickPopupBuilder.with(this@SecondaryActivity)
                    .contentView(R.layout.food_category_pop_layout)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM).withClick(R.id.food_cl, { }, true))
                    .show(ty_yx_s_tv_1)
                val recyclerView = pop.findViewById<RecyclerView>(R.id.food_recycler)
                recyclerView.layoutManager = LinearLayoutManager(this@SecondaryActivity)
                recyclerView.adapter = mLocationAdapter
                mLocationAdapter.setList(mListLocation)
                mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                    pop.dismiss()
                    ty_yx_s_tv_1.text = mLocationAdapter.data[position].areaName + ""
                    setRefresh(true)
                    // Row 0 is the synthetic whole-city entry that the areas observer inserts, so
                    // it clears the code and filters by name; any other row filters by district id
                    // and clears the name.
                    if (position == 0) {
                        areaCode = 0
                        areaName = mLocationAdapter.data[position].areaName
                    } else {
                        areaName = ""
                        areaCode = mLocationAdapter.data[position].id
                    }
                    toList()
                }
            }
        }
        //  选择分类
        ty_yx_s_tv_2.setOnClickListener {
            val pop = QuickPopupBuilder.with(this)
                .contentView(R.layout.food_category_pop_layout)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM).withClick(R.id.food_cl, { }, true))
                .show(ty_yx_s_tv_2)
            val recyclerView = pop.findViewById<RecyclerView>(R.id.food_recycler)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = mClassAdapter
            mClassAdapter.setList(mListClass)
            mClassAdapter.setOnItemClickListener { adapter, view, position ->
                pop.dismiss()
                ty_yx_s_tv_2.text = mClassAdapter.data[position].className + ""
                setRefresh(true)
                // The first row stands for all subcategories and is sent as 0; other rows send
                // their own classId.
                if (position == 0) {
                    twoClassId = 0
                } else
                    twoClassId = mClassAdapter.data[position].classId
                toList()
            }
        }
        //  选择距离优先 折扣优先 销量优先
        ty_yx_s_tv_3.setOnClickListener {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.food_category_pop_layout_ju_li)
                .config(
                    QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.pop_tv_jl_1, { v ->
                            setRefresh(true)
                            sort = 1
                            ty_yx_s_tv_3.text = "距离优先"
                            toList()
                        }, true)
                        .withClick(R.id.pop_tv_jl_2, { v ->
                            setRefresh(true)
                            sort = 2
                            ty_yx_s_tv_3.text = "销量优先"
                            toList()
                        }, true).withClick(R.id.pop_tv_jl_3, { v ->
                            setRefresh(true)
                            sort = 3
                            ty_yx_s_tv_3.text = "折扣优先"
                            toList()
                        }, true)
                )
                .show(ty_yx_s_tv_3)
        }
        // The lifecycle observer ties banner auto-play to this activity's lifecycle, and the
        // CircleIndicator shows the current page.
        secondary_list_banner.setAdapter(bannerImageAdapter).apply { addBannerLifecycleObserver(this@SecondaryActivity) }
            .indicator = CircleIndicator(this)
        secondary_list_recycler_view.layoutManager = GridLayoutManager(this, 2)
        secondary_list_recycler_view.addItemDecoration(SpaceItemDecoration(dp2px(8f)))
        secondary_list_recycler_view.adapter = mListAdapterActivity
        secondary_list_list.adapter = mTypeAdapter
        // Pull-to-refresh reloads the banner, the categories, the areas and the first page of
        // stores, not just the list.
        secondary_list_srl.setOnRefreshListener {
            setRefresh(true)
            initData()
        }
        mListAdapterActivity.loadMoreModule.setOnLoadMoreListener { }
        // 滑到底部时加载下一页
        secondary_nested_scroll_view_fl.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                // Fires only when scrollY reaches content height minus viewport height, for
                // example 3000 - 1800 = 1200. The offset toList sends then comes from the refresh
                // flag.
                toList()
            }
        })
        setRefreshStyle(secondary_list_srl)
        // Opens the detail screen by route, passing the tapped store's storeId under the key
        // "type".
        mListAdapterActivity.setOnItemClickListener { _, _, position ->

            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", mListAdapterActivity.data[position].storeId)
                .navigation()
        }

    }

    /**
     * Sets the area label and areaName from the cached city name when located. It then requests
     * categories, banners and areas, and fetches the first page of stores with refresh on.
     */
    override fun initData() {
        var cityName: String? = ""
        if (SharedPreferencesUtils.getParem(this, "xy", false)) {
            cityName = ToolCache.cityName
            if (!cityName.isNullOrEmpty()) {
                ty_yx_s_tv_1.text = cityName
                areaName = cityName
            }
        } else
            ty_yx_s_tv_1.text = "未定位"
        // Top class id 0 is passed for both the banner list and the category list.
        mViewModel.getCoponShowClassAndBannerByTopClassId(0)
        // cityName stays "" when not located and can be null if the cache has none; it is passed
        // to the area lookup as is.
        mViewModel.getThreeAreasByLocation(null, cityName)
        setRefresh(true)
        toList()
    }

    fun toList() {
        if (SharedPreferencesUtils.getParem(this, "xy", false))
            // The two branches differ only in coordinates: cached latitude and longitude when
            // located, empty strings otherwise. The last argument is 0 on refresh; otherwise it is
            // the number of stores already shown, so with 20 loaded the next request asks from 20.
            mViewModel.getPublishCouponStoreList1(
                ToolCache.latitude,
                ToolCache.longitude,
                areaCode,//区号
                areaName,//区名称
                "",//String,非必传，搜索条件
                storeClassId,//Int,二级分类id
                twoClassId,//twoClassId, 没有值可不传
                sort,//Int非必传，排序方式：1距离最近，2销量最高，3折扣最高
                if (isRefresh()) 0
                else mListAdapterActivity.data.size
            )
        else
            mViewModel.getPublishCouponStoreList1(
                "",
                "",
                areaCode,//区号
                areaName,//区名称
                "",//String,非必传，搜索条件
                storeClassId,//Int,二级分类id
                twoClassId,//twoClassId, 没有值可不传
                sort,//Int非必传，排序方式：1距离最近，2销量最高，3折扣最高
                if (isRefresh()) 0
                else mListAdapterActivity.data.size
            )
    }

    override fun createObserver() {
        // Rebuilds the list the location popup reads each time it opens. Errors are ignored, which
        // leaves the previous list in place.
        mViewModel.toThreeAreasByLocation.observe(this, Observer {
            parseState(it, { list ->
                mListLocation.clear()
                // Inserts a leading whole-city entry built with the cached city name, or an empty
                // string when not located. The click handler treats row 0 as this entry.
                mListLocation.add(
                    FoodCategoryLocationData(
                        "",
                        "",
                        if (SharedPreferencesUtils.getParem(
                                this@SecondaryActivity,
                                "xy",
                                false
                            )
                        ) ToolCache.cityName else "",
                        false,
                        false,
                        false,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        "j",
                        0,
                        0,
                        0,
                        ""
                    )
                )
                // The returned districts follow the city entry, so their popup positions start at
                // 1.
                mListLocation.addAll(list)
            }, {})
        })

        // 分类
        mViewModel.toCoponShowClassAndBannerByTopClassId.observe(this, Observer {
            // Banner and category lists are cleared and refilled in place, then both adapters are
            // notified so the banner and grid redraw.
            parseState(it, {
                mBannerList.clear()
                mBannerList.addAll(it.couponBannerResp)
                mClassList.clear()
                mClassList.addAll(it.couponClassResp)
                // The grid adapter is pointed at mClassList itself, so later refills of that list
                // show up after a notify.
                mTypeAdapter.data = mClassList
                bannerImageAdapter.notifyDataSetChanged()
                mTypeAdapter.notifyDataSetChanged()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        // 店铺列表
        mViewModel.toPublishCouponStoreList1.observe(this, Observer {
            parseState(it, {
                // setListSuccess gets the refresh layout and the list adapter along with the
                // result, to apply the page to the store grid.
                setListSuccess(secondary_list_srl, it, mListAdapterActivity)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    // 分类弹出框
    var mClassAdapter = FoodCategoryClassAdapter(R.layout.food_category_list_test)
    /**
     * The class popup shows this list; it is handed to mClassAdapter every time that popup opens.
     */
    var mListClass = ArrayList<FoodCategoryClassData>()
    //  位置弹出框
    var mLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Filled by the areas observer and handed to mLocationAdapter each time the location popup
     * opens.
     */
    var mListLocation = ArrayList<FoodCategoryLocationData>()
}
