/*
 * Shows a store's weekly and monthly order figures and lets the owner switch the store between
 * open and resting. initData asks the view model for sales data. The storeSaleResult observer
 * fills the views and records the current status and the confirmation text. Tapping the status row
 * shows a confirm dialog; confirming sends the toggled status. The submitResult observer then
 * calls initData again on success, so the screen reloads from the server rather than flipping
 * locally.
 */
package com.evnovo.hq.m_shop.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_shop.R
import com.evnovo.hq.m_shop.activity.GoodsManageActivity
import com.evnovo.hq.m_shop.activity.ShopOrderActivity
import com.evnovo.hq.m_shop.vm.StoreViewModel
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolImageLoader
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import kotlin.math.abs

class ShopFragment : BaseVmFragment<StoreViewModel>(R.layout.fragment_shop) {
    /**
     * Holds the status from the last successful load and is 0 until then; the confirm button
     * derives the new status from it.
     */
    private var storeStatus: Int = 0
    /**
     * A single builder is created in initView and reused; its message is replaced before each
     * show, and each show builds a fresh dialog.
     */
    lateinit var dialog: AlertDialog.Builder
    /**
     * Stays null until the first successful load, so taps on the status row before then open no
     * dialog.
     */
    private var statusText: String? = null


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        dialog = AlertDialog.Builder(requireContext())
        dialog.setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }.setPositiveButton("修改") { dialog, which ->
            // toggles the store status between 0 (closed) and 1 (open)
           mViewModel.modifyStoreStatus(abs(storeStatus-1))
            dialog.dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.shop_order_layout).setOnClickListener {
            startActivity(Intent(requireContext(), ShopOrderActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.shop_manage_layout).setOnClickListener {
            startActivity(Intent(requireContext(), GoodsManageActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.shop_cuss_layout).setOnClickListener {
            // Shows a popup with two buttons, each dialing its own fixed number through callPhone.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_cust_dialog)
                .config(
                    QuickPopupConfig()
                        .withClick(
                            R.id.phone1,
                            { v -> callPhone(requireContext(), "13800000000") },
                            true
                        )
                        .withClick(R.id.phone2, { v -> callPhone(requireContext(), "13800000001") }, true)
                )
                .show()
        }
        requireView().findViewById<LinearLayout>(R.id.store_status_layout).setOnClickListener {
            statusText?.let {
                dialog.setMessage(it)
                dialog.show()
            }
        }

    }

    override fun initData() {
        mViewModel.getStoreSaleData()
    }

    override fun createObserver() {
        // Only a true result triggers a reload; false or null are ignored silently, and errors are
        // shown as a toast.
        mViewModel.submitResult.observe(viewLifecycleOwner) {
            parseState(it,{
                if (it==true){
                    initData()
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.storeSaleResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // Loads the store's head image cropped to a circle into the avatar view.
                ToolImageLoader.loadCircleCrop(
                    requireContext(),
                    it.doorHeadUrl,
                    requireView().findViewById<ImageView>(R.id.store_headview)
                )
                requireView().findViewById<TextView>(R.id.store_nickname).setText(it.storeName)
                requireView().findViewById<TextView>(R.id.store_info_week1)
                    .setText(it.weekOrderNums.toString())
                requireView().findViewById<TextView>(R.id.store_info_week2)
                    .setText(it.weekOrderAmount.toString())
                requireView().findViewById<TextView>(R.id.store_info_month1)
                    .setText(it.monthOrderNums.toString())
                requireView().findViewById<TextView>(R.id.store_info_month2)
                    .setText(it.monthOrderAmount.toString())
                // Any status other than 0 is shown as open. A status of 2, for example, displays
                // as open, and confirming then sends abs(2-1)=1.
                storeStatus=it.storeStatus
                if (it.storeStatus==0){
                    requireView().findViewById<ImageView>(R.id.store_status_image).setImageResource(R.mipmap.ic_store_close)
                    requireView().findViewById<TextView>(R.id.store_status_text).setText("休息")
                    // The prompt asks to switch to the opposite of the displayed state. It is the
                    // message the status-row tap later puts in the dialog.
                    statusText="是否更改状态为营业"
                }else{
                    requireView().findViewById<ImageView>(R.id.store_status_image).setImageResource(R.mipmap.ic_store_open)
                    requireView().findViewById<TextView>(R.id.store_status_text).setText("营业")
                    statusText="是否更改状态为休息"
                }

            }, {
                // A failed load leaves the previous figures, status and prompt in place.
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
