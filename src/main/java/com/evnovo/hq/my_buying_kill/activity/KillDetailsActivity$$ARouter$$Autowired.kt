/*
 * Fills KillDetailsActivity's fields from the Intent that started it, as ARouter's injector for
 * that activity. Each field keeps its current value when its extra is absent, so defaults set in
 * the activity survive.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KillDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if inject is handed anything other than a KillDetailsActivity.
        val substitute = target as KillDetailsActivity
        substitute.storeId = substitute.intent.getIntExtra(
            "storeId",
            substitute.storeId
        )
        substitute.grouponId = substitute.intent.getIntExtra(
            "grouponId",
            substitute.grouponId
        )
        // The two string extras are read only when the extras bundle exists.
        substitute.typeString = (if (substitute.intent.extras == null) substitute.typeString else substitute.intent.extras!!.getString("typeString", substitute.typeString))
        substitute.typeKill = (if (substitute.intent.extras == null) substitute.typeKill else substitute.intent.extras!!.getString("typeKill", substitute.typeKill))
    }
}
