/*
 * Runs the calendar's network calls for the UI layer: each public method passes a request block to
 * launchOnUI3 together with one matching LiveData of ResultState, which the screen observes. The
 * three GET requests read the token from ToolCache.user inside that block, so a user must be
 * cached first. The submit call sends the caller's map unchanged.
 */
package com.evnovo.hq.my_calendar.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.my_calendar.data.ClockSignDetailData
import com.evnovo.hq.my_calendar.data.ClockSignDetailsData
import com.evnovo.hq.my_calendar.net.apiCalendarService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

/**
 * 日历viewModel
 */
class CalendarViewModel : BaseViewModel() {

    /**
     * Each LiveData is created on first access and is passed only to its one request method below.
     */
    val toClockSignCountAndName: MutableLiveData<ResultState<ClockSignDetailsData>> by lazy { MutableLiveData<ResultState<ClockSignDetailsData>>() }
    val toPostSubmitClockSign: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }
    val toClockSignDetail: MutableLiveData<ResultState<List<ClockSignDetailData>>> by lazy { MutableLiveData<ResultState<List<ClockSignDetailData>>>() }
    val toClockSignDetails: MutableLiveData<ResultState<ClockSignDetailData>> by lazy { MutableLiveData<ResultState<ClockSignDetailData>>() }

    /**
     * 获取每月打卡记录数据
     */
    fun getClockSignCountAndName(month: String) {
        launchOnUI3({
            apiCalendarService.getClockSignCountAndName(month, ToolCache.user.token)
        }, toClockSignCountAndName)
    }

    /**
     * 提交打卡
     */
    fun postSubmitClockSign(map: HashMap<String, Any>) {
        // Unlike the other requests, no token is added here, so any token must already be in the
        // map.
        launchOnUI3({
            apiCalendarService.postSubmitClockSign(map)
        }, toPostSubmitClockSign)
    }

    /**
     * 获取每月打卡详情记录数据
     */
    fun getClockSignDetail(month: String, skip: Int) {
        launchOnUI3({
            apiCalendarService.getClockSignDetail(month, ToolCache.user.token, skip)
        }, toClockSignDetail)
    }

    /**
     * 获取打卡记录详情
     */
    fun getClockSignDetails(id: Int) {
        launchOnUI3({
            apiCalendarService.getClockSignDetails(id, ToolCache.user.token)
        }, toClockSignDetails)
    }

}
