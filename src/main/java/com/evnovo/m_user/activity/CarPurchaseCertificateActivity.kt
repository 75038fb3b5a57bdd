/*
 * Collects a referrer phone number, an invoice number and one invoice image. Tapping the empty
 * image slot opens MyPermissionsActivity. The EventBus strings "jcfOK" and "jcfNo" drive what
 * happens next: "jcfOK" opens a single-image gallery, then compresses the pick, shows it and
 * uploads it, and the upload callback fills cpcImgPath. Tapping the thumbnail previews it, and
 * deleting it there clears that path. The submit handler checks the three inputs in order.
 */
package com.evnovo.m_user.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.evnovo.lib_basic.utils.GlideEngine
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.base.MyPermissionsActivity
import com.evnovo.lib_basic.ext.getDateString
import com.evnovo.lib_basic.ext.hideSoftInput
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.ext.toUploadInvoicePictures
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.vm.UserViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class CarPurchaseCertificateActivity :
    BaseVmActivity<UserViewModel>(R.layout.activity_car_purchase_certificate) {

    /**
     * Holds the path returned by the invoice upload, not the local file; an empty string means no
     * image is attached, which is what the submit check tests.
     */
    var cpcImgPath: String = ""

    override fun initView() {
        setTitleName("购车凭证上传")

        findViewById<LinearLayout>(R.id.cpc_a_img_1).setOnClickListener {

            // Hides the keyboard before opening MyPermissionsActivity with the extra "permissions"
            // set to 5.
            hideSoftInput()
            startActivity(
                Intent(
                    this@CarPurchaseCertificateActivity,
                    MyPermissionsActivity::class.java
                ).putExtra("permissions", 5)
            )
        }

        findViewById<ImageView>(R.id.cpc_a_img_2).setOnClickListener {

            // The preview is built from cpcImgPath, so it shows the uploaded path rather than the
            // compressed local file.
            val medias = LocalMedia()
            medias.path = cpcImgPath
            val list: ArrayList<LocalMedia> = arrayListOf(medias)
            PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    // On confirm, the stored path is cleared and the add slot replaces the
                    // thumbnail; nothing here removes the already uploaded file.
                    override fun onPreviewDelete(position: Int) {
                        XPopup.Builder(this@CarPurchaseCertificateActivity).isDestroyOnDismiss(true)
                            .asConfirm("删除图片",
                                "您确认要删除图片吗？") {
                                cpcImgPath = ""

                                findViewById<LinearLayout>(R.id.cpc_a_img_1).visibility =
                                    View.VISIBLE
                                findViewById<ImageView>(R.id.cpc_a_img_2).visibility = View.GONE
                            }.show()
                    }

                    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                        return true
                    }
                })
                .startActivityPreview(0, true, list)
        }

        findViewById<TextView>(R.id.cpc_a_tv_1).setOnClickListener {

            // Checks run in order: phone, invoice number, then uploaded image; each of the first
            // two returns early after its toast.
            if (findViewById<EditText>(R.id.cpc_a_et_1).text.toString().isNotPhone()) {
                ToastUtils.show("推荐人手机号不能为空")
                return@setOnClickListener
            }

            if (findViewById<EditText>(R.id.cpc_a_et_2).text.toString().isEmpty()) {
                ToastUtils.show("购车发票号不能为空")
                return@setOnClickListener
            }

            // An image still uploading also counts as missing until its callback sets cpcImgPath.
            if (cpcImgPath == "") {
                ToastUtils.show("请上传购车发票图")
            }
        }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per instance, so isRegistered keeps the activity from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on the main thread because it opens the gallery and dialogs; strings other than the two
     * handled ones are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        if (types == "jcfOK") {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source)
                        .ignoreBy(100)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {

                            }

                            override fun onSuccess(source: String, compressFile: File) {
                                call?.onCallback(source, compressFile.getAbsolutePath())
                            }

                            // On compression failure the callback receives a null compressed path
                            // instead of the pick failing.
                            override fun onError(source: String, e: Throwable) {
                                call?.onCallback(source, null)
                            }
                        }).launch()
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Single selection mode means result normally holds one item; each item
                        // gets its own thumbnail and upload, so the last upload to finish sets
                        // cpcImgPath.
                        for (i in result) {

                            // The thumbnail is set on the main dispatcher while the upload runs
                            // separately on IO, so the image can appear before cpcImgPath is
                            // filled.
                            lifecycleScope.launch(Dispatchers.Main) {
                                findViewById<ImageView>(R.id.cpc_a_img_2).visibility = View.VISIBLE
                                ToolImageLoader.loadCircleCropY(
                                    this@CarPurchaseCertificateActivity,
                                    i.compressPath,
                                    findViewById<ImageView>(R.id.cpc_a_img_2)
                                )
                            }
                            lifecycleScope.launch(Dispatchers.IO) {
                                this@CarPurchaseCertificateActivity.toUploadInvoicePictures(
                                    getDateString(),
                                    i.fileName,
                                    i.compressPath
                                ) { imgPathsd ->
                                    cpcImgPath = imgPathsd
                                }
                            }
                        }
                    }

                    override fun onCancel() {

                    }
                })
        } else if (types == "jcfNo") {
            // Asks the user to grant access by hand; confirming opens the system app-details
            // settings page for the package in the URI.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "手动打开相机存储权限",
                    "请您手动打开“获趣”App相机存储权限"
                ) {
                    val uri = Uri.parse("package:com.evnovo.xhhq")
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            uri
                        )
                    )
                }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than in onStop keeps the subscription active while the
        // activity is stopped.
        EventBus.getDefault().unregister(this)
    }

    override fun createObserver() {

    }
}
