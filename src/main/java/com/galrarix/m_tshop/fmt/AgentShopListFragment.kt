/*
 * Shows the agent shop list screen. It sets dark status bar text and opens
 * AgentShopListMainActivity when the title text is tapped. It loads no data and observes nothing.
 */
package com.galrarix.m_tshop.fmt

import android.content.Intent
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.base.BaseVmFragment
import com.galrarix.m_tshop.R
import com.galrarix.m_tshop.activity.AgentShopListMainActivity
import com.galrarix.m_tshop.vm.AgentShopViewModel

class AgentShopListFragment : BaseVmFragment<AgentShopViewModel>(R.layout.agent_shop_list_fragment_layout) {


    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        // requireView throws if the fragment has no view yet, so this needs initView to run after
        // the view is created.
        requireView().findViewById<TextView>(R.id.as_list_fmt_title_tv).setOnClickListener {
            startActivity(Intent(context, AgentShopListMainActivity::class.java))
        }
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

}
