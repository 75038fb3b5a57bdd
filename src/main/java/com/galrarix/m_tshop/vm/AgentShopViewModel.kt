/*
 * Wraps calls to agentShopApiService for video lists, publishing, deleting and liking. Each public
 * method passes a request block and its matching LiveData to launchOnUI3, so screens observe that
 * LiveData rather than receive a return value. Location, user token and store id are read from
 * ToolCache each time a call is made, not stored in the view model.
 */
package com.galrarix.m_tshop.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache
import com.galrarix.m_tshop.data.AgentShopListManagementData
import com.galrarix.m_tshop.data.StoreVisitVideoList
import com.galrarix.m_tshop.net.agentShopApiService

/**
 * 探店视频业务
 */
class AgentShopViewModel : BaseViewModel() {
    //探店视频列表
    val toStoreVisitVideoList: MutableLiveData<ResultState<StoreVisitVideoList>> by lazy { MutableLiveData() }


    /**
     * Requests a page of videos near the cached latitude and longitude, with skip passed through
     * unchanged as the paging offset.
     */
    fun getStoreVisitVideoList(skip: Int, classId: Int?, storeId: Int?) {
        launchOnUI3({
            agentShopApiService.getStoreVisitVideoList(
                ToolCache.getLatitude(),
                ToolCache.getLongitude(),
                ToolCache.getUser().token,
                classId?.let{
                    // A zero classId is sent as null, the same as no classId, so a classId of 0
                    // sends null and 5 sends 5; storeId below follows the same rule.
                    if (it == 0){
                        null
                    }else{
                        it
                    }
                } ,
                storeId?.let {
                    if (it == 0) {
                        null
                    } else {
                        it
                    }
                }, skip
            )
        }, toStoreVisitVideoList)
    }

    /**
     * 发布探店视频
     */
    val topublishStoreVisitVideo: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

    /**
     * An empty intro is sent as null, so "" and null both reach the API as null; a non-empty intro
     * is sent as given.
     */
    fun postPublishStoreVisitVideo(
        duration: String,
        intro: String?,
        screenshotUrl: String,
        storeId: Int,
        title: String,
        videoUrl: String
    ) {
        launchOnUI3({
            agentShopApiService.publishStoreVisitVideo(
                duration,
                intro?.let {
                    if (it.isEmpty()) {
                        null
                    } else {
                        it
                    }
                }, screenshotUrl, storeId, title, videoUrl, ToolCache.getUser().token
            )
        }, topublishStoreVisitVideo)
    }


    /**
     * 展示本商家的视频列表
     */
    val toStoreVisitVideoListOfStore: MutableLiveData<ResultState<List<AgentShopListManagementData>>> by lazy { MutableLiveData() }

    /**
     * The store id comes from ToolCache, so this lists videos for whichever store is cached when
     * the call is made.
     */
    fun getStoreVisitVideoListOfStore(skip: Int) {
        launchOnUI3({
            agentShopApiService.getStoreVisitVideoListOfStore(
                ToolCache.getStoreId(),
                ToolCache.getUser().token,
                skip
            )
        }, toStoreVisitVideoListOfStore)
    }

    /**
     * 删除本商家的视频
     */
    val toDelStoreVisitVide: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

    /**
     * Deletion sends the cached store id together with videoId and the user token.
     */
    fun postDelStoreVisitVideo(videoId: String) {
        launchOnUI3({
            agentShopApiService.postDelStoreVisitVideo(
                videoId,
                ToolCache.getStoreId(),
                ToolCache.getUser().token
            )
        }, toDelStoreVisitVide)
    }

    /**
     * 喜欢探店视频
     */
    val toLoveStoreVisitVideo: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

    /**
     * Unlike deletion, liking sends only videoId and the user token, with no store id.
     */
    fun postLoveStoreVisitVideo(videoId: String) {
        launchOnUI3({
            agentShopApiService.postLoveStoreVisitVideo(
                videoId,
                ToolCache.getUser().token
            )
        }, toLoveStoreVisitVideo)
    }
}
