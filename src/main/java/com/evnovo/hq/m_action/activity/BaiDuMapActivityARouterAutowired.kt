/*
 * Fills the activity's title, toLontitude, toLatitude and toStoreAddress fields from the string
 * extras of its intent. When the intent has no extras, each field keeps its value. When a key is
 * missing, getString returns the field's current value as the default. A null result becomes "",
 * so the fields are never null.
 */
package com.evnovo.hq.m_action.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaiDuMapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target is cast unchecked, so passing anything other than a BaiDuMapActivity throws
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BaiDuMapActivity
        // For example, a "title" extra stored as null yields "" rather than the old title, because
        // the default applies only to absent keys.
        substitute.title =
                (if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString(
                        "title",
                        substitute.title
                ))?: ""
        substitute.toLontitude =
                (if (substitute.intent.extras == null) substitute.toLontitude else substitute.intent.extras!!.getString(
                        "toLontitude",
                        substitute.toLontitude
                ))?: ""
        substitute.toLatitude =
                (if (substitute.intent.extras == null) substitute.toLatitude else substitute.intent.extras!!.getString(
                        "toLatitude",
                        substitute.toLatitude
                ))?: ""
        substitute.toStoreAddress =
                (if (substitute.intent.extras == null) substitute.toStoreAddress else substitute.intent.extras!!.getString(
                        "toStoreAddress",
                        substitute.toStoreAddress
                ))?: ""
    }
}
