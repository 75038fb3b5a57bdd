/*
 * Loads store and personal revenue data: each get method starts one revenueApi request through
 * launchOnUI3 and pairs it with its own lazily created LiveData, whose ResultState type matches
 * that request's result. Callers observe a to... field and call the matching get method. The
 * methods share no state except ToolCache.user.token, which each request lambda reads when it
 * runs. Filter values that mean "no filter" (empty strings, orderType 0, source -10) become null
 * before the call.
 */
package com.renlenia.hq.m_revenue_all.vm

import androidx.lifecycle.MutableLiveData
import com.renlenia.hq.m_revenue_all.data.CommissionCalFormulaData
import com.renlenia.hq.m_revenue_all.data.GrRevenueData
import com.renlenia.hq.m_revenue_all.data.StoreRevenueData
import com.renlenia.hq.m_revenue_all.data.StoreRevenueSearchData
import com.renlenia.hq.m_revenue_all.data.StoreStatisticsReportData
import com.renlenia.hq.m_revenue_all.net.revenueApi
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

/**
 * Each LiveData is built on first access by lazy, so an observer and a later launchOnUI3 call
 * reach the same instance whichever comes first.
 */
class RevenueViewModel : BaseViewModel() {

    /**
     * 店铺收益列表
     */
    val toStoreIncomeDetailsList: MutableLiveData<ResultState<List<StoreRevenueData>>> by lazy { MutableLiveData() }

    /**
     * 获得收益详情
     *
     * @param orderType 为0时不传订单类型
     */
    fun getStoreIncomeDetailsList(storeId: Int, month: String?, orderType: Int?, skip: Int) {
        // orderType 0 is sent as null, so 0 means no order-type filter; 3 is sent as 3, and a null
        // argument stays null.
        launchOnUI3({
            revenueApi.getStoreIncomeDetailsList(
                storeId = storeId,
                month = month,
                orderType = if (orderType == 0) null else orderType,
                skip = skip,
                token = ToolCache.user.token
            )
        }, toStoreIncomeDetailsList)
    }

    /**
     * 店铺收益列表
     */
    val toAdminStoreIncomeList: MutableLiveData<ResultState<List<StoreRevenueSearchData>>> by lazy { MutableLiveData() }

    /**
     * 获得店铺收益列表，空字符串的条件不传
     */
    fun getAdminStoreIncomeList(storeName: String?, month: String?,  skip: Int) {
        // Only an exactly empty string becomes null; a blank value such as " " is sent unchanged,
        // and skip always passes through as given.
        launchOnUI3({
            revenueApi.getAdminStoreIncomeList(
                storeName = if (storeName == "") null else storeName,
                month = if (month == "") null else month,
                skip = skip,
                token = ToolCache.user.token
            )
        }, toAdminStoreIncomeList)
    }

    /**
     * 店铺收益报表
     */
    val toStoreStatisticsReport: MutableLiveData<ResultState<StoreStatisticsReportData>> by lazy { MutableLiveData() }

    /**
     * 获得店铺收益报表，空字符串的时间不传
     */
    fun getStoreStatisticsReport(
        storeId: Int,
        type: Int,
        endTime: String?,
        monthTime: String?,
        startTime: String?
    ) {
        // startTime, monthTime and endTime each turn from "" into null on their own, so any mix of
        // them may be sent, while storeId and type go through as given.
        launchOnUI3({
            revenueApi.getStoreStatisticsReport(
                storeId = storeId,
                type = type,
                endTime = if (endTime == "") null else endTime,
                monthTime = if (monthTime == "") null else monthTime,
                startTime = if (startTime == "") null else startTime,
                token = ToolCache.user.token
            )
        }, toStoreStatisticsReport)
    }

    /**
     * 获取个人收益计算公式
     */
    val toCommissionCalFormula: MutableLiveData<ResultState<List<CommissionCalFormulaData>>> by lazy { MutableLiveData() }

    /**
     * 获取个人收益计算公式
     */
    fun getCommissionCalFormula() {
        // Takes no arguments and, unlike the other requests here, passes no token from ToolCache.
        launchOnUI3({
            revenueApi.getCommissionCalFormula()
        }, toCommissionCalFormula)
    }


    /**
     * 个人收益列表
     */
    val toIndividualIncomeDetailsList: MutableLiveData<ResultState<List<GrRevenueData>>> by lazy { MutableLiveData() }

    /**
     * 获得个人收益列表
     *
     * @param source 为-10时不传来源
     */
    fun getIndividualIncomeDetailsList(month: String?, source: Int?, skip: Int) {
        // source -10 becomes null, meaning no source filter, while 0 is sent as 0 here, unlike
        // orderType in getStoreIncomeDetailsList.
        launchOnUI3({
            revenueApi.getIndividualIncomeDetailsList(
                token = ToolCache.user.token,
                month = if (month == "") null else month,
                source = if (source == -10) null else source,
                skip = skip
            )
        }, toIndividualIncomeDetailsList)
    }
}
