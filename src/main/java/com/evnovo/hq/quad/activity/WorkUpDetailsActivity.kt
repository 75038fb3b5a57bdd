/*
 * Collects the proof for a publication check: a close-up photo, a photo with the header and a
 * video, each uploaded through UploadViewModel and filed into one WorkUpBean, which the submit
 * button hands to WorkViewModel. initData fills the bean's ids from the intent. A tile tap sets
 * resNum and starts takeAndUpload, whose callback queues that slot in pendingSlots; the photo
 * observer takes slots from the front of the queue to decide where each returned URL goes. The
 * first photo upload that succeeds while the address is empty starts a one-shot location lookup,
 * and the map view receives its create, resume, pause and destroy calls from this activity.
 */
package com.evnovo.hq.quad.activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.PictureFileUtils
import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.entity.WorkUpBean
import com.evnovo.hq.quad.takeAndUpload
import com.evnovo.hq.quad.vm.WorkViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_map.BaiduLocateUtils

// 上刊
class WorkUpDetailsActivity : BaseVmActivity<WorkViewModel>(R.layout.activity_publication_details) {
    private lateinit var mMapView: AMap
    lateinit var imageview: ImageView
    lateinit var imageview1: ImageView
    lateinit var imageview2: ImageView
    lateinit var imageview3: ImageView

    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(
            UploadViewModel::class.java
        )
    }

    /**
     * 1，近景图
     * 2，远景图
     * 3，视频文件
     */
    var resNum = 1

    /**
     * Slots of photo uploads still in flight, in the order they were started.
     */
    private val pendingSlots = ArrayDeque<Int>()


    override fun initView() {
        setTitleName("上刊详情")

        mMapView = findViewById<MapView>(R.id.work_details_up_mapview).map
        // The MapView only draws once its own onCreate is called; null means no saved map state is
        // restored.
        findViewById<MapView>(R.id.work_details_up_mapview).onCreate(null)

        imageview1 = findViewById (R.id.quad_media_add_image1)
        imageview2 = findViewById (R.id.quad_media_add_image2)
        imageview3 = findViewById (R.id.quad_media_add_video)

        findViewById<TextView>(R.id.include_three_text1).text = "上刊照片"
        findViewById<TextView>(R.id.include_three_text2).text = "上刊带报头照片"
        findViewById<TextView>(R.id.include_three_text3).text = "上刊视频"

        setOnClickListener(imageview1, imageview2, imageview3) {
            when (this) {
                imageview1 -> {
                    resNum = 1
                }
                imageview2 -> {
                    resNum = 2
                }
                imageview3 -> {
                    resNum = 3
                }
            }
            // The tapped slot shows the shot, and the picture upload's result after it.
            imageview = this as ImageView
            // Tile 3 opens the video picker and the other two open the image picker; the callback
            // queues whatever resNum holds when it runs.
            takeAndUpload(if (resNum == 3) SelectMimeType.ofVideo() else SelectMimeType.ofImage(), uploadViewModel, imageview) { pendingSlots.addLast(resNum) }
        }

        findViewById<TextView>(R.id.work_details_up_submit).setOnClickListener {
            mViewModel.submitFirstAdPicture(workUpBean)
        }
    }

    override fun initData() {
        // Missing int extras read as 0, and a missing customerType becomes the text "null" through
        // toString on a null String.
        workUpBean.adPictureId = intent.getIntExtra("adPictureId", 0)
        workUpBean.mediaId = intent.getIntExtra("mediaId", 0)
        workUpBean.customerType = intent.getStringExtra("customerType").toString()
        // adPictureId 0 is treated as bad input and closes the screen; finish does not stop the
        // rest of this method.
        if (workUpBean.adPictureId == 0) {
            ToastUtils.show("数据异常")
            finish()
        }
    }

    /**
     * Built up piece by piece by the upload and location callbacks, then sent whole on submit.
     */
    val workUpBean = WorkUpBean()

    override fun createObserver() {
        mViewModel.submitResult.observe(this, Observer {
            parseState(it, { success ->
                if (success) {
                    ToastUtils.show("提交成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })

        uploadViewModel.uploadResult.observe(this, Observer {
            parseState(it, { result -> // 上传图片
                ToastUtils.show("上传成功")
                // The URL is filed under, and shown on, the tile whose upload this is. Only the
                // first URL in the result is kept.
                val slot = pendingSlots.removeFirstOrNull() ?: resNum
                when(slot) {
                    1 -> workUpBean.closeShotImg = result[0]
                    2 -> workUpBean.vistImg = result[0]
                    // Video URLs never arrive here; they come through uploadVideoResult.
                    3 -> {}
                }
                if (workUpBean.address.isNullOrEmpty()) {
                    getLocation()
                }
                // Only slot 2 loads into the header tile; every other slot loads into imageview1.
                ToolImageLoader.loadRadius(this,  result[0], 10, if (slot == 2) imageview2 else imageview1)
            }, {
                // A failed upload still removes its queue entry so later results stay matched to
                // their tiles.
                pendingSlots.removeFirstOrNull()
                ToastUtils.show(it.errorMsg)
            })
        })

        uploadViewModel.uploadVideoResult.observe(this, Observer {
            parseState(it, { result ->
                ToastUtils.show("上传成功")
                workUpBean.videoUrl = result
            }, {
                ToastUtils.show(it.errorMsg)
            })
        })
    }

    fun getLocation() {
        val baiduLocateUtils = BaiduLocateUtils()
        baiduLocateUtils.startOne(BaseApp.app) {
            // The address is the base address joined directly to the detail text; the coordinates
            // are stored as strings.
            workUpBean.address = it.address + it.locationDetail
            workUpBean.latitude = it.latitude.toString()
            workUpBean.longitude = it.longitude.toString()
            findViewById<TextView>(R.id.work_up_address).text = "监测地址：${workUpBean.address}\n地址坐标：经度 ${workUpBean.longitude}     纬度 ${workUpBean.latitude}"
        }
    }


    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.work_details_up_mapview).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.work_details_up_mapview).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the picture selector's cache files along with the screen.
        PictureFileUtils.deleteAllCacheDirFile(this)
        findViewById<MapView>(R.id.work_details_up_mapview).onDestroy()
    }

}
