package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.text.InputFilter
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.KillHomeData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.CashierInputFilter
import com.evnovo.lib_basic.utils.ToolImageLoader
import kotlinx.android.synthetic.main.activity_spell_group.*

import java.util.Date

/**
 * Screen for configuring a group-buy activity: initData fills the header from the KillHomeData
 * passed in the intent, initView wires the date and hour pickers and checks the form before
 * submitting, and createObserver closes the screen once the view model reports success.
 */
class SpellGroupActivity :
    BaseVmActivity<KillModel>(R.layout.activity_spell_group) {

    /**
     * Filled in initData from the intent item and sent unchanged as the activity id in
     * postBulkBuySet.
     */
    var grouponId:Int=0//拼团活动id
    /**
     * Empty means no date has been picked yet; the confirm handler refuses to submit while this or
     * the end date is empty.
     */
    var bulkbuyBeginDate: String = "" // 拼团开始日期
    var bulkbuyEndDate: String = "" // 拼团结束日期

    override fun initView() {
        setTitleName("拼团活动设置")
        // Each pick overwrites both the stored start date and its label with the day formatted as
        // "yyyy-MM-dd"; the time of day is dropped here.
        spell_group_tv_ks_sj.setOnClickListener {
            val listener =
                OnTimeSelectListener { date, v ->
                    val otimes = stampToDate(date.time, "yyyy-MM-dd")
                    bulkbuyBeginDate = otimes
                    spell_group_tv_ks_sj.text = bulkbuyBeginDate
                }
            val pvTime =
                TimePickerBuilder(this, listener).build()
            pvTime.show()
        }

        // Same flow as the start picker, but it stores the end date.
        spell_group_tv_js_sj.setOnClickListener {
            val listener =
                OnTimeSelectListener { date, v ->
                    val otimes = stampToDate(date.time, "yyyy-MM-dd")
                    bulkbuyEndDate = otimes
                    spell_group_tv_js_sj.text = bulkbuyEndDate
                }
            val pvTime =
                TimePickerBuilder(this, listener).build()
            pvTime.show()
        }

        // 价格输入过滤
        val lengthFilter: Array<InputFilter> = arrayOf(CashierInputFilter())
        // Assigning a new array replaces any filters the layout already set on this price field.
        spell_group_et_ms_jg.filters = lengthFilter

        // The six flags follow year, month, day, hour, minute and second, so only the hour wheel
        // is shown.
        spell_group_et_xh.setOnClickListener {
            val pvTime =
                TimePickerBuilder(this, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) {
                        val hour = stampToDate(date.time, "HH")
                        // Midnight is rejected, so the stored hour is always 1 to 23; a leading
                        // zero is then stripped, e.g. "07" becomes "7", so the later toInt() reads
                        // a plain number.
                        if (hour == "00") {
                            ToastUtils.show("请选择1到23小时之间")
                            return
                        }
                        if (hour.startsWith("0")) {
                            val hou = hour.substring(1)
                            spell_group_et_xh.text = hou
                        } else {
                            spell_group_et_xh.text = hour
                        }
                    }
                })
                    .setType(booleanArrayOf(false, false, false, true, false, false))
                    .setLabel("年", "月", "日", "时", "分", "")
                    .build()
            pvTime.show()
        }

        // Checks run in order and stop at the first missing value, so the user sees one toast per
        // tap.
        spell_group_tv_ok.setOnClickListener {
            if (bulkbuyBeginDate.isEmpty()) {
                ToastUtils.show("请选择开始日期")
                return@setOnClickListener
            }
            if (bulkbuyEndDate.isEmpty()) {
                ToastUtils.show("请选择结束日期")
                return@setOnClickListener
            }
            if (spell_group_tv_rq.toText().isEmpty()) {
                ToastUtils.show("请设置成团人数")
                return@setOnClickListener
            }
            if (spell_group_et_ms_jg.toText().isEmpty()) {
                ToastUtils.show("请设置拼团活动价格")
                return@setOnClickListener
            }
            // 如果虚拟拼团推送选中
            if (spell_group_cb.isChecked){
                // The virtual-push hour is required only when the checkbox is ticked; when it is
                // unticked, any filled hour is still sent, otherwise 0.
                if (spell_group_et_xh.toText().isEmpty()) {
                    ToastUtils.show("请选择虚拟拼团时间")
                    return@setOnClickListener
                }
            }
            // The pickers store only "yyyy-MM-dd", so the start is sent as midnight and the end as
            // the last second of its day, e.g. "2024-05-01" becomes "2024-05-01 00:00:00" or
            // "2024-05-01 23:59:59".
            mViewModel.postBulkBuySet(
                bulkbuyBeginDate+" 00:00:00",
                bulkbuyEndDate+" 23:59:59",
                spell_group_et_ms_jg.toText().toDouble(),
                grouponId,
                spell_group_tv_rq.toText().toInt(),
                if (spell_group_cb.isChecked) 1 else 0,
                if (spell_group_et_xh.toText().isNotEmpty())spell_group_et_xh.toText().toInt() else 0
            )
        }
    }

    override fun initData() {
        // The activity must be started with a KillHomeData under "killItemData"; if it is missing,
        // the non-null cast throws.
        val killItem=intent.getSerializableExtra("killItemData") as KillHomeData
        grouponId=killItem.grouponId.toInt()
        ToolImageLoader.loadCircleCropY(
            this,
            killItem.grouponAccUrl,
            spell_group_img
        )
        spell_group_tv_1.text="${killItem.grouponName}"
        // "%.02f" always gives two decimals, e.g. 12.5 shows as "实付:¥12.50".
        spell_group_tv_sf.text="实付:¥"+ String.format("%.02f", killItem.groupPurchasePrice)
        spell_group_tv_yj.text="原价:¥"+String.format("%.02f", killItem.originalPrice)
        spell_group_tv_cj_sj.text="创建时间:"+killItem.addTime
        spell_group_tv_kc.text="${killItem.grouponCount}"
        spell_group_tv_yx_sj.text="有效期至:"+killItem.grouponEndDate
        spell_group_tv_xl.text="${killItem.salesVolume}"
    }

    override fun createObserver() {
        //拼团设置返回
        mViewModel.toBulkBuySet.observe(this) { resultState ->
            parseState(this@SpellGroupActivity, resultState, { res ->
                if (res){
                    ToastUtils.show("设置成功")
                    setResult(RESULT_OK,Intent())
                    finish()
                }
            }, { error ->
                ToastUtils.show(error.errorMsg)
            })
        }
    }
}
