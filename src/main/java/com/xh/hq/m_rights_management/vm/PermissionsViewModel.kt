/*
 * Backs the rights-management screens by turning each get/post call into one request whose outcome
 * is published to a matching ResultState LiveData. Each method wraps either an aliased
 * package-level function or a direct apiPermissionsService call in a lambda and passes it to
 * launchOnUI3 from BaseViewModel, together with the to* field that should receive the result.
 * Screens observe the to* fields and call the methods, so the field argument alone decides where a
 * response lands. toAddBdData is the one piece of shared input state: the UI fills it, then
 * postAddBdInfo checks it and submits it.
 */
package com.xh.hq.m_rights_management.vm

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.xh.hq.m_rights_management.data.AddBdData
import com.xh.hq.m_rights_management.data.BdInfoData
import com.xh.hq.m_rights_management.data.BdUserListData
import com.xh.hq.m_rights_management.data.CouponMonthStatisticData
import com.xh.hq.m_rights_management.data.CouponOrderQueryData
import com.xh.hq.m_rights_management.data.CouponQueryData
import com.xh.hq.m_rights_management.data.DividedIntoDeta
import com.xh.hq.m_rights_management.data.DividedIntoNewDetails1Data
import com.xh.hq.m_rights_management.data.GroupOrderPageData
import com.xh.hq.m_rights_management.data.GroupPageData
import com.xh.hq.m_rights_management.data.GrouponDataStatisticsData
import com.xh.hq.m_rights_management.data.PermissionsListData
import com.xh.hq.m_rights_management.data.SeparateRecordData
import com.xh.hq.m_rights_management.data.TeamManagementData
import com.xh.hq.m_rights_management.net.apiPermissionsService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.data.AreasData
import com.xh.hq.m_rights_management.vm.requestGrouponDataStatistics as grouponDataStatisticsBlock
import com.xh.hq.m_rights_management.vm.requestSplitAccountDetail as splitAccountDetailBlock
import com.xh.hq.m_rights_management.vm.requestSplitAccountList as splitAccountListBlock
import com.xh.hq.m_rights_management.vm.requestSplitAccountListNoAuth as splitAccountListNoAuthBlock
import com.xh.hq.m_rights_management.vm.getDeleteBdInfo as deleteBdInfoBlock
import com.xh.hq.m_rights_management.vm.getCouponMonthStatistic as couponMonthStatisticBlock
import com.xh.hq.m_rights_management.vm.requestSplitAccountDetailOfCouponOrder as splitAccountDetailOfCouponOrderBlock
import com.xh.hq.m_rights_management.vm.getCouponQuery as couponQueryBlock
import com.xh.hq.m_rights_management.vm.getCouponOrderQuery as couponOrderQueryBlock
import com.xh.hq.m_rights_management.vm.requestGroupPage as groupPageBlock
import com.xh.hq.m_rights_management.vm.getBdUserList as bdUserListBlock
import com.xh.hq.m_rights_management.vm.getGroupOrderPage as groupOrderPageBlock
import com.xh.hq.m_rights_management.vm.requestTeamDataOverview as teamDataOverviewBlock
import com.xh.hq.m_rights_management.vm.getBdTeamManagementInfo as bdTeamManagementInfoBlock

/**
 * Every to* property is created lazily on first access, so an observer that subscribes early and a
 * later launch that publishes into the same property use one instance.
 */
class PermissionsViewModel : BaseViewModel() {
   //新增BD
   val toAddBdData by lazy { AddBdData() }

   //分账明细
   val toSplitAccountDetail by lazy { MutableLiveData<ResultState<DividedIntoDeta>>() }

   //分账详情
   val toSplitAccountList by lazy { MutableLiveData<ResultState<SeparateRecordData>>() }

   //删除
   val toDeleteBdInfo by lazy { MutableLiveData<ResultState<Boolean>>() }

   //团购数据统计
   val toGrouponDataStatistics by lazy { MutableLiveData<ResultState<GrouponDataStatisticsData>>() }
   /**
    * addTime may be null and is forwarded unchanged; the aliased block takes type first and
    * addTime second.
    */
   fun getGrouponDataStatistics(addTime: String?, type: Int) {
      launchOnUI3({ grouponDataStatisticsBlock(type,addTime) }, toGrouponDataStatistics)
   }



