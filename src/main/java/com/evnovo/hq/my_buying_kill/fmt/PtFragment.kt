/*
 * Shows a paged list of group-buy offers that can be filtered by area and by a two-level category,
 * and sorted by distance, sales or discount. Each filter popup writes its choice into the
 * fragment's fields and then calls toListData, which sends all current fields to
 * KillModel.getBulkBuyListInfo. The observers in createObserver feed the results back: list rows
 * go to mAdapter, and area and category rows go into the lists that the popups display. The "xy"
 * preference flag decides whether coordinates are sent and whether the location label shows the
 * city or "未定位".
 */
package com.evnovo.hq.my_buying_kill.fmt

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.activity.KillDetailsActivity
import com.evnovo.hq.my_buying_kill.activity.SpellGroupUserSearchActivity
import com.evnovo.hq.my_buying_kill.adapter.SpellGroupUserAdapter
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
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

class PtFragment : BaseVmFragment<KillModel>(R.layout.pt_new_fragment_layout) {

    /**
     * Sort flags: sortDistance, salesDistance and discountDistance are set by the sort popup so
     * that exactly one of them is 1; distance sorting is the default.
     */
    var sortDistance: Int = 1

    var oneClassId: Int = 0
    var twoClassId: Int = 0
    var pickedOneClassId: Int = 0//弹窗中已选、尚未生效的一级分类id

    /**
     * Stays 0 unless the sort popup picks discount (px_pop_tv_3), which sets it to 1 and clears
     * the other two flags.
     */
    var discountDistance: Int = 0
    var salesDistance: Int = 0

    /**
     * Area filter sent to the server; 0 after a pull-to-refresh, otherwise the id of the row
     * tapped in the location popup.
     */
    var areaId: Int = 0

    var mAdapter: SpellGroupUserAdapter =
        SpellGroupUserAdapter(R.layout.spell_group_user_item_layout)

    /**
     * mListLocation, mListClass and mListClassTwo are filled by the observers and handed to these
     * adapters each time a popup opens.
     */
    var mLocationAdapter = FoodCategoryLocationAdapter(R.layout.food_category_list_test)
    var mListLocation = ArrayList<FoodCategoryLocationData>()
    var mClassAdapterOne = FoodCategoryClassAdapter(R.layout.food_category_list_test)
    var mClassAdapterTwo = FoodCategoryClassAdapterTs(R.layout.food_category_list_test_ts)
    var mListClass = ArrayList<FoodCategoryClassData>()
    var mListClassTwo = ArrayList<FoodCategoryClassData>()

