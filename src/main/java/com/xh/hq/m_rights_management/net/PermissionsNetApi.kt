/*
 * Declares the HTTP contract this module uses for BD team management, split-account records,
 * coupon and group-buy listings and monthly statistics, with each reply wrapped in lib_net's
 * BaseResult. The implementation is not written by hand: PermissionsNetApiServiceKt asks the
 * shared PermissionsNetApiService for it through getApi. Every call except getAreas carries the
 * session token, as a query parameter on the GET calls and as a form field on postAddBdInfo, the
 * only POST. Deleting a BD is also a GET. The listing calls take a non-null Int skip, so a paging
 * position is always sent.
 */
package com.xh.hq.m_rights_management.net

import com.xh.hq.m_rights_management.data.BdInfoData
import com.xh.hq.m_rights_management.data.BdUserListData
import com.xh.hq.m_rights_management.data.CouponMonthStatisticData
import com.xh.hq.m_rights_management.data.CouponOrderQueryData
import com.xh.hq.m_rights_management.data.CouponQueryData
import com.xh.hq.m_rights_management.data.DividedIntoDeta
import com.xh.hq.m_rights_management.data.DividedIntoNewDetails1Data
import com.xh.hq.m_rights_management.data.GroupOrderPageData
import com.xh.hq.m_rights_management.data.GroupPageData
import com.xh.hq.m_rights_management.data.GrouponDataStatisticsData
import com.xh.hq.m_rights_management.data.PermissionsListData
import com.xh.hq.m_rights_management.data.SeparateRecordData
import com.xh.hq.m_rights_management.data.TeamManagementData
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.data.AreasData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for rights management. Every call is a suspend function, so it must run
 * inside a coroutine. A network failure or a non-2xx reply is raised as an exception rather than
 * returned in BaseResult. For nullable Int? query parameters, null leaves the parameter out of the
 * URL entirely; the same holds for the String? text filters, while an empty String is still sent
 * as a key with an empty value.
 */
interface PermissionsNetApi {

    /**
     * Members here are reachable as PermissionsNetApi.BASE without needing an implementation
     * instance.
     */
    companion object {
        /**
         * Every path below starts with "/", so Retrofit resolves it from the root of the base
         * URL's host and drops any path the base URL has. All of them share the "/huoqu_v2.0.3"
         * prefix, so moving to another API version means editing each path string.
         */
        const val BASE = "https://www.service-host.example"
    }


    /**
     * getAreas is the only call without a token. Calling getAreas(null) requests
     * /huoqu_v2.0.3/area/getAreas with no query string, and getAreas(5) appends ?areaId=5. The
     * reply is a list wrapped in BaseResult rather than a single object.
     */
    @GET(value = "/huoqu_v2.0.3/area/getAreas")
    suspend fun getAreas(@Query(value = "areaId") areaId: Int?): BaseResult<List<AreasData>>

    //获取BD信息
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/bdInfo")
    suspend fun getBdInfo(
        @Query(value = "mobile") mobile: String,
        @Query(value = "token") token: String
    ): BaseResult<BdInfoData>

    //获取BD团队管理信息
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/bdTeamManagementInfo")
    suspend fun getBdTeamManagementInfo(
        @Query(value = "token") token: String,
        @Query(value = "mobileOrName") mobileOrName: String?,
        @Query(value = "skip") skip: Int
    ): BaseResult<TeamManagementData>

    //获取BD团队管理列表
    @GET(value = "/huoqu_v2.0.3/user/associatedUserList")
    suspend fun getBdUserList(
        @Query(value = "token") token: String,
        @Query(value = "iden") iden: Int,
        @Query(value = "juniorUserId") juniorUserId: String?,
        @Query(value = "beginDate") beginDate: String?,
        @Query(value = "bigNumber") bigNumber: Int?,
        @Query(value = "endDate") endDate: String?,
        @Query(value = "mobile") mobile: String?,
        @Query(value = "smallNumber") smallNumber: Int?,
        @Query(value = "twoUserId") twoUserId: Int?,
        @Query(value = "skip") skip: Int
    ): BaseResult<BdUserListData>

    //本月优惠券分账统计
    @GET(value = "/huoqu_v2.0.3/PaymentStatis/couponMonthStatistic")
    suspend fun getCouponMonthStatistic(
        @Query(value = "token") token: String,
        @Query(value = "addTime") addTime: String?
    ): BaseResult<CouponMonthStatisticData>

