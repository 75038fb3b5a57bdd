/*
 * Exposes the coupon, store-order, payment, sharing and tag requests of the action module to the
 * UI as one ViewModel. Each request pairs a lazily created MutableLiveData of ResultState with a
 * method that builds a request block and hands it, together with that LiveData, to launchOnUI3
 * from BaseViewModel, so a screen observes the field and then calls the method. Some LiveData are
 * shared: listResult, detailsResult, submitResult and submitAddResult each receive results from
 * two methods, so an observer cannot tell which call produced a value. The methods that build
 * their own parameter maps add the cached user token and leave out optional fields, and addCoupon
 * and toAddCoupon check their input and show a toast instead of sending when a field is missing.
 */
package com.evnovo.hq.m_action.vm

import androidx.lifecycle.MutableLiveData

import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.data.AddCouponBean
import com.evnovo.hq.m_action.data.CombinePayToAgentData
import com.evnovo.hq.m_action.data.CouponDetailsData
import com.evnovo.hq.m_action.data.CouponPageData
import com.evnovo.hq.m_action.data.FoodListDetailsData
import com.evnovo.hq.m_action.data.GrouponAndSeckillListData
import com.evnovo.hq.m_action.data.ItemCouponData
import com.evnovo.hq.m_action.data.ItemShopCouponData
import com.evnovo.hq.m_action.data.MergeExchangeCouponsData
import com.evnovo.hq.m_action.data.MyOrderData
import com.evnovo.hq.m_action.data.NewActionData
import com.evnovo.hq.m_action.data.NewCouponOrderDetail
import com.evnovo.hq.m_action.data.NewStoreOrderData
import com.evnovo.hq.m_action.data.RecommendCouponAmountData
import com.evnovo.hq.m_action.data.ResultsData
import com.evnovo.hq.m_action.data.SettlementDetails
import com.evnovo.hq.m_action.data.StoreTagAndEvaluateAndOtherStoresData
import com.evnovo.hq.m_action.data.StoreVisitVideoListOfStoreData
import com.evnovo.hq.m_action.data.TagListData
import com.evnovo.hq.m_action.data.UserBeanYh
import com.evnovo.hq.m_action.data.UserPointAndRateData
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

/**
 * 优惠券Vm
 */
class CouponViewModel : BaseViewModel() {
    val toSettlementDetails by lazy { MutableLiveData<ResultState<SettlementDetails>>() }
    fun postSettlementDetails(consumeAmount: Number, nonPreferentialAmount: Number, storeId: Int) {
        // The block takes storeId first, so this call reorders the arguments against this method's
        // own order of consumeAmount, nonPreferentialAmount, storeId.
        launchOnUI3(settlementDetailsBlock(storeId, consumeAmount, nonPreferentialAmount), toSettlementDetails)
    }

    val toCouponOrder by lazy { MutableLiveData<ResultState<Int>>() }
    fun postCouponOrder(consumeAmount: Number, nonPreferentialAmount: Number, storeId: Int) {
        // Same reordering as postSettlementDetails, but the result delivered here is an Int.
        launchOnUI3(couponOrderBlock(storeId, consumeAmount, nonPreferentialAmount), toCouponOrder)
    }

    val toStoreOrderList by lazy { MutableLiveData<ResultState<List<NewStoreOrderData>>>() }
    fun getStoreOrderList(storeId: String, skip: Int) {
        launchOnUI3(storeOrderListBlock(storeId, skip), toStoreOrderList)
    }

    val toNewCouponOrderDetail by lazy { MutableLiveData<ResultState<NewCouponOrderDetail>>() }
    fun getNewCouponOrderDetail(orderId: Int, latitude: String, longitude: String) {
        launchOnUI3(newCouponOrderDetailBlock(orderId,latitude,longitude), toNewCouponOrderDetail)
    }

    val toPointPay by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * orderType and token are always sent, and the two ids only when they are positive. For
     * example, orderId = 0 and orderPayId = 17 give a map of orderType, token and orderPayId, so a
     * zero or negative id is left out rather than sent.
     */
    fun postPointPay(orderType: Int, orderId: Int, orderPayId: Int) {
        val params = HashMap<String, Any?>()
        params["orderType"] = orderType
        // The token is read from ToolCache.user at the moment of the call, not when the ViewModel
        // is created.
        params["token"] = ToolCache.user.token
        if (orderId > 0) params["orderId"] = orderId
        if (orderPayId > 0) params["orderPayId"] = orderPayId
        launchOnUI3(pointPayBlock(params), toPointPay)
    }

