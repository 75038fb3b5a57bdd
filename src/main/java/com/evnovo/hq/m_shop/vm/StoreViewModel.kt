/*
 * Each public call wraps its request in a lambda and hands it, with the LiveData meant to receive
 * the answer, to launchOnUI3. Some calls pass true as a third argument, and getApplyStoreInfo
 * passes its flag there. Every LiveData is created lazily on first read. Four of the application
 * submits share applyFields and differ only in the request function they call. applyStore builds
 * its own map from an OpenShopBean.
 */
package com.evnovo.hq.m_shop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_shop.data.OpenEnterBean
import com.evnovo.hq.m_shop.data.OpenShopBean
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

/**
 * 门店 ViewModel：店铺数据、商品、派货、统计与入驻申请。
 * modifyStoreStatus, modifyGoodsStatus, confirmSignGoods and the apply calls all post to
 * submitResult, so an observer cannot tell from the value alone which of them finished.
 */
class StoreViewModel : BaseViewModel() {

    /**
     * lazy(SubmitResultFactory) uses the factory object as the initializer, so the first read
     * creates the LiveData once for this ViewModel.
     */
    val submitResult by lazy(SubmitResultFactory)
    val storeSaleResult by lazy(StoreSaleResultFactory)
    val storeDetailsResult by lazy(StoreDetailsResultFactory)
    val toStoreDetailInfo by lazy(StoreDetailInfoFactory)
    val areaManagerResult by lazy(AreaManagerResultFactory)
    /**
     * Only goodsResult uses a lambda around createGoodsResult instead of a factory object; it is
     * still one lazy instance.
     */
    val goodsResult by lazy { createGoodsResult() }
    val deliveryResult by lazy(DeliveryResultFactory)
    val deliveryResultNew by lazy(DeliveryResultNewFactory)
    val deliveryDetailsResult by lazy(DeliveryDetailsResultFactory)
    val toSalesStatistics by lazy(SalesStatisticsFactory)
    val toWriteOffStatistics by lazy(WriteOffStatisticsFactory)
    val toMonthSalesStatistics by lazy(MonthSalesStatisticsFactory)
    val toMonthWriteOffStatistics by lazy(MonthWriteOffStatisticsFactory)
    val toMyBindStoreList by lazy(MyBindStoreListFactory)
    val toSwitchStore by lazy(SwitchStoreFactory)
    val toStoreMiniprogramQrcode by lazy(StoreMiniprogramQrcodeFactory)

    fun getStoreSaleData() {
        launchOnUI3({ requestStoreSaleData() }, storeSaleResult)
    }

    fun modifyStoreStatus(status: Int) {
        launchOnUI3({ requestModifyStoreStatus(status) }, submitResult)
    }

    /**
     * The store of the logged-in user; the flag shows the loading dialog.
     */
    fun getApplyStoreInfo(isShowDialog: Boolean = false) {
        launchOnUI3({ getApplyStoreInfoRequest() }, storeDetailsResult, isShowDialog)
    }

