/*
 * Shows one kind of order list: the type extra picks both the title and the QuadOrderFragment
 * placed in the content container.
 */
package com.evnovo.hq.quad.activity

import com.evnovo.hq.quad.R
import com.evnovo.hq.quad.fragment.QuadOrderFragment
import com.evnovo.lib_basic.base.BaseActivity

/**
 * The advertising orders (route /quad/QuadOrderActivity, argument "type"). Written because the
 * route table names it and the sources lack it: it hosts QuadOrderFragment for the type, 0 monitor,
 * 1 work, 2 hire and 3 media orders, whose tabs filter the orders by status.
 */
class QuadOrderActivity : BaseActivity(R.layout.activity_quad_order) {
    private val titles = arrayOf("监测订单", "施工订单", "租用订单", "媒体订单")

    override fun initView() {
        // Defaults to 0 when the extra is absent; it indexes titles directly, so only 0 to 3 are
        // valid.
        val type = intent.getIntExtra("type", 0)
        setTitleName(titles[type])
        supportFragmentManager.beginTransaction()
            .replace(R.id.quad_order_content, QuadOrderFragment.newInstance(type)).commit()
    }

    override fun initData() {
    }
}
