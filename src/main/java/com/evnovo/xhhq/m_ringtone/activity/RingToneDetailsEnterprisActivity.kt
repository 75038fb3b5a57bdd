/*
 * Loads one color-ring order and shows its details, its price and three lists of selectable detail
 * items, each list with its own RecyclerView and adapter. initData reads the order from the intent
 * and asks RingToneViewModel for its detail. The detail observer fills the labels and adapters and
 * marks every item selected. A master CheckBox, per-item check callbacks and a period popup all
 * change the selection or cycle, and each change calls toColorRingPay, which requests a new price
 * from the per-group selected counts and the cycle. Submitting sends the selected ringDetailId
 * values as an order. The order result opens a pay-type popup, and the pay result goes either to
 * PayViewModel.WxPay or to an Alipay PayTask.
 */
package com.evnovo.xhhq.m_ringtone.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.callPhone
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.utils.PayResult
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.xhhq.m_ringtone.R
import com.evnovo.xhhq.m_ringtone.adapter.MoveDetailsAdapter
import com.evnovo.xhhq.m_ringtone.adapter.TelecoDetailsAdapter
import com.evnovo.xhhq.m_ringtone.adapter.UnicomDetailsAdapter
import com.evnovo.xhhq.m_ringtone.data.MoveColorRingDetailUserResp
import com.evnovo.xhhq.m_ringtone.data.RingToneData
import com.evnovo.xhhq.m_ringtone.data.TelecomColorRingDetailUserResp
import com.evnovo.xhhq.m_ringtone.data.UnicomColorRingDetailUserResp
import com.evnovo.xhhq.m_ringtone.vm.RingToneViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class RingToneDetailsEnterprisActivity :
    BaseVmActivity<RingToneViewModel>(R.layout.activity_ring_tone_details_enterpris) {
    /**
     * Filled by initData from the "data" intent extra. Its orderId and type drive the detail
     * request, and its orderId drives the order request, so both calls need initData to have run
     * first.
     */
    var mRingToneData: RingToneData? = null
    var orderId = 0
    /**
     * Per-group "all selected" flags, recomputed by toRefreshItemData. Their AND decides whether
     * the master CheckBox is checked.
     */
    var isMoveAdapter = false
    var isTelecoAdapter = false
    var isUnicomAdapter = false
    /**
     * Months chosen in the period popup: 1, 3, 6 or 12. 0 means nothing has been chosen yet.
     * Submit refuses to run on 0, but the price request still receives it.
     */
    private var mRingCycle = 0
    lateinit var titleIvRight: ImageView

    /**
     * The three adapters share one item layout. Their items carry a selection flag read through
     * isTrue and written through setTrue, plus a ringDetailId that submit collects.
     */
    var mMoveAdapter = MoveDetailsAdapter(R.layout.details_item_layout)
    var mTelecoAdapter = TelecoDetailsAdapter(R.layout.details_item_layout)
    var mUnicomAdapter = UnicomDetailsAdapter(R.layout.details_item_layout)

    /**
     * Rebuilt on every submit. Being a HashSet, it keeps one copy of an id even if that id shows
     * up in more than one group, and its iteration order need not follow list order.
     */
    val selectScenes = HashSet<Int>()
    /**
     * Copied from selectScenes on submit and sent as contentToString. For example, ids 5 and 9
     * become the string "[5, 9]", in the set's iteration order.
     */
    var ringDetailId = intArrayOf() //彩铃id集合

    /**
     * Wires the title action, both period-popup entry points, the master CheckBox, the three lists
     * with their check callbacks, and the submit button. It reads no order data, so it can run
     * before the detail arrives.
     */
    override fun initView() {
        setTitleName("彩铃详情")
        titleIvRight = findViewById(R.id.iv_titleRight)
        titleIvRight.setImageResource(R.mipmap.ke_fu)
        titleIvRight.setOnClickListener {
            callPhone(this, "13800000000")
        }

        // The add image opens a bottom popup with four period options. Each option stores the
        // cycle, updates the period label and asks for a new price.
        findViewById<ImageView>(R.id.add_ring_tone_enterpris_img).setOnClickListener {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_open_zq_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(
                            AnimationHelper.asAnimation()
                                .withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
                        )
                        .withDismissAnimation(
                            AnimationHelper.asAnimation()
                                .withTranslation(TranslationConfig.TO_TOP).toDismiss()
                        )
                        .withClick(
                            R.id.pop_open_fs1,
                            View.OnClickListener {
                                // Choosing the first option stores 1 as the cycle, shows its label
                                // and reprices. The other three options do the same with 3, 6 and
                                // 12.
                                mRingCycle = 1
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "1个月"
                                toColorRingPay()
                            }, true
                        )
                        .withClick(
                            R.id.pop_open_fs2,
                            View.OnClickListener {
                                mRingCycle = 3
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "3个月"
                                toColorRingPay()
                            }, true
                        )
                        .withClick(
                            R.id.pop_open_fs3,
                            View.OnClickListener {
                                mRingCycle = 6
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "6个月"
                                toColorRingPay()
                            }, true
                        )
                        .withClick(
                            R.id.pop_open_fs4,
                            View.OnClickListener {
                                mRingCycle = 12
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "12个月"
                                toColorRingPay()
                            }, true
                        )
                )
                .show()
        }
        // The period label opens the same popup with the same four handlers. Both entry points
        // therefore leave mRingCycle and the label in the same state.
        findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).setOnClickListener {
            QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_open_zq_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        .backgroundColor(Color.parseColor("#55000000"))
                        .withShowAnimation(
                            AnimationHelper.asAnimation()
                                .withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
                        )
                        .withDismissAnimation(
                            AnimationHelper.asAnimation()
                                .withTranslation(TranslationConfig.TO_TOP).toDismiss()
                        )
                        .withClick(
                            R.id.pop_open_fs1,
                            View.OnClickListener {
                                mRingCycle = 1
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "1个月"
                                toColorRingPay()
                            }, true
                        )
                        .withClick(
                            R.id.pop_open_fs2,
                            View.OnClickListener {
                                mRingCycle = 3
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "3个月"
                                toColorRingPay()

                            }, true
                        )
                        .withClick(
                            R.id.pop_open_fs3,
                            View.OnClickListener {
                                mRingCycle = 6
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "6个月"
                                toColorRingPay()
                            }, true
                        )
                        .withClick(
                            R.id.pop_open_fs4,
                            View.OnClickListener {
                                mRingCycle = 12
                                findViewById<TextView>(R.id.ring_tone_enterpris_tv_period).text =
                                    "12个月"
                                toColorRingPay()
                            }, true
                        )
                )
                .show()
        }

        // The box's own state after the tap decides the direction, and the isChecked field is
        // set to match it here.
        findViewById<CheckBox>(R.id.ring_tone_enterpris_check).setOnClickListener {
            if (!(it as CheckBox).isChecked) {
                // toRefreshData also sets the box's checked state itself and then reprices, so
                // this branch only has to pick the direction.
                toRefreshData(0)
                isChecked = false
            } else {
                toRefreshData(1)
                isChecked = true
            }

        }
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_yd_recycler_view).layoutManager =
            LinearLayoutManager(this)
        // A 15dp gap converted to pixels. It is passed as the second SpaceItemDecoration argument
        // for all three lists.
        val space = dp2px(15f)
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_yd_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                space,
                0,
                0
            )
        )
        // Each adapter calls refresh after one of its items changes check state. The number passed
        // (1, 2 or 3) tells toRefreshItemData which group to recount.
        mMoveAdapter.setOnCheckChangeListener(object : MoveDetailsAdapter.OnCheckChangeListener {
            override fun refresh() {
                toRefreshItemData(1)
            }
        })
        mTelecoAdapter.setOnCheckChangeListener(object :
            TelecoDetailsAdapter.OnCheckChangeListener {
            override fun refresh() {
                toRefreshItemData(2)
            }
        })
        mUnicomAdapter.setOnCheckChangeListener(object :
            UnicomDetailsAdapter.OnCheckChangeListener {
            override fun refresh() {
                toRefreshItemData(3)
            }
        })
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_yd_recycler_view).adapter = mMoveAdapter
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_dx_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_dx_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                space,
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_dx_recycler_view).adapter = mTelecoAdapter
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_lt_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_lt_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                space,
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.ring_tone_enterpris_lt_recycler_view).adapter = mUnicomAdapter
        // Submit handler. It needs a chosen cycle, gathers every selected id from the three groups
        // and asks the view model to create the order.
        findViewById<TextView>(R.id.ring_tone_enterpris_pay_tv_money_ok).setOnClickListener {
            // A cycle of 0 means no period was picked. The handler stops here with a toast and
            // sends nothing.
            if (mRingCycle == 0) {
                ToastUtils.show("请选择彩铃周期（月）")
                return@setOnClickListener
            }

            // Cleared first so that ids from an earlier submit, now deselected, are not sent
            // again.
            selectScenes.clear()
            //item选中 添加数据
            if (mMoveAdapter.data != null && mMoveAdapter.data.size > 0) {
                for (item in mMoveAdapter.data) {
                    if (item.isTrue()) {
                        selectScenes.add(item.ringDetailId)
                    }
                }
            }
            if (mTelecoAdapter.data != null && mTelecoAdapter.data.size > 0) {
                for (item in mTelecoAdapter.data) {
                    if (item.isTrue()) {
                        selectScenes.add(item.ringDetailId)
                    }
                }
            }
            if (mUnicomAdapter.data != null && mUnicomAdapter.data.size > 0) {
                for (item in mUnicomAdapter.data) {
                    if (item.isTrue()) {
                        selectScenes.add(item.ringDetailId)
                    }
                }
            }

            // The array is sized from the set, so duplicates are already gone. For example, Move
            // items 5 and 9 plus a Unicom item 9 give a length of 2.
            ringDetailId = IntArray(selectScenes.size)
            for ((index, item) in selectScenes.withIndex()) {
                ringDetailId[index] = item
            }
            // mRingToneData is forced with !!, so this throws if initData never set it.
            mViewModel.getCreateSubColorRingOrder(
                mRingToneData!!.orderId,
                mRingCycle,
                ringDetailId.contentToString()
            )

        }
    }

    /**
     * Mirrors the master CheckBox after a tap. In the shown code only its click listener writes
     * it.
     */
    var isChecked = true
    /**
     * Bulk selection: type 0 clears the flag on every item in all three groups, and type 1 sets it
     * on all of them. Each non-empty list is redrawn with notifyDataSetChanged, and the master box
     * is set to match. Any other type changes nothing but still reprices.
     */
    private fun toRefreshData(type: Int) {
        when (type) {
            0 -> {
                if (mMoveAdapter.data != null && mMoveAdapter.data.size > 0) {
                    mMoveAdapter.data.forEach { it ->
                        it.setTrue(false)
                    }
                    mMoveAdapter.notifyDataSetChanged()
                }
                if (mTelecoAdapter.data != null && mTelecoAdapter.data.size > 0) {
                    mTelecoAdapter.data.forEach { it ->
                        it.setTrue(false)
                    }
                    mTelecoAdapter.notifyDataSetChanged()
                }
                if (mUnicomAdapter.data != null && mUnicomAdapter.data.size > 0) {
                    mUnicomAdapter.data.forEach { it ->
                        it.setTrue(false)
                    }
                    mUnicomAdapter.notifyDataSetChanged()
                }
                findViewById<CheckBox>(R.id.ring_tone_enterpris_check).isChecked = false
            }
            1 -> {
                if (mMoveAdapter.data != null && mMoveAdapter.data.size > 0) {
                    mMoveAdapter.data.forEach { it ->
                        it.setTrue(true)
                    }
                    mMoveAdapter.notifyDataSetChanged()
                }
                if (mTelecoAdapter.data != null && mTelecoAdapter.data.size > 0) {
                    mTelecoAdapter.data.forEach { it ->
                        it.setTrue(true)
                    }
                    mTelecoAdapter.notifyDataSetChanged()
                }
                if (mUnicomAdapter.data != null && mUnicomAdapter.data.size > 0) {
                    mUnicomAdapter.data.forEach { it ->
                        it.setTrue(true)
                    }
                    mUnicomAdapter.notifyDataSetChanged()
                }
                findViewById<CheckBox>(R.id.ring_tone_enterpris_check).isChecked = true
            }
        }
        // Reprices after the bulk change, so the shown amount follows the new selected counts.
        toColorRingPay()
    }

    //判断多选状态
    private fun toRefreshItemData(type: Int) {
        when (type) {
            1 -> {
                if (mMoveAdapter.data != null && mMoveAdapter.data.size > 0) {
                    var checked = 0
                    mMoveAdapter.data.forEach { it ->
                        if (it.isTrue()) {
                            checked += 1
                        }
                    }
                    isMoveAdapter = mMoveAdapter.data.size == checked
                }
            }
            2 -> {
                if (mTelecoAdapter.data != null && mTelecoAdapter.data.size > 0) {
                    var checked = 0
                    mTelecoAdapter.data.forEach { it ->
                        if (it.isTrue()) {
                            checked += 1
                        }
                    }
                    isTelecoAdapter = mTelecoAdapter.data.size == checked

                }
            }
            3 -> {
                if (mUnicomAdapter.data != null && mUnicomAdapter.data.size > 0) {
                    var checked = 0
                    mUnicomAdapter.data.forEach { it ->
                        if (it.isTrue()) {
                            checked += 1
                        }
                    }
                    isUnicomAdapter = mUnicomAdapter.data.size == checked
                }
            }
        }
        // An empty group counts as fully selected. For example, with only Move items present and
        // all of them checked, the master box still ends up checked.
        if (mUnicomAdapter.data.size == 0) {
            isUnicomAdapter = true
        }
        if (mTelecoAdapter.data.size == 0) {
            isTelecoAdapter = true
        }
        if (mMoveAdapter.data.size == 0) {
            isMoveAdapter = true
        }
        // The master box is checked only when all three group flags are true.
        findViewById<CheckBox>(R.id.ring_tone_enterpris_check).isChecked =
            isMoveAdapter && isTelecoAdapter && isUnicomAdapter
        // Every single-item change also reprices, using the counts as they are after the change.
        toColorRingPay()
    }

    /**
     * The intent extra is cast to a nullable RingToneData and then forced with !!, so a missing
     * "data" extra throws here.
     */
    override fun initData() {
        mRingToneData = intent.getSerializableExtra("data") as RingToneData?
        mViewModel.getColorRingOrderDetail(mRingToneData!!.orderId, mRingToneData!!.type)
    }

    /**
     * Counts the selected items in each group and sends the counts with the cycle as (move, cycle,
     * telecom, unicom). Example: 2 Move, 0 Teleco and 1 Unicom selected with a 3-month cycle calls
     * getColorRingPayAmout(2, 3, 0, 1).
     */
    private fun toColorRingPay() {
        var moveNumber = 0
        // An empty or null list leaves that group's count at 0 rather than failing.
        if (mMoveAdapter.data != null && mMoveAdapter.data.size > 0) {
            for (item in mMoveAdapter.data) {
                if (item.isTrue()) {
                    moveNumber += 1
                }
            }
        }
        var telecomNumber = 0
        if (mTelecoAdapter.data != null && mTelecoAdapter.data.size > 0) {
            for (item in mTelecoAdapter.data) {
                if (item.isTrue()) {
                    telecomNumber += 1
                }
            }
        }
        var unicomNumber = 0
        if (mUnicomAdapter.data != null && mUnicomAdapter.data.size > 0) {
            for (item in mUnicomAdapter.data) {
                if (item.isTrue()) {
                    unicomNumber += 1
                }
            }
        }
        mViewModel.getColorRingPayAmout(moveNumber, mRingCycle, telecomNumber, unicomNumber)
    }


    /**
     * Registers four observers: order detail, price, order creation, and payment outcome, the last
     * reported both by PayViewModel and by the app model's isOrderPay.
     */
    override fun createObserver() {
        // On success this fills the labels and loads the cover from videoUrl, then fills each
        // group's adapter. On error it shows the returned errorMsg.
        mViewModel.toColorRingOrderDetail.observe(this) { it ->
            it.parseState({
                ToolImageLoader.loadCoverVideo(
                    findViewById<ImageView>(R.id.ring_tone_enterpris_video_view),
                    it.videoUrl,
                    this
                )

                findViewById<TextView>(R.id.ring_tone_enterpris_tv_serial).text = it.orderNo
                findViewById<TextView>(R.id.ring_tone_enterpris_tv_name).text = it.colorRingName
                findViewById<TextView>(R.id.ring_tone_enterpris_tv_kh_name).text = it.clientName
                // operatorsType 1, 2 and 3 each map to a fixed operator label. Any other value
                // leaves the label as laid out.
                when (it.operatorsType) {
                    1 -> {
                        findViewById<TextView>(R.id.ring_tone_enterpris_tv_operator).text =
                            "中国移动"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.ring_tone_enterpris_tv_operator).text =
                            "中国联通"
                    }
                    3 -> {
                        findViewById<TextView>(R.id.ring_tone_enterpris_tv_operator).text =
                            "中国电信"
                    }
                }
                findViewById<TextView>(R.id.ring_tone_enterpris_tv_contact).text = it.mobile
                findViewById<TextView>(R.id.ring_tone_enterpris_tv_agency).text =
                    it.agentMobile

                //判断是否数值为空
                if ((it.moveColorRingDetailUserRespList != null && it.moveColorRingDetailUserRespList.size > 0)
                    || (it.unicomColorRingDetailUserRespList != null && it.unicomColorRingDetailUserRespList.size > 0)
                    || (it.telecomColorRingDetailUserRespList != null && it.telecomColorRingDetailUserRespList.size > 0)
                ) {
                    // The list container is made visible if any of the three lists has items. If
                    // none does, it keeps its layout visibility.
                    findViewById<Group>(R.id.cv_list_group).visibility = View.VISIBLE
                    findViewById<Group>(R.id.cv_list_group).requestLayout()
                }
                // A non-empty list replaces the adapter data through a cast to MutableList, and
                // every item is marked selected, matching the master box's initial checked state.
                // An empty or null list hides that group instead.
                if (it.moveColorRingDetailUserRespList != null && it.moveColorRingDetailUserRespList.size > 0) {
                    mMoveAdapter.data =
                        it.moveColorRingDetailUserRespList as MutableList<MoveColorRingDetailUserResp>
                    mMoveAdapter.data.forEach { submit ->
                        submit.setTrue(true)
                    }
                    mMoveAdapter.notifyDataSetChanged()
                } else {
                    findViewById<Group>(R.id.move_group).visibility = View.GONE
                    findViewById<Group>(R.id.move_group).requestLayout()
                }
                if (it.telecomColorRingDetailUserRespList != null && it.telecomColorRingDetailUserRespList.size > 0) {
                    mTelecoAdapter.data =
                        it.telecomColorRingDetailUserRespList as MutableList<TelecomColorRingDetailUserResp>
                    mTelecoAdapter.data.forEach { submit ->
                        submit.setTrue(true)
                    }
                    mTelecoAdapter.notifyDataSetChanged()
                } else {
                    findViewById<Group>(R.id.telecom_group).visibility = View.GONE
                    findViewById<Group>(R.id.telecom_group).requestLayout()
                }
                if (it.unicomColorRingDetailUserRespList != null && it.unicomColorRingDetailUserRespList.size > 0) {
                    mUnicomAdapter.data =
                        it.unicomColorRingDetailUserRespList as MutableList<UnicomColorRingDetailUserResp>
                    mUnicomAdapter.data.forEach { submit ->
                        submit.setTrue(true)
                    }
                    mUnicomAdapter.notifyDataSetChanged()
                } else {
                    findViewById<Group>(R.id.unicom_group).visibility = View.GONE
                    findViewById<Group>(R.id.unicom_group).requestLayout()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // Shows the price through toFloat with a ¥ prefix. For example, an amount of 30 is shown
        // as "¥30.0".
        mViewModel.toColorRingPayAmout.observe(this) { it ->
            it.parseState({
                findViewById<TextView>(R.id.ring_tone_enterpris_pay_tv_money).text =
                    "¥${it.toFloat()}"
            })

        }

        // 下单
        mViewModel.toPlaColorRing.observe(this) { it ->
            it.parseState({
                // The created order's id is parsed to Int through its string form, so a
                // non-numeric value throws NumberFormatException. This local orderId, not the
                // field, is what both pay calls receive.
                var orderId = java.lang.String.valueOf(it).toInt()
                // A centered pay-type popup is built on the application context. Each choice calls
                // orderPay with this order id.
                QuickPopupBuilder.with(application)
                    .contentView(R.layout.popup_paytype)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(R.id.pay_type_wx, {
                                // The WeChat-pay choice stores 2 in payType and passes it on. The
                                // Alipay choice passes a literal 1 and leaves payType unchanged.
                                payType = 2
                                payViewModel.orderPay(0, orderId, payType, 6)
                            }, true)
                            .withClick(R.id.pay_type_alipay, {
                                payViewModel.orderPay(0, orderId, 1, 6)
                            }, true)
                    )
                    .show()

            }, {})
        }

        // 支付
        payViewModel.payResult.observe(this) { it ->
            it.parseState({
                // A non-null wxPay hands the whole result to PayViewModel.WxPay. Otherwise the
                // aliPay payUrl is paid through the Alipay SDK.
                if (it.wxPay != null) {
                    payViewModel.WxPay(it)
                } else {
                    //支付宝支付
                    GlobalScope.launch {
                        val result = PayTask(this@RingToneDetailsEnterprisActivity).payV2(
                            it.aliPay.payUrl.toString(),
                            true
                        )
                        // Only a resultStatus equal to "9000" opens RingTonePaySuccessActivity.
                        // Any other status shows the failure toast.
                        if (TextUtils.equals(PayResult(result).resultStatus, "9000")) {
                            startActivity(
                                Intent(
                                    this@RingToneDetailsEnterprisActivity,
                                    RingTonePaySuccessActivity::class.java
                                )
                            )

                        } else {
                            ToastUtils.show("支付失败")
                        }
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        //订单支付结果
        getMAppModel().isOrderPay().observeInActivity(this) {
            if (it) {
                startActivity(
                    Intent(
                        this@RingToneDetailsEnterprisActivity,
                        RingTonePaySuccessActivity::class.java
                    )
                )

            } else {
                ToastUtils.show("订单支付失败")
            }

        }
    }


    /**
     * Created lazily on first access, which in the shown code is inside createObserver.
     * ViewModelProvider(this) scopes it to this activity.
     */
    private val payViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }
    private var payType = 2//1是支付宝，2是微信
}
