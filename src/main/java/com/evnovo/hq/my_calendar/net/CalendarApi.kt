/*
 * Declares the Retrofit endpoints of the clock-in calendar: three GETs that send a month or record
 * id with the user token as query parameters, and a form-encoded POST that sends each map entry as
 * a field. All are suspend functions returning BaseResult, so they must run inside a coroutine.
 */
package com.evnovo.hq.my_calendar.net

import com.evnovo.hq.my_calendar.data.ClockSignDetailData
import com.evnovo.hq.my_calendar.data.ClockSignDetailsData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getClockSignDetail sends its mobile argument as the month query, and Retrofit leaves a null skip
 * out of the URL.
 */
interface CalendarApi {

    /**
     * 日历初始化
     */
    @GET("/huoqu_v2.0.3/clockSign/getClockSignCountAndName")
    suspend fun getClockSignCountAndName(
        @Query("month") month: String,
        @Query("token") token: String
    ): BaseResult<ClockSignDetailsData>

    /**
     * 提交打卡
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/clockSign/submitClockSign")
    suspend fun postSubmitClockSign(
        @FieldMap map: HashMap<String, Any>
    ): BaseResult<Boolean>

    /**
     * 获取每月打卡记录数据
     */
    @GET("/huoqu_v2.0.3/clockSign/getClockSignDetail")
    suspend fun getClockSignDetail(
        @Query("month") mobile: String,
        @Query("token") token: String,
        @Query("skip") skip: Int?
    ): BaseResult<List<ClockSignDetailData>>

    /**
     * 获取打卡记录详情
     */
    @GET("/huoqu_v2.0.3/clockSign/getClockSignDetails")
    suspend fun getClockSignDetails(
        @Query("id") id: Int,
        @Query("token") token: String
    ): BaseResult<ClockSignDetailData>

}
