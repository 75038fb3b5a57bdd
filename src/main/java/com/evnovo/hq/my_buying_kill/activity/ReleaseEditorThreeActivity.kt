/*
 * Collects the remaining fields of a group-buy listing and submits them through KillModel: a start
 * and end date, three start and end times, rule text, a stock count, two status checkboxes and one
 * extra flag. initView only wires click handlers, and initData loads the store id and requests
 * data. createObserver fills the form when results arrive, and it finishes with RESULT_OK after a
 * successful submit. The picker callbacks and the loaded details both write into the string
 * fields, and the Next button reads those fields, so whichever value was set last is the one
 * submitted.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.hjq.toast.ToastUtils
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.adapter.KillPredictAdapter
import com.evnovo.hq.my_buying_kill.data.KillTagListData
import com.evnovo.hq.my_buying_kill.vm.KillModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.OnMultiClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.MaxHeightRecyclerView
import com.evnovo.lib_basic.view.PLEditText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import java.util.Date
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ReleaseEditorThreeActivity :
    BaseVmActivity<KillModel>(R.layout.activity_release_editor_three) {

    /**
     * Assigned only after Next passes validation, parsed from the stock field, so it is never 0
     * when sent.
     */
    var grouponCount = 0
    /**
     * Read from the intent in initData (default 0), then passed to the submit call and back to
     * step two.
     */
    var storeId = 0

    /**
     * Shared by the rule popup, the adapter and the tag-list observer. Selections are stored on
     * the items as isTag, so they survive closing and reopening the popup until a new tag list
     * replaces the contents.
     */
    var mRuleslsit = ArrayList<KillTagListData>()

    /**
     * One adapter reused across popup openings; each opening attaches it to a newly inflated
     * RecyclerView and registers its child click handling again.
     */
    var mAdapter = KillPredictAdapter(R.layout.kill_predict_list_layout)

    /**
     * Stored as yyyy-MM-dd; an empty string means not chosen, which Next rejects.
     */
    var grouponBeginDate = ""
    var grouponEndDate = ""
    /**
     * HH:mm strings from pickers or loaded details; Next does not check them, so untouched ones
     * are sent as empty strings.
     */
    var serviceOneTime = ""
    var serviceTwoTime = ""
    var serviceThreeTime = ""

    var useOneTime = ""
    var useThreeTime = ""
    var useTwoTime = ""
    var grouponRule = ""
    /**
     * Built by Next from the two status checkboxes as "1", "2" or "1,2".
     */
    var grouponUpStatus = ""

    //返回摁扭
    override fun onBackPressed() {
        // Step two is relaunched with the same storeId after leaving this screen; the Previous
        // button also ends up here.
        super.onBackPressed()
        startActivity(Intent(this, ReleaseEditorTwoActivity::class.java).putExtra("storeId", storeId))
        finish()
    }


    override fun initView() {
        setTitleName("发布/编辑团购")

        //选择使用规则
        findViewById<TextView>(R.id.release_editor_three_tv_xzgz).setOnClickListener(fun(v: View) {

            // A new popup is built on every click. Its close button leaves the rule text alone,
            // but isTag toggles made before closing stay on the shared list.
            QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_predict_item_layout)
                .config(QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.pop_predict_x, {
                    }, true)
                    .withClick(R.id.pop_predict_ok, {
                        // Joins the names of tagged items, each followed by a newline: tagged "A"
                        // and "C" with untagged "B" give "A\nC\n". If nothing is tagged, the
                        // existing rule text is left unchanged.
                        var msg = ""
                        for (data in mRuleslsit) {
                            if (data.isTag) {
                                msg += data.tagName + "\n"
                            }
                        }
                        if (msg.isNotEmpty()) {
                            findViewById<PLEditText>(R.id.release_editor_three_pet_rules_et).setText(
                                msg
                            )
                        }
                    }, true))
                .show().apply {
                    // apply runs on the shown popup, so its views exist when they are looked up
                    // here.
                    val title = this.findViewById<TextView>(R.id.pop_predict_title)
                    title.text = "请选择使用规则预设规则"
                    val mCheckBox = this.findViewById<CheckBox>(R.id.pop_predict_check_bos_all)
                    val mRecyclerView =
                        this.findViewById<MaxHeightRecyclerView>(R.id.pop_predict_recycler_view)
                    // Forces every item's isTag to the select-all state, then redraws the list.
                    mCheckBox.setOnClickListener(fun(_: View) {
                        if (mCheckBox.isChecked) {
                            for (data in mRuleslsit) {
                                if (!data.isTag) {
                                    data.isTag = true
                                }
                            }
                        } else {
                            for (data in mRuleslsit) {
                                if (data.isTag) {
                                    data.isTag = false
                                }
                            }
                        }
                        mAdapter.setList(mRuleslsit)
                    })
                    // The RecyclerView is newly inflated for each popup, so the layout manager and
                    // spacing are set again each time.
                    mRecyclerView.layoutManager = LinearLayoutManager(this@ReleaseEditorThreeActivity)
                    mRecyclerView.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
                    mRecyclerView.adapter = mAdapter
                    mAdapter.setList(mRuleslsit)
                    mAdapter.addChildClickViewIds(R.id.kill_pop_predict_check_bos_item)
                    mAdapter.setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            R.id.kill_pop_predict_check_bos_item -> {
                                // Flips the tapped row, then recounts to keep the select-all box
                                // in step with the rows.
                                mRuleslsit.get(position).isTag = !mRuleslsit.get(position).isTag
                                var allSelect = 0
                                for (item in mRuleslsit) {
                                    if (item.isTag) {
                                        allSelect++
                                    }
                                }
                                // Checked only when every item is tagged: 3 of 3 gives checked, 2
                                // of 3 gives unchecked. An empty list gives 0 == 0, so it shows
                                // checked.
                                mCheckBox.isChecked = !(mRuleslsit.size != allSelect)
                                mAdapter.setList(mRuleslsit)
                            }
                        }
                    }
                    // Same rule applied when the popup opens, so selections left from an earlier
                    // opening are reflected.
                    var allSelect = 0
                    for (item in mRuleslsit) {
                        if (item.isTag) {
                            allSelect++
                        }
                    }
                    mCheckBox.isChecked = !(mRuleslsit.size != allSelect)
                }
        })

        //生效时间
        findViewById<TextView>(R.id.release_editor_three_tv_sx).setOnClickListener(fun(_: View) {
            // Uses the picker's default mode and keeps only the date part as yyyy-MM-dd.
            TimePickerBuilder(this) { date, _ ->
                grouponBeginDate = stampToDate(date.time, "yyyy-MM-dd")
                findViewById<TextView>(R.id.release_editor_three_tv_sx).text = grouponBeginDate
            }.build().show()
        })

        //截止时间
        findViewById<TextView>(R.id.release_editor_three_tv_jz).setOnClickListener(fun(_: View) {

            TimePickerBuilder(this) { date, _ ->
                grouponEndDate = stampToDate(date.time, "yyyy-MM-dd")
                findViewById<TextView>(R.id.release_editor_three_tv_jz).text = grouponEndDate
            }.build().show()
        })

        //开始时间  服务一
        findViewById<TextView>(R.id.release_editor_three_tv_ks_1).setOnClickListener(fun(_: View) {
            // setType shows only hours and minutes, in the library's year, month, day, hour,
            // minute, second order, and the labels follow the same order. The chosen time is kept
            // as HH:mm.
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    serviceOneTime = stampToDate(date!!.time, "HH:mm")
                    findViewById<TextView>(R.id.release_editor_three_tv_ks_1).text = serviceOneTime
                }
            })
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        })
        //开始时间  服务二
        findViewById<TextView>(R.id.release_editor_three_tv_ks_2).setOnClickListener(fun(_: View) {
            // Same hour/minute picker, writing the second start time.
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    serviceTwoTime = stampToDate(date!!.time, "HH:mm")
                    findViewById<TextView>(R.id.release_editor_three_tv_ks_2).text = serviceTwoTime
                }
            })
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        })
        //开始时间  服务三
        findViewById<TextView>(R.id.release_editor_three_tv_ks_3).setOnClickListener(fun(_: View) {
            // Same hour/minute picker, writing the third start time.
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    serviceThreeTime = stampToDate(date!!.time, "HH:mm")
                    findViewById<TextView>(R.id.release_editor_three_tv_ks_3).text =
                        serviceThreeTime
                }
            })
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        })

        //失效时间  服务一
        findViewById<TextView>(R.id.release_editor_three_tv_js_1).setOnClickListener(fun(_: View) {
            // The end-time pickers write the use* fields: js_1 to useOneTime, js_2 to useTwoTime,
            // js_3 to useThreeTime.
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    useOneTime = stampToDate(date!!.time, "HH:mm")
                    findViewById<TextView>(R.id.release_editor_three_tv_js_1).text = useOneTime
                }
            })
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        })
        //失效时间  服务二
        findViewById<TextView>(R.id.release_editor_three_tv_js_2).setOnClickListener(fun(_: View) {
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    useTwoTime = stampToDate(date!!.time, "HH:mm")
                    findViewById<TextView>(R.id.release_editor_three_tv_js_2).text = useTwoTime
                }
            })
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        })
        //失效时间  服务三
        findViewById<TextView>(R.id.release_editor_three_tv_js_3).setOnClickListener(fun(_: View) {
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    useThreeTime = stampToDate(date!!.time, "HH:mm")
                    findViewById<TextView>(R.id.release_editor_three_tv_js_3).text = useThreeTime
                }
            })
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .build()
                .show()
        })

        //上一步
        findViewById<TextView>(R.id.release_editor_three_tv_syb).setOnClickListener(object :
            OnMultiClickListener() {
            // Goes through onBackPressed so Previous also relaunches step two with the storeId.
            override fun onMultiClick(v: View?) {
                onBackPressed()
            }
        })
        //下一步
        findViewById<TextView>(R.id.release_editor_three_tv_xyb).setOnClickListener(object :
            OnMultiClickListener() {
            // Checks run in order, and the first failure shows a toast and stops. Only the dates,
            // the rule text and the stock count are required.
            override fun onMultiClick(v: View?) {
                if (grouponBeginDate.isEmpty()) {
                    ToastUtils.show("请选择有效期开始时间")
                    return
                }
                if (grouponEndDate.isEmpty()) {
                    ToastUtils.show("请选择有效期结束时间")
                    return
                }
                if (findViewById<PLEditText>(R.id.release_editor_three_pet_rules_et).toText()
                        .isEmpty()
                ) {
                    ToastUtils.show("请选择或输入使用规则")
                    return
                }
                // The empty check comes before the toInt calls below, so those never parse an
                // empty string.
                if (findViewById<EditText>(R.id.release_editor_three_et_kc).toText().isEmpty()) {
                    ToastUtils.show("请输入库存数量")
                    return
                }
                // A stock of 0 is rejected: "0" passes the empty check but stops here.
                if (findViewById<EditText>(R.id.release_editor_three_et_kc).toText().toInt() == 0) {
                    ToastUtils.show("库存数量不能为零")
                    return
                }
                // First checkbox gives "1" and second gives "2". When both are checked the later
                // assignment overrides both with "1,2". If neither is checked, the field keeps
                // whatever it held before this click.
                if (findViewById<CheckBox>(R.id.release_editor_three_cb_zm).isChecked) {
                    grouponUpStatus = "1"
                }
                if (findViewById<CheckBox>(R.id.release_editor_three_cb_jr).isChecked) {
                    grouponUpStatus = "2"
                }
                if (findViewById<CheckBox>(R.id.release_editor_three_cb_zm).isChecked && findViewById<CheckBox>(
                        R.id.release_editor_three_cb_jr
                    ).isChecked
                ) {
                    grouponUpStatus = "1,2"
                }
                // Rule text and count are read only after validation has passed.
                grouponRule =
                    findViewById<PLEditText>(R.id.release_editor_three_pet_rules_et).toText()
                grouponCount = findViewById<EditText>(R.id.release_editor_three_et_kc).toText().toInt()
                // Arguments are positional. Several are passed as fixed 0.0 or empty strings, and
                // both time groups go in one, three, two order. The last argument is 1 when the
                // zm_22 box is checked, otherwise 0. The outcome arrives through toReleaseGroupon.
                mViewModel.postReleaseGroupon(
                    storeId, 0.0, "", grouponBeginDate, grouponCount, grouponEndDate, "",
                    grouponRule, grouponUpStatus, ToolCache.releaseEditorType,
                    0.0, serviceOneTime,
                    serviceThreeTime, serviceTwoTime,
                    useOneTime, useThreeTime,
                    useTwoTime,
                    if (findViewById<CheckBox>(R.id.release_editor_three_cb_zm_22).isChecked) 1 else 0
                )
            }
        })

    }

    override fun initData() {

        // A missing extra yields 0, which is then used both for the submit and for returning to
        // step two.
        storeId = intent.getIntExtra("storeId", 0)
        // Both requests answer through the LiveData observed in createObserver; the tag list fills
        // mRuleslsit for the rule popup.
        mViewModel.getKillTagList(4)
        mViewModel.getUploadProject(ToolCache.releaseEditorType)

    }

    override fun createObserver() {
        // Each loaded value is written both to its view and to its backing field, so Next submits
        // the loaded values without the pickers being reopened. Null strings become empty strings.
        mViewModel.toGroupDetails.observe(this, Observer { resultState ->

            parseState(resultState, {
                findViewById<TextView>(R.id.release_editor_three_tv_sx).text = it.grouponBeginDate ?: ""
                grouponBeginDate = it.grouponBeginDate ?: ""
                findViewById<TextView>(R.id.release_editor_three_tv_jz).text = it.grouponEndDate ?: ""
                grouponEndDate = it.grouponEndDate ?: ""
                // "1,2" is tested first because it also contains "1" and "2". A null status leaves
                // both boxes as they are, and any other value clears both.
                val upStatus = it.grouponUpStatus
                if (upStatus != null) {
                    if (upStatus.contains("1,2")) {
                        findViewById<CheckBox>(R.id.release_editor_three_cb_zm).isChecked = true
                        findViewById<CheckBox>(R.id.release_editor_three_cb_jr).isChecked = true
                    } else if (upStatus.contains("1")) {
                        findViewById<CheckBox>(R.id.release_editor_three_cb_zm).isChecked = true
                    } else if (upStatus.contains("2")) {
                        findViewById<CheckBox>(R.id.release_editor_three_cb_jr).isChecked = true
                    } else {
                        findViewById<CheckBox>(R.id.release_editor_three_cb_zm).isChecked = false
                        findViewById<CheckBox>(R.id.release_editor_three_cb_jr).isChecked = false
                    }
                }

                findViewById<CheckBox>(R.id.release_editor_three_cb_zm_22).isChecked = it.newUserBuy

                findViewById<TextView>(R.id.release_editor_three_tv_ks_1).text =
                    it.serviceOneTime ?: ""
                serviceOneTime = it.serviceOneTime ?: ""
                findViewById<TextView>(R.id.release_editor_three_tv_ks_2).text =
                    it.serviceTwoTime ?: ""
                serviceTwoTime = it.serviceTwoTime ?: ""
                findViewById<TextView>(R.id.release_editor_three_tv_ks_3).text =
                    it.serviceThreeTime ?: ""
                serviceThreeTime = it.serviceThreeTime ?: ""

                findViewById<TextView>(R.id.release_editor_three_tv_js_1).text = it.useOneTime ?: ""
                useOneTime = it.useOneTime ?: ""
                findViewById<TextView>(R.id.release_editor_three_tv_js_2).text =
                    it.useTwoTime ?: ""
                useTwoTime = it.useTwoTime ?: ""
                findViewById<TextView>(R.id.release_editor_three_tv_js_3).text = it.useThreeTime ?: ""
                useThreeTime = it.useThreeTime ?: ""

                findViewById<PLEditText>(R.id.release_editor_three_pet_rules_et).setText(it.grouponRule ?: "")
                // A count of 0 or less leaves the field empty, so Next asks for a stock amount.
                if (it.grouponCount > 0) {
                    findViewById<EditText>(R.id.release_editor_three_et_kc).setText(it.grouponCount.toString())
                } else {
                    findViewById<EditText>(R.id.release_editor_three_et_kc).setText("")
                }
                findViewById<CheckBox>(R.id.release_editor_three_cb_zm_22).isClickable = !it.lockStatus

            }, {

            })
        })
        // Contents are replaced in place, keeping the list object that the adapter and popup use;
        // isTag values come from the loaded data.
        mViewModel.toKillTagList.observe(this, Observer { resultState ->
            parseState(resultState, {
                mRuleslsit.clear()
                mRuleslsit.addAll(it)
            }, {

            })
        })
        mViewModel.toReleaseGroupon.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Only a positive result closes the screen with RESULT_OK; a non-positive success
                // keeps the form open with no message.
                if (it > 0) {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }, {
                // Failures show the error message and keep the form open, so the user can submit
                // again.
                ToastUtils.show(it.errorMsg)
            })
        })
    }
}
