/*
 * Declares the Retrofit endpoints used by the earnings module: agent and downline lists,
 * commission and income queries, partner-store searches, cash-out, payment-password, real-name and
 * merchant-account operations. Retrofit generates the implementation at runtime, and the rest of
 * the module reaches it through the lazily built apiWorkService. Reads are GET requests that carry
 * their filters as query parameters, while writes are form-encoded POSTs, so every method using
 * @Field also needs @FormUrlEncoded or Retrofit rejects that method. Every response decodes into
 * BaseResult with the payload type as its parameter, and most calls take the session token as an
 * explicit argument rather than from a shared header.
 */
package com.evnovo.m_makemoney.net

import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.data.AreasData
import com.evnovo.lib_net.data.StoresData
import com.evnovo.m_makemoney.data.AssociatedUserListData
import com.evnovo.m_makemoney.data.CashOutDataData
import com.evnovo.m_makemoney.data.CommissionCalFormulaData
import com.evnovo.m_makemoney.data.ConmmissionDividedData
import com.evnovo.m_makemoney.data.DividedIntoCxDeta
import com.evnovo.m_makemoney.data.FindStoreListData
import com.evnovo.m_makemoney.data.IncomeDetailsListData
import com.evnovo.m_makemoney.data.MakeProfitOrderListData
import com.evnovo.m_makemoney.data.ShareUserListData
import com.evnovo.m_makemoney.data.TeamMemberListData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MakeMoneyApi {

    /**
     * Kotlin interfaces hold no instance state, so the constant lives in the companion and is read
     * as MakeMoneyApi.BASE without building a Retrofit proxy. The three store-list methods below
     * take the same twelve parameters in the same order and differ only in their path. Because of
     * this, a caller can pass one filter set to any of them, and changing the parameter list of
     * one breaks that match with the other two.
     */
    companion object {
        /**
         * As a const val it is inlined at compile time into every place that reads it, so changing
         * it requires recompiling those users. It holds only the scheme and host with no trailing
         * slash, which fits the absolute endpoint paths.
         */
        const val BASE = "https://www.service-host.example"
    }

    /***
     * 获取所有代理人
     */
    @GET("/huoqu_v2.0.3/user/allUserList")
    suspend fun getAllUserList(
        @Query("token") token: String?,
        @Query("beginDate") beginDate: String?,
        @Query("bigNumber") bigNumber: Int?,
        @Query("endDate") endDate: String?,
        @Query("mobile") mobile: String?,
        @Query("skip") skip: Int,
        @Query("smallNumber") smallNumber: Int?
    ): BaseResult<AssociatedUserListData>

    /***
     * 获取地址列表
     */
    @GET("/huoqu_v2.0.3/area/getAreas")
    suspend fun getAreas(@Query("areaId") areaId: Int?): BaseResult<List<AreasData>>

    /***
     * 获取我的下级（iden:Identification）
     */
    @GET("/huoqu_v2.0.3/user/associatedUserList")
    suspend fun getAssociatedUserList(
        @Query("iden") iden: Int,
        @Query("token") token: String?,
        @Query("beginDate") beginDate: String?,
        @Query("bigNumber") bigNumber: Int?,
        @Query("endDate") endDate: String?,
        @Query("mobile") mobile: String?,
        @Query("skip") skip: Int,
        @Query("smallNumber") smallNumber: Int?,
        @Query("twoUserId") twoUserId: Int?
    ): BaseResult<AssociatedUserListData>

    /***
     * 查看可提现余额
     */
    @GET("/huoqu_v2.0.3/usersAccount/getCashOutData")
    suspend fun getCashOutData(@Query("token") token: String?): BaseResult<CashOutDataData>

    /***
     * 查看佣金计算方式
     */
    @GET("/huoqu_v2.0.3/usersAccount/getCommissionCalFormula")
    suspend fun getCommissionCalFormula(): BaseResult<List<CommissionCalFormulaData>>

    /***
     * 获取佣金列表
     */
    @GET("/huoqu_v2.0.3/usersAccount/getCommissionList")
    suspend fun getCommissionList(
        @Query("token") token: String?,
        @Query("buyHighCount") buyHighCount: Int?,
        @Query("buyLowCount") buyLowCount: Int?,
        @Query("consumeWay") consumeWay: Int?,
        @Query("endDate") endDate: String?,
        @Query("mobile") mobile: String?,
        @Query("rechargeHighCount") rechargeHighCount: Int?,
        @Query("rechargeLowCount") rechargeLowCount: Int?,
        @Query("startDate") startDate: String?,
        @Query("userLevel") userLevel: Int?,
        @Query("roleType") roleType: Int,
        @Query("skip") skip: Int
    ): BaseResult<ConmmissionDividedData>

    /***
     * 查找所有的合作商列表
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getFindAllStoreList")
    suspend fun getFindAllStoreList(
        @Query("token") token: String?,
        @Query("bdMobile") bdMobile: String?,
        @Query("areaId") areaId: Int?,
        @Query("couponLowCount") couponLowCount: Int?,
        @Query("couponTallCount") couponTallCount: Int?,
        @Query("enterEndDate") enterEndDate: String?,
        @Query("enterStartDate") enterStartDate: String?,
        @Query("level") level: Int?,
        @Query("oneClassId") oneClassId: Int?,
        @Query("twoClassId") twoClassId: Int?,
        @Query("searchStore") searchStore: String?,
        @Query("skip") skip: Int
    ): BaseResult<FindStoreListData>

    /***
     * 查找我负责的合作商列表
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getFindBdStoreList")
    suspend fun getFindBdStoreList(
        @Query("token") token: String?,
        @Query("bdMobile") bdMobile: String?,
        @Query("areaId") areaId: Int?,
        @Query("couponLowCount") couponLowCount: Int?,
        @Query("couponTallCount") couponTallCount: Int?,
        @Query("enterEndDate") enterEndDate: String?,
        @Query("enterStartDate") enterStartDate: String?,
        @Query("level") level: Int?,
        @Query("oneClassId") oneClassId: Int?,
        @Query("twoClassId") twoClassId: Int?,
        @Query("searchStore") searchStore: String?,
        @Query("skip") skip: Int
    ): BaseResult<FindStoreListData>


    /***
     * 查找合作商列表
     */
    @GET("/huoqu_v2.0.3/deliverGoods/getFindStoreList")
    suspend fun getFindStoreList(
        @Query("token") token: String?,
        @Query("bdMobile") bdMobile: String?,
        @Query("areaId") areaId: Int?,
        @Query("couponLowCount") couponLowCount: Int?,
        @Query("couponTallCount") couponTallCount: Int?,
        @Query("enterEndDate") enterEndDate: String?,
        @Query("enterStartDate") enterStartDate: String?,
        @Query("level") level: Int?,
        @Query("oneClassId") oneClassId: Int?,
        @Query("twoClassId") twoClassId: Int?,
        @Query("searchStore") searchStore: String?,
        @Query("skip") skip: Int
    ): BaseResult<FindStoreListData>

    /***
     * 获取瓜分金额详情
     */
    @GET("/huoqu_v2.0.3/usersAccount/getIncomeDetailById")
    suspend fun getIncomeDetailById(@Query("balanceId") balanceId: Int, @Query("token") token: String?): BaseResult<DividedIntoCxDeta>

    /***
     * 收益详情的列表接口
     */
    @GET("/huoqu_v2.0.3/usersAccount/getIncomeDetailsList")
    suspend fun getIncomeDetailsList(
        @Query("token") token: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("skip") skip: Int
    ): BaseResult<IncomeDetailsListData>

    /***
     * 获取我的赚钱订单列表
     */
    @GET("/huoqu_v2.0.3/couponStore/getMakeProfitOrderList")
    suspend fun getMakeProfitOrderList(
        @Query("token") token: String?,
        @Query("skip") skip: Int,
        @Query("status") status: Int
    ): BaseResult<List<MakeProfitOrderListData>>

    /***
     * 分享记录
     */
    @GET("/huoqu_v2.0.3/share/shareUserList")
    suspend fun getShareUserList(
        @Query("userMobile") userMobile: String?,
        @Query("skip") skip: Int
    ): BaseResult<List<ShareUserListData>>

    /***
     * 获取行业类型列表
     */
    @GET("/huoqu_v2.0.3/store_manage/getStoreClassList")
    suspend fun getStoreClassList(@Query("parentId") parentId: Int?): BaseResult<List<StoresData>>

    /***
     * 我的团队成员列表
     */
    @GET("/huoqu_v2.0.3/user/getTeamMemberList")
    suspend fun getTeamMemberList(
        @Query("token") token: String?,
        @Query("skip") skip: Int
    ): BaseResult<List<TeamMemberListData>>

    /***
     * 验证支付密码
     */
    @GET("/huoqu_v2.0.3/user/verifyPayPassword")
    suspend fun getVerifyPayPassword(
        @Query("password") password: String?, @Query("token") token: String?
    ): BaseResult<Boolean>

    /**
     * 绑定上级
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/bindSuperior")
    suspend fun postBindSuperior(
        @Field("token") token: String?,
        @Field("mobile") mobile: String?
    ): BaseResult<Boolean>

    /**
     * 提现到支付宝
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/usersAccount/cashOutToAlipay")
    suspend fun postCashOutToAlipay(
        @Field("token") token: String?,
        @Field("cashOutBalance") cashOutBalance: Double
    ): BaseResult<Boolean>

    /**
     * 提现到Mallbook账户
     */
    @FormUrlEncoded
    @POST(" /huoqu_v2.0.3/usersAccount/cashOutToMallbook")
    suspend fun postCashOutToMallbook(
        @Field("cashOutBalance") nickName: Double,
        @Field("token") token: String?
    ): BaseResult<Boolean>

    /**
     * 提现到微信
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/usersAccount/cashOutToWxpay")
    suspend fun postCashOutToWxpay(
        @Field("token") token: String?,
        @Field("cashOutBalance") cashOutBalance: Double
    ): BaseResult<Boolean>

    /**
     * 设置提现密码
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/setPayPassword")
    suspend fun postPayPassword(
        @Field("affirmNewPassword") affirmNewPassword: String?,
        @Field("mobile") mobile: String?,
        @Field("newPassword") newPassword: String?
    ): BaseResult<Boolean>

    /***
     * 实名校验
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/sub/realName")
    suspend fun postRealName(
        @Field("idCard") idCard: String?,
        @Field("phone") phone: String?,
        @Field("trueName") trueName: String?
    ): BaseResult<Boolean>

    /***
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/user/changePassword")
    suspend fun postRetrievePassword(
        @Field("code") code: String?,
        @Field("mobile") mobile: String?,
        @Field("password") password: String?
    ): BaseResult<Boolean>

    /***
     * 添加子商户
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/sub/subAccountRegister")
    suspend fun postSubAccountRegister(
        @Field("certId") certId: String?,
        @Field("phone") phone: String?,
        @Field("userName") userName: String?,
        @Field("userType") userType: String?
    ): BaseResult<String>

    /***
     * 商户银行卡绑定
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/sub/subBindSettleAccount")
    suspend fun postSubBindSettleAccount(
        @Field("cardName") cardName: String?,
        @Field("cardNo") cardNo: String?,
        @Field("certId") certId: String?,
        @Field("merUserNo") merUserNo: String?,
        @Field("phone") phone: String?,
        @Field("bankName") bankName: String?,
        @Field("token") token: String?
    ): BaseResult<String>

    /***
     * 解绑商户账户
     */
    @GET("/huoqu_v2.0.3/sub/UnbindAccount")
    suspend fun postUnbindAccount(
        @Query("merUserNo") merUserNo: String?,
        @Query("phone") phone: String?
    ): BaseResult<String>

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/usersAccount/wxAuthorize")
    suspend fun postWxAuthorize(
        @Field("token") token: String?,
        @Field("nickName") nickName: String?,
        @Field("openid") openid: String?
    ): BaseResult<Boolean>

    /***
     * 获取绑定信息
     */
    @GET("/huoqu_v2.0.3/user/getAlipayAccount")
    suspend fun reposAccount(): BaseResult<AccountData>
}
