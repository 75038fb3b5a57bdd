/*
 * Shows a paged list of flash-sale groupon items that can be filtered by area and by a two-level
 * category, and sorted one of three ways, with each choice made in a bottom popup. Every filter
 * change, pull-to-refresh and load-more goes through toListData, which reads the filter fields and
 * asks KillModel for one page. The observers in createObserver put each page into mAdapter and
 * fill the lists that the popups show. initData starts the first list request together with the
 * area and category requests. The "xy" preference decides whether coordinates are sent and what
 * the area label shows.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.SecondsFragmentAdapter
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

class SecondNewActivity : BaseVmActivity<KillModel>(R.layout.activity_second_new) {

    /**
     * Holds every page loaded so far; its size is the offset for the next page whenever isRefresh
     * is false.
     */
    val mAdapter: SecondsFragmentAdapter = SecondsFragmentAdapter(R.layout.seconds_fragment_item_layout)

    var areaId = 0//区域id

    var oneClassId = 0//一级分类id

    var twoClassId = 0//二级分类id

    var pickedOneClassId = 0//弹窗中已选、尚未生效的一级分类id

    /**
     * The sort popup sets exactly one of these three flags to 1 and the other two to 0; the
     * defaults mean the list starts sorted by distance.
     */
    var discountDistance = 0//折扣优先，0 否，1 是

    var salesDistance = 0//销量优先 ，0 否，1 是

    var sortDistance = 1//距离优先，0 否，1 是

    var mLocationAdapter: FoodCategoryLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)

    /**
     * Filled by the toThreeAreasByLocation observer: one entry built on the client comes first,
     * then the server's areas.
     */
    var mListLocation = arrayListOf<FoodCategoryLocationData>()

    var mClassAdapterOne: FoodCategoryClassAdapter = FoodCategoryClassAdapter(R.layout.food_category_list_test)

    var mClassAdapterTwo: FoodCategoryClassAdapterTs = FoodCategoryClassAdapterTs(R.layout.food_category_list_test_ts)

    /**
     * Filled by the toStoreClassList observer, with only the first entry marked isColor.
     */
    var mListClass = arrayListOf<FoodCategoryClassData>()

    /**
     * Always starts with a "全部" entry whose classId is 0, followed by the sub-classes of the last
     * requested first-level class.
     */
    var mListClassTwo = arrayListOf<FoodCategoryClassData>()

    /**
     * Sent as the store search term; a pull-to-refresh sets it back to "".
     */
    var searchStore = ""


    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        findViewById<ImageView>(R.id.iv_back_a).setOnClickListener {
            finish()
        }


        // Read once here, so the refresh listener and the initial label use this value, while
        // toListData reads the preference again on every call.
        var isXy =
            SharedPreferencesUtils.getParem(this@SecondNewActivity, "xy", false).toString()
                .toBoolean()


        findViewById<RecyclerView>(R.id.seconds_new_RecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.seconds_new_RecyclerView).addItemDecoration(SpaceItemDecoration(dp2px(8f), dp2px(10f), dp2px(8f), 0))
        findViewById<RecyclerView>(R.id.seconds_new_RecyclerView).adapter = mAdapter
        //配置SmartRefreshLayout的默认样式+下拉刷新、加载
        findViewById<SmartRefreshLayout>(R.id.seconds_new_SwipeRefreshLayout).setOnRefreshListener {
            // Refresh clears the area, category and search filters and resets their labels, but
            // keeps the sort flags and the sort label.
            areaId =0
            searchStore=""
            oneClassId=0
            twoClassId=0
            // With isRefresh set, toListData asks for offset 0 instead of the current item count.
            isRefresh = true
            toListData()
            if (isXy){
                findViewById<TextView>(R.id.seconds_new_tv_fj).text=ToolCache.cityName.toString()
            }else{
                findViewById<TextView>(R.id.seconds_new_tv_fj).text = "未定位"
            }
            findViewById<TextView>(R.id.seconds_new_tv_ms).text = "全部"

        }
        //下拉刷新、加载状态监听
        mAdapter.run {
            // Load-more does not touch isRefresh, so the request uses mAdapter.data.size as its
            // offset whenever isRefresh is false.
            loadMoreModule.setOnLoadMoreListener {
                toListData()
            }
            // Opens the detail page for the tapped item's store and groupon, tagged with
            // typeString "ms".
            setOnItemClickListener { adapter, view, position ->
                startActivity(
                    Intent(this@SecondNewActivity, KillDetailsActivity::class.java)
                        .putExtra("storeId", (this.data[position] as GrouponListInfoData).storeId)
                        .putExtra("grouponId", (this.data[position] as GrouponListInfoData).grouponId)
                        .putExtra("typeString", "ms")
                )
            }
        }
        val findViewById = findViewById<SmartRefreshLayout>(R.id.seconds_new_SwipeRefreshLayout)
        setRefreshStyle(findViewById)
        findViewById<TextView>(R.id.seconds_new_title).setOnClickListener {
            startActivity(Intent(this@SecondNewActivity,SecondSearchActivity::class.java))

        }
        findViewById<TextView>(R.id.seconds_new_tv_fj).setOnClickListener {
            // The area popup is gated on the label text, not on the preference; while the label
            // reads "未定位", a toast asks the user to get a location from the home page.
            if (findViewById<TextView>(R.id.seconds_new_tv_fj).text.toString()=="未定位"){
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            }else{
                // The third withClick argument makes a tap on food_cl close the popup.
                val popup = QuickPopupBuilder.with(this@SecondNewActivity)
                    .contentView(R.layout.food_category_pop_layout)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.food_cl,{},true)
                    )
                    .show(findViewById(R.id.show_view_tv_ms))
                popup.findViewById<RecyclerView>(R.id.food_recycler).layoutManager =
                    LinearLayoutManager(this)

                popup.findViewById<RecyclerView>(R.id.food_recycler).adapter = mLocationAdapter
                // The popup shows mListLocation as it stands when opened, so it is empty until the
                // area request has succeeded.
                mLocationAdapter.setList(mListLocation)
                // The listener is set again on each opening so that it dismisses this popup and
                // not an earlier one.
                mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                    popup.dismiss()
                    findViewById<TextView>(R.id.seconds_new_tv_fj).text =
                        (mLocationAdapter.data[position] as FoodCategoryLocationData).areaName.toString()
                    isRefresh=true
                    // Picking an area changes only areaId; the category and sort filters stay as
                    // they are.
                    areaId = (mLocationAdapter.data[position]as FoodCategoryLocationData).id
                    toListData()
                }

            }

        }
        findViewById<TextView>(R.id.seconds_new_tv_ms).setOnClickListener {
            val popup = QuickPopupBuilder.with(this@SecondNewActivity)
                .contentView(R.layout.food_two_list_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl,{},true)
                )
                .show(findViewById(R.id.show_view_tv_ms))
            popup.findViewById<RecyclerView>(R.id.food_recycler_one).layoutManager =
                LinearLayoutManager(this)

            popup.findViewById<RecyclerView>(R.id.food_recycler_one).adapter = mClassAdapterOne
            mClassAdapterOne.setList(mListClass)
            // Highlights only the tapped first-level class, then requests its sub-classes; the
            // toStoreClassList3 observer replaces the right-hand list with them.
            mClassAdapterOne.setOnItemClickListener { adapter, view, position ->
                for ((index, item) in mListClass.withIndex()) {
                    if (index == position) {
                        item.isColor = true
                    } else {
                        item.isColor = false
                    }
                }
                mClassAdapterOne.notifyDataSetChanged()
                // Kept apart from oneClassId, so closing the popup after picking only a
                // first-level class leaves the list query unchanged.
                pickedOneClassId = (mClassAdapterOne.data[position] as FoodCategoryClassData ).classId
                mViewModel.getStoreClassList3(pickedOneClassId)
            }


            popup.findViewById<RecyclerView>(R.id.food_recycler_two).layoutManager =
                LinearLayoutManager(this)

            popup.findViewById<RecyclerView>(R.id.food_recycler_two).adapter = mClassAdapterTwo
            mClassAdapterTwo.setList(mListClassTwo)
            mClassAdapterTwo.setOnItemClickListener { adapter, view, position ->
                popup.dismiss()
                findViewById<TextView>(R.id.seconds_new_tv_ms).text = (mClassAdapterTwo.data[position] as FoodCategoryClassData).className.toString()
                isRefresh=true
                // A second-level tap is what applies both levels at once; picking "全部" gives
                // twoClassId 0.
                oneClassId = pickedOneClassId
                twoClassId = (mClassAdapterTwo.data[position] as FoodCategoryClassData ).classId

                toListData()
            }


        }
        // Each option resets all three flags, updates the label and reloads from offset 0. For
        // example, 销量优先 gives discount 0, sales 1, sort 0.
        findViewById<TextView>(R.id.seconds_new_tv_px).setOnClickListener {

            QuickPopupBuilder.with(this@SecondNewActivity)
                .contentView(R.layout.pai_xu_new_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.px_pop_tv_1,{
                            discountDistance=0
                            salesDistance=0
                            sortDistance=1
                            findViewById<TextView>(R.id.seconds_new_tv_px).text = "距离有先"
                            isRefresh=true
                            toListData()

                        },true)
                        .withClick(R.id.px_pop_tv_2, {
                            discountDistance=0
                            salesDistance=1
                            sortDistance=0
                            findViewById<TextView>(R.id.seconds_new_tv_px).text = "销量优先"
                            isRefresh=true
                            toListData()
                        }, true)
                        .withClick(R.id.px_pop_tv_3, {
                            discountDistance=1
                            salesDistance=0
                            sortDistance=0
                            findViewById<TextView>(R.id.seconds_new_tv_px).text = "折扣优先"
                            isRefresh=true
                            toListData()
                        }, true)
                )
                .show(findViewById(R.id.show_view_tv_ms))
        }
        // Sets the initial area label; while it reads "未定位", the area popup stays closed.
        if (isXy){
            findViewById<TextView>(R.id.seconds_new_tv_fj).text=ToolCache.cityName.toString()
        }else{
            findViewById<TextView>(R.id.seconds_new_tv_fj).text = "未定位"
        }

    }
    /**
     * Without the location preference, empty strings are sent in place of latitude and longitude.
     * The last argument is the offset: 0 on refresh, otherwise the loaded count, so 20 items
     * already shown means the next request starts at 20.
     */
    private fun toListData() {
        if (!SharedPreferencesUtils.getParem(
                this@SecondNewActivity,
                "xy",
                false
            )
                .toString().toBoolean()
        ) {
            mViewModel.getSecKillListInfo(
                "",
                "",
                areaId,
                searchStore,
                oneClassId,
                twoClassId,
                discountDistance,
                salesDistance,
                sortDistance,
                if (isRefresh) 0 else mAdapter.data.size
            )
        } else {
            mViewModel.getSecKillListInfo(
                ToolCache.latitude,
                ToolCache.longitude,
                areaId,
                searchStore,
                oneClassId,
                twoClassId,
                discountDistance,
                salesDistance,
                sortDistance,
                if (isRefresh) 0 else mAdapter.data.size
            )
        }
    }

    /**
     * Starts the first page, the area list, the first-level classes, and the sub-classes of
     * classId 1, so the right-hand pane has entries before any first-level tap.
     */
    override fun initData() {
        isRefresh=true
        toListData()
        // When the cached city is "未定位", an empty city name is sent.
        if ("未定位"==ToolCache.cityName){
            mViewModel.getThreeAreasByLocation(null,"")
        }else{
            mViewModel.getThreeAreasByLocation(null,ToolCache.cityName)
        }

        mViewModel.getStoreClassList()
        mViewModel.getStoreClassList3(1)
    }

    override fun createObserver() {
        mViewModel.toSecKillListInfo.observe(this) {
            parseState(
                it,
                {
                    //请求成功
                    setListSuccess(
                        findViewById<SmartRefreshLayout>(R.id.seconds_new_SwipeRefreshLayout),
                        it,
                        mAdapter,
                        false
                    )
                },
                {
                    ToastUtils.show(it.errorMsg)
                    // On failure the refresh spinner is stopped and load-more is marked as failed,
                    // so the list does not stay in a loading state.
                    findViewById<SmartRefreshLayout>(R.id.seconds_new_SwipeRefreshLayout).finishRefresh()
                    mAdapter.loadMoreModule.loadMoreFail()
                })
        }
        mViewModel.toThreeAreasByLocation.observe(this){
            parseState(
                it,
                {
                    // The list is cleared before it is rebuilt, so a repeated response replaces
                    // the entries instead of adding to them.
                    mListLocation.clear()
                    var s: String? = ""
                    s = if (!SharedPreferencesUtils.getParem(this@SecondNewActivity, "xy", false)
                            .toString().toBoolean()
                    ) {
                        ""
                    } else {
                        // The client-built first entry carries the city name only when the
                        // location preference is on; otherwise its name is "".
                        ToolCache.cityName
                    }
                    mListLocation.add(
                        FoodCategoryLocationData(
                            "",
                            "",
                            s,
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
                    // The server's areas follow the built entry, so position 0 in the popup is
                    // always that entry.
                    mListLocation.addAll(it)
                },
                {

                })
        }
        mViewModel.toStoreClassList.observe(this){
            parseState(
                it,
                {
                    mListClass.clear()
                    for ((index, item) in it.withIndex()) {
                        // Only index 0 is highlighted, matching the first-level list's starting
                        // state.
                        item.isColor = index == 0
                    }
                    mListClass.addAll(it)
                },
                {

                })
        }
        mViewModel.toStoreClassList3.observe(this){
            parseState(
                it,
                {
                    mListClassTwo.clear()
                    // The "全部" entry with classId 0 lets the user apply a first-level class
                    // without narrowing by a second-level one.
                    mListClassTwo.add(FoodCategoryClassData(classId = 0, className = "全部", isColor = false))
                    mListClassTwo.addAll(it)
                    // The list is pushed into the adapter here because the category popup may
                    // already be open when the response arrives.
                    mClassAdapterTwo.setList(mListClassTwo)

                },
                {

                })
        }
    }
}
