/*
 * Shows a bottom-anchored popup whose buttons send a WeChat share request through the OpenSDK and
 * then close it. Setting the content view runs onViewCreated, which creates the IWXAPI handle,
 * sets the slide-in and slide-out animations and wires the friend, moments and cancel buttons.
 * Callers must assign shareUrl, shareTitle and shareDesc before a share button is tapped, because
 * shareWebUrl reads them. A tap goes through share(), which picks a sender by type; shareImg is
 * reached only through toShareImg and always targets the friend session with the launcher icon.
 */
package com.evnovo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.lib_basic.R
import com.evnovo.lib_basic.utils.ImgUtil
import java.io.ByteArrayOutputStream
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SharePopup(context: Context) : BasePopupWindow(context) {
    lateinit var shareUrl: String
    lateinit var shareTitle: String
    lateinit var shareDesc: String
    var type: Int = 1 //1：默认

    //IWXAPI 是第三方app和微信通信的openapi接口
    private var api: IWXAPI? = null

    // Scene used by shareWebUrl; the moments button sets it to the timeline only for its own share.
    private var webScene: Int = SendMessageToWX.Req.WXSceneSession

    init {
        // Sets the content view, which calls onViewCreated; nothing calls setContentView() below.
        setContentView(R.layout.popup_share)
    }

    fun setContentView(): View {
        val view = createPopupById(R.layout.popup_share)
        return view
    }

//APP_ID 替换为你的应用从官方网站申请到的合法appID
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The handle is created only here, so shareWebUrl and shareImg do nothing if they are
        // called before the view exists.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
        )
        // Both buttons call the same share(); the moments button switches webScene to the timeline
        // for its request.
        contentView.findViewById<View>(R.id.share_wx_friend).setOnClickListener {
            share()
            // Dismissing after share() closes the popup even when api is null or type matches no
            // branch.
            dismiss()
        }
        contentView.findViewById<View>(R.id.share_wx_quan).setOnClickListener {
            // share() reads webScene synchronously, so resetting it right after keeps later friend
            // taps on the session scene.
            webScene = SendMessageToWX.Req.WXSceneTimeline
            share()
            webScene = SendMessageToWX.Req.WXSceneSession
            dismiss()
        }
        contentView.findViewById<View>(R.id.share_cancle).setOnClickListener {
            dismiss()
        }
    }

    fun share() {   //选择分享类型
        // Only type 1 has a branch; with any other value the share buttons just dismiss the popup.
        when (type) {
            1 -> {
                shareWebUrl()
            }
        }
    }

    fun toShareImg() {
        shareImg()
    }

    //分享网页
    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    fun shareWebUrl() {
        if (api != null) {
            val webpage = WXWebpageObject()
            // Reading these lateinit properties throws if the caller has not assigned them.
            webpage.webpageUrl = shareUrl
            val msg = WXMediaMessage(webpage)
            msg.title = shareTitle
            msg.description = shareDesc
            val thumb =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            // The decoded launcher icon is encoded and then recycled inside bmpToByteArray, since
            // nothing uses it afterwards.
            msg.thumbData = bmpToByteArray(thumb, true)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = webScene //WXSceneSession 发生到好友  WXSceneTimeline 发生到朋友圈
            api!!.sendReq(req)
        }
    }

    //分享图片
    fun shareImg() {
        if (api != null) {
            val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val imageObject = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imageObject
            // The thumbnail is a fixed 200 by 200 whatever the icon's aspect ratio, and ImgUtil is
            // asked to recycle it.
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true)
            bmp.recycle()
            msg.thumbData = ImgUtil.bmpToByteArray(thumbBmp, true)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api!!.sendReq(req)
        }
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes; recycling happens only after
     * compress has read the pixels, so callers passing needRecycle true must not use the bitmap
     * afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        val result = output.toByteArray();
        try {
            output.close();
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a request id by appending the current milliseconds to type, so "webpage" becomes
     * "webpage" followed by the millisecond count; a null type yields the count alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }
}
