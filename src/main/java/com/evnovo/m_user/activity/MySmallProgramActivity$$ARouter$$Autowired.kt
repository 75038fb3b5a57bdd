/*
 * Copies the "name", "imgUrl" and "imgUrlTo" string extras of the launching intent into a
 * MySmallProgramActivity when ARouter injects it. A field keeps its current value when the intent
 * has no extras or lacks that key.
 */
package com.evnovo.m_user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the extras of [MySmallProgramActivity]; ARouter finds this class by its name.
 **/
open class `MySmallProgramActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws a ClassCastException for any other target, and a null target also fails
        // here.
        val substitute = target as MySmallProgramActivity
        // getString returns the given default for a missing key, and the elvis covers null extras,
        // so a field is never overwritten with null through a missing key.
        substitute.name= substitute.intent.extras?.getString("name", substitute.name)?:substitute.name
        substitute.imgUrl= substitute.intent.extras?.getString("imgUrl", substitute.imgUrl)?:substitute.imgUrl
        substitute.imgUrlTo= substitute.intent.extras?.getString("imgUrlTo", substitute.imgUrlTo)?:substitute.imgUrlTo
    }
}