    val toUserPointAndRate by lazy { MutableLiveData<ResultState<UserPointAndRateData>>() }
    fun getUserPointAndRate() {
        launchOnUI3(userPointAndRateBlock(), toUserPointAndRate)
    }

    val toCouponPage by lazy { MutableLiveData<ResultState<CouponPageData>>() }
    /**
     * All three ids may be null and go to couponPageBlock as they are, with no check here.
     */
    fun postCouponPage(couponId: Int?, convertsId: Int?, storeId: Int?) {
        launchOnUI3(couponPageBlock(couponId, convertsId, storeId), toCouponPage)
    }

    /**
     * 领券成功跳转页
     */
    val toCouponSucceed by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postCouponSucceed(convertsId: Int, giftId: String, storeId: Int) {
        launchOnUI3(couponSucceedBlock(convertsId, giftId, storeId), toCouponSucceed)
    }

    /**
     * 获取优惠券列表
     */
    val listResult by lazy { MutableLiveData<ResultState<List<ItemCouponData>>>() }

    /**
     * 获取店铺优惠券
     */
    val shopListResult by lazy { MutableLiveData<ResultState<List<ItemShopCouponData>>>() }

    val toAgentCouponOrderListTM by lazy { MutableLiveData<ResultState<List<GrouponAndSeckillListData>>>() }

    /**
     * Results go to their own LiveData, apart from toAgentCouponOrderList, even though both lists
     * concern agent coupon orders.
     */
    fun getAgentCouponOrderListTM(storeId: Int) {
        launchOnUI3(agentCouponOrderListTMBlock(storeId), toAgentCouponOrderListTM)
    }

    val toShareInsertOrUpdate by lazy { MutableLiveData<ResultState<Int>>() }

    /**
     * shareT is always sent, and strings are sent only when they are neither null nor empty. The
     * three Int ids are left out only when they are exactly 0. A null id is not equal to 0, so it
     * goes into the map as a key with a null value.
     */
    fun postShareInsertOrUpdate(
        shareT: Int,
        name: String?,
        openUserMobile: String?,
        shareId: Int?,
        sharePayId: Int?,
        shareType: Int?,
        userMobile: String?
    ) {
        val params = HashMap<String, Any?>()
        params["shareT"] = shareT
        if(!name.isNullOrEmpty())params["name"] = name
        if(!openUserMobile.isNullOrEmpty())params["openUserMobile"] = openUserMobile
        if(shareId!=0)params["shareId"] = shareId
        if(sharePayId!=0)params["sharePayId"] = sharePayId
        if(shareType!=0)params["shareType"] = shareType
        if(!userMobile.isNullOrEmpty())params["userMobile"] = userMobile
        launchOnUI3(shareInsertOrUpdateBlock(params), toShareInsertOrUpdate)
    }
    val toStoreVisitVideoListOfStore by lazy { MutableLiveData<ResultState<List<StoreVisitVideoListOfStoreData>>>() }

    /**
     * storeId and skip are passed straight to the block.
     */
    fun getStoreVisitVideoListOfStore(storeId: Int,skip: Int) {
        launchOnUI3(storeVisitVideoListOfStoreBlock(storeId,skip), toStoreVisitVideoListOfStore)
    }
    val toUserInfoYh by lazy { MutableLiveData<ResultState<UserBeanYh>>() }

    fun getUserInfoYh() {
        launchOnUI3(userInfoYhBlock(), toUserInfoYh)
    }
    val toTransferCouponToPoin by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * This is the single-coupon form. postBatchTransferCouponToPoint takes a string of ids and
     * reports into its own LiveData.
     */
    fun postTransferCouponToPoint(couponUseId: Int) {
        launchOnUI3(transferCouponToPoinBlock(couponUseId), toTransferCouponToPoin)
    }
    val toSaveStoreCollerct by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun getSaveStoreCollerct(collectStatus: Int, storeId: Int) {
        // collectStatus is forwarded unchanged, so the caller decides which value means collect
        // and which means remove.
        launchOnUI3(saveStoreCollerctBlock(collectStatus,storeId), toSaveStoreCollerct)
    }
    /**
     * The two tag lists are kept in separate LiveData so that loading one type does not overwrite
     * the other.
     */
    val toTagList1 by lazy { MutableLiveData<ResultState<List<TagListData>>>() }

