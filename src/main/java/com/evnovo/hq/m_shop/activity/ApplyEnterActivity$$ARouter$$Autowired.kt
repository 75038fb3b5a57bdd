/*
 * Copies the Int "type" extra of the launching intent into ApplyEnterActivity's type field, with
 * the field's current value as the default.
 */
package com.evnovo.hq.m_shop.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route parameter of ApplyEnterActivity from its launching intent.
 */
class `ApplyEnterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so a target of any other class throws ClassCastException.
        val substitute = target as ApplyEnterActivity
        // A missing (or non-Int, like MainActivity's "main") "type" extra leaves the field's value.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
