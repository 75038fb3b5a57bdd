/*
 * Reviews one coupon, identified by the "couponUseId" intent extra. On start it requests the
 * coupon detail and fills the labels when the result arrives. Reject opens a centered popup and,
 * on confirm, sends status 2 with the typed reason. Approve sends status 1 with an empty reason.
 * Both use source 2, and a successful audit result closes the screen with RESULT_OK.
 */
package com.galrarix.hq.m_interestingpoint.activity

import android.content.Intent
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.galrarix.hq.m_interestingpoint.R
import com.galrarix.hq.m_interestingpoint.vm.InterestingPointModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class CouponAuditActivity :
    BaseVmActivity<InterestingPointModel>(R.layout.activity_coupon_audit) {
    /**
     * Reason field of the reject popup, assigned each time that popup is shown, so the confirm
     * handler reads the text of the popup currently on screen.
     */
    var mEditText: EditText? = null


    override fun initView() {
        setTitleName("内容审核")

        // 驳回
        findViewById<TextView>(R.id.coupon_audit_tv_no).setOnClickListener {
        // show() returns the popup, and its findViewById yields the reason EditText.
        mEditText = QuickPopupBuilder.with(this)
            .contentView(R.layout.rejected_pop_layout)
            .config(QuickPopupConfig().gravity(Gravity.CENTER)
                .withClick(R.id.rejected_tv_no,{}, true)
                .withClick(R.id.rejected_tv_ok,{
                    // A missing extra gives 0, so the audit is then posted with dataId 0.
                    val couponId = intent.getIntExtra("couponUseId", 0) //正在审核的优惠券id

                                                                                  // codeStatus 1 通过  2  驳回
                    mViewModel.postContentAudit(approvalReason = mEditText!!.toText(), approvalStatus =  2,dataId = couponId, source = 2)

                }, true)
            )
            .show().findViewById(R.id.rejected_et) as EditText?

        }
        // 审核通过
        findViewById<TextView>(R.id.coupon_audit_tv_ok).setOnClickListener {

            QuickPopupBuilder.with(this)
                .contentView(R.layout.sh_tg_pop_layout)
                .config(QuickPopupConfig().gravity(Gravity.CENTER)
                    .withClick(R.id.sh_tg_tv_no,{}, true)
                    .withClick(R.id.sh_tg_tv_ok,{
                        val couponId = intent.getIntExtra("couponUseId", 0) //正在审核的优惠券id

                        // codeStatus 1 通过  2  驳回
                        mViewModel.postContentAudit(approvalReason = "", approvalStatus =  1,dataId = couponId, source =  2)

                    }, true)

                )
                .show()

        }
    }

    override fun initData() {
        val couponId = intent.getIntExtra("couponUseId", 0)

        // The cached latitude and longitude are passed along with the id.
        mViewModel.getCouponDetail(couponId, 0 ,ToolCache.latitude  ,ToolCache.longitude)
    }

    override fun createObserver() {
        mViewModel.detailsResult.observe(this, Observer {
            parseState(it, { data ->
                findViewById<TextView>(R.id.coupon_audit_title_tv).text = data.couponName
                // "%.02f" gives two decimals, e.g. an amount of 50.0 shows as "满50.00可用".
                findViewById<TextView>(R.id.coupon_audit_full_tv).text = "满" + String.format("%.02f",data.couponOrderAmount) + "可用"
                findViewById<TextView>(R.id.coupon_audit_time_tv).text = "活动时间：" + data.couponBeginDate+"至"+ data.couponEndDate
                findViewById<TextView>(R.id.coupon_audit_reduction_tv).text = "¥" + String.format("%.02f", data.couponAmount)

                // Null or empty fields become "" so the combined text does not show "null".
                val phone = if (data.storekeeperTel.isNullOrEmpty()) "" else data.storekeeperTel
                val rules = if (data.couponRule.isNullOrEmpty()) "" else data.couponRule
                val details = if (data.couponDesc.isNullOrEmpty()) "" else data.couponDesc
                val textView = findViewById<TextView>(R.id.coupon_audit_content)
                textView.text = "活动门店：${data.storeName}\n活动时间：${data.couponBeginDate} 至 ${data.couponEndDate}\n联系方式：${phone}\n活动详情：\n${details}\n活动规则：\n${rules}\n"

            }, {})
        })
        // The toast appears only when the result is true, but any successful result still sets
        // RESULT_OK and finishes.
        mViewModel.toContentAudit.observe(this, Observer {
                resultState ->
            parseState(resultState, { b ->
                if (b){
                    ToastUtils.show("审核通过")
                }
                val i = Intent()
                setResult(RESULT_OK,i)
                finish()
            }, {
                // On failure the screen stays open so the reviewer can try again.
                ToastUtils.show(it.errorMsg)
            })
        })
    }
}
