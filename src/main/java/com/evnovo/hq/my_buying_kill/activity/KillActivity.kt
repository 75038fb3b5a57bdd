/*
 * Shows a paged list of group-buy entries that can be filtered by area and by a two-level
 * category, and sorted by distance, sales or discount. Each control writes its choice into the
 * activity's query fields, sets isRefresh and calls toListData. toListData sends those fields to
 * KillModel, together with a page offset. createObserver receives the responses. List pages go
 * into mAdapter through setListSuccess, and the area and category responses fill plain ArrayLists.
 * The popups bind those lists when they are opened, so a popup only shows data that has already
 * arrived.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillFragmentAdapter
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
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
import razerdp.widget.QuickPopup

class KillActivity : BaseVmActivity<KillModel>(R.layout.activity_kill) {
    /**
     * Holds every loaded row. Its data size is the offset toListData sends for the next page.
     */
    val mAdapter: KillFragmentAdapter = KillFragmentAdapter(R.layout.kill_fragment_item_layout)


    override fun initView() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Read only once, here. The refresh label below uses this captured value, while toListData
        // and the area observer read the "xy" preference again on every call.
        val isXy =
            SharedPreferencesUtils.getParem(this, "xy", false).toString().toBoolean()

        findViewById<RecyclerView>(R.id.kill_home_RecyclerView).layoutManager = LinearLayoutManager(this)
        // Adds spacing around each row: 8dp, 10dp, 8dp and 0 as built by dp2px.
        findViewById<RecyclerView>(R.id.kill_home_RecyclerView).addItemDecoration(
            SpaceItemDecoration(
                dp2px(8f),
                dp2px(10f),
                dp2px(8f),
                0
            )
        )

        findViewById<RecyclerView>(R.id.kill_home_RecyclerView).adapter = mAdapter
        //刷新
        findViewById<SmartRefreshLayout>(R.id.kill_home_SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh clears the area, search text and both category ids. It keeps
            // discountDistance, salesDistance and sortDistance, so the sort label stays valid
            // while the area and category labels are reset.
            areaId = 0
            searchStore = ""
            oneClassId = 0
            twoClassId = 0
            // With isRefresh true, toListData requests offset 0 instead of continuing after
            // mAdapter's rows.
            isRefresh = true
            toListData()
            if (isXy) {
                findViewById<TextView>(R.id.kill_home_tv_fj).text=
                    ToolCache.cityName.toString()
            } else {
                findViewById<TextView>(R.id.kill_home_tv_fj).text=
                    "未定位"
            }
            findViewById<TextView>(R.id.kill_home_tv_ms).setText("全部")
        }
        //加载
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Asks for the next page. The offset is mAdapter.data.size only while isRefresh is
            // false. Every filter handler in this class sets it to true.
            toListData()
        }
        //点击跳转
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@KillActivity,
                    KillDetailsActivity::class.java
                ).putExtra("storeId", mAdapter.data[position].storeId)
                    .putExtra("grouponId", mAdapter.data[position].grouponId)
                    .putExtra("typeString", "tg")
            )
        }

        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.kill_home_SwipeRefreshLayout))

        //搜索
        findViewById<TextView>(R.id.kill_home_title).setOnClickListener {
            startActivity(Intent(this@KillActivity, KillSearchActivity::class.java))
        }

        findViewById<TextView>(R.id.kill_home_tv_fj).setOnClickListener {
            if (findViewById<TextView>(R.id.kill_home_tv_fj).text.toString() == "未定位") {
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")

            } else {
                val popup: QuickPopup =
                    QuickPopupBuilder.with(this)
                        .contentView(R.layout.food_category_pop_layout) //设置contentView
                        .config(
                            QuickPopupConfig().gravity(Gravity.BOTTOM)
                                .withClick(R.id.food_cl, { }, true)
                        )
                        .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
                // A new popup is built on each click. The single mLocationAdapter is attached to
                // its RecyclerView and refilled from mListLocation, so it shows the latest area
                // response.
                val rvBox: RecyclerView = popup.findViewById(
                    R.id.food_recycler
                )
                rvBox.layoutManager = LinearLayoutManager(this)
                rvBox.adapter = mLocationAdapter
                mLocationAdapter.setList(mListLocation)
                // The listener is replaced each time the popup opens. Picking a row applies its id
                // as areaId at once and reloads from offset 0.
                mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                    popup.dismiss()
                    findViewById<TextView>(R.id.kill_home_tv_fj).text=
                        mLocationAdapter.data[position].areaName.toString()
                    isRefresh = true
                    areaId = mLocationAdapter.data[position].id
                    toListData()
                }
            }
        }

        //分类筛选
        findViewById<TextView>(R.id.kill_home_tv_ms).setOnClickListener {
            val popup: QuickPopup =
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.food_two_list_pop_layout) //设置contentView
                    .config(
                        QuickPopupConfig().gravity(Gravity.BOTTOM)
                            .withClick(R.id.food_cl, { }, true)
                    )
                    .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
            val fromBox: RecyclerView = popup.findViewById(
                R.id.food_recycler_one
            )
            fromBox.layoutManager = LinearLayoutManager(this)
            fromBox.adapter = mClassAdapterOne
            mClassAdapterOne.setList(mListClass)

            // Tapping a first-level row highlights only that row through isColor and requests its
            // second-level list. The id is only staged in pickedOneClassId, so the list query is
            // unchanged until a second-level row is chosen.
            mClassAdapterOne.setOnItemClickListener { adapter, view, position ->

                for ((index, mList) in mListClass.withIndex()) {
                    mList.isColor = index == position
                }
                mClassAdapterOne.notifyDataSetChanged()
                // pickedOneClassId is a field and outlives the popup. Example: on a fresh screen,
                // opening the popup and tapping a second-level row right away gives oneClassId 0.
                // The second-level list shown was loaded for class 1 by initData.
                pickedOneClassId = mClassAdapterOne.data[position].classId
                mViewModel.getStoreClassList3(pickedOneClassId)


            }
            val toBox: RecyclerView = popup.findViewById(
                R.id.food_recycler_two
            )
            toBox.layoutManager = LinearLayoutManager(this)
            toBox.adapter = mClassAdapterTwo
            mClassAdapterTwo.setList(mListClassTwo)

            // Applies both category ids together and reloads. The leading row added by the class-3
            // observer has classId 0, so choosing it sets twoClassId to 0.
            mClassAdapterTwo.setOnItemClickListener { adapter, view, position ->
                popup.dismiss()
                findViewById<TextView>(R.id.kill_home_tv_ms).text=
                    mClassAdapterTwo.data[position].className.toString()
                isRefresh = true
                oneClassId = pickedOneClassId
                twoClassId = mClassAdapterTwo.data[position].classId
                toListData()

            }
        }
        //排序方式
        findViewById<TextView>(R.id.kill_home_tv_px).setOnClickListener {
            // Each option sets exactly one of the three flags to 1 and the others to 0, updates
            // the label and reloads from offset 0. Example: px_pop_tv_2 gives discount 0, sales 1,
            // sort 0.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.pai_xu_new_layout) //设置contentView
                .config(
                    QuickPopupConfig().gravity(Gravity.BOTTOM).withClick(R.id.px_pop_tv_1,{
                        discountDistance = 0
                        salesDistance = 0
                        sortDistance = 1
                        findViewById<TextView>(R.id.kill_home_tv_px).setText("距离优先")
                        isRefresh = true
                        toListData()
                    } ,true).withClick(R.id.px_pop_tv_2,{
                        discountDistance = 0
                        salesDistance = 1
                        sortDistance = 0
                        findViewById<TextView>(R.id.kill_home_tv_px).setText("销量优先")
                        isRefresh = true
                        toListData()
                    } ,true).withClick(R.id.px_pop_tv_3,{
                        discountDistance = 1
                        salesDistance = 0
                        sortDistance = 0
                        findViewById<TextView>(R.id.kill_home_tv_px).setText("折扣优先")
                        isRefresh = true
                        toListData()
                    } ,true)
                )
                .show(findViewById<LinearLayout>(R.id.show_view_tv_ms))
        }
        // Set from ToolCache.cityName whatever the "xy" preference is. The refresh handler instead
        // picks between the city name and the not-located label.
        findViewById<TextView>(R.id.kill_home_tv_fj).text=
            ToolCache.cityName.toString()
    }

    /**
     * These fields make up the query. They stay fixed across load-more pages, so every page of one
     * listing uses the same filters.
     */
    var areaId = 0//地区
    var searchStore = "" //商家名称
    var oneClassId = 0//筛选 一级
    var twoClassId = 0//筛选 二级
    var pickedOneClassId = 0//弹窗中已选、尚未生效的一级分类id
    /**
     * Defaults pick distance ordering: sortDistance 1 and the other two flags 0.
     */
    var discountDistance =0//  折扣排序（0不优先，1优先）
    var salesDistance =0//  销量排序（0不优先，1优先）
    var sortDistance = 1//  距离排序（0不优先，1优先）

    /**
     * When the "xy" preference is false, the latitude and longitude go as empty strings; otherwise
     * the ToolCache coordinates are sent. The last argument is the offset. A refresh sends 0, and
     * a load-more after 20 rows sends 20.
     */
    private fun toListData(){


        if (!SharedPreferencesUtils.getParem(
                this,
                "xy",
                false
            ).toString().toBoolean()

        ) {

            mViewModel.getGrouponListInfo(
                "",
                "",areaId,searchStore,oneClassId,twoClassId,discountDistance,
                salesDistance,
                sortDistance, if (isRefresh) 0 else mAdapter.data.size
            )


        } else {
            mViewModel.getGrouponListInfo(
                ToolCache.latitude,
                ToolCache.longitude,
                areaId,
                searchStore,
                oneClassId,
                twoClassId,
                discountDistance,
                salesDistance,
                sortDistance,if (isRefresh) 0 else mAdapter.data.size
            )

        }

    }
    /**
     * Starts the first page and the three lookups the popups depend on: areas, first-level classes
     * and second-level classes.
     */
    override fun initData() {
        isRefresh = true
        toListData()

        // A not-located city is sent as an empty string rather than as the label text.
        if ("未定位" == ToolCache.cityName) {
            mViewModel.getThreeAreasByLocation(null, "")
        } else {
            mViewModel.getThreeAreasByLocation(null, ToolCache.cityName)
        }
        mViewModel.getStoreClassList()
        // The second-level list is preloaded for the fixed class id 1. It is not taken from the
        // first-level response.
        mViewModel.getStoreClassList3(1)

    }

    /**
     * 普通的一级区域
     */
    var mLocationAdapter: FoodCategoryLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Owned by the activity and filled only by createObserver. The area popup copies it into
     * mLocationAdapter when the popup opens.
     */
    var mListLocation = ArrayList<FoodCategoryLocationData>()


    /**
     * 一级、二级分类
     */
    var mClassAdapterOne: FoodCategoryClassAdapter = FoodCategoryClassAdapter(R.layout.food_category_list_test)
    var mClassAdapterTwo: FoodCategoryClassAdapterTs = FoodCategoryClassAdapterTs(R.layout.food_category_list_test_ts)
    var mListClass = ArrayList<FoodCategoryClassData>()
    var mListClassTwo = ArrayList<FoodCategoryClassData>()


    override fun createObserver() {
        //团购列表数据
        mViewModel.toGrouponListInfo.observe(this) {
            // Successful pages go to setListSuccess together with the refresh layout and mAdapter.
            parseState(it, { list ->
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.kill_home_SwipeRefreshLayout),
                    list,
                    mAdapter
                )
            }, {
                // Load errors are shown as a toast, and the refresh and load-more states are finished.
                ToastUtils.show(it.errorMsg)
                findViewById<SmartRefreshLayout>(R.id.kill_home_SwipeRefreshLayout).finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }
        // 获取附近三级行政区划地区列表
        mViewModel.toThreeAreasByLocation.observe(this) {
            // Rebuilds the area list from scratch. A synthetic first row comes first: its name is
            // the city name when "xy" is true, otherwise empty. The response rows follow it. A
            // failure leaves the previous list as it was.
            parseState(it, { list ->

                mListLocation.clear()
                val mString = if (!SharedPreferencesUtils.getParem(
                        this@KillActivity,
                        "xy",
                        false
                    ).toString().toBoolean()
                ) {
                    ""
                } else {
                    ToolCache.cityName
                }
                mListLocation.add(
                    FoodCategoryLocationData(
                        "", "",
                        mString, false, false, false,
                        0, 0, 0, 0, 0, 0,
                        "j", 0,0,0, ""
                    )
                )

                mListLocation.addAll(list)
            }, {

            })
        }
        mViewModel.toStoreClassList.observe(this) {
            // Marks only index 0 as highlighted before storing the list. That matches the
            // first-level list with the fixed class-1 preload only if the first class has that id.
            // No adapter is notified here; the category popup binds mListClass when it opens.
            parseState(it, { list ->
                mListClass.clear()
                for ((index, mList) in list.withIndex()) {
                    mList.isColor = index == 0
                }
                mListClass.addAll(list)

            }, {

            })
        }

        mViewModel.toStoreClassList3.observe(this) {
            parseState(it, { list ->

                mListClassTwo.clear()
                // A classId-0 entry always comes first, ahead of the response rows.
                mListClassTwo.add(FoodCategoryClassData("全部", 0, false))
                mListClassTwo.addAll(list)
                // Pushed straight into the adapter, because this response can arrive while the
                // category popup is open after a first-level tap.
                mClassAdapterTwo.setList(mListClassTwo)
            }, {

            })
        }
    }

}
