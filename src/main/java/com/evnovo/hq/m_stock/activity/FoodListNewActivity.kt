/*
 * Shows a two-column, paged grid of stores for a food category and lets the user filter it by area
 * and sub-category and choose a sort order. Three header labels open bottom popups; each choice
 * updates the shared filter fields (areaName, areaCode, couponClassId, twoClassId, sort), calls
 * setRefresh(true) and then toList, which sends every filter plus a paging offset to
 * ShopGoodsViewModel. initData seeds the filters from the intent extras and the cached city,
 * requests the area and class option lists and loads the first page. createObserver sends store
 * pages to mAdapter and fills mListLocation and mListClass, which the popups only read when they
 * are next opened.
 */
package com.evnovo.hq.m_stock.activity

import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.FoodListActivityAdapterNew
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassDsAdapter
import com.evnovo.lib_basic.adapter.FoodCategoryLocationAdapter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 新版本中全部美食
 */
class FoodListNewActivity :
    BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_food_list_new) {
    /**
     * Store grid adapter; the number of items it holds is the offset toList sends when it is not
     * refreshing.
     */
    var mAdapter: FoodListActivityAdapterNew =
        FoodListActivityAdapterNew(R.layout.home_item_goods_list_layout44)
    /**
     * Reused by every area popup; it gets mListLocation each time the popup opens.
     */
    var mLocationAdapter: FoodCategoryLocationAdapter =
        FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Filled by the area observer, with a whole-city entry always at index 0 followed by the
     * server areas.
     */
    var mListLocation = ArrayList<FoodCategoryLocationData>()

    var mClassAdapter: FoodCategoryClassDsAdapter =
        FoodCategoryClassDsAdapter(R.layout.food_category_list_test)
    /**
     * Filled by the class observer, with an "all" entry at index 0 followed by the server classes.
     */
    var mListClass = ArrayList<FoodCategoryClassData>()

    /**
     * Area filter: the popup sets either a name with code 0 (index 0) or a code with an empty name
     * (any other index), never both.
     */
    var areaName: String = ""
    var areaCode = 0
    var twoClassId: Int? = null
    /**
     * Stays -1 only until initData replaces it with the dachildClassId extra.
     */
    var couponClassId: Int = -1
    var sort = 1//1距离优先，2销量优先，3折扣优先

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back_fln).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.fln_ll_tv_1).setOnClickListener {
            onBackPressed()
        }
        // If the "name" extra is absent, the title keeps its layout text.
        intent.getStringExtra("name")?.let {
            findViewById<TextView>(R.id.fln_ll_tv_1).text = it
        }
        findViewById<LinearLayout>(R.id.fln_ll_tv_2).setOnClickListener {
            ARouter.getInstance().build("/home/HomeSearchActivity").navigation()
        }
        // A new popup is built on each click, but the adapter and its list are shared across
        // openings.
        findViewById<TextView>(R.id.fln_ll_tv_3).setOnClickListener {
            val mLocationView = QuickPopupBuilder.with(this)//必设
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, { }, true)
                )
                .show(findViewById<TextView>(R.id.fln_ll_tv_3))//show方法的参数是PopupWindow依附的View
            val view = mLocationView.findViewById<RecyclerView>(R.id.food_recycler)
            view.setLayoutManager(LinearLayoutManager(this))
            view.setAdapter(mLocationAdapter)
            // If the area request has not returned yet, the popup shows an empty list.
            mLocationAdapter.setList(mListLocation)
            mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                mLocationView.dismiss()
                findViewById<TextView>(R.id.fln_ll_tv_3).text =
                    (mLocationAdapter.data[position] as FoodCategoryLocationData).areaName
                setRefresh(true)

                // Index 0 is the city entry the observer inserts, so it filters by name. For
                // example, picking index 2 sets areaName to "" and areaCode to that entry's id.
                if (position == 0) {
                    areaCode = 0
                    areaName = (mLocationAdapter.data[position] as FoodCategoryLocationData).areaName
                } else {
                    areaName = ""
                    areaCode = (mLocationAdapter.data[position] as FoodCategoryLocationData).id
                }
                // Because setRefresh(true) ran first, toList requests from offset 0 and the grid
                // is replaced rather than appended to.
                toList()
            }
        }
        findViewById<TextView>(R.id.fln_ll_tv_4).setOnClickListener {
            val mClassView = QuickPopupBuilder.with(this)//必设
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, { }, true)
                )
                .show(findViewById<TextView>(R.id.fln_ll_tv_4))//show方法的参数是PopupWindow依附的View
            val view = mClassView.findViewById<RecyclerView>(R.id.food_recycler)
            view.setLayoutManager(LinearLayoutManager(this))
            view.setAdapter(mClassAdapter)
            mClassAdapter.setList(mListClass)
            mClassAdapter.setOnItemClickListener { adapter, view, position ->
                mClassView.dismiss()
                findViewById<TextView>(R.id.fln_ll_tv_4).text =
                    (mClassAdapter.data[position] as FoodCategoryClassData).className
                // The chosen class name also replaces the page title.
                findViewById<TextView>(R.id.fln_ll_tv_1).text =
                    (mClassAdapter.data[position] as FoodCategoryClassData).className
                setRefresh(true)

                // Index 0 is the "全部" entry. It sets twoClassId to 0 and restores couponClassId
                // from the dachildClassId extra (0 if absent), not from that entry's classId. Any
                // other row sets couponClassId to 0 and uses the row's classId.
                if (position == 0) {
                    twoClassId = 0
                    couponClassId = intent.getIntExtra("dachildClassId", 0)
                } else {
                    couponClassId = 0
                    twoClassId = (mClassAdapter.data[position] as FoodCategoryClassData).classId
                }
                toList()
            }
        }
        // Each option sets sort to 1, 2 or 3 and updates the label text, then reloads from offset
        // 0.
        findViewById<TextView>(R.id.fln_ll_tv_5).setOnClickListener {
            QuickPopupBuilder.with(this)//必设
                .contentView(R.layout.food_category_pop_layout_ju_li)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.pop_tv_jl_1, {
                            setRefresh(true)
                            sort = 1
                            findViewById<TextView>(R.id.fln_ll_tv_5).setText("距离优先")
                            toList()
                        }, true)
                        .withClick(R.id.pop_tv_jl_2, {
                            setRefresh(true)
                            sort = 2
                            findViewById<TextView>(R.id.fln_ll_tv_5).setText("销量优先")
                            toList()
                        }, true)
                        .withClick(R.id.pop_tv_jl_3, {
                            setRefresh(true)
                            sort = 3
                            findViewById<TextView>(R.id.fln_ll_tv_5).setText("折扣优先")
                            toList()
                        }, true)
                )
                .show(findViewById<TextView>(R.id.fln_ll_tv_5))//show方法的参数是PopupWindow依附的View

        }

        // Two-column grid with 3dp horizontal spacing.
        findViewById<RecyclerView>(R.id.fln_recyclerview).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.fln_recyclerview).addItemDecoration(
            SpaceItemDecoration(
                dp2px(3f),
                0, dp2px(3f), 0
            )
        )
        findViewById<RecyclerView>(R.id.fln_recyclerview).adapter = mAdapter
        // Pull-to-refresh reruns initData, which resets areaCode, couponClassId, twoClassId and
        // the class label from the intent, so area-code and class choices are lost; sort is kept.
        findViewById<SmartRefreshLayout>(R.id.fln_smartrefreshlayout).setOnRefreshListener {
            initData()
        }
        // Load-more calls toList without setRefresh, so the offset comes from isRefresh() and the
        // adapter size.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toList()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.fln_smartrefreshlayout))
        // Opens store details, passing the tapped store's storeId under the key "type".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", (mAdapter.data[position] as FoodTypeTtem).storeId).navigation()
        }
    }

    override fun initData() {
        val areaName1 = ToolCache.cityName
        // When the cached city is null or empty, areaName and the area label keep their previous
        // values.
        if (!areaName1.isNullOrEmpty()) {
            findViewById<TextView>(R.id.fln_ll_tv_3).text = areaName1
            areaName = areaName1
        }
        findViewById<TextView>(R.id.fln_ll_tv_4).text = intent.getStringExtra("childClassName")
        // areaCode 0 together with a name means filtering by the city name.
        areaCode = 0
        couponClassId = intent.getIntExtra("dachildClassId", 0)
        twoClassId = intent.getIntExtra("childClassId", 0)
        // Requests the districts for the cached city; results arrive through
        // toThreeAreasByLocation.
        mViewModel.getThreeAreasByLocation(null, areaName1)
        // The class list is requested for the parent category id just read from the intent.
        mViewModel.getStoreClassList(couponClassId)
        setRefresh(true)
        toList()
    }

    /**
     * Sends the cached coordinates, current filters, the sort and an offset. For example, with 20
     * stores loaded and no refresh pending, the offset is 20.
     */
    fun toList() {
        mViewModel.getPublishCouponStoreList1(
            ToolCache.latitude, ToolCache.longitude,
            areaCode,
            areaName,
            "",
            couponClassId,
            twoClassId,
            sort,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        mViewModel.run {
            // On success the page goes to setListSuccess together with the refresh layout and
            // adapter; on failure the server's errorMsg is toasted.
            toPublishCouponStoreList1.observe(this@FoodListNewActivity) { resultState ->
                parseState(resultState, {
                    setListSuccess(
                        findViewById<SmartRefreshLayout>(R.id.fln_smartrefreshlayout),
                        it,
                        mAdapter
                    )
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }
            toThreeAreasByLocation.observe(this@FoodListNewActivity) { resultState ->
                parseState(resultState, {
                    // Rebuilt on each success, so repeated refreshes do not duplicate entries; a
                    // failure leaves the previous list unchanged.
                    mListLocation.clear()
                    // Synthetic entry named after the cached city, with id 0, so popup index 0
                    // means the whole city.
                    mListLocation.add(
                        FoodCategoryLocationData(
                            "",
                            "",
                            ToolCache.cityName,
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
                    mListLocation.addAll(it)
                }, {
                })
            }
            toStoreClassList.observe(this@FoodListNewActivity) { resultState ->
                parseState(resultState, {
                    // Rebuilt on each success; the first entry combines "全部" with the className
                    // extra and uses the classId extra.
                    mListClass.clear()
                    mListClass.add(
                        FoodCategoryClassData(
                            "全部" + (intent.getStringExtra("className") ?: ""),
                            intent.getIntExtra("classId", 0),
                            false
                        )
                    )
                    mListClass.addAll(it)
                }, {
                })
            }
        }
    }
}
