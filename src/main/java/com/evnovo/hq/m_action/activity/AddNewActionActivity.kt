/*
 * Builds the form for creating a discount activity. Text watchers, date pickers and check boxes
 * write each input straight into mNewActionData and mirror it in preview labels. The submit button
 * fills in the remaining fields and passes the object to CouponViewModel.toAddCoupon. initData
 * asks the view model for two preset tag lists and a recommended amount for the cached store;
 * createObserver copies the lists into mDetailslsit and mRuleslsit and puts the recommended
 * amounts into the input fields, where the watchers pick them up. A successful submit posts
 * "refreshData" on EventBus and closes the activity.
 */
package com.evnovo.hq.m_action.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_action.R
import com.evnovo.hq.m_action.adapter.PredictAdapter
import com.evnovo.hq.m_action.data.MoneyInputFilter
import com.evnovo.hq.m_action.data.NewActionData
import com.evnovo.hq.m_action.data.TagListData
import com.evnovo.hq.m_action.vm.CouponViewModel
import com.evnovo.lib_basic.UploadViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.MaxHeightRecyclerView
import com.evnovo.lib_basic.view.PLEditText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * Description:新增活动
 */
@SuppressLint("SetTextI18n")
class AddNewActionActivity : BaseVmActivity<CouponViewModel>(R.layout.activity_add_new_action) {
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    /**
     * This one mutable request object is written by every listener below, and the submit handler
     * sends this same instance, so values set earlier (dates, flags, amounts) stay until
     * submission.
     */
    var mNewActionData = NewActionData()//添加优惠券需要上传的参数

    //金额过滤器
    var mMoneyInputFilter = MoneyInputFilter()


    //使用规则与优惠详情预设列表
    var mRuleslsit = arrayListOf<TagListData>()
    /**
     * mDetailslsit is filled from toTagList1 and mRuleslsit from toTagList2. Each item's isTag
     * holds its selection, which persists between popup openings because the same objects stay in
     * the list until the next load replaces them.
     */
    var mDetailslsit = arrayListOf<TagListData>()
    /**
     * Both preset popups share this one adapter. Opening either popup rebinds it to that popup's
     * list and replaces its item-child click listener.
     */
    var mAdapter: PredictAdapter = PredictAdapter(R.layout.predict_list_layout)

