/*
 * Shows the user's profile and lets them change their avatar, nickname, phone, address and
 * real-name status. initData asks UserViewModel for the profile, and the userResult observer fills
 * the views and caches userBean, which the row click handler needs. The avatar row opens
 * MyPermissionsActivity, whose outcome comes back as an EventBus string, and on "permissionsXj"
 * the image picker runs. Each picked image is compressed, cropped 1:1 and uploaded through
 * UploadViewModel, whose result updates the user through UserViewModel. The EventBus registration
 * starts in onStart and ends in onDestroy.
 */
package com.evnovo.m_user.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.evnovo.lib_basic.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.base.MyPermissionsActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ImageFileCropEngine
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.toEditInfoActivity
import com.evnovo.m_user.vm.UserViewModel
import com.hjq.toast.ToastUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class MyInfoActivity: BaseVmActivity<UserViewModel>(R.layout.activity_my_info ) {

    /**
     * Lazy, so the ViewModel is fetched from this activity's ViewModelProvider only on first use,
     * which is in createObserver.
     */
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }

    override fun initView() {
        setTitleName("个人信息")

        // One handler serves all five rows, and inside it `this` is the clicked view, matched
        // against each row by findViewById.
        setOnClickListener(
            findViewById(R.id.info_head_layout),
            findViewById(R.id.info_nick_layout),
            findViewById(R.id.info_code_layout),
            findViewById(R.id.info_phone_layout),
            findViewById(R.id.info_address_layout),
        ){
            // Taps before the first successful userResult do nothing, because userBean is still
            // null.
            val user = userBean ?: return@setOnClickListener
            when (this) {
                this@MyInfoActivity.findViewById<LinearLayout>(R.id.info_head_layout) -> {
                    XPopup.Builder(context)
                        .asConfirm("更换头像", "") {
                            startActivity(
                                Intent(this@MyInfoActivity, MyPermissionsActivity::class.java)
                                    .putExtra("permissions", 2)
                            )
                        }.show()
                }
                //实名认证
                this@MyInfoActivity.findViewById<LinearLayout>(R.id.info_code_layout) -> {
                    // Opens the real-name screen only when no idcard is set, with request code 0,
                    // and onActivityResult reloads the profile on RESULT_OK.
                    if (user.idcard.isNullOrEmpty()) {
                        startActivityForResult(Intent(this@MyInfoActivity, RealNameActivity::class.java),0)
                    }
                }
                //昵称
                this@MyInfoActivity.findViewById<LinearLayout>(R.id.info_nick_layout) -> {
                    this@MyInfoActivity.toEditInfoActivity(1, user.nickName)
                }
                //手机号
                this@MyInfoActivity.findViewById<LinearLayout>(R.id.info_phone_layout) -> {
                    this@MyInfoActivity.toEditInfoActivity(2, user.mobile)
                }
                //地址
                this@MyInfoActivity.findViewById<LinearLayout>(R.id.info_address_layout) -> {
                    // The third argument joins the province, city and area names, with nulls as
                    // empty text, so province "A", city null and area "C" give "AC".
                    this@MyInfoActivity.toEditInfoActivity(
                        3, user.address, (user.provinceName ?: "") + (user.cityName ?: "") + (user.areaName ?: "")
                    )
                }
            }

        }

    }

    override fun initData() {
        // Only starts the load, and the data arrives later in the userResult observer.
        mViewModel.getUserInfo()
    }

    override fun createObserver() {
        uploadViewModel.uploadResult.observe(this){
            parseState(it,
                {
                    // Only the first returned URL is shown and saved, and an empty list changes
                    // nothing.
                    if(it.size>0){
                        ToolImageLoader.loadCircleCrop(this,it[0],findViewById(R.id.info_head_image))
                        // The save's outcome is handled by the submitResult observer.
                        mViewModel.updateUser(imgUrl = it[0])
                    }
                },
                {error ->
                    ToastUtils.show(error.errorMsg)
                }
            )
        }
        mViewModel.userResult.observe(this){
            parseState(it,
                {
                    findViewById<TextView>(R.id.info_head_zc).text = "${it.addTime}"
                    // Cached for the click handler, which bails out while this is null.
                    userBean = it
                    ToolImageLoader.loadCircleCrop(this,it.imgUrl ?:"",R.mipmap.user_icon_my_head_def,findViewById(R.id.info_head_image))
                    findViewById<TextView>(R.id.info_head_nickname).text = it.nickName
                    // The phone number is passed to replaceXing with bounds 3 and 7.
                    findViewById<TextView>(R.id.info_head_phone).text = replaceXing(it.mobile, 3, 7)
                    findViewById<TextView>(R.id.info_head_code).text = if(it.idcard.isNullOrEmpty()) "未认证" else {
                        val length = it.idcard.length
                        // The start is length minus 12, held at 0, and the end is length minus 4,
                        // so 18 characters give 6 and 14 and 10 characters give 0 and 6.
                        replaceXing(it.idcard, if (length - 12 >= 0) length - 12 else 0, length - 4)
                    }
                    findViewById<TextView>(R.id.info_head_address).text = it.address
                },
                {error ->
                    ToastUtils.show(error.errorMsg)
                }
            )
        }
        mViewModel.submitResult.observe(this){
            parseState(it,
                {
                    // On success it sets the shared app model flag, and failures only show a
                    // toast.
                    mAppModel.isUserinfo.postValue(true)
                },
                {error ->
                    ToastUtils.show(error.errorMsg)
                }
            )
        }
    }

    /**
     * Picks one image, shows it with Glide, compresses it with Luban and crops it square, then
     * uploads each compressed result.
     */
    private fun addImage() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(source: String?, compressFile: File?) {
                            if (call != null) {
                                // Hands the compressed file's path back to the picker for this
                                // source.
                                call.onCallback(source, compressFile!!.absolutePath)
                            }
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            if (call != null) {
                                // A null path tells the picker there is no compressed file for
                                // this source.
                                call.onCallback(source, null)
                            }
                        }
                    }).launch()
            })
            .setCropEngine(ImageFileCropEngine(1,1))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        var highDefinitionImage: String? = null
                        // Only media marked as compressed gets a path, so other items are never
                        // uploaded.
                        if (media.isCompressed) {
                            val parse = Uri.parse(media.compressPath)
                            // Tries to resolve the compress path as a URI to a real file path, and
                            // falls back to the raw compressPath when that yields nothing.
                            var path = getRealPathFromURI(this@MyInfoActivity, parse) ?: ""
                            if (path.isNullOrEmpty()){
                                path = media.compressPath
                            }
                            highDefinitionImage = path
                        }
                        if (!highDefinitionImage.isNullOrEmpty()){
                            uploadViewModel.upload(highDefinitionImage)
                        }
                    }

                }

                override fun onCancel() {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored, and any RESULT_OK reloads the profile.
        when(resultCode){
            RESULT_OK->{
                initData()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, so the check prevents a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        when (types) {
            "permissionsXj" -> addImage()
            "permissionsXjNo" -> {
                // Shown when the permission was refused, and confirming opens this app's system
                // details page.
                XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asConfirm(
                        "手动打开相机存储权限", "请您手动打开“获趣”App相机存储权限"
                    ) {
                        // The package name is fixed here, not taken from the running context.
                        val packageURI = Uri.parse("package:com.evnovo.xhhq")
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                        startActivity(intent)
                    }.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps events arriving while the activity is stopped but still
        // alive.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stays null until userResult first succeeds, and is replaced on each reload.
     */
    var userBean: UserBean? = null
}
