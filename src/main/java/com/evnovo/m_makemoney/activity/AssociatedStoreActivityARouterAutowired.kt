/*
 * Copies the "mobile" and "bd" extras from the launching intent into AssociatedStoreActivity's
 * fields when ARouter.inject is called on it; a missing bundle or key leaves the field unchanged.
 */
package com.evnovo.m_makemoney.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AssociatedStoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AssociatedStoreActivity
        // getString falls back to the field's current value, so an absent key keeps the existing
        // string.
        substitute.mobile =
            if (null == substitute.intent.extras) substitute.mobile else substitute.intent.extras!!.getString(
                "mobile",
                substitute.mobile
            )
        substitute.bd =
            if (null == substitute.intent.extras) substitute.bd else substitute.intent.extras!!.getString(
                "bd",
                substitute.bd
            )
    }
}
