/*
 * Copies the storeId, storeName and score extras from a ShopEvaluationActivity's launch intent
 * into its fields. Each field keeps its current value when its extra is absent.
 */
package com.evnovo.xhhq.homelistmodule.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `ShopEvaluationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed as the target.
        val substitute = target as ShopEvaluationActivity
        substitute.storeId = substitute.intent.getIntExtra("storeId", substitute.storeId)
        // getString with a default needs an extras bundle, so with none the field keeps its value,
        // while getIntExtra above falls back to storeId by itself.
        substitute.storeName = if (null == substitute.intent.extras) substitute.storeName else substitute.intent.extras!!.getString("storeName", substitute.storeName)
        substitute.score = if (null == substitute.intent.extras) substitute.score else substitute.intent.extras!!.getString("score", substitute.score)
    }
}
