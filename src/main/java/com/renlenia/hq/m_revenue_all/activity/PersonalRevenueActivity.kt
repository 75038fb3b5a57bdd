/*
 * Shows the user's income and expense records as a paged list grouped by month, with filters for
 * record type and month. initView wires up the popups, the list, scroll tracking, pull-to-refresh
 * and load-more. initData builds the type codes once, requests the commission text and calls
 * getDataList, and createObserver turns each response into header and detail rows. Every reload
 * follows the same order: set month or source, reset isType, clear allList, then call initData.
 * allList holds the same rows given to the adapter, so the scroll listener can read month totals
 * by list position.
 */
package com.renlenia.hq.m_revenue_all.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.renlenia.hq.m_revenue_all.R
import com.renlenia.hq.m_revenue_all.adapter.PersonalRevenueAdapter
import com.renlenia.hq.m_revenue_all.adapter.PopTypeGrSrAdapter
import com.renlenia.hq.m_revenue_all.adapter.PopTypeGrZcAdapter
import com.renlenia.hq.m_revenue_all.data.GrRevenueTopData
import com.renlenia.hq.m_revenue_all.data.PopTypeData
import com.renlenia.hq.m_revenue_all.vm.RevenueViewModel
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.view.SpaceItemDecoration
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

class PersonalRevenueActivity : BaseVmActivity<RevenueViewModel>(R.layout.activity_personal_revenue) {

    /**
     * False at the start of every reload. On a refresh response the first month with details gets
     * no header row; this flag then turns true, so each later month gets one.
     */
    var isType = false

