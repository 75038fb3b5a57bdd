/*
 * Runs a book donation screen: the user takes a photo and a short video, each capture also starts
 * a one-shot location lookup, and the submit button sends the address with both file addresses.
 * Photos go through Luban compression, then the compressed file path goes to
 * UploadViewModel.upload, and the uploadResult observer stores the first returned address in
 * imgUrl. Videos are not uploaded from here; their path, name and date are written to ToolCache,
 * ServiceOSS is started, and url is built from the date and file name at once. A true donation
 * result shows a thank-you toast and closes the screen, and an error shows its message.
 */
package com.xh.m_treebook.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.xh.m_treebook.R
import com.xh.m_treebook.vm.TreeBookViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.service.ServiceOSS
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.NiceImageView2
import com.evnovo.lib_map.BaiduLocateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class DonatingBooksActivity: BaseVmActivity<TreeBookViewModel>(R.layout.activity_donating_books) {


    /**
     * Holds the video address; toOpenVideo sets it as soon as a recording returns, and submit
     * treats an empty value as no video.
     */
    var url: String = ""
    /**
     * Set only by the uploadResult observer; stays empty while no upload has succeeded, which
     * blocks submit.
     */
    var imgUrl: String = ""

    /**
     * Coordinates are kept as strings from the last location fix and copied into ToolCache; only
     * addrStr is sent with the donation.
     */
    var longitude = ""
    var latitude = ""
    var addrStr = ""


    /**
     * Created on first use and scoped to this activity, so the upload in toOpenImg and the
     * observer in createObserver share one instance.
     */
    val uploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    override fun initView() {
        setTitleName("参与捐书")
        // Both capture buttons run the same one-shot locate, which also writes the coordinates into
        // the shared ToolCache, and open their camera: each capture is previewed on its own button.
        findViewById<NiceImageView2>(R.id.donating_books_img_lx).setOnClickListener {
            // The camera opens first; the location callback fills the address label whenever a fix
            // arrives.
            toOpenVideo()
            BaiduLocateUtils().startOne(BaseApp.app) {
                // The address label stays hidden until the first fix, and later fixes overwrite
                // it.
                findViewById<TextView>(R.id.donating_books_tv_dz).visibility = View.VISIBLE
                findViewById<TextView>(R.id.donating_books_tv_dz).text = it.address.toString()
                addrStr = it.address.toString()
                longitude = it.longitude.toString()
                latitude = it.latitude.toString()

                ToolCache.latitude = latitude
                ToolCache.longitude = longitude
            }
        }

        findViewById<NiceImageView2>(R.id.donating_books_sp_lx).setOnClickListener {
            toOpenImg()
            BaiduLocateUtils().startOne(BaseApp.app) {
                findViewById<TextView>(R.id.donating_books_tv_dz).visibility = View.VISIBLE
                findViewById<TextView>(R.id.donating_books_tv_dz).text = it.address.toString()
                addrStr = it.address.toString()


                longitude = it.longitude.toString()
                latitude = it.latitude.toString()
                ToolCache.latitude = latitude
                ToolCache.longitude = longitude

            }
        }

        findViewById<TextView>(R.id.donating_books_tv).setOnClickListener {
            // The image is checked before the video, so when both are missing only the image
            // prompt is shown.
            if (imgUrl.isEmpty()){
                ToastUtils.show("请上传图片")
            }else{
                if (url.isEmpty()){
                    ToastUtils.show("请上传视频")
                }else{
                    // addrStr is still empty here if no location fix has arrived.
                    mViewModel.myDonateBookPage(addrStr,imgUrl,url)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        // The error branch does nothing, so a failed upload leaves imgUrl empty and submit keeps
        // asking for an image.
        uploadViewModel.uploadResult.observe(this, Observer {
            parseState(
                it,
                { imageUrl ->
                    imgUrl = imageUrl[0]
                },{

                }
            )
        })

        mViewModel.toDonateBookPage.observe(this, Observer {
            parseState(
                it,
                { state ->
                    if (state) {
                        ToastUtils.show("捐赠成功感谢您的参与！")
                        finish()
                    }
                },{
                    ToastUtils.show(it.errorMsg)

                }
            )
        })
    }

    fun toOpenImg() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(object : CompressFileEngine {
                override fun onStartCompress(
                    context: Context?,
                    source: ArrayList<Uri>?,
                    call: OnKeyValueResultCallbackListener?
                ) {
                    // Files below the ignoreBy threshold are left uncompressed.
                    Luban.with(context)
                        .load(source)
                        .ignoreBy(100)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            override fun onSuccess(source: String, compressFile: File) {
                                // 压缩成功后调用，返回压缩后的图片文件

                                call?.onCallback(source, compressFile.absolutePath)

                            }

                            override fun onError(source: String, e: Throwable) {
                                // 当压缩过程出现问题时调用
                                call?.onCallback(source, null)

                            }
                        }).launch()
                }

            })
           .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                for (media in result!!) {
                    var realPath: String? = null
                    // Only compressed captures are uploaded; the path is resolved from the content
                    // URI, falling back to the raw compressPath string when resolution gives
                    // nothing.
                    if (media.isCompressed) {
                        realPath = getRealPathFromURI(this@DonatingBooksActivity, Uri.parse(media.compressPath))
                        if (realPath.isNullOrEmpty()){
                            realPath = result[0].compressPath
                        }
                    }
                    // The preview shows the original capture, not the compressed file.
                    ToolImageLoader.loadCircleCropapply(this@DonatingBooksActivity, media.path,findViewById<NiceImageView2>(R.id.donating_books_sp_lx))
                    if ( !realPath.isNullOrEmpty() ) {
                        uploadViewModel.upload(realPath)
                    }
                }
            }

            override fun onCancel() {
            }
        })
    }

    fun toOpenVideo() {
        // Built once and started again for each returned item.
        val intentService = Intent(this, ServiceOSS::class.java)
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofVideo())
            .setRecordVideoMaxSecond(10)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    for (media in result!!) {
                        // Falls back to the LocalMedia path when the real path cannot be resolved.
                        val uriPath: String? = getRealPathFromURI(this@DonatingBooksActivity, Uri.parse(result[0].path))
                        val realPath: String = if (uriPath.isNullOrEmpty()) {
                            result[0].path
                        } else {
                            uriPath
                        }
                        // The eight-digit year, month and day string goes both into
                        // ToolCache.fileTime and into the folder segment of url.
                        val dateFormat = SimpleDateFormat("yyyyMMdd")
                        val nowDate = Date()
                        val time = dateFormat.format(nowDate)

                        // Above Android 9 (API 28) media.path is stored and previewed; on Android
                        // 9 and below the resolved real path is used.
                        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.P ){

                            ToolCache.filePath = media.path
                            ToolCache.fileName = media.fileName
                            ToolCache.fileTime = time
                            ToolImageLoader.loadCircleCropapply(this@DonatingBooksActivity, media.path,findViewById<NiceImageView2>(R.id.donating_books_img_lx))

                        }else{

                            ToolCache.filePath = realPath
                            ToolCache.fileName = media.fileName
                            ToolCache.fileTime = time
                            ToolImageLoader.loadCircleCropapply(this@DonatingBooksActivity, realPath,findViewById<NiceImageView2>(R.id.donating_books_img_lx))

                        }
                        // url is set before the service starts, and submit checks only that url is
                        // non-empty.
                        url = "https://files.example/android/$time/"+media.fileName
                        // All three ToolCache fields are written before the service is started.
                        startService(intentService)
                    }
                }

                override fun onCancel() {
                }
            })
    }

}
