/*
 * Collects and submits a truck driver's application: four text fields and ten document pictures.
 * picture binds each image view to its mData field. A tap picks an image, records in uploaded
 * where its URL goes and uploads it; the single upload observer then calls uploaded, so the result
 * lands in the field picked last. With a cached driver id, the earlier application is loaded back:
 * the text fields are shown again and the document URLs are kept in mData, so they are resubmitted
 * unless a new picture replaces them. A true answer opens InventoryAuditActivity and ends the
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
import com.xh.m_inventory.data.DriverData
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_truck_driver_occupancy.*

/**
 * 司机入驻: the truck driver's application form (InventoryMainActivity opens it while the driver
 * has not applied, or was refused): personal data, the vehicle and the pictures of the papers.
 * A refused application is loaded back. On success the 提交完成 screen follows. Written here: the
 * sources name it but lack it.
 */
class InventoryTruckDriverOccupancyActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_truck_driver_occupancy) {

    var mData = DriverData()
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    // Holds only the latest target, and is a no-op until the first pick.
    private var uploaded: (String) -> Unit = {}

    override fun initView() {
        setNewTitleName("司机入驻")
        // Each binding pairs a view with the field its URL fills; the view also shows the uploaded
        // picture.
        picture(tdo_img_zm_zp) { mData.idcardFront = it }
        picture(tdo_img_fm_zp) { mData.idcardBack = it }
        picture(tdo_img_cl_zm_zp) { mData.vehicleFront = it }
        picture(tdo_img_cl_hm_zp) { mData.vehicleBack = it }
        picture(tdo_img_cl_zcm_zp) { mData.vehicleSide = it }
        picture(tdo_img_xsz_zp) { mData.vehicleLicenseCopy = it }
        picture(tdo_img_fm_xsz) { mData.vehicleLicense = it }
        picture(tdo_img_dlys) { mData.roadTransportLicense = it }
        picture(tdo_img_jsz) { mData.driverLicense = it }
        picture(tdo_img_clbd) { mData.vehicleInsurancePolic = it }
        // The tap reads the text fields at that moment and overwrites the earlier values in mData.
        tdo_tv_dj.setOnClickListener {
            mData.trueName = tdo_tv_gr_mz_et.toText()
            mData.mobile = tdo_tv_gr_sjh_et.toText()
            mData.idcard = tdo_tv_gr_shzh_et.toText()
            mData.carNumber = tdo_tv_cl_cph_et.toText()
            // The name, phone and plate number are required; the ID number and the pictures may be
            // empty.
            if (mData.trueName.isEmpty() || mData.mobile.isEmpty() || mData.carNumber.isEmpty()) {
                ToastUtils.show("请填写姓名、手机号和车牌号")
                return@setOnClickListener
            }
            // vehicleLoad has no picture here, so it is sent as the loaded application's value or
            // as the default.
            mViewModel.postApplyDriver(
                hashMapOf(
                    "token" to ToolCache.user.token, "trueName" to mData.trueName, "mobile" to mData.mobile,
                    "idcard" to mData.idcard, "carNumber" to mData.carNumber, "idcardFront" to mData.idcardFront,
                    "idcardBack" to mData.idcardBack, "vehicleFront" to mData.vehicleFront,
                    "vehicleBack" to mData.vehicleBack, "vehicleSide" to mData.vehicleSide,
                    "vehicleLoad" to mData.vehicleLoad, "vehicleLicenseCopy" to mData.vehicleLicenseCopy,
                    "vehicleLicense" to mData.vehicleLicense, "roadTransportLicense" to mData.roadTransportLicense,
                    "driverLicense" to mData.driverLicense, "vehicleInsurancePolic" to mData.vehicleInsurancePolic
                )
            )
        }
    }

    /** A tap on the picture picks one from the gallery, uploads it and keeps its address. */
    private fun picture(view: ImageView, onUrl: (String) -> Unit) = view.setOnClickListener {
        // The target is replaced only after a picture is chosen; a cancelled pick keeps the
        // previous target.
        pickMedia { path ->
            uploaded = {
                onUrl(it)
                ToolImageLoader.loadRadius(this, it, 20, view)
            }
            uploadViewModel.upload(path)
        }
    }

    override fun initData() {
        // A driver id is cached once the user has applied; a refused application is shown again.
        if (ToolCache.driverId.isNotEmpty()) mViewModel.getDriverDetail()
    }

    override fun createObserver() {
        mViewModel.toDriverDetail.observe(this) { resultState ->
            parseState(resultState, {
                // Only the text fields are refilled; the picture views stay as the layout shows
                // them, while the URLs go to mData.
                tdo_tv_gr_mz_et.setText(it.trueName)
                tdo_tv_gr_sjh_et.setText(it.mobile)
                tdo_tv_gr_shzh_et.setText(it.idcard)
                tdo_tv_cl_cph_et.setText(it.carNumber)
                mData.idcardFront = it.idcardFront
                mData.idcardBack = it.idcardBack
                mData.vehicleFront = it.vehicleFront
                mData.vehicleBack = it.vehicleBack
                mData.vehicleSide = it.vehicleSide
                // vehicleLoad is kept from the earlier application because no view here sets it.
                mData.vehicleLoad = it.vehicleLoad
                mData.vehicleLicenseCopy = it.vehicleLicenseCopy
                mData.vehicleLicense = it.vehicleLicense
                mData.roadTransportLicense = it.roadTransportLicense
                mData.driverLicense = it.driverLicense
                mData.vehicleInsurancePolic = it.vehicleInsurancePolic
            })
        }
        mViewModel.toApplyDriver.observe(this) { resultState ->
            parseState(resultState, {
                // A false answer keeps the form open without a message.
                if (it) {
                    startActivity(Intent(this, InventoryAuditActivity::class.java))
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // The first URL of the result is handed to the current target.
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, { uploaded(it[0]) }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
