/*
 * Drives a clock-in screen. It shows today's date and a month calendar of past signs, takes one
 * camera photo and one short video, and uploads each through UploadViewModel. It then posts a sign
 * record with the typed remark, the located address and the coordinates. initView wires the click
 * handlers, initData starts the month query and a one-shot location fix, and createObserver fills
 * the screen from the view-model results. The upload observers store the returned URLs in picture
 * and video, and submit refuses to post until both are non-empty. A "calendar" EventBus message
 * reloads the month and clears the form for the next sign.
 */
package com.evnovo.hq.my_calendar.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.evnovo.hq.my_calendar.R
import com.evnovo.hq.my_calendar.view.SignCalendar
import com.evnovo.hq.my_calendar.vm.CalendarViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_map.BaiduLocateUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class CalendarHomeActivity :
    BaseVmActivity<CalendarViewModel>(R.layout.activity_calendar_home) {
    /**
     * Keys are the sign-time strings returned by the month query, and each entry gets the same
     * value before the whole map goes to SignCalendar. Entries are only added, never removed, so a
     * reload merges the new days into the earlier ones.
     */
    var dayBgColorMap: HashMap<String, Int> = HashMap()
    val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    /**
     * The year-month pattern builds the argument for every getClockSignCountAndName call, both in
     * initData and in onMessageEvent.
     */
    val simpleDateFormat2 = SimpleDateFormat("yyyy-MM")
    /**
     * Captured once when the activity is created. The shown day and the month query
     * reuse it, so a screen left open past midnight keeps the earlier date.
     */
    val date = Date(System.currentTimeMillis())
    /**
     * Holds the uploaded photo URL, which the observers set on success. Empty means nothing has
     * been uploaded yet, and that is exactly what the submit handler checks.
     */
    var picture = ""
    var signTime = ""
    var video = ""
    var deviceNumber = ""
    /**
     * Latitude and longitude stay empty until the location callback runs. Submit checks the
     * address label, not these two fields.
     */
    var latitude = ""
    var longitude = ""

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        val activity = this@CalendarHomeActivity
        findViewById<ImageView>(R.id.calendar_img_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.calendar_tv_record_list).setOnClickListener {
            activity.startActivity(Intent(activity, CalendarListActivity::class.java))
        }

        // The header starts fully transparent, and the scroll listener below switches it between
        // alpha 0 and 255.
        findViewById<RelativeLayout>(R.id.calendar_rl).background.alpha = 0
        findViewById<NestedScrollView>(R.id.calendar_nested_scroll_view).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 80) {
                findViewById<RelativeLayout>(R.id.calendar_rl).background.alpha = 255
            } else {
                findViewById<RelativeLayout>(R.id.calendar_rl).background.alpha = 0
            }
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateFormat2 = SimpleDateFormat("yyyy年MM月dd日")
        findViewById<TextView>(R.id.alendar_tv).text = dateFormat2.format(date)
        // Set here first and refreshed with the current time right before each submit.
        signTime = dateFormat.format(date)
        findViewById<ImageView>(R.id.calendar_scpz_img).setOnClickListener {
            // Opens the camera for an image, and the compress engine runs Luban on each captured
            // file before the result callback fires.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source)
                        .ignoreBy(10)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {}
                            override fun onSuccess(
                                source: String?,
                                compressFile: File?
                            ) {
                                call?.onCallback(
                                    source, compressFile!!.absolutePath
                                )
                            }

                            // Passing null still completes the callback for this source, so each
                            // file gets an answer even when compression fails.
                            override fun onError(source: String?, e: Throwable?) {
                                call?.onCallback(source, null)
                            }

                        }).launch()
                }).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.forEach {
                            var imgPath: String? = null
                            // Only a compressed result is uploaded. Its content URI is resolved to
                            // a file path, and the raw compressPath is used when resolution yields
                            // nothing.
                            if (result[0].isCompressed) {
                                imgPath = getRealPathFromURI(
                                    activity, Uri.parse(result[0].compressPath)
                                )
                                if (imgPath.isNullOrEmpty()) {
                                    imgPath = result[0].compressPath
                                }
                            }
                            if (!imgPath.isNullOrEmpty()) {
                                // The upload answer arrives on uploadResult in createObserver,
                                // which then sets picture.
                                uploadViewModel.upload(imgPath)
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                })
        }

        findViewById<ImageView>(R.id.calendar_scsp_img).setOnClickListener {
            // Records a video capped at 10 seconds. No compress engine is set, so the recording is
            // uploaded as captured.
            PictureSelector.create(activity).openCamera(SelectMimeType.ofVideo())
                .setRecordVideoMaxSecond(10).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result?.isEmpty() == false) {
                            var imgPath =
                                getRealPathFromURI(activity, Uri.parse(result[0].path))
                            // Uses the same fallback as the photo: the raw path is used when the
                            // URI cannot be resolved to a file.
                            if (imgPath.isNullOrEmpty()) {
                                imgPath = result[0].path
                            }
                            uploadViewModel.uploadVideo(imgPath!!)
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }

        findViewById<TextView>(R.id.calendar_tv_calendar).setOnClickListener {
            // The checks run in order: address label, remark, photo, then video. The first missing
            // one shows its toast and stops the submit.
            if (findViewById<TextView>(R.id.calendar_tv_adds).toText().isNullOrEmpty()) {
                ToastUtils.show("请先开启定位权限重新获取定位")
            } else if (findViewById<EditText>(R.id.calendar_et_record).toText().isNullOrEmpty()) {
                ToastUtils.show("请添加备注")
            } else {
                if (picture.isEmpty()) {
                    ToastUtils.show("请上传图片")
                } else {
                    if (video.isEmpty()) {
                        ToastUtils.show("请上传视频")
                    } else {
                        val hashMap = HashMap<String, Any>()
                        hashMap["token"] = ToolCache.getUser().token
                        hashMap["address"] = findViewById<TextView>(R.id.calendar_tv_adds).toText()
                        hashMap["picture"] = picture
                        hashMap["remark"] =
                            findViewById<EditText>(R.id.calendar_et_record).toText()
                        // The time is taken again here, so the posted signTime is the moment of
                        // the tap, not the moment the activity was created.
                        signTime = dateFormat.format(Date())
                        hashMap["signTime"] = signTime
                        hashMap["video"] = video
                        hashMap["deviceNumber"] = deviceNumber
                        hashMap["latitude"] = latitude
                        hashMap["longitude"] = longitude
                        // The result comes back on toPostSubmitClockSign.
                        mViewModel.postSubmitClockSign(hashMap)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The device number is the ANDROID_ID lookup, or the cached user's phone when that lookup
        // returns null.
        deviceNumber = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
            ?: ToolCache.getUser().phone
        // The query uses the creation-time date, so it asks for the month in which the screen was
        // opened.
        mViewModel.getClockSignCountAndName(simpleDateFormat2.format(date))
        //定位
        BaiduLocateUtils().startOne(BaseApp.app) {
            if (it.address != null) {
                findViewById<TextView>(R.id.calendar_tv_adds).text = it.address
            }
            latitude = it.latitude.toString()
            longitude = it.longitude.toString()
        }
    }

    override fun createObserver() {
        mViewModel.toClockSignCountAndName.observe(this) { resultState ->
            parseState(resultState, { detailsBean ->
                findViewById<TextView>(R.id.calendar_tv_name).text = detailsBean.name
                findViewById<TextView>(R.id.calendar_tv_calendar_sum).text =
                    "今日已签到${detailsBean.todayCount}次，继续加油呀！"

                ToolImageLoader.loadCircleCrop(
                    this@CalendarHomeActivity, detailsBean.profilePhoto ?: "",
                    R.mipmap.user_icon_my_head_def,
                    findViewById(R.id.calendar_head_view)
                )
                // Each returned sign time is put into the map with the same fixed value, and then
                // the calendar is redrawn from the whole map.
                detailsBean.signTimes.forEach {
                    dayBgColorMap[it] = 88888
                }

                findViewById<SignCalendar>(R.id.calendarView).setData(dayBgColorMap)
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.toPostSubmitClockSign.observe(this) { resultState ->
            parseState(resultState, { success ->
                if (success) {
                    startActivity(Intent(this, CalendarListActivity::class.java))
                    ToastUtils.show("签到成功")
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }

        // Only the first returned URL is used, both for the thumbnail and as picture.
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, { urls ->
                ToolImageLoader.loadHomeImage(
                    this@CalendarHomeActivity, urls[0], findViewById(R.id.calendar_scpz_img)
                )
                picture = urls[0]
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }

        uploadViewModel.uploadVideoResult.observe(this) { resultState ->
            parseState(resultState, { url ->
                PictureCacheManager.deleteAllCacheDirFile(this)
                ToolImageLoader.loadHomeImage(
                    this@CalendarHomeActivity, url, findViewById(R.id.calendar_scsp_img)
                )
                video = url
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }

    /**
     * Reports whether location is switched on. From KitKat on it reads LOCATION_MODE, treats
     * anything but OFF as enabled, and returns false when the setting is missing. On older
     * versions it checks that the list of allowed providers is non-empty.
     */
    fun isLocationEnableds(): Boolean {
        var locationMode = 0
        val locationProviders: String
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            locationMode = try {
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }

            locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            locationProviders = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            !TextUtils.isEmpty(locationProviders)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times in one lifetime, so the guard keeps EventBus from rejecting a
        // second register. The registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Only the "calendar" event is handled. It reloads the month counts and resets the remark,
        // both thumbnails and both URLs, so the next sign needs a new photo and video.
        if (event == "calendar") {
            mViewModel.getClockSignCountAndName(simpleDateFormat2.format(date))
            findViewById<EditText>(R.id.calendar_et_record).setText("")
            findViewById<ImageView>(R.id.calendar_scpz_img).setImageResource(R.mipmap.pz)
            findViewById<ImageView>(R.id.calendar_scsp_img).setImageResource(R.mipmap.sp)
            picture = ""
            video = ""
        }
    }
}
