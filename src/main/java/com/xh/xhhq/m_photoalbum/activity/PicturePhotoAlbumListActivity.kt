/*
 * Shows the images of one album in a four-column grid, loaded page by page through the view model,
 * and lets the user either upload new images or delete existing ones from the same bottom button.
 * The isLongClickListener flag decides which of the two the button does, and long press, back
 * press and a successful delete all switch it. Uploading runs in a chain: gallery pick and
 * compression, then uploadViewModel.uploadList, then postAddPicOrVideo with the returned list,
 * then a refresh from offset 0. Deleting sends the fileIds of the marked items to
 * postDeletePicOrVideo and also refreshes when it succeeds.
 */
package com.xh.xhhq.m_photoalbum.activity

import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evnovo.lib_basic.utils.GlideEngine
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xh.xhhq.m_photoalbum.R
import com.xh.xhhq.m_photoalbum.adapter.PicturePhotoAlbumListAdapter
import com.xh.xhhq.m_photoalbum.data.VideoPhotoAlbumListData
import com.xh.xhhq.m_photoalbum.vm.PhotoAlbumModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.view.SpaceItemDecoration
import java.io.File
import kotlinx.android.synthetic.main.activity_picture_photo_album_list.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class PicturePhotoAlbumListActivity :
    BaseVmActivity<PhotoAlbumModel>(R.layout.activity_picture_photo_album_list) {
    /**
     * Read from the intent in initData; getDataList sends it with every page request, so it must
     * be set before the first fetch.
     */
    var albumId = 0
    var isLongClickListener = false
    /**
     * Compressed file paths from the latest gallery pick; cleared on each result so that only the
     * current selection is uploaded.
     */
    var mListImg = ArrayList<String>()
    /**
     * Rebuilt on each delete press from the items whose isView is set.
     */
    var mListId = ArrayList<Int>()
    var mList = ArrayList<VideoPhotoAlbumListData>()
    var mAdapter = PicturePhotoAlbumListAdapter(R.layout.gv_filter_video)
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    /**
     * Preview list rebuilt on every item click, in the same order as the adapter data, so the
     * clicked position indexes into it directly.
     */
    var mListMedia = ArrayList<LocalMedia>()
    override fun initView() {
        // The double-bang throws if the launching intent has no albumName extra.
        val albumName = intent.getStringExtra("albumName")!!
        setTitleName(albumName)
        picture_photo_album_recycler_view.layoutManager = GridLayoutManager(this, 4)
        picture_photo_album_recycler_view.addItemDecoration(
            SpaceItemDecoration(
                0, dp2px(2f), dp2px(2f), 0
            )
        )
        picture_photo_album_recycler_view.adapter = mAdapter
        // Long press toggles the multi-select delete mode
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (!isLongClickListener) {
                // Entering the mode pre-marks the pressed item, so the first delete press already
                // has one id.
                mAdapter.data[position].isView = true
                isLongClickListener = true
                for (data in mAdapter.data) {
                    data.isShowView = true
                }
                picture_photo_album_tv.text = "删 除"
                picture_photo_album_tv.setBackgroundResource(R.drawable.bg_grad_sl_y_hs)
            } else {
                isLongClickListener = false
                for (data in mAdapter.data) {
                    data.isView = false
                    // Only true flags are flipped, so after this loop every item has isShowView
                    // false.
                    if (data.isShowView) {
                        data.isShowView = !data.isShowView
                    }
                }
                picture_photo_album_tv.text = "上传图片"
                picture_photo_album_tv.setBackgroundResource(R.drawable.bg_grad_sl_y)
            }
            mAdapter.notifyDataSetChanged()
            true
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mListMedia.clear()
            for (i in mAdapter.data.indices) {
                val mLocalMedia = LocalMedia().apply {
                    // A null pathUrl becomes an empty path, which keeps each entry lined up with
                    // its adapter position.
                    path = mAdapter.data[i].pathUrl ?: ""
                }
                mListMedia.add(mLocalMedia)
            }
            lookImage(this@PicturePhotoAlbumListActivity, position, mListMedia)
        }
        picture_photo_album_srl.setOnRefreshListener {
            // Refresh mode is set first so that getDataList asks for offset 0 instead of the
            // current item count.
            setRefresh(true)
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        picture_photo_album_srl.setRefreshStyle()
        picture_photo_album_tv.setOnClickListener {
            if (isLongClickListener) {
                mListId.clear()
                for (data in mAdapter.data) {
                    if (data.isView){
                        mListId.add(data.fileId)
                    }
                }
                if (mListId.isNotEmpty()) {
                    // The request is sent only when the confirm view in the popup is clicked; the
                    // cancel view just closes the popup.
                    QuickPopupBuilder.with(this).contentView(R.layout.delete_view_ok_layout)
                        .config(
                            QuickPopupConfig().gravity(Gravity.CENTER)
                                .withClick(R.id.login_out_view, { v ->
                                    val toJson = Gson().toJson(mListId)
                                    // The ids are turned into a JSON array, for example [3,7], and
                                    // then re-emitted pretty-printed by formatJson.
                                    mViewModel.postDeletePicOrVideo(formatJson(toJson))
                                }, true).withClick(R.id.cancle_view, { v -> }, true)
                        ).show()
                } else {
                    ToastUtils.show("请选择删除的图片")
                }
            } else {
                // Opens a multi-select image picker with at most 20 images and 4 columns; each
                // chosen file goes through Luban before it is returned.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(CompressFileEngine { context, source, call ->
                        Luban.with(context).load(source).ignoreBy(100)
                            .setCompressListener(object : OnNewCompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(source: String, compressFile: File) {

                                    // Reports the compressed file path for this source back to the
                                    // picker.
                                    call?.onCallback(source, compressFile.absolutePath)
                                }

                                override fun onError(source: String, e: Throwable) {
                                    // On a compression error the picker is told there is no
                                    // compressed path for this source.
                                    call?.onCallback(source, null)
                                }
                            }).launch()
                    })
                    .setMaxSelectNum(20)
                    .setImageSpanCount(4)
                    .forResult(object :
                        OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            mListImg.clear()
                            for (media in result) {
                                mListImg.add(media.compressPath)
                            }
                            // An empty selection sends no upload request.
                            if (mListImg.isNotEmpty()) {
                                uploadViewModel.uploadList(mListImg)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
    }

    fun getDataList() {
        // Offset paging: after a refresh it starts at 0, otherwise at the number of loaded items;
        // with 20 items shown, the next request starts at 20.
        mViewModel.getImgOrVideoListByAlbumId(
            albumId, if (isRefresh()) 0 else mAdapter.data.size, null
        )
    }

    override fun initData() {
        albumId = intent.getIntExtra("albumId", 0)
        getDataList()
    }

    override fun createObserver() {
        // Second step of the upload chain: the returned list is serialised and attached to this
        // album, and toAddPicOrVideo then reports the outcome.
        uploadViewModel.uploadResult.observe(this, { resultState ->
            parseState(resultState, { list ->
                val toJson = Gson().toJson(list)
                mViewModel.postAddPicOrVideo(albumId, formatJson(toJson), null)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
        mViewModel.apply {
            toAddPicOrVideo.observe(this@PicturePhotoAlbumListActivity, {
                parseState(it,
                    { success ->
                        if (success) {
                            // Only a true result dismisses loading, shows the toast and reloads
                            // from offset 0.
                            dismissLoading()
                            ToastUtils.show("上传成功")
                            setRefresh(true)
                            getDataList()
                        }
                    },
                    { error ->
                        dismissLoading()
                        ToastUtils.show(error.errorMsg)
                    })
            })
            toImgOrVideoListByAlbumId.observe(this@PicturePhotoAlbumListActivity, {
                parseState(it,
                    { fileList ->
                        mList.clear()
                        mList.addAll(fileList)
                        picture_photo_album_srl.setListSuccess(mList, mAdapter)
                    },
                    { error ->
                        ToastUtils.show(error.errorMsg)
                    })
            })
            toDeletePicOrVideo.observe(this@PicturePhotoAlbumListActivity, {
                parseState(it,
                    { success ->
                        if (success) {
                            // Leaves delete mode and restores the upload label, then reloads from
                            // offset 0 so that the deleted items drop out of the grid.
                            isLongClickListener = false
                            picture_photo_album_tv.text = "上传图片"
                            picture_photo_album_tv.setBackgroundResource(R.drawable.bg_grad_sl_y)
                            ToastUtils.show("删除成功")
                            setRefresh(true)
                            getDataList()
                        }
                    },
                    { error ->
                        ToastUtils.show(error.errorMsg)
                    })
            })
        }
    }

    /**
     * Parses the compact JSON and prints it again with indentation; the content stays the same and
     * only the whitespace changes.
     */
    private fun formatJson(content: String?): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jp = JsonParser()
        val je: JsonElement = jp.parse(content)
        return gson.toJson(je)
    }

    override fun onBackPressed() {
        // In delete mode, back clears all marks and restores the upload button instead of leaving
        // the screen.
        if (isLongClickListener) {
            for (data in mAdapter.data) {
                data.isView = false
                if (data.isShowView) {
                    data.isShowView = !data.isShowView
                }
            }
            mAdapter.notifyDataSetChanged()
            isLongClickListener = false
            picture_photo_album_tv.text = "上传图片"
            picture_photo_album_tv.setBackgroundResource(R.drawable.bg_grad_sl_y)
        } else {
            // Returns RESULT_OK with an empty intent to the calling screen before finishing.
            setResult(RESULT_OK, Intent())
            finish()
            super.onBackPressed()
        }
    }
}
