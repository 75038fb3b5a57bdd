/*
 * Exposes store review, tag, attribute, collection and decoration-module requests to the UI. Each
 * public method hands a lambda wrapping one apiWorkService call, plus a target LiveData, to the
 * inherited launchOnUI3, and observers read the ResultState-wrapped response from that LiveData.
 * Every LiveData is created lazily, on first access by either an observer or a request method.
 * Calls made for the signed-in user read ToolCache.user.token inside the lambda instead of taking
 * a token parameter. Three different write calls share toBooleanAddEvaluate, so an observer of it
 * receives results from all three.
 */
package com.evnovo.xhhq.homelistmodule.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.xhhq.homelistmodule.bean.ModifyModuleData
import com.evnovo.xhhq.homelistmodule.data.DecorationModuleDataList
import com.evnovo.xhhq.homelistmodule.data.EvaluateData
import com.evnovo.xhhq.homelistmodule.data.StoreAttributes
import com.evnovo.xhhq.homelistmodule.data.StoreDecorationModuleListData
import com.evnovo.xhhq.homelistmodule.data.StoreEvaluateList
import com.evnovo.xhhq.homelistmodule.data.StoreTagData
import com.evnovo.xhhq.homelistmodule.net.apiWorkService

/**
 * Has no request state beyond its LiveData fields, and repeated calls to one method deliver to the
 * same LiveData, so responses can't be told apart by their target alone.
 */
class ListModule:BaseViewModel() {

    val toStoreEvaluateList: MutableLiveData<ResultState<MutableList<StoreEvaluateList>>> by lazy {
        MutableLiveData<ResultState<MutableList<StoreEvaluateList>>>() }
    /**
     * The skip and nullable grade values go to the service unchanged, so a null grade reaches
     * getStoreEvaluateList as null and any filtering is left to that call.
     */
    fun getStoreEvaluateList(storeId:Int,grade:Int?,skip:Int){
        launchOnUI3({ apiWorkService.getStoreEvaluateList(storeId,grade,skip)  }, toStoreEvaluateList)
    }

    val toStoreTag: MutableLiveData<ResultState<StoreTagData>> by lazy {
        MutableLiveData<ResultState<StoreTagData>>() }

    fun getStoreTag(storeId:Int){
        launchOnUI3({ apiWorkService.getStoreTag(storeId)  }, toStoreTag)
    }

