/*
 * Manages a store owner's albums. The album grid loads from getStoreAlbumList at start and again
 * after every create, delete, or return from a picture album. Tapping a video album fills a second
 * grid from getImgOrVideoListByAlbumId, one offset page per call. A video is added in two steps:
 * the picker stores the duration and starts the upload, then the upload observer adds the returned
 * link to albumId. The bottom button switches between upload and delete according to
 * isLongClickListener, which the long press, the button and the delete observer all read or reset.
 */
package com.xh.xhhq.m_photoalbum.activity

import android.content.Intent
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.GlideEngine
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.adapter.PhotoAlbumAdapter
import com.xh.xhhq.m_photoalbum.adapter.VideoPhotoAlbumListAdapter
import com.xh.xhhq.m_photoalbum.vm.PhotoAlbumModel
import kotlinx.android.synthetic.main.activity_photo_album_home.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * The store's own albums (the store dashboard opens `/album/PhotoAlbumHomeActivity` with
 * "storeId"). Written because the route names it and no source holds it: the albums in a grid;
 * a new album by name; a long press marks an album and asks before deleting it. A picture album
 * opens PicturePhotoAlbumListActivity; a video album (resType "video") lists its videos below,
 * where the button adds a video through the picker and the app's video upload, and a long press
 * switches to deleting the chosen videos, as PicturePhotoAlbumListActivity does for pictures.
 */
