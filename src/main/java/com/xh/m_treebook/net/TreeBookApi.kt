/*
 * Declares the book-donation HTTP endpoints as Retrofit suspend functions, each returning
 * BaseResult around its typed payload. GET calls carry their arguments as query parameters. The
 * POST calls are form-encoded, either from named fields or from a caller-built HashMap whose keys
 * become form field names and whose values are converted to strings. Callers reach the
 * implementation through apiTreeBookService and invoke these methods from a coroutine instead of
 * building requests themselves.
 */
package com.xh.m_treebook.net

import com.xh.m_treebook.data.BookListData
import com.xh.m_treebook.data.BookUsersData
import com.xh.m_treebook.data.CarbonCreditData
import com.xh.m_treebook.data.NewBookUsersData
import com.xh.m_treebook.data.RankingData
import com.xh.m_treebook.data.SiteData
import com.xh.m_treebook.data.UserBookDetaileData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths such as /huoqu_book/api/userBook/save begin with a slash, so Retrofit resolves them
 * against the host root of the configured base URL rather than appending them to its path; that is
 * how the huoqu_book and huoqu_kucun prefixes share one client. The skip arguments are forwarded
 * unchanged, so any paging arithmetic belongs to the caller. For the map-based calls the interface
 * does not fix which keys are sent, so callers must supply the field names the server expects.
 */
interface TreeBookApi {

    /**
     * 用户是否已实名
     * mobile, BookUsersData
     */
    @GET("/huoqu_book/api/userBook/isBookUsers")
    suspend fun isBookUsers(@Query("mobile") mobile: String): BaseResult<BookUsersData>

    /**
     * 获取/我的图书捐献记录
     * mobile, list
     */
    @GET("/huoqu_book/api/userBook/myBookRecords")
    suspend fun myBookRecords(
        @Query("mobile") mobile: String,
        @Query("skip") skip: Int
    ): BaseResult<List<BookListData>>

    /**
     * 获取/我的碳信用
     * mobile, CarbonCreditData
     */
    @GET("/huoqu_book/api/userBook/myCarbonCredits")
    suspend fun myCarbonCredits(@Query("mobile") mobile: String): BaseResult<CarbonCreditData>

    /**
     * 提交捐书的位置、图片及视频
     */
    @GET("/huoqu_book/api/userBook/myDonateBookPage")
    suspend fun myDonateBookPage(
        @Query("address") address: String, @Query("latitude") latitude: String,
        @Query("longitude") longitude: String, @Query("mobile") mobile: String,
        @Query("picUrl") picUrl: String, @Query("videoUrl") videoUrl: String
    ): BaseResult<Boolean>

    /**
     * skip
     * 获取/ 排行榜
     */
    @GET("/huoqu_book/api/userBook/myRanking")
    suspend fun myRanking(
        @Query("mobile") mobile: String, @Query("skip") skip: Int
    ): BaseResult<RankingData>


    /**
     * 根据用户所在位置及书籍id，查询捐献点的距离及地址
     */
    @FormUrlEncoded
    @POST("/huoqu_book/api/userBook/placesDonateBooks")
    suspend fun placesDonateBooks(
        @FieldMap map: HashMap<String, Any>
    ): BaseResult<List<SiteData>>

    /**
     * 上报访问记录
     */
    @FormUrlEncoded
    @POST("/huoqu_kucun/api/charity/accessInfo")
    suspend fun postAccessInfo(
        @Field("charityId") charityId: Int, @Field("userMobile") userMobile: String
    ): BaseResult<Int>

    /**
     * 添加书籍到个人实名备案
     */
    @FormUrlEncoded
    @POST("/huoqu_book/api/userBook/save")
    suspend fun save(
        @FieldMap map: HashMap<String, Any>
    ): BaseResult<Boolean>

    /**
     * 获取书籍列表
     */
    @GET("/huoqu_kucun/api/charity/data")
    suspend fun toBookData(
        @Query("skip") skip:Int
    ): BaseResult<List<NewBookUsersData>>

    /**
     * 更新用户实名备案信息
     */
    @FormUrlEncoded
    @POST(" /huoqu_book/api/userBook/update")
    suspend fun update(
        @FieldMap map: HashMap<String, Any>
    ): BaseResult<Boolean>

    /**
     * 获取/ 用户实名备案信息
     */
    @GET(" /huoqu_book/api/userBook/UserBookDetaile")
    suspend fun userBookDetaile(
        @Query("mobile") mobile:String
    ): BaseResult<UserBookDetaileData>
}
