/*
 * Shows one monitoring order fetched by its adPictureId. When the current stage is still open, it
 * also lets the user capture two photos and a video, upload them and submit them with the device
 * location. initData asks MonitorViewModel for the detail. The detalsResult observer fills the
 * publication, mid-term and final sections, and decides from detectType and detectStatus whether
 * the upload area stays visible and gets click handlers. Captures pass through PictureSelector
 * with Luban compression to UploadViewModel, whose observers write the returned URLs into
 * monitorAddBean. The submit button then sends monitorAddBean, and resNum with pendingSlots links
 * each capture to the slot it belongs to.
 */
package com.evnovo.hq.quad.activity

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.entity.MonitorAddBean
import com.evnovo.hq.quad.vm.MonitorViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.lookImage
import com.evnovo.lib_basic.ext.lookVideo
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_map.BaiduLocateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 监测详情
 */
class MonitorDetailsActivity:BaseVmActivity<MonitorViewModel>(R.layout.activity_monitor_details) {
    /**
     * 详情id
     */
    var adPictureId = 0
    /**
     * 是否只读
     */
    var isRead = true

    /**
     * The three tappable upload slots: slots 1 and 2 take photos and slot 3 takes a video; resNum
     * decides which one previews a new capture.
     */
    lateinit var imageview1:ImageView
    lateinit var imageview2:ImageView
    lateinit var imageview3:ImageView

    /**
     * Collects the submission: adPictureId from the intent, image and video URLs from the upload
     * observers, and address with coordinates from getLocation.
     */
    val monitorAddBean = MonitorAddBean()

    /**
     * AMap controller taken from the map view; the MapView itself is looked up again on each
     * lifecycle call below.
     */
    private lateinit var mMapView: AMap

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider, so
     * both upload LiveData streams belong to this screen.
     */
    val uploadViewModel by lazy { ViewModelProvider(this)[UploadViewModel::class.java] }

    /**
     * 当前上传的图片位置
     */
    var resNum = 1

    /**
     * Slots of photo uploads still in flight, in the order they were started.
     */
    private val pendingSlots = ArrayDeque<Int>()

    override fun initView() {
        setTitleName("监测详情")


        imageview1 = findViewById(R.id.monitor_order_details_upload_image1)
        imageview2 = findViewById(R.id.monitor_order_details_upload_image2)
        imageview3 = findViewById(R.id.monitor_order_details_upload_image3)

        mMapView = findViewById<MapView>(R.id.monitor_orderdetails_mapview).map
        // The MapView needs onCreate before use; null means no saved instance state is restored,
        // and onResume, onPause and onDestroy below complete the forwarding.
        findViewById<MapView>(R.id.monitor_orderdetails_mapview).onCreate(null)

        // Sends monitorAddBean with whatever the uploads and the location lookup have filled in so
        // far; the outcome arrives on gradResult.
        findViewById<TextView>(R.id.monitor_order_details_submit).setOnClickListener {
            mViewModel.submitDownAdPicture(monitorAddBean)
        }

        // A missing extra counts as read-only and hides the upload area; the detail observer only
        // wires capture handlers while this layout is still visible, so a read-only screen never
        // uploads.
        isRead = intent.getBooleanExtra("isRead", true)
        if (isRead){
            findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility = View.GONE
        }
    }

    override fun initData() {
        // A missing extra yields 0, which is treated as no order: the screen closes before any
        // request is made.
        adPictureId = intent.getIntExtra("adPictureId", 0)
        monitorAddBean.adPictureId = adPictureId
        if (adPictureId == 0) {
            finish()
            return
        }
        // The reply arrives on detalsResult, which renders every section.
        mViewModel.getDetectOrderDetail(adPictureId)

    }