    fun getTagList1( type: Int) {
        launchOnUI3(tagList1Block(type), toTagList1)
    }
    val toTagList2 by lazy { MutableLiveData<ResultState<List<TagListData>>>() }

    fun getTagList2( type: Int) {
        launchOnUI3(tagList2Block(type), toTagList2)
    }
    /**
     * 附近优惠券
     */
    fun getNearbyCouponList(latitude: String, longitude: String, skip: Int, keywords: String?) {
        // Writes into listResult, the same LiveData that getMyCouponList uses, so an observer
        // shows whichever of the two results arrived last.
        launchOnUI3(nearbyCouponListBlock(latitude, longitude, skip, keywords), listResult)
    }
    val toCombinePayToAgent by lazy { MutableLiveData<ResultState<CombinePayToAgentData>>() }

    fun postCombinePayToAgent(orderIds: String) {
        // All order ids travel in one string, in whatever format the caller builds.
        launchOnUI3(combinePayToAgentBlock(orderIds), toCombinePayToAgent)
    }
    val toRecommendCouponAmount by lazy { MutableLiveData<ResultState<RecommendCouponAmountData>>() }

    fun getRecommendCouponAmount(storeId: Int) {
        launchOnUI3(recommendCouponAmountBlock(storeId), toRecommendCouponAmount)
    }
    val toDelStoreCoupon by lazy { MutableLiveData<ResultState<Boolean>>() }

    fun getDelStoreCoupon(couponId: String) {
        launchOnUI3(delStoreCouponBlock(couponId), toDelStoreCoupon)
    }
    val toBatchDelCoupon by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
     * couponUseIds is a single string built by the caller. The same shape is used by the batch
     * transfer and batch redeem-code calls below.
     */
    fun postBatchDelCoupon(couponUseIds: String) {
        launchOnUI3(batchDelCouponBlock(couponUseIds), toBatchDelCoupon)
    }
    val toBatchTransferCouponToPoint by lazy { MutableLiveData<ResultState<Boolean>>() }

    fun postBatchTransferCouponToPoint(couponUseIds: String) {
        launchOnUI3(batchTransferCouponToPointBlock(couponUseIds), toBatchTransferCouponToPoint)
    }
    val toBatchBuildRedeemCode by lazy { MutableLiveData<ResultState<String>>() }

    fun postBatchBuildRedeemCode(couponUseIds: String) {
        // Unlike the other batch calls, the result here is a String, not a Boolean.
        launchOnUI3(batchBuildRedeemCodeBlock(couponUseIds), toBatchBuildRedeemCode)
    }
    val toGroundingStoreCoupon by lazy { MutableLiveData<ResultState<Boolean>>() }

    fun getGroundingStoreCoupon(couponId: Int, groundingStatus: Int) {
        launchOnUI3(groundingStoreCouponBlock(couponId,groundingStatus), toGroundingStoreCoupon)
    }
    fun getStoreCouponList(skip: Int) {
        // This is the only method that feeds shopListResult.
        launchOnUI3(storeCouponListBlock(skip), shopListResult)
    }

    /**
     * 获取店铺优惠券订单列表
     */
    val toStoreCouponOrderList by lazy { MutableLiveData<ResultState<MyOrderData>>() }

    fun getStoreCouponOrderList(type: Int, skip: Int) {
        // Passes loadingInfo = false and an empty string as the fourth argument, where most calls
        // here use only two arguments.
        launchOnUI3(
            storeCouponOrderListBlock(type, skip),
            toStoreCouponOrderList,
            loadingInfo = false,
            ""
        )
    }

    /**
     * 获取代理商优惠券订单列表
     */
    val toAgentCouponOrderList by lazy { MutableLiveData<ResultState<List<ResultsData>>>() }

    fun getAgentCouponOrderList(skip: Int) {
        launchOnUI3(
            agentCouponOrderListBlock(skip),
            toAgentCouponOrderList,
            loadingInfo = false,
            ""
        )
    }

