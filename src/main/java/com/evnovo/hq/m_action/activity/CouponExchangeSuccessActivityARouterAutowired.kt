/*
 * Copies route extras from the target activity's launching intent into its fields when ARouter
 * injection runs. Each read falls back to the field's current value, so a missing extra leaves
 * that field unchanged.
 */
package com.evnovo.hq.m_action.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `CouponExchangeSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a CouponExchangeSuccessActivity.
        var substitute = target as CouponExchangeSuccessActivity

        substitute.convertsId = substitute.intent.getIntExtra("convertsId", substitute.convertsId)
        substitute.storeId = substitute.intent.getIntExtra("storeId", substitute.storeId)
        // Extras can be null, so the elvis operator keeps the current type.
        substitute.type = substitute.intent.extras?.getString("type", substitute.type) ?: substitute.type
        substitute.couponId = substitute.intent.getIntExtra("couponId", substitute.couponId)
    }
}
