/*
 * Exposes the interesting-point screens' server requests as view-model calls, each paired with an
 * observable result. Each public method hands launchOnUI3 a lambda that calls one
 * apiInterestingPointService endpoint, together with the MutableLiveData of ResultState that the
 * UI observes for that request. Every holder is created lazily, on first access by either an
 * observer or the method that feeds it, so both reach the same instance whichever comes first. Ten
 * of the twelve lambdas read ToolCache.user.token inside the lambda, and a few adjust their
 * arguments first, turning zero or empty values into null.
 */
package com.galrarix.hq.m_interestingpoint.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.galrarix.hq.m_interestingpoint.data.ContentAuditListData
import com.galrarix.hq.m_interestingpoint.data.CouponAuditData
import com.galrarix.hq.m_interestingpoint.data.ForRecordData
import com.galrarix.hq.m_interestingpoint.data.GiftsConfigurationData
import com.galrarix.hq.m_interestingpoint.data.GiftsManagementData
import com.galrarix.hq.m_interestingpoint.data.InterestingPointDetailData
import com.galrarix.hq.m_interestingpoint.data.InterestingPointHomeData
import com.galrarix.hq.m_interestingpoint.data.ModuleAuditData
import com.galrarix.hq.m_interestingpoint.data.StoreAuditInfoData
import com.galrarix.hq.m_interestingpoint.net.apiInterestingPointService

/**
 * Holds no state beyond the lazy result holders, and repeated calls of one method all feed the
 * same holder.
 */
class InterestingPointModel : BaseViewModel() {

    //积分店铺领取优惠券
    val toMoneyData by lazy {
        // Receives the Int result of claiming a coupon with the given count and payment flag.
        MutableLiveData<ResultState<Int>>()
    }
    fun getMoneyData(couponId: Int, count: Int,useQpointPay : Int) {
        // Only this call passes two extra arguments to launchOnUI3, true and a string; how they
        // are used is decided inside launchOnUI3.
        launchOnUI3(
            {
                apiInterestingPointService.receiveCoupon(
                    ToolCache.user.token,
                    couponId,
                    count,
                    useQpointPay
                )
            },
            toMoneyData,
            true,
            ""
        )
    }

    //商家管理
    val toGiftGiftManagement by lazy {
        MutableLiveData<ResultState<GiftsManagementData>>()
    }
    fun giftGiftManagement(activityId: Int?,configuration: String?,skip: Int,storeName : String?) {
        launchOnUI3(
            {
                // activityId, configuration and storeName may be null and are forwarded unchanged,
                // with skip giving the number of entries to pass over.
                apiInterestingPointService.giftGiftManagement(
                    ToolCache.user.token,
                    activityId,
                    configuration,
                    skip,
                    storeName
                )
            },
            toGiftGiftManagement
        )
    }

    //商家信息
    val toStoreDetailInfo by lazy {
        MutableLiveData<ResultState<StoreAuditInfoData>>()
    }
    fun getStoreDetailInfo(storeId : Int) {
        launchOnUI3(
            {
                // No token is sent here, so only the store id reaches the service.
                apiInterestingPointService.getStoreDetailInfo(
                    storeId
                )
            },
            toStoreDetailInfo
        )
    }

    /**
     * 获取优惠券详情
     */
    val detailsResult by lazy {
        MutableLiveData<ResultState<CouponAuditData>>()
    }
    fun getCouponDetail(couponId: Int, couponUseId: Int,latitude: String?,longitude: String?) {
        launchOnUI3({
            // 0 表示未指定，不传该参数
            val couponId = if(couponId == 0) null else couponId
            // Shadowing the parameters means the service sees only the mapped values: with
            // couponId 0 and couponUseId 15 it receives null and 15.
            val couponUseId = if(couponUseId == 0) null else couponUseId
            // Latitude and longitude may be null and pass through untouched, and the token goes
            // last in this call.
            apiInterestingPointService.getCouponDetail(couponId, couponUseId,latitude,longitude, ToolCache.user.token)
        }, detailsResult)
    }
    /**
     * 装修审核列表
     * @param moduleId 装修页面 1：品牌，2：图片分类，3：秒杀，4：会员，6：专题，7：热门
     * @param skip
     */
    val toDecorationModuleDataList by lazy {
        MutableLiveData<ResultState<List<ModuleAuditData>>>()
    }
    fun getStoreDecorationModuleDataList(
        moduleId: Int,
        skip: Int
    ) {
        launchOnUI3(
            {
                // Also sent without a token, with moduleId taking one of the page codes listed
                // above.
                apiInterestingPointService.getStoreDecorationModuleDataList(moduleId,skip)
            },
            toDecorationModuleDataList
        )
    }

