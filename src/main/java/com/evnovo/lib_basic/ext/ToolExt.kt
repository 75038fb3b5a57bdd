/*
 * Opens media and system screens from a Context, Activity or Fragment. Each PictureSelector
 * preview uses the Glide image engine and wraps a single path in a one-item LocalMedia list that
 * opens at index 0 unless a position is given. Video previews also set the Ijk player engine and
 * isVideoPauseResumePlay. The three-argument lookVideo instead plays the video in a popup with a
 * Jzvd player. The other helpers resolve a content Uri to a file path, open the dialer or browser,
 * check for an installed package, read the version name and format a number string to two
 * decimals.
 */
package com.evnovo.lib_basic.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.evnovo.lib_basic.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.evnovo.hq.lib_common.logD
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.utils.IjkPlayerEngine
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.MyJzvdStdNoTitleNoClarity

import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

fun Activity.lookImage(path:String) = PictureSelector.create(this)
    .openPreview()
    .setImageEngine(GlideEngine.createGlideEngine() )
    .startActivityPreview(0,false, arrayListOf<LocalMedia>().apply {
        // A LocalMedia with only its path set, so the preview shows this one item.
        LocalMedia().let {
            it.path = path
            this.add(it)
        }
    })

fun Activity.lookImage(pos:Int,list: ArrayList<LocalMedia>) = PictureSelector.create(this)
    .openPreview()
    .setImageEngine(GlideEngine.createGlideEngine() )
    .startActivityPreview(pos,false,list)

// Plain-function forms of the extensions in this file, for callers that pass the receiver first.
@JvmName("lookImageOf") fun lookImage(activity: Activity, path: String) = activity.lookImage(path)
@JvmName("lookImageOfList") fun lookImage(activity: Activity, pos: Int, list: ArrayList<LocalMedia>) = activity.lookImage(pos, list)
@JvmName("lookImageOfFragment") fun lookImage(fragment: Fragment, path: String) = fragment.lookImage(path)
@JvmName("lookVideoOf") fun lookVideo(activity: Activity, path: String) = activity.lookVideo(path)
@JvmName("getRealPathFromURIOf") fun getRealPathFromURI(context: Context, contentUri: Uri) = context.getRealPathFromURI(contentUri)
@JvmName("callPhoneOf") fun callPhone(context: Context, phoneNum: String) = context.callPhone(phoneNum)
@JvmName("getVersionNameOf") fun getVersionName(context: Context) = context.getVersionName()
/**
 * Copies the MutableList into a new ArrayList because the overload below takes an ArrayList.
 * Changes made to the copy do not reach the caller's list.
 */
@JvmName("lookImageOfMutableList") fun lookImage(pos: Int, list: MutableList<LocalMedia>, context: Context) = lookImage(pos, ArrayList(list), context)



fun doubleToString(rateStr: String):String{
    var rateString = rateStr
    // Keeps exactly two digits after the point by cutting off, not rounding. For example,
    // "3.14159" gives pre "3." and last "14159", which become "3.14". "5.1" is padded to "5.10",
    // and "7" has no point and becomes "7.00".
    val index = rateString.indexOf(".")!!
    if (index != -1) {
        val pre = rateString.substring(0, index + 1)
        var last = rateString.replace(pre, "")
        if (last.length < 2) {
            last += "0"
        }
        rateString = rateString.substring(0, index)
        last = last.substring(0, 2)
        rateString = "$rateString.$last"
    }else{
        rateString = "$rateString.00"
    }
    return rateString
}


fun lookImage(path:String,context: Context) = PictureSelector.create(context)
    .openPreview()
    .setImageEngine(GlideEngine.createGlideEngine() )
    .startActivityPreview(0,false, arrayListOf<LocalMedia>().apply {
        LocalMedia().let {
            it.path = path
            this.add(it)
        }
    })

fun lookImage(pos:Int,list: ArrayList<LocalMedia>,context: Context) = PictureSelector.create(context)
    .openPreview()
    .setImageEngine(GlideEngine.createGlideEngine() )
    .startActivityPreview(pos,false,list)


fun lookVideo(videoPath:String,videoName:String?,context: Context) {
    // The popup is built and shown before the player is looked up, since the player view lives in
    // the popup's inflated content.
    val pop = QuickPopupBuilder.with(context)
        .contentView(R.layout.pop_video_layout)//指定弹窗内容布局
        .config(QuickPopupConfig()
            .gravity(Gravity.CENTER)
            .withClick(R.id.photo_video_title,{
            },true))
        .show()

    // This sets a static field on Jzvd, so it applies to every Jzvd player in the process, not
    // only this one.
    Jzvd.NORMAL_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    pop.findViewById<MyJzvdStdNoTitleNoClarity>(R.id.photo_video_videoView).apply {
        // An empty title is passed. The poster stretches to fill the view and gets a cover loaded
        // from the same video path.
        setUp(videoPath, "");
        this.posterImageView.scaleType= ImageView.ScaleType.FIT_XY
        ToolImageLoader.loadCoverVideo(this.posterImageView,videoPath,context)
    }

    // Releases all Jzvd videos when the popup is dismissed, so playback ends together with the
    // popup.
    pop.setOnDismissListener(object :BasePopupWindow.OnDismissListener(){
        override fun onDismiss() {
            Jzvd.releaseAllVideos();
        }

    })

}

