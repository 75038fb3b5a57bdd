/*
 * Declares the Retrofit endpoints for deleting an evaluation, fetching a homepage evaluation list
 * and fetching one evaluation's details. Each call is a suspend GET that sends the user token as a
 * query parameter and returns a BaseResult wrapper.
 */
package com.xh.bjxh.net

import com.xh.bjxh.data.HomePageEvaluateDatadata
import com.xh.bjxh.data.MyHomePageEvaluateDetailsData
import com.evnovo.lib_net.BaseResult

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit builds the implementation of this interface at runtime from these annotations.
 */
interface PersonalHomepageApi {


    //删除评价接口

    @GET("/huoqu_v2.0.3/store-evaluate/delmyEvaluate")
    suspend fun postDelmyEvaluate(
        @Query("moduleId") displayStyle: Int,
        @Query("token") token:String):BaseResult<Boolean>

    //我的主页评价列表

    @GET("/huoqu_v2.0.3/myFriends/myHomePageEvaluate")
    suspend fun getMyHomePageEvaluate(
        @Query("token") token:String,
        @Query("userId") userId: Int?,
        @Query("skip") skip: Int): BaseResult<HomePageEvaluateDatadata>

    //我的主页评价详情
    @GET("/huoqu_v2.0.3/myFriends/myHomePageEvaluateDetails")
    suspend fun getMyHomePageEvaluateDetails(@Query("token") token:String,@Query("evaluateId") evaluateId: Int): BaseResult<MyHomePageEvaluateDetailsData>


}