    /**
     * 内容审核列表
     *@param type 审核类型 1=装修审核 2=积分审核 3=门店图片 4=门店照片 5=优惠券
     *@param skip
     */
    val toContentAuditList by lazy {
        MutableLiveData<ResultState<ContentAuditListData>>()
    }
    fun getContentAuditList(type: Int,skip: Int) {
        launchOnUI3(
            {
                // One holder serves every audit type, so results for different types arrive in the
                // same place.
                apiInterestingPointService.getContentAuditList(ToolCache.user.token,type,skip)
            },
            toContentAuditList
        )
    }
    /**
     * 提交内容审核
     * @param approvalReason
     * @param approvalStatus
     * @param dataId
     * @param source
     */
    val toContentAudit by lazy {
        MutableLiveData<ResultState<Boolean>>()
    }
    fun postContentAudit(
        approvalReason: String?,
        approvalStatus: Int,
        dataId: Int,
        source: Int
    ) {
        launchOnUI3(
            {
                // approvalReason may be null; the outcome arrives in toContentAudit as a Boolean.
                apiInterestingPointService.postContentAudit(approvalReason,approvalStatus,dataId,source, ToolCache.user.token)
            },
            toContentAudit
        )
    }

    /**
     * 提交赠品配置页面
     * @param activityId 活动id
     * @param giftJson string赠品 state	int * 0待激活 1展示 2未展示 num	int 商品数量 num_all	int 分配的商品数量
     * @param id 条目id
     * @param storeId 机器id
     */
    val toGiftConfigurationPages by lazy {
        MutableLiveData<ResultState<Boolean>>()
    }
    fun postSubmitGiftConfigurationPage(
        activityId: Int,
        giftJson: String,
        id: Int,
        storeId: Int
    ) {
        launchOnUI3(
            {
                // giftJson is forwarded as an already encoded string, and this view model neither
                // builds nor checks it.
                apiInterestingPointService.postSubmitGiftConfigurationPage(activityId,giftJson,id,storeId,ToolCache.user.token)
            },
            toGiftConfigurationPages
        )
    }
    /**
     * 积分商城优惠券列表
     * @param latitude 纬度
     * @param longitude 经度
     * @param keywords 搜索关键词
     * @param skip
     */
    val toQPointMallCouponList by lazy {
        MutableLiveData<ResultState<InterestingPointHomeData>>()
    }
    fun getQPointMallCouponList(
        latitude: String,
        longitude: String,
        keywords: String?,
        skip: Int
    ) {
        launchOnUI3(
            {
                // Sends null for both a null and an empty keyword, so an empty search box acts
                // like no search, while a keyword of only spaces is sent as it is.
                val keywords = if(keywords.isNullOrEmpty()) null else keywords
                apiInterestingPointService.getQPointMallCouponList(latitude,longitude, ToolCache.user.token,keywords,skip)
            },
            toQPointMallCouponList
        )
    }
    /**
     * 条目领取记录
     * @param endDate 选择结束时间
     * @param startDate 选择起始时间
     * @param skip 跳过数量
     */
    val toQPointDetailsList by lazy {
        MutableLiveData<ResultState<InterestingPointDetailData>>()
    }
    fun getQPointDetailsList(
        endDate: String,
        startDate: String,
        skip: Int
    ) {
        launchOnUI3(
            {
                // endDate comes before startDate in the service call, matching this method's
                // parameter order, and the token sits between them and skip.
                apiInterestingPointService.getQPointDetailsList(endDate,startDate,ToolCache.user.token,skip)
            },
            toQPointDetailsList
        )
    }

    /**
     * 兑换商品记录
     * @param convertStatus 积分状态1成功，3失败
     * @param skip 跳过数量
     */
    val toForRecord by lazy {
        MutableLiveData<ResultState<List<ForRecordData>>>()
    }
    fun postForRecord(
        convertStatus: Int?,
        skip: Int
    ) {
        launchOnUI3(
            {
                // convertStatus may be null and is then forwarded as null; the codes 1 and 3 are
                // the ones noted above.
                apiInterestingPointService.postForRecord(ToolCache.user.token,convertStatus,skip)
            },
            toForRecord
        )
    }

    /**
     * 赠品列表
     * @param activityId
     * @param storeId
     */
    val togiftConfigurationPage by lazy {
        MutableLiveData<ResultState<GiftsConfigurationData>>()
    }
    fun giftConfigurationPage(
        activityId: Int,
        storeId: Int
    ) {
        launchOnUI3(
            {
                // The service call lists storeId before activityId, the reverse of this method's
                // parameter order.
                apiInterestingPointService.giftConfigurationPage(ToolCache.user.token,storeId,activityId)
            },
            togiftConfigurationPage
        )
    }

}
