/*
 * Each function only builds a suspend lambda around one request call, so nothing is sent until the
 * caller invokes the block, and invoking the same block again sends the request again. The
 * arguments are captured when the block is built and passed in the order written inside the
 * braces, which is not always the parameter order.
 */
package com.evnovo.hq.m_action.vm

import com.evnovo.hq.m_action.vm.postBatchTransferCouponToPoint as batchTransferCouponToPointRequest
import com.evnovo.hq.m_action.vm.postCombinePayToAgent as combinePayToAgentRequest
import com.evnovo.hq.m_action.vm.postCouponPage as couponPageRequest
import com.evnovo.hq.m_action.vm.postCouponSucceed as couponSucceedRequest
import com.evnovo.hq.m_action.vm.postPraiseStoreTag as praiseStoreTagRequest

/**
 * The request blocks CouponViewModel hands to launchOnUI3: each wraps this package's request
 * function of the same name, in the argument order the view model passes. The CouponViewModel
 * extensions are imported under other names because the view model's own launchers shadow them.
 */
fun CouponViewModel.settlementDetailsBlock(storeId: Int, consumeAmount: Number, nonPreferentialAmount: Number) =
    suspend { postSettlementDetails(storeId, consumeAmount, nonPreferentialAmount) }
/**
 * Takes the same three values as settlementDetailsBlock in the same order, but forwards them to
 * postCouponOrder.
 */
fun CouponViewModel.couponOrderBlock(storeId: Int, consumeAmount: Number, nonPreferentialAmount: Number) =
    suspend { postCouponOrder(storeId, consumeAmount, nonPreferentialAmount) }
/**
 * The map is captured by reference, so entries put into it after the block is built but before it
 * runs are still sent.
 */
fun CouponViewModel.pointPayBlock(map: HashMap<String, Any?>) = suspend { postPointPay(map) }
/**
 * Any of the three ids may be null, and they reach the request unchanged.
 */
fun CouponViewModel.couponPageBlock(couponId: Int?, convertsId: Int?, storeId: Int?) =
    suspend { couponPageRequest(couponId, convertsId, storeId) }
/**
 * giftId is a String, while convertsId and storeId are Int.
 */
fun CouponViewModel.couponSucceedBlock(convertsId: Int, giftId: String, storeId: Int) =
    suspend { couponSucceedRequest(convertsId, giftId, storeId) }
fun CouponViewModel.shareInsertOrUpdateBlock(map: HashMap<String, Any?>) = suspend { postShareInsertOrUpdate(map) }
fun CouponViewModel.combinePayToAgentBlock(orderIds: String) = suspend { combinePayToAgentRequest(orderIds) }
fun CouponViewModel.batchTransferCouponToPointBlock(couponUseIds: String) =
    suspend { batchTransferCouponToPointRequest(couponUseIds) }
fun CouponViewModel.praiseStoreTagBlock(storeTagId: Int) = suspend { praiseStoreTagRequest(storeTagId) }

/**
 * From here on the blocks are top-level functions and need no CouponViewModel receiver.
 */
fun storeOrderListBlock(storeId: String, skip: Int) = suspend { getStoreOrderList(storeId, skip) }
fun newCouponOrderDetailBlock(orderId: Int, latitude: String, longitude: String) =
    suspend { getNewCouponOrderDetail(orderId, latitude, longitude) }
/**
 * It takes no arguments, and each invocation of the same block starts a fresh request.
 */
fun userPointAndRateBlock() = suspend { getUserPointAndRate() }
fun agentCouponOrderListTMBlock(storeId: Int) = suspend { getAgentCouponOrderListTM(storeId) }
fun storeVisitVideoListOfStoreBlock(storeId: Int, skip: Int) = suspend { getStoreVisitVideoListOfStore(storeId, skip) }
fun userInfoYhBlock() = suspend { getUserInfoYh() }
/**
 * This single-coupon form takes one Int couponUseId, whereas batchTransferCouponToPointBlock takes
 * a String of ids.
 */
fun transferCouponToPoinBlock(couponUseId: Int) = suspend { postTransferCouponToPoint(couponUseId) }
fun saveStoreCollerctBlock(collectStatus: Int, storeId: Int) = suspend { getSaveStoreCollerct(collectStatus, storeId) }
fun tagList1Block(type: Int) = suspend { getTagList1(type) }
fun tagList2Block(type: Int) = suspend { getTagList2(type) }
/**
 * keywords may be null and is passed on as given.
 */
fun nearbyCouponListBlock(latitude: String, longitude: String, skip: Int, keywords: String?) =
    suspend { getNearbyCouponList(latitude, longitude, skip, keywords) }
fun recommendCouponAmountBlock(storeId: Int) = suspend { getRecommendCouponAmount(storeId) }
fun delStoreCouponBlock(couponId: String) = suspend { getDelStoreCoupon(couponId) }
fun batchDelCouponBlock(couponUseIds: String) = suspend { postBatchDelCoupon(couponUseIds) }
fun batchBuildRedeemCodeBlock(couponUseIds: String) = suspend { postBatchBuildRedeemCode(couponUseIds) }
fun groundingStoreCouponBlock(couponId: Int, groundingStatus: Int) =
    suspend { getGroundingStoreCoupon(couponId, groundingStatus) }
fun storeCouponListBlock(skip: Int) = suspend { getStoreCouponList(skip) }
fun storeCouponOrderListBlock(type: Int, skip: Int) = suspend { getStoreCouponOrderList(type, skip) }
fun agentCouponOrderListBlock(skip: Int) = suspend { getAgentCouponOrderList(skip) }
fun myCouponListBlock(skip: Int) = suspend { getMyCouponList(skip) }
/**
 * latitude and longitude may be null here, unlike in the redeem-code lookups below.
 */
fun couponDetailBlock(couponId: Int, couponUseId: Int, latitude: String?, longitude: String?) =
    suspend { getCouponDetail(couponId, couponUseId, latitude, longitude) }
/**
 * The block takes redeemCode first, but the call passes latitude, longitude and then redeemCode,
 * so callers follow the block's order, e.g. couponDetailByRedeemCodeBlock(code, lat, lng).
 */
fun couponDetailByRedeemCodeBlock(redeemCode: String, latitude: String, longitude: String) =
    suspend { getCouponDetailByRedeemCode(latitude, longitude, redeemCode) }
/**
 * The same reordering as the block above, for the HB lookup.
 */
fun couponDetailByRedeemCodeHBBlock(redeemCode: String, latitude: String, longitude: String) =
    suspend { getCouponDetailByRedeemCodeHB(latitude, longitude, redeemCode) }
fun convertCouponBlock(redeemCode: String) = suspend { convertCoupon(redeemCode) }
fun couponStoreDetailBlock(storeId: Int) = suspend { getCouponStoreDetail(storeId) }
fun moneyDataBlock(couponId: Int, count: Int) = suspend { getMoneyData(couponId, count) }
/**
 * Unlike every other block, this name starts with a capital letter, and callers must spell it that
 * way.
 */
fun StoreTagAndEvaluateAndOtherStoresBlock(storeId: Int) = suspend { getStoreTagAndEvaluateAndOtherStores(storeId) }
fun receiveCouponBlock(couponId: Int, count: Int) = suspend { receiveCoupon(couponId, count) }
/**
 * addCouponBlock and toAddCouponBlock take the same map; which request runs depends only on the
 * block chosen.
 */
fun addCouponBlock(map: HashMap<String, Any?>) = suspend { addCoupon(map) }
fun toAddCouponBlock(map: HashMap<String, Any?>) = suspend { toAddCoupon(map) }
