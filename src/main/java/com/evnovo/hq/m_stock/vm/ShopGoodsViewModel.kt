/*
 * Backs the shop and goods screens with one LiveData of ResultState per backend query and a
 * trigger method that fills it. Each trigger hands launchOnUI3 a suspend lambda that makes the
 * request, plus the LiveData that receives the result, so callers read outcomes only by observing
 * the fields, since the methods return nothing. Requests go either to getApiStockService() or to
 * package-level functions of the same name in com.evnovo.hq.m_stock.vm. Every field is created
 * lazily on first access. A few fields are fed by more than one trigger, so observers of those
 * fields get results from any of those calls.
 */
package com.evnovo.hq.m_stock.vm

import androidx.lifecycle.MutableLiveData
import com.evnovo.hq.m_stock.bean.ClassificationAllStoreData
import com.evnovo.hq.m_stock.data.AreasByareaCodeData
import com.evnovo.hq.m_stock.data.BoutiqueStoreListData
import com.evnovo.hq.m_stock.data.ClassData
import com.evnovo.hq.m_stock.data.FoodData
import com.evnovo.hq.m_stock.data.FoodTypeTtem
import com.evnovo.hq.m_stock.data.GoodsDetailsData
import com.evnovo.hq.m_stock.data.HomeNewData
import com.evnovo.hq.m_stock.data.ItemGoodsData
import com.evnovo.hq.m_stock.data.ItemStoreData
import com.evnovo.hq.m_stock.data.PageFriendsData
import com.evnovo.hq.m_stock.data.StoreDetailsData
import com.evnovo.hq.m_stock.data.TipsListData
import com.evnovo.hq.m_stock.net.getApiStockService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.data.DictDataDatas
import com.evnovo.lib_basic.data.FoodCategoryClassData
import com.evnovo.lib_basic.data.FoodCategoryLocationData
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.BannerData
import com.evnovo.lib_net.data.HomeGrouponListInfoData

class ShopGoodsViewModel : BaseViewModel() {


    /**
     * Shared by getNearbyGoodsList and getStoreGoodsList, so an observer here receives nearby
     * pages and per-store pages alike and cannot tell which request produced a value.
     */
    val goodsList by lazy { MutableLiveData<ResultState<List<ItemGoodsData>>>() }
    val bannerResult by lazy { MutableLiveData<ResultState<List<BannerData>>>() }
    val storeDetails by lazy { MutableLiveData<ResultState<StoreDetailsData>>() }
    val storeList by lazy { MutableLiveData<ResultState<List<ItemStoreData>>>() }
    /**
     * Filled only by getStoreGoodsDetail.
     */
    val goodsDetailsResult by lazy { MutableLiveData<ResultState<GoodsDetailsData>>() }
    /**
     * Filled only by getStoreGoodsClass, with the class list of a single store.
     */
    val classResult by lazy { MutableLiveData<ResultState<List<ClassData>>>() }

    val toCoponShowClassAndBannerByTopClassId by lazy { MutableLiveData<ResultState<FoodData>>() }


    val toPublishCouponStoreList by lazy { MutableLiveData<ResultState<List<FoodTypeTtem>>>() }

    val toBoutiqueStoreList by lazy { MutableLiveData<ResultState<List<BoutiqueStoreListData>>>() }


    val toHomeData by lazy { MutableLiveData<ResultState<HomeNewData>>() }

    /**
     * Holds the Int that getMoneyData returns for a coupon id and count.
     */
    val toMoneyData by lazy { MutableLiveData<ResultState<Int>>() }


    val toMoreBoutiqueStoreList by lazy { MutableLiveData<ResultState<List<FoodTypeTtem>>>() }

    val toTipsLis by lazy { MutableLiveData<ResultState<List<TipsListData>>>() }
    /**
     * The unnamed areaName argument compiles only because areaId and areaCode are named in their
     * declared first and second positions. Reordering the named arguments would break the call.
     */
    fun getTipsList(areaCode: String?, areaId: Int?, areaName: String?) {
        launchOnUI3(
            {
                getApiStockService().getTipsList(
                    areaId = areaId,
                    areaCode = areaCode,
                    areaName,
                )
            },
            toTipsLis
        )
    }

    val toClassificationAllStore by lazy { MutableLiveData<ResultState<ClassificationAllStoreData>>() }

    fun getClassificationAllStore() {
        launchOnUI3(
            { getApiStockService().getClassificationAllStore() },
            toClassificationAllStore
        )
    }


    val toStoreClassList by lazy { MutableLiveData<ResultState<List<FoodCategoryClassData>>>() }

    fun getStoreClassList(parentId: Int) {
        launchOnUI3(
            {
                getApiStockService()
                    .getStoreClassList(parentId = parentId)
            },
            toStoreClassList
        )
    }


