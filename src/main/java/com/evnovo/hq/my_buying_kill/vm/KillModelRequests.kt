/*
 * Gives KillModel one internal suspend extension per endpoint. Each passes its arguments on
 * unchanged and in the same order, either to a package-level function or to a request object whose
 * load() runs the call, and returns that call's result as is. The Request suffix keeps these apart
 * from the KillModel calls the activities use, such as getGroupManagementPage. The aliased imports
 * do the same for the package functions, so a call in these bodies cannot bind to the KillModel
 * one of the same name.
 */
package com.evnovo.hq.my_buying_kill.vm

import com.evnovo.hq.my_buying_kill.vm.getBulkBuyInfoPage as bulkBuyInfoPage
import com.evnovo.hq.my_buying_kill.vm.getBulkBuyListInfo as bulkBuyListInfo
import com.evnovo.hq.my_buying_kill.vm.getBulkBuyManagementPage as bulkBuyManagementPage
import com.evnovo.hq.my_buying_kill.vm.getConditionGroupon as conditionGroupon
import com.evnovo.hq.my_buying_kill.vm.getCouponDetailByRedeemCode as couponDetailByRedeemCode
import com.evnovo.hq.my_buying_kill.vm.getCouponOrderDetail as couponOrderDetail
import com.evnovo.hq.my_buying_kill.vm.getDeleteGroupon as deleteGroupon
import com.evnovo.hq.my_buying_kill.vm.getDeleteProject as deleteProject
import com.evnovo.hq.my_buying_kill.vm.getGroupManagementPage as groupManagementPage
import com.evnovo.hq.my_buying_kill.vm.getGrouponInfoPage as grouponInfoPage
import com.evnovo.hq.my_buying_kill.vm.getGrouponListInfo as grouponListInfo
import com.evnovo.hq.my_buying_kill.vm.getKillTagList as killTagList
import com.evnovo.hq.my_buying_kill.vm.getMyOrderList as myOrderList
import com.evnovo.hq.my_buying_kill.vm.getMyOrderList2 as myOrderList2
import com.evnovo.hq.my_buying_kill.vm.postCancelSeckill as cancelSeckill
import com.evnovo.hq.my_buying_kill.vm.postConvertCoupon as convertCoupon
import com.evnovo.hq.my_buying_kill.vm.postOrderRefund as orderRefund
import com.evnovo.hq.my_buying_kill.vm.postPlaceOrder as placeOrder
import com.evnovo.hq.my_buying_kill.vm.postReleaseGroupon as releaseGroupon
import com.evnovo.hq.my_buying_kill.vm.postSecKillOrder as secKillOrder
import com.evnovo.hq.my_buying_kill.vm.postSeckillSet as seckillSet
import com.evnovo.hq.my_buying_kill.vm.postUploadGrouponPic as uploadGrouponPic
import com.evnovo.hq.my_buying_kill.vm.postUploadProject as uploadProject
import com.evnovo.hq.my_buying_kill.vm.uploadList as uploadParts
import okhttp3.MultipartBody

/**
 * The requests that KillModel runs through launchOnUI3, each handing on to the body of the same
 * call in this package.
 */
internal suspend fun KillModel.uploadListRequest(parts: List<MultipartBody.Part>) = uploadParts(parts)
/**
 * bulkBuyGroupId is nullable and is forwarded as null when absent; no default is put in here.
 */
internal suspend fun KillModel.postBulkBuyOrderRequest(bulkBuyId: Int, bulkBuyGroupId: Int?) = bulkBuyOrderRequest(bulkBuyId, bulkBuyGroupId)
/**
 * Built as a request object and loaded at once. The object is not kept, so each call makes a fresh
 * request.
 */
internal suspend fun KillModel.getOperateVideoListRequest(videoType: String, skip: Int) = GetOperateVideoList(videoType, skip).load()
/**
 * skip is the paging offset the list screens pass: 0 on a refresh, otherwise the rows already
 * shown. A second page after 20 rows asks from 20.
 */
internal suspend fun KillModel.getBulkBuyManagementPageRequest(storeId: Int, skip: Int) = bulkBuyManagementPage(storeId, skip)
/**
 * All seven values go on in the order they arrive, hourSet included even when null. The two dates
 * are passed as strings with no parsing here.
 */