    override fun initView() {
        setTitleName("收入流水")
        findViewById<TextView>(R.id.sr_p_bb_tv).setOnClickListener {
            // Bottom popup showing the commission text from the toCommissionCalFormula observer.
            // Both strings stay empty until that response arrives, and both buttons only close the
            // popup.
            val viewPop: QuickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.mobile_yj_js_pop_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.yj_js_img_xx, { v: View? -> }, true)
                        .withClick(R.id.yj_js_tv_ok, { v: View? -> }, true)
                ).show()
            // The numbered, non-type-2 entries go in the first view and the single type-2 entry in
            // the second.
            viewPop.findViewById<TextView>(R.id.yj_js_tv_ok1).setText(contentT)
            viewPop.findViewById<TextView>(R.id.yj_js_tv_ok2).setText(contentTV)
        }
        findViewById<TextView>(R.id.sr_p_type_tv).setOnClickListener {
            val viewPop: QuickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_type_gr_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withClick(R.id.pop_type_img_1, { v: View? -> }, true)
                )
                .show()
            val img1 = viewPop.findViewById<TextView>(R.id.pop_type_img_1_s)
            // A source of -10 is the unfiltered state, so the "all" button is drawn as selected
            // only then.
            if (source == -10) {
                img1.background = getDrawable(R.drawable.type_2)
                img1.setTextColor(resources.getColor(R.color.text_397CFc))
            } else {
                img1.background = getDrawable(R.drawable.type_6)
                img1.setTextColor(resources.getColor(R.color.text_666))
            }
            // Clears the type filter and reloads without changing the type label or month.
            img1.setOnClickListener {
                source = -10
                isType = false
                allList.clear()
                initData()
            }
            val recyclerView = viewPop.findViewById<RecyclerView>(R.id.pop_type_recycler_view)
            recyclerView.layoutManager = GridLayoutManager(this, 3)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    5f.dp2px(),
                    0,
                    5f.dp2px(),
                    20f.dp2px()
                )
            )
            // The adapters are fields shared by every popup instance. setList refills them with
            // the lists whose isBoolean flags initData last set, so the current choice shows as
            // selected.
            recyclerView.adapter = mTypeAdapter
            mTypeAdapter.setList(mTypeList)
            // Choosing an income type stores its intType as source, shows its name, and reloads
            // from the first page.
            mTypeAdapter.setOnItemClickListener { adapter, view, position ->
                viewPop.dismiss()
                findViewById<TextView>(R.id.sr_p_type_tv).setText(mTypeAdapter.data[position].name)
                source = mTypeAdapter.data[position].intType
                isType = false
                allList.clear()
                initData()
            }

            val recyclerView2 = viewPop.findViewById<RecyclerView>(R.id.pop_type_recycler_view_1)
            recyclerView2.layoutManager = GridLayoutManager(this, 3)
            recyclerView2.addItemDecoration(
                SpaceItemDecoration(
                    5f.dp2px(),
                    0,
                    5f.dp2px(),
                    20f.dp2px()
                )
            )
            // Expense codes use the same flow as income codes, through the second grid.
            recyclerView2.adapter = mTypeAdapter2
            mTypeAdapter2.setList(mTypeList2)
            mTypeAdapter2.setOnItemClickListener { adapter, view, position ->
                viewPop.dismiss()
                findViewById<TextView>(R.id.sr_p_type_tv).setText(mTypeAdapter2.data[position].name)
                source = mTypeAdapter2.data[position].intType
                isType = false
                allList.clear()
                initData()
            }
        }
        findViewById<TextView>(R.id.sr_p_ny_tv).setOnClickListener {
            toSj()
        }
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.sr_p_recycler_view).layoutManager = manager
        findViewById<RecyclerView>(R.id.sr_p_recycler_view).adapter = mAdapter
        setRefreshStyle(findViewById(R.id.sr_p_smart_refresh_layout))
        mAdapter.addChildClickViewIds(R.id.ge_item_tv_ll)
        mAdapter.addChildClickViewIds(R.id.gr_top_tv_ll)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //前去查询明细
                R.id.ge_item_tv_ll -> {
                    // Rows with hasCouponOrder equal to 1 open the coupon detail page keyed by
                    // accountId, whatever their source.
                    if (mAdapter.data[position].individualIncomeDetails!!.hasCouponOrder == 1){////1是有优惠卷 0没有
                        ARouter.getInstance().build("/fzf/DividedIntoNewDetails1Activity")
                            .withInt("accountId", mAdapter.data[position].individualIncomeDetails!!.balanceId)
                            .navigation()
                    }else {
                        // Only sources 4, 11–18 and 21–25 have a detail page, each opened with
                        // balanceId. Any other code, such as 27 from the type list, only shows a
                        // toast.
                        when (mAdapter.data[position].individualIncomeDetails!!.source) {
                            4 -> ARouter.getInstance().build("/cffw/ChaXunMingXiActivity")
                                .withInt("balanceId", mAdapter.data[position].individualIncomeDetails!!.balanceId)
                                .navigation()
                            11, 12, 13, 14, 15 -> ARouter.getInstance().build("/cffw/ChaXunMingXiActivity")
                                .withInt(
                                    "balanceId",
                                    mAdapter.data[position].individualIncomeDetails!!.balanceId
                                )
                                .navigation()
                            16, 17, 18 -> ARouter.getInstance().build("/cffw/ChaXunMingXiActivity")
                                .withInt(
                                    "balanceId",
                                    mAdapter.data[position].individualIncomeDetails!!.balanceId
                                )
                                .navigation()
                            21, 22, 23, 24, 25 -> ARouter.getInstance().build("/cffw/ChaXunMingXiActivity")
                                .withInt(
                                    "balanceId",
                                    mAdapter.data[position].individualIncomeDetails!!.balanceId
                                )
                                .navigation()
                            else -> ToastUtils.show("该类型没有详情信息")
                        }
                    }
                }
                R.id.gr_top_tv_ll -> toSj()
                else -> {
                }
            }
        }
        // Keeps the top bar in step with the list by showing the month and totals of the first
        // fully visible row.
        findViewById<RecyclerView>(R.id.sr_p_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns -1 when no row is fully visible; the check below skips that case and the
                // empty list.
                val position: Int = manager.findFirstCompletelyVisibleItemPosition()
                if (allList.size > 0 && position >= 0) {
                    findViewById<TextView>(R.id.sr_p_ny_tv).text = allList.get(position).showMonth?:""
                    // The totals print with two decimals, so 12.5 becomes "12.50".
                    findViewById<TextView>(R.id.sr_p_sr_tv).text = "收入:¥ ${"%.02f".format(allList.get(position).monthIncomeAmount)}"
                    findViewById<TextView>(R.id.sr_p_sr_tv_1).text = "支出:¥ ${"%.02f".format(allList.get(position).monthExpendAmount)}"
                }
            }
        })
        // Pull-to-refresh clears both filters: month back to empty and source back to -10.
        findViewById<SmartRefreshLayout>(R.id.sr_p_smart_refresh_layout).setOnRefreshListener {
            isType = false
            allList.clear()
            month = ""
            source = -10
            initData()
        }
        // Loads the next page; getDataList works out the offset from the rows already shown.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
    }

    fun toSj() {
        // The picker shows only year and month. The chosen date becomes a "yyyy-MM" string used as
        // the month filter, and the type filter stays as it was.
        TimePickerBuilder(this) { date, v ->
            month = date!!.time.stampToDate("yyyy-MM")
            findViewById<TextView>(R.id.sr_p_ny_tv).text = month
            isType = false
            allList.clear()
            initData()
        }.setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "")
            .build().show()
    }

    override fun initData() {
        // Marks the request as a refresh, so getDataList sends offset 0 and the observer rebuilds
        // the month headers.
        setRefresh(true)
        mViewModel.getCommissionCalFormula()
        // The type lists are filled only on the first call. Later calls just mark the entry whose
        // intType equals source, and only when a type is chosen.
        if (mTypeList.size>0){
            if (source>-10){//刷新--选中
                for (mm in mTypeList) {
                    mm.isBoolean = source == mm.intType
                }
                for (mm in mTypeList2) {
                    mm.isBoolean = source == mm.intType
                }
            }
        }else{
            // Each intType is sent to the view model as source when its entry is chosen, and also
            // drives the selection marks above.
            mTypeList.add(PopTypeData("全部收入",false,100))
            mTypeList.add(PopTypeData("团购分成",false,16))
            mTypeList.add(PopTypeData("秒杀分成",false,17))
            mTypeList.add(PopTypeData("拼团分成",false,18))
            mTypeList.add(PopTypeData("个人拉新奖励",false,21))
            mTypeList.add(PopTypeData("优惠结算分成",false,27))
            mTypeList.add(PopTypeData("代理分成",false,4))
            mTypeList.add(PopTypeData("优惠券推广分成",false,11))

            mTypeList2.add(PopTypeData("全部支出",false,200))
            mTypeList2.add(PopTypeData("提现",false,-1))
            mTypeList2.add(PopTypeData("代扣个税",false,-3))
        }
        getDataList()
    }

    fun getDataList() {
        // The offset is the count of adapter rows, header rows left out. A refresh always starts
        // at 0.
        mViewModel.getIndividualIncomeDetailsList(month, source, if (isRefresh()) 0 else mAdapter.data.count { !it.isHeader })
    }


    /**
     * Month filter in "yyyy-MM" form, set by toSj; empty until one is picked and after a refresh.
     */
    var month = ""
    /**
     * Type filter code; -10 means no type is chosen.
     */
    var source = -10
    var mAdapter = PersonalRevenueAdapter(R.layout.personal_revenue_top_layout)

    var listData = arrayListOf<GrRevenueTopData>()
    /**
     * Holds every row added since the last reload, in adapter order, so scroll positions can index
     * it directly.
     */
    var allList = arrayListOf<GrRevenueTopData>()
    override fun createObserver() {
        mViewModel.toIndividualIncomeDetailsList.observe(this) { request ->
            parseState(request, { t ->
                listData.clear()
                // Months with no details add no rows.
                for ((index, i) in t.withIndex()) {
                    if (i.individualIncomeDetails.size > 0) {
                        if (!isRefresh()) {//加载更多--与最后一个月相同时只追加详情
                            // On load-more, a month that continues the last shown row's month adds
                            // only its details, so the same month never gets a second header.
                            if ((mAdapter.data[mAdapter.data.size-1]).showMonth == i.showMonth) {
                                for (mm in i.individualIncomeDetails) {
                                    listData.add(
                                        GrRevenueTopData(false, i.showMonth, i.monthIncomeAmount, i.monthExpendAmount, mm)
                                    )
                                }
                            } else {
                                //设置--月总和及月
                                listData.add(
                                    GrRevenueTopData(true, i.showMonth, i.monthIncomeAmount, i.monthExpendAmount)
                                )
                                //赋值详情--有月总和
                                for (mm in i.individualIncomeDetails) {
                                    listData.add(
                                        GrRevenueTopData(false, i.showMonth, i.monthIncomeAmount, i.monthExpendAmount, mm)
                                    )
                                }
                            }
                        } else {//刷新
                            // Header rows carry the month and its totals with no detail. The first
                            // month skips one because the top bar already shows its totals through
                            // the scroll listener.
                            if (isType) {
                                //设置--月总和及月
                                listData.add(
                                    GrRevenueTopData(true, i.showMonth, i.monthIncomeAmount, i.monthExpendAmount)
                                )
                            }
                            isType = true
                            //赋值详情--有月总和
                            for (mm in i.individualIncomeDetails) {
                                listData.add(
                                    GrRevenueTopData(false, i.showMonth, i.monthIncomeAmount, i.monthExpendAmount, mm)
                                )
                            }
                        }
                    }
                }
                // listData is rebuilt from each response, so only the new rows are added here.
                allList.addAll(listData)
                setListSuccess(findViewById(R.id.sr_p_smart_refresh_layout), listData, mAdapter)
            }) {
                setListError(it.errorMsg, mAdapter)
            }
        }
        mViewModel.toCommissionCalFormula.observe(this) { request ->
            parseState(request, { t ->
                contentTV = ""
                contentT = ""
                // Numbers come from the position in the whole response, type-2 entries included.
                // For example, entries [type 1 "a", type 2 "b", type 1 "c"] give contentT
                // "1.a\n3.c\n" and contentTV "b"; a later type-2 entry replaces an earlier one.
                for ((index, mm) in t.withIndex()) {
                    if (mm.type == 2) {
                        contentTV = mm.content
                    } else {
                        contentT = "$contentT${index + 1}.${mm.content}\n"
                    }
                }
            }) {
            }
        }
    }

    /**
     * Text for the first view of the commission popup, rebuilt on every formula response.
     */
    var contentT = ""
    var contentTV = ""


    //收入类型
    var mTypeAdapter = PopTypeGrSrAdapter(R.layout.pop_type_item_gr_layout)
    /**
     * The first adapter lists income types and this one lists expense types; both use the same
     * item layout.
     */
    var mTypeAdapter2 = PopTypeGrZcAdapter(R.layout.pop_type_item_gr_layout)
    /**
     * Filled once by initData; each PopTypeData holds a name, a selection flag and the intType
     * code.
     */
    var mTypeList = arrayListOf<PopTypeData>()
    var mTypeList2 = arrayListOf<PopTypeData>()


}