    val toSetUserArea by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
     * Reports the Boolean outcome of setting the user's area through toSetUserArea.
     */
    fun postSetUserArea(areaId: Int) {
        launchOnUI3(
            {
                // The package-qualified name picks the top-level function. An unqualified call
                // here would resolve to this same member method and recurse.
                com.evnovo.hq.m_stock.vm.postSetUserArea(areaId = areaId)
            },
            toSetUserArea
        )
    }


    val toHomePageFriends by lazy { MutableLiveData<ResultState<List<PageFriendsData>>>() }

    /**
     * The mobiles string and the skip paging offset are passed through unchanged, and each page
     * lands in toHomePageFriends.
     */
    fun getHomePageFriends(mobiles: String, skip: Int) {
        launchOnUI3(
            {
                com.evnovo.hq.m_stock.vm.getHomePageFriends(
                        mobiles = mobiles,
                        skip = skip,
                    )
            },
            toHomePageFriends
        )
    }


    val toAreasByareaCode by lazy { MutableLiveData<ResultState<AreasByareaCodeData>>() }

    fun getAreasByareaCode(areaCode: String) {
        launchOnUI3(
            { getApiStockService().getAreasByareaCode(areaCode = areaCode) },
            toAreasByareaCode
        )
    }


    val toThreeAreasByLocation by lazy { MutableLiveData<ResultState<List<FoodCategoryLocationData>>>() }

    fun getThreeAreasByLocation(areaCode: String?, areaName: String?) {
        launchOnUI3(
            {
                getApiStockService()
                    .getThreeAreasByLocation(areaCode = areaCode, areaName = areaName)
            },
            toThreeAreasByLocation
        )
    }

    /**
     * Like getStoreGoodsDetail, getStoreDetail and getStoreGoodsClass, this passes true and "" as
     * extra launchOnUI3 arguments. The other triggers pass only the request and the LiveData.
     */
    fun getMoneyData(couponId: Int, count: Int) {
        launchOnUI3(
            {
                // Qualified because this member has the same parameter list as the top-level
                // getMoneyData. Without the prefix it would call itself.
                com.evnovo.hq.m_stock.vm.getMoneyData(couponId = couponId, count = count)
            },
            toMoneyData,
            true,
            ""
        )
    }


    //附近店铺单品列表
    fun getNearbyGoodsList(
        latitude: String, longitude: String, areaName: String, skip: Int? = 0
    ) {
        // skip is nullable with a default of 0, so an explicit null from a caller is forwarded to
        // the service as null rather than 0.
        launchOnUI3(
            {
                getApiStockService()
                    .getNearbyGoodsList(
                        latitude = latitude,
                        longitude = longitude,
                        areaName = areaName,
                        skip = skip
                    )
            },
            goodsList
        )
    }