    @GET(value = "/huoqu_v2.0.3/PaymentStatis/couponOrderQuery")
    suspend fun getCouponOrderQuery(
        @Query(value = "token") token: String,
        @Query(value = "beginTime") beginTime: String?,
        @Query(value = "endTime") endTime: String?,
        @Query(value = "name") name: String?,
        @Query(value = "orderStatus") orderStatus: String?,
        @Query(value = "payWay") payWay: Int?,
        @Query(value = "skip") skip: Int
    ): BaseResult<List<CouponOrderQueryData>>
    //优惠券列表
    @GET(value = "/huoqu_v2.0.3/PaymentStatis/couponQuery")
    suspend fun getCouponQuery(
        @Query(value = "token") token: String,
        @Query(value = "beginTime") beginTime: String?,
        @Query(value = "couponStatus") couponStatus: Int?,
        @Query(value = "endTime") endTime: String?,
        @Query(value = "groundingStatus") groundingStatus: Int?,
        @Query(value = "name") name: String?,
        @Query(value = "skip") skip: Int
    ): BaseResult<List<CouponQueryData>>


    //删除BD
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/deleteBdInfo")
    suspend fun getDeleteBdInfo(
        @Query(value = "mobile") mobile: String?,
        @Query(value = "token") token: String
    ): BaseResult<Boolean>


    //获取团购订单列表
    @GET(value = "/huoqu_v2.0.3/PaymentStatis/groupOrderPage")
    suspend fun getGroupOrderPage(
        @Query(value = "token") token: String,
        @Query(value = "beginDate") beginDate: String?,
        @Query(value = "endDate") endDate: String?,
        @Query(value = "keywords") keywords: String?,
        @Query(value = "payWay") payWay: Int?,
        @Query(value = "orderStatus") orderStatus: Int?,
        @Query(value = "orderStatusJson") orderStatusJson: String?,
        @Query(value = "orderType") orderType: Int?,
        @Query(value = "skip") skip: Int
    ): BaseResult<List<GroupOrderPageData>>


    //团购列表
    @GET(value = "/huoqu_v2.0.3/PaymentStatis/groupPage")
    suspend fun getGroupPage(
        @Query(value = "token") token: String,
        @Query(value = "beginDate") beginDate: String?,
        @Query(value = "endDate") endDate: String?,
        @Query(value = "keywords") keywords: String?,
        @Query(value = "groundingStatus") groundingStatus: Int?,
        @Query(value = "grouponStatus") grouponStatus: Int?,
        @Query(value = "skip") skip: Int
    ): BaseResult<List<GroupPageData>>


    // 本月团购分账统计
    @GET(value = "/huoqu_v2.0.3/PaymentStatis/grouponDataStatistics")
    suspend fun getGrouponDataStatistics(
        @Query(value = "token") token: String,
        @Query(value = "type") type: Int,
        @Query(value = "addTime") addTime: String?
    ): BaseResult<GrouponDataStatisticsData>


    //分账详情
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/getSplitAccountDetail")
    suspend fun getSplitAccountDetail(
        @Query(value = "accountId") accountId: Int,
        @Query(value = "consumeWay") consumeWay: Int,
        @Query(value = "token") token: String
    ): BaseResult<DividedIntoDeta>


    // 优惠券订单分账详情
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/getSplitAccountDetailOfCouponOrder")
    suspend fun getSplitAccountDetailOfCouponOrder(
        @Query(value = "accountId") accountId: Int,
        @Query(value = "token") token: String
    ): BaseResult<DividedIntoNewDetails1Data>


    //分账记录
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/getSplitAccountList")
    suspend fun getSplitAccountList(
        @Query(value = "token") token: String,
        @Query(value = "consumeWay") consumeWay: Int,
        @Query(value = "endDate") endDate: String?,
        @Query(value = "mobile") mobile: String?,
        @Query(value = "roleType") roleType: Int?,
        @Query(value = "startDate") startDate: String?,
        @Query(value = "skip") skip: Int
    ): BaseResult<SeparateRecordData>


    //分账记录
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/getSplitAccountList_noAuth")
    suspend fun getSplitAccountListNoAuth(
        @Query(value = "token") token: String,
        @Query(value = "consumeWay") consumeWay: Int,
        @Query(value = "endDate") endDate: String?,
        @Query(value = "mobile") mobile: String?,
        @Query(value = "roleType") roleType: Int?,
        @Query(value = "startDate") startDate: String?,
        @Query(value = "skip") skip: Int
    ): BaseResult<SeparateRecordData>


    //团队数据概览
    @GET(value = "/huoqu_v2.0.3/teamDataStatis/getTeamDataOverview")
    suspend fun getTeamDataOverview(
        @Query(value = "month") month: String?,
        @Query(value = "token") token: String
    ): BaseResult<PermissionsListData>


    //添加BD
    @FormUrlEncoded
    @POST(value = "/huoqu_v2.0.3/teamDataStatis/addBdInfo")
    suspend fun postAddBdInfo(
        @Field(value = "token") token: String,
        @Field(value = "area") area: Int,
        @Field(value = "city") city: Int,
        @Field(value = "mobile") mobile: String,
        @Field(value = "name") name: String,
        @Field(value = "province") province: Int,
        @Field(value = "jobNumber") jobNumber: String
    ): BaseResult<Boolean>
}
