/*
 * Uploads images and videos to apiService as multipart requests, requests SMS verification codes
 * with a countdown on a TextView, and loads banner lists. Each network call is passed to
 * launchOnUI3 along with one of the LiveData fields, and screens observe that field for the
 * result. upload and uploadList first re-decode each image through ImgUrlDegree and overwrite the
 * file on disk as a quality-100 JPEG. uploadListAll and uploadVideo send the files unchanged.
 * uploadList and uploadListAll make the same server call but report to different LiveData fields.
 */
package com.evnovo.lib_basic

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_basic.utils.ImgUrlDegree
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_net.data.BannerData
import com.evnovo.lib_net.apiService
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadViewModel : BaseViewModel() {

    //轮播图数据对象
    val bannerResult: MutableLiveData<ResultState<List<BannerData>>> by lazy { MutableLiveData<ResultState<List<BannerData>>>() }

    //图片文件上传数据对象
    val uploadResult: MutableLiveData<ResultState<List<String>>> by lazy { MutableLiveData<ResultState<List<String>>>() }

    //视频文件上传数据对象
    val uploadVideoResult: MutableLiveData<ResultState<String>> by lazy { MutableLiveData<ResultState<String>>() }

    //图片文件上传数据对象
    val uploadResultAll: MutableLiveData<ResultState<List<String>>> by lazy { MutableLiveData<ResultState<List<String>>>() }
    //单张图片上传
    fun upload(imagepath: String) {
        // The original file is overwritten in place, so after this call the caller's path holds
        // the re-encoded JPEG, not the picked image.
        val file = File(imagepath)
        //获取旋转过后的bitmap文件
        val bitmap =
            ImgUrlDegree.getBitmapFromUri(BaseApp.app.applicationContext, Uri.fromFile(file))
        // If decoding returns null, the file is left untouched and still uploaded as it is.
        if (bitmap != null) {
            try {
                //获取旋转图片的低分缓流
                val bos = BufferedOutputStream(FileOutputStream(file))
                //压缩图片
                // 只压质量，不压尺寸大小
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
            } catch (e: IOException) {
                // An IOException is only printed, and the upload still goes ahead with whatever is
                // on disk.
                e.printStackTrace()
            }
        } else {
            Log.i("TAG", "后台接口上次: 为空了")
        }
        val fileRQ: RequestBody = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        // The server reads the field "files". The file's own name is sent as the filename.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "files",
            file.name,
            fileRQ
        )
        // No type is set, so OkHttp's default multipart type (mixed) applies, unlike the FORM type
        // in uploadList.
        val builder = MultipartBody.Builder()
            .addPart(part)
            .build()
        launchOnUI3({
            apiService.upload(
                ToolCache.user.token,
                builder
            )
        },
            uploadResult, true, "上传图片中")
    }

    //多张上传
    fun uploadList(paths: List<String>) {
        // The body is built only to collect its parts. Each part goes to the API separately, so
        // the FORM type here is never sent itself.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // With an empty list, OkHttp's build() below throws, because a multipart body needs at
        // least one part.
        paths.forEach {
            val file = File(it)
            //获取旋转过后的bitmap文件
            val bitmap =
                ImgUrlDegree.getBitmapFromUri(BaseApp.app.applicationContext, Uri.fromFile(file))
            if (bitmap != null) {
                try {
                    //获取旋转图片的低分缓流
                    val bos = BufferedOutputStream(FileOutputStream(file))
                    //压缩图片
                    // 只压质量，不压尺寸大小
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                Log.i("TAG", "后台接口上传多张: 为空了")
            }
            val requestBody = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            builder.addFormDataPart("files", file.name, requestBody)
        }
        val parts: List<MultipartBody.Part> =
            builder.build().parts //MultipartBody的part(用MultipartBody.Part封装的)集合
        // All images go in one request, and the result lands in uploadResult, the same field
        // single uploads use.
        launchOnUI3({
            apiService.uploadList(
                ToolCache.user.token,
                parts
            )
        }, uploadResult, true, "正在上传请稍等")
    }
    //多张上传 不压缩

    fun uploadListAll(paths: List<String>) {
        // Same request as uploadList but without the rotate-and-rewrite step. Results go to
        // uploadResultAll.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        paths.forEach {
            val file = File(it)
            val requestBody = file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            builder.addFormDataPart("files", file.name, requestBody)
        }
        val parts: List<MultipartBody.Part> =
            builder.build().parts //MultipartBody的part(用MultipartBody.Part封装的)集合
        launchOnUI3({
            apiService.uploadList(
                ToolCache.user.token,
                parts
            )
        }, uploadResultAll, true, "正在上传请稍等")
    }


    /**
     * The video is sent unchanged under the same "files" field.
     */
    fun uploadVideo(imagvideopath: String) {
        val file = File(imagvideopath)
        val fileRQ: RequestBody = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "files",
            file.name,
            fileRQ
        )
        val builder = MultipartBody.Builder()
            .addPart(part)
            .build()
        launchOnUI3({
            apiService.uploadVideo(
                ToolCache.user.token,
                builder
            )
        },
            uploadVideoResult, true, "视频上传中")
    }

    //获取验证码
    fun getCodeMsg(textView: TextView, templateType: String, phone: String) {
        // An invalid number only shows a toast. No countdown starts and no request is made.
        if (phone.isNotPhone()) {
            ToastUtils.show("请填写正确手机号")
        } else {
            // The countdown starts before the request, so the button stays disabled for the full
            // period even if sending fails.
            countDown(textView, 60, "再次获取")
            launchOnUI {
                val bean = apiService.getMsgCode(phone, templateType)
                // Status 1 means the code was sent. Any other status shows the server's message.
                if (bean.status == 1) {
                    ToastUtils.show("验证码已发送")
                } else {
                    ToastUtils.show(bean.message)
                }
            }
        }
    }

    //获取验证码

    fun getCodeMsg(textView: TextView, templateType: String, phone: String, bg: Int) {
        // This overload does not validate the phone number before counting down and requesting.
        countDown(textView, 60, "再次获取")
        launchOnUI {
            val bean = apiService.getMsgCode(phone, templateType)
            if (bean.status == 1) {
                ToastUtils.show("验证码已发送")
            } else {
                ToastUtils.show(bean.message)
            }
        }
    }

    /**
     * 验证码计时器
     */
    fun countDown(textView: TextView, time: Int, text: String) {
        launchOnUI {
            textView.isEnabled = false
            // With time = 60 the label shows 59 down to 1, one second each, so the view stays
            // disabled about 59 s. With time of 1 or less the loop is skipped and the view is
            // re-enabled at once.
            for (index in time - 1 downTo 1) {
                textView.text = "剩余${index}秒"
                delay(1000)
            }
            textView.isEnabled = true
            textView.text = text
            textView.setTextColor(Color.rgb(57, 124, 252))
        }
    }

    /**
     * Behaves like the three-argument countDown.
     */
    fun countDown(textView: TextView, time: Int, text: String, bg: Int) {
        launchOnUI {
            textView.isEnabled = false
            for (index in time - 1 downTo 1) {
                textView.text = "剩余${index}秒"
                delay(1000)
            }
            textView.isEnabled = true
            textView.text = text
            textView.setTextColor(Color.rgb(57, 124, 252))
        }
    }

    fun getBanner(type: Int) {
        // Unlike the upload calls, this passes only the request and the LiveData.
        launchOnUI3({ apiService.getBannerList(type) }, bannerResult)
    }


}
