/*
 * Shows a two-column, paged list of stores that publish coupons for one category, filtered by a
 * sub-category and an area picked from bottom popups. initData sets the filters from the intent
 * extras and the cached city, requests the area and class lists, and then calls toList. The
 * observers in createObserver rebuild mListLocation and mListClass, each with a leading "all" row
 * at index 0, and pass each store page to mListAdapter. Picking a popup row switches to refresh
 * mode and reloads, while load-more calls toList with the current item count as the offset. The
 * filter fields areaCode, areaName, couponClassId and twoClassId are shared by all of these paths.
 */
package com.evnovo.hq.m_stock.activity

import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapter
import com.evnovo.lib_basic.adapter.FoodCategoryLocationAdapter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.hq.m_stock.adapter.FoodListAdapter
import com.hjq.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_class_vouchers.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 店铺分类列表
 */
class ClassVouchersActivity: BaseVmActivity<ShopGoodsViewModel>(R.layout.activity_class_vouchers) {
    /**
     * A value of 0 means no district is chosen; in that case areaName carries the city name
     * instead.
     */
    var areaCode = 0 //区code
    var couponClassId = 0 //券分类id
    /**
     * After a popup choice, only one of couponClassId and twoClassId is nonzero: row 0 sets the
     * parent id here and 0 in twoClassId, and any other row does the reverse.
     */
    var twoClassId: Int?= null //券分类id
    var mListAdapter = FoodListAdapter(R.layout.home_item_goods_list_layout2)
    var mLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test) //附近适配器
    var mClassAdapter = FoodCategoryClassAdapter(R.layout.food_category_list_test) //分类适配器
    /**
     * Filled only by the observers below, and read each time a popup opens, so a popup opened
     * before the data arrives shows an empty list.
     */
    var mListLocation = ArrayList<FoodCategoryLocationData>()
    var mListClass = ArrayList<FoodCategoryClassData>()
    var areaName = "" //区名称

    override fun initView() {
        setTitleName(intent.getStringExtra("className") ?: "")
        class_voucher_RecyclerView.layoutManager = GridLayoutManager(this, 2)
        class_voucher_RecyclerView.addItemDecoration(SpaceItemDecoration(dp2px(8f)))
        class_voucher_RecyclerView.adapter = mListAdapter
        // Pull-to-refresh reruns all of initData, so the filters go back to the intent defaults
        // and the area and class lists are requested again.
        class_voucher_SwipeRefreshLayout.setOnRefreshListener {
            initData()
        }

        //加载更多
        mListAdapter.loadMoreModule.setOnLoadMoreListener {
            // When isRefresh() is false, toList sends the current item count as the offset, so
            // with 20 items loaded the next page starts at 20.
            toList()
        }

        //条目点击  跳转商家详情
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", (adapter.data[position] as FoodTypeTtem).storeId)
                .navigation()
        }
        setRefreshStyle(class_voucher_SwipeRefreshLayout)

        //选择类型
        class_voucher_tv_ms.setOnClickListener {
            // A new popup is built on every tap, but the same adapter is attached to it, and its
            // item click listener is replaced each time.
            QuickPopupBuilder.with(this@ClassVouchersActivity)
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, {}, true)
                )
                .show(show_view_tv)
                .apply {
                    // Sets the background to 200 of 255, which leaves it partly see-through.
                    findViewById<ConstraintLayout>(R.id.food_cl).background.alpha = 200
                    findViewById<RecyclerView>(R.id.food_recycler).apply {
                        layoutManager = LinearLayoutManager(this@ClassVouchersActivity)
                        addItemDecoration(SpaceItemDecoration(0, dp2px(8f), 0, 0))
                        adapter = mClassAdapter
                    }
                    mClassAdapter.setList(mListClass)
                    mClassAdapter.setOnItemClickListener { adapter, view, position ->
                        dismiss()
                        class_voucher_tv_ms.text = (adapter.data[position] as FoodCategoryClassData).className.toString()
                        // Refresh mode must be set before toList, so the offset is 0 and the
                        // result replaces the list instead of being appended.
                        setRefresh(true)
                        // Row 0 is the "全部" row built in createObserver, and it carries the parent
                        // classId.
                        if (position==0){
                            twoClassId = 0
                            couponClassId = (adapter.data[position] as FoodCategoryClassData).classId
                        }else{
                            couponClassId = 0
                            twoClassId = (adapter.data[position] as FoodCategoryClassData).classId
                        }
                        toList()
                    }
                }
        }


        //选择范围
        class_voucher_tv_fj.setOnClickListener {
            QuickPopupBuilder.with(this@ClassVouchersActivity)
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, {}, true)
                )
                .show(show_view_tv)
                .apply {
                    findViewById<ConstraintLayout>(R.id.food_cl).background.alpha = 200
                    findViewById<RecyclerView>(R.id.food_recycler).apply {
                        layoutManager = LinearLayoutManager(this@ClassVouchersActivity)
                        addItemDecoration(SpaceItemDecoration(0, dp2px(8f), 0, 0))
                        adapter = mLocationAdapter
                    }
                    mLocationAdapter.setList(mListLocation)
                    mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                        dismiss()
                        class_voucher_tv_fj.text = (adapter.data[position] as FoodCategoryLocationData).areaName.toString()
                        setRefresh(true)
                        // Row 0 is the city row built in createObserver, so filtering falls back
                        // to the city by name with areaCode 0.
                        if (position==0){
                            areaCode = 0
                            areaName = (adapter.data[position] as FoodCategoryLocationData).areaName
                        }else{
                            areaName = ""
                            areaCode = (adapter.data[position] as FoodCategoryLocationData).id
                        }
                        toList()
                    }
                }
        }
    }

    override fun initData() {
        // Sets refresh mode so that the first store request below starts at offset 0.
        setRefresh(true)
        //根据地址定位到对应的列表
        val cityName = ToolCache.cityName
        // If no city is cached, areaName and the label keep their earlier values.
        if (!cityName.isNullOrEmpty()) {
            class_voucher_tv_fj.text = cityName
            areaName = cityName
        }

        //赋默认值
        class_voucher_tv_ms.text = intent.getStringExtra("childClassName")
        areaCode = 0
        // Both ids fall back to 0 when the extras are missing.
        couponClassId = intent.getIntExtra("classId",0)
        twoClassId = intent.getIntExtra("childClassId",0)
        // The area and class lists arrive through their own observers, separately from the store
        // list that toList requests.
        mViewModel.getThreeAreasByLocation(null,cityName)
        mViewModel.getStoreClassList(intent.getIntExtra("classId",0))
        toList()
    }

    //获取列表
    fun  toList(){
        // The last argument is the offset: 0 on refresh, otherwise the number of items already
        // shown.
        mViewModel.getPublishCouponStoreList(
            ToolCache.latitude,
            ToolCache.longitude,
            areaCode,
            areaName,
            "",
            couponClassId,
            twoClassId,
            if (isRefresh()) 0  else mListAdapter.data.size
        )
    }


    override fun createObserver() {
        mViewModel.toPublishCouponStoreList.observe(this){
            // On success, setListSuccess handles the page; on error, only a toast with errorMsg is
            // shown.
            parseState(it ,{ data ->
                setListSuccess(class_voucher_SwipeRefreshLayout,data,mListAdapter)
            },{
                ToastUtils.show(it.errorMsg)
            })
        }

        //三区数据返回
        mViewModel.toThreeAreasByLocation.observe(this) {
            parseState(it, { data ->
                mListLocation.clear()
                // Adds a leading row whose third argument is ToolCache.cityName, so index 0 in the
                // area popup stands for the whole city.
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
                // The server's areas follow the city row, so their positions start at 1.
                mListLocation.addAll(data)
            }, {
            })
        }

        //店铺分类数据返回
        mViewModel.toStoreClassList.observe(this) {
            parseState(it, { data ->
                mListClass.clear()
                // Adds a leading "全部" plus class-name row with the parent classId, which the class
                // popup's index-0 branch copies into couponClassId.
                mListClass.add(FoodCategoryClassData("全部"+(intent.getStringExtra("className") ?: ""),intent.getIntExtra("classId",0),false))
                mListClass.addAll(data)
            }, {
            })
        }
    }



}