    /**
     * 获取用户领到的优惠券列表
     */
    fun getMyCouponList(skip: Int) {
        // Shares listResult with getNearbyCouponList, so one list screen can show either source
        // through a single observer.
        launchOnUI3(myCouponListBlock(skip), listResult)
    }

    /**
     * 获取优惠券详情
     */
    val detailsResult by lazy { MutableLiveData<ResultState<CouponDetailsData>>() }
    /**
     * latitude and longitude may be null here, while the redeem-code variants require them.
     */
    fun getCouponDetail(couponId: Int, couponUseId: Int, latitude: String?, longitude: String?) {
        launchOnUI3(couponDetailBlock(couponId, couponUseId, latitude, longitude), detailsResult)
    }

    fun getCouponDetailByRedeemCode(redeemCode: String, latitude: String, longitude: String) {
        // Fills detailsResult just as getCouponDetail does, so a detail screen can load by id or
        // by redeem code through one observer. This path passes loadingInfo = true.
        launchOnUI3(
            couponDetailByRedeemCodeBlock(redeemCode, latitude, longitude),
            detailsResult,
            loadingInfo = true,
            ""
        )
    }

    val toCouponDetailByRedeemCodeHB by lazy { MutableLiveData<ResultState<MergeExchangeCouponsData>>() }
    fun getCouponDetailByRedeemCodeHB(redeemCode: String, latitude: String, longitude: String) {
        // Redeem-code lookups that return MergeExchangeCouponsData get their own LiveData instead
        // of detailsResult, because the result type differs.
        launchOnUI3(couponDetailByRedeemCodeHBBlock(redeemCode, latitude, longitude), toCouponDetailByRedeemCodeHB)
    }

    /**
     * 通过兑换码核销
     */
    val submitResult by lazy { MutableLiveData<ResultState<Int>>() }

    fun convertCoupon(redeemCode: String) {
        // submitResult is shared with receiveCoupon, so its Int value alone does not say which
        // action completed.
        launchOnUI3(convertCouponBlock(redeemCode), submitResult, true, "")
    }
    val toPraiseStoreTag by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postPraiseStoreTag(storeTagId: Int) {
        launchOnUI3(praiseStoreTagBlock(storeTagId), toPraiseStoreTag)
    }
    val toCouponStoreDetail by lazy { MutableLiveData<ResultState<FoodListDetailsData>>() }
    fun getCouponStoreDetail(storeId: Int) {
        launchOnUI3(couponStoreDetailBlock(storeId), toCouponStoreDetail)
    }
    val toMoneyData by lazy { MutableLiveData<ResultState<Int>>() }
    fun getMoneyData(couponId:Int,count:Int) {
        // Sends couponId with count and delivers an Int, with loadingInfo = true.
        launchOnUI3(moneyDataBlock(couponId,count),toMoneyData, true, "")
    }
    val toStoreTagAndEvaluateAndOtherStores by lazy { MutableLiveData<ResultState<StoreTagAndEvaluateAndOtherStoresData>>() }
    fun getStoreTagAndEvaluateAndOtherStores(storeId: Int) {
        launchOnUI3(StoreTagAndEvaluateAndOtherStoresBlock(storeId), toStoreTagAndEvaluateAndOtherStores)
    }

    /**
     * 领取优惠券
     */
    fun receiveCoupon(couponId: Int, count: Int) {
        // Writes into submitResult, the same LiveData as convertCoupon.
        launchOnUI3(receiveCouponBlock(couponId, count), submitResult, true, "")
    }