internal suspend fun KillModel.postBulkBuySetRequest(bulkbuyBeginDate: String, bulkbuyEndDate: String, bulkbuyPrice: Double, grouponId: Int, partnerCount: Int, virtualStatus: Int, hourSet: Int?) =
    bulkBuySetRequest(bulkbuyBeginDate, bulkbuyEndDate, bulkbuyPrice, grouponId, partnerCount, virtualStatus, hourSet)
internal suspend fun KillModel.postCancelBulkBuyRequest(bulkBuyId: Int) = cancelBulkBuyRequest(bulkBuyId)
internal suspend fun KillModel.postCancelSeckillRequest(seckillId: Int) = cancelSeckill(seckillId)
/**
 * Argument order differs between calls: here orderId comes first, while the redeem-code lookup
 * below takes latitude and longitude before the code. Callers must match each signature.
 */
internal suspend fun KillModel.getCouponOrderDetailRequest(orderId: Int, latitude: String, longitude: String) = couponOrderDetail(orderId, latitude, longitude)
internal suspend fun KillModel.getSeckillManagementPageRequest(storeId: Int, skip: Int) = GetSeckillManagementPage(storeId, skip).load()
internal suspend fun KillModel.postSeckillSetRequest(grouponId: Int, seckillBeginDate: String, seckillCount: Int, seckillEndDate: String, seckillPrice: Double) =
    seckillSet(grouponId, seckillBeginDate, seckillCount, seckillEndDate, seckillPrice)
internal suspend fun KillModel.postConvertCouponRequest(redeemCode: String) = convertCoupon(redeemCode)
internal suspend fun KillModel.getCouponDetailByRedeemCodeRequest(latitude: String, longitude: String, redeemCode: String) = couponDetailByRedeemCode(latitude, longitude, redeemCode)
internal suspend fun KillModel.postOrderRefundRequest(orderId: Int, orderType: Int) = orderRefund(orderId, orderType)
/**
 * Both ids are nullable and are forwarded as given, null included.
 */
internal suspend fun KillModel.getDeleteProjectRequest(projectContentId: Int?, projectId: Int?) = deleteProject(projectContentId, projectId)
internal suspend fun KillModel.getOrderDetailRequest(orderId: Int, orderType: Int, latitude: String, longitude: String) = GetOrderDetail(orderId, orderType, latitude, longitude).load()
internal suspend fun KillModel.postSecKillOrderRequest(seckillId: Int) = secKillOrder(seckillId)
internal suspend fun KillModel.postPlaceOrderRequest(grouponId: Int) = placeOrder(grouponId)
/**
 * getMyOrderList and getMyOrderList2 take the same four arguments but go to two distinct package
 * functions. keywords may be null.
 */
internal suspend fun KillModel.getMyOrderListRequest(keywords: String?, orderStatus: Int, orderType: Int, skip: Int) = myOrderList(keywords, orderStatus, orderType, skip)
internal suspend fun KillModel.getMyOrderList2Request(keywords: String?, orderStatus: Int, orderType: Int, skip: Int) = myOrderList2(keywords, orderStatus, orderType, skip)
/**
 * orderIdAndTypes is one string that the package function receives unsplit. The batch cancel below
 * takes the same shape.
 */
internal suspend fun KillModel.postBatchDelOrderRequest(orderIdAndTypes: String) = batchDelOrderRequest(orderIdAndTypes)
internal suspend fun KillModel.postBatchCancelOrderRequest(orderIdAndTypes: String) = batchCancelOrderRequest(orderIdAndTypes)
internal suspend fun KillModel.getStoreOrderListRequest(keywords: String?, orderStatus: Int, orderType: Int, skip: Int) = storeOrderListRequest(keywords, orderStatus, orderType, skip)
/**
 * groundingStatus is a Boolean here, not the Int status the list rows carry.
 */
internal suspend fun KillModel.getConditionGrouponRequest(groundingStatus: Boolean, grouponId: Int) = conditionGroupon(groundingStatus, grouponId)
internal suspend fun KillModel.getDeleteGrouponRequest(grouponId: Int) = deleteGroupon(grouponId)
/**
 * The unfiltered class list and the one narrowed to a parentId use separate request objects.
 */
