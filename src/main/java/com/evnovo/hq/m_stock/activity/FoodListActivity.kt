/*
 * Shows a category screen of stores, with a header themed by the incoming classId, a five-column
 * grid of subcategories, and a paged store list that is filtered by area, subcategory and sort
 * order. initView wires the views and popups, initData reads location state and the intent extras
 * and fires the first requests, and createObserver turns the ShopGoodsViewModel results into
 * adapter data and filter lists. Every filter change goes through the same order: close the popup,
 * update the label, call setRefresh(true), store the new filter value in a field, then call
 * toList. toList builds the list request from the shared fields areaCode, areaName, storeClassId,
 * twoClassId and sort.
 */
package com.evnovo.hq.m_stock.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.FoodListActivityAdapterNew
import com.evnovo.hq.m_stock.adapter.FoodTypeAdapter
import com.evnovo.hq.m_stock.data.CouponClassResp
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
import com.evnovo.lib_map.SharedPreferencesUtils

import java.util.ArrayList

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class FoodListActivity : BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_food_list) {

    /**
     * Feeds the subcategory grid (food_list_list); its rows come from mClassList once the
     * class-and-banner result arrives.
     */
    var mTypeAdapter = FoodTypeAdapter(R.layout.food_item_type_b)
    /**
     * Feeds the store list; its current size is used as the paging offset when toList is not
     * refreshing.
     */
    var mListAdapterActivity = FoodListActivityAdapterNew(R.layout.home_item_goods_list_layout44_df)
    /**
     * Buffer for the grid's rows; it is cleared and rebuilt on each class-and-banner result, then
     * handed to mTypeAdapter.
     */
    var mClassList = ArrayList<CouponClassResp>()
    /**
     * Set in initData from the "classId" extra (default 1) and sent to
     * getCoponShowClassAndBannerByTopClassId.
     */
    var classId = -1
    /**
     * Set in initData from the "storeClassId" extra (default 1); used for the store-class list,
     * every list request and the extra passed to FoodListNewActivity.
     */
    var storeClassId = -1
    /**
     * Sent with each list request; it holds the city name while the synthetic first location row
     * is in effect, and it is emptied when a real area row is chosen.
     */
    var areaName = ""
    /**
     * Changed only by the sort popup in initView and passed as the sort argument of
     * getPublishCouponStoreList1.
     */
    var sort = 1//1:距离最近，2：销量，3：折扣
    /**
     * Adapter for the location popup; it is refilled from mListLocation each time the popup opens.
     */
    var mLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Filled by the toThreeAreasByLocation observer, always with a synthetic first row ahead of
     * the server rows.
     */
    var mListLocation = ArrayList<FoodCategoryLocationData>()
    var mClassAdapter = FoodCategoryClassDsAdapter(R.layout.food_category_list_test)
    /**
     * Filled by the toStoreClassList observer; row 0 is a synthetic entry built from the intent
     * extras.
     */
    var mListClass = ArrayList<FoodCategoryClassData>()

    /**
     * Sets up the status bar, the back buttons, the header theme, the three filter popups, search,
     * both lists, pull-to-refresh and load-more on scroll.
     */
    override fun initView() {
        //状态栏
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            init()
        }
        findViewById<ImageView>(R.id.iv_back_fl).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.fl_ll_tv_1_1).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.fl_ll_tv_1).setOnClickListener {
            onBackPressed()
        }
        // A local value that is used only to pick the header theme; the "classId" field is filled
        // separately in initData. With no extra it defaults to 1, so the last branch applies.
        val classId = intent.getIntExtra("classId", 1)
        // Each listed id shows the text title in place of the icon and sets the title text, the
        // header background and the back icon. An id with no branch leaves the layout's default
        // header.
        when (classId) {
            12 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("丽人")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_10))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            13 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("生活服务")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_5))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            14 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("休闲娱乐")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_3))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            15 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("健身娱乐")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_4))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            48 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("酒店")
                // Only the 48, 50 and 1 branches set a dark title color and use
                // universal_icon_back; the other branches keep the default text color and use the
                // _bai back icon.
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setTextColor(resources.getColor(R.color.pop333333))
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_6))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back)
            }
            49 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("汽车服务")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_11))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            50 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("周边游")
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setTextColor(resources.getColor(R.color.pop333333))
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_8))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back)
            }
            51 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("拍摄写真")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_7))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            52 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("培训教育")
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_9))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back_bai)
            }
            1 -> {
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.fl_ll_tv_1).setVisibility(View.GONE)
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setText("美食")
                findViewById<TextView>(R.id.fl_ll_tv_1_1).setTextColor(resources.getColor(R.color.pop333333))
                findViewById<LinearLayout>(R.id.fl_ll_1).setBackground(getDrawable(R.mipmap.mei_shi_6))
                findViewById<ImageView>(R.id.iv_back_fl).setImageResource(R.mipmap.universal_icon_back)

            }
        }

        /**
         * 定位
         */
        findViewById<TextView>(R.id.ty_yx_s_tv_1).setOnClickListener {
            // The label holds the placeholder that initData writes when the "xy" preference is
            // false, so in that state the user gets a toast and no popup opens.
            if (findViewById<TextView>(R.id.ty_yx_s_tv_1).text.toString() == "未定位") {
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            } else {
                // Reloads the adapter from mListLocation on each open, so rows from the latest
                // area result appear.
                mLocationAdapter.setList(mListLocation)
                val popupwindow = QuickPopupBuilder.with(this)
                    .contentView(R.layout.food_category_pop_layout)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(
                                R.id.food_cl,
                                { },
                                true
                            )
                    )
                    .show(findViewById<TextView>(R.id.ty_yx_s_tv_1))
                // The RecyclerView lives inside the popup's content view, so it is looked up on
                // the popup and not on the activity.
                val mRecyclerView = popupwindow.findViewById<RecyclerView>(R.id.food_recycler)
                mRecyclerView.layoutManager = LinearLayoutManager(this)
                mRecyclerView.adapter = mLocationAdapter
                // The listener is registered again on every open, so each new one captures and
                // dismisses the popup that was just shown.
                mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                    popupwindow.dismiss()
                    findViewById<TextView>(R.id.ty_yx_s_tv_1).setText(mLocationAdapter.data.get(position).areaName.toString())
                    // Marks the next load as a refresh, so toList sends offset 0 and does not
                    // append to the old results.
                    setRefresh(true)
                    // Row 0 is the synthetic city row: areaCode becomes 0 and areaName becomes the
                    // city name. For any other row, areaName is cleared and areaCode takes the
                    // row's id, so the request filters by only one of them.
                    if (position == 0) {
                        areaCode = 0
                        areaName = mLocationAdapter.data.get(position).areaName
                    } else {
                        areaName = ""
                        areaCode = mLocationAdapter.data.get(position).id
                    }
                    toList()
                }
            }

        }

        /**
         * 分类
         */
        findViewById<TextView>(R.id.ty_yx_s_tv_2).setOnClickListener {
            // Reloads the class adapter from mListClass, whose row 0 is the synthetic entry added
            // in the toStoreClassList observer.
            mClassAdapter.setList(mListClass)
            val popupwindow = QuickPopupBuilder.with(this)
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(
                            R.id.food_cl,
                            {
                            },
                            true
                        )
                )
                .show(findViewById<TextView>(R.id.ty_yx_s_tv_2))
            // As with the location popup, the list is found inside the popup's inflated content.
            val mRecyclerView = popupwindow.findViewById<RecyclerView>(R.id.food_recycler)
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.adapter = mClassAdapter
            mClassAdapter.setOnItemClickListener { adapter, view, position ->
                popupwindow.dismiss()
                findViewById<TextView>(R.id.ty_yx_s_tv_2).setText(mClassAdapter.data.get(position).className.toString())
                setRefresh(true)
                // Choosing the synthetic first row resets twoClassId to 0; any other row sends its
                // own classId as the second-level filter.
                if (position == 0) {
                    twoClassId = 0
                } else {
                    twoClassId = mClassAdapter.data.get(position).classId
                }
                toList()
            }
        }
        /**
         * 距离
         */
        findViewById<TextView>(R.id.ty_yx_s_tv_3).setOnClickListener {
            // Each of the three options sets setRefresh(true), sets sort to 1, 2 or 3, renames the
            // label and reloads from offset 0. Passing true to withClick is meant to dismiss the
            // popup on the click.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.food_category_pop_layout_ju_li)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.pop_tv_jl_1,
                            {
                                setRefresh(true)
                                sort = 1
                                findViewById<TextView>(R.id.ty_yx_s_tv_3).setText("距离优先")
                                toList()
                            }, true)
                        .withClick(R.id.pop_tv_jl_2,
                            {
                                setRefresh(true)
                                sort = 2
                                findViewById<TextView>(R.id.ty_yx_s_tv_3).setText("销量优先")
                                toList()
                            }, true)
                        .withClick(R.id.pop_tv_jl_3,
                            {
                                setRefresh(true)
                                sort = 3
                                findViewById<TextView>(R.id.ty_yx_s_tv_3).setText("折扣优先")
                                toList()
                            }, true)
                )
                .show(findViewById<TextView>(R.id.ty_yx_s_tv_3))

        }

        /**
         * 搜索
         */
        findViewById<LinearLayout>(R.id.fl_ll_tv_2).setOnClickListener {
            // Opens the search screen by its ARouter path and passes no extras.
            ARouter.getInstance().build("/home/HomeSearchActivity").navigation()
        }

        // Five columns, so the grid rows from mClassList wrap after every fifth item.
        findViewById<RecyclerView>(R.id.food_list_list).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.food_list_list).addItemDecoration(SpaceItemDecoration(2f.dp2px()))
        // Opens FoodListNewActivity for the tapped grid item. childClassId carries that item's
        // storeClassId, and dachildClassId carries this screen's storeClassId.
        mTypeAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this@FoodListActivity, FoodListNewActivity::class.java)
                    .putExtra("name", mTypeAdapter.data[position].className)
                    .putExtra("classId", mTypeAdapter.data[position].classId)
                    .putExtra("childClassName", mTypeAdapter.data[position].className)
                    .putExtra("childClassId", mTypeAdapter.data[position].storeClassId)
                    .putExtra("dachildClassId", storeClassId)
            )
        }
        findViewById<RecyclerView>(R.id.food_list_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.food_list_recycler_view).addItemDecoration(
            SpaceItemDecoration(3f.dp2px(), 10f.dp2px(), 3f.dp2px(), 0)
        )
        findViewById<RecyclerView>(R.id.food_list_recycler_view).adapter = mListAdapterActivity
        findViewById<RecyclerView>(R.id.food_list_list).adapter = mTypeAdapter
        // A pull re-runs all of initData: it re-reads the location, re-requests the grid, areas
        // and classes, and reloads the first list page.
        findViewById<SmartRefreshLayout>(R.id.food_list_srl).setOnRefreshListener {
            initData()
        }
        // Fires when scrollY equals the child's height minus the viewport height, which is the
        // exact bottom. toList is called without setRefresh, so the offset depends on what
        // isRefresh() returns at that point.
        findViewById<NestedScrollView>(R.id.nested_scroll_view_fl).setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                toList()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.food_list_srl).setRefreshStyle()
        // Opens the detail screen and passes the tapped store's storeId under the key "type".
        mListAdapterActivity.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", mListAdapterActivity.data.get(position).storeId)
                .navigation()
        }

    }

    /**
     * Runs once on start and again on each pull-to-refresh.
     */
    override fun initData() {
        // Stays "" unless the "xy" preference is true and ToolCache holds a non-empty city name;
        // that value is then sent to getThreeAreasByLocation.
        var name: String? = ""
        // The "xy" preference decides whether a cached city and coordinates are used. When it is
        // false, the location label shows the placeholder that the location click handler checks
        // for.
        if (SharedPreferencesUtils.getParem(this, "xy", false)) {
            name = ToolCache.getCityName()
            if (!name.isNullOrEmpty()) {
                findViewById<TextView>(R.id.ty_yx_s_tv_1).setText(name)
                areaName = name
            }
        } else {
            findViewById<TextView>(R.id.ty_yx_s_tv_1).setText("未定位")
        }

        // Reads the extras here into the fields that the requests below and toList depend on, so
        // they must come before those calls.
        classId = intent.getIntExtra("classId", 1)
        storeClassId = intent.getIntExtra("storeClassId", 1)
        // These three requests run independently; their results reach the grid, the location list
        // and the class list through the observers in createObserver.
        mViewModel.getCoponShowClassAndBannerByTopClassId(classId)
        mViewModel.getThreeAreasByLocation(null, name)
        mViewModel.getStoreClassList(storeClassId)
        // Marks the first load as a refresh, so toList sends offset 0.
        setRefresh(true)
        toList()

    }


    /**
     * Builds one page request from the shared filter fields. Coordinates come from ToolCache only
     * when "xy" is true and are empty strings otherwise. The last argument is 0 on refresh,
     * otherwise the number of rows already loaded; for example, with 20 rows shown the next
     * request starts at 20.
     */
    fun toList() {
        if (SharedPreferencesUtils.getParem(this, "xy", false)) {
            mViewModel.getPublishCouponStoreList1(ToolCache.getLatitude(), ToolCache.getLongitude(), areaCode, areaName, "", storeClassId, twoClassId, sort, if (isRefresh()) 0 else mListAdapterActivity.data.size)
        } else {
            mViewModel.getPublishCouponStoreList1("", "", areaCode, areaName, "", storeClassId, twoClassId, sort, if (isRefresh()) 0 else mListAdapterActivity.data.size)
        }
    }


    /**
     * Each observer uses parseState to split success from error. The grid and list observers show
     * a toast on error, and the area and class observers ignore errors.
     */
    override fun createObserver() {
        mViewModel.run {
            toCoponShowClassAndBannerByTopClassId.observe(this@FoodListActivity) {
                //得到 严谨处理数据 状态 为 请求 成功
                parseState(it, {
                    mClassList.clear()
                    // A null or empty result leaves mClassList empty, so the grid is cleared.
                    if (it.couponClassResp != null && it.couponClassResp.size > 0) {
                        // Every result item is kept except the one at index 9, which is replaced
                        // by a fixed all-categories entry. For example, 12 results give 12 grid
                        // rows, with the tenth row swapped out.
                        it.couponClassResp.forEachIndexed { index, it ->
                            if (index == 9) {
                                mClassList.add(
                                    CouponClassResp(
                                        1,
                                        "全部",
                                        "https://cdn.example/images/ms_all_img.png",
                                        0
                                    )
                                )
                            } else {
                                mClassList.add(it)
                            }
                        }
                    }
                    mTypeAdapter.setList(mClassList)
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }
            // Does not set the location adapter; the rows take effect only when the location popup
            // next opens.
            toThreeAreasByLocation.observe(this@FoodListActivity) {
                parseState(it, {
                    mListLocation.clear()
                    var dd = ""
                    if (SharedPreferencesUtils.getParem(this@FoodListActivity, "xy", false)) {
                        dd = ToolCache.getCityName()
                    }
                    // The synthetic first row carries the cached city name, or "" when "xy" is
                    // false. Its position 0 is what the popup's click handler treats as the
                    // city-wide choice.
                    mListLocation.add(
                        FoodCategoryLocationData(
                            "", "", dd, false,
                            false, false, 0, 0, 0, 0,
                            0, 0, "j", 0, 0, 0, ""
                        )
                    )
                    mListLocation.addAll(it)
                }, {
                })
            }
            toStoreClassList.observe(this@FoodListActivity) {
                parseState(it, {
                    mListClass.clear()
                    // Row 0 combines the prefix with the "className" extra (or "" when that extra
                    // is missing) and uses the "classId" extra with default 0.
                    mListClass.add(
                        FoodCategoryClassData(
                            "全部" + (intent.getStringExtra("className") ?: ""),
                            intent.getIntExtra("classId", 0), false
                        )
                    )
                    mListClass.addAll(it)
                    // Sets the class label to the synthetic first row, so the label shows the
                    // unfiltered choice until the user picks another row.
                    findViewById<TextView>(R.id.ty_yx_s_tv_2).setText(mListClass.get(0).className.toString())
                }, {
                })
            }

            toPublishCouponStoreList1.observe(this@FoodListActivity) {
                parseState(it, {
                    // Hands each page result and the list adapter to setListSuccess on the refresh
                    // layout. Whether the page replaces or extends the list is decided there.
                    findViewById<SmartRefreshLayout>(R.id.food_list_srl).setListSuccess(it, mListAdapterActivity)
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }
        }
    }

    /**
     * 0 means no single area is chosen; the location popup sets it to a row id or back to 0.
     */
    var areaCode = 0
    /**
     * 0 means no second-level class filter. It is changed only by the class popup and read by
     * every toList call.
     */
    private var twoClassId = 0


}
