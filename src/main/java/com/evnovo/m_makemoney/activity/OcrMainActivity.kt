/*
 * Runs a camera scanner in bank-card or ID-card mode, chosen by the ocrType extra, and returns the
 * first recognized result to the caller. The result comes back under "cardNumber" when its type is
 * 3 and under "ocrData" otherwise, then the activity finishes. The scanner's onResume and onPause
 * are driven by the activity's own lifecycle callbacks.
 */
package com.evnovo.m_makemoney.activity

import android.app.Activity
import android.content.Intent
import com.shouzhong.scanner.ScannerView
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.view.ViewFinder
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import kotlinx.android.synthetic.main.activity_ocr_main.*

/**
 * OCR扫描界面
 */
class OcrMainActivity : BaseVmActivity<MakeMoneyModel>(R.layout.activity_ocr_main) {

    override fun initView() {
        setTitleName("扫描信息")
        // With the extra missing, this defaults to 0, so the scanner reads bank cards.
        val ocrType = intent.getIntExtra("ocrType", 0)


        sv.setShouldAdjustFocusArea(true)
        sv.setViewFinder(ViewFinder(this))
        if(ocrType == 0){
            // 识别银行卡
            sv.setEnableBankCard(true)
        } else{
            sv.setEnableIdCard2(true)
        }

        // 开启90°识别
        sv.setRotateDegree90Recognition(true)
        // 不保存原始图片
        sv.setSaveBmp(false)

        // Only non-null data is returned; both branches set RESULT_OK and finish, differing only
        // in the extra key.
        sv.setCallback { result ->
            // 识别到结果后返回给上一页
            if (result.data != null) {
                val intent = Intent()
                if(result.type == 3){
                    intent.putExtra("cardNumber", result.data)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }else{
                    intent.putExtra("ocrData", result.data)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // 延迟两秒可重新识别
            sv.restartPreviewAfterDelay(2000)
        }
    }

    // This call and the one in onPause keep the scanner view's resume and pause paired with the
    // activity's.
    override fun onResume() {
        super.onResume()
        sv.onResume()
    }

    override fun onPause() {
        super.onPause()
        sv.onPause()
    }

    override fun initData() {}

    override fun createObserver() {}
}
