/*
 * Runs the three evaluation requests and exposes one LiveData per request. Each method passes an
 * API call and its matching LiveData to launchOnUI3, and the cached user's token is read when the
 * block runs.
 */
package com.xh.bjxh.vm

import androidx.lifecycle.MutableLiveData

import com.xh.bjxh.data.HomePageEvaluateDatadata
import com.xh.bjxh.data.MyHomePageEvaluateDetailsData
import com.xh.bjxh.net.apiPersonalHomepageService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class PersonalHomepageModel:BaseViewModel() {

    //删除评价接口

    val toDelmyEvaluate by lazy { MutableLiveData<ResultState<Boolean>>() }



    //我的主页评价列表

    val toMyHomePageEvaluate by lazy { MutableLiveData<ResultState<HomePageEvaluateDatadata>>() }

    //我的主页评价详情

    val toMyHomePageEvaluateDetails by lazy { MutableLiveData<ResultState<MyHomePageEvaluateDetailsData>>() }

    /**
     * The evaluation id is sent under the moduleId query key.
     */
    fun postDelmyEvaluate(moduleId: Int) {
        launchOnUI3({
            apiPersonalHomepageService.postDelmyEvaluate(moduleId,ToolCache.getUser().token)
        }, toDelmyEvaluate)
    }

    /**
     * A userId of 0 becomes null, and Retrofit leaves a null query parameter out of the request,
     * so getMyHomePageEvaluate(0, 20) sends only the token and skip=20.
     */
    fun getMyHomePageEvaluate(userId:Int, skip:Int) {
        launchOnUI3({
            apiPersonalHomepageService.getMyHomePageEvaluate(ToolCache.getUser().token, if (userId == 0) null else userId,skip)
        }, toMyHomePageEvaluate)
    }


    fun getMyHomePageEvaluateDetails(evaluateId:Int) {
        launchOnUI3({
            apiPersonalHomepageService.getMyHomePageEvaluateDetails(ToolCache.getUser().token,evaluateId)
        }, toMyHomePageEvaluateDetails)
    }


}