    /**
     * 添加优惠券
     */
    fun addCoupon(coupon: AddCouponBean) {
        // The map is filled and sent only in the else branch. The when block stops at the first
        // check that fails, shows that check's toast and sends nothing.
        val params = HashMap<String, Any?>()
        when {
            coupon.couponName.isNullOrEmpty() -> ToastUtils.show("请填写活动名称")
            coupon.couponOrderAmount.isNullOrEmpty() -> ToastUtils.show("请填写最低消费金额")
            coupon.couponAmount.isNullOrEmpty() -> ToastUtils.show("请填写减少金额")
            coupon.couponBeginDate.isNullOrEmpty() -> ToastUtils.show("请选择开始时间")
            coupon.couponEndDate.isNullOrEmpty() -> ToastUtils.show("请选择截止时间")
            // Equal begin and end times are accepted. Only a begin later than the end is rejected,
            // so begin 1700 with end 1600 stops here.
            coupon.couponBeginDateLong > coupon.couponEndDateLong -> ToastUtils.show("时间范围错误")
            // preheatDay and coverRange treat 0 as not selected, so a value of 0 is always
            // rejected.
            coupon.preheatDay == 0 -> ToastUtils.show("请选择预热时间")
            coupon.coverRange == 0 -> ToastUtils.show("请选择覆盖范围")
            coupon.couponCount.isNullOrEmpty() -> ToastUtils.show("请填写名额数量")
            else -> {
                // Every field is forwarded as it is held in AddCouponBean, with no trimming or
                // number conversion here.
                params["token"] = ToolCache.user.token
                params["couponAmount"] = coupon.couponAmount// 减少金额
                params["couponBeginDate"] = coupon.couponBeginDate// 优惠券开始时间
                params["couponEndDate"] = coupon.couponEndDate// 优惠券结束时间
                params["couponCount"] = coupon.couponCount// 发布优惠数量
                params["couponForm"] = coupon.couponForm// 优惠券类型
                params["couponName"] = coupon.couponName// 优惠券名称
                params["couponOrderAmount"] = coupon.couponOrderAmount// 最低消费金额
                params["preheatDay"] = coupon.preheatDay// 预热时间
                params["couponDesc"] = coupon.couponDesc // 优惠券使用规则
                params["coverRange"] = coupon.coverRange // 覆盖范围
                // Sends to submitAddResult, which is declared below. It is lazy, so it exists by
                // the time this runs after construction.
                launchOnUI3(addCouponBlock(params), submitAddResult, true, "")
            }
        }
    }
    val submitAddResult by lazy { MutableLiveData<ResultState<ItemCouponData>>() }
    /**
     * This is the second add path, for NewActionData. Here the amounts and the count are numbers
     * where 0 means unset, and there is no date-order, preheat or range check.
     */
    fun toAddCoupon(mNewActionData: NewActionData) {
        val params = HashMap<String, Any?>()
        when {
            mNewActionData.couponName.isNullOrEmpty() -> ToastUtils.show("请填写活动名称")
            mNewActionData.couponOrderAmount == 0 -> ToastUtils.show("请填写最低消费金额")
            mNewActionData.couponAmount == 0 -> ToastUtils.show("请填写减少金额")
            mNewActionData.couponBeginDate.isNullOrEmpty() -> ToastUtils.show("请选择开始时间")
            mNewActionData.couponEndDate.isNullOrEmpty() -> ToastUtils.show("请选择截止时间")
            // couponAttr also uses 0 as not selected.
            mNewActionData.couponAttr == 0 -> ToastUtils.show("请选择优惠劵属性")
            mNewActionData.couponCount == 0 -> ToastUtils.show("请输入发布优惠劵数量")
            else -> {
                params["token"] = ToolCache.user.token
                params["couponAmount"] = mNewActionData.couponAmount// 减少金额
                params["couponAttr"] = mNewActionData.couponAttr// 优惠券属性
                params["couponBeginDate"] = mNewActionData.couponBeginDate// 优惠券开始时间
                params["couponCount"] = mNewActionData.couponCount// 发布优惠数量
                params["couponEndDate"] = mNewActionData.couponEndDate// 优惠券结束时间
                params["couponForm"] = mNewActionData.couponForm// 优惠券类型
                params["couponName"] = mNewActionData.couponName// 优惠券名称
                params["couponOrderAmount"] = mNewActionData.couponOrderAmount// 最低消费金额
                params["couponDesc"] = mNewActionData.couponDesc// 优惠券使用规则
                params["couponRule"] = mNewActionData.couponRule// 优惠券规则
                params["newUserBuy"] = mNewActionData.newUserBuy
                // singleUse is sent only when positive. A value of 0 or less leaves the key out of
                // the map entirely.
                if(mNewActionData.singleUse>0)params["singleUse"] = mNewActionData.singleUse
                // Uses toAddCouponBlock rather than addCouponBlock but reports into the same
                // submitAddResult as addCoupon.
                launchOnUI3(toAddCouponBlock(params), submitAddResult, true, "")
            }
        }
    }
}
