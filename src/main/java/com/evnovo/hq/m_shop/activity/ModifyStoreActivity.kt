/*
 * Edit screen for one store. mOpenEnterBean is the state that every path shares: the upload
 * observer writes photo URLs into it according to imageSlot, the submit button copies the text
 * fields into it just before sending, and newApplyStore3 sends it. Photos go through
 * UploadViewModel. The video goes through ServiceOSS, whose result comes back in getSearchData.
 */
package com.evnovo.hq.m_shop.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.data.OpenEnterBean
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.listener.ServiceInterface
import com.evnovo.lib_basic.service.ServiceOSS
import com.evnovo.lib_basic.utils.GlideEngine
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 修改门店信息 (/msa/ModifyStoreActivity). Opened without a storeId by the store owner (the own
 * store is loaded) and with the route's "storeId" from the workbench. The loaded store fills the
 * form (StoreDataConsumer); hours, text fields, photos and the video can be changed, then the
 * whole form is sent again as the store's application.
 */
class ModifyStoreActivity : BaseVmActivity<StoreViewModel>(R.layout.activity_modify_store),
    ServiceInterface {
    /**
     * 0 means no store was passed, and initData then loads the user's own store instead of a given
     * one.
     */
    var storeId = 0
    /**
     * Submit overwrites only the six text fields of this bean, and the upload observer only the
     * five photo URLs.
     */
    var mOpenEnterBean = OpenEnterBean()
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    /**
     * The photo slot that the next upload result fills.
     */
    private var imageSlot = 0

    override fun initView() {
        setTitleName("修改门店信息")
        // This registration lets a later video upload report reach getSearchData.
        ServiceOSS.setServiceInterface(this)
        storeId = intent.getIntExtra("storeId", 0)
        findViewById<TextView>(R.id.modify_store_start_time_tv).setOnClickListener {
            showTimePicker(StartTimeSelectListener(this))
        }
        findViewById<TextView>(R.id.modify_store_finish_time_tv).setOnClickListener {
            showTimePicker(FinishTimeSelectListener(this))
        }
        setOnClickListener(
            findViewById<ImageView>(R.id.modify_store_img_mtw),
            findViewById<ImageView>(R.id.modify_store_img_mtn),
            findViewById<ImageView>(R.id.modify_store_img_sy),
            findViewById<ImageView>(R.id.modify_store_img_qyzp),
            findViewById<ImageView>(R.id.modify_store_img_zt)
        ) {
            // imageSlot takes the id in this listener's scope. The upload observer later matches
            // it against the five image ids, so only the slot clicked last is remembered, and a
            // value outside those ids stores no URL.
            imageSlot = id
            addImage()
        }
        findViewById<ImageView>(R.id.modify_store_img_sp).setOnClickListener {
            // The video result goes to VideoSelectCallback, not to the upload observer, so
            // imageSlot is not involved.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(VideoSelectCallback(this))
        }
        findViewById<TextView>(R.id.modify_store_submit).setOnClickListener {
            // The form is read only at submit time. storeIntroduce comes from the view with id
            // modify_store_shopkeeper_phone_et_1.
            mOpenEnterBean.storeName = findViewById<EditText>(R.id.modify_store_name_et).toText()
            mOpenEnterBean.address =
                findViewById<EditText>(R.id.modify_store_detail_location_et).toText()
            mOpenEnterBean.storekeeperTel =
                findViewById<EditText>(R.id.modify_store_shopkeeper_phone_et).toText()
            mOpenEnterBean.storeIntroduce =
                findViewById<EditText>(R.id.modify_store_shopkeeper_phone_et_1).toText()
            mOpenEnterBean.businessStartTime =
                findViewById<TextView>(R.id.modify_store_start_time_tv).toText()
            mOpenEnterBean.businessEndTime =
                findViewById<TextView>(R.id.modify_store_finish_time_tv).toText()
            // Only the store name is checked; the other fields are not checked before sending.
            if (mOpenEnterBean.storeName.isEmpty()) {
                ToastUtils.show("请输入门店名称")
            } else {
                mViewModel.newApplyStore3(mOpenEnterBean)
            }
        }
    }

    override fun initData() {
        // storeId 0 picks the own-store request with true as its argument; any other id asks for
        // that store's details. The two answers arrive on different LiveData, and both are
        // observed below.
        if (storeId == 0) {
            mViewModel.getApplyStoreInfo(true)
        } else {
            mViewModel.getStoreDetailInfo(storeId)
        }
    }

    override fun createObserver() {
        // Both store answers go to the same consumer, so the form fills the same way whichever
        // request ran.
        mViewModel.storeDetailsResult.observe(this) {
            parseState(it, StoreDataConsumer(this), { e -> ToastUtils.show(e.errorMsg) })
        }
        mViewModel.toStoreDetailInfo.observe(this) {
            parseState(it, StoreDataConsumer(this), { e -> ToastUtils.show(e.errorMsg) })
        }
        uploadViewModel.uploadResult.observe(this) {
            parseState(it, { urls ->
                if (urls.isNotEmpty()) {
                    val url = urls[0]
                    when (imageSlot) {
                        R.id.modify_store_img_mtw -> mOpenEnterBean.doorHeadUrl = url
                        R.id.modify_store_img_mtn -> mOpenEnterBean.doorInUrl = url
                        R.id.modify_store_img_sy -> mOpenEnterBean.cashUrl = url
                        R.id.modify_store_img_qyzp -> mOpenEnterBean.storeListImage = url
                        R.id.modify_store_img_zt -> mOpenEnterBean.storeMainImage = url
                    }
                    // findViewById(imageSlot) shows the picture in the view that was clicked, with
                    // radius 10.
                    ToolImageLoader.loadRadius(this, url, 10, findViewById(imageSlot))
                }
            }, { e -> ToastUtils.show(e.errorMsg) })
        }
        mViewModel.submitResult.observe(this) {
            // A Success carrying false neither toasts nor closes the screen.
            parseState(it, { ok ->
                if (ok) {
                    ToastUtils.show("修改成功")
                    finish()
                }
            }, { e -> ToastUtils.show(e.errorMsg) })
        }
    }

    private fun showTimePicker(listener: OnTimeSelectListener) {
        // The six flags keep only the hour and minute columns (year, month, day and seconds
        // hidden), labelled 时 and 分.
        TimePickerBuilder(this, listener)
            .setType(booleanArrayOf(false, false, false, true, true, false)) //时、分
            .setLabel("", "", "", "时", "分", "")
            .build()
            .show()
    }

    private fun addImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each picked item is uploaded, and SINGLE mode limits the result to one item.
                    // Its URL lands in whatever imageSlot holds when the answer arrives.
                    for (media in result) {
                        uploadViewModel.upload(media.realPath)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Business hours as hour and minute, e.g. "09:05".
     */
    @SuppressLint("SimpleDateFormat")
    fun getTime(date: Date): String = SimpleDateFormat("HH:mm").format(date)

    /**
     * Uploads the picked video through ServiceOSS to android/<datetime>/<fileName>; the loading
     * dialog shown by VideoSelectCallback closes when ServiceOSS reports back.
     */
    fun toOSSVideo(filePath: String, fileName: String, datetime: String) {
        // Path, name and date are passed through ToolCache, not the Intent, and they are set
        // before startService.
        ToolCache.filePath = filePath
        ToolCache.fileName = fileName
        ToolCache.fileTime = datetime
        startService(Intent(this, ServiceOSS::class.java))
    }

    override fun getSearchData(str: String?) {
        // Any answer other than exactly "ok", including null, shows the failure toast; the loading
        // dialog closes either way.
        dismissLoading()
        if (str != "ok") {
            ToastUtils.show("视频上传失败")
        }
    }
}