fun Fragment.lookImage(path:String) = PictureSelector.create(this)
    .openPreview()
    .setImageEngine(GlideEngine.createGlideEngine() )
    .startActivityPreview(0,false, arrayListOf<LocalMedia>().apply {
        LocalMedia().let {
            it.path = path
            this.add(it)
        }
    })


fun Activity.lookVideo(path: String) {

    val media = arrayListOf<LocalMedia>().apply {
        add(LocalMedia().apply { this.path=path })
    }
    // Unlike the image previews, this one sets IjkPlayerEngine as the video player.
    PictureSelector.create(this).openPreview()
        .setImageEngine(GlideEngine.createGlideEngine() )
        .setVideoPlayerEngine(IjkPlayerEngine())
        .isVideoPauseResumePlay(true)
        .startActivityPreview(0, false, media)
}

fun Fragment.lookVideo(path: String) {

    val media = arrayListOf<LocalMedia>().apply {
        add(LocalMedia().apply { this.path=path })
    }
    PictureSelector.create(this).openPreview()
        .setImageEngine(GlideEngine.createGlideEngine() )
        .setVideoPlayerEngine(IjkPlayerEngine())
        .isVideoPauseResumePlay(true)
        .startActivityPreview(0, false, media)
}



/**
 * Previews the whole list starting from its first item, using LocalMedia entries the caller has
 * already built.
 */
fun lookVideoTo(toList: ArrayList<LocalMedia>,context: Context) {
    PictureSelector.create(context).openPreview()
        .setImageEngine(GlideEngine.createGlideEngine() )
        .setVideoPlayerEngine(IjkPlayerEngine())
        .isVideoPauseResumePlay(true)
        .startActivityPreview(0, false, toList)
}



@SuppressLint("Recycle")
fun Context.getRealPathFromURI(contentUri: Uri): String? {
    var res: String? = null
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    val cursor: Cursor?
    cursor =
        try {
            // Queries only the MediaStore DATA column, and a query that throws returns null at
            // once.
            contentResolver.query(contentUri, proj, null, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    if (null != cursor) {
        try {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // On an empty cursor getString throws, and the catch turns that into null. The finally
            // closes the cursor whether the read succeeds or not.
            cursor.moveToFirst()
            res = cursor.getString(column_index)
        } catch (e: Exception) {
            e.printStackTrace()
            res = null
        } finally {
            cursor.close()
        }
    }
    return res
}


fun Context.callPhone(phoneNum: String) {
    // ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
    // call.
    val intent2 = Intent(Intent.ACTION_DIAL)
    val data = Uri.parse("tel:$phoneNum")
    intent2.data = data
    startActivity(intent2)
}

/**
 *描述:打开系统浏览器
 */
fun Context.toSystemWeb(path:String){
    val intent = android.content.Intent()
    intent.action = "android.intent.action.VIEW"
    val content_url = android.net.Uri.parse(path)
    intent.data = content_url
    // Opens whichever app handles ACTION_VIEW for this URI. If none does, startActivity throws
    // ActivityNotFoundException.
    startActivity(intent)
}



/**
 * 检测APP是否安装
 */
fun Context.checkApkExist(packageName: String?): Boolean {
    // A null or empty name returns false before any lookup.
    if (TextUtils.isEmpty(packageName))
        return false
    return try {
        // GET_UNINSTALLED_PACKAGES also matches packages that were removed but whose data was
        // kept. A missing package raises NameNotFoundException, which is mapped to false.
        val applicationInfo = packageManager
            .getApplicationInfo(packageName!!,
                PackageManager.GET_UNINSTALLED_PACKAGES)
        "=====".logD(applicationInfo.toString())
        true
    } catch (e: PackageManager.NameNotFoundException) {
        "=====".logD(e.toString())
        false
    }

}

fun Context.getVersionName(): String? {
    // 获取packageManager的实例
    val packageManager: PackageManager = this.packageManager
    var packInfo: PackageInfo? = null
    try {
        // Looks up this app's own package. If the lookup fails, packInfo stays null and the
        // function returns null.
        packInfo = packageManager.getPackageInfo(this.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return packInfo?.versionName
}
