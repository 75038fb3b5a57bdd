/*
 * Shows a paged list fetched through getGrouponListInfo, filtered by area, a two-level category, a
 * store search string and one of three sort modes. The filter values live in this fragment's
 * fields. Every control that changes a filter sets isRefresh and calls toListData, which sends all
 * the fields to the view model, with offset 0 or with the number of rows already loaded. Results
 * come back through LiveData observed in createObserver. initData loads the area and category
 * lists into the mList* collections, and the bottom popups bind them to adapters only when a popup
 * opens.
 */
package com.evnovo.hq.my_buying_kill.fmt

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.activity.KillDetailsActivity
import com.evnovo.hq.my_buying_kill.activity.KillSearchActivity
import com.evnovo.hq.my_buying_kill.adapter.KillFragmentAdapter
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapter
import com.evnovo.lib_basic.adapter.FoodCategoryClassAdapterTs
import com.evnovo.lib_basic.adapter.FoodCategoryLocationAdapter
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.SharedPreferencesUtils
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class KillFragment : BaseVmFragment<KillModel>(R.layout.kill_fragment_layout) {
    //区域
    var areaId = 0
    /**
     * One of three sort flags sent with every request. Each sort option sets exactly one of
     * discountDistance, salesDistance and sortDistance to 1 and the others to 0, and the defaults
     * start in distance-first mode.
     */
    var discountDistance = 0
    /**
     * Committed first-level category sent with requests. It is written only when a second-level
     * item is picked, and pull-to-refresh resets it to 0.
     */
    var oneClassId = 0

    // 销量优先排序
    var salesDistance = 0
    /**
     * Committed second-level category. It changes together with oneClassId when a second-level row
     * is clicked.
     */
    var twoClassId = 0
    /**
     * Copied into oneClassId only when a second-level row is clicked, so closing the popup after
     * picking only a first-level row leaves the filter unchanged.
     */
    var pickedOneClassId = 0//弹窗中已选、尚未生效的一级分类id

    // 搜索的店铺
    var searchStore = ""

    // 距离优先排序
    var sortDistance = 1
    /**
     * Its current row count is the offset for load-more requests. For example, with 20 rows loaded
     * and isRefresh false, the next request starts at 20.
     */
    val mAdapter = KillFragmentAdapter(R.layout.kill_fragment_item_layout)

    //区域搜索适配器
    var mLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    /**
     * Rebuilt by the toThreeAreasByLocation observer. It holds one extra leading entry followed by
     * the server's areas.
     */
    var mListLocation = ArrayList<FoodCategoryLocationData>()

    //类型搜索适配器
    var mClassAdapterOne = FoodCategoryClassAdapter(R.layout.food_category_list_test)

    //类型搜索适配器
    var mClassAdapterTwo = FoodCategoryClassAdapterTs(R.layout.food_category_list_test_ts)
    /**
     * First-level categories. The popup's highlight flags are stored on these items.
     */
    var mListClass = ArrayList<FoodCategoryClassData>()
    /**
     * Second-level categories. Its first entry is always the inserted "全部" row, followed by the
     * server data.
     */
    var mListClassTwo = ArrayList<FoodCategoryClassData>()

    /**
     * Builds the list, the pull-to-refresh and load-more hooks, and the three filter popups. It
     * also sets the initial area label.
     */
    override fun initView() {
        //状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        //列表集合视图
        requireView().findViewById<RecyclerView>(R.id.kill_fmt_RecyclerView).layoutManager =
            LinearLayoutManager(
                activity
            )
        //间距
        requireView().findViewById<RecyclerView>(R.id.kill_fmt_RecyclerView).addItemDecoration(
            SpaceItemDecoration(
                8f.dp2px(), 10f.dp2px(), 8f.dp2px(), 0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.kill_fmt_RecyclerView).adapter = mAdapter

        // Pull-to-refresh clears the area, search and category filters but keeps the current sort
        // flags, then reloads from offset 0 and resets the two labels.
        requireView().findViewById<SmartRefreshLayout>(R.id.kill_fmt_SwipeRefreshLayout)
            .setOnRefreshListener {
                areaId = 0
                searchStore = ""
                oneClassId = 0
                twoClassId = 0
                isRefresh = true
                toListData()
                // The "xy" preference is read as a boolean through toString and decides whether
                // location data is used. The same check appears in toListData and the area
                // observer.
                if (SharedPreferencesUtils.getParem(context, "xy", false).toString()
                        .toBoolean()
                ) {
                    requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj).text = ToolCache.cityName
                        .toString()
                } else {
                    requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj).text = "未定位"
                }
                requireView().findViewById<TextView>(R.id.kill_fmt_tv_ms).text = "全部"
            }
        // Load-more reuses the current filters. The offset comes from isRefresh and the adapter's
        // row count inside toListData.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            toListData()
        }
        // Opens the detail screen for the tapped row, passing its storeId and grouponId and the
        // fixed typeString "tg".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    requireContext(), KillDetailsActivity::class.java
                ).putExtra("storeId", mAdapter.data[position].storeId)
                    .putExtra("grouponId", mAdapter.data[position].grouponId)
                    .putExtra("typeString", "tg")
            )

        }
        setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.kill_fmt_SwipeRefreshLayout))

        requireView().findViewById<TextView>(R.id.kill_fmt_title).setOnClickListener {
            startActivity(Intent(requireContext(), KillSearchActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj).setOnClickListener {
            // The label text doubles as location state. While it reads "未定位", the area popup is
            // not shown and a toast tells the user how to get a location.
            if (requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj).text.toString() == "未定位") {
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            } else {
                //区域选择弹窗
                val mPopup = QuickPopupBuilder.with(activity).contentView(
                        R.layout.food_category_pop_layout
                    ).config(
                        QuickPopupConfig().gravity(Gravity.BOTTOM)
                            .withClick(R.id.food_cl, {}, true)
                    ).show(requireView().findViewById<LinearLayout>(R.id.show_view_tv_ms))
                // A new popup is built on each click, but it reuses the fragment-level adapter.
                // setList binds whatever mListLocation holds right now, which is empty until the
                // area request succeeds.
                val dialogRecyclerView = mPopup.findViewById<RecyclerView>(R.id.food_recycler)
                dialogRecyclerView.layoutManager = LinearLayoutManager(activity)
                dialogRecyclerView.adapter = mLocationAdapter
                mLocationAdapter.setList(mListLocation)
                // The listener is registered again on each open, so it always closes the popup
                // that is currently showing.
                mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                    mPopup.dismiss()
                    requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj).text =
                        mLocationAdapter.data[position].areaName.toString()
                    isRefresh = true
                    // Only the area changes here. The category and sort filters stay as they were,
                    // and the list reloads from offset 0.
                    areaId = mLocationAdapter.data[position].id
                    toListData()
                }
            }
        }

        // Category popup with two lists: the first-level list on one side and the second-level
        // list on the other.
        requireView().findViewById<TextView>(R.id.kill_fmt_tv_ms).setOnClickListener {
            //分类选择弹窗
            val mPopup = QuickPopupBuilder.with(activity).contentView(
                    R.layout.food_two_list_pop_layout
                ).config(
                    QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, {}, true)
                ).show(requireView().findViewById<LinearLayout>(R.id.show_view_tv_ms))
            val dialogRecyclerViewOne =
                mPopup.findViewById<RecyclerView>(R.id.food_recycler_one)
            dialogRecyclerViewOne.layoutManager = LinearLayoutManager(activity)
            dialogRecyclerViewOne.adapter = mClassAdapterOne
            mClassAdapterOne.setList(mListClass)
            mClassAdapterOne.setOnItemClickListener { adapter, view, position ->
                for (i in mListClass.indices) {
                    // Only the clicked row gets isColor true. The flags are written on the
                    // mListClass items, and notifyDataSetChanged redraws the highlight.
                    mListClass[i].isColor = i == position
                }
                mClassAdapterOne.notifyDataSetChanged()
                // Stored only as a pending choice. The list filter does not change yet.
                pickedOneClassId = mClassAdapterOne.data[position].classId
                // Requests the second-level list for this class. Its observer replaces
                // mListClassTwo and calls setList on mClassAdapterTwo, so the open popup's second
                // list updates in place.
                mViewModel.getStoreClassList3(pickedOneClassId)
            }

            val dialogRecyclerViewTwo =
                mPopup.findViewById<RecyclerView>(R.id.food_recycler_two)
            dialogRecyclerViewTwo.layoutManager = LinearLayoutManager(activity)
            dialogRecyclerViewTwo.adapter = mClassAdapterTwo
            mClassAdapterTwo.setList(mListClassTwo)
            mClassAdapterTwo.setOnItemClickListener { adapter, view, position ->
                mPopup.dismiss()
                requireView().findViewById<TextView>(R.id.kill_fmt_tv_ms).text =
                    mClassAdapterTwo.data[position].className.toString()
                isRefresh = true
                // The pending first-level pick and the clicked second-level row are committed
                // together here, and then the list reloads from offset 0.
                oneClassId = pickedOneClassId
                twoClassId = mClassAdapterTwo.data[position].classId
                toListData()
            }
        }

        // Sort popup. Each of the three options flips the flags, relabels the button and reloads
        // from offset 0.
        requireView().findViewById<TextView>(R.id.kill_fmt_tv_px).setOnClickListener {

            //排序
            QuickPopupBuilder.with(activity).contentView(R.layout.pai_xu_new_layout).config(
                QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.px_pop_tv_1, {
                        discountDistance = 0
                        salesDistance = 0
                        sortDistance = 1
                        requireView().findViewById<TextView>(R.id.kill_fmt_tv_px).text =
                            "距离有先"
                        isRefresh = true
                        toListData()
                    }, true).withClick(R.id.px_pop_tv_2, {
                        discountDistance = 0
                        salesDistance = 1
                        sortDistance = 0
                        requireView().findViewById<TextView>(R.id.kill_fmt_tv_px).text =
                            "销量优先"
                        isRefresh = true
                        toListData()
                    }, true)
                    .withClick(R.id.px_pop_tv_3, {
                        discountDistance = 1
                        salesDistance = 0
                        sortDistance = 0
                        requireView().findViewById<TextView>(R.id.kill_fmt_tv_px).text =
                            "折扣优先"
                        isRefresh = true
                        toListData()
                    }, true)
            ).show(requireView().findViewById<LinearLayout>(R.id.show_view_tv_ms))
        }
        // Initial area label: the cached city name when "xy" is set, otherwise "未定位", which the
        // area click handler checks.
        if (SharedPreferencesUtils.getParem(context, "xy", false).toString()
                .toBoolean()
        ) {
            requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj)
                .setText(ToolCache.cityName.toString())
        } else {
            requireView().findViewById<TextView>(R.id.kill_fmt_tv_fj)
                .setText("未定位")
        }

    }

    /**
     * 团购列表数据
     *
     */
    private fun toListData() {
        // Without the "xy" flag, empty strings are sent for latitude and longitude. Otherwise the
        // cached ToolCache coordinates are used. Both calls send the same filters and offset.
        if (!SharedPreferencesUtils.getParem(context, "xy", false).toString()
                .toBoolean()
        ) {
            mViewModel.getGrouponListInfo(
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
            mViewModel.getGrouponListInfo(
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
     * Loads the first page, the areas for the cached city, the first-level categories, and
     * second-level categories for class id 1.
     */
    override fun initData() {
        isRefresh = true
        toListData()
        //区域二级
        if ("未定位" == ToolCache.cityName) {
            mViewModel.getThreeAreasByLocation(null, "")
        } else {
            mViewModel.getThreeAreasByLocation(null, ToolCache.cityName)
        }
        mViewModel.getStoreClassList()

        // Preloads a second-level list so the popup's second list has rows before any first-level
        // click.
        mViewModel.getStoreClassList3(1)
    }

    override fun createObserver() {
        // setListSuccess receives the refresh layout, the data and the adapter, and handles the
        // list result.
        mViewModel.toGrouponListInfo.observe(viewLifecycleOwner) { res ->
            parseState(res, { data ->
                setListSuccess(
                    requireView().findViewById<SmartRefreshLayout>(R.id.kill_fmt_SwipeRefreshLayout),
                    data,
                    mAdapter
                )

            }, {
                // Load failures show a toast and end the refresh and load-more states.
                ToastUtils.show(it.errorMsg)
                // finishRefresh(false) ends the pull-to-refresh as failed, and loadMoreFail does
                // the same for a pending page load.
                requireView().findViewById<SmartRefreshLayout>(R.id.kill_fmt_SwipeRefreshLayout)
                    .finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
            })
        }

        //城市区域数据
        mViewModel.toThreeAreasByLocation.observe(viewLifecycleOwner) { res ->
            parseState(res, { data ->
                mListLocation.clear()
                // Adds one extra entry before the server areas, built from the city name when "xy"
                // is set and from an empty string otherwise. Failure handlers here and below leave
                // the lists as they were.
                mListLocation.add(
                    FoodCategoryLocationData(
                        "", "", if (!SharedPreferencesUtils.getParem(
                                context, "xy", false
                            ).toString().toBoolean()
                        ) "" else ToolCache.cityName, false, false, false, 0, 0, 0, 0, 0, 0, "j", 0, 0, 0, ""
                    )
                )
                mListLocation.addAll(data)
            }, {

            })
        }
        //美食分类
        mViewModel.toStoreClassList.observe(viewLifecycleOwner) { res ->
            parseState(res, { data ->
                mListClass.clear()
                for (i in data.indices) {
                    // The first category is highlighted by default, which matches the popup before
                    // any click.
                    data[i].isColor = i == 0
                }
                mListClass.addAll(data)
            }, {

            })
        }
        //美食二级分类
        mViewModel.toStoreClassList3.observe(viewLifecycleOwner) { res ->
            parseState(res, { data ->
                mListClassTwo.clear()
                // Inserts "全部" before the server data. Unlike the area and first-level lists, this
                // list is pushed straight into its adapter on each update.
                mListClassTwo.add(FoodCategoryClassData("全部", 0, false))
                mListClassTwo.addAll(data)
                mClassAdapterTwo.setList(mListClassTwo)
            }, {

            })
        }

    }


}