internal suspend fun KillModel.getStoreClassListRequest() = GetStoreClassList().load()
internal suspend fun KillModel.getStoreClassList3Request(parentId: Int) = GetStoreClassListByParent(parentId).load()
internal suspend fun KillModel.getThreeAreasByLocationRequest(areaCode: String?, areaName: String?) = threeAreasByLocationRequest(areaCode, areaName)
/**
 * No defaults are filled in here, so a caller wanting all groupons must pass the status values
 * itself, as KillHomeActivity does.
 */
internal suspend fun KillModel.getGroupManagementPageRequest(status: Int, status2: Int, storeId: Int, skip: Int) = groupManagementPage(status, status2, storeId, skip)
internal suspend fun KillModel.getKillTagListRequest(type: Int) = killTagList(type)
internal suspend fun KillModel.getBulkBuyInfoPageRequest(storeId: Int, skip: Int) = bulkBuyInfoPage(storeId, skip)
internal suspend fun KillModel.getGrouponInfoPageRequest(storeId: Int, skip: Int) = grouponInfoPage(storeId, skip)
internal suspend fun KillModel.getSecKillInfoPageRequest(storeId: Int, skip: Int) = GetSecKillInfoPage(storeId, skip).load()
internal suspend fun KillModel.getUserInfoTgRequest() = userInfoTgRequest()
/**
 * Without a location, this goes to the five-argument overload of the aliased bulkBuyListInfo. The
 * line below reaches the ten-argument one through the same alias, chosen by argument count.
 */
internal suspend fun KillModel.getBulkBuyListInfoRequest(areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, skip: Int) =
    bulkBuyListInfo(areaId, searchStore, oneClassId, twoClassId, skip)
internal suspend fun KillModel.getBulkBuyListInfoByLocationRequest(latitude: String, longitude: String, areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, discountDistance: Int, salesDistance: Int, sortDistance: Int, skip: Int) =
    bulkBuyListInfo(latitude, longitude, areaId, searchStore, oneClassId, twoClassId, discountDistance, salesDistance, sortDistance, skip)
/**
 * Groupon lists follow the same pair of overloads as the bulk-buy lists above.
 */
internal suspend fun KillModel.getGrouponListInfoRequest(areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, skip: Int) =
    grouponListInfo(areaId, searchStore, oneClassId, twoClassId, skip)
internal suspend fun KillModel.getGrouponListInfoByLocationRequest(latitude: String, longitude: String, areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, discountDistance: Int, salesDistance: Int, sortDistance: Int, skip: Int) =
    grouponListInfo(latitude, longitude, areaId, searchStore, oneClassId, twoClassId, discountDistance, salesDistance, sortDistance, skip)
/**
 * Seckill lists use two separate request classes for the plain and the located query, rather than
 * an overload.
 */
internal suspend fun KillModel.getSecKillListInfoRequest(areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, skip: Int) =
    GetSecKillListInfo(areaId, searchStore, oneClassId, twoClassId, skip).load()
internal suspend fun KillModel.getSecKillListInfoByLocationRequest(latitude: String, longitude: String, areaId: Int?, searchStore: String?, oneClassId: Int?, twoClassId: Int?, discountDistance: Int, salesDistance: Int, sortDistance: Int, skip: Int) =
    GetSecKillListInfoWithLocation(latitude, longitude, areaId, searchStore, oneClassId, twoClassId, discountDistance, salesDistance, sortDistance, skip).load()
internal suspend fun KillModel.getUploadProjectRequest(grouponId: Int) = uploadProjectRequest(grouponId)
/**
 * picJson and projectJson are sent as already-built strings, and nothing here checks or builds
 * them.
 */
internal suspend fun KillModel.postUploadGrouponPicRequest(picJson: String) = uploadGrouponPic(picJson)
internal suspend fun KillModel.postUploadProjectRequest(grouponId: Int, projectJson: String) = uploadProject(grouponId, projectJson)
/**
 * The caller's HashMap object is handed on itself, and nothing here copies or checks its entries.
 */
internal suspend fun KillModel.postReleaseGrouponRequest(map: HashMap<String, Any?>) = releaseGroupon(map)
