/*
 * Shows a paginated two-column grid of stores from the view model, filtered by an area and a food
 * subcategory that the user picks from bottom popups. initView wires the grid, pull-to-refresh,
 * load-more and the two pickers; initData resets filters and requests the store list together with
 * the area and category options; createObserver fills the grid and stores the option lists. Every
 * store request goes through toList, which reads areaCode, name, oneClassId and twoClassId at call
 * time. Each picker shows mListClass or mListLocation as they are when it opens, so a picker stays
 * empty until its option request has succeeded.
 */
package com.evnovo.hq.m_stock.fragment

import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.m_stock.R
import com.evnovo.hq.m_stock.adapter.FoodListAdapter
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.hq.m_stock.vm.ShopGoodsViewModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapter
import com.evnovo.lib_basic.adapter.FoodCategoryLocationAdapter
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.hjq.toast.ToastUtils
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class FoodCategoryFragment : BaseVmFragment<ShopGoodsViewModel>(R.layout.fragment_food_category) {
    /**
     * Reset to 0 by initData and replaced by the id of the location picked in the popup.
     */
    var areaCode = 0//三级区县编码
    /**
     * Null until initData or a category pick assigns it; sent to the store request as is.
     */
    var twoClassId: Int? = null//二级分类
    var mListAdapter=FoodListAdapter(R.layout.home_item_goods_list_layout2)

    var mLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)//位置
    var mClassAdapter= FoodCategoryClassAdapter(R.layout.food_category_list_test)//分类

    var mListLocation = ArrayList<FoodCategoryLocationData>()
    var mListClass = ArrayList<FoodCategoryClassData>()

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        requireView().findViewById<RecyclerView>(R.id.food_category_RecyclerView).layoutManager = GridLayoutManager(activity,2)
        requireView().findViewById<RecyclerView>(R.id.food_category_RecyclerView).addItemDecoration(SpaceItemDecoration(8f.dp2px()))
        requireView().findViewById<RecyclerView>(R.id.food_category_RecyclerView).adapter = mListAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.food_category_SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh restores the top-level search mode and the cached city before
            // initData rebuilds the filters.
            oneClassId=1
            name= ToolCache.cityName
            initData()
        }//刷新
        // Load-more calls toList without setting refresh, so while isRefresh() is false skip
        // equals the items already shown, e.g. 20 rows give skip 20.
        mListAdapter.loadMoreModule.setOnLoadMoreListener {
            toList()
        }//加载更多
        mListAdapter.setOnItemClickListener { _, _, i ->
            ARouter.getInstance().build("/foods/FoodListDetailsActivity")
                .withInt("type", (mListAdapter.data[i] as FoodTypeTtem).storeId).navigation()//跳转店铺
        }//item点击事件
        setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.food_category_SwipeRefreshLayout))

        requireView().findViewById<TextView>(R.id.food_category_tv_ms).setOnClickListener {
            val typeWindow = QuickPopupBuilder.with(activity)
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, { }, true))
                .show(requireView().findViewById<TextView>(R.id.show_view_tv_ms))
            // Alpha 200 out of 255 makes the popup backdrop partly see-through.
            typeWindow.findViewById<ConstraintLayout>(R.id.food_cl).background.alpha = 200
            val rv = typeWindow.findViewById<RecyclerView>(R.id.food_recycler)
            rv.layoutManager = LinearLayoutManager(activity)
            // Each opening creates a new popup with its own RecyclerView, so this decoration is
            // added once per popup.
            val itemGoodsDecoration2 =
                SpaceItemDecoration(0,8f.dp2px() , 0 , 0)
            rv.addItemDecoration(itemGoodsDecoration2)
            rv.adapter = mClassAdapter
            // The same adapter is reused on every opening and gets the cached list plus a fresh
            // click listener each time.
            mClassAdapter.setList(mListClass)
            mClassAdapter.setOnItemClickListener { _, _, i ->
                typeWindow.dismiss()
                requireView().findViewById<TextView>(R.id.food_category_tv_ms).text=mClassAdapter.data[i].className.toString()
                // Marking refresh makes toList send skip 0, so the grid restarts from the first
                // page for the new category.
                setRefresh(true)
                // oneClassId 0 together with the picked classId switches the search to the chosen
                // subcategory.
                oneClassId=0
                twoClassId=mClassAdapter.data[i].classId
                toList()
            }
        }
        requireView().findViewById<TextView>(R.id.food_category_tv_fj).setOnClickListener {
            val positionWindow = QuickPopupBuilder.with(activity)
                .contentView(R.layout.food_category_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, { }, true))
                .show(requireView().findViewById<TextView>(R.id.show_view_tv_ms))
            positionWindow.findViewById<ConstraintLayout>(R.id.food_cl).background.alpha = 200
            val rv = positionWindow.findViewById<RecyclerView>(R.id.food_recycler)
            rv.layoutManager = LinearLayoutManager(activity)
            val itemGoodsDecoration2 =
                SpaceItemDecoration(0,8f.dp2px() , 0 , 0)
            rv.addItemDecoration(itemGoodsDecoration2)
            rv.adapter = mLocationAdapter
            mLocationAdapter.setList(mListLocation)
            mLocationAdapter.setOnItemClickListener { _, _, i ->
                positionWindow.dismiss()
                requireView().findViewById<TextView>(R.id.food_category_tv_fj).text=mLocationAdapter.data[i].areaName.toString()
                setRefresh(true)
                // Only the area changes; the current category mode and twoClassId stay as they
                // were.
                areaCode=mLocationAdapter.data[i].id
                toList()
            }
        }

    }

    override fun initData() {
        setRefresh(true)
        name= ToolCache.cityName
        if (!name.isNullOrEmpty()){
            // The labels are reset only when a city name is cached; otherwise they keep their
            // earlier text.
            requireView().findViewById<TextView>(R.id.food_category_tv_fj).text=name
            requireView().findViewById<TextView>(R.id.food_category_tv_ms).text="美食"
        }
        areaCode=0
        toList()//请求列表
        twoClassId=0
        // The area and category lists load in parallel with the store list and only feed the
        // pickers.
        mViewModel.getThreeAreasByLocation(null,name)//所在城市下全部区县
        mViewModel.getStoreClassList(1)//全部美食分类
    }


    fun toList() {
        mViewModel.getPublishCouponStoreList(
            latitude = ToolCache.latitude,
            longitude = ToolCache.longitude,
            areaId=areaCode,
            areaName = name,
            keywords = "",
            oneClassId =oneClassId ,
            twoClassId = twoClassId,
            skip = if (isRefresh()) 0 else mListAdapter.data.size,
            )
    }

    /**
     * 1 on start and on refresh; a category pick sets it to 0.
     */
    var oneClassId=1//是否用2级分类搜索
    var name=""//城市名称

    override fun createObserver() {
        mViewModel.toPublishCouponStoreList.observe(this) {
            parseState(it, {list->
                setListSuccess(requireView().findViewById<SmartRefreshLayout>(R.id.food_category_SwipeRefreshLayout),list,mListAdapter)
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toThreeAreasByLocation.observe(this) {
            parseState(it, {list->
                mListLocation.clear()
                // An extra entry built from the cached city name is put before the returned areas.
                mListLocation.add(FoodCategoryLocationData("","",ToolCache.cityName, false, false, false, 0, 0, 0, 0, 0, 0, "j", 0, 0, 0,""))
                mListLocation.addAll(list)
            },{
            })
        }
        mViewModel.toStoreClassList.observe(this) {
            parseState(it, {list->
                mListClass.clear()
                // A "全部美食" entry with 0 as its second argument always comes first in the category
                // picker.
                mListClass.add(FoodCategoryClassData("全部美食", 0, false))
                mListClass.addAll(list)
            },{
            })
        }//分类

    }
}
