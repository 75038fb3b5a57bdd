/*
 * Collects an order for a personal colour ring: a recorded video, the ring name, client name,
 * phone number, operator, agent number and ring cycle. It then asks RingToneViewModel for a price,
 * places the order and drives payment. Popup picks and text fields all write into the one shared
 * mRingToneData, and every popup pick calls toColorRingPay, which only asks for a price once both
 * operator and cycle are set. Results come back as LiveData handled in createObserver: the agent
 * number pre-fills its field, an uploaded video URL is stored, and a placed order opens a pay-type
 * popup. A pay result then either goes to WxPay or runs PayTask and opens
 * RingTonePaySuccessActivity.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.getRealPathFromURI
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Binds the form layout to a RingToneViewModel reached through mViewModel, with mAppModel used for
 * the app-wide order-paid event.
 */
class RingToneAddPersonageActivity :
    BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_add_personage) {

    /**
     * Single order state changed by the popup handlers, the submit button and the observers.
     * operatorsType and ringCycle stay 0 until a popup choice is made, and both the submit checks
     * and toColorRingPay treat 0 as not chosen.
     */
    var mRingToneData: RingToneData = RingToneData()

    override fun initView() {
        setTitleName("新增")

        // Operator popup: its three options store code 1, 2 or 3 in operatorsType, show the
        // matching label and request the price again. Passing true as the last withClick argument
        // closes the popup after the click.
        findViewById<TextView>(R.id.add_personage_et_operator).setOnClickListener {
            QuickPopupBuilder.with(this@RingToneAddPersonageActivity)
                .contentView(R.layout.popup_open_yys_layout)
                .config(
                    QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
                        .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss())
                        .withClick(R.id.pop_open_fs1, {
                            mRingToneData.operatorsType = 1
                            findViewById<TextView>(R.id.add_personage_et_operator).text = "中国移动"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs2, {
                            mRingToneData.operatorsType = 2
                            findViewById<TextView>(R.id.add_personage_et_operator).text = "中国联通"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs3, {
                            mRingToneData.operatorsType = 3
                            findViewById<TextView>(R.id.add_personage_et_operator).text = "中国电信"
                            toColorRingPay()
                        }, true)
                ).show()
        }
        // Cycle popup opened from the image: the options set ringCycle to 1, 3, 6 or 12 months and
        // always write the label into add_personage_tv_yue, so the label shows the same choice
        // whichever view opened it.
        findViewById<ImageView>(R.id.add_personage_img).setOnClickListener {
            QuickPopupBuilder.with(this@RingToneAddPersonageActivity)
                .contentView(R.layout.popup_open_zq_layout)
                .config(
                    QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
                        .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss())
                        .withClick(R.id.pop_open_fs1, {
                            mRingToneData.ringCycle = 1
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "一个月"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs2, {
                            mRingToneData.ringCycle = 3
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "3个月"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs3, {
                            mRingToneData.ringCycle = 6
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "6个月"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs4, {
                            mRingToneData.ringCycle = 12
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "12个月"
                            toColorRingPay()
                        }, true)
                ).show()
        }
        // Same cycle popup, opened from the cycle label itself; the values and labels must match
        // the handler above or the price and the label will disagree.
        findViewById<TextView>(R.id.add_personage_tv_yue).setOnClickListener {
            QuickPopupBuilder.with(this@RingToneAddPersonageActivity)
                .contentView(R.layout.popup_open_zq_layout)
                .config(
                    QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow())
                        .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss())
                        .withClick(R.id.pop_open_fs1, {
                            mRingToneData.ringCycle = 1
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "一个月"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs2, {
                            mRingToneData.ringCycle = 3
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "3个月"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs3, {
                            mRingToneData.ringCycle = 6
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "6个月"
                            toColorRingPay()
                        }, true)
                        .withClick(R.id.pop_open_fs4, {
                            mRingToneData.ringCycle = 12
                            findViewById<TextView>(R.id.add_personage_tv_yue).text = "12个月"
                            toColorRingPay()
                        }, true)
                ).show()
        }
        // Copies the four text fields into mRingToneData first, so the checks and the order
        // request see the current input, including an agent number the user changed after it was
        // pre-filled.
        findViewById<TextView>(R.id.pay_tv_money_ok).setOnClickListener {
            mRingToneData.colorRingName =
                findViewById<EditText>(R.id.add_personage_rt_name).toText()
            mRingToneData.clientName =
                findViewById<EditText>(R.id.add_personage_et_kh_name).toText()
            mRingToneData.mobile = findViewById<EditText>(R.id.add_personage_et_phone).toText()
            mRingToneData.agentMobile = findViewById<EditText>(R.id.add_personage_et_agency).toText()
            // Only the first failing check is toasted. videoUrl is set only by a successful upload
            // result, so submitting while an upload is still running reports a missing video.
            if (mRingToneData.videoUrl.isNullOrEmpty()) {
                ToastUtils.show("请上传彩铃视频")
            } else if (mRingToneData.colorRingName.isNullOrEmpty()) {
                ToastUtils.show("请输入彩铃名称")
            } else if (mRingToneData.clientName.isNullOrEmpty()) {
                ToastUtils.show("请输入客户名称")
            } else if (mRingToneData.mobile.isNullOrEmpty()) {
                ToastUtils.show("请输入您要开通业务的号码")
            } else if (mRingToneData.mobile!!.length != 11) {
                ToastUtils.show("请输入正确要开通业务的号码")
            } else if (mRingToneData.operatorsType == 0) {
                ToastUtils.show("请选择开通业务的所属运营商")
            } else if (mRingToneData.agentMobile.isNullOrEmpty()) {
                ToastUtils.show("请输入您得代理号")
            } else if (mRingToneData.agentMobile!!.length != 11) {
                ToastUtils.show("请输入正确得代理号")
            } else if (mRingToneData.ringCycle == 0) {
                ToastUtils.show("请选择彩铃周期（月）")
            } else {
                // Reached only when every check passes; the new order id returns through
                // toPlaColorRing.
                mViewModel.getPlaColorRing(mRingToneData)
            }
        }
        findViewById<ConstraintLayout>(R.id.add_sp).setOnClickListener {
            // Asks for camera and both storage permissions in one request; granted is true only
            // when all three are granted.
            RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { granted: Boolean ->
                if (granted) {
                    // Opens the camera in video mode with recording capped at 10 seconds.
                    PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofVideo())
                        .setRecordVideoMaxSecond(10)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Each returned item shows the player group, hides the placeholder
                                // group, loads a cover and starts its own upload. Each upload
                                // result overwrites videoUrl, so the last result to arrive wins.
                                for (media: LocalMedia in result!!) {
                                    findViewById<Group>(R.id.add_personage_jzvd_std_group).visibility =
                                        View.VISIBLE
                                    findViewById<Group>(R.id.add_personage_jzvd_std_group).requestLayout()
                                    findViewById<Group>(R.id.add_personage_jzvd_std_img_group).visibility =
                                        View.GONE
                                    findViewById<Group>(R.id.add_personage_jzvd_std_img_group).requestLayout()
                                    // A cover is loaded only when the resolved path is non-null.
                                    // When the resolved path is null or empty, the raw media.path
                                    // is uploaded instead.
                                    val mediaPath: String? =
                                        getRealPathFromURI(
                                            this@RingToneAddPersonageActivity,
                                            Uri.parse(media.path)
                                        )
                                    if (mediaPath != null) {
                                        ToolImageLoader.loadCoverVideo(
                                            findViewById(R.id.add_personage_jzvd_std),
                                            mediaPath,
                                            this@RingToneAddPersonageActivity
                                        )
                                    }
                                    val strVideo: String =
                                        if (mediaPath.isNullOrEmpty()) media.path else mediaPath
                                    mViewModel.toUploadVideo(strVideo)
                                }
                            }

                            override fun onCancel() {}
                        })
                } else {
                    ToastUtils.show("请给与相应权限")
                }
            }
        }
    }

    override fun initData() {
        // The fetched agent number is displayed only through the toAgentMobile observer in
        // createObserver.
        mViewModel.getAgentMobile()
    }

    private fun toColorRingPay() {
        // Price is fetched only when both choices are set. For example, picking operator 2 first
        // sends nothing; then picking 3 months calls getColorRingPayAmout(0, 3, 0, 1).
        if (mRingToneData.operatorsType > 0 && mRingToneData.ringCycle > 0) {
            when (mRingToneData.operatorsType) {
                // The three operator codes give three different patterns in the first, third and
                // fourth arguments, while the second argument is always the cycle.
                1 -> mViewModel.getColorRingPayAmout(1, mRingToneData.ringCycle, 0, 0) //移动
                2 -> mViewModel.getColorRingPayAmout(0, mRingToneData.ringCycle, 0, 1) //联通
                3 -> mViewModel.getColorRingPayAmout(0, mRingToneData.ringCycle, 1, 0) //电信
            }
        }
    }

    /**
     * Written only by the pay-type popup, which sets 2 just before its pay request.
     */
    private var payType: Int = 0
    override fun createObserver() {
        // Fills both the order data and the editable field, so submit sends this number unless the
        // user edits it.
        mViewModel.toAgentMobile.observe(this) { resultState ->
            parseState(resultState, {
                mRingToneData.agentMobile = it
                findViewById<EditText>(R.id.add_personage_et_agency).text =
                    Editable.Factory.getInstance().newEditable(it)
            }, {})
        }
        // Stores the price as a Float and shows it with a ¥ prefix; for example, a price of 30 is
        // shown as "¥30.0".
        mViewModel.toColorRingPayAmout.observe(this) { resultState ->
            parseState(resultState, {
                mRingToneData.money = it.toFloat()
                findViewById<TextView>(R.id.pay_tv_money).text = "¥${mRingToneData.money}"
            })
        }
        // The order id from a successful placement is passed to toRingTonePay. The first argument
        // 6 and the third argument 0 are the same in both pay options; only the second differs (2
        // or 1).
        mViewModel.toPlaColorRing.observe(this) { resultState ->
            parseState(resultState, { orderPayId ->
                QuickPopupBuilder.with(applicationContext)
                    .contentView(R.layout.popup_paytype)
                    .config(
                        QuickPopupConfig().gravity(Gravity.CENTER)
                            .withClick(R.id.pay_type_wx, {
                                payType = 2
                                mViewModel.toRingTonePay(6, payType, 0, orderPayId)
                            }, true)
                            .withClick(com.evnovo.hq.m_action.R.id.pay_type_alipay, {
                                mViewModel.toRingTonePay(6, 1, 0, orderPayId)
                            }, true)
                    ).show()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // A failed upload leaves videoUrl unchanged, so a previous successful URL stays in the
        // order.
        mViewModel.toUploadVideoResult.observe(this) { resultState ->
            parseState(resultState, {
                mRingToneData.videoUrl = it
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        mViewModel.payResult.observe(this) { resultState ->
            parseState(resultState, {
                // A non-null wxPay sends the whole result to WxPay; otherwise the aliPay payUrl is
                // handed to PayTask.
                if (it.wxPay != null) {
                    mViewModel.WxPay(it)
                } else {
                    // payV2 blocks until the pay flow returns, so it runs in a coroutine instead
                    // of on the main thread.
                    GlobalScope.launch {
                        val payResult = PayTask(this@RingToneAddPersonageActivity).payV2(
                            it.aliPay.payUrl.toString(),
                            true
                        )
                        // Only the resultStatus string "9000" opens the success screen and
                        // finishes this activity; any other status shows the failure toast.
                        if (TextUtils.equals(PayResult(payResult).resultStatus, "9000")) {
                            startActivity(
                                Intent(
                                    this@RingToneAddPersonageActivity,
                                    RingTonePaySuccessActivity::class.java
                                )
                            )
                            finish()
                        } else {
                            ToastUtils.show("支付失败")
                        }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // App-wide order-paid flag observed for this activity: true opens the success screen and
        // closes the form, false toasts a failed order payment.
        mAppModel.isOrderPay.observeInActivity(this) {
            if (it) {
                startActivity(Intent(this, RingTonePaySuccessActivity::class.java))
                finish()
            } else {
                ToastUtils.show("订单支付失败")
            }
        }
    }
}
