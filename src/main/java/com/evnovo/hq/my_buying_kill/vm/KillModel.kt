/*
 * Backs group-buy, flash-sale and bulk-buy deal screens, order and coupon screens and image
 * uploads, with one LiveData for each operation, each created lazily on first access. Each public
 * method wraps one request call in a lambda and passes it, with its paired LiveData, to
 * launchOnUI3 inherited from BaseViewModel. A screen calls the method and observes the matching
 * field. Two methods do work before that hand-off: uploadList rewrites each image file on disk and
 * packs the files into multipart parts, and postReleaseGroupon filters its arguments into a
 * parameter map. Some fields are shared by several methods, so observers of such a field cannot
 * tell which method produced a value.
 */
package com.evnovo.hq.my_buying_kill.vm

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.my_buying_kill.data.CouponOrderDetail
import com.evnovo.hq.my_buying_kill.data.GrouponInfoPageData
import com.evnovo.hq.my_buying_kill.data.GrouponListInfoData
import com.evnovo.hq.my_buying_kill.data.KillHomeData
import com.evnovo.hq.my_buying_kill.data.KillTagListData
import com.evnovo.hq.my_buying_kill.data.MyOrderListData
import com.evnovo.hq.my_buying_kill.data.MyOrderListData2
import com.evnovo.hq.my_buying_kill.data.OperateVideoListData
import com.evnovo.hq.my_buying_kill.data.OrderDetailData
import com.evnovo.hq.my_buying_kill.data.SeckillManagementPageData
import com.evnovo.hq.my_buying_kill.data.UploadProjectData
import com.evnovo.hq.my_buying_kill.data.UserBeanTg
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ImgUrlDegree
import com.evnovo.lib_basic.utils.ToolCache
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no state besides its LiveData fields, and every method returns immediately after handing
 * its work to launchOnUI3.
 */
