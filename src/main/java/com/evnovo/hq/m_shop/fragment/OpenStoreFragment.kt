/*
 * Shows a store-opening screen where a logged-in user must tick the agreement checkbox before
 * starting the application flow, which first checks whether an application is already pending.
 * initView wires the click handlers. initData fills the two counters from cached index data.
 * onResume refreshes the same counters from the app-wide home data whenever that data is
 * available. When an application can go ahead, a one-shot location request is fired and the
 * application screen opens without waiting for it.
 */
package com.evnovo.hq.m_shop.fragment

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.activity.ToApplyEnterActivity
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseFragment
import com.evnovo.lib_basic.ext.toWebActivity
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_map.BaiduLocateUtils

class OpenStoreFragment : BaseFragment(R.layout.fragment_open_sotre) {

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        requireView().findViewById<TextView>(R.id.store_open_check_text).setOnClickListener {
            requireContext().toWebActivity(
                "申请门店协议",
                "https://www.storeapp.example/htmlfile/userServiceXieyi.html"
            )
        }

        requireView().findViewById<TextView>(R.id.shop_enter).setOnClickListener {
            // When the user is not logged in, the tap does nothing, with no message and no
            // navigation.
            if (ToolCache.isLogin()) {
                if (!requireView().findViewById<CheckBox>(R.id.store_open_check).isChecked) {
                    ToastUtils.show("请阅读并同意协议")
                } else {
                    // Only a status of exactly 0 blocks the flow; null home data compares as not
                    // equal to 0, so it proceeds to the application screen.
                    if (BaseApp.app.getHomeData()?.approvalStatus == 0) {
                        ToastUtils.show("已申请，待审核")
                    } else {
                        // The callback only writes the cached city and coordinates when it fires;
                        // the activity below is started without waiting for it.
                        BaiduLocateUtils().startOne(BaseApp.app) {
                            ToolCache.cityName = it.city
                            ToolCache.latitude = it.latitude.toString()
                            ToolCache.longitude = it.longitude.toString()
                        }
                        startActivity(Intent(activity, ToApplyEnterActivity::class.java))
                    }
                }
            }
        }
    }

    override fun initData() {
        // Seeds the counters from cache so they show values before onResume can overwrite them
        // with fresher home data.
        val res = ToolCache.getIndexHomeData()
        requireView().findViewById<TextView>(R.id.store_nums)
            .setText(res.applyStoreNums.toString())
        requireView().findViewById<TextView>(R.id.store_nums_all)
            .setText(res.userCount.toString())
    }

    override fun onResume() {
        super.onResume()
        val homeData = BaseApp.app.getHomeData()
        homeData?.let {
            // Status 2 shows the stored reason as a toast every time the fragment resumes, not
            // only once.
            if (it.approvalStatus == 2) {
                ToastUtils.show(it.approvalReason)
            }
            requireView().findViewById<TextView>(R.id.store_nums)
                .setText(it.applyStoreNums.toString())
            requireView().findViewById<TextView>(R.id.store_nums_all).setText(it.userCount.toString())
        }

    }
}
