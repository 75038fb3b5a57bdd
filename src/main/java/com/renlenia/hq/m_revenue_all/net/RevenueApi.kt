/*
 * Declares the Retrofit GET endpoints for revenue data: personal and store income detail lists,
 * the commission formula, the store statistics report and the team store income list. Each is a
 * suspend function, so it must be called from a coroutine, and each wraps its payload in
 * BaseResult. When a nullable query value such as month, source, orderType, the time range or
 * storeName is null, Retrofit leaves that parameter out of the URL. Callers reach this interface
 * through revenueApi, which builds it with RevenueApiService.getApi.
 */
package com.renlenia.hq.m_revenue_all.net

import com.renlenia.hq.m_revenue_all.data.CommissionCalFormulaData
import com.renlenia.hq.m_revenue_all.data.GrRevenueData
import com.renlenia.hq.m_revenue_all.data.StoreRevenueData
import com.renlenia.hq.m_revenue_all.data.StoreRevenueSearchData
import com.renlenia.hq.m_revenue_all.data.StoreStatisticsReportData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root and drops any path
 * segment in the base URL. The list calls take a skip count, while getCommissionCalFormula sends
 * no token.
 */
interface RevenueApi {

    /**
     * 个人收益明细列表
     * @param token String
     * @param month String
     * @param source Int?
     * @param skip Int
     * @return BaseResult<MutableList<GrRevenueData>>
     */
    @GET("/huoqu_v2.0.3/usersAccount/getIndividualIncomeDetailsList")
    suspend fun getIndividualIncomeDetailsList(
        @Query("token") token: String,
        @Query("month") month: String?,
        @Query("source") source: Int?,
        @Query("skip") skip: Int
    ): BaseResult<MutableList<GrRevenueData>>

    /**
     * 门店收益明细列表
     * @param storeId Int
     * @param month String
     * @param orderType Int?
     * @param skip Int
     * @param token String
     * @return BaseResult<MutableList<StoreRevenueData>>
     */
    @GET("/huoqu_v2.0.3/usersAccount/getStoreIncomeDetailsList")
    suspend fun getStoreIncomeDetailsList(
        @Query("storeId") storeId: Int,
        @Query("month") month: String?,
        @Query("orderType") orderType: Int?,
        @Query("skip") skip: Int,
        @Query("token") token: String
    ): BaseResult<MutableList<StoreRevenueData>>

    /**
     * 门店收益明细 => 佣金计算公式
     * @return BaseResult<MutableList<CommissionCalFormulaData>>
     */
    @GET("/huoqu_v2.0.3/usersAccount/getCommissionCalFormula")
    suspend fun getCommissionCalFormula(): BaseResult<MutableList<CommissionCalFormulaData>>

    /**
     * 门店收益统计
     * @param token String
     * @param monthTime 查询时间 年月
     * @return BaseResult<StoreStatisticsReportData>
     */
    @GET("/huoqu_v2.0.3/PaymentStatis/storeStatisticsReport")
    suspend fun getStoreStatisticsReport(
        @Query("storeId") storeId: Int,
        @Query("type") type: Int,
        @Query("endTime") endTime: String?,
        @Query("monthTime") monthTime: String?,
        @Query("startTime") startTime: String?,
        @Query("token") token: String,
    ): BaseResult<StoreStatisticsReportData>


    /**
     * 门店收益统计-团队收益列表
     */
    @GET("/huoqu_v2.0.3/teamDataStatis/getAdminStoreIncomeList")
    suspend fun getAdminStoreIncomeList(
        @Query("storeName") storeName: String?,
        @Query("month") month: String?,
        @Query("skip") skip: Int,
        @Query("token") token: String,
    ): BaseResult<MutableList<StoreRevenueSearchData>>

}
