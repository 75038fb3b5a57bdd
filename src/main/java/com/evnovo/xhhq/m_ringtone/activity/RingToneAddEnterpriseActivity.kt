/*
 * Collects an enterprise ring-tone opening request. The user picks an operator from a bottom popup
 * and types three fields, and all of it is written into the single mRingToneData instance that
 * every click handler shares. On confirm, the fields are checked in a fixed order, and only if all
 * pass is the object handed to the view model's toColorRingOpenNoPay. createObserver listens to
 * toColorRingOpenNoPays: a true result opens SubmittedSuccessfullyActivity and closes this screen,
 * while a false result or an error shows a toast.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class RingToneAddEnterpriseActivity :
    BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_add_enterprise) {

    /**
     * Holds the draft request across both popups and the confirm button; the confirm check treats
     * an operatorsType of 0 as no operator chosen.
     */
    var mRingToneData: RingToneData = RingToneData()

    override fun initView() {
        setTitleName("新增")

        // 选择运营商
        findViewById<ImageView>(R.id.add_enterprise_img).setOnClickListener {
            // Builds a fresh popup on every tap. Each of the three items stores its operator code
            // (1, 2 or 3) and writes the matching label into the operator text view, and the true
            // argument makes that click also dismiss the popup.
            val builder1 = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_open_yys_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(
                            AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
                        )
                        .withDismissAnimation(
                            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
                        )
                        .withClick(R.id.pop_open_fs1, {
                            mRingToneData.operatorsType = 1
                            findViewById<TextView>(R.id.add_enterprise_et_operator).text = "中国移动"
                        }, true)
                        .withClick(R.id.pop_open_fs2, {
                            mRingToneData.operatorsType = 2
                            findViewById<TextView>(R.id.add_enterprise_et_operator).text = "中国联通"
                        }, true)
                        .withClick(R.id.pop_open_fs3, {
                            mRingToneData.operatorsType = 3
                            findViewById<TextView>(R.id.add_enterprise_et_operator).text = "中国电信"
                        }, true)
                )
            builder1.show()
        }

        // 选择运营商
        findViewById<TextView>(R.id.add_enterprise_et_operator).setOnClickListener {
            // Same picker as the image handler, so tapping the label itself also opens it; any
            // change to the codes or labels has to be made in both places to keep them matching.
            val builder1 = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_open_yys_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(
                            AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
                        )
                        .withDismissAnimation(
                            AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
                        )
                        .withClick(R.id.pop_open_fs1, {
                            mRingToneData.operatorsType = 1
                            findViewById<TextView>(R.id.add_enterprise_et_operator).text = "中国移动"
                        }, true)
                        .withClick(R.id.pop_open_fs2, {
                            mRingToneData.operatorsType = 2
                            findViewById<TextView>(R.id.add_enterprise_et_operator).text = "中国联通"
                        }, true)
                        .withClick(R.id.pop_open_fs3, {
                            mRingToneData.operatorsType = 3
                            findViewById<TextView>(R.id.add_enterprise_et_operator).text = "中国电信"
                        }, true)
                )
            builder1.show()
        }

        findViewById<TextView>(R.id.add_enterprise_tv_ok).setOnClickListener {
            // The fields are copied from the edit texts on every press, before any check, so the
            // latest text is used even after an earlier failed attempt.
            mRingToneData.apply {
                superiorMobile = findViewById<EditText>(R.id.add_enterprise_et_id).toText()
                clientName = findViewById<EditText>(R.id.add_enterprise_et_name).toText()
                mobile = findViewById<EditText>(R.id.add_enterprise_et_phone).toText()
            }
            // Checks stop at the first failure, each showing one toast and returning from the
            // listener, so at most one message appears per press.
            if (mRingToneData.superiorMobile.isNullOrEmpty()) {
                ToastUtils.show("请输入公司业务办理号码")
                return@setOnClickListener
            }

            if (mRingToneData.clientName.isNullOrEmpty()) {
                ToastUtils.show("请输入您的名称")
                return@setOnClickListener
            }

            if (mRingToneData.mobile.isNullOrEmpty()) {
                ToastUtils.show("请输入您要开通业务的号码")
                return@setOnClickListener
            } else if (mRingToneData.mobile!!.length != 11) {
                ToastUtils.show("请输入正确要开通业务的号码")
                return@setOnClickListener
            }

            // Still 0 here means neither popup had an item picked since the screen opened.
            if (mRingToneData.operatorsType == 0) {
                ToastUtils.show("请选择开通业务的所属运营商")
                return@setOnClickListener
            }

            // The outcome arrives asynchronously through toColorRingOpenNoPays, which
            // createObserver handles.
            mViewModel.toColorRingOpenNoPay(mRingToneData)
        }
    }


    override fun initData() {
        mViewModel.getAgentMobile()
    }

    override fun createObserver() {
        mViewModel.apply {
            // parseState splits the result into a success callback that receives a Boolean and an
            // error callback whose argument carries errorMsg.
            toColorRingOpenNoPays.observe(this@RingToneAddEnterpriseActivity) { resultState ->
                parseState(resultState, {
                    if (it) {
                        ToastUtils.show("提交成功")
                        startActivity(
                            Intent(
                                this@RingToneAddEnterpriseActivity, SubmittedSuccessfullyActivity::class.java
                            )
                        )
                        // finish removes this form from the back stack, so pressing back on the
                        // success screen does not return to the filled form.
                        finish()
                    } else {
                        // A false result leaves the form open with its entered data, so the user
                        // can submit again without retyping.
                        ToastUtils.show("提交失败")
                    }
                }, {
                    ToastUtils.show(it.errorMsg)
                })
            }
        }
    }

}
