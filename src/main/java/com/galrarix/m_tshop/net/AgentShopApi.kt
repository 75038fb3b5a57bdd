/*
 * Declares the Retrofit endpoints for store visit videos: publishing, listing nearby or by class,
 * liking, deleting and listing one store's videos. Each method is a suspend function that returns
 * a BaseResult, so it must be called from a coroutine. The shared instance comes from
 * agentShopApiService. Every call sends the token, either as a form field or as a query parameter.
 * The paged lists take a skip offset.
 */
package com.galrarix.m_tshop.net

import com.evnovo.lib_net.BaseResult
import com.galrarix.m_tshop.data.AgentShopListManagementData
import com.galrarix.m_tshop.data.StoreVisitVideoList

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves null query values such as classId and storeId out of the URL, so both filters in
 * getStoreVisitVideoList are optional.
 */
interface AgentShopApi {
    /**
     * FormUrlEncoded sends the Field parameters as a form body, and Retrofit leaves a null intro
     * out of that body.
     */
    @POST("/huoqu_v2.0.3/store-visit-video/publishStoreVisitVideo")
    @FormUrlEncoded
    suspend fun publishStoreVisitVideo(
        @Field("duration") duration:String,
        @Field("intro") intro:String?,
        @Field("screenshotUrl") screenshotUrl:String,
        @Field("storeId") storeId:Int,
        @Field("title") title:String,
        @Field("videoUrl") videoUrl:String,
        @Field("token") token:String): BaseResult<Boolean>

    /**
     * 获取店铺探访小视频列表
     */
    @GET("/huoqu_v2.0.3/store-visit-video/getStoreVisitVideoList")
    suspend fun getStoreVisitVideoList(@Query("latitude") latitude:String,
                                       @Query("longitude") longitude:String,
                                       @Query("token") token:String,
                                       @Query("classId") classId:Int?,
                                       @Query("storeId") storeId:Int?,
                                       @Query("skip") skip:Int): BaseResult<StoreVisitVideoList>

    /**
     * 点赞小视频
     */
    @POST("/huoqu_v2.0.3/store-visit-video/loveStoreVisitVideo")
    @FormUrlEncoded
    suspend fun postLoveStoreVisitVideo(@Field("videoId") videoId:String,@Field("token") token:String): BaseResult<Boolean>

    /**
     * The videoIds form field is filled from the single videoId string, so the caller must put
     * every id into that one value.
     */
    @POST("/huoqu_v2.0.3/store-visit-video/delStoreVisitVideo")
    @FormUrlEncoded
    suspend fun postDelStoreVisitVideo(@Field("videoIds") videoId:String,@Field("storeId") storeId: Int,@Field("token") token:String):BaseResult<Boolean>

    /**
     * Unlike getStoreVisitVideoList, this needs a storeId and has no location or class filter.
     */
    @GET("/huoqu_v2.0.3/store-visit-video/getStoreVisitVideoListOfStore")
    suspend fun getStoreVisitVideoListOfStore(@Query("storeId") storeId:Int,@Query("token") token:String,@Query("skip") skip: Int):BaseResult<MutableList<AgentShopListManagementData>>
}