    /**
     * Sent as the search filter; pull-to-refresh resets it to empty.
     */
    var searchStore: String = ""
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.pt_new_fmt_RecyclerView).layoutManager =
            LinearLayoutManager(activity)

        requireView().findViewById<RecyclerView>(R.id.pt_new_fmt_RecyclerView).addItemDecoration(
            SpaceItemDecoration(dp2px(8f), dp2px(10f), dp2px(8f), 0)
        )
        requireView().findViewById<RecyclerView>(R.id.pt_new_fmt_RecyclerView).adapter = mAdapter

        //刷新监听
        requireView().findViewById<SmartRefreshLayout>(R.id.pt_new_fmt_SwipeRefreshLayout)
            .setOnRefreshListener {

                // Pull-to-refresh clears the area, search and category filters, but the three sort
                // flags and the sort label keep their values.
                areaId = 0
                searchStore = ""
                oneClassId = 0
                twoClassId = 0

                // With isRefresh set, toListData asks for offset 0 instead of the current row
                // count.
                isRefresh = true
                toListData()

                // Same "xy" check as in toListData: the stored value is turned into text and
                // parsed, so anything other than "true" counts as not located.
                if (java.lang.Boolean.parseBoolean(
                        SharedPreferencesUtils.getParem(
                            context,
                            "xy",
                            false
                        ).toString()
                    )
                ) {
                    requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).text =
                        ToolCache.cityName.toString()
                } else {
                    requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).text = "未定位"
                }

                requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_ms).text = "全部"

            }

        //加载更多监听
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more leaves isRefresh as it is, so the request offset is mAdapter.data.size,
            // for example 20 when 20 rows are shown.
            toListData()
        }
        // Opens the detail screen for the tapped offer and passes its storeId, grouponId and the
        // type marker "pt".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(requireContext(), KillDetailsActivity::class.java)
                    .putExtra("storeId", mAdapter.data[position].storeId)
                    .putExtra("grouponId", mAdapter.data[position].grouponId)
                    .putExtra("typeString", "pt")
            )
        }

        setRefreshStyle(requireView().findViewById(R.id.pt_new_fmt_SwipeRefreshLayout))

        //搜索
        requireView().findViewById<TextView>(R.id.pt_new_fmt_title).setOnClickListener {
            startActivity(Intent(activity, SpellGroupUserSearchActivity::class.java))
        }

        //定位
        requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).setOnClickListener {

            // The label text is the only location check here, so this depends on the label being
            // set to "未定位" in both places below.
            if (requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).text.toString() == "未定位") {
                ToastUtils.show("请您去首页左上角，点击定位获取位置信息。")
            } else {

                // The click on food_cl has an empty listener with the dismiss flag set, so tapping
                // it only closes the popup.
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.food_category_pop_layout)
                    .config(QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.food_cl, { v -> }, true)
                    )
                    .show(requireView().findViewById<LinearLayout>(R.id.show_view_tv_ms))
                    .apply {

                        val recyclerView = findViewById<RecyclerView>(R.id.food_recycler)
                        recyclerView.layoutManager = LinearLayoutManager(activity)
                        recyclerView.adapter = mLocationAdapter
                        // Rows come from the last toThreeAreasByLocation result; before that
                        // arrives, the popup is empty.
                        mLocationAdapter.setList(mListLocation)
                        mLocationAdapter.setOnItemClickListener { adapter, view, position ->
                            dismiss()

                            requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).text =
                                mLocationAdapter.data[position].areaName.toString()

                            isRefresh = true
                            // Picking the first, synthetic row sends the id built in the observer
                            // below, together with a refresh from offset 0.
                            areaId = mLocationAdapter.data[position].id

                            toListData()
                        }
                    }

            }

        }

        //筛选（分类）
        requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_ms).setOnClickListener {

            QuickPopupBuilder.with(this)
                .contentView(R.layout.food_two_list_pop_layout)
                .config(QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.food_cl, { v -> }, true)
                )
                .show(requireView().findViewById<LinearLayout>(R.id.show_view_tv_ms))
                .apply {
                    val recyclerOne = findViewById<RecyclerView>(R.id.food_recycler_one)
                    recyclerOne.layoutManager = LinearLayoutManager(activity)
                    recyclerOne.adapter = mClassAdapterOne
                    mClassAdapterOne.setList(mListClass)
                    mClassAdapterOne.setOnItemClickListener { adapter, view, position ->
                        for ((index, foodCategoryData) in mListClass.withIndex()) {
                            foodCategoryData.isColor = index == position
                        }
                        mClassAdapterOne.notifyDataSetChanged()
                        // Held only as a pending choice: oneClassId does not change until a
                        // second-level row is tapped, so closing the popup leaves the active
                        // filter as it was.
                        pickedOneClassId = mClassAdapterOne.data[position].classId

                        // The reply arrives through toStoreClassList3, whose observer replaces the
                        // second-level rows in this open popup.
                        mViewModel.getStoreClassList3(pickedOneClassId)
                    }

                    val recyclerTwo = findViewById<RecyclerView>(R.id.food_recycler_two)
                    recyclerTwo.layoutManager = LinearLayoutManager(activity)
                    recyclerTwo.adapter = mClassAdapterTwo
                    // If no first-level row has been tapped since start-up, pickedOneClassId is
                    // still 0, even though the second-level list was first loaded for class 1 in
                    // initData.
                    mClassAdapterTwo.setList(mListClassTwo)
                    mClassAdapterTwo.setOnItemClickListener { adapter, view, position ->
                        dismiss()

                        requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_ms).text =
                            mClassAdapterTwo.data[position].className.toString()

                        isRefresh = true
                        // Both category levels are applied together here, so the list request
                        // always carries a matching pair.
                        oneClassId = pickedOneClassId
                        twoClassId = mClassAdapterTwo.data[position].classId

                        toListData()
                    }

                }

        }

        //排序
        requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_px).setOnClickListener {

            QuickPopupBuilder.with(this)
                .contentView(R.layout.pai_xu_new_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.px_pop_tv_1, { v ->

                            discountDistance = 0
                            salesDistance = 0
                            // Distance first: this restores the default flag state of 0, 0, 1.
                            sortDistance = 1

                            requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_px).text =
                                "距离有先"

                            isRefresh = true
                            toListData()

                        }, true)
                        .withClick(R.id.px_pop_tv_2, { v ->

                            discountDistance = 0
                            salesDistance = 1
                            sortDistance = 0

                            requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_px).text =
                                "销量优先"

                            isRefresh = true
                            toListData()

                        }, true)
                        .withClick(R.id.px_pop_tv_3, { v ->

                            discountDistance = 1
                            salesDistance = 0
                            sortDistance = 0

                            requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_px).text =
                                "折扣优先"

                            isRefresh = true
                            toListData()

                        }, true)
                )
                .show(requireView().findViewById<LinearLayout>(R.id.show_view_tv_ms))

        }


        // Sets the location label on first display; the refresh listener repeats this check after
        // a pull-to-refresh.
        if (SharedPreferencesUtils.getParem(context, "xy", false).toString().toBoolean()) {
            requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).text =
                ToolCache.cityName.toString()
        } else {
            requireView().findViewById<TextView>(R.id.pt_new_fmt_tv_fj).text = "未定位"
        }

    }

    /**
     * Builds one list request from the current filter fields; the paging offset is 0 on refresh,
     * otherwise the number of rows already loaded, so pages are appended.
     */
    private fun toListData() {
        if (SharedPreferencesUtils.getParem(context, "xy", false).toString().toBoolean()) {
            // Located: the cached coordinates are sent along with the filters.
            mViewModel.getBulkBuyListInfo(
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
        } else {
            // Not located: empty strings take the place of the coordinates, and every other
            // argument is unchanged.
            mViewModel.getBulkBuyListInfo(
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
        }
    }

    /**
     * Starts the first page and, in parallel, loads the area list, the first-level categories and
     * the second-level categories for class 1, so the popups have data when they are opened.
     */
    override fun initData() {
        isRefresh = true
        toListData()

        // A cached city name of "未定位" is sent as an empty string instead of being passed on.
        if ("未定位" == ToolCache.cityName) {
            mViewModel.getThreeAreasByLocation(null, "")
        } else {
            mViewModel.getThreeAreasByLocation(null, ToolCache.cityName)
        }

        mViewModel.getStoreClassList()

        mViewModel.getStoreClassList3(1)
    }

    override fun createObserver() {

        // On success the page of rows is passed to setListSuccess together with the refresh layout
        // and mAdapter.
        mViewModel.toBulkBuyListInfo.observe(viewLifecycleOwner) {

            // On failure the list keeps its current rows and the loading state is ended.
            parseState(it, { list ->
                setListSuccess(
                    requireView().findViewById(R.id.pt_new_fmt_SwipeRefreshLayout),
                    list,
                    mAdapter
                )
            }, {
                requireView().findViewById<SmartRefreshLayout>(R.id.pt_new_fmt_SwipeRefreshLayout)
                    .finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.show("加载失败")
            })

        }

        // Rebuilds the area rows from scratch on every result, so repeated results do not pile up
        // duplicates.
        mViewModel.toThreeAreasByLocation.observe(viewLifecycleOwner) {
            parseState(it, {
                mListLocation.clear()
                // first entry stands for the current city
                mListLocation.add(
                    FoodCategoryLocationData(
                        "",
                        "",
                        if (SharedPreferencesUtils.getParem(
                                context,
                                "xy",
                                false
                            ).toString().toBoolean()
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
                // Server areas follow the synthetic first entry, so popup position 0 is always the
                // city row.
                mListLocation.addAll(it)
            }, {})

        }

        mViewModel.toStoreClassList.observe(viewLifecycleOwner) {
            parseState(it, {
                mListClass.clear()
                // Highlights the first category by default, to match the class list that initData
                // loads next.
                it.forEachIndexed { index, foodCategoryData -> foodCategoryData.isColor = index == 0 }
                mListClass.addAll(it)
            }, {})
        }

        mViewModel.toStoreClassList3.observe(viewLifecycleOwner) {
            parseState(it, {
                mListClassTwo.clear()
                // A "全部" row with class id 0 is put first, so tapping it sends twoClassId 0.
                mListClassTwo.add(FoodCategoryClassData("全部", 0, false))

                mListClassTwo.addAll(it)

                // This pushes the new rows straight into mClassAdapterTwo, so a category popup
                // that is already open refreshes without being reopened.
                mClassAdapterTwo.setList(mListClassTwo)

            }, {})
        }

    }


}