    fun getStoreDetailInfo(storeId: Int) {
        // The qualified name calls this package's top-level getStoreDetailInfo. The unqualified
        // name would resolve to this member and call itself, and the same holds for the other
        // qualified calls below.
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getStoreDetailInfo(storeId) }, toStoreDetailInfo)
    }

    fun getMyBindStoreList() {
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getMyBindStoreList() }, toMyBindStoreList)
    }

    fun postSwitchStore(storeId: Int) {
        launchOnUI3({ postSwitchStoreCall(storeId) }, toSwitchStore, true)
    }

    fun getStoreMiniprogramQrcode(storeId: Int) {
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getStoreMiniprogramQrcode(storeId) }, toStoreMiniprogramQrcode)
    }

    fun getMonthSalesStatistics(startTime: String, storeId: Int) {
        launchOnUI3({ getMonthSalesStatisticsRequest(startTime, storeId) }, toMonthSalesStatistics)
    }

    fun getMonthWriteOffStatistics(startTime: String, storeId: Int) {
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getMonthWriteOffStatistics(startTime, storeId) }, toMonthWriteOffStatistics)
    }

    fun getSalesStatistics(addTime: String, storeId: Int) {
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getSalesStatistics(addTime, storeId) }, toSalesStatistics)
    }

    fun getWriteOffStatistics(addTime: String, storeId: Int) {
        launchOnUI3({ requestWriteOffStatistics(addTime, storeId) }, toWriteOffStatistics)
    }

    fun getAreaManagerList(areaId: Int) {
        launchOnUI3({ getAreaManagerListRequest(areaId) }, areaManagerResult)
    }

    fun getGoodsListByStore(skip: Int) {
        launchOnUI3({ getGoodsListByStoreRequest(skip) }, goodsResult)
    }

    fun modifyGoodsStatus(storeGoodsId: Int, goodsStatus: Int) {
        launchOnUI3({ requestModifyGoodsStatus(storeGoodsId, goodsStatus) }, submitResult)
    }

    fun getStoreDeliveryGoodsList(skip: Int) {
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getStoreDeliveryGoodsList(skip) }, deliveryResult)
    }

    fun getStoreDeliveryGoodsListNew() {
        launchOnUI3({ com.evnovo.hq.m_shop.vm.getStoreDeliveryGoodsListNew() }, deliveryResultNew)
    }

    fun getDeliveryGoodsDetail(id: Int) {
        launchOnUI3({ getDeliveryGoodsDetailRequest(id) }, deliveryDetailsResult)
    }

    fun confirmSignGoods(id: Int, signInventory: Int) {
        launchOnUI3({ confirmSignGoodsRequest(id, signInventory) }, submitResult, true)
    }

    /**
     * 申请入驻（填写信息页）
     */
    fun applyStore(bean: OpenShopBean) {
        // Several server keys differ from the bean's names: name goes as storeName, county as
        // areaId, placedesc as address, cate as className, fangshi as cooperationType, and
        // personName and personPhone as storekeeperName and storekeeperTel. Example: storeId 0
        // becomes null and yields no "storeId" key, while storeId 12 yields "storeId" → 12.
        val map = fields(
            "token" to ToolCache.getUser().token, "storeId" to bean.storeId.takeIf { it != 0 },
            "storeName" to bean.name, "areaId" to bean.county, "latitude" to bean.latitude,
            "longitude" to bean.longitude, "address" to bean.placedesc, "className" to bean.cate,
            "cooperationType" to bean.fangshi, "areaUserId" to bean.areaUserId,
            "businessLicense" to bean.businessLicense, "doorHeadUrl" to bean.doorHeadUrl,
            "doorInUrl" to bean.doorInUrl, "cashUrl" to bean.cashUrl,
            "storekeeperIdcardFront" to bean.storekeeperIdcardFront,
            "storekeeperIdcardBack" to bean.storekeeperIdcardBack,
            "storekeeperName" to bean.personName, "storekeeperTel" to bean.personPhone
        )
        // Values are read into the map before the launch, so reassigning the bean's properties
        // afterwards does not change this submit.
        launchOnUI3({ applyStoreRequest(map) }, submitResult, true)
    }

    /**
     * 资质认证提交（地推人员代填）
     */
    fun newApplyStore(bean: OpenEnterBean) {
        val map = applyFields(bean)
        launchOnUI3({ newApplyStoreRequest(map) }, submitResult, true)
    }

    /**
     * 资质认证提交（商家自己申请）
     */
    fun newApplyStore1(bean: OpenEnterBean) {
        val map = applyFields(bean)
        launchOnUI3({ newApplyStoreRequest1(map) }, submitResult, true)
    }

    /**
     * 完善资料提交
     */
    fun newApplyStore2(bean: OpenEnterBean) {
        val map = applyFields(bean)
        launchOnUI3({ newApplyStoreRequest2(map) }, submitResult, true)
    }

    /**
     * 修改门店信息提交
     */
    fun newApplyStore3(bean: OpenEnterBean) {
        val map = applyFields(bean)
        launchOnUI3({ newApplyStoreRequest3(map) }, submitResult, true)
    }

    /**
     * The form fields of an application; the store id goes only when one is set, and null values
     * are left out because Retrofit rejects them in a FieldMap.
     */
    private fun applyFields(bean: OpenEnterBean) = with(bean) {
        // storeVideoUrl is the one property sent under a different key, videoUrl; every other key
        // matches its property name.
        fields(
            "token" to ToolCache.getUser().token, "storeId" to storeId.takeIf { it != 0 },
            "storeName" to storeName, "address" to address, "areaId" to areaId, "classId" to classId,
            "agentMobile" to agentMobile, "branchStatus" to branchStatus,
            "businessStartTime" to businessStartTime, "businessEndTime" to businessEndTime,
            "businessLicense" to businessLicense, "businessPermit" to businessPermit,
            "cashUrl" to cashUrl, "doorHeadUrl" to doorHeadUrl, "doorInUrl" to doorInUrl,
            "storeListImage" to storeListImage, "storeMainImage" to storeMainImage,
            "videoUrl" to storeVideoUrl, "duration" to duration, "latitude" to latitude,
            "longitude" to longitude, "cooperationType" to cooperationType,
            "storeNature" to storeNature, "storeStatus" to storeStatus,
            "storekeeperName" to storekeeperName, "storekeeperTel" to storekeeperTel,
            "legalPersonTel" to legalPersonTel, "taxRegistration" to taxRegistration,
            "storeCode" to storeCode, "storeIntroduce" to storeIntroduce, "remark" to remark,
            "operateType" to operateType
        )
    }

    /**
     * put overwrites, so a repeated key would keep the later value; in the calls above each key
     * appears once.
     */
    private fun fields(vararg pairs: Pair<String, Any?>) =
        HashMap<String, Any>().apply { pairs.forEach { (key, value) -> if (value != null) put(key, value) } }
}
