/*
 * Prepares a card thumbnail and sends a mini-program card through the WeChat SDK. The expected
 * path is compressScale to fix the size, then compressImage to get JPEG bytes, which go to
 * shareMiniProgram as thumbData.
 */
package com.evnovo.lib_basic.utils

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

/**
 * 微信小程序卡片分享
 */
object WeChatShareUtil {

    /**
     * Scales to 500x400, the 5:4 shape of a mini-program card.
     */
    fun compressScale(bitmap: Bitmap): Bitmap = Bitmap.createScaledBitmap(bitmap, 500, 400, true)

    /**
     * JPEG, lowering the quality until the data fits WeChat's 128 KB limit for card images.
     */
    fun compressImage(bitmap: Bitmap): ByteArray {
        // Each pass compresses from scratch at the current quality; the bitmap itself is never
        // changed.
        var quality = 100
        var bytes: ByteArray
        do {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            bytes = output.toByteArray()
            quality -= 10
        } while (bytes.size > 128 * 1024 && quality > 0)
        return bytes
    }

    /**
     * Sends a mini-program card that opens the store storeId, to the given WeChat scene.
     */
    fun shareMiniProgram(api: IWXAPI, storeId: Int, imgUrl: String, thumbData: ByteArray, scene: Int) {
        val miniProgram = WXMiniProgramObject().apply {
            webpageUrl = "http://www.qq.com"
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            userName = "YOUR_MINI_PROGRAM_ID"
            // storeId is passed as a query parameter to the mini-program's entry page.
            path = "pages/index/index?storeId=$storeId"
        }
        val message = WXMediaMessage(miniProgram).apply { this.thumbData = thumbData }
        val req = SendMessageToWX.Req().apply {
            // The timestamp makes each transaction id distinct, so replies can be told apart.
            transaction = "miniProgram" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        // Hands the request to the WeChat app; the user's share outcome is not returned here.
        api.sendReq(req)
    }
}
