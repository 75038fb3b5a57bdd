/*
 * Screen for binding a settlement bank card. The card number is typed in or filled from an OCR
 * scan, then checked locally for emptiness, length, a recognisable card type and a valid phone
 * number. It is then posted through the view model together with the cached real name, certificate
 * id and merchant user id. A success result opens the real-name result screen with nameType "2"
 * and closes this screen, while a failure shows the server's error message.
 */
package com.evnovo.m_makemoney.activity

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.hjq.toast.ToastUtils
import com.nanchen.bankcardutil.BankInfoUtil
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ImgUtil
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.vm.MakeMoneyModel

class BindBankCardActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_bind_bank_card) {

     /**
      * Every submission that passes validation replaces this with the detected bank name, or 未知银行
      * when none is found.
      */
     var bankName = "其他银行"

    override fun initView() {
        setTitleName("绑定银行卡")
        findViewById<ImageView>(R.id.bbc_tv_7).setOnClickListener {
            //申请相机、磁盘读取
            RxPermissions(this)
                    .request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe { granted ->
                        if (granted) {
                            // Request code 0x13 is matched in onActivityResult to read back the
                            // scanned cardNumber.
                            startActivityForResult(Intent(this, OcrMainActivity::class.java).putExtra("ocrType", 0), 0x13)
                        } else {
                            ToastUtils.show("请给与相应权限")
                        }
                    }

        }
        findViewById<TextView>(R.id.bbc_tv_13).setOnClickListener {

            //银行卡
            val bankCardNumber = findViewById<EditText>(R.id.bbc_et_1).toText()
            if (bankCardNumber.isEmpty()) {
                ToastUtils.show("请输入或扫描银行卡号")
                return@setOnClickListener

            }
            // This is a length check only: for example, a 13-digit entry is rejected here, while a
            // 16-digit one moves on to BankInfoUtil.
            if (findViewById<EditText>(R.id.bbc_et_1).toText().length < 14) {
                ToastUtils.show("请输入正确的银行卡号")
                return@setOnClickListener
            }

            val bankCard =findViewById<EditText>(R.id.bbc_et_1).toText()
            val bankCardInfo = BankInfoUtil(bankCard)
            // BankInfoUtil reports an unknown card through this literal card-type text, which
            // blocks the submission.
            if (bankCardInfo.cardType=="无法识别"){
                ToastUtils.show("请填写正确银行卡号或更换卡号")
                return@setOnClickListener
            }
            bankName = bankCardInfo.bankName ?:"未知银行"
            // The phone field is prefilled from the cached user in initData but can still be
            // edited, so it is checked again on every submit.
            if (findViewById<EditText>(R.id.bbc_et_2).toText().isNotPhone()) {
                ToastUtils.show("请填写正确手机号")
                return@setOnClickListener

            }
            // The card number is read from the field again at this point, so the text that passed
            // the checks above is the text that gets sent.
            mViewModel.postSubBindSettleAccount(ToolCache.trueName, findViewById<EditText>(R.id.bbc_et_1).toText(), ToolCache.certId, ToolCache.merUserId, findViewById<EditText>(R.id.bbc_et_2).toText(), bankName)

        }


    }

    override fun initData() {
        val str1 = ImgUtil.privacyStr(ToolCache.trueName)
        findViewById<TextView>(R.id.bbc_tv_4_name).text = str1
        // Prefills the reserved phone number from the cached user so it can be submitted
        // unchanged.
        findViewById<EditText>(R.id.bbc_et_2).setText(ToolCache.user.phone)
    }

    override fun createObserver() {
        mViewModel.toSubBindSettleAccount.observe(this, Observer { resultState ->
            parseState(resultState, {
                dismissLoading()
                // nameType "2" tells the shared result screen which outcome to show; the unbind
                // flow passes "3".
                startActivity(Intent(this, RealNameAuthenticationResultActivity::class.java).putExtra("nameType", "2"))
                finish()
            }, {
                ToastUtils.show(it.errorMsg)

            })

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the request code and a non-null intent are checked, not resultCode, so any
            // returned intent that carries a cardNumber fills the field.
            0x13 -> if (data != null) {
                val cardNumber = data.getStringExtra("cardNumber")
                cardNumber?.run {
                    findViewById<EditText>(R.id.bbc_et_1).setText(this)
                }
            }
        }
    }
}
