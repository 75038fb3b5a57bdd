/*
 * Declares the Retrofit endpoints for store photo albums, all as suspend calls returning a
 * BaseResult. Reads pass identifiers as GET query parameters; every write is a form-encoded POST
 * that carries the user token as a field next to its data and reports only a Boolean result.
 */
package com.xh.xhhq.m_photoalbum.net

import com.xh.xhhq.m_photoalbum.data.PhotoAlbumData
import com.xh.xhhq.m_photoalbum.data.VideoPhotoAlbumListData
import com.evnovo.lib_net.BaseResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves out null query parameters and null form fields, so the optional storeId and
 * albumId are sent only when passed; postDeletePicOrVideo sends its fileArray argument under the
 * field name fileIdArrayJson.
 */
interface PhotoAlbumApi {

    //获取相册数据列表
    @GET("/huoqu_v2.0.3/album/getStoreAlbumList")
    suspend fun getStoreAlbumList(
        @Query("storeId") storeId: Int
    ): BaseResult<List<PhotoAlbumData>>

    //获取相册中的数据
    @GET("/huoqu_v2.0.3/album/getImgOrVideoListByAlbumId")
    suspend fun getImgOrVideoListByAlbumId(
        @Query("albumId") albumId: Int,
        @Query("skip") skip: Int,
        @Query("storeId") storeId: Int? = null
    ): BaseResult<List<VideoPhotoAlbumListData>>

    //创建相册
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/album/createNewAlbum")
    suspend fun postCreateNewAlbum(
        @Field("albumName") albumName: String,
        @Field("token") token: String,
        @Field("albumId") albumId: Int? = null
    ): BaseResult<Boolean>

    //向相册中添加图片或视频
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/album/addPicOrVideo")
    suspend fun postAddPicOrVideo(
        @Field("albumId") albumId: Int,
        @Field("fileArray") fileArray: String,
        @Field("token") token: String,
        @Field("duration") duration: String?
    ): BaseResult<Boolean>

    //删除相册
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/album/deleteAlbum")
    suspend fun postDeleteAlbum(
        @Field("albumId") albumId: Int,
        @Field("token") token: String
    ): BaseResult<Boolean>

    //删除相册中的多个图片或视频
    @FormUrlEncoded
    @POST("/huoqu_v2.0.3/album/deletePicOrVideo")
    suspend fun postDeletePicOrVideo(
        @Field("fileIdArrayJson") fileArray: String,
        @Field("token") token: String
    ): BaseResult<Boolean>

}
