/*
 * Uploads a transfer receipt and submits it for a payment or an order. The picture and the text
 * button start the same pick and upload. The upload observer stores the URL and previews it, and
 * submit is refused until a URL is stored. The dictionary answer supplies the account text shown
 * above.
 */
package com.xh.m_inventory.activity

import androidx.lifecycle.ViewModelProvider
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.hjq.toast.ToastUtils
import com.xh.m_inventory.R
import com.xh.m_inventory.vm.InventoryViewModel
import kotlinx.android.synthetic.main.activity_inventory_transfer_certificate.*

/**
 * 转账凭证: for a bank-transfer payment, shows the company account and uploads the picture of the
 * transfer. Its callers hand either "payId" (a new order or invoice) or "orderId" (a listed order
 * or invoice); the one given is sent under its name. Written here: the sources name it but lack it.
 */
class InventoryTransferCertificateActivity :
    BaseVmActivity<InventoryViewModel>(R.layout.activity_inventory_transfer_certificate) {

    var transferCertUrl = ""
    private val uploadViewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }

    override fun initView() {
        setNewTitleName("转账凭证")
        itcf_img.setOnClickListener { pickMedia { uploadViewModel.upload(it) } }
        itcf_tv_sd.setOnClickListener { pickMedia { uploadViewModel.upload(it) } }
        itcf_tv_tj.setOnClickListener {
            if (transferCertUrl.isEmpty()) {
                ToastUtils.show("请上传转账凭证")
                return@setOnClickListener
            }
            val map = hashMapOf<String, Any>("token" to ToolCache.user.token, "transferCertUrl" to transferCertUrl)
            // Each of payId and orderId is added only if the intent carries it: a caller giving
            // both sends both, and one giving neither sends only the token and the URL. The
            // default 0 is never used, because of the hasExtra check.
            for (key in listOf("payId", "orderId")) {
                if (intent.hasExtra(key)) map[key] = intent.getIntExtra(key, 0)
            }
            mViewModel.postProvideTransferCertUrl(map)
        }
    }

    override fun initData() {
        // 对公账户信息
        mViewModel.getDictData()
    }

    override fun createObserver() {
        mViewModel.toDictData.observe(this) { resultState ->
            parseState(resultState, { list ->
                itcf_tv_xx.text = list.joinToString("\n") {
                    // Known labels get a caption, and others show their value alone; for example,
                    // bank_name with the value X becomes "开户行:X". The rows are joined one per
                    // line.
                    when (it.dictLabel) {
                        "bank_name" -> "开户行:${it.dictValue}"
                        "account_number" -> "账    号:${it.dictValue}"
                        "account_name" -> "账户名:${it.dictValue}"
                        else -> it.dictValue
                    }
                }
            })
        }
        mViewModel.toProvideTransferCertUrl.observe(this) { resultState ->
            parseState(resultState, {
                // Closes without setting a result; a false answer leaves the screen open.
                if (it) {
                    ToastUtils.show("提交成功")
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // A new upload replaces both the stored URL and the preview.
                transferCertUrl = it[0]
                ToolImageLoader.loadRadius(this, it[0], 20, itcf_img)
            }, { ToastUtils.show(it.errorMsg) })
        }
    }
}
