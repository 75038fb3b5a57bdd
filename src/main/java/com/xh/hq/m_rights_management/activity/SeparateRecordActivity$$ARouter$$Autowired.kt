/*
 * Sets SeparateRecordActivity's typeId from the intent extra of the same name, keeping the current
 * value when the extra is absent.
 */
package com.xh.hq.m_rights_management.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the route parameter typeId of SeparateRecordActivity from its launching intent.
 */
class `SeparateRecordActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SeparateRecordActivity
        substitute.typeId = substitute.intent.getIntExtra("typeId", substitute.typeId)
    }
}
