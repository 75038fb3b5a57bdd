/*
 * Fills a MsgListDetailsActivity's msgType and soundType from its launch intent's string extras of
 * the same names.
 */
package com.evnovo.xhhq.m_message.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MsgListDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MsgListDetailsActivity
    // If the extras bundle or the key is absent, the field keeps its current value, through the
    // getString default or the elvis on null extras.
    substitute.msgType = substitute.intent.extras?.getString("msgType", substitute.msgType) ?: substitute.msgType
    substitute.soundType = substitute.intent.extras?.getString("soundType", substitute.soundType) ?: substitute.soundType
  }

}
