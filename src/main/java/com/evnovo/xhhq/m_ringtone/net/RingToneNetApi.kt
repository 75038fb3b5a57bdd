/*
 * Declares the Retrofit endpoints for the ring-tone module. Each suspend method becomes one HTTP
 * call, and its response is parsed into a BaseResult that wraps that call's payload. Most calls
 * send the session token as a form field or query parameter. Because every path starts with a
 * slash, Retrofit resolves it against the host root, not against any path in the base URL.
 */
package com.evnovo.xhhq.m_ringtone.net

import com.evnovo.lib_net.BaseResult
import com.evnovo.xhhq.m_ringtone.data.OrderListItem
import com.evnovo.xhhq.m_ringtone.data.RingOrderDetailData
import com.evnovo.xhhq.m_ringtone.data.RingVideoListItem
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RingToneNetApi {

    companion object{
        const val BASE = "";
    }

    /**
     * The username and module values fill the two path segments, and currPage is appended as the
     * page query parameter.
     */
    @GET("/users/{username}/{module}")
    suspend fun repos(@Path("username") username: String,@Path("module") module: String, @Query("page") currPage: Int):BaseResult<String>

    /**
     * Each entry in the map is sent as one form field. Retrofit turns each value into a string, so
     * the map may mix numbers and text.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/store_manage/applyStore")
    suspend fun applyStore( @FieldMap map: HashMap<String, Any>): BaseResult<Boolean>

    /**
     * Every argument is sent as a form field with its listed name. The payload comes back as an
     * Int.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/color-ring/colorRingOpen")
    suspend fun getPlaColorRing(
        @Field("agentMobile")agentMobile:String,
        @Field("clientName")clientName:String,
        @Field("colorRingName")colorRingName:String,
        @Field("mobile") mobile:String,
        @Field("operatorsType")operatorsType:Int,
        @Field("ringCycle")ringCycle:Int,
        @Field("videoUrl")videoUrl:String,
        @Field("token") token: String,
    ):BaseResult<Int>

    /**
     * Unlike colorRingOpen, this call takes a superiorMobile and has no ring cycle or video URL.
     * It returns only a Boolean.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/color-ring/colorRingOpenNoPay")
    suspend fun getColorRingOpenNoPay(
        @Field("clientName")clientName:String,
        @Field("superiorMobile")superiorMobile:String,
        @Field("mobile") mobile:String,
        @Field("operatorsType")operatorsType:Int,
        @Field("token") token: String,
    ):BaseResult<Boolean>


    /**
     * The returned Int payload is read from the BaseResult.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/color-ring/createSubColorRingOrder")
    suspend fun getCreateSubColorRingOrder(
        @Field("orderId") orderId:Int,   //	父级彩铃订单ID
        @Field("ringCycle")ringCycle:Int, //	彩铃有效期（月）
        @Field("ringDetailIdJson")ringDetailIdJson:String, //	彩铃IDs [1,2]
        @Field("token") token: String,
    ):BaseResult<Int>

    @GET("/huoqu_v2.0.3/color-ring/getAgentMobile")
    suspend fun getAgentMobile(
        @Query("token") token:String
    ):BaseResult<String>

    @GET("/huoqu_v2.0.3/color-ring/getColorRingPayAmout")
    suspend fun getColorRingPayAmout(
        @Query("movePhoneNums") movePhoneNums:Int,
        @Query("ringCycle") ringCycle:Int,
        @Query("telecomPhoneNums")telecomPhoneNums:Int,
        @Query("token") token:String,
        @Query("unicomPhoneNums") unicomPhoneNums:Int,
    ):BaseResult<Number>

    /**
     * A multipart request with two parts, token and videofile. The payload is a String.
     */
    @POST("/huoqu_v2.0.3/uploadVideo")
    @Multipart
    suspend fun uploadVideo(
            @Part("token") token: String?,
            @Part("videofile") upload: MultipartBody?,
    ): BaseResult<String>

    /**
     * Results are fetched one page at a time, using pageSize together with skip.
     */
    @GET("/huoqu_v2.0.3/color-ring/getColorRingVideoList")
    suspend fun getColorRingVideoList(
            @Query("videoType") videoType:Int,
            @Query("pageSize") pageSize:Int,
            @Query("skip")skip:Int,
            @Query("token") token:String
    ):BaseResult<List<RingVideoListItem>>

    @GET("/huoqu_v2.0.3/color-ring/getColorRingOrderList")
    suspend fun getColorRingOrderList(
        @Query("token") token:String,
        @Query("pageSize") pageSize:Int,
        @Query("skip") skip:Int,
        @Query("type") type:Int?,
    ):BaseResult<List<OrderListItem>>

    /**
     * The orderId query value comes from the first parameter and type from the third, whatever
     * their parameter names are.
     */
    @GET("/huoqu_v2.0.3/color-ring/getColorRingOrderDetail")
    suspend fun getColorRingOrderDetail(
        @Query("orderId") pageSize:Int,
        @Query("token") token:String,
        @Query("type") skip:Int,
    ):BaseResult<RingOrderDetailData>

    /**
     * Only videoId is sent here; no token field is included.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/color-ring/playColorRingVideo")
    suspend fun getPlayColorRingVideo(
        @Field("videoId")  videoType:Int,
    ):BaseResult<Boolean>

    /**
     * Sent as a GET, with token and videoId in the query string.
     */
    @GET("/huoqu_v2.0.3/color-ring/likeColorRingVideo")
    suspend fun getLikeColorRingVideo(
        @Query("token") token:String,
        @Query("videoId")  videoType:Int,
    ):BaseResult<Boolean>
}
