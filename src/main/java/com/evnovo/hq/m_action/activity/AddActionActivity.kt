/*
 * Form screen for creating an activity. The date and option pickers fill one AddCouponBean, which
 * is also passed to the data binding as its bean. The submit button sends that bean to
 * CouponViewModel.addCoupon only when the agreement box is ticked. createObserver watches
 * submitAddResult; on success it opens the order-pay screen with the result and closes this one.
 * The bean is bound in initView before any picker can be opened, and every picker callback writes
 * into it.
 */
package com.evnovo.hq.m_action.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.data.AddCouponBean
import com.evnovo.hq.m_action.databinding.ActivityAddActionBinding
import com.evnovo.hq.m_action.toCouponOrderPayActivity
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.PayViewModel
import com.evnovo.lib_basic.base.BaseVmDbActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toWebActivity

class AddActionActivity :
    BaseVmDbActivity<CouponViewModel, ActivityAddActionBinding>(R.layout.activity_add_action) {

    /**
     * The single instance shared by the binding, all pickers and submit; reassigning it would
     * leave the layout bound to an object that is no longer the one submitted.
     */
    val addCouponBean = AddCouponBean()
    /**
     * Labels shown in the preheat picker; the picked label minus its "天" suffix becomes
     * preheatDay, so "5天" stores 5.
     */
    val preheatDays = arrayListOf("3天","5天","7天")
    /**
     * Same scheme for coverage: picking "10公里" stores coverRange 10.
     */
    val coverRanges = arrayListOf("3公里","5公里","10公里")
    /**
     * Created on first access and scoped to this activity.
     */
    val payViewModel: PayViewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }

    override fun initView() {
        setTitleName("新增活动")
        mDatabind.setBean(addCouponBean)
        findViewById<TextView>(R.id.add_coupon_check_text).setOnClickListener {
            this@AddActionActivity.toWebActivity("平台活动发布协议","https://www.app.example/htmlfile/userServiceXieyi.html")
        }
        // These five views share the one listener below. The when block tells them apart by
        // comparing the clicked view with a fresh findViewById lookup, which returns the same view
        // instance.
        val clicks = arrayOf(
            findViewById<TextView>(R.id.addcoupon_starttime),
            findViewById<TextView>(R.id.addcoupon_endtime),
            findViewById<TextView>(R.id.addcoupon_time),
            findViewById<TextView>(R.id.addcoupon_range),findViewById<TextView>(R.id.add_action_submit))
        clicks.setOnClickListener {
            when (it) {
                findViewById<TextView>(R.id.addcoupon_starttime) -> {
                    val listener: OnTimeSelectListener = OnTimeSelectListener { date, v ->
                        addCouponBean.couponBeginDateLong = date.time
                        // Both the raw millisecond value and a yyyy-MM-dd string are kept; the
                        // string is also shown on the start-time view.
                        addCouponBean.couponBeginDate = date.time.stampToDate("yyyy-MM-dd")
                        findViewById<TextView>(R.id.addcoupon_starttime).text =
                            addCouponBean.couponBeginDate
                    }
                    TimePickerBuilder(this@AddActionActivity, listener).build().show()
                }
                findViewById<TextView>(R.id.addcoupon_endtime) -> {
                    val listener: OnTimeSelectListener = OnTimeSelectListener { date, v ->
                        addCouponBean.couponEndDateLong = date.time
                        addCouponBean.couponEndDate = date.time.stampToDate("yyyy-MM-dd")
                        findViewById<TextView>(R.id.addcoupon_endtime).text =
                            addCouponBean.couponEndDate

                    }
                    TimePickerBuilder(this@AddActionActivity, listener).build().show()
                }
                findViewById<TextView>(R.id.addcoupon_time) -> {
                    val listener = OnOptionsSelectListener{ options1,_,_,_ ->
                        findViewById<TextView>(R.id.addcoupon_time).text = preheatDays[options1]
                        // options1 is an index into preheatDays, the same list given to setPicker,
                        // so it stays within its three entries.
                        addCouponBean.preheatDay = preheatDays[options1].replace("天","").toInt()
                    }
                    val pickerView = OptionsPickerBuilder(this@AddActionActivity,listener ).build<String>()
                    pickerView.setPicker(preheatDays)
                    pickerView.show()
                }
                findViewById<TextView>(R.id.addcoupon_range) ->{
                    val listener = OnOptionsSelectListener{ options1,_,_,_ ->
                        findViewById<TextView>(R.id.addcoupon_range).text = coverRanges[options1]
                        addCouponBean.coverRange = coverRanges[options1].replace("公里","").toInt()
                    }
                    val pickerView = OptionsPickerBuilder(this@AddActionActivity,listener ).build<String>()
                    pickerView.setPicker(coverRanges)
                    pickerView.show()
                }
                findViewById<TextView>(R.id.add_action_submit) ->{
                    // Without the tick, no request is made; only a toast asks the user to read and
                    // agree.
                    if (findViewById<CheckBox>(R.id.add_coupon_check).isChecked){
                        mViewModel.addCoupon(addCouponBean)
                    }else{
                        ToastUtils.show("请阅读并同意")
                    }
                }
            }
        }
        findViewById<EditText>(R.id.addcoupon_count)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Runs after every edit of the count field and copies the bean's couponCount into
                // the price view; it reads the bean, not the edited text s.
                override fun afterTextChanged(s: Editable) {
                    findViewById<TextView>(R.id.addcoupon_price).text = addCouponBean.couponCount
                }
            })
    }

    override fun initData() {
    }

    override fun createObserver() {
        // parseState routes a success to the first block, which passes the result to the pay
        // screen and finishes, so Back does not return to this form. It routes a failure to the
        // second block, which toasts its errorMsg.
        mViewModel.submitAddResult.observe(this) { resultState ->
            parseState(resultState,{
                this.toCouponOrderPayActivity(it)
                finish()
            },{
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