   //优惠券月度统计
   val toCouponMonthStatistic by lazy { MutableLiveData<ResultState<CouponMonthStatisticData>>() }

   //分账配置(新)
   val toSplitAccountDetailOfCouponOrder by lazy { MutableLiveData<ResultState<DividedIntoNewDetails1Data>>() }

   //优惠券种类
   val toCouponQuery by lazy { MutableLiveData<ResultState<List<CouponQueryData>>>() }

   //优惠券订单明细
   val toCouponOrderQuery by lazy { MutableLiveData<ResultState<List<CouponOrderQueryData>>>() }

   //团购服务
   val toGroupPage by lazy { MutableLiveData<ResultState<List<GroupPageData>>>() }

   //设备商登录信息
   val toBdUserList by lazy { MutableLiveData<ResultState<BdUserListData>>() }

   //团购订单
   val toGroupOrderPage by lazy { MutableLiveData<ResultState<List<GroupOrderPageData>>>() }

   //团队数据概览
   val toTeamDataOverview by lazy { MutableLiveData<ResultState<PermissionsListData>>() }

   //团队管理(BD)
   val toBdTeamManagementInfo by lazy { MutableLiveData<ResultState<TeamManagementData>>() }

   //提交新增BD
   val toAddBdInfo by lazy { MutableLiveData<ResultState<Boolean>>() }

   //地区列表,areaId为0时按未指定请求
   val toAreas by lazy { MutableLiveData<ResultState<List<AreasData>>>() }
   fun getAreas(areaId: Int?) {
      // 0 is mapped to null before the call, so getAreas(0) and getAreas(null) both send null,
      // while getAreas(5) sends 5.
      launchOnUI3({ apiPermissionsService.getAreas(if (areaId == 0) null else areaId) }, toAreas)
   }

   //验证手机号
   val toBdInfo by lazy { MutableLiveData<ResultState<BdInfoData>>() }
   fun getBdInfo(mobile: String) {
      // The token is read from ToolCache inside the lambda, so it reflects the cached user at the
      // moment the block runs rather than when getBdInfo was called.
      launchOnUI3({ apiPermissionsService.getBdInfo(mobile, ToolCache.user.token) }, toBdInfo)
   }

   //分账明细
   fun getSplitAccountDetail(accountId: Int, consumeWay: Int) {
      launchOnUI3({ splitAccountDetailBlock(accountId, consumeWay) }, toSplitAccountDetail)
   }

   //分账详情
   fun getSplitAccountList(consumeWay:Int,endDate:String?,mobile:String?,roleType:Int?,startDate:String?,skip:Int) {
     // The result is written to toSplitAccountList, the same field getSplitAccountListNoAuth uses.
     launchOnUI3({ splitAccountListBlock(consumeWay, endDate, mobile, roleType, startDate, skip) }, toSplitAccountList)
   }

   //分账详情
   fun getSplitAccountListNoAuth(consumeWay:Int,endDate:String?,mobile:String?,roleType:Int?,startDate:String?,skip:Int) {
      // Takes the same arguments as getSplitAccountList but goes through the no-auth block.
      // Because both methods publish into toSplitAccountList, an observer receives results from
      // either call with nothing marking which one produced them.
      launchOnUI3({ splitAccountListNoAuthBlock(consumeWay, endDate, mobile, roleType, startDate, skip) }, toSplitAccountList)
   }

   //删除
   fun getDeleteBdInfo(mobile: String) {
      launchOnUI3({ deleteBdInfoBlock(mobile) }, toDeleteBdInfo)
   }

   //优惠券月度统计
   fun getCouponMonthStatistic(addTime: String?) {
     launchOnUI3({ couponMonthStatisticBlock(addTime) }, toCouponMonthStatistic)
   }

   //分账配置(新)
   fun getSplitAccountDetailOfCouponOrder(accountId: Int) {
      launchOnUI3({ splitAccountDetailOfCouponOrderBlock(accountId) }, toSplitAccountDetailOfCouponOrder)
   }

