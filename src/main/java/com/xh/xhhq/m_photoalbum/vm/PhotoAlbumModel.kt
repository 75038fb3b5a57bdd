/*
 * Exposes photo-album operations to a screen: each public method hands a request lambda on
 * apiPhotoAlbumService and one lazily created LiveData to launchOnUI3, and observers read the
 * ResultState from that LiveData. Each operation has its own LiveData, and repeated calls to one
 * method share it. The two read calls send no token, while the four write calls read
 * ToolCache.user.token.
 */
package com.xh.xhhq.m_photoalbum.vm

import androidx.lifecycle.MutableLiveData
import com.xh.xhhq.m_photoalbum.data.PhotoAlbumData
import com.xh.xhhq.m_photoalbum.data.VideoPhotoAlbumListData
import com.xh.xhhq.m_photoalbum.net.apiPhotoAlbumService
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ToolCache

class PhotoAlbumModel : BaseViewModel() {

    //获取所有专辑
    val toStoreAlbumList: MutableLiveData<ResultState<List<PhotoAlbumData?>?>> by lazy { MutableLiveData() }

    //新建专辑
    val toCreateNewAlbum: MutableLiveData<ResultState<Boolean?>> by lazy { MutableLiveData() }

    //加入图片或视频
    val toAddPicOrVideo: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

    //删除图片视频
    val toDeletePicOrVideo: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData() }

    //根据专辑ID获取图片或者视频
    val toImgOrVideoListByAlbumId: MutableLiveData<ResultState<List<VideoPhotoAlbumListData>>> by lazy { MutableLiveData() }

    //删除专辑
    val toDeleteAlbum: MutableLiveData<ResultState<Boolean?>> by lazy { MutableLiveData() }

    /**
     * 获取所有专辑
     */
    fun getStoreAlbumList(storeId: Int) {
        // Only storeId is sent here, with no user token.
        launchOnUI3(
            { apiPhotoAlbumService.getStoreAlbumList(storeId) },
            toStoreAlbumList
        )
    }

    /**
     * 新建专辑
     */
    fun postCreateNewAlbum(albumName: String, albumId: Int?) {
        // The token is read inside the lambda, so it comes from ToolCache when the request runs
        // rather than when this method is called; a null albumId is passed through unchanged.
        launchOnUI3(
            { apiPhotoAlbumService.postCreateNewAlbum(albumName, ToolCache.user.token, albumId) },
            toCreateNewAlbum
        )
    }

    /**
     * 加入图片或视频
     */
    fun postAddPicOrVideo(albumId: Int, fileArray: String, duration: String?) {
        // fileArray goes out as one caller-built string, and a null duration is forwarded
        // unchanged.
        launchOnUI3(
            { apiPhotoAlbumService.postAddPicOrVideo(albumId, fileArray, ToolCache.user.token, duration) },
            toAddPicOrVideo
        )
    }

    /**
     * 删除图片视频
     */
    fun postDeletePicOrVideo(fileIdArrayJson: String) {
        // All file ids travel in one caller-built string rather than a list.
        launchOnUI3(
            { apiPhotoAlbumService.postDeletePicOrVideo(fileIdArrayJson, ToolCache.user.token) },
            toDeletePicOrVideo
        )
    }

    /**
     * 根据专辑ID获取图片或者视频
     */
    fun getImgOrVideoListByAlbumId(albumId: Int, skip: Int, storeId: Int?) {
        // Results for different skip values all arrive in the same LiveData, so the observer must
        // know which request it is handling.
        launchOnUI3(
            { apiPhotoAlbumService.getImgOrVideoListByAlbumId(albumId, skip, storeId) },
            toImgOrVideoListByAlbumId
        )
    }

    /**
     * 删除专辑
     */
    fun postDeleteAlbum(albumId: Int) {
        // Like the other writes, this uses the token current at request time.
        launchOnUI3(
            { apiPhotoAlbumService.postDeleteAlbum(albumId, ToolCache.user.token) },
            toDeleteAlbum
        )
    }
}
