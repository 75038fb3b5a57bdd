package com.evnovo.m_user.net

import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.request.ResponeString
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.data.CybermoneyTypeListData
import com.evnovo.m_user.data.HomeNewDataMy
import com.evnovo.m_user.data.MallbookUserInfoData
import com.evnovo.m_user.data.MyStoreCollerctData
import com.evnovo.m_user.data.PublicAccountBean
import com.evnovo.m_user.data.SystemSettingsParamData
import com.evnovo.m_user.data.UserIncomeSummaryData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserNetApi {

    /**
     * Kept in the companion so callers can build the Retrofit instance from UserNetApi.BASE
     * without holding a service instance.
     */
    companion object {
        /**
         * Has no path, so it parses with the root path "/" and is accepted as a Retrofit base URL.
         * Because every endpoint path starts with "/", any path segment later added here would be
         * dropped when requests are resolved against the host root.
         */
        const val BASE = "https://www.shopapp.example"
    }

    /**
     * 用户注册
     *
     * @param code 验证码
     * @param mobile 手机号
     * @param password 密码
     * @param referralCode 推荐码
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/register")
    suspend fun register(
        @Field("code") code: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("referralCode") referralCode: String
    ): BaseResult<ResponeString>

    /**
     * 用户注销
     *
     * @param token 用户信息
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/logoff")
    suspend fun postLogfft(
        @Field("token") token: String
    ): BaseResult<Boolean>

    /**
     * 修改密码
     *
     * @param token 用户信息
     * @param oldPassword 旧密码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/modifyPassword")
    suspend fun modifyPassword(
        @Field("token") token: String,
        @Field("oldPassword") oldPassword: String,
        @Field("password") password: String,
    ): BaseResult<Boolean>

    /**
     * 找回密码
     *
     * @param code 验证码
     * @param mobile 手机号码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/retrievePassword")
    suspend fun postRetrievePassword(
        @Field("code") code:String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
    ):BaseResult<Boolean>

    /**
     * 绑定邀请码
     *
     * @param mobile 邀请码
     * @param token 用户信息
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/bindSuperior")
    suspend fun postCodeBindSuperior(
        @Field("mobile") mobile: String,
        @Field("token") token: String
    ): BaseResult<Boolean>

    /**
     * 获取用户信息
     *
     * @param token 用户
     */
    @GET("/huoqu_v2.0.3/user/getUserInfo")
    suspend fun getUserInfo(
        @Query("token") token:String
    ): BaseResult<UserBean>

    /**
     * 获取用户小程序二维码
     *
     * @param token 用户
     */
    @GET("/huoqu_v2.0.3/user/getUserMiniprogramQrcode")
    suspend fun getUserMiniprogramQrcode(
        @Query("token") token:String
    ): BaseResult<String>

    /**
     * 修改用户信息
     *
     * @param token 用户
     * @param nickName 昵称
     * @param mobile 电话
     * @param imgUrl 头像
     * @param address 街道地址
     * @param areaId 区id
     * @param idcard 身份证号码
     * @param trueName 真实姓名
     * @param idcardFront 身份证正面
     * @param idcardBack 身份证反面
     * @param idcardStartDate 身份证有效期开始日期
     * @param idcardEndDate 身份证有效期结束日期
     * @param payPassword 支付密码
     * @param sex 性别
     * @param wxNumber 微信号
     * @param alipayNumber 支付宝号
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/updateUser")
    suspend fun updateUser(
        @Field("token") token: String,
        @Field("nickName") nickName: String?,
        @Field("mobile") mobile: String?,
        @Field("imgUrl") imgUrl: String?,
        @Field("address") address: String?,
        @Field("areaId") areaId: Int?,
        @Field("idcard") idcard: String?,
        @Field("trueName") trueName: String?,
        @Field("idcardFront") idcardFront: String?,
        @Field("idcardBack") idcardBack: String?,
        @Field("idcardStartDate") idcardStartDate: String?,
        @Field("idcardEndDate") idcardEndDate: String?,
        @Field("payPassword") payPassword: String?,
        @Field("sex") sex: Int?,
        @Field("wxNumber") wxNumber: String?,
        @Field("alipayNumber") alipayNumber: String?

    ):BaseResult<Boolean>


    /**
     * 查询企业账户
     *
     * @param token 用户
     */
    @GET("/huoqu_v2.0.3/user/getCorporateAccountList")
    suspend fun getCorporateAccountList(
        @Query("token") token:String
    ): BaseResult<List<PublicAccountBean>>

    /**
     * 添加企业账户
     *
     * @param token 用户
     * @param bankAccount 账号
     * @param bankName 名称
     * @param companyAddress 公司地址
     * @param companyName 公司名称
     * @param taxNumber 税号
     * @param telephone 电话
     *
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/addCorporateAccount")
    suspend fun addCorporateAccount(
        @Field("token") token: String,
        @Field("bankAccount") bankAccount: String,
        @Field("bankName") bankName: String,
        @Field("companyAddress") companyAddress: String,
        @Field("companyName") companyName: String,
        @Field("taxNumber") taxNumber: String,
        @Field("telephone") telephone: String,

    ):BaseResult<Boolean>

    /**
     * 删除企业账户
     *
     * @param token 用户
     * @param id id
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/delCorporateAccount")
    suspend fun delCorporateAccount(
        @Field("token") token: String,
        @Field("id") id: Int,

    ):BaseResult<Boolean>

    /**
     * 查询我收藏的店铺
     *
     * @param storeName 商铺店名
     * @param mobile 用户信息
     * @param skip 分页页码
     */
    @GET("/huoqu_v2.0.3/store-collect/myStoreCollerct")
    suspend fun getMyStoreCollerct(
        @Query("token") mobile: String,
        @Query("storeName") storeName: String?,
        @Query("skip") skip: Int
    ): BaseResult<List<MyStoreCollerctData>>

    /**
     * 获取系统设置参数
     *
     * @param messageId 标识ID
     * @param mobile 用户信息
     */
    @GET("/huoqu_v2.0.3/systemSettings/getSystemSettingsParam")
    suspend fun getSystemSettingsParam(
        @Query("token") mobile: String,
        @Query("messageId") messageId: Int?
    ): BaseResult<SystemSettingsParamData>

    /**
     * 查询货趣币分类列表
     */
    @GET("/huoqu_v2.0.3/usersAccount/getCybermoneyTypeList")
    suspend fun getCybermoneyTypeList(): BaseResult<CybermoneyTypeListData>

    /**
     * 获取用户收益统计
     *
     * @param token 用户信息
     */
    @GET("/huoqu_v2.0.3/usersAccount/userIncomeSummary")
    suspend fun getUserIncomeSummary(
        @Query("token") token: String,
    ): BaseResult<UserIncomeSummaryData>

    /**
     * 开启语音
     *
     * @param incomeVoiceSwitch 是否开启收入语音提醒
     * @param voiceType 是否开启浏览他人静态资料推送
     * @param token 用户信息
     *
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/systemSettings/updateSystemSettingsParam")
    suspend fun postReceiveHandselCoupon(
        @Field("incomeVoiceSwitch") incomeVoiceSwitch: Int,
        @Field("voiceType") voiceType: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>

    /**
     * 货能购支付积分
     *
     * @param qPointCount 数量
     * @param token 用户信息
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/usersAccount/qPointRecharge")
    suspend fun postPointRecharge(
        @Field("qPointCount") qPointCount: Int,
        @Field("token") token: String,
    ): BaseResult<Int>

    /**
     * 主页收益显示
     *
     * @param token 用户信息
     */
    @GET("/huoqu_v2.0.3/index/getIndexBasicsData")
    suspend fun getHomeDataMy(
        @Query("token") token: String?
    ): BaseResult<HomeNewDataMy>

    /**
     * 获取子账号
     *
     * @param merUserId 用户Id
     */
    @GET("/huoqu_v2.0.3/sub/subAccountQuery")
    suspend fun getSubAccountQuery(
        @Query("merUserId") merUserId: String
    ): BaseResult<String>

    /**
     * 查询用户信息(货能购)
     *
     * @param token 用户信息
     */
    @GET("/huoqu_v2.0.3/sub/mallbookUserInfo")
    suspend fun getMallbookUserInfo(
        @Query("token") token:String
    ): BaseResult<MallbookUserInfoData>

}