    override fun initView() {
        setTitleName("新增活动")
        // Every keystroke stores the name in couponName and echoes it into the title preview. Null
        // text leaves both unchanged.
        findViewById<PLEditText>(R.id.new_action_name_et).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    mNewActionData.couponName = p0.toString()
                    findViewById<TextView>(R.id.new_action_title_tv).text = mNewActionData.couponName
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        mMoneyInputFilter.setDecimalLength(2)
        // Both amount fields share this single filter instance, set to two decimal places.
        val moneyFilterArray = arrayOf<InputFilter>(mMoneyInputFilter)
        findViewById<PLEditText>(R.id.new_action_full_et).filters = moneyFilterArray//满输入框
        findViewById<PLEditText>(R.id.new_action_full_et).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Non-empty text is parsed as a Double. Text containing a point is shown through
                // the parsed number, so 12.5 shows as 满¥12.5可用, while 12 is padded to 满¥12.00可用.
                if (p0 != null && p0.isNotEmpty()) {
                    // Clearing the field resets both the label and couponOrderAmount to zero.
                    mNewActionData.couponOrderAmount = p0.toString().toDouble()
                    if (p0.toString().contains(".")) {
                        findViewById<TextView>(R.id.new_action_full_tv).text =
                            "满¥${p0.toString().toDouble()}可用"
                    } else {
                        findViewById<TextView>(R.id.new_action_full_tv).text =
                            "满¥${p0}.00可用"
                    }
                } else {
                    mNewActionData.couponOrderAmount = 0
                    findViewById<TextView>(R.id.new_action_full_tv).text = "满¥0.00可用"
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        findViewById<PLEditText>(R.id.new_action_reduction_et).filters = moneyFilterArray//减输入框
        findViewById<PLEditText>(R.id.new_action_reduction_et).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Only the label is updated here; the amount is stored in afterTextChanged. The
                // decimal part is padded to two digits: "12." becomes ¥12.00, "12.5" becomes
                // ¥12.50, "12.55" stays ¥12.55 and "12" becomes ¥12.00.
                if (p0 != null && p0.isNotEmpty()) {
                    if (p0.toString().contains(".")) {
                        if (p0.toString().endsWith(".")) {
                            findViewById<TextView>(R.id.new_action_reduction_tv).text =
                                "¥${p0}00"
                        } else {
                            val split = p0.toString().split(".")
                            // A decimal part longer than two characters matches neither branch, so
                            // the label keeps its previous text.
                            when (split[1].length) {
                                1 -> findViewById<TextView>(R.id.new_action_reduction_tv).text =
                                    "¥${p0}0"
                                2 -> findViewById<TextView>(R.id.new_action_reduction_tv).text =
                                    "¥${p0}"
                            }
                        }
                    } else {
                        findViewById<TextView>(R.id.new_action_reduction_tv).text =
                            "¥${p0}.00"
                    }
                } else {
                    findViewById<TextView>(R.id.new_action_reduction_tv).text = "¥0.00"
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // The amount is parsed from non-empty text. Clearing the field resets
                // couponAmount to zero.
                if (p0 != null && p0.isNotEmpty()) {
                    mNewActionData.couponAmount = p0.toString().toDouble()
                } else {
                    mNewActionData.couponAmount = 0
                }
            }

        })
        //活动开始时间
        findViewById<TextView>(R.id.new_action_start_time_tv).setOnClickListener {
            toInputFrom(findViewById(R.id.new_action_start_time_tv))
            // The picked date is stored as a yyyy-MM-dd string and echoed in the field, and then
            // the combined range label is refreshed. The end-date handler below follows the same
            // path with couponEndDate.
            TimePickerBuilder(this) { date, v ->
                mNewActionData.couponBeginDate = date.time.stampToDate("yyyy-MM-dd")
                findViewById<TextView>(R.id.new_action_start_time_tv).text =
                    mNewActionData.couponBeginDate
                toRefreshViewTime()
            }.build().show()
        }
        //活动结束时间
        findViewById<TextView>(R.id.new_action_finish_time_tv).setOnClickListener {
            toInputFrom(findViewById(R.id.new_action_finish_time_tv))
            TimePickerBuilder(this) { date, v ->
                mNewActionData.couponEndDate = date.time.stampToDate("yyyy-MM-dd")
                findViewById<TextView>(R.id.new_action_finish_time_tv).text =
                    mNewActionData.couponEndDate
                toRefreshViewTime()
            }.build().show()
        }
        //适用门店
        findViewById<CheckBox>(R.id.new_action_specified_check).setOnClickListener {
            // couponAttr takes 2 on any click of this box, whether the box ends up checked or not.
            // Checking this box clears the store-wide box; unchecking it changes nothing else.
            mNewActionData.couponAttr = 2
            if (findViewById<CheckBox>(R.id.new_action_specified_check).isChecked) {
                findViewById<CheckBox>(R.id.new_action_no_threshold_check).isChecked = false
            }
        }
        //适用全场
        findViewById<CheckBox>(R.id.new_action_no_threshold_check).setOnClickListener {
            mNewActionData.couponAttr = 1
            if (findViewById<CheckBox>(R.id.new_action_no_threshold_check).isChecked) {
                findViewById<CheckBox>(R.id.new_action_specified_check).isChecked = false
            }
        }
        //新客专享
        findViewById<CheckBox>(R.id.check_new_xin).setOnClickListener {
            // newUserBuy mirrors the box: 1 when ticked, 0 when not.
            if (findViewById<CheckBox>(R.id.check_new_xin).isChecked) {
                mNewActionData.newUserBuy = 1
            } else {
                mNewActionData.newUserBuy = 0
            }
        }
        //单持会员单户单次限领
        // Ticking the box keeps a limit already typed, and takes 1 when none is.
        findViewById<CheckBox>(R.id.check_new_xin_1).setOnClickListener {
            if (findViewById<CheckBox>(R.id.check_new_xin_1).isChecked) {
                mNewActionData.singleUse = findViewById<PLEditText>(R.id.check_new_xin_2).toText().toIntOrNull() ?: 1
            } else {
                mNewActionData.singleUse = 0
            }
        }
        //输入数量调用
        findViewById<PLEditText>(R.id.check_new_xin_2).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This watcher writes singleUse whether or not check_new_xin_1 is ticked. An empty
            // field or 0 stores 0 and shows the prompt; any other number is stored as typed, so 3
            // gives singleUse 3.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null && p0.isNotEmpty()) {
                    val parseInt = p0.toString().toInt()
                    if (parseInt == 0) {
                        mNewActionData.singleUse = 0
                        ToastUtils.show("请输入单次限制数量大于0的整数")
                    } else {
                        mNewActionData.singleUse = parseInt
                    }
                } else {
                    ToastUtils.show("请输入单次限制数量大于0的整数")
                    mNewActionData.singleUse = 0
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        //预设详情规则
        findViewById<TextView>(R.id.new_action_tv_qwe).setOnClickListener {
            // A new popup is built on every click, and the close button's action is empty. The
            // confirm action joins the names of the tagged items, each followed by a newline, and
            // writes them into the details field: tagged A and C give "A\nC\n". With nothing
            // tagged, the field keeps its current text.
            val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_predict_item_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(
                            R.id.pop_predict_x,
                            {

                            },
                            true
                        )
                        .withClick(
                            R.id.pop_predict_ok,
                            {
                                var str = ""
                                mDetailslsit.forEach { if (it.isTag) str += it.tagName + "\n" }
                                if (str.isNotEmpty()) {
                                    findViewById<PLEditText>(R.id.new_action_using_details_et).setText(
                                        str
                                    )
                                }
                            },
                            true
                        )
                )
                .show()
            popup.findViewById<TextView>(R.id.pop_predict_title).text = "请选择优惠详情预设规则"
            val checkBos = popup.findViewById<CheckBox>(R.id.pop_predict_check_bos_all)
            val mRecyclerView =
                popup.findViewById<MaxHeightRecyclerView>(R.id.pop_predict_recycler_view)
            // The select-all box sets every item's isTag to its own checked state, then rebinds
            // the adapter so the rows redraw.
            checkBos.setOnClickListener {
                if (checkBos.isChecked) {
                    mDetailslsit.forEach {
                        if (!it.isTag) it.isTag = true
                    }
                } else {
                    mDetailslsit.forEach {
                        if (it.isTag) it.isTag = false
                    }
                }
                mAdapter.setList(mDetailslsit)
            }
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    dp2px(10f),
                    0,
                    0
                )
            )
            mRecyclerView.adapter = mAdapter
            mAdapter.setList(mDetailslsit)
            mAdapter.addChildClickViewIds(R.id.pop_predict_check_bos_item)
            // Toggling one row flips its isTag and recounts the tagged items; select-all is ticked
            // only when all items are tagged. The adapter is refreshed after any child click.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.pop_predict_check_bos_item) {
                    mDetailslsit[position].isTag = !mDetailslsit[position].isTag!!
                    var index = 0
                    mDetailslsit.forEach {
                        if (it.isTag!!) {
                            index++
                        }
                    }
                    checkBos.isChecked = mDetailslsit.size == index
                }
                mAdapter.setList(mDetailslsit)
            }
            // The select-all box starts out matching the current list. With an empty list the
            // count 0 equals the size 0, so it shows ticked.
            var index = 0
            mDetailslsit.forEach {
                if (it.isTag!!) {
                    index++
                }
            }
            checkBos.isChecked = mDetailslsit.size == index
        }
        //预设使用规则
        findViewById<TextView>(R.id.new_action_tv_rules).setOnClickListener {
            // This follows the same flow as the details popup, but is bound to mRuleslsit and
            // writes into the rules field.
            val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_predict_item_layout)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(
                            R.id.pop_predict_x,
                            {

                            },
                            true
                        )
                        .withClick(
                            R.id.pop_predict_ok,
                            {
                                var str = ""
                                mRuleslsit.forEach { if (it.isTag) str += it.tagName + "\n" }
                                if (str.isNotEmpty()) {
                                    findViewById<PLEditText>(R.id.new_action_rules_et).setText(str)
                                }
                            },
                            true
                        )
                )
                .show()
            popup.findViewById<TextView>(R.id.pop_predict_title).text = "请选择使用规则预设规则"
            val checkBos = popup.findViewById<CheckBox>(R.id.pop_predict_check_bos_all)
            val mRecyclerView: MaxHeightRecyclerView =
                popup.findViewById(R.id.pop_predict_recycler_view)
            checkBos.setOnClickListener {
                if (checkBos.isChecked) {
                    mRuleslsit.forEach {
                        if (!it.isTag) it.isTag = true
                    }
                } else {
                    mRuleslsit.forEach {
                        if (it.isTag) it.isTag = false
                    }
                }
                mAdapter.setList(mRuleslsit)
            }
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    dp2px(10f),
                    0,
                    0
                )
            )
            mRecyclerView.adapter = mAdapter
            mAdapter.setList(mRuleslsit)
            mAdapter.addChildClickViewIds(R.id.pop_predict_check_bos_item)
            // Unlike the details popup, this one rebinds the adapter only when the click came from
            // the row's check box.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.pop_predict_check_bos_item) {
                    mRuleslsit[position].isTag = !mRuleslsit[position].isTag!!
                    var index = 0
                    mRuleslsit.forEach {
                        if (it.isTag!!) {
                            index++
                        }
                    }
                    checkBos.isChecked = mRuleslsit.size == index
                    mAdapter.setList(mRuleslsit)
                }
            }
            var index = 0
            mRuleslsit.forEach {
                if (it.isTag!!) {
                    index++
                }
            }
            checkBos.isChecked = mRuleslsit.size == index
        }

        //提交按钮
        findViewById<TextView>(R.id.new_action_tv_ok).setOnClickListener {
            // couponCount is read only at submit time; an empty field sends 0.
            val pLEditText = findViewById<PLEditText>(R.id.new_action_sum_et)
            if (pLEditText.toText().isNotEmpty()) {
                mNewActionData.couponCount = pLEditText.toText().toInt()
            } else {
                mNewActionData.couponCount = 0
            }
            val rulesEditText = findViewById<PLEditText>(R.id.new_action_rules_et)
            // Rule and description are copied only when their fields are non-empty, so an empty
            // field leaves whatever couponRule or couponDesc the object already held.
            if (rulesEditText.toText().isNotEmpty()) {
                mNewActionData.couponRule = rulesEditText.toText()
            }
            val detailsEditText = findViewById<PLEditText>(R.id.new_action_using_details_et)
            if (detailsEditText.toText().isNotEmpty()) {
                mNewActionData.couponDesc = detailsEditText.toText()
            }
            // singleUse must be above zero only when its box is ticked; otherwise submission goes
            // ahead with whatever singleUse holds.
            if (findViewById<CheckBox>(R.id.check_new_xin_1).isChecked) {
                if (mNewActionData.singleUse == 0) {
                    ToastUtils.show("请输入单次限制数量大于0的整数")
                    return@setOnClickListener
                }

            }
            // The outcome arrives through submitAddResult in createObserver.
            mViewModel.toAddCoupon(mNewActionData)
        }
    }

    /**
     * Starts three requests whose results are handled by the observers in createObserver:
     * getTagList1 feeds the details presets, getTagList2 feeds the rule presets, and the
     * recommended amount uses the cached store id.
     */
    override fun initData() {
        mViewModel.getTagList1(3)
        mViewModel.getTagList2(4)
        mViewModel.getRecommendCouponAmount(ToolCache.storeId)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // On success, posts the string "refreshData" on the default EventBus for any subscriber
        // listening for it, then finishes. On failure, the error message is shown and the form
        // stays open.
        mViewModel.submitAddResult.observe(this) { result ->
            parseState(result, {
                EventBus.getDefault().post("refreshData")
                finish()
            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
        // Each successful load clears the list and refills it in place, so the popups and adapter
        // keep working with the same list object. Failures are ignored.
        mViewModel.toTagList1.observe(this) { result ->
            parseState(result, {
                mDetailslsit.clear()
                mDetailslsit.addAll(it)
            }, {})
        }//优惠详情预设规则
        mViewModel.toTagList2.observe(this) { result ->
            parseState(result, {
                mRuleslsit.clear()
                mRuleslsit.addAll(it)
            }, {})
        }//使用规则预设规则
        mViewModel.toRecommendCouponAmount.observe(this) { result ->
            parseState(result, {
                findViewById<TextView>(R.id.sdghj_ttv).visibility = View.VISIBLE
                // Recommended amounts go into the input fields, not directly into mNewActionData.
                // setText fires the field watchers, which update the labels and the stored
                // amounts. A null or zero amount leaves its field untouched.
                if (it.couponOrderAmount != null && it.couponOrderAmount != 0) {
                    findViewById<PLEditText>(R.id.new_action_full_et).setText(it.couponOrderAmount.toString())
                }
                if (it.couponAmount != null && it.couponAmount != 0) {
                    findViewById<PLEditText>(R.id.new_action_reduction_et).setText(it.couponAmount.toString())
                }
            }, {})
        }//带出优惠金额相关参数
    }

    /**
     * Requests the soft keyboard for the view and then hides it from the view's window, so the
     * keyboard ends up hidden before the date picker opens.
     */
    private fun toInputFrom(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The range label changes only when neither date is an empty string; picking just one date
     * leaves it as it was.
     */
    private fun toRefreshViewTime() {
        if (mNewActionData.couponBeginDate != "" && mNewActionData.couponEndDate != "") {
            findViewById<TextView>(R.id.new_action_time_tv).text =
                "活动时间：${mNewActionData.couponBeginDate}至${mNewActionData.couponEndDate}"
        }
    }
}
