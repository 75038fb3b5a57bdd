/*
 * Receives a Glide-loaded cover bitmap and shares the current store to a WeChat chat as a mini
 * program card. The card path carries the activity's storeId and its title the storeName, and the
 * request goes out through the activity's WeChat api.
 */
package com.evnovo.hq.m_action.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.evnovo.lib_basic.utils.ImgUtil

class ShareCoverTarget(private val activity: FoodListDetailsActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Scaled to 200×200 with filtering so the thumbnail bytes stay small; aspect ratio is not
        // kept, so non-square covers are stretched.
        val bitmap: Bitmap = Bitmap.createScaledBitmap(resource, 200, 200, true)
        val miniProgramObj =
            WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com"
        miniProgramObj.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"

        // 商品具体页面
        miniProgramObj.path = "pageTwo/goodsListDetail/goodsListDetail?storeId=" + activity.storeId
        miniProgramObj.withShareTicket = true
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = activity.storeName.toString()
        msg.thumbData = ImgUtil.bmpToByteArray(bitmap, true)
        val req = SendMessageToWX.Req()
        req.transaction = ""
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        activity.api.sendReq(req)
    }

    /**
     * No bitmap reference is kept, so nothing needs releasing when Glide clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

}