    override fun createObserver() {
        // Matches each image URL to its slot through pendingSlots. Example: tap slot 1 and
        // capture, so the queue is [1]; tap slot 2 and capture before the first reply, so the
        // queue is [1,2] and resNum is 2. The first reply pops 1 and goes to closeShotImg, and the
        // second pops 2 and goes to vistImg. The resNum fallback only applies to an empty queue.
        // The pairing holds only if replies come back in the order uploads started.
        uploadViewModel.uploadResult.observe(this){
            parseState(it, { url ->
                ToastUtils.show("上传成功")
                // The URL is filed under the slot that was current when its upload started.
                when(pendingSlots.removeFirstOrNull() ?: resNum){
                    // Only url[0] is stored; slot 3 never reaches this point because videos report
                    // through uploadVideoResult.
                    1 -> monitorAddBean.closeShotImg = url[0]
                    2 -> monitorAddBean.vistImg = url[0]
                }
                // The first successful image upload starts a location lookup; until its callback
                // sets address, each further success starts another.
                if (monitorAddBean.address.isNullOrEmpty()){
                    getLocation()
                }
            },{
                // A failed upload also pops its slot, so later replies stay aligned with the
                // queue.
                pendingSlots.removeFirstOrNull()
                ToastUtils.show(it.errorMsg)
            })
        }

        uploadViewModel.uploadVideoResult.observe(this){
            parseState(it, { url ->
                ToastUtils.show("上传成功")
                // Video uploads are not queued; only slot 3 produces video, so the URL goes
                // straight to videoUrl.
                monitorAddBean.videoUrl = url
            },{
                ToastUtils.show(it.errorMsg)
            })
        }

        // On success, posts true on the app-wide isMonitorSubmit flag so its observers learn of
        // the submit, then closes the screen.
        mViewModel.gradResult.observe(this){
            parseState(it, {
                ToastUtils.show("提交成功")
                mAppModel.isMonitorSubmit.postValue(true)
                finish()
            },{
                ToastUtils.show(it.errorMsg)
            })
        }

        // Always renders the publication section, then the mid-term section for detectType 2 or
        // the final section for detectType 3. Within those, status 1 or 3 shows the recorded
        // results and hides uploading, 0 or 4 relabels the upload area for that stage, and any
        // other status hides it.
        mViewModel.detalsResult.observe(this, Observer {
            parseState(it, { result ->
                if (result.detectStatus == 4){
                    ToastUtils.show(result.approvalReason)
                }
                //上刊图片
                ToolImageLoader.loadRadius(this,result.upPictureCloseShotImg,3,
                    findViewById(R.id.monitor_order_details_image)
                )
                // Tapping a publication thumbnail opens the full image, or plays the video for the
                // third one.
                findViewById<ImageView>(R.id.monitor_order_details_shang_image1).setOnClickListener {
                    lookImage(this,result.upPictureCloseShotImg)
                }
                findViewById<ImageView>(R.id.monitor_order_details_shang_image2).setOnClickListener {
                    lookImage(this,result.upPictureVistImg)
                }
                findViewById<ImageView>(R.id.monitor_order_details_shang_image3).setOnClickListener {
                    lookVideo(this,result.upPictureVideoUrl)
                }

                findViewById<TextView>(R.id.monitor_order_details_text1).text = "订单编号：${result.orderNo}"
                findViewById<TextView>(R.id.monitor_order_details_text2).text = "客户名称：${result.userName}"
                findViewById<TextView>(R.id.monitor_order_details_text3).text = "监测周期：${result.startDate} 至 ${result.endDate}"
                // Template values print as they are; only workerName is replaced by an empty
                // string when null.
                findViewById<TextView>(R.id.monitor_order_details_content).text = "媒体地址：${result.address}" +
                        "\n地址坐标：经度 ${result.longitude}     纬度 ${result.latitude}" +
                        "\n上刊信息" +
                        "\n施工方：${result.workerName?:""}" +
                        "\n上刊时间：${result.upPictureDate}"

                ToolImageLoader.loadRadius(this,result.upPictureCloseShotImg,3,
                    findViewById(R.id.monitor_order_details_shang_image1)
                )
                ToolImageLoader.loadRadius(this,result.upPictureVistImg,3,
                    findViewById(R.id.monitor_order_details_shang_image2)
                )
                ToolImageLoader.loadRadius(this,result.upPictureVideoUrl,3,
                    findViewById(R.id.monitor_order_details_shang_image3)
                )

                // 中刊监测
                if (result.detectType == 2){

                    // Status 1 or 3: the mid-term data already exists, so it is shown read-only
                    // and the upload area is hidden.
                    when(result.detectStatus){
                        1,3 -> {
                            findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility = View.GONE

                            findViewById<LinearLayout>(R.id.monitor_order_details_center_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.monitor_order_details_center_content).text = "媒体地址：${result.middlePictureAddress}" +
                                    "\n地址坐标：经度 ${result.middlePictureLongitude}     纬度 ${result.middlePictureLatitude}" +
                                    "\n监测方：${result.middleTrueName?:""}" +
                                    "\n监测时间：${result.middlePictureDate}"

                            //中刊上传图片
                            ToolImageLoader.loadRadius(this,result.middlePictureCloseShotImg,3,
                                findViewById(R.id.monitor_order_details_center_image1)
                            )
                            ToolImageLoader.loadRadius(this,result.middlePictureVistImg,3,
                                findViewById(R.id.monitor_order_details_center_image2)
                            )

                            ToolImageLoader.loadRadius(this,result.middlePictureVideoUrl,3,
                                findViewById(R.id.monitor_order_details_center_image3)
                            )
                            findViewById<ImageView>(R.id.monitor_order_details_center_image1).setOnClickListener {
                                lookImage(this,result.middlePictureCloseShotImg)
                            }
                            findViewById<ImageView>(R.id.monitor_order_details_center_image2).setOnClickListener {
                                lookImage(this,result.middlePictureVistImg)
                            }
                            findViewById<ImageView>(R.id.monitor_order_details_center_image3).setOnClickListener {
                                lookVideo(this,result.middlePictureVideoUrl)
                            }
                        }
                        // Status 0 or 4: visibility stays as initView left it; only the labels
                        // change to the mid-term stage.
                        0,4 -> {
                            findViewById<TextView>(R.id.monitor_order_details_upload_title).text = "中刊监测信息"
                            findViewById<TextView>(R.id.monitor_order_details_upload_text1).text = "中刊照片"
                            findViewById<TextView>(R.id.monitor_order_details_upload_text2).text = "中刊带报头"
                            findViewById<TextView>(R.id.monitor_order_details_upload_text3).text = "中刊视频"
                        }
                        else -> { findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility = View.GONE }
                    }

                }

                // 下刊监测
                if (result.detectType == 3) {
                    when (result.detectStatus) {
                        1, 3 -> {
                            findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.monitor_order_details_down_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.monitor_order_details_down_content).text =
                                "媒体地址：${result.downPictureAddress}" +
                                        "\n地址坐标：经度 ${result.downPictureLongitude}     纬度 ${result.downPictureLatitude}" +
                                        "\n监测方：${result.downTrueName}" +
                                        "\n监测时间：${result.downPictureDate}"

                            // 下刊上传图片
                            ToolImageLoader.loadRadius(
                                this, result.downPictureCloseShotImg, 3,
                                findViewById(R.id.monitor_order_details_down_image1)
                            )
                            ToolImageLoader.loadRadius(
                                this, result.downPictureVistImg, 3,
                                findViewById(R.id.monitor_order_details_down_image2)
                            )
                            ToolImageLoader.loadRadius(
                                this, result.downPictureVideoUrl, 3,
                                findViewById(R.id.monitor_order_details_down_image3)
                            )
                            findViewById<ImageView>(R.id.monitor_order_details_down_image1).setOnClickListener {
                                lookImage(this, result.downPictureCloseShotImg)
                            }
                            findViewById<ImageView>(R.id.monitor_order_details_down_image2).setOnClickListener {
                                lookImage(this, result.downPictureVistImg)
                            }
                            findViewById<ImageView>(R.id.monitor_order_details_down_image3).setOnClickListener {
                                lookVideo(this, result.downPictureVideoUrl)
                            }
                        }

                        // Same relabeling as the mid-term branch, for the final stage.
                        0, 4 -> {
                            findViewById<TextView>(R.id.monitor_order_details_upload_title).text =
                                "下刊监测信息"
                            findViewById<TextView>(R.id.monitor_order_details_upload_text1).text =
                                "下刊照片"
                            findViewById<TextView>(R.id.monitor_order_details_upload_text2).text =
                                "下刊带报头"
                            findViewById<TextView>(R.id.monitor_order_details_upload_text3).text =
                                "下刊视频"
                        }

                        else -> {
                            findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility =
                                View.GONE
                        }
                    }

                    // For detectType 3, any status other than 0 and 4 leaves the upload area
                    // hidden.
                    if (result.detectStatus != 0 && result.detectStatus != 4){
                        findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility = View.GONE
                    }

                }

                // Checked after all branches: handlers exist only when isRead was false and no
                // status branch hid the area. For a detectType other than 2 or 3, the visibility
                // set in initView decides alone.
                if (findViewById<LinearLayout>(R.id.monitor_order_details_upload_layout).visibility == View.VISIBLE){
                    // The lambda's receiver is the tapped view; resNum is set before the camera
                    // opens so that the result callback and the upload queue use the right slot.
                    setOnClickListener(imageview1,imageview2,imageview3){
                        when(this){
                            imageview1 -> {
                                resNum = 1
                                addImage(SelectMimeType.ofImage())
                            }
                            imageview2 -> {
                                resNum = 2
                                addImage(SelectMimeType.ofImage())
                            }
                            imageview3 -> {
                                resNum = 3
                                addImage(SelectMimeType.ofVideo())
                            }
                        }
                    }
                }

            },{
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    /**
     * 添加图片
     */
    private fun addImage(mode: Int){
        // Opens the camera directly for the given mime type. Luban skips files of 100 KB or less
        // (ignoreBy) and otherwise hands the compressed path back through call; the captured media
        // arrive in onResult.
        PictureSelector.create(this@MonitorDetailsActivity)
            .openCamera(
                mode)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object :OnNewCompressListener{
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)

                        }

                        // On failure the source is reported with a null compressed path.
                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }

                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (i in result){
                        // Picks the preview by resNum, which cannot change while the camera is
                        // open; any other value falls back to slot 1.
                        val imageView = when(resNum){
                            1 -> imageview1
                            2 -> imageview2
                            3 -> imageview3
                            else -> imageview1
                        }
                        // The local file is previewed at once, before the upload reply.
                        ToolImageLoader.loadImage(this@MonitorDetailsActivity,0,i.path,imageView)
                        if (mode == SelectMimeType.ofImage()){
                            // Prefers the compressed copy when compression succeeded. The chosen
                            // string is parsed as a Uri and resolved with getRealPathFromURI; when
                            // that yields null or empty, the raw string is uploaded instead.
                            val path = if (i.isCompressed){
                                // 压缩后的图片
                                val uri = Uri.parse(i.compressPath)
                                this@MonitorDetailsActivity.getRealPathFromURI(uri).run {
                                    if (this.isNullOrEmpty()){
                                        i.compressPath
                                    }else{
                                        this
                                    }
                                }
                            }else{
                                // 原图
                                val uri = Uri.parse(i.path)
                                this@MonitorDetailsActivity.getRealPathFromURI(uri).run {
                                    if (this.isNullOrEmpty()){
                                        i.path
                                    }else{
                                        this
                                    }
                                }
                            }
                            // Queued before the upload starts, so a late reply is still filed
                            // under this slot even if the user captures into another slot
                            // meanwhile.
                            pendingSlots.addLast(resNum)
                            uploadViewModel.upload(path)
                        }else{
                            // 视频
                            val uri = Uri.parse(i.path)
                            // Videos are not compressed; they use the same Uri resolution and
                            // fallback as images.
                            val path = this@MonitorDetailsActivity.getRealPathFromURI(uri).run {
                                if (this.isNullOrEmpty()){
                                    i.path
                                }else{
                                    this
                                }
                            }
                            uploadViewModel.uploadVideo(path)
                        }
                    }
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 获取地址
     */
    private fun getLocation(){

        // Requests a single fix on the application context. The callback concatenates address and
        // locationDetail, stores the coordinates as strings in monitorAddBean, and shows them in
        // the upload area.
        BaiduLocateUtils().startOne(BaseApp.app) {
            monitorAddBean.address = it.address + it.locationDetail
            monitorAddBean.latitude = it.latitude.toString()
            monitorAddBean.longitude = it.longitude.toString()
            findViewById<TextView>(R.id.monitor_order_details_upload_content).text = "监测地址：${monitorAddBean.address}" +
                    "\n地址坐标：经度 ${monitorAddBean.longitude}     纬度 ${monitorAddBean.latitude}"


        }

    }


    override fun onResume() {
        super.onResume()
        // The MapView must receive the activity lifecycle to render and pause correctly.
        findViewById<MapView>(R.id.monitor_orderdetails_mapview).onResume()
    }
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.monitor_orderdetails_mapview).onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Deletes PictureSelector's cache files for this context before the map is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this@MonitorDetailsActivity)
        findViewById<MapView>(R.id.monitor_orderdetails_mapview).onDestroy()
    }

}
