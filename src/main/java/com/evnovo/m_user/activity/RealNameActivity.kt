/*
 * Collects real-name identity data (two ID card photos, name, ID number, sex and validity dates)
 * into the view model's RealBean, which initData creates and binds to the layout. Tapping a photo
 * stores that view in imageViewNow and opens a single-image gallery. The picked image is
 * compressed and passed to UploadViewModel, and the upload observer shows the returned URL in
 * imageViewNow and saves it as code1 or code2. Submit checks the fields in order and calls
 * updateUser, and a true submitResult closes the screen with RESULT_OK.
 */
package com.evnovo.m_user.activity

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.evnovo.lib_basic.utils.GlideEngine
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.bean.RealBean
import com.evnovo.m_user.databinding.ActivityRealNameBinding
import com.evnovo.m_user.vm.UserViewModel
import kotlinx.android.synthetic.main.activity_real_name.*
import java.io.File
import java.util.Date
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class RealNameActivity : BaseVmDbActivity<UserViewModel, ActivityRealNameBinding>(R.layout.activity_real_name) {
    // ID card image view the picked photo is uploaded for
    lateinit var imageViewNow : ImageView
    val uploadViewModel: UploadViewModel by lazy { ViewModelProvider(this)[UploadViewModel::class.java] }

    override fun initView() {
        setTitleName("实名认证")
        realname_submit.setOnClickListener { setResult(RESULT_OK);finish() }
        setOnClickListener(idcode_image_1,idcode_image_2){
            // The upload observer reads this shared field when the result arrives, so if the other
            // photo is tapped before an upload returns, that result lands in the later view.
            imageViewNow = this as ImageView
            addImage()
        }
        real_sex_group.setOnCheckedChangeListener(){g,i->
            if (i == R.id.real_sex_nan) {
                mViewModel.realBean.sex = 1
            } else if (i == R.id.real_sex_nv) {
                mViewModel.realBean.sex = 0
            }
        }

        setOnClickListener(real_code_starttime, real_code_endtime) {
            if (this == real_code_starttime) {
                TimePickerBuilder(
                    this@RealNameActivity
                ) { date: Date, view: View ->
                    mViewModel.realBean.timeStart = date.time
                    real_code_starttime.text = stampToDate(date.time, "yyyy-MM-dd")
                }.build().show()
            } else if (this == real_code_endtime) {
                TimePickerBuilder(
                    this@RealNameActivity
                ) { date: Date, view: View ->
                    if (date.time<mViewModel.realBean.timeStart) {
                        ToastUtils.show("时间选择错误")
                    } else {
                        mViewModel.realBean.timeEnd = date.time
                        real_code_endtime.text = stampToDate(date.time, "yyyy-MM-dd")
                    }
                }.build().show()
            }
        }

        realname_submit.setOnClickListener {
            mViewModel.realBean.let {
                // Only the first missing field gets a toast. A timestamp of 0 means that date was
                // never picked, since RealBean starts with zeros after initData.
                if (it.code1.isNullOrEmpty()) {
                    ToastUtils.show("请上传身份证正面")
                } else if (it.code2.isNullOrEmpty()) {
                    ToastUtils.show("请上传身份证反面")
                } else if (it.name.isNullOrEmpty()) {
                    ToastUtils.show("请填写姓名")
                }else if (it.codeNumber.isNullOrEmpty()) {
                    ToastUtils.show("请填写身份证号码")
                }else if (it.timeStart ==0L) {
                    ToastUtils.show("请选择身份证开始日期")
                }else if (it.timeEnd ==0L) {
                    ToastUtils.show("请选择身份证截止日期")
                } else {
                    // The dates are sent as the yyyy-MM-dd text shown in the two fields, not as
                    // the stored timestamps.
                    mViewModel.updateUser(idcard = it.codeNumber,
                        trueName = it.name, idcardFront = it.code1, idcardBack = it.code2,
                        idcardStartDate = real_code_starttime.toText(),
                        idcardEndDate = real_code_endtime.toText(),
                        sex = it.sex)
                }
            }

        }
    }

    override fun initData() {
        mViewModel.realBean = RealBean()
        mDatabind.realUser = mViewModel.realBean
    }

    override fun createObserver() {
        uploadViewModel.uploadResult.observe(this) {
            parseState(it, {
                // An empty result list is ignored, and only the first returned URL is used.
                if (it.size > 0) {
                    ToolImageLoader.loadImage(this, 0, it[0], imageViewNow)
                    if (imageViewNow == idcode_image_1) {
                        mViewModel.realBean.code1 = it[0]
                    } else if (imageViewNow == idcode_image_2) {
                        mViewModel.realBean.code2 = it[0]
                    }
                }
            }, { ToastUtils.show(it.errorMsg) })
        }
        mViewModel.submitResult.observe(this) {
            parseState(it, {
                // A false result neither closes the screen nor shows a message.
                if (it) {
                    ToastUtils.show("提交成功")
                    setResult(RESULT_OK)
                    finish()
                }
            }, { ToastUtils.show(it.errorMsg) })
        }
    }

    private fun addImage() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // On failure, the selector gets a null compressed path for this
                            // source.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    for (media in result) {
                        var path: String? = null
                        // Only compressed media give a path, so an item the selector did not mark
                        // as compressed leaves path null and nothing is uploaded.
                        if (media.isCompressed) {
                            val fileUri: Uri = Uri.parse(media.compressPath)
                            // The compressed path is first resolved as a URI to a real file path;
                            // if that comes back null or empty, the raw compressPath is used
                            // instead.
                            path = getRealPathFromURI(this@RealNameActivity, fileUri)
                            if (path.isNullOrEmpty()) {
                                path = media.compressPath
                            }
                        }
                        if (!path.isNullOrEmpty()) {
                            uploadViewModel.upload(path)
                        }
                    }
                }

                override fun onCancel() {}
            })

    }
}
