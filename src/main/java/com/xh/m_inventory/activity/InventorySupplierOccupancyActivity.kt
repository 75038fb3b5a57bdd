/*
 * Collects and submits the supplier's application. Each picture tap picks an image, stores in
 * uploaded what to do with its URL and then starts the upload. The single upload observer calls
 * uploaded, so each result goes to the target that was picked last. If a supplier id is cached,
 * the earlier application is loaded back into the fields and its document URLs into mData, so they
 * are resubmitted unless replaced. A true answer opens InventoryAuditActivity and closes this
 * form.
 */
package com.xh.m_inventory.activity

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.data.SupplierData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_supplier_occupancy.*

/**
 * 供货商入驻: the supplier's application form (InventoryMainActivity opens it while the supplier
 * has not applied, or was refused). A refused application is loaded back with its reason. On
 * success the 提交完成 screen follows. Written here: the sources name it but lack it.
 */
class InventorySupplierOccupancyActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_supplier_occupancy) {

    var mData = SupplierData()
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    // Holds one pending target at a time; it starts as a no-op, so until a pick replaces it, a
    // result is ignored.
    private var uploaded: (String) -> Unit = {}

    override fun initView() {
        setNewTitleName("供货商入驻")
        supplier_occupancy_img_yyzz.setOnClickListener {
            upload(supplier_occupancy_img_yyzz) { mData.businessLicense = it }
        }
        supplier_occupancy_img_kyxkz.setOnClickListener {
            upload(supplier_occupancy_img_kyxkz) { mData.accountBankLicense = it }
        }
        // Unlike the licence pictures, this button shows no preview; it only adds to the list.
        supplier_occupancy_qtzm.setOnClickListener {
            pickMedia { path ->
                uploaded = { mData.otherCertUrls = listOf(mData.otherCertUrls, it).filter { s -> s.isNotEmpty() }.joinToString(",") }
                uploadViewModel.upload(path)
            }
        }
        supplier_occupancy_tv_tj.setOnClickListener {
            mData.companyName = supplier_occupancy_gsmc.toText()
            mData.companyAddress = supplier_occupancy_gsdz.toText()
            mData.businessOwnerName = supplier_occupancy_fzr.toText()
            mData.businessOwnerTel = supplier_occupancy_lxfs.toText()
            mData.companyIntro = supplier_occupancy_et_js.toText()
            // Only the company name, owner and phone are required; the address, introduction and
            // documents may be empty.
            if (mData.companyName.isEmpty() || mData.businessOwnerName.isEmpty() || mData.businessOwnerTel.isEmpty()) {
                ToastUtils.show("请填写企业名称、负责人和联系方式")
                return@setOnClickListener
            }
            mViewModel.postApplySupplier(
                hashMapOf(
                    "token" to ToolCache.user.token,
                    "companyName" to mData.companyName,
                    "companyAddress" to mData.companyAddress,
                    "businessOwnerName" to mData.businessOwnerName,
                    "businessOwnerTel" to mData.businessOwnerTel,
                    "companyIntro" to mData.companyIntro,
                    "businessLicense" to mData.businessLicense,
                    "accountBankLicense" to mData.accountBankLicense,
                    "otherCertUrls" to mData.otherCertUrls
                )
            )
        }
    }

    // Assigns the target before the upload starts, so the observer can route the URL to the right
    // field and show it in this view.
    private fun upload(view: ImageView, onUrl: (String) -> Unit) = pickMedia { path ->
        uploaded = {
            onUrl(it)
            ToolImageLoader.loadRadius(this, it, 20, view)
        }
        uploadViewModel.upload(path)
    }

    override fun initData() {
        // A supplier id is cached once the user has applied; a refused application is shown again.
        if (ToolCache.supplierId.isNotEmpty()) mViewModel.getSupplierDetail()
    }

    override fun createObserver() {
        mViewModel.toSupplierDetail.observe(this) { resultState ->
            parseState(resultState, {
                supplier_occupancy_gsmc.setText(it.companyName)
                supplier_occupancy_gsdz.setText(it.companyAddress)
                supplier_occupancy_fzr.setText(it.businessOwnerName)
                supplier_occupancy_lxfs.setText(it.businessOwnerTel)
                supplier_occupancy_et_js.setText(it.companyIntro)
                // Shows the reason given for the earlier decision.
                supplier_occupancy_tvsm.text = it.approvalReason
                mData.businessLicense = it.businessLicense
                mData.accountBankLicense = it.accountBankLicense
                // The list is joined back into the comma form that the append step and the submit
                // use.
                mData.otherCertUrls = it.otherCertUrls.joinToString(",")
            })
        }
        mViewModel.toApplySupplier.observe(this) { resultState ->
            parseState(resultState, {
                // A false answer leaves the form open with no message.
                if (it) {
                    startActivity(Intent(this, InventoryAuditActivity::class.java))
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // Only the first URL of the list is passed on to the current target.
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, { uploaded(it[0]) }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