class PhotoAlbumHomeActivity : BaseVmActivity<PhotoAlbumModel>(R.layout.activity_photo_album_home) {
    /**
     * Read from the intent in initData, 0 when absent, and reused for every album-list reload.
     */
    var storeId = 0
    /**
     * The video album whose videos are listed; 0 until one is tapped.
     */
    var albumId = 0
    /**
     * True while the video grid is in delete mode; it decides which of the bottom button's two
     * jobs runs and what the button says.
     */
    var isLongClickListener = false
    /**
     * Rebuilt on each delete press from the ticked videos only; it is sent as a JSON array of file
     * ids, so ids 4 and 9 go out as [4,9].
     */
    var mListId = ArrayList<Int>()
    var mAdapter = PhotoAlbumAdapter(R.layout.photo_album_item_layout)
    var mVideoAdapter = VideoPhotoAlbumListAdapter(R.layout.gv_filter_video)
    /**
     * Duration of the last picked video, as text. It is set before the upload starts because the
     * upload observer sends it along with the new file.
     */
    var duration = ""
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    override fun initView() {
        setTitleName("我的相册")
        photo_album_home_recycler_view.layoutManager = GridLayoutManager(this, 3)
        photo_album_home_recycler_view.adapter = mAdapter
        photo_album_video_recycler_view.layoutManager = GridLayoutManager(this, 4)
        photo_album_video_recycler_view.adapter = mVideoAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val album = mAdapter.data[position]
            // Only the exact resType "video" lists videos on this screen; any other value opens
            // the picture screen instead.
            if (album.resType == "video") {
                albumId = album.albumId
                // Marks the next load as a refresh so it asks from offset 0, and the chosen
                // album's videos replace whatever album was listed before.
                setRefresh(true)
                getVideoList()
            } else {
                // Request code 1, though onActivityResult reloads the albums whatever the code or
                // result.
                startActivityForResult(
                    Intent(this, PicturePhotoAlbumListActivity::class.java)
                        .putExtra("albumId", album.albumId).putExtra("albumName", album.albumName), 1
                )
            }
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val album = mAdapter.data[position]
            // isView highlights the pressed album while the confirm popup is open. Cancel clears
            // it, while a confirmed delete leaves it set until the album list reloads.
            album.isView = true
            mAdapter.notifyItemChanged(position)
            QuickPopupBuilder.with(this).contentView(R.layout.delete_view_ok_layout)
                .config(
                    QuickPopupConfig().gravity(Gravity.CENTER)
                        .withClick(R.id.login_out_view, { mViewModel.postDeleteAlbum(album.albumId) }, true)
                        .withClick(R.id.cancle_view, {
                            album.isView = false
                            mAdapter.notifyItemChanged(position)
                        }, true)
                ).show().findViewById<TextView>(R.id.pop_opo_tv).text = "删除相册“${album.albumName}”？"
            // Returning true consumes the long press, so the ordinary click listener does not also
            // open the album.
            true
        }
        photo_album_home_add_tv.setOnClickListener {
            QuickPopupBuilder.with(this).contentView(R.layout.create_album_pop_layout)
                .config(
                    QuickPopupConfig().gravity(Gravity.CENTER)
                        .withClick(R.id.create_album_ok, { v ->
                            val name = v.rootView.findViewById<EditText>(R.id.create_album_et).text.toString()
                            // An empty name stops here with a toast; any other text, even spaces,
                            // is sent, with null as the second argument.
                            if (name.isEmpty()) ToastUtils.show("请输入相册名称")
                            else mViewModel.postCreateNewAlbum(name, null)
                        }, true).withClick(R.id.create_album_cancel, { }, true)
                ).show()
        }
        // Each long press toggles delete mode for the whole grid. Entering shows every item's
        // selection mark with only the pressed one ticked. Leaving hides the marks and clears
        // every tick, because isView is set to the flag, which is now false.
        mVideoAdapter.setOnItemLongClickListener { _, _, position ->
            isLongClickListener = !isLongClickListener
            for (data in mVideoAdapter.data) {
                data.isShowView = isLongClickListener
                data.isView = false
            }
            mVideoAdapter.data[position].isView = isLongClickListener
            photo_album_video_tv.text = if (isLongClickListener) "删 除" else "上传视频"
            mVideoAdapter.notifyDataSetChanged()
            true
        }
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            lookVideo(mVideoAdapter.data[position].pathUrl)
        }
        photo_album_video_srl.setRefreshStyle()
        photo_album_video_srl.setOnRefreshListener {
            setRefresh(true)
            getVideoList()
        }
        // Outside a refresh the offset is the number of videos already shown, so with 20 loaded
        // the next page is asked from 20.
        mVideoAdapter.loadMoreModule.setOnLoadMoreListener {
            getVideoList()
        }
        photo_album_video_tv.setOnClickListener {
            // In delete mode the button deletes; otherwise it uploads, provided a video album has
            // been chosen.
            if (isLongClickListener) {
                mListId.clear()
                for (data in mVideoAdapter.data) {
                    if (data.isView) mListId.add(data.fileId)
                }
                // Nothing is sent when no video is ticked; the toast asks for a choice.
                if (mListId.isNotEmpty()) {
                    QuickPopupBuilder.with(this).contentView(R.layout.delete_view_ok_layout)
                        .config(
                            QuickPopupConfig().gravity(Gravity.CENTER)
                                .withClick(R.id.login_out_view, { mViewModel.postDeletePicOrVideo(Gson().toJson(mListId)) }, true)
                                .withClick(R.id.cancle_view, { }, true)
                        ).show()
                } else {
                    ToastUtils.show("请选择删除的视频")
                }
            } else if (albumId == 0) {
                // albumId is still 0 until a video album is tapped, and an upload needs an album
                // to add the file to.
                ToastUtils.show("请选择视频相册")
            } else {
                // Single selection, so the picker's result holds the one chosen video, which is
                // read as result[0].
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofVideo())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Stored before the upload starts, so it is ready when the upload
                            // observer sends it.
                            duration = result[0].duration.toString()
                            uploadViewModel.uploadVideo(result[0].realPath)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
    }

    /**
     * Shared by the album tap, pull to refresh, load more, and the reloads after an upload or a
     * delete. The offset is 0 on a refresh and otherwise the count already shown. The null third
     * argument asks without a store id, unlike ShopAlbumActivity.
     */
    fun getVideoList() {
        // Offset paging, as in PicturePhotoAlbumListActivity.
        mViewModel.getImgOrVideoListByAlbumId(albumId, if (isRefresh()) 0 else mVideoAdapter.data.size, null)
    }

    override fun initData() {
        storeId = intent.getIntExtra("storeId", 0)
        mViewModel.getStoreAlbumList(storeId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The album list is reloaded for any return, whatever the request code or result.
        super.onActivityResult(requestCode, resultCode, data)
        // Back from an album: its cover may have changed.
        mViewModel.getStoreAlbumList(storeId)
    }

    override fun createObserver() {
        // A successful upload's url is wrapped as a one-string JSON array and added to albumId
        // with the stored duration; a failed upload only shows its message.
        uploadViewModel.uploadVideoResult.observe(this) { resultState ->
            parseState(resultState, { url ->
                mViewModel.postAddPicOrVideo(albumId, Gson().toJson(listOf(url)), duration)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.apply {
            toStoreAlbumList.observe(this@PhotoAlbumHomeActivity) {
                // Null entries in the answer are dropped before the grid is filled.
                parseState(it, { list -> mAdapter.setList(list?.filterNotNull()) }, { error ->
                    ToastUtils.show(error.errorMsg)
                })
            }
            toCreateNewAlbum.observe(this@PhotoAlbumHomeActivity) {
                // The value can be null here, so only true counts as success; false or null shows
                // nothing.
                parseState(it, { success ->
                    if (success == true) {
                        ToastUtils.show("创建成功")
                        getStoreAlbumList(storeId)
                    }
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
            toDeleteAlbum.observe(this@PhotoAlbumHomeActivity) {
                parseState(it, { success ->
                    if (success == true) {
                        ToastUtils.show("删除成功")
                        getStoreAlbumList(storeId)
                    }
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
            toImgOrVideoListByAlbumId.observe(this@PhotoAlbumHomeActivity) {
                parseState(it, { fileList ->
                    photo_album_video_srl.setListSuccess(fileList, mVideoAdapter)
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
            toAddPicOrVideo.observe(this@PhotoAlbumHomeActivity) {
                // The list reloads from offset 0 so the new video appears.
                parseState(it, { success ->
                    if (success) {
                        ToastUtils.show("上传成功")
                        setRefresh(true)
                        getVideoList()
                    }
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
            toDeletePicOrVideo.observe(this@PhotoAlbumHomeActivity) {
                // After a delete, the grid leaves delete mode and the button goes back to
                // uploading before the list reloads from offset 0.
                parseState(it, { success ->
                    if (success) {
                        isLongClickListener = false
                        photo_album_video_tv.text = "上传视频"
                        ToastUtils.show("删除成功")
                        setRefresh(true)
                        getVideoList()
                    }
                }, { error -> ToastUtils.show(error.errorMsg) })
            }
        }
    }
}
