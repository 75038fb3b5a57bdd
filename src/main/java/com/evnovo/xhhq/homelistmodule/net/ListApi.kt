/*
 * Declares the Retrofit endpoints for store reviews, tag likes, store collection and store
 * decoration modules; each is a suspend function returning the server payload wrapped in
 * BaseResult. GET calls put their arguments in the query string, while POST calls carry
 * @FormUrlEncoded so their @Field arguments travel as a form body, since Retrofit rejects @Field
 * on a method without form encoding. Nullable parameters such as grade, skip, content or the photo
 * and video strings are left out of the request when null, so the server sees them as absent
 * rather than empty. Calls that act for the user pass the token as an ordinary parameter, and the
 * review and module-data lists page by a skip offset.
 */
package com.evnovo.xhhq.homelistmodule.net

import com.evnovo.lib_net.BaseResult
import com.evnovo.xhhq.homelistmodule.bean.ModifyModuleData
import com.evnovo.xhhq.homelistmodule.data.DecorationModuleDataList
import com.evnovo.xhhq.homelistmodule.data.EvaluateData
import com.evnovo.xhhq.homelistmodule.data.StoreAttributes
import com.evnovo.xhhq.homelistmodule.data.StoreDecorationModuleListData
import com.evnovo.xhhq.homelistmodule.data.StoreEvaluateList
import com.evnovo.xhhq.homelistmodule.data.StoreTagData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries; the versioned prefix therefore has to stay inside
 * each path. Instances are obtained through getApi in apiWorkService, not built here. Each suspend
 * call returns the decoded BaseResult directly, and a network failure or non-2xx status reaches
 * the caller as a thrown exception rather than as a wrapped error.
 */
interface ListApi {

    /**
     * 商家评论/点评
     *
     * **/
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store-evaluate/addEvaluate")
    suspend fun postAddEvaluate(
            @Field("storeAttributesScore") storeAttributesScore: String,
            @Field("storeId") storeId: Int,
            @Field("token") token: String,
            @Field("content") content: String?,
            @Field("evaluatePhotos") evaluatePhotos: String?,
            @Field("evaluateVideo") evaluateVideo: String?,
    ): BaseResult<Boolean>

    /**
     * 删除我的评价
     *
     * **/

    @GET("/huoqu_v2.0.3/store-evaluate/delmyEvaluate")
    suspend fun postDelmyEvaluate(
            @Query("moduleId") displayStyle: Int,
            @Query("token") token: String,
    ): BaseResult<Boolean>


    /**
     * 标签点赞
     * **/

    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store-tag/praiseStoreTag")
    suspend fun postPraiseStoreTag(
            @Field("token") token: String,
            @Field("storeTagId") storeTagId: String,
    ): BaseResult<Boolean>


    /**
     *评价/点评 /商家我的评价
     * **/
    @GET("/huoqu_v2.0.3/store-evaluate/getStoreEvaluateList")
    suspend fun getStoreEvaluateList(
            @Query("storeId") storeId: Int,
            @Query("grade")
            grade: Int?,
            @Query("skip")
            skip: Int?,
    ): BaseResult<MutableList<StoreEvaluateList>>


    /**
     * Lists the reviews tied to the given token, unlike getStoreEvaluateList, which lists one
     * store's reviews filtered by grade. Passing null for skip omits the offset, so the server's
     * default starting point applies.
     */
    @GET("/huoqu_v2.0.3/store-evaluate/myEvaluate")
    suspend fun getMyEvaluate(
            @Query("token") token: String,
            @Query("skip") skip: Int?,
    ): BaseResult<MutableList<EvaluateData>>


    /***
     *修改模块显示顺序
     * ***/
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store-decoration/updateStoreDecorationModuleSort")
    suspend fun updateStoreDecorationModuleSort(
            @Field("moduleId") moduleId: Int,
            @Field("token") token: String?,
            @Field("type") type: Int,
    ): BaseResult<Boolean>


    /**
     * 获取商家装修模块信息列表
     * ***/
    @GET("/huoqu_v2.0.3/store-decoration/getStoreDecorationModuleList")
    suspend fun getStoreDecorationModuleList(
            @Query("storeId")
            storeId: Int
    ): BaseResult<MutableList<StoreDecorationModuleListData>>


    /**
     *显示门店属性标签列表商家评分标签
     * **/
    @GET("/huoqu_v2.0.3/store-tag/getStoreTag")
    suspend fun getStoreTag(
            @Query("storeId")
            storeId: Int

    ): BaseResult<StoreTagData>

    /**
     * 显示门店属性标签列表
     *
     * **/
    @GET("/huoqu_v2.0.3/store-tag/getStoreAttributes")
    suspend fun getStoreAttributes(
            @Query("storeId")
            storeId: Int
    ): BaseResult<MutableList<StoreAttributes>>


    /**
     *获取商家装修模块数据列表
     *
     * **/
    @GET("/huoqu_v2.0.3/store-decoration/getStoreDecorationModuleDataList")
    suspend fun getStoreDecorationModuleDataList(
            @Query("moduleId") moduleId: Int,
            @Query("skip") skip: Int,
    ): BaseResult<MutableList<DecorationModuleDataList>>


    /**-----------------------------街景模块-----------------------------**/

    /**
     *收藏/关注 街景
     *
     * **/
    @GET("/huoqu_v2.0.3/store-collect/saveStoreCollerct")
    suspend fun getSaveStoreCollerct(
            @Query("collectStatus")
            collectStatus: Int,
            @Query("storeId")
            storeId: Int,
            @Query("token")
            token: String
    ): BaseResult<Boolean>


    /**
     *添加街景项
     *
     * **/

    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store-decoration/addStoreDecorationModule")
    suspend fun postStoreDecorationModule(
            @Field("displayStyle")
            displayStyle: Int,
            @Field("moduleDataJson")
            moduleDataJson: String,
            @Field("moduleName")
            moduleName: String,
            @Field("token")
            token: String
    ): BaseResult<Boolean>

    /**
     *修改/更新街景项
     *
     * **/

    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store-decoration/updateStoreDecorationModule")
    suspend fun updateStoreDecorationModule(
            @Field("displayStyle")
            displayStyle: Int,
            @Field("moduleDataJson")
            moduleDataJson: String,
            @Field("moduleId")
            moduleId: Int,
            @Field("moduleName")
            moduleName: String,
            @Field("token")
            token: String
    ): BaseResult<Boolean>


    /**
     *
     * 模块查询
     *
     * **/
    @GET("/huoqu_v2.0.3/store-decoration/getStoreDecorationModuleDetail")
    suspend fun getStoreDecorationModuleDetail(
            @Query("moduleId") moduleId: Int
    ): BaseResult<ModifyModuleData>

    /**
     *
     * 模块删除
     *
     * **/

    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store-decoration/delStoreDecorationModule")
    suspend fun delStoreDecorationModule(
            @Field("moduleId") moduleId: Int,
            @Field("token") token: String
    ): BaseResult<Boolean>
}