   //优惠券种类
   fun getCouponQuery(beginTime:String?,couponStatus:Int?,endTime:String?,groundingStatus:Int?,name:String?,skip:Int) {
      // Nullable filters are passed through as given, so an unset filter reaches the block as
      // null; only skip is always present.
      launchOnUI3({ couponQueryBlock(beginTime,couponStatus,endTime,groundingStatus,name,skip) }, toCouponQuery)
   }

   //优惠券订单明细
   fun getCouponOrderQuery(beginTime:String?,endTime:String?,name:String?,orderStatus:String?,payWay:Int?,skip:Int) {
      launchOnUI3({ couponOrderQueryBlock(beginTime,endTime,name,orderStatus,payWay,skip) }, toCouponOrderQuery)
   }

   //团购服务
   fun getGroupPage(beginDate:String?,endDate:String?,keywords:String?,groundingStatus:Int?,grouponStatus:Int?,skip:Int) {
      launchOnUI3({ groupPageBlock(beginDate,endDate,keywords,groundingStatus,grouponStatus,skip) }, toGroupPage)
   }

   //设备商登录信息
   fun getBdUserList(iden:Int,juniorUserId:String?,beginDate:String?,bigNumber: Int?,endDate:String?,mobile:String?,smallNumber:Int?,twoUserId:Int?,skip:Int) {
      // All nine arguments are forwarded in declaration order. iden and skip are the only ones
      // that cannot be null.
      launchOnUI3({ bdUserListBlock(iden,juniorUserId,beginDate,bigNumber,endDate,mobile,smallNumber,twoUserId,skip) }, toBdUserList)
   }

   //团购订单
   fun getGroupOrderPage(beginDate:String?,endDate:String?,keywords:String?,orderStatus:Int?,payWay:Int?,orderStatusJson:String?,orderType:Int,skip:Int) {
      // orderStatusJson is a String sent alongside the Int orderStatus. orderType and skip are the
      // only parameters that cannot be null.
      launchOnUI3({ groupOrderPageBlock(beginDate,endDate,keywords,payWay,orderStatus,orderStatusJson,orderType,skip) }, toGroupOrderPage)
   }

   //团队数据概览
   fun getTeamDataOverview(month: String?) {
      launchOnUI3({ teamDataOverviewBlock(month) }, toTeamDataOverview)
   }

   //团队管理(BD)
   fun getBdTeamManagementInfo(mobileOrName: String?, skip: Int) {
      // A single mobileOrName string carries either search value; null is passed through.
      launchOnUI3({ bdTeamManagementInfoBlock(mobileOrName,skip) }, toBdTeamManagementInfo)
   }

   //提交新增BD
   fun postAddBdInfo() {
     // The checks run in order and the first failure shows one toast and sends nothing. For
     // example, a filled mobile and name with an empty jobNumber stops at the job-number message.
     if(toAddBdData.mobile.isNullOrEmpty()){
        ToastUtils.show("请输入手机号")
    }else if(toAddBdData.name.isNullOrEmpty()){
        ToastUtils.show("请输入名字")
    }else if(toAddBdData.jobNumber.isNullOrEmpty()){
        ToastUtils.show("请输入工号")
    }else if (toAddBdData.province == 0) {
        ToastUtils.show("请输入选择省")
    } else if(toAddBdData.city == 0){
        ToastUtils.show("请输入选择市")
    }else if(toAddBdData.area == 0){
        ToastUtils.show("请输入选择区")
    }else {
       // This branch runs only after every check above has passed. The fields are read from
       // toAddBdData when the lambda runs, so edits made before then are the ones submitted.
       launchOnUI3({
          // The arguments are positional and go in the order area, city, mobile, name, province,
          // jobNumber, which differs from the order they are validated in. Any reordering has to
          // follow the service method's parameter list.
          apiPermissionsService.postAddBdInfo(
             ToolCache.user.token,
             toAddBdData.area,
             toAddBdData.city,
             toAddBdData.mobile,
             toAddBdData.name,
             toAddBdData.province,
             toAddBdData.jobNumber
          )
       }, toAddBdInfo)
   }
   }
}
