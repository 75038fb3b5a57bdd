/*
 * Screen for setting up a seckill on one group-buy item received through the launching intent.
 * initData reads the KillHomeData extra, keeps its id and fills the item's labels and image.
 * initView wires two date pickers, a price input filter, a cancel button and a confirm button.
 * Confirm validates the inputs and then calls postSeckillSet. createObserver watches toSeckillSet
 * and, on success, returns RESULT_OK to the caller and closes the screen.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.text.InputFilter
import android.widget.ImageView
import com.bigkoo.pickerview.builder.TimePickerBuilder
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
import kotlinx.android.synthetic.main.activity_seconds_kill.*

/**
 * 说明：秒杀活动
 */
class SecondsKillActivity : BaseVmActivity<KillModel>(R.layout.activity_seconds_kill) {
    // Taken from the item's grouponId in initData and sent as the first argument of
    // postSeckillSet.
    var grouponId: Int = 0
    // Holds the picked start day as "yyyy-MM-dd". It stays empty until a date is chosen, which the
    // confirm check relies on.
    var activityTime: String = ""
    var activityEndTime: String = ""
    var startTime: String = ""
    var endTime: String = ""

    override fun initView() {
        setTitleName("秒杀活动设置")
        //选择活动开始日期
        seconds_kill_tv_rq_1.setOnClickListener {
            // A new picker is built on every tap, and only its selection callback updates the
            // field and the label.
            val builder = TimePickerBuilder(
                this
            ) { date, v ->
                activityTime = stampToDate(date.time, "yyyy-MM-dd")
                seconds_kill_tv_rq_1.text = activityTime
            }
                .build()
            builder.show()
        }
        //选择活动结束日期
        seconds_kill_tv_rq_2.setOnClickListener {
            val builder = TimePickerBuilder(
                this
            ) { date, v ->
                activityEndTime = stampToDate(date.time, "yyyy-MM-dd")
                seconds_kill_tv_rq_2.text = activityEndTime
            }
                .build()
            builder.show()
        }


        // Assigning a one-element array replaces any filters already on the price field with the
        // single CashierInputFilter.
        val filterArr = arrayOfNulls<InputFilter>(1)
        filterArr[0] = CashierInputFilter()
        seconds_kill_et_ms_jg.filters = filterArr


        seconds_kill_tv_qx.setOnClickListener {
            this.finish()
        }
        seconds_kill_tv_ok.setOnClickListener {
            // The checks run in order, and the first one that fails shows its toast and returns,
            // so no request is posted.
            if (activityTime.isEmpty()) {
                ToastUtils.show("请设置活动开始日期")
                return@setOnClickListener
            }
            if (activityEndTime.isEmpty()) {
                ToastUtils.show("请设置活动结束日期")
                return@setOnClickListener
            }
            if (seconds_kill_et_ms_jg.toText().isEmpty()) {
                ToastUtils.show("请设置小于等于团购价")
                return@setOnClickListener
            }
            if (seconds_kill_et_kc.toText().isEmpty()) {
                ToastUtils.show("请输入库存数量")
                return@setOnClickListener
            }
            // The stock field is rejected when it parses to zero.
            if (seconds_kill_et_kc.toText().toInt() == 0) {
                ToastUtils.show("库存数量不能为0")
                return@setOnClickListener
            }
            // Picking day D and day E sends "D 00:00:00" and "E 23:59:59", so both chosen days are
            // fully covered.
            val startTime = "$activityTime 00:00:00"
            val endTime = "$activityEndTime 23:59:59"

            mViewModel.postSeckillSet(
                grouponId,
                startTime,
                seconds_kill_et_kc.toText().toInt(),
                endTime,
                seconds_kill_et_ms_jg.toText().toDouble()
            )

        }
    }

    override fun initData() {
        // Expects the extra under the key "killItemData".
        val data = intent.getSerializableExtra("killItemData") as KillHomeData
        grouponId = data.grouponId.toInt()
        val ivGoodImage = findViewById<ImageView>(R.id.seconds_kill_img)
        ToolImageLoader.loadCircleCropY(this, data.grouponAccUrl, ivGoodImage)

        seconds_kill_tv_1.text = data.grouponName.toString()
        // "%.02f" gives two decimals, so 12.5 is shown as "12.50".
        seconds_kill_tv_sf.text = "实付:¥${String.format("%.02f", data.groupPurchasePrice)}"
        seconds_kill_tv_yj.text = "原价:¥${String.format("%.02f", data.originalPrice)}"
        seconds_kill_tv_cj_sj.text = "创建时间:${data.addTime}"
        seconds_kill_tv_yx_sj.text = "有效期至:${data.grouponEndDate}"
        seconds_kill_tv_xl_1.text = data.salesVolume.toString()
        seconds_kill_tv_kc_1.text = data.grouponCount.toString()

    }

    override fun createObserver() {
        mViewModel.toSeckillSet.observe(this) { resultState ->
            parseState(resultState, {
                // A false success value shows nothing and keeps the screen open.
                if (it) {
                    ToastUtils.show("设置成功")
                    val intent = Intent()
                    // Signals success to the caller with an empty result intent.
                    this.setResult(RESULT_OK, intent)
                    this.finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
