/*
 * Shows a paged list of group-buy offers that can be narrowed by area, by a two-level category and
 * by one of three sort orders, each chosen from a bottom popup. Every filter change or
 * pull-to-refresh first writes the shared filter fields, calls setRefresh(true) and then calls
 * toListData, which sends all filters plus a page offset to KillModel; load-more calls toListData
 * alone. Observers in createObserver feed the offer adapter and fill the area and category lists
 * that the popups show. Whether latitude and longitude go out depends on the boolean preference
 * "xy".
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.SpellGroupUserAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapter
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapterTs
import com.evnovo.lib_basic.adapter.FoodCategoryLocationAdapter
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.SharedPreferencesUtils
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class SpellGroupUserListActivity :
    BaseVmActivity<KillModel>(R.layout.activity_spell_group_user_list) {

    /**
     * Area filter sent with every request; 0 is the value pull-to-refresh restores.
     */
    var areaId: Int = 0
    var mAdapter: SpellGroupUserAdapter = SpellGroupUserAdapter(R.layout.spell_group_user_item_layout)
    var searchStore: String =""
    /**
     * The three sort flags are always sent together; each sort option sets exactly one of them to
     * 1, and the default 1 in sortDistance matches the distance-first option.
     */
    var discountDistance: Int = 0
    var salesDistance: Int = 0
    var sortDistance: Int = 1

    var mLocationAdapter: FoodCategoryLocationAdapter =
        FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Area rows for the location popup, filled by the toThreeAreasByLocation observer; the popup
     * shows whatever has arrived by the time it opens.
     */
    var mListLocation: ArrayList<FoodCategoryLocationData> = ArrayList()

    var mClassAdapterOne: FoodCategoryClassAdapter =
        FoodCategoryClassAdapter(R.layout.food_category_list_test)
    var mClassAdapterTwo: FoodCategoryClassAdapterTs =
        FoodCategoryClassAdapterTs(R.layout.food_category_list_test_ts)
    /**
     * Category filters actually sent with requests; they change only when a second-level row is
     * tapped or on pull-to-refresh.
     */
    var oneClassId: Int = 0
    var twoClassId: Int = 0
    var pickedOneClassId: Int = 0//弹窗中已选、尚未生效的一级分类id

    /**
     * Backing lists for the two category columns, rebuilt by the toStoreClassList and
     * toStoreClassList3 observers.
     */
    var mListClass: ArrayList<FoodCategoryClassData> = ArrayList()
    var mListClassTwo: ArrayList<FoodCategoryClassData> = ArrayList()

    override fun initView() {
        //状态栏使用浅色字体
        val status = ImmersionBar.with(this)
        status.statusBarDarkFont(false)
        status.init()

        findViewById<ImageView>(R.id.iv_back_a).setOnClickListener {
            finish()
        }
        // String.toBoolean is true only for "true" in any letter case, so any other stored value
        // counts as no location. This value is read once here and captured by the refresh listener
        // below, while toListData reads the preference again on each call.
        val siz = SharedPreferencesUtils.getParem(this,"xy",false).toString().toBoolean()
        findViewById<RecyclerView>(R.id.spell_group_user_RecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.spell_group_user_RecyclerView).addItemDecoration(
            SpaceItemDecoration(
                dp2px(8f),
                dp2px(10f),
                dp2px(8f),
                0
            )
        )
        findViewById<RecyclerView>(R.id.spell_group_user_RecyclerView).adapter = mAdapter
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.spell_group_user_SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh clears area, search text and both category ids but keeps the three
            // sort flags, which is why the sort label is left as it is while the area and category
            // labels are reset.
            areaId = 0
            searchStore = ""
            oneClassId = 0
            twoClassId = 0
            setRefresh(true)
            toListData()
            if (siz) {
                findViewById<TextView>(R.id.spell_group_user_tv_fj).text = ToolCache.cityName.toString()
            }else{
                findViewById<TextView>(R.id.spell_group_user_tv_fj).text = "未定位"
            }
            findViewById<TextView>(R.id.spell_group_user_tv_ms).text = "全部"
        }

        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener{
            // No setRefresh(true) here, so when isRefresh() reports false the offset is the number
            // of rows already in the adapter.
            toListData()
        }
        //子项点击事件
        mAdapter.setOnItemClickListener { adapter, view, i ->
            startActivity(Intent(this,KillDetailsActivity::class.java).putExtra("storeId",mAdapter.data[i].storeId).putExtra("grouponId",mAdapter.data[i].grouponId).putExtra("typeString","pt"))
        }
        //自定义刷新样式
        val phoneFan: SmartRefreshLayout =
            findViewById<SmartRefreshLayout>(R.id.spell_group_user_SwipeRefreshLayout)
        setRefreshStyle(phoneFan)

        findViewById<TextView>(R.id.spell_group_user_title).setOnClickListener{
            startActivity(Intent(this,SpellGroupUserSearchActivity::class.java))
           }

        findViewById<TextView>(R.id.spell_group_user_tv_fj).setOnClickListener{
            // The label text doubles as the location state: when it reads "未定位", only a toast is
            // shown and no popup opens.
            val strang = findViewById<TextView>(R.id.spell_group_user_tv_fj).text.toString()
            if ("未定位"==strang){
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            }else{
                // The popup opens at the bottom, anchored on show_view_tv_ms; the true flag on
                // withClick closes it when food_cl is tapped.
                val popuc = QuickPopupBuilder.with(this)
                    .contentView(R.layout.food_category_pop_layout)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl,{},true)
                    )
                    .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
                val foodRecycler = popuc.findViewById<RecyclerView>(R.id.food_recycler)
                foodRecycler.layoutManager = LinearLayoutManager(this)
                foodRecycler.adapter = mLocationAdapter
                // Bound on every opening, so the popup lists the areas the observer has stored so
                // far, headed by the entry that observer adds first.
                mLocationAdapter.setList(mListLocation)
                // Set again on each opening, so the listener dismisses the popup instance that is
                // currently showing.
                mLocationAdapter.setOnItemClickListener { adapter, view, i ->
                    popuc.dismiss()
                    findViewById<TextView>(R.id.spell_group_user_tv_fj).text = mLocationAdapter.data[i].areaName.toString()

                    // setRefresh(true) and the new areaId must both be in place before toListData,
                    // which reads them for offset 0 and the area filter.
                    setRefresh(true)
                    areaId = mLocationAdapter.data[i].id
                    toListData()
                }
            }
        }

        findViewById<TextView>(R.id.spell_group_user_tv_ms).setOnClickListener{

            val popuc = QuickPopupBuilder.with(this)
                .contentView(R.layout.food_two_list_pop_layout)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.food_cl,{},true)
                )
                .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
            val foodRecycler = popuc.findViewById<RecyclerView>(R.id.food_recycler_one)
            foodRecycler.layoutManager = LinearLayoutManager(this)
            foodRecycler.adapter = mClassAdapterOne
            mClassAdapterOne.setList(mListClass)
            mClassAdapterOne.setOnItemClickListener { adapter, view, i ->
                pickedOneClassId = mClassAdapterOne.data[i].classId.toInt()
                mViewModel.getStoreClassList3(pickedOneClassId)
            }
            val foodRecyclerTwo = popuc.findViewById<RecyclerView>(R.id.food_recycler_two)
            foodRecyclerTwo.layoutManager = LinearLayoutManager(this)
            foodRecyclerTwo.adapter = mClassAdapterTwo
            mClassAdapterTwo.setList(mListClassTwo)
            mClassAdapterTwo.setOnItemClickListener { adapter, view, i ->
                popuc.dismiss()
                findViewById<TextView>(R.id.spell_group_user_tv_ms).text = mClassAdapterTwo.data[i].className.toString()

                setRefresh(true)
                // twoClassId comes from this tap and oneClassId from the last first-level pick, so
                // both filters change together.
                oneClassId = pickedOneClassId
                twoClassId = mClassAdapterTwo.data[i].classId.toInt()
                toListData()
            }
        }

        findViewById<TextView>(R.id.spell_group_user_tv_px).setOnClickListener {
            QuickPopupBuilder.with(this)
                    .contentView(R.layout.pai_xu_new_layout)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.px_pop_tv_1,{
                            // Distance first: flags (discount, sales, distance) = (0, 0, 1), the
                            // same as the field defaults.
                            discountDistance = 0
                            salesDistance = 0
                            sortDistance = 1
                            findViewById<TextView>(R.id.spell_group_user_tv_px).text = "距离优先"
                            setRefresh(true)
                            toListData()
                        },true)
                        .withClick(R.id.px_pop_tv_2,{
                            // Sales first: (0, 1, 0).
                            discountDistance = 0
                            salesDistance = 1
                            sortDistance = 0
                            findViewById<TextView>(R.id.spell_group_user_tv_px).text = "销量优先"
                            setRefresh(true)
                            toListData()
                        },true)
                        .withClick(R.id.px_pop_tv_3,{
                            // Discount first: (1, 0, 0).
                            discountDistance = 1
                            salesDistance = 0
                            sortDistance = 0
                            findViewById<TextView>(R.id.spell_group_user_tv_px).text = "折扣优先"
                            setRefresh(true)
                            toListData()
                        },true)
                    )
                    .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
        }

        // Sets the initial area label from the same preference check that the refresh listener
        // repeats.
        if (siz) {
            findViewById<TextView>(R.id.spell_group_user_tv_fj).text = ToolCache.cityName.toString()
        }else{
            findViewById<TextView>(R.id.spell_group_user_tv_fj).text = "未定位"
        }
    }

    private fun toListData(){
        val siz = SharedPreferencesUtils.getParem(this,"xy",false).toString().toBoolean()
        if (!siz){
            // Without the location preference, empty strings are sent in place of latitude and
            // longitude. The last argument is the page offset: 0 on refresh, otherwise the count
            // of rows shown, so with 20 rows loaded the next request starts at 20.
            mViewModel.getBulkBuyListInfo("",
                "",areaId,searchStore,oneClassId,twoClassId,discountDistance,salesDistance,sortDistance,if (isRefresh()) 0 else mAdapter.data.size)
        }else{
            mViewModel.getBulkBuyListInfo(ToolCache.latitude,ToolCache.longitude,areaId,searchStore,oneClassId,twoClassId,discountDistance,salesDistance,sortDistance,if (isRefresh()) 0 else mAdapter.data.size)
        }

    }

    override fun initData() {
        //请求接口
        setRefresh(true)
        // The first page is requested as a refresh, so its offset is 0.
        toListData()

        // When ToolCache.cityName holds the "未定位" label, an empty city name is sent in its place.
        if ("未定位"== ToolCache.cityName){
            mViewModel.getThreeAreasByLocation(null,"")
        }else{
            mViewModel.getThreeAreasByLocation(null, ToolCache.cityName)
        }
        // Loads the first-level categories for the category popup.
        mViewModel.getStoreClassList()
        // The second level is preloaded for class id 1, while oneClassId stays 0 until the user
        // picks a second-level row.
        mViewModel.getStoreClassList3(1)
    }

    override fun createObserver() {
        //加载数据处理
        mViewModel.toBulkBuyListInfo.observe(this, Observer { resultState ->
            parseState(resultState, { toData ->
                val phoneFan =
                    findViewById<SmartRefreshLayout>(R.id.spell_group_user_SwipeRefreshLayout)
                setListSuccess(
                    phoneFan, toData, mAdapter
                )
            }, {
                // On failure the error message is toasted, and both the pull-to-refresh and
                // load-more states are ended so neither stays pending.
                ToastUtils.show(it.errorMsg)
                findViewById<SmartRefreshLayout>(R.id.spell_group_user_SwipeRefreshLayout).finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
            })

        })

        mViewModel.toThreeAreasByLocation.observe(this, Observer { resultState ->
            parseState(resultState, { toData ->
                mListLocation.clear()
                val siz = SharedPreferencesUtils.getParem(this,"xy",false).toString().toBoolean()
                // The leading entry carries the city name, or an empty string when the location
                // preference is off; it sits ahead of the areas returned by the request.
                val siz1 = if (!siz) {
                    ""
                }else{
                    ToolCache.cityName
                }
                mListLocation.add(FoodCategoryLocationData("","",siz1,false,false,false,0,0,0,0,0,0,"j",0,0,0,""))
                mListLocation.addAll(toData)
            }, {

            })

        })

        mViewModel.toStoreClassList.observe(this, Observer { resultState ->
            parseState(resultState, { toData ->
                mListClass.clear()

                // Only the first row gets isColor true and every other row is set false, so each
                // load leaves exactly one flagged row.
                for ((index,item) in toData.withIndex()){
                    item.isColor = index == 0
                }
                mListClass.addAll(toData)
            }, {

            })

        })

        mViewModel.toStoreClassList3.observe(this, Observer { resultState ->
            parseState(resultState, { toData ->
                mListClassTwo.clear()
                // A fixed "全部" row is put first, ahead of the rows for the picked first-level
                // class.
                val t = FoodCategoryClassData("全部",0,false)
                mListClassTwo.add(t)
                mListClassTwo.addAll(toData)
                // Handing the list straight to the adapter updates the second column of a popup
                // that is already open. The area and first-level observers only refill their
                // lists, which take effect the next time a popup opens.
                mClassAdapterTwo.setList(mListClassTwo)

            }, {

            })

        })

    }
}
