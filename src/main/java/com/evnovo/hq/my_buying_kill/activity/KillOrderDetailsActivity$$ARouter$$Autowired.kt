/*
 * Copies the launch intent's typeView, codeTG, bossOrderId and bossOrderType extras into the
 * target KillOrderDetailsActivity, keeping each field's current value when its extra is absent.
 */
package com.evnovo.hq.my_buying_kill.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the activity's intent extras
class `KillOrderDetailsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as KillOrderDetailsActivity;
        // String extras are read only when the extras bundle exists. The int extras use
        // getIntExtra, which falls back to the field's current value when the key is missing.
        substitute.typeView = if (substitute.intent.extras == null) substitute.typeView else substitute.intent.extras!!.getString("typeView", substitute.typeView);
        substitute.codeTG = if (substitute.intent.extras == null) substitute.codeTG else substitute.intent.extras!!.getString("codeTG", substitute.codeTG);
        substitute.bossOrderId = substitute.getIntent().getIntExtra("bossOrderId", substitute.bossOrderId);
        substitute.bossOrderType = substitute.getIntent().getIntExtra("bossOrderType", substitute.bossOrderType);

    }
}
