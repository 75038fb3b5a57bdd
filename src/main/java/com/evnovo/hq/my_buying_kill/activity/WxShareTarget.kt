/*
 * Once Glide delivers the loaded bitmap, builds a WeChat mini-program share. Its page path is
 * chosen by the activity's typeString and carries the store and groupon ids. The share is then
 * sent to a chat session through the IWXAPI held in the shared reference.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.evnovo.lib_basic.utils.ImgUtil
import kotlin.jvm.internal.Ref

internal class WxShareTarget(private val owner: KillDetailsActivity, private val api: Ref.ObjectRef<IWXAPI>) : CustomTarget<Bitmap>() {
  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    val miniProgram = WXMiniProgramObject().apply {
      webpageUrl = "http://www.qq.com"
      miniprogramType = 0
      userName = "YOUR_MINI_PROGRAM_ID"
      // An unrecognised typeString leaves path null; "ms" and "tg" also append seckillId or
      // bulkBuyId.
      path = when (owner.typeString) {
        "pt" -> "pageTwo/groupDetail/groupDetail?storeId=${owner.storeId}&grouponId=${owner.grouponId}"
        "ms" -> "pageTwo/goodsDetail/goodsDetail?storeId=${owner.storeId}&grouponId=${owner.grouponId}&seckillId=${owner.seckillId}"
        "tg" -> "pageTwo/purchaseDetail/purchaseDetail?storeId=${owner.storeId}&grouponId=${owner.grouponId}&bulkBuyId=${owner.bulkBuyId}"
        else -> null
      }
      withShareTicket = true
    }

    val message = WXMediaMessage(miniProgram).apply {
      title = "${owner.storeName}"
      // The bitmap is first scaled to 200 by 200 pixels before it is converted to thumbnail bytes.
      thumbData = ImgUtil.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 200, true), true)
    }

    val req = SendMessageToWX.Req().apply {
      transaction = ""
      this.message = message
      scene = SendMessageToWX.Req.WXSceneSession
    }

    api.element.sendReq(req)
  }

  /**
   * Nothing is kept from the bitmap, so there is nothing to release here.
   */
  override fun onLoadCleared(placeholder: Drawable?) {}
}
