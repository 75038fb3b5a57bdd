/*
 * Shows a paged list of associated users that can be narrowed by identity tab, by searched text
 * and by a bottom popup holding two numeric fields and a start and end date. Every filter control
 * writes into the activity's fields (iden, zd, zg, ks, jsl, mobile) and then calls initData, which
 * sets isRefresh and runs getDataList. getDataList reads all of those fields at call time and asks
 * MakeMoneyModel for a page. Results come back through createObserver, which updates the tab
 * counts and passes the page with the adapter to setListSuccess.
 */
package com.evnovo.m_makemoney.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_makemoney.R
import com.evnovo.m_makemoney.adapter.MyTeamStoreAdapter
import com.evnovo.m_makemoney.data.TeamMemberResps
import com.evnovo.m_makemoney.vm.MakeMoneyModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_associated_user.*
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AssociatedUserActivity :
    BaseVmActivity<MakeMoneyModel>(R.layout.activity_associated_user) {
    /**
     * Identity filter sent as the first request argument; the tabs map to it out of order: the
     * first tab sets 0, the second 2 and the third 1.
     */
    var iden = 0

    var mAdapter = MyTeamStoreAdapter(R.layout.my_team_store_layout)

    /**
     * zd and zg hold the raw text of the popup's first and second edit fields; ks and jsl hold the
     * chosen start and end dates as text; all four stay empty until the popup is submitted.
     */
    var zd = ""
    var zg = ""
    var ks = ""
    var jsl = ""
    /**
     * df and day only supply the picker's initial date; day is captured once when the activity is
     * built, so the picker keeps opening on that date for the activity's whole life.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    val day = Date()
    /**
     * Last submitted search text; it is sent with every request until a new search replaces it.
     */
    var mobile = ""
    override fun initView() {

        setTitleName("关联用户")

        ass_user_recyclerview.layoutManager = LinearLayoutManager(this)
        ass_user_recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                10f.dp2px(),
                0,
                0
            )
        )
        ass_user_recyclerview.adapter = mAdapter
        // Pull-to-refresh goes through initData, so it always restarts at offset 0, while
        // load-more calls getDataList directly and so uses whatever isRefresh currently holds.
        ass_user_smartrefreshlayout.setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // Both child view ids must be registered here, or the child click listener below never
        // fires for them.
        mAdapter.addChildClickViewIds(R.id.my_team_store_item_add_tv)
        mAdapter.addChildClickViewIds(R.id.my_team_store_item_add_tv_ck)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.my_team_store_item_add_tv -> {
                    // Opens the share statistics screen for the tapped row, passing its mobile and
                    // a title built from its trueName plus a fixed suffix.
                    startActivity(
                        Intent(
                            this,
                            ShareStatisticalListActivity::class.java
                        )
                            .putExtra("mobile", mAdapter.data[position].mobile)
                            .putExtra("name", "${mAdapter.data[position].trueName}分享查询")
                    )
                }
                R.id.my_team_store_item_add_tv_ck -> {
                    startActivity(
                        Intent(
                            this,
                            LowerLevelActivity::class.java
                        )
                            .putExtra("twoUserId", mAdapter.data[position].userId)
                    )
                }
            }
        }

        setRefreshStyle(ass_user_smartrefreshlayout)

        // All four popup filter values are cleared before the popup opens, so it always starts
        // blank; no reload happens here, but the next request of any kind runs without the old
        // filter.
        ass_user_ll_tv_4.setOnClickListener {
            zd = ""
            zg = ""
            ks = ""
            jsl = ""
            toPopView()
        }

        // Returning false lets the system still handle the key; on empty input mobile is cleared
        // and a toast is shown, but the list is not reloaded.
        ass_user_et.setOnEditorActionListener { _, actionId, _ ->
            // 当按了搜索之后关闭软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (ass_user_et.toText().isNotEmpty()) {
                    mobile = ass_user_et.toText()
                    initData()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } else {
                    ToastUtils.show("请输入搜索内容")
                    mobile = ""
                }
            }
            false
        }

        ass_user_tv_search.setOnClickListener {
            if (ass_user_et.toText().isNotEmpty()) {
                mobile = ass_user_et.toText()
                isRefresh = true
                initData()
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            } else {
                ToastUtils.show("请输入搜索内容")
                mobile = ""
            }

        }

        // Each tab highlights its own label, greys the other two, and reloads from offset 0 with
        // all other filters kept.
        ass_user_ll_tv_1.setOnClickListener {
            ass_user_ll_tv_1.setTextColor(resources.getColor(R.color.main_color))
            ass_user_ll_tv_2.setTextColor(resources.getColor(R.color.text_333))
            ass_user_ll_tv_3.setTextColor(resources.getColor(R.color.text_333))
            iden = 0
            initData()
        }
        ass_user_ll_tv_2.setOnClickListener {
            ass_user_ll_tv_1.setTextColor(resources.getColor(R.color.text_333))
            ass_user_ll_tv_2.setTextColor(resources.getColor(R.color.main_color))
            ass_user_ll_tv_3.setTextColor(resources.getColor(R.color.text_333))
            iden = 2
            initData()
        }
        ass_user_ll_tv_3.setOnClickListener {
            ass_user_ll_tv_1.setTextColor(resources.getColor(R.color.text_333))
            ass_user_ll_tv_2.setTextColor(resources.getColor(R.color.text_333))
            ass_user_ll_tv_3.setTextColor(resources.getColor(R.color.main_color))
            iden = 1
            initData()
        }
    }

    fun toPopView() {
        val basePopup = QuickPopupBuilder.with(this)
            .contentView(R.layout.associated_user_pop_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(
                        R.id.ass_user_pop_gb,
                        { },
                        true
                    )
            )
            .show()
            .setPriority(BasePopupWindow.Priority.LOW)
            .setKeyboardAdaptive(true)
        val editText1 = basePopup.findViewById<EditText>(R.id.ass_user_pop_et_1)
        val editText2 = basePopup.findViewById<EditText>(R.id.ass_user_pop_et_2)
        val editTextStart = basePopup.findViewById<TextView>(R.id.ass_user_pop_tv_6)
        val editTextEnd = basePopup.findViewById<TextView>(R.id.ass_user_pop_tv_8)
        val editReset = basePopup.findViewById<TextView>(R.id.ass_user_pop_tv_9)
        val editSumbit = basePopup.findViewById<TextView>(R.id.ass_user_pop_tv_10)

        // These values are always empty here, because the only caller clears them first.
        editText1.setText(zd)
        editText2.setText(zg)
        editTextStart.text = ks
        editTextEnd.text = jsl

        editTextStart.setOnClickListener {
            val dateListener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth -> //由于month会比实际月份小一月所以这边要加1
                    val mDate = "$year-${(month + 1)}-$dayOfMonth"
                    editTextStart.text = mDate
                    ks = editTextStart.toText()
                }
            // The picker opens on the stored day each time, not on the date already shown in the
            // field.
            showDatePickDialog(dateListener, df.format(day))
        }
        editTextEnd.setOnClickListener {
            val dateListener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth -> //由于month会比实际月份小一月所以这边要加1
                    val mDate = "$year-${(month + 1)}-$dayOfMonth"
                    editTextEnd.text = mDate
                    jsl = editTextEnd.toText()
                }
            showDatePickDialog(dateListener, df.format(day))
        }
        // Reset clears only the popup's views; the activity fields keep their values until submit
        // copies the cleared views into them.
        editReset.setOnClickListener {
            editText1.setText("")
            editText2.setText("")
            editTextStart.text = ""
            editTextEnd.text = ""
        }
        // Submit copies all four values into the fields before validating, so a half-filled date
        // range is still stored even when the popup stays open.
        editSumbit.setOnClickListener {
            zd = editText1.toText()
            zg = editText2.toText()
            val mStartDate = editTextStart.toText()
            val mEndDate = editTextEnd.toText()
            ks = mStartDate
            jsl = mEndDate

            // With both dates empty, no later check matches, so only one reload happens even
            // though this branch does not return.
            if (mStartDate.isEmpty() && mEndDate.isEmpty()) {
                basePopup.dismiss()
                initData()
            }
            if (mStartDate.isNotEmpty() && mEndDate.isNotEmpty()) {
                basePopup.dismiss()
                initData()
                return@setOnClickListener
            }

            // Only a start date set: the end date is empty, so the toast is shown and the popup
            // stays open; the check below handles the reverse case the same way.
            if (mStartDate.isNotEmpty()) {
                if (mEndDate.isEmpty()) {
                    ToastUtils.show("请选择时间")
                } else {
                    basePopup.dismiss()
                    initData()
                }
            }
            if (mEndDate.isNotEmpty()) {
                if (mStartDate.isEmpty()) {
                    ToastUtils.show("请选择时间")
                } else {
                    basePopup.dismiss()
                    initData()
                }
            }
        }

    }


    /*
    * 获取数据
    * */
    fun getDataList() {
        // Paging offset: a refresh starts at 0, otherwise at the number of rows already loaded;
        // with 20 rows shown, the next page is requested from 20.
        val startId = if (isRefresh) {
            0
        } else {
            mAdapter.data.size
        }
        // Arguments are positional: iden, start date, zg as Int, end date, mobile, offset, zd as
        // Int, then a constant 0; text that is not numeric, such as "abc", is sent as 0, the same
        // as empty.
        mViewModel.getAssociatedUserList(
            iden,
            ks,
            if (zg.isEmpty()) {
                0
            } else {
                zg.toIntOrNull() ?: 0
            },
            jsl,
            mobile,
            startId,
            if (zd.isEmpty()) {
                0
            } else {
                zd.toIntOrNull() ?: 0
            },
            0
        )
    }

    /**
     * Single entry point for every reload: tabs, search, pull-to-refresh and popup submit all come
     * through here.
     */
    override fun initData() {
        isRefresh = true
        getDataList()
    }

    // 时间格式化（年、月、日）     curDate  格式为 2019-01-18
    fun showDatePickDialog(
        listener: DatePickerDialog.OnDateSetListener?,
        curDate: String
    ) {
        // Splits curDate at its first and last dash and subtracts 1 from the month for Calendar's
        // zero-based months, so "yyyy-01-18" gives month 0 and day 18; any string that does not
        // parse, for example one without a dash, falls back to today.
        val mCalendar = Calendar.getInstance()
        var year: Int
        var month: Int
        var day: Int
        try {
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month =
                curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))
                    .toInt() - 1
            day = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            year = mCalendar.get(Calendar.YEAR)
            month = mCalendar.get(Calendar.MONTH)
            day = mCalendar.get(Calendar.DAY_OF_MONTH)
        }
        // The dialog uses the Holo light theme and reports the chosen date only through the given
        // listener.
        DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            listener,
            year,
            month,
            day
        ).show()
    }

    override fun createObserver() {
        // On success, the three tab labels are rewritten with the totals from the response and the
        // member list goes to the refresh layout with the adapter; on failure, only the error
        // message is shown as a toast.
        mViewModel.toAssociatedUserList.observe(this) {
            parseState(it, {
                ass_user_ll_tv_1.text = "全部(${it.allNums})"
                ass_user_ll_tv_2.text = "店主(${it.storeNums})"
                ass_user_ll_tv_3.text = "普通用户(${it.manNums})"
                ass_user_smartrefreshlayout.setListSuccess(
                    it.teamMemberListResps,
                    mAdapter
                )

            }, {
                ToastUtils.show(it.errorMsg)
            })
        }
    }
}
