/*
 * Shows a paged list of flash-sale deals in an activity, filtered by area, a two-level category
 * and one of three sort orders. Tapping a filter label opens a bottom popup whose lists are filled
 * by the observers in createObserver from KillModel responses. Picking an item stores the filter
 * in a field, turns refresh mode on and calls toListData. toListData requests offset 0 on refresh,
 * or the current item count on load more. Results come back through toSecKillListInfo into
 * setListSuccess. initData makes the first list request and loads the areas and categories.
 */
package com.evnovo.hq.my_buying_kill.fmt

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.activity.KillDetailsActivity
import com.evnovo.hq.my_buying_kill.activity.SecondSearchActivity
import com.evnovo.hq.my_buying_kill.adapter.SecondsFragmentAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapter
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
import razerdp.widget.QuickPopup

/**
 * 秒杀列表页面
 */
class SecondsFragment : BaseVmActivity<KillModel>(R.layout.seconds_fragment_layout) {
    /**
     * The number of items already in this adapter is the offset that toListData sends when loading
     * more.
     */
    val mAdapter = SecondsFragmentAdapter(R.layout.seconds_fragment_item_layout)
    /**
     * Set from the tapped area's id and cleared to 0 by pull-to-refresh.
     */
    var areaId=0
    var searchStore=""
    /**
     * Together with twoClassId, these are the category ids actually sent in requests; both change
     * only when a second-level category is picked.
     */
    var oneClassId=0
    var twoClassId=0
    var pickedOneClassId=0//弹窗中已选、尚未生效的一级分类id
    /**
     * The three sort flags are sent as they are; each popup choice sets exactly one of them to 1,
     * and the defaults match the first option.
     */
    var discountDistance=0//有无折扣
    var salesDistance=0//销量高低
    var sortDistance=1


    var mLocationAdapter=FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Filled by the toThreeAreasByLocation observer; its first entry is a placeholder carrying the
     * city name.
     */
    var mListLocation= arrayListOf<FoodCategoryLocationData>()

    var mClassAdapterOne=FoodCategoryClassAdapter(R.layout.food_category_list_test)
    var mClassAdapterTwo=FoodCategoryClassAdapter(R.layout.food_category_list_test)
    var mListClass= arrayListOf<FoodCategoryClassData>()
    var mListClassTwo= arrayListOf<FoodCategoryClassData>()

