/*
 * Copies the int extras sharePrimaryId and type from the activity's Intent into its fields when
 * ARouter injects the activity.
 */
package com.evnovo.hq.m_action.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields from the launching Intent. A missing extra keeps the field's current
 * value, because that value is passed as the default.
 */
class `FoodListDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not a FoodListDetailsActivity, null included, so both
        // assignments below run only on a real instance.
        val substitute = target as FoodListDetailsActivity
        substitute.sharePrimaryId = substitute.intent.getIntExtra("sharePrimaryId", substitute.sharePrimaryId)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
