/*
 * Collects a store entry application: text fields, two picker dialogs, time pickers and check
 * boxes all write into one OpenEnterBean, which the submit button sends through StoreViewModel.
 * Each image slot stores its number in the shared ToolCache.imgType before opening the camera or
 * gallery, and the chosen file goes to UploadViewModel. createObserver reads imgType again when
 * the upload result arrives, so the URL lands in whichever slot imgType names at that moment. The
 * area and store class dialogs load each level from the API in the background. When the cached
 * home data has approval status 2, a saved application is loaded into the bean and the form.
 */
package com.evnovo.hq.m_shop.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.evnovo.lib_basic.utils.GlideEngine
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.AreaManagerData
import com.evnovo.hq.m_shop.data.ClassIdData
import com.evnovo.hq.m_shop.data.OpenEnterBean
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
import com.evnovo.lib_basic.utils.OnMultiClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.BaiduLocateUtils
import com.evnovo.lib_net.BaseResult
import com.evnovo.lib_net.apiService
import com.evnovo.lib_net.data.AreasData

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import top.cyixlq.widget.addresspickerdialog.SimpleAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.base.BaseAddressDialogFragment
import top.cyixlq.widget.addresspickerdialog.bean.AddressItem
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 资质认证 --申请入驻
 */
@SuppressLint("MissingPermission", "LongLogTag", "CutPasteId", "Range")
class ApplyEnterActivity :
    BaseVmActivity<StoreViewModel>(R.layout.activity_apply_enter_activity), ServiceInterface {
    /**
     * Injected by ARouter in initView. When it is 852, the recommender group is hidden and submit
     * uses newApplyStore instead of newApplyStore1.
     */
    @JvmField
    @Autowired(required = false)
    var type: Int = 0
    /**
     * Area picker with three levels. Its final choice sets areaId and requests that area's manager
     * list.
     */
    private val mDialog = SimpleAddressDialogFragment()
    /**
     * Store class picker with two levels. Its final choice sets classId.
     */
    private val mDialogClass = SimpleAddressDialogFragment()
    /**
     * Refilled from areaManagerResult and cleared first, so it only holds the latest list.
     */
    private val areaList: ArrayList<AreaManagerData> = ArrayList()
    /**
     * The submit handler sends this one instance. Picker callbacks, check boxes, upload results
     * and a loaded application all write into it.
     */
    var mOpenEnterBean: OpenEnterBean = OpenEnterBean()
    /**
     * Created on first access and scoped to this activity. The photo slots upload through it, and
     * createObserver watches its result.
     */
    val uploadViewModel: UploadViewModel by lazy {
        return@lazy ViewModelProvider(this@ApplyEnterActivity).get(
            UploadViewModel::class.java
        )
    }
    /**
     * Starts false, so the first tap on the video slot opens the camera.
     */
    var isTrue = false

    /**
     * Runs the default back handling first. If the string extra named type is main, it posts
     * typeMain on EventBus and opens the main activity, then finishes. This extra is read directly
     * and is separate from the Int field type.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getStringExtra("type") == "main") {
            EventBus.getDefault().post("typeMain")
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
        finish()
    }

    override fun initView() {
        // Registers this activity as the listener that ServiceOSS calls through getSearchData,
        // which is what releases the video guard.
        ServiceOSS.setServiceInterface(this)
        // Injection has to happen before the check below, or type would still be 0.
        ARouter.getInstance().inject(this)
        // Hides the recommender fields. requestLayout makes the group's visibility change take
        // effect.
        if (type == 852) {
            (findViewById<Group>(R.id.enter_store_recommended_group)).visibility = View.GONE
            (findViewById<Group>(R.id.enter_store_recommended_group)).requestLayout()
        }
        setTitleName("资质认证")
        // Read once here and captured by the back icon's listener, with the same check as
        // onBackPressed.
        val stringExtra = intent.getStringExtra("type")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            if (stringExtra == "main") {
                EventBus.getDefault().post("typeMain")
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
            finish()
        }
        //地址 省市等
        findViewById<TextView>(R.id.enter_store_location_tv).setOnClickListener {
            mDialog.title = "选择地址"
            mDialog.maxLevel = 3
            mDialog.show(this.supportFragmentManager)
        }
        mDialog.setOnEventListener(object :
            BaseAddressDialogFragment.OnEventListener<AddressItem?> {
            override fun onGotResult(
                address: String?,
                theLastItem: AddressItem?
            ) {
                // The text and the item are handled apart. A missing text leaves the label and the
                // open dialog as they were, while the item can still set areaId.
                if (address != null){
                    findViewById<TextView>(R.id.enter_store_location_tv).text = address
                    mDialog.dismiss()
                }
                if (theLastItem != null){
                    // The item id is cast to Int, both for the bean and for the area manager
                    // request whose result refills areaList.
                    mOpenEnterBean.areaId = theLastItem.id as Int?
                    mViewModel.getAreaManagerList(theLastItem.id as Int)
                }
            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {
            }

            override fun onGotResult(name: String?) {
            }

            // The dialog calls this for each level. The id of the item chosen one level up is
            // passed as the API's parent id.
            override fun onNeedAddressList(
                level: Int,
                parentID: Any?
            ): List<AddressItem> {
                return getAddressList(level, parentID as Int?)
            }
        })
        //门店类型
        findViewById<TextView>(R.id.enter_store_type_tv).setOnClickListener {
            mDialogClass.title = "门店选择"
            mDialogClass.maxLevel = 2
            mDialogClass.show(this.supportFragmentManager)
        }
        mDialogClass.setOnEventListener(object :
            BaseAddressDialogFragment.OnEventListener<AddressItem?> {
            override fun onGotResult(
                address: String?,
                theLastItem: AddressItem?
            ) {
                // Same handling as the area dialog, but only classId is stored and nothing else is
                // requested.
                if (address != null){
                    findViewById<TextView>(R.id.enter_store_type_tv).text = address
                    mDialogClass.dismiss()
                }
                if (theLastItem != null){
                    mOpenEnterBean.classId = theLastItem.id as Int?
                }
            }

            override fun onGotResult(name: String?, address: String?, theLastItem: AddressItem?) {
            }

            override fun onGotResult(name: String?) {
            }

            override fun onNeedAddressList(
                level: Int,
                parentID: Any?
            ): List<AddressItem> {
                // Loads the class list for the given parent in the background, through
                // getAddressListClass.
                return getAddressListClass(level, parentID as Int?)
            }
        })

        //营业开始时间
        findViewById<TextView>(R.id.enter_store_start_time_tv).setOnClickListener {
            // Closes the keyboard so it does not cover the picker.
            hideSoftKeyboard(this)
            // Only the hour and minute wheels are shown. The chosen time is written to the label
            // by getTime, and submit later reads the label text back.
            val datePreDialog: TimePickerView = TimePickerBuilder(
                this
            ) { date, v ->
                findViewById<TextView>(R.id.enter_store_start_time_tv).text = getTime(date)
            }
                .setType(booleanArrayOf(false, false, false, true, true, false)) //分别对应年月日时分秒
                .setLabel("", "", "", "时", "分", "") //分别是设置年、月、日、时、分、秒所占的文字单位
                .build()
            datePreDialog.show()
        }
        //营业结束时间
        findViewById<TextView>(R.id.enter_store_finish_time_tv).setOnClickListener {
            hideSoftKeyboard(this)
            // Same picker setup as the start time, writing to the closing-time label.
            val endTime: TimePickerView = TimePickerBuilder(
                this
            ) { data, v ->
                findViewById<TextView>(R.id.enter_store_finish_time_tv).text = getTime(data)
            }
                .setType(booleanArrayOf(false, false, false, true, true, false)) //分别对应年月日时分秒
                .setLabel("", "", "", "时", "分", "") //分别是设置年、月、日、时、分、秒所占的文字单位
                .build()
            endTime.show()
        }
        // It starts null, so the Intent for ServiceOSS is created right here. It is later handed
        // to the video result listener inside a Ref.ObjectRef.
        var intentService: Intent? = null
        if (intentService == null) {
            intentService = Intent(this, ServiceOSS::class.java)
        }
        // One handler serves all eight images. Its receiver is the tapped view, and each branch
        // compares it with the matching ImageView.
        setOnClickListener(
            findViewById<ImageView>(R.id.enter_store_storefront_img),  //门头照
            findViewById<ImageView>(R.id.enter_store_cashier_img),  //收银台
            findViewById<ImageView>(R.id.enter_store_environment_img),  //店内环境
            findViewById<ImageView>(R.id.enter_store_business_license_img),  //营业执照
            findViewById<ImageView>(R.id.enter_store_business_license_xk_img),  //食品经营许可证
            findViewById<ImageView>(R.id.enter_store_main_img),  //主体门店图
            findViewById<ImageView>(R.id.enter_store_list_img),  //门店列表图
            findViewById<ImageView>(R.id.enter_store_video_img) //门店环境视频
        ) {
            when (this) {
                // The storefront, cashier and interior slots set their number, start a one-shot
                // Baidu location request with a handler for that slot, and open the camera.
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_storefront_img) -> { // 门头照片
                    ToolCache.imgType = 0
                    BaiduLocateUtils().startOne(BaseApp.app, ApplyEnterLocationHandler(this@ApplyEnterActivity))
                    toImg()
                }
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_cashier_img) -> { //收银台
                    ToolCache.imgType = 1
                    BaiduLocateUtils().startOne(BaseApp.app, ApplyEnterLocationHandler2(this@ApplyEnterActivity))
                    toImg()
                }
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_environment_img) -> { //店内环境
                    ToolCache.imgType = 2
                    BaiduLocateUtils().startOne(BaseApp.app, ApplyEnterLocationHandler3(this@ApplyEnterActivity))
                    toImg()
                }
                // The list image (slot 3) and the main image (slot 4) go through the
                // permission-checked gallery flow in addClippingImage.
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_list_img) -> {
                    ToolCache.imgType = 3
                    addClippingImage(1, 1)
                }
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_main_img) -> {
                    ToolCache.imgType = 4
                    addClippingImage(2, 1)
                }
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_video_img) -> {
                    // isTrue blocks a second recording while the previous video is still
                    // uploading. It is cleared by a cancel or by ServiceOSS reporting the upload's
                    // end.
                    if(!isTrue){
                        isTrue = true
                        // Opens the camera in video mode, limited to 10 seconds of recording.
                        PictureSelector.create(this@ApplyEnterActivity).openCamera(SelectMimeType.ofVideo())
                            .setRecordVideoMaxSecond(10)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // isTrue stays true here. ApplyEnterVideoResultListener hands
                                    // the recorded file to the upload service it starts with this
                                    // intent, which clears isTrue when it finishes.
                                    ApplyEnterVideoResultListener(this@ApplyEnterActivity, Ref.ObjectRef<Intent>().apply { element = intentService }).onResult(result)
                                }

                                override fun onCancel() {
                                    isTrue = false
                                }
                            })
                    }else{
                        ToastUtils.show("视频上传中稍后再试")
                    }

                }
                // The two licence images share one gallery flow. The view is compared again to
                // pick the slot: 5 for the business licence, 6 for the food permit.
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_business_license_img), //营业执照
                this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_business_license_xk_img) -> { //食品经营许可证
                    if (this == this@ApplyEnterActivity.findViewById<ImageView>(R.id.enter_store_business_license_img)) {
                        ToolCache.imgType = 5
                    } else {
                        ToolCache.imgType = 6
                    }
                    addImage()
                }
                else -> {
                    addImage()
                }
            }

        }

        //主体门店
        findViewById<CheckBox>(R.id.enter_store_check).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checked gives branchStatus 1 and unchecked gives 0, so this flag always follows
                // the box.
                mOpenEnterBean.branchStatus = 1
            } else {
                mOpenEnterBean.branchStatus = 0
            }
        }
        //企业类型
        findViewById<CheckBox>(R.id.enter_store_enterprise_nature_big_check).setOnCheckedChangeListener { cb, b ->
            if (b) {
                // The three nature boxes act as one choice. Checking one sets storeNature to 1, 2
                // or 3 and unchecks the other two. Unchecking a box changes nothing, so the last
                // checked value stays in the bean.
                mOpenEnterBean.storeNature = 1
                findViewById<CheckBox>(R.id.enter_store_enterprise_nature_small_check).isChecked =
                    false
                findViewById<CheckBox>(R.id.enter_store_enterprise_individual_business_check).isChecked =
                    false
            }
        }
        findViewById<CheckBox>(R.id.enter_store_enterprise_nature_small_check).setOnCheckedChangeListener { cb, b ->
            if (b) {
                mOpenEnterBean.storeNature = 2
                findViewById<CheckBox>(R.id.enter_store_enterprise_nature_big_check).isChecked =
                    false
                findViewById<CheckBox>(R.id.enter_store_enterprise_individual_business_check).isChecked =
                    false
            }
        }
        findViewById<CheckBox>(R.id.enter_store_enterprise_individual_business_check).setOnCheckedChangeListener { cb, b ->
            if (b) {
                mOpenEnterBean.storeNature = 3
                findViewById<CheckBox>(R.id.enter_store_enterprise_nature_small_check).isChecked =
                    false
                findViewById<CheckBox>(R.id.enter_store_enterprise_nature_big_check).isChecked =
                    false
            }
        }
        //营业状态
        findViewById<CheckBox>(R.id.enter_store_status_open_check).setOnCheckedChangeListener { cb, b ->
            if (b) {
                // The open-status boxes follow the same pattern: 1 for open, 0 for not open.
                // Unchecking leaves storeStatus as it was.
                mOpenEnterBean.storeStatus = 1
                findViewById<CheckBox>(R.id.enter_store_status_no_open_check).isChecked = false
            }
        }
        findViewById<CheckBox>(R.id.enter_store_status_no_open_check).setOnCheckedChangeListener { cb, b ->
            if (b) {
                mOpenEnterBean.storeStatus = 0
                findViewById<CheckBox>(R.id.enter_store_status_open_check).isChecked = false
            }
        }

        //提交审核
        findViewById<TextView>(R.id.enter_store_submit_audit_tv).setOnClickListener(object : OnMultiClickListener() {
            // Copies each text field into the bean just before sending. Edits made after a saved
            // application was loaded therefore replace the loaded values.
            override fun onMultiClick(v: View) {
                mOpenEnterBean.storeName = findViewById<EditText>(R.id.enter_store_name_et).toText()
                mOpenEnterBean.address =
                    findViewById<EditText>(R.id.enter_store_detail_location_et).toText()
                mOpenEnterBean.storekeeperName =
                    findViewById<EditText>(R.id.enter_store_shopkeeper_name_et).toText()
                mOpenEnterBean.storekeeperTel =
                    findViewById<EditText>(R.id.enter_store_shopkeeper_phone_et).toText()
                mOpenEnterBean.businessStartTime =
                    findViewById<TextView>(R.id.enter_store_start_time_tv).toText()
                mOpenEnterBean.businessEndTime =
                    findViewById<TextView>(R.id.enter_store_finish_time_tv).toText()
                mOpenEnterBean.storeCode =
                    findViewById<EditText>(R.id.enter_store_code_id_et).toText()
                mOpenEnterBean.remark = findViewById<EditText>(R.id.enter_store_added_et).toText()
                // With type 852 the recommender is cleared and newApplyStore is called. Otherwise
                // operateType is set to 1 and newApplyStore1 is called.
                if (type == 852) {
                    mOpenEnterBean.agentMobile = ""
                    mViewModel.newApplyStore(mOpenEnterBean)
                } else {
                    val recommendedIdEt =
                        findViewById<EditText>(R.id.enter_store_recommended_id_et).toText()
                    // An empty recommender field leaves agentMobile as it was, for example the
                    // value copied from a loaded application.
                    if (!recommendedIdEt.isNullOrEmpty()) {
                        mOpenEnterBean.agentMobile = findViewById<EditText>(R.id.enter_store_recommended_id_et).toText()
                    }
                    mOpenEnterBean.operateType = 1
                    mViewModel.newApplyStore1(
                        mOpenEnterBean
                    )

                }
            }
        })
    }

    /**
     * The saved application is requested only when home data exists and its approvalStatus is 2.
     * Otherwise the form starts empty. The answer comes back through storeDetailsResult.
     */
    override fun initData() {
        val homeData = BaseApp.app.homeData
        if (homeData != null) {
            if (homeData.approvalStatus == 2) {
                mViewModel.getApplyStoreInfo(true)
            }
        }
    }

    /**
     * Asks for camera and storage permissions first. Only when they are granted does it open a
     * single-image gallery that returns right after one pick. Each picked file's real path is
     * uploaded into the slot named by imgType. A refusal only shows a toast.
     */
    fun addClippingImage(aspect_ratio_x: Int, aspect_ratio_y: Int) {
        RxPermissions(this).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            for (media in result) {
                                uploadViewModel.upload(media.realPath)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            } else {
                ToastUtils.show("请给与相应权限")
            }
        }
    }

    /**
     * A focused view is needed for its window token. With nothing focused, the call does nothing.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    // 检查是否开启定位服务
    fun isLocationEnabled(): Boolean {
        var locationMode = 0
        val locationProviders: String
        // From KitKat on, any LOCATION_MODE other than off counts as enabled, and a missing
        // setting counts as disabled. Before that, any non-empty list of allowed providers counts
        // as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            locationProviders = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    /**
     * Takes one camera photo without compression and uploads its real path. A cancel does nothing,
     * so the slot keeps its current image.
     */
    private fun toImg() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        uploadViewModel.upload(media.realPath)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Picks one gallery image and has Luban compress it before the result returns. Luban's
     * ignoreBy(100) leaves files under 100 KB as they are.
     */
    private fun addImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        // On success the compressed file's absolute path goes back to the
                        // selector. On error the original source is reported with a null
                        // compressed path.
                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }
                    }).launch()

            }).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        var imgPath: String? = null
                        // Only media marked as compressed produce a path. For any other item
                        // imgPath stays null, and the check below skips the upload.
                        if (media.isCompressed) {
                            // compressPath is parsed as a Uri and resolved to a file path. If that
                            // yields nothing, the raw compressPath is used instead.
                            imgPath =
                                this@ApplyEnterActivity.getRealPathFromURI(Uri.parse(media.compressPath))
                            if (imgPath.isNullOrEmpty()) {
                                imgPath = media.compressPath
                            }
                        }
                        if (!imgPath.isNullOrEmpty()) {
                            uploadViewModel.upload(imgPath)
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Formats as a two-digit 24-hour time followed by a space, so 9:05 PM gives "21:05 ". The
     * labels hold that text, and submit reads it from there.
     */
    fun getTime(date: Date): String {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("HH:mm ")
        return format.format(date)
    }

    override fun createObserver() {
        uploadViewModel.uploadResult.observe(this) {
            parseState(it, { urls ->
                // 按当前选择的图片类型显示上传结果
                // The first URL shows on the slot's image and goes into the bean for the submit.
                val url = urls.firstOrNull() ?: return@parseState
                // Slots 0 to 6 map to the seven image views and their bean fields. Any other
                // imgType stores no URL and loads no image.
                val imageView = when (ToolCache.imgType) {
                    0 -> findViewById<ImageView>(R.id.enter_store_storefront_img).also { mOpenEnterBean.doorHeadUrl = url }
                    1 -> findViewById<ImageView>(R.id.enter_store_cashier_img).also { mOpenEnterBean.cashUrl = url }
                    2 -> findViewById<ImageView>(R.id.enter_store_environment_img).also { mOpenEnterBean.doorInUrl = url }
                    3 -> findViewById<ImageView>(R.id.enter_store_list_img).also { mOpenEnterBean.storeListImage = url }
                    4 -> findViewById<ImageView>(R.id.enter_store_main_img).also { mOpenEnterBean.storeMainImage = url }
                    5 -> findViewById<ImageView>(R.id.enter_store_business_license_img).also { mOpenEnterBean.businessLicense = url }
                    6 -> findViewById<ImageView>(R.id.enter_store_business_license_xk_img).also { mOpenEnterBean.businessPermit = url }
                    else -> null
                }
                if (imageView != null) {
                    Glide.with(this).load(url).into(imageView)
                }
            }, { })
        }
        // Keeps the managers of the area chosen last. A failure leaves the previous list
        // unchanged.
        mViewModel.areaManagerResult.observe(this) {
            parseState(it, { list ->
                areaList.clear()
                areaList.addAll(list)
            }, { })
        }
        mViewModel.storeDetailsResult.observe(this) {
            parseState(it, { details ->
                // The saved application fills the bean and the form. Submit reads the text fields
                // back, so what the user leaves as it is goes out as it was saved.
                mOpenEnterBean.storeId = details.storeId
                // Missing strings are stored as empty text, so these bean fields hold no nulls
                // after a load.
                mOpenEnterBean.areaId = details.areaId
                mOpenEnterBean.classId = details.classId
                mOpenEnterBean.agentMobile = details.agentMobile ?: ""
                mOpenEnterBean.branchStatus = details.branchStatus
                mOpenEnterBean.storeNature = details.storeNature
                mOpenEnterBean.storeStatus = details.storeStatus
                mOpenEnterBean.cooperationType = details.cooperationType
                mOpenEnterBean.latitude = details.latitude ?: ""
                mOpenEnterBean.longitude = details.longitude ?: ""
                mOpenEnterBean.doorHeadUrl = details.doorHeadUrl ?: ""
                mOpenEnterBean.cashUrl = details.cashUrl ?: ""
                mOpenEnterBean.doorInUrl = details.doorInUrl ?: ""
                mOpenEnterBean.storeListImage = details.storeListImage ?: ""
                mOpenEnterBean.storeMainImage = details.storeMainImage ?: ""
                mOpenEnterBean.businessLicense = details.businessLicense ?: ""
                mOpenEnterBean.businessPermit = details.businessPermit ?: ""
                mOpenEnterBean.storeVideoUrl = details.videoUrl ?: ""
                mOpenEnterBean.legalPersonTel = details.legalPersonTel ?: ""
                mOpenEnterBean.taxRegistration = details.taxRegistration ?: ""
                mOpenEnterBean.storeIntroduce = details.storeIntroduce ?: ""
                findViewById<EditText>(R.id.enter_store_name_et).setText(details.storeName)
                findViewById<EditText>(R.id.enter_store_detail_location_et).setText(details.address)
                findViewById<EditText>(R.id.enter_store_shopkeeper_name_et).setText(details.storekeeperName)
                findViewById<EditText>(R.id.enter_store_shopkeeper_phone_et).setText(details.storekeeperTel)
                findViewById<TextView>(R.id.enter_store_start_time_tv).text = details.businessStartTime
                findViewById<TextView>(R.id.enter_store_finish_time_tv).text = details.businessEndTime
                findViewById<EditText>(R.id.enter_store_code_id_et).setText(details.storeCode)
                findViewById<EditText>(R.id.enter_store_added_et).setText(details.remark)
                // Joins the three area level names with single spaces, matching the three-level
                // area picker.
                findViewById<TextView>(R.id.enter_store_location_tv).text =
                    "${details.oneAreaName} ${details.twoAreaName} ${details.areaName}"
                findViewById<TextView>(R.id.enter_store_type_tv).text = details.className
            }, { })
        }
        // A successful submit closes the screen. Errors are passed to ApplyEnterSubmitErrorToast.
        mViewModel.submitResult.observe(this) {
            parseState(it, {
                finish()
            }, ApplyEnterSubmitErrorToast)
        }
    }

    /**
     * Returns an empty list at once. The same list is filled later on the main thread once the
     * area API answers on the IO dispatcher, and is then pushed into mDialog's adapter.
     */
    private fun getAddressList(tab: Int, pid: Int?): List<AddressItem> {
        val results: MutableList<AddressItem> = ArrayList()
        GlobalScope.launch(Dispatchers.Main) {
            // Ref.ObjectRef carries the response out of the IO block back to the main-thread code.
            val result = Ref.ObjectRef<BaseResult<List<AreasData>>>()
            try {
                withContext(Dispatchers.IO) {
                    result.element = apiService.getAreas(pid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            // A null result leaves the list empty, so the dialog is refreshed with no entries. A
            // request that throws inside withContext is caught, and the adapter is not updated.
            if (result.element!!.result != null) {
                // Each area becomes an unchecked item, with the area name as its text and the area
                // id as its id.
                for (t in result.element!!.result!!) {
                    val item = AddressItem().apply {
                        this.address = t.areaName
                        this.id = t.id
                        this.isChecked = false
                    }
                    results.add(item)
                }
            }
            // The list is handed to the adapter here, because the dialog has already received the
            // empty list returned below.
            mDialog.adapter.setData(results)
        }
        return results
    }


    /**
     * Works like getAddressList, but loads store classes through fetchStoreClasses and refreshes
     * mDialogClass.
     */
    private fun getAddressListClass(tab: Int, pid: Int?): List<AddressItem> {
        val results: MutableList<AddressItem> = ArrayList()
        GlobalScope.launch(Dispatchers.Main) {
            val result = Ref.ObjectRef<BaseResult<List<ClassIdData>>>()
            try {
                withContext(Dispatchers.IO) {
                    fetchStoreClasses(result, pid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            if (result.element!!.result != null) {
                for (t in result.element!!.result!!) {
                    val item = AddressItem().apply {
                        this.address = t.className
                        // classId becomes the item id, which the class dialog's callback later
                        // casts to Int for the bean.
                        this.id = t.classId
                        this.isChecked = false
                    }
                    results.add(item)
                }
            }
            mDialogClass.adapter.setData(results)
        }
        return results
    }

    /**
     * ServiceOSS calls this with a status string. Only ok and error release the video guard; any
     * other value leaves isTrue set.
     */
    override fun getSearchData(searchContent: String?) {
        // A failed upload ends too, so the video can be recorded again.
        if (searchContent == "ok" || searchContent == "error") {
            isTrue = false
        }
    }


}
