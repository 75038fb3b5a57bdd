/*
 * Copies launch-intent extras into CouponDetailsActivity's routed fields when ARouter injects into
 * it. Each field falls back to its current value if its extra is absent, so the activity's
 * initializers act as defaults. String extras are read only when the extras bundle exists.
 */
package com.evnovo.hq.m_action.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CouponDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override
    fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation<SerializationService>(SerializationService::class.java)
        // The cast throws if inject is called with any other object.
        val substitute = target as CouponDetailsActivity
        substitute.shopType = if (null == substitute.intent.extras) substitute.shopType else substitute.intent.extras!!.getString("shopType", substitute.shopType)
        substitute.couponUseId = substitute.intent.getIntExtra("couponUseId", substitute.couponUseId)
        substitute.typeCoupon = if (null == substitute.intent.extras) substitute.typeCoupon else substitute.intent.extras!!.getString("typeCoupon", substitute.typeCoupon)
        substitute.couponId = substitute.intent.getIntExtra("couponId", substitute.couponId)
        substitute.sharePrimaryId = substitute.intent.getIntExtra("sharePrimaryId", substitute.sharePrimaryId)
    }
}
