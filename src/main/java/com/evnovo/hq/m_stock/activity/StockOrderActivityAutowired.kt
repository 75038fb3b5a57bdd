/*
 * Copies the userId and type extras from the launching intent onto a StockOrderActivity. When an
 * extra is missing, the field keeps its current value.
 */
package com.evnovo.hq.m_stock.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the route parameters of StockOrderActivity from its launching intent.
 */
class `StockOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StockOrderActivity

        // If the intent has no extras bundle at all, the safe call yields null and userId is left
        // as it was.
        substitute.userId =
            substitute.intent.extras?.getString("userId",substitute.userId) ?: substitute.userId

        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
