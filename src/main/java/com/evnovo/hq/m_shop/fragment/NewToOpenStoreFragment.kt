/*
 * Fills the open-store page's counters from cached home data and guards the way into the
 * application. The enter button checks, in order, login, the agreement checkbox and a pending
 * application (status 0). Only when all three pass does it start a one-shot location request and
 * open ToApplyEnterActivity.
 */
package com.evnovo.hq.m_shop.fragment

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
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
import org.greenrobot.eventbus.EventBus

/**
 * 我要开店 (/shop/NewOpenStoreFragment): the store agreement and the way into the store
 * application. MainActivity shows it on tab 2 while the user has no approved store, and with
 * wa = "shopOK" when the owner of an approved store asks to open another one ("kh"); only then
 * does it show the back arrow, which returns to the store ("fh").
 */
class NewToOpenStoreFragment : BaseFragment(R.layout.fragment_new_open_store) {

    /**
     * Route argument "wa"; "shopOK" when an approved store owner opens another store.
     */
    private val wa: String? by lazy { arguments?.getString("wa") }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        requireView().findViewById<ImageView>(R.id.new_open_store_back).apply {
            visibility = if (wa == "shopOK") View.VISIBLE else View.GONE
            // The click is set even while the arrow is hidden; it posts "fh" on the default
            // EventBus.
            setOnClickListener { EventBus.getDefault().post("fh") }
        }
        requireView().findViewById<TextView>(R.id.store_open_check_text).setOnClickListener {
            requireContext().toWebActivity(
                "申请门店协议",
                "https://www.storeapp.example/htmlfile/userServiceXieyi.html"
            )
        }
        requireView().findViewById<TextView>(R.id.shop_enter).setOnClickListener {
            // A user who is not logged in is sent to the login entry by isLogin.
            if (ToolCache.isLogin()) {
                if (!requireView().findViewById<CheckBox>(R.id.store_open_check).isChecked) {
                    ToastUtils.show("请阅读并同意协议")
                } else if (BaseApp.app.getHomeData()?.approvalStatus == 0) {
                    ToastUtils.show("已申请，待审核")
                } else {
                    // startActivity runs right after startOne returns; nothing here waits for the
                    // callback that writes city and coordinates to ToolCache.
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

    override fun initData() {
        // initData shows the cached index data first, and onResume overwrites the same two views
        // with BaseApp's home data when it is not null.
        val res = ToolCache.getIndexHomeData()
        requireView().findViewById<TextView>(R.id.store_nums).text = res.applyStoreNums.toString()
        requireView().findViewById<TextView>(R.id.store_nums_all).text = res.userCount
    }

    override fun onResume() {
        super.onResume()
        // With no home data, the counts from initData stay and no reason is shown.
        BaseApp.app.getHomeData()?.let {
            // A refused application (status 2) shows its reason each time the page comes back.
            if (it.approvalStatus == 2) {
                ToastUtils.show(it.approvalReason)
            }
            requireView().findViewById<TextView>(R.id.store_nums).text = it.applyStoreNums.toString()
            requireView().findViewById<TextView>(R.id.store_nums_all).text = it.userCount
        }
    }
}
