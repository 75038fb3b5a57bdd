/*
 * Collects a person's real name and ID number and submits them in two chained requests. The values
 * can be typed in or filled from an OCR scan. Tapping the scan image asks for camera and storage
 * permissions, then opens OcrMainActivity under request code 18, and onActivityResult copies the
 * returned fields into the two EditTexts. The submit button checks both fields and posts the
 * real-name request. When its observer sees true, it posts the sub-account registration, whose
 * merUserId is cached before the result screen opens with nameType "1".
 */
package com.evnovo.m_makemoney.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.OnMultiClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import org.json.JSONObject

class RealNameAuthenticationActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_real_name_authentication) {
    override fun initView() {
        setTitleName("实名认证")
        findViewById<ImageView>(R.id.sm_rz_img_sys).setOnClickListener {
            // RxPermissions emits a single boolean, true only when every listed permission is
            // granted, so one denial blocks the scan.
            RxPermissions(this@RealNameAuthenticationActivity).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe {
                if (it) {
                    // Request code 18 must match the check in onActivityResult, and the scanner
                    // screen receives ocrType 1.
                    startActivityForResult(Intent(this, OcrMainActivity::class.java).putExtra("ocrType", 1), 18)
                } else {
                    ToastUtils.show("请给与相应权限")
                }
            }
        }
        findViewById<TextView>(R.id.sm_rz_tv_3).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The loading dialog opens before the checks run, so each early return has to
                // dismiss it itself.
                showLoading()
                if ((findViewById<EditText>(R.id.sm_rz_et_1).toText()).isNullOrEmpty()){
                    dismissLoading()
                    ToastUtils.show("请填写您的真实名字")
                    return
                }
                if ((findViewById<EditText>(R.id.sm_rz_et_2).toText()).isNullOrEmpty()){
                    dismissLoading()
                    ToastUtils.show("请填写您的身份证号")
                    return
                }
                // In this call the ID number goes first and the name second.
                mViewModel.postRealName((findViewById<EditText>(R.id.sm_rz_et_2).toText()), (findViewById<EditText>(R.id.sm_rz_et_1).toText()))
            }
        })
    }

    override fun initData() {

    }

    override fun createObserver() {
        mViewModel.toRealName.observe(this) {
            parseState(it, { b ->
                if (b){
                    // The registration reads both fields again at this point instead of reusing
                    // the submitted values, so it sends whatever the fields hold when the first
                    // response arrives.
                    mViewModel.postSubAccountRegister((findViewById<EditText>(R.id.sm_rz_et_2).toText()),(findViewById<EditText>(R.id.sm_rz_et_1).toText()))
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.toSubAccountRegister.observe(this) {
            parseState(it, {
                // JSONObject throws if the payload is not JSON, and getString throws when
                // merUserId is absent; only a non-empty id dismisses the loading dialog and moves
                // on.
                val jsonObject = JSONObject(it)
                val string = jsonObject.getString("merUserId")
                if (!string.isNullOrEmpty()){
                    // The id goes into the shared ToolCache before this screen finishes.
                    ToolCache.merUserIdz = string
                    dismissLoading()
                    startActivity(Intent(this, RealNameAuthenticationResultActivity::class.java).putExtra("nameType","1"))
                    finish()
                }
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a null intent, is ignored; the result code is not checked.
        if (requestCode == 18 && data != null){
            val i = data.getStringExtra("ocrData")
            if (i != null) {
                val jsonObject = JSONObject(i)
                // A key the scan lacks (the card's back has neither) keeps what the field holds.
                val string = jsonObject.optString("name", findViewById<EditText>(R.id.sm_rz_et_1).toText())
                findViewById<EditText>(R.id.sm_rz_et_1).setText(string)
                val string1 = jsonObject.optString("cardNumber", findViewById<EditText>(R.id.sm_rz_et_2).toText())
                findViewById<EditText>(R.id.sm_rz_et_2).setText(string1)
            }
        }
    }
}
