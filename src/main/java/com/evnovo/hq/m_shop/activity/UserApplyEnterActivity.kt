/*
 * Collects a store onboarding application on one screen and submits it through StoreViewModel. Two
 * cascading picker dialogs load region and store category levels from the network on demand, time
 * pickers fill the opening hours, and the image slots open the camera or gallery, compress the
 * file with Luban and pass it to UploadViewModel. When a slot is tapped it writes a code to the
 * shared ToolCache.imgType, and the upload observer reads that code to choose which mOpenEnterBean
 * field and which ImageView get the returned URL. Video takes a separate route: the clip's path,
 * name and date go into ToolCache and ServiceOSS is started, and isTrue blocks a second recording
 * until getSearchData receives "ok". Submitting copies the text fields into mOpenEnterBean and
 * moves on to SubmitAuditActivity when the result is true.
 */
package com.evnovo.hq.m_shop.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.evnovo.lib_basic.utils.GlideEngine
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.AreaManagerData
import com.evnovo.hq.m_shop.data.OpenEnterBean
import com.evnovo.hq.m_shop.net.apiShopService
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.listener.ServiceInterface
import com.evnovo.lib_basic.service.ServiceOSS
import com.evnovo.lib_basic.utils.ImageFileCropEngine
import com.evnovo.lib_basic.utils.OnMultiClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_map.BaiduLocateUtils
import com.evnovo.lib_net.apiService

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 开启入驻
 */
class UserApplyEnterActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_user_apply_enter),
    ServiceInterface {

    /**
     * Region picker, capped at three levels. Its listener fetches each level through
     * getAddressList and writes the chosen region into areaId.
     */
    private val mDialog = SimpleAddressDialogFragment()

    /**
     * A second instance of the same dialog class, used for the store category. It is capped at two
     * levels and fed by getAddressListClass, so its clicks and results never mix with the region
     * picker.
     */
    private val mDialogClass = SimpleAddressDialogFragment()

    /**
     * Filled only by the areaManagerResult observer after a region is chosen. It is cleared before
     * each refill, so it holds the list for the most recent region only.
     */
    val areaList = arrayListOf<AreaManagerData>()

    /**
     * Built up step by step while the user fills the form. Picker callbacks, checkbox listeners
     * and the upload observer each write their own fields, and the submit click fills the text
     * fields last before the whole object is sent.
     */
    var mOpenEnterBean = OpenEnterBean();

    /**
     * Guard for video recording. It turns true when the video camera opens and back to false on
     * cancel, or when ServiceOSS reports "ok" through getSearchData. While it is true, tapping the
     * video slot only shows a toast.
     */
    var isTrue = false

    override fun initView() {
        // Registers this activity as the callback target, so getSearchData can receive the status
        // string from the upload service.
        ServiceOSS.setServiceInterface(this)
        setTitleName("完善资料")

        // The same dialog instance is shown on every tap, so the listener attached below stays in
        // effect each time it reopens.
        findViewById<TextView>(R.id.user_enter_store_location_tv).setOnClickListener {
            mDialog.apply {
                setTitle("选择地址")
                setMaxLevel(3)
                show(supportFragmentManager)
            }
        }

        mDialog.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            // The dialog calls this for each level, passing the chosen item's id as parentID. The
            // cast to Int? assumes every item id is an Int.
            override fun onNeedAddressList(level: Int, parentID: Any?): List<AddressItem> {
                return getAddressList(level, parentID as Int?)
            }

            @SuppressLint("SetTextI18n")
            override fun onGotResult(address: String?, theLastItem: AddressItem?) {
                // address holds the joined text of all chosen levels. The dialog is dismissed only
                // when this text is non-null.
                address?.let {
                    findViewById<TextView>(R.id.user_enter_store_location_tv).text = it
                    mDialog.dismiss()
                }
                theLastItem?.let {
                    // Only the last level's id is kept as areaId. The same id starts the area
                    // manager request, whose result ends up in areaList.
                    mOpenEnterBean.areaId = it.id as Int?
                    mViewModel.getAreaManagerList(it.id as Int)
                }
            }

            override fun onGotResult(name: String?) {

            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {

            }
        })

        findViewById<TextView>(R.id.user_enter_store_type_tv).setOnClickListener {
            mDialogClass.apply {
                setTitle("门店选择")
                setMaxLevel(2)
                show(supportFragmentManager)
            }
        }

        mDialogClass.setOnEventListener(object : BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): List<AddressItem> {
                // Same pattern as the region picker, but items come from the store category
                // endpoint.
                return getAddressListClass(level, parentID as Int?)
            }

            @SuppressLint("SetTextI18n")
            override fun onGotResult(address: String?, theLastItem: AddressItem?) {
                address?.let {
                    findViewById<TextView>(R.id.user_enter_store_type_tv).text = it
                    mDialogClass.dismiss()
                }
                theLastItem?.let {
                    // classId takes the id of the deepest chosen level, which is at most the
                    // second level because of setMaxLevel(2).
                    mOpenEnterBean.classId = it.id as Int?
                }
            }

            override fun onGotResult(name: String?) {

            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {

            }
        })


        findViewById<TextView>(R.id.user_enter_store_start_time_tv).setOnClickListener {
            hideSoftKeyboard(this)
            // The type array turns on only the hour and minute columns. The picked Date goes
            // through getTime, so 9:05 shows as "09:05 " with a trailing space, and that exact
            // text is later sent as businessStartTime.
            TimePickerBuilder(this) { date, v ->
                if (null != date) {
                    findViewById<TextView>(R.id.user_enter_store_start_time_tv).text = getTime(date)
                }
            }
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("", "", "", "时", "分", "")
                .build().show();

        }

        findViewById<TextView>(R.id.user_enter_store_finish_time_tv).setOnClickListener {
            hideSoftKeyboard(this)
            // Mirrors the start time picker. Its label text becomes businessEndTime at submit, and
            // nothing checks that it is later than the start.
            TimePickerBuilder(this) { date, v ->
                if (null != date) {
                    findViewById<TextView>(R.id.user_enter_store_finish_time_tv).text = getTime(date)
                }
            }
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("", "", "", "时", "分", "")
                .build().show();
        }

        //拍照
        arrayOf<View>(
            findViewById<ImageView>(R.id.user_enter_store_storefront_img),
            findViewById<ImageView>(R.id.user_enter_store_cashier_img),
            findViewById<ImageView>(R.id.user_enter_store_environment_img),
            findViewById<ImageView>(R.id.user_enter_store_business_license_img),
            findViewById<ImageView>(R.id.user_enter_store_business_license_xk_img),
            findViewById<ImageView>(R.id.user_enter_store_main_img),
            findViewById<ImageView>(R.id.user_enter_store_list_img),
            findViewById<ImageView>(R.id.user_enter_store_video_img),
        ).setOnClickListener {
            // ToolCache.imgType is written before the picker opens and read only when the upload
            // result arrives. If a second slot is tapped before the first upload returns, the
            // first URL lands in the second slot.
            when (it) {
                findViewById<ImageView>(R.id.user_enter_store_storefront_img) -> {
                    ToolCache.imgType = 0
                    // The storefront, cashier and interior slots (codes 0 to 2) each start a
                    // one-shot location request before the camera opens. The callback writes
                    // latitude and longitude as strings, so the last fix received before submit is
                    // the one sent.
                    BaiduLocateUtils().startOne(BaseApp.app) { location ->
                        mOpenEnterBean.latitude = location.latitude.toString()
                        mOpenEnterBean.longitude = location.longitude.toString()
                    }
                    toImg()
                }

                findViewById<ImageView>(R.id.user_enter_store_cashier_img) -> {
                    ToolCache.imgType = 1
                    BaiduLocateUtils().startOne(BaseApp.app) { location ->
                        mOpenEnterBean.latitude = location.latitude.toString()
                        mOpenEnterBean.longitude = location.longitude.toString()
                    }
                    toImg()
                }

                findViewById<ImageView>(R.id.user_enter_store_environment_img) -> {
                    ToolCache.imgType = 2
                    BaiduLocateUtils().startOne(BaseApp.app) { location ->
                        mOpenEnterBean.latitude = location.latitude.toString()
                        mOpenEnterBean.longitude = location.longitude.toString()
                    }
                    toImg()
                }

                findViewById<ImageView>(R.id.user_enter_store_list_img) -> {
                    ToolCache.imgType = 3
                    // Gallery pick with a 1:1 crop for the store list image, code 3.
                    addClippingImage(1, 1)
                }

                findViewById<ImageView>(R.id.user_enter_store_main_img) -> {
                    ToolCache.imgType = 4
                    // Gallery pick with a 2:1 crop for the main image, code 4. For example, a crop
                    // 800 pixels wide comes out 400 pixels high.
                    addClippingImage(2, 1)
                }

                findViewById<ImageView>(R.id.user_enter_store_video_img) -> {
                    var intentService: Intent? = null
                    if (intentService == null) {
                        intentService = Intent(this, ServiceOSS::class.java)
                    }
                    //开启视频
                    if (!isTrue) {
                        isTrue = true
                        // Opens the camera in video mode with recording capped at 10 seconds.
                        // isTrue is set first, so a quick second tap hits the toast branch.
                        PictureSelector.create(this)
                            .openCamera(SelectMimeType.ofVideo())
                            .setRecordVideoMaxSecond(10) ///设置视频最长录制时间
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    for (media in result) {
                                        val picturePath: String =
                                            getRealPathFromURI(this@UserApplyEnterActivity, Uri.parse(result[0].path)).let {
                                                if (it.isNullOrEmpty()) result[0].path else it
                                            }
                                        val uploadTime = SimpleDateFormat("yyyyMMdd").format(Date())
                                        // From API 29 on, media.path is used as returned; below
                                        // that, the resolved file path is used. Both branches
                                        // store the path, the file name and a yyyyMMdd stamp in
                                        // ToolCache, then draw the frame at 1000 ms into the video
                                        // slot.
                                        if (Build.VERSION.SDK_INT > 28) {
                                            ToolCache.filePath = media.path
                                            ToolCache.fileName = media.fileName
                                            ToolCache.fileTime = uploadTime
                                            ToolImageLoader.loadVideoScreenshot(
                                                this@UserApplyEnterActivity,
                                                media.path,
                                                findViewById(R.id.user_enter_store_video_img),
                                                1000L,
                                                0
                                            )
                                        } else {
                                            ToolCache.filePath = picturePath
                                            ToolCache.fileName = media.fileName
                                            ToolCache.fileTime = uploadTime
                                            ToolImageLoader.loadVideoScreenshot(
                                                this@UserApplyEnterActivity,
                                                picturePath,
                                                findViewById(R.id.user_enter_store_video_img),
                                                1000L,
                                                0
                                            )
                                        }
                                        media?.let {
                                            // Duration is copied from the media item as text.
                                            mOpenEnterBean.duration = it.duration.toString()
                                        }
                                        // The URL is built from the same uploadTime and fileName
                                        // written to ToolCache, as a date folder followed by the
                                        // file name. It is stored in the bean straight away,
                                        // before the service has finished uploading.
                                        val url =
                                            "https://media-bucket.oss.example/android/$uploadTime/${media.fileName}"
                                        mOpenEnterBean.storeVideoUrl = url
                                        // Hides the placeholder group over the video slot, so the
                                        // screenshot shows.
                                        findViewById<Group>(R.id.user_name_img9_9).visibility =
                                            View.GONE
                                        findViewById<Group>(R.id.user_name_img9_9).requestLayout()

                                        // The service is started only after the ToolCache fields
                                        // are written in this pass. isTrue stays true until the
                                        // service sends "ok".
                                        startService(intentService)
                                    }
                                }

                                override fun onCancel() {
                                    // Cancelling the recording opens the guard again, so the slot
                                    // can be tapped right away.
                                    isTrue = false
                                }
                            })
                    } else {
                        ToastUtils.show("视频上传中稍后再试")
                    }
                }

                findViewById<ImageView>(R.id.user_enter_store_business_license_img) -> {
                    // The license (code 5) and permit (code 6) slots use addImage, a camera
                    // capture with no crop.
                    ToolCache.imgType = 5
                    addImage()
                }

                findViewById<ImageView>(R.id.user_enter_store_business_license_xk_img) -> {
                    ToolCache.imgType = 6
                    addImage()
                }

                else -> {
                    addImage()
                }
            }
        }

        //企业性质
        findViewById<CheckBox>(R.id.user_enter_store_enterprise_nature_big_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The three nature boxes act like a radio group. Checking one sets storeNature to
                // 1, 2 or 3 and unchecks the other two. Unchecking a box writes nothing, so
                // storeNature keeps the last checked value.
                mOpenEnterBean.storeNature = 1
                findViewById<CheckBox>(R.id.user_enter_store_enterprise_nature_small_check).isChecked =
                    false
                findViewById<CheckBox>(R.id.user_enter_store_enterprise_individual_business_check).isChecked =
                    false
            }
        }

        findViewById<CheckBox>(R.id.user_enter_store_enterprise_nature_small_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mOpenEnterBean.storeNature = 2
                findViewById<CheckBox>(R.id.user_enter_store_enterprise_nature_big_check).isChecked =
                    false
                findViewById<CheckBox>(R.id.user_enter_store_enterprise_individual_business_check).isChecked =
                    false
            }

        }

        findViewById<CheckBox>(R.id.user_enter_store_enterprise_individual_business_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mOpenEnterBean.storeNature = 3
                findViewById<CheckBox>(R.id.user_enter_store_enterprise_nature_small_check).isChecked =
                    false
                findViewById<CheckBox>(R.id.user_enter_store_enterprise_nature_big_check).isChecked =
                    false
            }
        }

        //门店状态
        findViewById<CheckBox>(R.id.user_enter_store_status_open_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checking "open" sets storeStatus to 1 and clears the other box. Unchecking it
                // sets 0. Checking the "not open" box unchecks "open", which fires this listener
                // and writes 0.
                mOpenEnterBean.storeStatus = 1
                findViewById<CheckBox>(R.id.user_enter_store_status_no_open_check).isChecked = false
            } else {
                mOpenEnterBean.storeStatus = 0
            }

        }

        findViewById<CheckBox>(R.id.user_enter_store_status_no_open_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.user_enter_store_status_open_check).isChecked = false
            }
        }

        //门店关联
        findViewById<CheckBox>(R.id.user_enter_store_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // branchStatus follows the box: 1 when checked, 0 when not.
                mOpenEnterBean.branchStatus = 1
            } else {
                mOpenEnterBean.branchStatus = 0
            }
        }

        //提交审核
        findViewById<TextView>(R.id.user_enter_store_submit_audit_tv).setOnClickListener(object : OnMultiClickListener() {
            // Text fields are read only at submit time, so every edit made before the tap is
            // included. The time fields carry getTime's trailing space.
            override fun onMultiClick(v: View?) {
                mOpenEnterBean.storeName = findViewById<EditText>(R.id.user_enter_store_name_et).toText()
                mOpenEnterBean.address =
                    findViewById<EditText>(R.id.user_enter_store_detail_location_et).toText()
                mOpenEnterBean.storekeeperTel =
                    findViewById<EditText>(R.id.user_enter_store_shopkeeper_phone_et).toText()
                mOpenEnterBean.businessStartTime =
                    findViewById<TextView>(R.id.user_enter_store_start_time_tv).toText()
                mOpenEnterBean.businessEndTime =
                    findViewById<TextView>(R.id.user_enter_store_finish_time_tv).toText()
                mOpenEnterBean.remark = findViewById<EditText>(R.id.user_enter_store_added_et).toText()
                // The outcome comes back through mViewModel.submitResult, which is handled in
                // createObserver.
                mViewModel.newApplyStore2(mOpenEnterBean)
            }
        })
    }

    /**
     * 切图
     */
    fun addClippingImage(aspect_ratio_x: Int, aspect_ratio_y: Int) {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setSelectionMode(1) // 单选
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String?, compressFile: File?) {
                            // The picker is handed the compressed file's path. Luban's
                            // ignoreBy(100) leaves files under 100 KB uncompressed.
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // On a compression error the callback gets null instead of a path.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setCropEngine(ImageFileCropEngine(aspect_ratio_x, aspect_ratio_y))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        var picturePath: String? = null
                        // Only cropped results are uploaded. An item without isCut leaves
                        // picturePath null and is skipped.
                        if (media.isCut) {
                            picturePath =
                                getRealPathFromURI(this@UserApplyEnterActivity, Uri.parse(media.cutPath))
                                    .let {
                                        if (it.isNullOrEmpty()) media.cutPath else it
                                    }
                        }
                        if (!picturePath.isNullOrEmpty()) {
                            // The upload result arrives through uploadResult and is routed by the
                            // imgType set when the slot was tapped.
                            uploadViewModel.upload(picturePath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 拍照方法
     */
    private fun toImg() {
        // Camera capture for the three location-tagged slots. onResult builds the upload path from
        // the compressed output; when isCompressed is false the path stays null and nothing is
        // uploaded.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String?, compressFile: File?) {
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        val picturePath: String? =
                            if (result[0].isCompressed) {
                                getRealPathFromURI(
                                    this@UserApplyEnterActivity,
                                    Uri.parse(result[0].compressPath)
                                ).let {
                                    if (it.isNullOrEmpty()) result[0].compressPath else it
                                }
                            } else {
                                null
                            }
                        if (!picturePath.isNullOrEmpty()) {
                            uploadViewModel.upload(picturePath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    // 定位是否开启
    fun isLocationEnabled(): Boolean {
        // From KitKat on, it reads the system location mode, and a missing setting counts as
        // disabled. Older releases check the allowed-providers string instead, where an empty or
        // null string means disabled.
        val locationMode: Int
        val locationProviders: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            locationMode = try {
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            locationProviders =
                Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            return !TextUtils.isEmpty(locationProviders)
        }
    }


    /**
     * 拍照方法
     */
    private fun addImage() {
        // Camera capture for the license and permit slots. Like toImg, it uploads only items whose
        // compression produced a path.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String?, compressFile: File?) {
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        var picturePath: String? = null
                        // Each media item is checked on its own. When isCompressed is false it is
                        // skipped, and the slot keeps its placeholder.
                        if (media.isCompressed) {
                            picturePath = getRealPathFromURI(this@UserApplyEnterActivity, Uri.parse(media.compressPath)).let {
                                if (it.isNullOrEmpty()) media.compressPath else it
                            }
                        }
                        if (!picturePath.isNullOrEmpty()) {
                            uploadViewModel.upload(picturePath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }


    /**
     * Created lazily through ViewModelProvider, so the picker callbacks and createObserver share
     * one instance tied to this activity.
     */
    val uploadViewModel: UploadViewModel by lazy { ViewModelProvider(this)[UploadViewModel::class.java] }

    override fun createObserver() {
        // parseState hands a success value to the first lambda and an error to the second, which
        // shows errorMsg as a toast.
        uploadViewModel.uploadResult.observe(this) {
            parseState(it, { img ->
                if (img.size > 0) {
                    // Codes map to slots as follows: 0 storefront, 1 cashier, 2 interior, 3 list
                    // image, 4 main image, 5 license, 6 permit. Any other value leaves the form
                    // unchanged.
                    when (ToolCache.imgType) {
                        0 -> {
                            //门店门头
                            findViewById<Group>(R.id.name_img1_1).visibility = View.GONE
                            findViewById<Group>(R.id.name_img1_1).requestLayout()
                            mOpenEnterBean.doorHeadUrl = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_storefront_img)
                            )
                        }

                        1 -> {
                            //收银
                            findViewById<Group>(R.id.name_img2_2).visibility = View.GONE
                            findViewById<Group>(R.id.name_img2_2).requestLayout()
                            mOpenEnterBean.cashUrl = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_cashier_img)
                            )
                        }

                        2 -> {
                            //门店内部
                            findViewById<Group>(R.id.name_img3_3).visibility = View.GONE
                            findViewById<Group>(R.id.name_img3_3).requestLayout()
                            mOpenEnterBean.doorInUrl = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_environment_img)
                            )
                        }

                        3 -> {
                            //门店列表
                            findViewById<Group>(R.id.user_name_imgll_list).visibility = View.GONE
                            findViewById<Group>(R.id.user_name_imgll_list).requestLayout()
                            mOpenEnterBean.storeListImage = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_list_img)
                            )
                        }

                        4 -> {
                            //门店主图
                            findViewById<Group>(R.id.user_name_imgmm_main).visibility = View.GONE
                            findViewById<Group>(R.id.user_name_imgmm_main).requestLayout()
                            mOpenEnterBean.storeMainImage = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_main_img)
                            )
                        }

                        5 -> {
                            //营业执照
                            findViewById<Group>(R.id.user_name_img4_4).visibility = View.GONE
                            findViewById<Group>(R.id.user_name_img4_4).requestLayout()
                            mOpenEnterBean.businessLicense = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_business_license_img)
                            )
                        }

                        6 -> {
                            //许可证
                            findViewById<Group>(R.id.user_name_img5_5).visibility = View.GONE
                            findViewById<Group>(R.id.user_name_img5_5).requestLayout()
                            mOpenEnterBean.businessPermit = img[0]
                            ToolImageLoader.loadImage(
                                this,
                                img[0],
                                findViewById<ImageView>(R.id.user_enter_store_business_license_xk_img)
                            )
                        }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        // Video upload results only surface errors here. Success is signalled to getSearchData by
        // the service.
        uploadViewModel.uploadVideoResult.observe(this) {
            parseState(it, {

            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.areaManagerResult.observe(this) {
            parseState(it, { data ->
                areaList.clear()
                areaList.addAll(data)
            }, {

            })
        }

        mViewModel.submitResult.observe(this) {
            parseState(it, { data ->
                if (data) {
                    // Opens the audit screen with a fixed "type" extra, then finish() removes the
                    // form from the back stack.
                    startActivity(
                        Intent(
                            this,
                            SubmitAuditActivity::class.java
                        ).putExtra("type", 853))
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    //隐藏键盘
    fun hideSoftKeyboard(activity: Activity) {
        // 只有当前页面获取焦点时，隐藏才有效
        val currentFocus = activity.currentFocus
        // Without a focused view there is no window token to pass, so the keyboard is left alone.
        if (currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    //时间格式化
    @SuppressLint("SimpleDateFormat")
    private fun getTime(date: Date): String {
        // A 24-hour pattern with a trailing space: 21:30 becomes "21:30 ".
        val formatter = SimpleDateFormat("HH:mm ")
        return formatter.format(date)
    }

    //section1=============================================地址==================================================================
    private fun getAddressList(level: Int, parentId: Int?): List<AddressItem> {
        // Returns the list at once, still empty. The coroutine fetches on IO, fills the same list
        // on the main thread and pushes it into mDialog's adapter. level is not sent; only
        // parentId goes to getAreas. On an exception it logs and returns, leaving the adapter
        // untouched.
        val list = mutableListOf<AddressItem>()
        GlobalScope.launch(Dispatchers.Main) {
            val dataAreas = try {
                withContext(Dispatchers.IO) {
                    apiService.getAreas(parentId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            // A null result is treated as an empty list, which leaves the dialog level blank.
            for (data in dataAreas.result ?: emptyList()) {
                val addressItem = AddressItem()
                addressItem.address = data.areaName
                addressItem.id = data.id
                addressItem.isChecked = false
                list.add(addressItem)
            }
            mDialog.adapter.setData(list)
        }
        return list
    }

    private fun getAddressListClass(level: Int, parentId: Int?): List<AddressItem> {
        // Same asynchronous pattern as getAddressList, but it maps className and classId from the
        // category endpoint and updates mDialogClass's adapter.
        val list = mutableListOf<AddressItem>()
        GlobalScope.launch(Dispatchers.Main) {
            val dataAreas = try {
                withContext(Dispatchers.IO) {
                    apiShopService.getStoreClassList(parentId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            for (data in dataAreas.result ?: emptyList()) {
                val addressItem = AddressItem()
                addressItem.address = data.className
                addressItem.id = data.classId
                addressItem.isChecked = false
                list.add(addressItem)
            }
            mDialogClass.adapter.setData(list)
        }
        return list
    }

    override fun initData() {

    }

    override fun getSearchData(str: String?) {
        // Only the exact string "ok" opens the video guard again. Any other status leaves
        // recording blocked.
        if (str == "ok") {
            isTrue = false
        }
    }
}
