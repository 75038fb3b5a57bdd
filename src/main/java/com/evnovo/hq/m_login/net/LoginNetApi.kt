/*
 * Declares the login module's Retrofit endpoints as suspend functions for password, code,
 * quick-token, WeChat, QQ and Alipay login, bind-and-login, registration, password reset and area
 * lookup. Most replies decode into a BaseResult wrapper. The exceptions are test, which returns
 * the raw body, and the two WeChat calls, which decode straight into their own classes. Those
 * WeChat calls use absolute URLs, which Retrofit requests as written instead of resolving them
 * against the base URL. getWxUserInfo sends its first argument as access_token and its second as
 * openid, and getAccessToken defaults grant_type so callers pass only appid, secret and code.
 */
package com.evnovo.hq.m_login.net

import com.evnovo.hq.m_login.data.AccessTokenData
import com.evnovo.hq.m_login.data.AreasByareaCodeLData
import com.evnovo.hq.m_login.data.LoginData
import com.evnovo.hq.m_login.data.WxUserInfoData
import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_net.BaseResult
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginNetApi {
    companion object {
        /**
         * Paths below that begin with a slash resolve from the host root of the base URL in use,
         * so any path segment in that base URL is dropped.
         */
        const val BASE = "https://www.app.example"
    }

    /**
     * No converter applies to a ResponseBody result, so the caller reads the raw bytes and must
     * close the body.
     */
    @GET("/banners")
    suspend fun test(
    ): ResponseBody


    /**
     * A null areaId is left out of the URL, since Retrofit skips null query values, and mobile,
     * code and password travel in the query string.
     */
    @GET("/huoqu_v2.0.3/user/login")
    suspend fun login(
        @Query("areaId") areaId: Int?,
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Query("password") password: String
    ): BaseResult<LoginData>

    @GET("/huoqu_v2.0.3/user/wxLogin")
    suspend fun wxLogin(
        @Query("openid") openid: String,
        @Query("areaId") areaId: Int?,
        @Query("headImg") headImg: String,
        @Query("nickName") nickName: String
    ): BaseResult<LoginData>

    /**
     * An empty referralCode is still sent, as a referralCode key with an empty value.
     */
    @GET("/huoqu_v2.0.3/user/wxBindLogin")
    suspend fun wxBindLogin(
        @Query("areaId") areaId: Int?,
        @Query("code") code: String,
        @Query("mobile") mobile: String,
        @Query("openid") openid: String,
        @Query("headImg") headImg: String,
        @Query("nickName") nickName: String,
        @Query("referralCode") referralCode: String
    ): BaseResult<LoginData>

    /**
     * Fields go in a form-encoded POST body, and a null areaId is left out of it.
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/register")
    suspend fun register(
        @Field("areaId") areaId: Int?,
        @Field("code") code: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("referralCode") referralCode: String
    ): BaseResult<LoginData>

    @GET("/huoqu_v2.0.3/area/getAreasByareaCode")
    suspend fun getAreasByareaCode(
        @Query("areaCode") areaCode: String
    ): BaseResult<AreasByareaCodeLData>

    @GET("/huoqu_v2.0.3/user/quickLogin")
    suspend fun quickLogin(
        @Query("accessToken") accessToken: String,
        @Query("areaId") areaId: Int?
    ): BaseResult<LoginData>

    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/retrievePassword")
    suspend fun retrievePassword(
        @Field("code") code: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): BaseResult<Boolean>




    @GET("/huoqu_v2.0.3/user/alipayLogin")
    suspend fun repos_zfb(
        @Query("alipayUserId") alipayUserId: String,
        @Query("authCode") authCode: String,
        @Query("areaId") areaId: Int?

    ): BaseResult<LoginData>

    @GET("/huoqu_v2.0.3/user/qqLogin")
    suspend fun repos_qq(
        @Query("openid") openid: String,
        @Query("areaId") areaId: Int?,
        @Query("headImg") headImg: String,
        @Query("nickName") nickName: String
    ): BaseResult<LoginData>

    /**
     * Query keys follow argument position: alipayUserId, areaId, authCode, code, mobile,
     * referralCode. So the parameter named mobile fills authCode, and headImg fills mobile.
     */
    @GET("/huoqu_v2.0.3/user/alipayBindLogin")
    suspend fun getZfbBindLogin(
        @Query("alipayUserId") code: String,
        @Query("areaId") areaId: Int?,
        @Query("authCode") mobile: String,
        @Query("code") openid: String,
        @Query("mobile") headImg: String,
        @Query("referralCode") referralCode: String
    ): BaseResult<LoginData>

    @GET("/huoqu_v2.0.3/user/qqBindLogin")
    suspend fun getQQBindLogin(
        @Query("areaId") areaId: Int?,
        @Query("code") code: String,
        @Query("mobile") mobile: String,
        @Query("openid") openid: String,
        @Query("headImg") headImg: String,
        @Query("nickName") nickName: String,
        @Query("referralCode") referralCode: String
    ): BaseResult<LoginData>




    @GET("/huoqu_v2.0.3/user/getAlipayAccount")
    suspend fun reposAccount(
    ): BaseResult<AccountData>


    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/usersAccount/alipayAuthorize")
    suspend fun alipayAuthorize(
        @Field("alipayUserId") alipayUserId: String,
        @Field("authCode") authCode: String,
        @Field("token") token: String
    ): BaseResult<Boolean>


    //微信登陆信息

    /**
     * 查询用户信息
     */
    @GET(value = "https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfo(
        @Query("access_token") appid: String,
        @Query("openid") secret: String
    ): WxUserInfoData

    /**
     * 登录access_token
     */
    @GET(value = "https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String = "authorization_code"
    ): AccessTokenData


    /**
     * Path values are URL-encoded into the template and page is added as a query, so repos("a",
     * "b", 2) requests /users/a/b?page=2.
     */
    @GET("/users/{username}/{module}")
    suspend fun repos(
        @Path("username") username: String,
        @Path("module") module: String,
        @Query("page") currPage: Int
    ): BaseResult<String>
}