    override fun initView() {
        setTitleName("秒杀")
        // The "xy" preference is read once here and captured by the refresh listener, while
        // toListData reads it again on every call.
        val bool = SharedPreferencesUtils.getParem(this, "xy", false).toString().toBoolean()
        findViewById<RecyclerView>(R.id.seconds_fmt_RecyclerView).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.seconds_fmt_RecyclerView).addItemDecoration(SpaceItemDecoration(0, 0, 0,dp2px(10f)))
        findViewById<RecyclerView>(R.id.seconds_fmt_RecyclerView).adapter=mAdapter
        // Pull-to-refresh clears the area, search and category filters and their labels, but keeps
        // the current sort flags and sort label.
        findViewById<SmartRefreshLayout>(R.id.seconds_fmt_SwipeRefreshLayout).setOnRefreshListener {
            areaId=0
            searchStore=""
            oneClassId=0
            twoClassId=0
            setRefresh(true)
            toListData()
            // The location click handler checks for "未定位" to refuse to open the area popup.
            if (bool) {
                findViewById<TextView>(R.id.seconds_fmt_tv_fj).text= ToolCache.cityName.toString()
            }else{
                findViewById<TextView>(R.id.seconds_fmt_tv_fj).text= "未定位"
            }
            findViewById<TextView>(R.id.seconds_fmt_tv_ms).text="全部"
        }
        // Load more does not set the refresh flag, so toListData sends mAdapter.data.size as the
        // offset unless the flag is still set.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toListData()
        }
        // The detail screen receives the tapped row's store and group ids plus the "ms" type tag.
        mAdapter.setOnItemClickListener{_,_,position->
            startActivity(Intent(this, KillDetailsActivity::class.java)
                .putExtra("storeId",mAdapter.data[position].storeId)
                .putExtra("grouponId",mAdapter.data[position].grouponId)
                .putExtra("typeString","ms"))
        }

        val smartFresh = findViewById<SmartRefreshLayout>(R.id.seconds_fmt_SwipeRefreshLayout)
        setRefreshStyle(smartFresh)
        //搜索页面
        findViewById<TextView>(R.id.seconds_fmt_title).setOnClickListener{
              startActivity(Intent(this,SecondSearchActivity::class.java))
        }
        //定位
        findViewById<TextView>(R.id.seconds_fmt_tv_fj).setOnClickListener {
            // At startup the label is set to "" rather than "未定位" when there is no location, so
            // this check only blocks the popup after a pull-to-refresh.
            if (findViewById<TextView>(R.id.seconds_fmt_tv_fj).text.toString() == "未定位"){
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            }else{
                // The popup is anchored on show_view_tv_ms, and a tap on the food_cl backdrop
                // dismisses it.
                val basePopup: QuickPopup =
                    QuickPopupBuilder.with(this).contentView(R.layout.food_category_pop_layout)
                        .config(QuickPopupConfig().gravity(Gravity.BOTTOM).withClick(R.id.food_cl,{ _ -> },true))
                        .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
                val ffpop = basePopup.findViewById<ConstraintLayout>(R.id.food_cl)
                // Alpha 200 out of 255 leaves the backdrop slightly see-through.
                ffpop.background.alpha=200
                val recyclerFt = basePopup.findViewById<RecyclerView>(R.id.food_recycler)
                recyclerFt.layoutManager=LinearLayoutManager(this)
                recyclerFt.addItemDecoration(SpaceItemDecoration(0, dp2px(8f), 0,0))
                recyclerFt.adapter=mLocationAdapter
                // The popup shows whatever the area observer has stored so far, so it is empty if
                // the area request has not yet returned.
                mLocationAdapter.setList(mListLocation)
                // The listener is set again on each opening, replacing the one from the previous
                // popup.
                mLocationAdapter.setOnItemClickListener{_,_,postion->
                    basePopup.dismiss()
                    findViewById<TextView>(R.id.seconds_fmt_tv_fj).text= mLocationAdapter.data[postion].areaName.toString()
                    // Refresh mode is turned on before the request, so the new filter starts again
                    // from offset 0.
                    setRefresh(true)
                    areaId=mLocationAdapter.data[postion].id
                    toListData()
                }
            }
        }
        //美食分类
        findViewById<TextView>(R.id.seconds_fmt_tv_ms).setOnClickListener{
            val basePopup: QuickPopup =
                QuickPopupBuilder.with(this).contentView(R.layout.food_two_list_pop_layout)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM).withClick(R.id.food_cl,{ _ -> },true))
                    .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
            val ffpop = basePopup.findViewById<ConstraintLayout>(R.id.food_cl)
            ffpop.background.alpha=200
            val mclassone = basePopup.findViewById<RecyclerView>(R.id.food_recycler_one)
            mclassone.layoutManager=LinearLayoutManager(this)
            mclassone.addItemDecoration(SpaceItemDecoration(0, dp2px(8f), 0,0))
            mclassone.adapter=mClassAdapterOne
            mClassAdapterOne.setList(mListClass)
            // A first-level tap highlights only that row and asks for its subcategories. It does
            // not change the committed filter yet; the 272 observer then replaces the second list.
            mClassAdapterOne.setOnItemClickListener{_,_,postion->
                mListClass.forEachIndexed { index, foodCategoryClassData ->
                    foodCategoryClassData.isColor=index == postion
                }
                mClassAdapterOne.notifyDataSetChanged()
                pickedOneClassId=mClassAdapterOne.data[postion].classId
                getMViewModel().getStoreClassList3(pickedOneClassId)
            }
            val mclassTwo = basePopup.findViewById<RecyclerView>(R.id.food_recycler_two)
            mclassTwo.layoutManager=LinearLayoutManager(this)
            mclassTwo.addItemDecoration(SpaceItemDecoration(0, dp2px(8f), 0,0))
            mclassTwo.adapter=mClassAdapterTwo
            mClassAdapterTwo.setList(mListClassTwo)
            mClassAdapterTwo.setOnItemClickListener{_,_,postion->
                basePopup.dismiss()
                findViewById<TextView>(R.id.seconds_fmt_tv_ms).text=mClassAdapterTwo.data[postion].className.toString()
                setRefresh(true)
                // The first-level choice is committed only now, together with the second-level id;
                // the "全部" entry contributes classId 0.
                oneClassId=pickedOneClassId
                twoClassId=mClassAdapterTwo.data[postion].classId
                toListData()
            }
        }

        //排序
        findViewById<TextView>(R.id.seconds_fmt_tv_px).setOnClickListener{
            // Each option sets the three flags and the label, refreshes from offset 0 and
            // dismisses the popup.
            QuickPopupBuilder.with(this).contentView(R.layout.pai_xu_new_layout)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.px_pop_tv_1,{ _ ->
                        discountDistance=0
                        salesDistance=0
                        sortDistance=1
                        findViewById<TextView>(R.id.seconds_fmt_tv_px).text="距离有先"
                        setRefresh(true)
                        toListData()
                        },true)
                    .withClick(R.id.px_pop_tv_2,{ _ ->
                        discountDistance=0
                        salesDistance=1
                        sortDistance=0
                        findViewById<TextView>(R.id.seconds_fmt_tv_px).text="销量优先"
                        setRefresh(true)
                        toListData()
                        },true)
                    .withClick(R.id.px_pop_tv_3,{ _ ->
                        discountDistance=1
                        salesDistance=0
                        sortDistance=0
                        findViewById<TextView>(R.id.seconds_fmt_tv_px).text="折扣优先"
                        setRefresh(true)
                        toListData()
                    },true))
                .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
        }

        // This is the initial label. It is empty, not "未定位", when "xy" is off.
        if (bool){
            findViewById<TextView>(R.id.seconds_fmt_tv_fj).text= ToolCache.cityName.toString()
        }else{
            findViewById<TextView>(R.id.seconds_fmt_tv_fj).text= ""
        }

    }

    /**
     * When "xy" is off, empty strings go in place of coordinates. The offset is 0 in refresh mode,
     * otherwise the loaded item count; for example, with 20 items shown a load more sends 20.
     */
    private fun toListData() {
        val b = SharedPreferencesUtils.getParem(this, "xy", false).toString().toBoolean()
        if (!b){
            getMViewModel().getSecKillListInfo("","",areaId,searchStore,oneClassId,twoClassId,discountDistance,salesDistance,
                sortDistance,
                if (isRefresh()){
                    0
                }else{
                    mAdapter.data.size
                }
            )
        }else{
            getMViewModel().getSecKillListInfo(ToolCache.latitude,ToolCache.longitude,areaId,searchStore,oneClassId,
                twoClassId,discountDistance,salesDistance,sortDistance,
                if (isRefresh()){
                    0
                }else{
                    mAdapter.data.size
                }
            )
        }
    }

    /**
     * The refresh flag is set before the first request so it starts at offset 0.
     */
    override fun initData() {
        setRefresh(true)
        toListData()
        // The "未定位" city name is sent as "" in the area request.
        if ("未定位"==ToolCache.cityName){
            getMViewModel().getThreeAreasByLocation(null,"")
        }else{
            getMViewModel().getThreeAreasByLocation(null, ToolCache.cityName)
        }
        getMViewModel().getStoreClassList()
        // This preloads the second-level list for class id 1 before any first-level tap, while
        // pickedOneClassId stays 0.
        getMViewModel().getStoreClassList3(1)
    }

    override fun createObserver() {
        // On success setListSuccess settles the refresh or load-more state; on failure both are
        // ended here, and the refresh flag stays set so the next load starts again from 0.
        getMViewModel().toSecKillListInfo.observe(this, Observer { resultState ->
            parseState(resultState, { it->
                val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.seconds_fmt_SwipeRefreshLayout)
                setListSuccess(smartRefreshLayout,it,mAdapter)
            },{
                findViewById<SmartRefreshLayout>(R.id.seconds_fmt_SwipeRefreshLayout).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
            })
        })

        // The area list is rebuilt on success but not pushed to mLocationAdapter; the popup picks
        // it up when it is next opened. Failures leave the previous list untouched.
        getMViewModel().toThreeAreasByLocation.observe(this, Observer {resultState ->
            parseState(resultState, { it->
                mListLocation.clear()
                val b = SharedPreferencesUtils.getParem(this, "xy", false).toString().toBoolean()

                val cityName = if (!b) {
                    ""
                } else {
                    ToolCache.cityName
                }
                // The placeholder row shows the city name when "xy" is on, or "" when it is off.
                mListLocation.add(FoodCategoryLocationData("","",cityName,false,false,false,0,0,0,0,0,0,"j",0,0,0,""))
                mListLocation.addAll(it)
            },{
            })

        })

        //美食列表
        getMViewModel().toStoreClassList.observe(this, Observer {resultState ->
            parseState(resultState, { it->
                mListClass.clear()
                // The first first-level category starts highlighted, matching the class id 1
                // preload in initData.
                it.forEachIndexed { index, foodCategoryClassData ->
                    foodCategoryClassData.isColor=index == 0
                }
                mListClass.addAll(it)
            },{
            })

        })
        getMViewModel().toStoreClassList3.observe(this, Observer {resultState ->
            parseState(resultState, { it->
                mListClassTwo.clear()
                // "全部" with classId 0 is prepended. Unlike the other lists, setList runs here, so
                // an open popup's second list updates at once.
                mListClassTwo.add(FoodCategoryClassData("全部",0,false))
                mListClassTwo.addAll(it)
                mClassAdapterTwo.setList(mListClassTwo)
            },{
            })

        })


    }



}