    val toPraiseStoreTag: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }

    fun postPraiseStoreTag(storeTagId:Int){
        // The tag id is converted to a String here because the service call takes it in that form,
        // after the current user's token.
        launchOnUI3({ apiWorkService.postPraiseStoreTag(ToolCache.user.token,storeTagId.toString())  }, toPraiseStoreTag)
    }

    val toBooleanAddEvaluate: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }

    /**
     * storeAttributesScore arrives already serialized as a String; content, photos and video may
     * be null and are forwarded as given.
     */
    fun postAddEvaluate(storeAttributesScore:String,storeId:Int,content:String?,evaluatePhotos:String?,evaluateVideo:String?){
        launchOnUI3({ apiWorkService.postAddEvaluate(storeAttributesScore, storeId, ToolCache.user.token, content, evaluatePhotos, evaluateVideo)  }, toBooleanAddEvaluate)
    }


    val toStoreAttributes: MutableLiveData<ResultState<MutableList<StoreAttributes>>> by lazy {
        MutableLiveData<ResultState<MutableList<StoreAttributes>>>() }

    fun getStoreAttributes(storeId:Int){
        launchOnUI3({ apiWorkService.getStoreAttributes(storeId)  }, toStoreAttributes)
    }

    val toStoreDecorationModuleListData: MutableLiveData<ResultState<MutableList<StoreDecorationModuleListData>>> by lazy {
        MutableLiveData<ResultState<MutableList<StoreDecorationModuleListData>>>() }

    /**
     * This result is posted to toBooleanAddEvaluate, not to toStoreDecorationModuleListData, which
     * only getStoreDecorationModuleList fills.
     */
    fun postStoreDecorationModule(displayStyle:Int,moduleDataJson:String,moduleName:String){
        launchOnUI3({ apiWorkService.postStoreDecorationModule(displayStyle, moduleDataJson, moduleName, ToolCache.user.token)  }, toBooleanAddEvaluate)
    }

    fun getStoreDecorationModuleList(storeId:Int){
        launchOnUI3({ apiWorkService.getStoreDecorationModuleList(storeId)  }, toStoreDecorationModuleListData)
    }
    /**
     * Filled only by getStoreDecorationModuleDataList, one moduleId and skip value per call.
     */
    val toDecorationModuleDataList: MutableLiveData<ResultState<MutableList<DecorationModuleDataList>>> by lazy {
        MutableLiveData<ResultState<MutableList<DecorationModuleDataList>>>() }

    fun getStoreDecorationModuleDataList(moduleId:Int,skip:Int){
        launchOnUI3({ apiWorkService.getStoreDecorationModuleDataList(moduleId,skip)  }, toDecorationModuleDataList)
    }


    val toStoreDecorationModuleDetail: MutableLiveData<ResultState<ModifyModuleData>> by lazy {
        MutableLiveData<ResultState<ModifyModuleData>>() }

    fun getStoreDecorationModuleDetail(moduleId:Int){
        launchOnUI3({ apiWorkService.getStoreDecorationModuleDetail(moduleId)  }, toStoreDecorationModuleDetail)
    }
    /**
     * Unlike postStoreDecorationModule, this call names an existing module by moduleId, but it
     * reports into the same shared toBooleanAddEvaluate LiveData.
     */
    fun updateStoreDecorationModule(displayStyle:Int,moduleDataJson:String,moduleId:Int,moduleName:String){
        launchOnUI3({ apiWorkService.updateStoreDecorationModule(displayStyle,moduleDataJson,moduleId, moduleName,ToolCache.user.token)  }, toBooleanAddEvaluate)
    }

    val toMyEvaluate: MutableLiveData<ResultState<MutableList<EvaluateData>>> by lazy {
        MutableLiveData<ResultState<MutableList<EvaluateData>>>() }
    fun getMyEvaluate(skip:Int){
        launchOnUI3({ apiWorkService.getMyEvaluate(ToolCache.user.token,skip)  }, toMyEvaluate)
    }

    val toSaveStoreCollerct: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }
    /**
     * Despite the get prefix, this sends collectStatus for the given store together with the
     * user's token and posts the Boolean outcome.
     */
    fun getSaveStoreCollerct(collectStatus:Int,storeId:Int){
        launchOnUI3({ apiWorkService.getSaveStoreCollerct(collectStatus,storeId,ToolCache.user.token)  }, toSaveStoreCollerct)
    }

    val toDelmyEvaluate: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }
    /**
     * The moduleId argument is passed as the first argument of postDelmyEvaluate, followed by the
     * token.
     */
    fun postDelmyEvaluate(moduleId:Int){
        launchOnUI3({ apiWorkService.postDelmyEvaluate(moduleId,ToolCache.user.token)  }, toDelmyEvaluate)
    }

    val toDelStoreDecorationModule: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }
    fun delStoreDecorationModule(moduleId:Int){
        launchOnUI3({ apiWorkService.delStoreDecorationModule(moduleId,ToolCache.user.token)  }, toDelStoreDecorationModule)
    }

    val toUpdateStoreDecorationModuleSort: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }
    /**
     * The type value is forwarded unchanged after the token, so its meaning is fixed by
     * updateStoreDecorationModuleSort on the service side.
     */
    fun updateStoreDecorationModuleSort(moduleId:Int,type:Int){
        launchOnUI3({ apiWorkService.updateStoreDecorationModuleSort(moduleId,ToolCache.user.token,type)  }, toUpdateStoreDecorationModuleSort)
    }
}