    /**
     * toDictData is filled only by the parameterless getDictData below.
     */
    val toDictData by lazy { MutableLiveData<ResultState<List<DictDataDatas>>>() }
    fun getDictData() {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getDictData() },
            toDictData
        )
    }

    /**
     * Loads the first boutique list with no location or paging. Later pages go through
     * getMoreBoutiqueStoreList into a separate field.
     */
    fun getBoutiqueStoreList() {
        launchOnUI3(
            { getApiStockService().getBoutiqueStoreList() },
            toBoutiqueStoreList
        )
    }

    fun getHomeData() {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getHomeData() },
            toHomeData
        )
    }
    /**
     * Writes to the same toHomeData as getHomeData, so observers receive results of either request
     * the same way.
     */
    fun getHomeDatass() {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getHomeDatass() },
            toHomeData
        )
    }

    /**
     * The paged boutique list uses location, area and skip, and goes to toMoreBoutiqueStoreList
     * rather than toBoutiqueStoreList. Its element type is FoodTypeTtem, not
     * BoutiqueStoreListData.
     */
    fun getMoreBoutiqueStoreList(
        latitude: String, longitude: String, areaName: String, skip: Int
    ) {
        launchOnUI3(
            {
                com.evnovo.hq.m_stock.vm.getMoreBoutiqueStoreList(
                        latitude = latitude,
                        longitude = longitude,
                        areaName = areaName,
                        skip = skip
                    )
            },
            toMoreBoutiqueStoreList
        )
    }

    //附近店铺列表
    fun getNearbyStoreList(latitude: String, longitude: String, areaName: String, skip: Int) {
        // Fills storeList, the only field of ItemStoreData lists.
        launchOnUI3(
            {
                com.evnovo.hq.m_stock.vm.getNearbyStoreList(
                    latitude = latitude, longitude = longitude, areaName = areaName, skip = skip
                )
            },
            storeList
        )
    }

    //优惠券小店下的商品
    fun getStoreGoodsDetail(storeGoodsId: Int) {
        launchOnUI3(
            {
                getApiStockService().getStoreGoodsDetail(
                    storeGoodsId = storeGoodsId
                )
            },
            goodsDetailsResult,
            true,
            ""
        )
    }

    //店铺详情
    fun getStoreDetail(storeId: Int) {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getStoreDetail(storeId = storeId) },
            storeDetails,
            true,
            ""
        )
    }


    //附近店铺列表
    fun getPublishCouponStoreList(
        latitude: String,
        longitude: String,
        areaId: Int,
        areaName: String,
        keywords: String?,
        oneClassId: Int?,
        twoClassId: Int?,
        skip: Int
    ) {
        // Every argument is named, so their order here need not match the service's declaration.
        // coordinateCorrection is fixed at 1, the same value the sorted variant below sends.
        launchOnUI3(
            {
                getApiStockService().getPublishCouponStoreList(
                    latitude = latitude,
                    longitude = longitude,
                    areaId = areaId,
                    areaName = areaName,
                    skip = skip,
                    keywords = keywords,
                    oneClassId = oneClassId,
                    twoClassId = twoClassId,
                    coordinateCorrection = 1
                )
            },
            toPublishCouponStoreList
        )
    }

    /**
     * Kept apart from toPublishCouponStoreList, so results of the sorted variant never reach
     * observers of the unsorted one, even though both hold FoodTypeTtem lists.
     */
    val toPublishCouponStoreList1 by lazy { MutableLiveData<ResultState<List<FoodTypeTtem>>>() }


    fun getPublishCouponStoreList1(
        latitude: String,
        longitude: String,
        areaId: Int,
        areaName: String,
        keywords: String?,
        oneClassId: Int?,
        twoClassId: Int?,
        sort: Int?,
        skip: Int
    ) {
        // Differs from getPublishCouponStoreList only in the nullable sort, which is forwarded as
        // given.
        launchOnUI3(
            {
                getApiStockService().getPublishCouponStoreList1(
                    latitude = latitude,
                    longitude = longitude,
                    areaId = areaId,
                    areaName = areaName,
                    keywords = keywords,
                    oneClassId = oneClassId,
                    twoClassId = twoClassId,
                    sort = sort,
                    coordinateCorrection = 1,
                    skip = skip
                )
            },
            toPublishCouponStoreList1
        )
    }

    //查询分店优惠券的分类
    fun getStoreGoodsClass(storeId: Int) {
        // Gives the class ids a screen can then pass as classId to getStoreGoodsList for the same
        // storeId.
        launchOnUI3(
            {
                getApiStockService().getStoreGoodsClass(
                    storeId = storeId
                )
            },
            classResult,
            true,
            ""
        )
    }

    /**
     * Returns one FoodData for a top coupon class, and toCoponShowClassAndBannerByTopClassId is
     * its only receiver.
     */
    fun getCoponShowClassAndBannerByTopClassId(couponClassId: Int) {
        launchOnUI3(
            {
                com.evnovo.hq.m_stock.vm.getCoponShowClassAndBannerByTopClassId(
                    couponClassId = couponClassId
                )
            },
            toCoponShowClassAndBannerByTopClassId
        )
    }

    /**
     * Pages one class of one store's goods by skip. It shares goodsList with getNearbyGoodsList.
     */
    fun getStoreGoodsList(storeId: Int, classId: Int, skip: Int) {
        launchOnUI3(
            {
                getApiStockService().getStoreGoodsList(
                    storeId = storeId, classId = classId, skip = skip
                )
            },
            goodsList
        )
    }

    //轮播图接口
    fun getBanner(type: Int) {
        // type is passed positionally to the top-level getBanner, and results land in
        // bannerResult.
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getBanner(type) },
            bannerResult
        )
    }

    /**
     * The bulk-buy and seckill lists share the element type HomeGrouponListInfoData but use
     * separate fields, so each list's pages reach only its own observers.
     */
    val toBulkBuyListInfo by lazy { MutableLiveData<ResultState<List<HomeGrouponListInfoData>>>() }
    fun getBulkBuyListInfo(skip: Int) {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getBulkBuyListInfo(skip) },
            toBulkBuyListInfo
        )
    }

    val toSecKillListInfo by lazy { MutableLiveData<ResultState<List<HomeGrouponListInfoData>>>() }

    /**
     * Pages by skip into toSecKillListInfo, mirroring getBulkBuyListInfo.
     */
    fun getSecKillListInfo(skip: Int) {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.getSecKillListInfo(skip) },
            toSecKillListInfo
        )
    }

    val toBindSuperior by lazy { MutableLiveData<ResultState<Boolean>>() }
    /**
     * Sends the given mobile to the top-level postBindSuperior and reports its Boolean outcome
     * through toBindSuperior.
     */
    fun postBindSuperior(mobile:String) {
        launchOnUI3(
            { com.evnovo.hq.m_stock.vm.postBindSuperior(mobile) },
            toBindSuperior
        )
    }
}
