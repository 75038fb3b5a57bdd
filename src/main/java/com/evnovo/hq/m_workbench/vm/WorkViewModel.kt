/*
 * Holds the workbench screens' request state: each public method hands launchOnUI3 a block that
 * calls apiWorkService and names the LiveData the ResultState lands in, so screens observe a field
 * and then call its method. Most blocks read ToolCache.user.token when the block runs, not when
 * the method is called. The three write calls (addStoreVisit, workClock and confirmDeliveryGoods)
 * share submitResult, so an observer of it cannot tell which of them produced a result.
 */
package com.evnovo.hq.m_workbench.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_workbench.data.DeliveryGoodsDetailData
import com.evnovo.hq.m_workbench.data.FindStoreListData
import com.evnovo.hq.m_workbench.data.FindStoreListDatas
import com.evnovo.hq.m_workbench.data.ItemDeliveryGoodsData
import com.evnovo.hq.m_workbench.data.ItemDeliveryShopData
import com.evnovo.hq.m_workbench.data.ItemVisitData
import com.evnovo.hq.m_workbench.data.ItemWorkStoreData
import com.evnovo.hq.m_workbench.data.PaymentRecordEnquiryData
import com.evnovo.hq.m_workbench.data.PushHomeData
import com.evnovo.hq.m_workbench.data.ShopVisitDetailsData
import com.evnovo.hq.m_workbench.data.StoreDetailInfoData
import com.evnovo.hq.m_workbench.net.apiWorkService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every LiveData below is created lazily on first access and then reused, so repeated calls post
 * into the same holder and observers keep receiving each new result.
 */
class WorkViewModel : BaseViewModel() {

    //标准提交结果
    val submitResult by lazy { MutableLiveData<ResultState<Boolean>>() }

    //区域员工销售数据
    val pushHomeResult by lazy { MutableLiveData<ResultState<PushHomeData>>() }

    //门店拜访列表result
    val visitListResult by lazy { MutableLiveData<ResultState<List<ItemVisitData>>>() }

    //门店拜访详情result
    val visitDetailsResult by lazy { MutableLiveData<ResultState<ShopVisitDetailsData>>() }

    //我的门店列表
    val storeListResult by lazy { MutableLiveData<ResultState<List<ItemWorkStoreData>>>() }

    //发货码列表（类型1）
    val deliveryGoodsResult by lazy { MutableLiveData<ResultState<List<ItemDeliveryGoodsData>>>() }

    //发货码列表（类型2，分页）
    val deliveryGoodsResult2 by lazy { MutableLiveData<ResultState<List<ItemDeliveryGoodsData>>>() }

    //可发货门店列表
    val deliveryShopResult by lazy { MutableLiveData<ResultState<List<ItemDeliveryShopData>>>() }

    //发货码详情
    val deliveryDetailsResult by lazy { MutableLiveData<ResultState<DeliveryGoodsDetailData>>() }

    /**
     * Filled by getFindStoreList.
     */
    val toFindStoreList by lazy { MutableLiveData<ResultState<FindStoreListData>>() }
    /**
     * Filled by getStoreDetailInfo.
     */
    val toStoreDetailInfo by lazy { MutableLiveData<ResultState<StoreDetailInfoData>>() }
    /**
     * Filled by getPaymentRecordEnquiry with a list of records.
     */
    val toPaymentRecordEnquiry by lazy { MutableLiveData<ResultState<List<PaymentRecordEnquiryData>>>() }
    /**
     * Filled by getStoreCouponStatistic, which yields a list of FindStoreListDatas rather than the
     * single FindStoreListData of toFindStoreList.
     */
    val toStoreCouponStatistic by lazy { MutableLiveData<ResultState<List<FindStoreListDatas>>>() }


    /**
     * The nullable filters go to the service unchanged, after the token, in the same order as the
     * parameters, with skip last for paging.
     */
    fun getPaymentRecordEnquiry(adTime: String?, beginTime: String?, endTime: String?, mobile: String?, openId: String?, userMobile: String?, skip: Int
    ) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getPaymentRecordEnquiry(token,adTime,beginTime,endTime,mobile,openId,userMobile,skip)},toPaymentRecordEnquiry, true,"请稍等。。。")
    }

    /**
     * This is the only request here that sends no token, just the store id.
     */
    fun getStoreDetailInfo(storeId:Int) {
        launchOnUI3({      apiWorkService.getStoreDetailInfo(storeId)},toStoreDetailInfo)
    }

    fun getStoreCouponStatistic(storeId:Int,skip:Int) {
        launchOnUI3({ val token = ToolCache.user.token
          apiWorkService.getStoreCouponStatistic(storeId,token,skip) },toStoreCouponStatistic)
    }

    fun getFindStoreList(skip:Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getFindStoreList(token,skip) },toFindStoreList)
    }
    fun getAreaStaffSaleData() {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getAreaStaffSaleData(token) },pushHomeResult)
    }

    fun getStoreVisitList(type:Int, skip: Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getStoreVisitList(token,type,skip) },visitListResult)
    }

    /**
     * storeIdArr is passed through as one string; this method does not build or check it.
     */
    fun addStoreVisit(storeIdArr: String) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.addStoreVisit(token,storeIdArr) },submitResult, true,"")
    }

    fun getStoreVisitDetail(storeId:Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getStoreVisitDetail(token,storeId) },visitDetailsResult)
    }

    fun workClock(storeId: Int,longitude: String,latitude: String) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.workClock(token,storeId,latitude,longitude) },submitResult,true,"打卡中")
    }

    fun getMyStoreList(skip: Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getMyStoreList(token,skip) },storeListResult)
    }

    /**
     * Always asks for type 1 with skip fixed at 0, so it only ever loads that first batch.
     */
    fun getDeliveryGoodsList() {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getDeliveryGoodsList(token,1,0) },deliveryGoodsResult)
    }

    /**
     * Type 2 takes the caller's skip, so loading later pages means calling again with a larger
     * skip, and each page replaces the value in deliveryGoodsResult2.
     */
    fun getDeliveryGoodsList2(skip: Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getDeliveryGoodsList(token,2,skip) },deliveryGoodsResult2)
    }

    fun getDeliveryGoodsDetail(id: Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getDeliveryGoodsDetail(token,id) },deliveryDetailsResult)
    }

    /**
     * Its result feeds the list that confirmDeliveryGoods later takes as input.
     */
    fun getDeliverGoodsStoreList(id: Int) {
        launchOnUI3({ val token = ToolCache.user.token
            apiWorkService.getDeliverGoodsStoreList(token,id) },deliveryShopResult)
    }

    fun confirmDeliveryGoods(id: Int, list: ArrayList<ItemDeliveryShopData>) {
        launchOnUI3({
            // 每个门店的发货数量以 JSON 数组提交
            val arr= JSONArray()
            // Each shop yields one object holding its storeUserId and its number as
            // deliverInventory; for example, two shops with numbers 3 and 5 give a two-element
            // array, and an empty list sends "[]".
            for (i in list){
                val obj=JSONObject()
                obj.put("storeUserId", i.storeUserId)
                obj.put("deliverInventory", i.number)
                arr.put(obj)
            }
            val token = ToolCache.user.token
            apiWorkService.confirmDeliveryGoods(token,id,arr.toString())
        },submitResult,true,"")
    }
}
