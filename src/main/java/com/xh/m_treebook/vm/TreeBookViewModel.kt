/*
 * Sends tree-record requests for the current user and puts each result into its own LiveData,
 * which the UI observes. Every request passes launchOnUI3 a lambda that calls apiTreeBookService,
 * plus the target LiveData. All calls except toBookData read the phone from ToolCache.getUser()
 * when they run. save and update check the form locally first, and both report into toSave.
 */
package com.xh.m_treebook.vm

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.xh.m_treebook.data.BookData
import com.xh.m_treebook.data.BookListData
import com.xh.m_treebook.data.BookUsersData
import com.xh.m_treebook.data.CarbonCreditData
import com.xh.m_treebook.data.NewBookUsersData
import com.xh.m_treebook.data.RankingData
import com.xh.m_treebook.data.SiteData
import com.xh.m_treebook.data.UserBookDetaileData
import com.xh.m_treebook.net.apiTreeBookService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ImageUtils
import com.evnovo.lib_basic.utils.ToolCache

class TreeBookViewModel : BaseViewModel() {
    //我的开通植树记录
    val toBookRecords by lazy { MutableLiveData<ResultState<List<BookListData>>>() }
    fun myBookRecords(skip: Int) {
        launchOnUI3({ apiTreeBookService.myBookRecords( ToolCache.getUser().phone, skip) }, toBookRecords)
    }

    //列表
    val toBookDatas by lazy { MutableLiveData<ResultState<List<NewBookUsersData>>>() }
    fun toBookData(skip: Int) {
        // The only request here that sends no phone number; only skip reaches the service.
        launchOnUI3({ apiTreeBookService.toBookData( skip) }, toBookDatas)
    }


    //我要记录
    val topostAccessInfo by lazy { MutableLiveData<ResultState<Int>>() }
    fun postAccessInfo(charityId: Int) {
        // Unlike every other call here, this one also passes true and a wait message to
        // launchOnUI3.
        launchOnUI3(
            { apiTreeBookService.postAccessInfo( charityId, ToolCache.getUser().phone) },
            topostAccessInfo, true, "请稍等。。。"
        )
    }


    //我的捐赠地
    val toDonateBookPage by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun myDonateBookPage(address: String,picUrl: String,videoUrl: String) {
        launchOnUI3({
            // Coordinates come from ToolCache as cached at call time, not from address, so the two
            // can disagree.
            apiTreeBookService.myDonateBookPage(
                address, ToolCache.latitude, ToolCache.longitude,
                ToolCache.getUser().phone,picUrl
            ,videoUrl)
        }, toDonateBookPage)
    }

    val toPlacesDonateBooks by lazy { MutableLiveData<ResultState<List<SiteData>>>() }
    fun placesDonateBooks(skip: Int) {
        // The server field names are the map keys; for example, skip 20 gives latitude, longitude,
        // mobile and skip=20.
        val requestMap = HashMap<String, Any>()
        requestMap["latitude"] = ToolCache.latitude
        requestMap["longitude"] = ToolCache.longitude
        requestMap["mobile"] = ToolCache.getUser().phone
        requestMap["skip"] = skip
        launchOnUI3({ apiTreeBookService.placesDonateBooks(requestMap) }, toPlacesDonateBooks)
    }


    //查看排行
    val toRanking by lazy { MutableLiveData<ResultState<RankingData>>() }
    fun myRanking(skip:Int) {
        launchOnUI3({ apiTreeBookService.myRanking(ToolCache.getUser().phone, skip) }, toRanking)
    }

    //判断是否可以访问树档案
    val toBookUsers by lazy { MutableLiveData<ResultState<BookUsersData>>() }
    fun isBookUsers() {
        launchOnUI3({ apiTreeBookService.isBookUsers(ToolCache.getUser().phone) }, toBookUsers)
    }


    //查看植树碳积分
    val toCarbonCredits by lazy { MutableLiveData<ResultState<CarbonCreditData>>() }

    //树成员信息
    val toUserBookDetaile by lazy { MutableLiveData<ResultState<UserBookDetaileData>>() }
    fun getUserBookDetaile() {
        launchOnUI3({ apiTreeBookService.userBookDetaile( ToolCache.getUser().phone) }, toUserBookDetaile)
    }

    /**
     * Fills toCarbonCredits, which is declared above getUserBookDetaile.
     */
    fun myCarbonCredits() {
        launchOnUI3({ apiTreeBookService.myCarbonCredits(ToolCache.getUser().phone) }, toCarbonCredits)
    }

    //开保卡
    val toSave by lazy { MutableLiveData<ResultState<Boolean>>() }
    fun save(openBookData: BookData) {
        // The ID is checked before the name, so a fully empty form shows only the ID message;
        // either failure shows a toast and returns without a request, leaving toSave unchanged.
        if (!ImageUtils.isLegalId(openBookData.idNumber)) {
            ToastUtils.show("请输入正确的身份证号")
            return
        }

        if (openBookData.name.isNullOrEmpty()) {
            ToastUtils.show("请输入名字")
            return
        }

        val requestMap = HashMap<String, Any>()
        requestMap["idNumber"] = openBookData.idNumber
        requestMap["name"] = openBookData.name
        requestMap["address"] = openBookData.address
        requestMap["nation"] = openBookData.nation
        // mobile is the cached user's phone, not a field of openBookData.
        requestMap["mobile"] = ToolCache.getUser().phone
        requestMap["politicsStatus"] = openBookData.politicsStatus
        requestMap["school"] = openBookData.school
        launchOnUI3({ apiTreeBookService.save(requestMap) }, toSave)
    }

    //修改保卡
    fun update(openBookData: BookData) {
        // Same checks and same map as save; only the service call differs.
        if (!ImageUtils.isLegalId(openBookData.idNumber)) {
            ToastUtils.show("请输入正确的身份证号")
            return
        }

        if (openBookData.name.isNullOrEmpty()) {
            ToastUtils.show("请输入名字")
            return
        }

        val requestMap = HashMap<String, Any>()
        requestMap["idNumber"] = openBookData.idNumber
        requestMap["name"] = openBookData.name
        requestMap["address"] = openBookData.address
        requestMap["nation"] = openBookData.nation
        requestMap["mobile"] = ToolCache.getUser().phone
        requestMap["politicsStatus"] = openBookData.politicsStatus
        requestMap["school"] = openBookData.school
        // Also posts into toSave, so its observers cannot tell an update result from a save
        // result.
        launchOnUI3({ apiTreeBookService.update(requestMap) }, toSave)
    }

}