class KillModel:BaseViewModel() {
    //上传多图
    val uploadResult by lazy { MutableLiveData<ResultState<List<String>>>() }
    /**
     * Each path must name a readable local file, since the file is opened, decoded and then
     * overwritten in place before it is attached.
     */
    fun uploadList(paths:List<String>){
        // FORM sets the multipart/form-data content type, under which every file goes out as a
        // named form field.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        paths.forEach {
            val file = File(it)
            val bitmap = ImgUrlDegree.getBitmapFromUri(BaseApp.app.applicationContext, Uri.fromFile(file))
            if (bitmap != null) {
                try {
                    // Opening a FileOutputStream on the same file truncates it, so the original
                    // bytes are replaced by a quality-100 JPEG re-encoding of the decoded bitmap,
                    // and the file on disk stays changed after the upload.
                    val bos = BufferedOutputStream(FileOutputStream(file))
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos)
                    bos.flush()
                    bos.close()
                }catch (e: IOException){
                    // The failure is only printed, and the loop still attaches this file and goes
                    // on to the next path.
                    e.printStackTrace()
                }
            }else{
                // When the decode returns null the file is left as it was and is still attached
                // unchanged.
                Log.i("TAG", "后台接口上传多张: 为空了")
            }
            // 创建 RequestBody，用于封装 构建RequestBody
            val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            //添加到 builder 中
            builder.addFormDataPart("files",file.name, requestFile)
        }
        // Every path becomes one part under the field name "files" with its own file name, in
        // input order. OkHttp's MultipartBody.Builder.build() throws when no part was added, so an
        // empty paths list fails here before any request is launched.
        val payload = builder.build().parts
        // The raw part list is passed instead of a built body. This is the only call in the class
        // that also passes true and a message string.
        launchOnUI3(
            {this.uploadListRequest(payload)},uploadResult,true,"正在上传请稍等")
    }
    //拼团下单
    val toBulkBuyOrder by lazy { MutableLiveData<ResultState<Int>>() }
    /**
     * A null bulkBuyGroupId is forwarded as null. Both ids reach the request unchanged.
     */
    fun postBulkBuyOrder(bulkBuyId: Int, bulkBuyGroupId: Int?){
        launchOnUI3({this.postBulkBuyOrderRequest(bulkBuyId, bulkBuyGroupId)},toBulkBuyOrder)
    }
    //运营文件视频列表信息
    val toOperateVideoList by lazy { MutableLiveData<ResultState<List<OperateVideoListData>>>() }
    /**
     * skip is forwarded as given and is not checked for a negative value.
     */
    fun getOperateVideoList(videoType:String,skip:Int){
        launchOnUI3({this.getOperateVideoListRequest(videoType, skip)},toOperateVideoList)
    }
    //拼团管理
    val toBulkBuyManagementPage by lazy { MutableLiveData<ResultState<List<SeckillManagementPageData>>>() }
    /**
     * Uses the same element type as the flash-sale management list, but its results go to
     * toBulkBuyManagementPage, which keeps the two pages apart.
     */
    fun getBulkBuyManagementPage(storeId: Int, skip:Int){
        launchOnUI3({this.getBulkBuyManagementPageRequest(storeId, skip)},toBulkBuyManagementPage)
    }
    //设置拼团
    val toBulkBuySet by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * The dates are forwarded as strings without parsing or checking their order, and a null
     * hourSet is forwarded as null.
     */
    fun postBulkBuySet(bulkbuyBeginDate: String, bulkbuyEndDate: String, bulkbuyPrice: Double, grouponId: Int, partnerCount: Int, virtualStatus: Int, hourSet: Int?){
        launchOnUI3({this.postBulkBuySetRequest(bulkbuyBeginDate, bulkbuyEndDate, bulkbuyPrice, grouponId, partnerCount, virtualStatus, hourSet)},toBulkBuySet)
    }
    //取消拼团
    val toCancelBulkBuy by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postCancelBulkBuy(bulkBuyId: Int){
        launchOnUI3({this.postCancelBulkBuyRequest(bulkBuyId)},toCancelBulkBuy)
    }
    //取消秒杀
    val toCancelSeckill by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postCancelSeckill(seckillId: Int){
        launchOnUI3({this.postCancelSeckillRequest(seckillId)},toCancelSeckill)
    }
    //兑换券列表详情
    val toCouponOrderDetail by lazy { MutableLiveData<ResultState<CouponOrderDetail>>() }
    /**
     * Coordinates travel as strings, so the caller picks their format and precision.
     */
    fun getCouponOrderDetail(orderId: Int, latitude: String, longitude: String){
        launchOnUI3({this.getCouponOrderDetailRequest(orderId, latitude, longitude)},toCouponOrderDetail)
    }
    //秒杀管理
    val toSeckillManagementPage by lazy { MutableLiveData<ResultState<List<SeckillManagementPageData>>>() }
    fun getSeckillManagementPage(storeId: Int,skip:Int){
        launchOnUI3({this.getSeckillManagementPageRequest(storeId, skip)},toSeckillManagementPage)
    }
    //设置秒杀
    val toSeckillSet by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postSeckillSet(grouponId: Int, seckillBeginDate: String, seckillCount: Int, seckillEndDate: String, seckillPrice: Double){
        launchOnUI3({this.postSeckillSetRequest(grouponId, seckillBeginDate, seckillCount, seckillEndDate, seckillPrice)},toSeckillSet)
    }
    //兑换券兑换
    val toConvertCoupon by lazy { MutableLiveData<ResultState<Int>>() }
    fun postConvertCoupon(redeemCode: String){
        launchOnUI3({this.postConvertCouponRequest(redeemCode)},toConvertCoupon)
    }
    //通过兑换码获取订单信息
    val toCouponDetailByRedeemCode by lazy { MutableLiveData<ResultState<OrderDetailData>>() }
    fun getCouponDetailByRedeemCode(redeemCode: String, latitude: String, longitude: String){
        // The request takes latitude and longitude before redeemCode, unlike this method's own
        // parameter order, so a change here must keep the arguments in that order.
        launchOnUI3({this.getCouponDetailByRedeemCodeRequest(latitude, longitude, redeemCode)},toCouponDetailByRedeemCode)
    }
    //申请退款
    val toOrderRefund by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postOrderRefund(orderId: Int, orderType: Int){
        launchOnUI3({this.postOrderRefundRequest(orderId, orderType)},toOrderRefund)
    }
    //删除作品
    val toDeleteProject by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * Either id may be null and is forwarded as given.
     */
    fun getDeleteProject(projectContentId: Int?, projectId: Int?){
        launchOnUI3({this.getDeleteProjectRequest(projectContentId, projectId)},toDeleteProject)
    }
    //订单详情
    val toOrderDetail by lazy { MutableLiveData<ResultState<OrderDetailData>>() }
    fun getOrderDetail(orderId: Int, orderType: Int, latitude: String, longitude: String){
        launchOnUI3({this.getOrderDetailRequest(orderId, orderType, latitude, longitude)},toOrderDetail)
    }
    //秒杀下单
    val toSeckillOrder by lazy { MutableLiveData<ResultState<Int>>() }
    fun postSecKillOrder(seckillId: Int){
        launchOnUI3({this.postSecKillOrderRequest(seckillId)},toSeckillOrder)
    }
    //下单
    val toPlaceOrder by lazy { MutableLiveData<ResultState<Int>>() }
    fun postPlaceOrder(grouponId: Int){
        launchOnUI3({this.postPlaceOrderRequest(grouponId)},toPlaceOrder)
    }
    //我的订单列表
    val toMyOrderList by lazy { MutableLiveData<ResultState<List<MyOrderListData>>>() }
    /**
     * Takes the same arguments as getMyOrderList2 but calls a different request, which returns a
     * list instead of a single wrapper object. Each one posts to its own field.
     */
    fun getMyOrderList(keywords: String?,orderStatus:Int,orderType:Int,skip:Int){
        launchOnUI3({this.getMyOrderListRequest(keywords, orderStatus, orderType, skip)},toMyOrderList)
    }
    //我的订单列表2
    val toMyOrderList2 by lazy { MutableLiveData<ResultState<MyOrderListData2>>() }
    fun getMyOrderList2(keywords: String?,orderStatus:Int,orderType:Int,skip:Int){
        launchOnUI3({this.getMyOrderList2Request(keywords, orderStatus, orderType, skip)},toMyOrderList2)
    }
    //批量删除订单信息
    val toBatchDelOrder by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * orderIdAndTypes is one preformatted string that is passed through untouched. Its format is
     * the caller's to build.
     */
    fun postBatchDelOrder(orderIdAndTypes: String){
        launchOnUI3({this.postBatchDelOrderRequest(orderIdAndTypes)},toBatchDelOrder)
    }
    //批量取消订单
    val toBatchCancelOrder by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun postBatchCancelOrder(orderIdAndTypes: String){
        launchOnUI3({this.postBatchCancelOrderRequest(orderIdAndTypes)},toBatchCancelOrder)
    }
    //商家订单列表
    val toStoreOrderList by lazy { MutableLiveData<ResultState<List<MyOrderListData>>>() }
    fun getStoreOrderList(keywords: String?,orderStatus:Int,orderType:Int,skip:Int){
        launchOnUI3({this.getStoreOrderListRequest(keywords, orderStatus, orderType, skip)},toStoreOrderList)
    }
    //是否上下架
    val toConditionGroupon by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * Despite the get prefix, this forwards a boolean listing status together with the groupon id.
     */
    fun getConditionGroupon(groundingStatus: Boolean, grouponId: Int){
        launchOnUI3({this.getConditionGrouponRequest(groundingStatus, grouponId)},toConditionGroupon)
    }
    //删除抢购
    val toDeleteGroupon by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun getDeleteGroupon(grouponId: Int){
        launchOnUI3({this.getDeleteGrouponRequest(grouponId)},toDeleteGroupon)
    }
    //发布抢购 1,2,3级
    val toStoreClassList by lazy { MutableLiveData<ResultState<List<FoodCategoryClassData>>>() }
    /**
     * Level-three results get their own field, so loading them does not overwrite the top-level
     * list that toStoreClassList holds.
     */
    val toStoreClassList3 by lazy { MutableLiveData<ResultState<List<FoodCategoryClassData>>>() }
    fun getStoreClassList(){
        launchOnUI3({this.getStoreClassListRequest()},toStoreClassList)
    }
    fun getStoreClassList3(parentId: Int){
        // parentId selects the parent whose child classes are requested.
        launchOnUI3({this.getStoreClassList3Request(parentId)},toStoreClassList3)
    }
    //根据发布位置获取三层地址信息
    val toThreeAreasByLocation by lazy { MutableLiveData<ResultState<List<FoodCategoryLocationData>>>() }
    /**
     * Both arguments may be null and are forwarded unchanged.
     */
    fun getThreeAreasByLocation(areaCode: String?,areaName: String?){
        launchOnUI3({this.getThreeAreasByLocationRequest(areaCode, areaName)},toThreeAreasByLocation)
    }
    //门店抢购管理
    val toGroupManagementPage by lazy { MutableLiveData<ResultState<List<KillHomeData>>>() }
    /**
     * status and status2 are two separate filters, passed in the same order.
     */
    fun getGroupManagementPage(status:Int,status2:Int,storeId:Int,skip:Int){
        launchOnUI3({this.getGroupManagementPageRequest(status,status2,storeId,skip)},toGroupManagementPage)
    }
    //获取秒杀分类列表
    val toKillTagList by lazy { MutableLiveData<ResultState<List<KillTagListData>>>() }
    fun getKillTagList(type: Int){
        launchOnUI3({this.getKillTagListRequest(type)},toKillTagList)
    }
    //门店秒杀页
    val toBulkBuyInfoPage by lazy { MutableLiveData<ResultState<List<GrouponInfoPageData>>>() }
    val toGrouponInfoPage by lazy { MutableLiveData<ResultState<List<GrouponInfoPageData>>>() }
    val toSecKillInfoPage by lazy { MutableLiveData<ResultState<List<GrouponInfoPageData>>>() }
    /**
     * The three store pages share one element type but each posts to its own field, so the pages
     * can load at the same time without mixing results.
     */
    fun getBulkBuyInfoPage(storeId:Int,skip:Int){
        launchOnUI3({this.getBulkBuyInfoPageRequest(storeId,skip)},toBulkBuyInfoPage)
    }
    fun getGrouponInfoPage(storeId:Int,skip:Int){
        launchOnUI3({this.getGrouponInfoPageRequest(storeId,skip)},toGrouponInfoPage)
    }
    fun getSecKillInfoPage(storeId:Int,skip:Int){
        launchOnUI3({this.getSecKillInfoPageRequest(storeId,skip)},toSecKillInfoPage)
    }
    //获取商家用户信息
    val toUserInfoTg by lazy { MutableLiveData<ResultState<UserBeanTg>>() }
    fun getUserInfoTg(){
        launchOnUI3({this.getUserInfoTgRequest()},toUserInfoTg)
    }
    //秒杀分类列表
    val toBulkBuyListInfo by lazy { MutableLiveData<ResultState<List<GrouponListInfoData>>>() }
    val toGrouponListInfo by lazy { MutableLiveData<ResultState<List<GrouponListInfoData>>>() }
    val toSecKillListInfo by lazy { MutableLiveData<ResultState<List<GrouponListInfoData>>>() }
    /**
     * Both overloads of getBulkBuyListInfo post to toBulkBuyListInfo, so a result from the plain
     * query and one from the location query look alike to observers.
     */
    fun getBulkBuyListInfo(areaId:Int?,searchStore:String?,oneClassId:Int?,twoClassId:Int?,skip:Int){
        launchOnUI3({this.getBulkBuyListInfoRequest(areaId,searchStore,oneClassId,twoClassId,skip)},toBulkBuyListInfo)
    }
    /**
     * The location variant adds string coordinates and the discount, sales and sort distance
     * flags, which are forwarded in that order before skip.
     */
    fun getBulkBuyListInfo(latitude:String,longitude:String,areaId:Int?,searchStore:String?,oneClassId:Int?,twoClassId:Int?,discountDistance:Int,salesDistance:Int,sortDistance:Int,skip:Int){
        launchOnUI3({this.getBulkBuyListInfoByLocationRequest(latitude,longitude,areaId,searchStore,oneClassId,twoClassId,discountDistance,salesDistance,sortDistance,skip)},toBulkBuyListInfo)
    }
    /**
     * getGrouponListInfo overloads share toGrouponListInfo in the same way as the bulk-buy pair.
     */
    fun getGrouponListInfo(areaId:Int?,searchStore:String?,oneClassId:Int?,twoClassId:Int?,skip:Int){
        launchOnUI3({this.getGrouponListInfoRequest(areaId,searchStore,oneClassId,twoClassId,skip)},toGrouponListInfo)
    }
    fun getGrouponListInfo(latitude:String,longitude:String,areaId:Int?,searchStore:String?,oneClassId:Int?,twoClassId:Int?,discountDistance:Int,salesDistance:Int,sortDistance:Int,skip:Int){
        launchOnUI3({this.getGrouponListInfoByLocationRequest(latitude,longitude,areaId,searchStore,oneClassId,twoClassId,discountDistance,salesDistance,sortDistance,skip)},toGrouponListInfo)
    }
    /**
     * getSecKillListInfo overloads share toSecKillListInfo in the same way.
     */
    fun getSecKillListInfo(areaId:Int?,searchStore:String?,oneClassId:Int?,twoClassId:Int?,skip:Int){
        launchOnUI3({this.getSecKillListInfoRequest(areaId,searchStore,oneClassId,twoClassId,skip)},toSecKillListInfo)
    }
    fun getSecKillListInfo(latitude:String,longitude:String,areaId:Int?,searchStore:String?,oneClassId:Int?,twoClassId:Int?,discountDistance:Int,salesDistance:Int,sortDistance:Int,skip:Int){
        launchOnUI3({this.getSecKillListInfoByLocationRequest(latitude,longitude,areaId,searchStore,oneClassId,twoClassId,discountDistance,salesDistance,sortDistance,skip)},toSecKillListInfo)
    }
    //通过id查询作品列表
    val toGroupDetails by lazy { MutableLiveData<ResultState<UploadProjectData>>() }
    /**
     * The result goes to toGroupDetails, not to toUploadProject, which belongs to
     * postUploadProject.
     */
    fun getUploadProject(grouponId:Int){
        launchOnUI3({this.getUploadProjectRequest(grouponId)},toGroupDetails)
    }
    //修改图片
    val toUploadGrouponPic by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * picJson is sent as one already-serialised string, and nothing is parsed here.
     */
    fun postUploadGrouponPic(picJson:String){
        launchOnUI3({this.postUploadGrouponPicRequest(picJson)},toUploadGrouponPic)
    }
    //修改项目内容
    val toUploadProject by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * projectJson is likewise a preformatted string sent alongside the groupon id.
     */
    fun postUploadProject(grouponId:Int,projectJson:String){
        launchOnUI3({this.postUploadProjectRequest(grouponId,projectJson)},toUploadProject)
    }
    //发布抢购
    val toReleaseGroupon by lazy { MutableLiveData<ResultState<Int>>() }
    /**
     * Builds a map holding only the fields that carry a value. storeId and the cached user token
     * are always included, and each optional field is added only when it passes its own check.
     */
    fun postReleaseGroupon(storeId: Int, groupPurchasePrice: Double?, grouponAccUrl: String?, grouponBeginDate: String?,
                           grouponCount: Int?, grouponEndDate: String?, grouponName: String?, grouponRule: String?,
                           grouponUpStatus: String?, id: Int?, originalPrice: Double?, serviceOneTime: String?,
                           serviceThreeTime: String?, serviceTwoTime: String?, useOneTime: String?, useThreeTime: String?,
                           useTwoTime: String?, newUserBuy: Int){
        // Values are typed Any? because a few checks below can let a null through.
        val map = hashMapOf<String, Any?>()
        map["storeId"] = storeId
        map["token"] = ToolCache.getUser().token
        // Prices are added only when non-null and positive. For example, 9.9 is added, while 0.0,
        // a negative value or null is left out.
        if (groupPurchasePrice != null) {
            if (groupPurchasePrice > 0) {
                map["groupPurchasePrice"] = groupPurchasePrice
            }
        }
        if (!grouponAccUrl.isNullOrEmpty()) {
            map["grouponAccUrl"] = grouponAccUrl
        }
        if (!grouponBeginDate.isNullOrEmpty()) {
            map["grouponBeginDate"] = grouponBeginDate
        }
        // A null count is not equal to 0, so null passes this check and the key is stored with a
        // null value. Only an explicit 0 is left out.
        if (grouponCount != 0) {
            map["grouponCount"] = grouponCount
        }
        if (!grouponEndDate.isNullOrEmpty()) {
            map["grouponEndDate"] = grouponEndDate
        }
        if (!grouponName.isNullOrEmpty()) {
            map["grouponName"] = grouponName
        }
        if (!grouponRule.isNullOrEmpty()) {
            map["grouponRule"] = grouponRule
        }
        if (!grouponUpStatus.isNullOrEmpty()) {
            map["grouponUpStatus"] = grouponUpStatus
        }
        // The same comparison applies to id: 0 leaves the key out, while null stores it with a
        // null value.
        if ( id != 0) {
            map["id"] = id
        }
        if (originalPrice != null) {
            if (originalPrice > 0) {
                map["originalPrice"] = originalPrice
            }
        }
        // Every time string is added only when it is neither null nor empty, so an empty string is
        // treated the same as null.
        if (!serviceOneTime.isNullOrEmpty()) {
            map["serviceOneTime"] = serviceOneTime
        }
        if (!serviceThreeTime.isNullOrEmpty()) {
            map["serviceThreeTime"] = serviceThreeTime
        }
        if (!serviceTwoTime.isNullOrEmpty()) {
            map["serviceTwoTime"] = serviceTwoTime
        }
        if (!useOneTime.isNullOrEmpty()) {
            map["useOneTime"] = useOneTime
        }
        if (!useThreeTime.isNullOrEmpty()) {
            map["useThreeTime"] = useThreeTime
        }
        if (!useTwoTime.isNullOrEmpty()) {
            map["useTwoTime"] = useTwoTime
        }
        // Only the value 1 is sent. Any other number, such as 0 or 2, leaves the key out.
        if (newUserBuy ==1 ) {
            map["newUserBuy"] = newUserBuy
        }
        // The map is filled before launch and captured by the lambda, and the result lands in
        // toReleaseGroupon.
        launchOnUI3({this.postReleaseGrouponRequest(map)},toReleaseGroupon)
    }
}
