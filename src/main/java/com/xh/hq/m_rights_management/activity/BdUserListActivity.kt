/*
 * Shows a paged list of associated users that can be filtered by a tab type, by search text, and
 * by a popup holding a number range and a date range. initView wires up the list, the tabs, the
 * search field and the popup trigger. Each filter change stores its value in a field and calls
 * initData, which turns on refresh mode and calls getDataList. getDataList reads those fields and
 * asks the view model for a page. createObserver then writes the tab counts and the returned list
 * back into the views.
 */
package com.xh.hq.m_rights_management.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.BdUserListAdapter
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_bd_user_list.*
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BdUserListActivity :BaseVmActivity<PermissionsViewModel>(R.layout.activity_bd_user_list) {

    /**
     * Type filter sent to the view model. The first tab sets 0, the second 2 and the third 1. It
     * stays in force across searches and popup filters until another tab is clicked.
     */
    var iden: Int = 0
    /**
     * Lower and upper range bounds from the popup. Each becomes 0 when its field is empty or not a
     * whole number, so "12a" gives 0.
     */
    var smallNumber: Int = 0
    var bigNumber: Int = 0
    var twoUserId: Int = 0
    val mAdapter: BdUserListAdapter = BdUserListAdapter(R.layout.bd_user_list_item_layout)
    /**
     * Dates copied from the popup labels as year-month-day without zero padding. Each is an empty
     * string when no date was picked.
     */
    var beginDate: String = ""
    var endDate: String = ""
    /**
     * Search text. Only the two search actions set it, and both clear it when the box is empty.
     */
    var mobile: String = ""
    val df = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Captured once when the activity is built, so the date picker always opens on that day rather
     * than on a date picked before.
     */
    val day = Date()
    /**
     * Read again from the launching intent on every getDataList call. It falls back to an empty
     * string when the extra is absent.
     */
    var juniorUserId: String = ""


    override fun initView() {
        setTitleName("关联用户")
        bd_user_list_recyclerview.layoutManager = LinearLayoutManager(this)
        bd_user_list_recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                10f.dp2px(),
                0,
                0
            )
        )
        bd_user_list_recyclerview.adapter = mAdapter
        // Pull-to-refresh goes through initData, so it restarts from offset 0. Load-more calls
        // getDataList directly without setting refresh mode, so its offset comes from the current
        // list size unless the refresh flag is still set.
        bd_user_list_smartrefreshlayout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        setRefreshStyle(bd_user_list_smartrefreshlayout)
        bd_user_list_ll_tv_4.setOnClickListener {
            toPopView()
        }
        bd_user_list_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box only shows a toast and clears mobile; nothing is reloaded. The
                // shown rows stay filtered by the old text until the next load.
                if (bd_user_list_et.toText().isNullOrEmpty()) {
                    ToastUtils.show("请输入搜索内容")
                    mobile = ""
                } else {
                    mobile = bd_user_list_et.toText()
                    initData()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


                    imm.hideSoftInputFromWindow(
                        window.decorView.windowToken,
                        InputMethodManager.RESULT_UNCHANGED_SHOWN
                    )
                }
            }
            // Returning false leaves the search action unconsumed, so the keyboard's default
            // handling still runs.
            return@setOnEditorActionListener false
        }
        bd_user_list_tv_search.setOnClickListener {
            if (bd_user_list_et.toText().isNullOrEmpty()) {
                ToastUtils.show("请输入搜索内容")
                mobile = ""
            } else {
                mobile = bd_user_list_et.toText()
                setRefresh(true)
                initData()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager


                imm.hideSoftInputFromWindow(
                    window.decorView.windowToken,
                    InputMethodManager.RESULT_UNCHANGED_SHOWN
                )
            }
        }
        // Each tab click highlights its own label, resets the other two, sets iden and reloads
        // from the first page. The search and popup filters are kept.
        bd_user_list_ll_tv_1.setOnClickListener {
            bd_user_list_ll_tv_1.setTextColor(
                resources.getColor(
                    R.color.main_color
                )
            )
            bd_user_list_ll_tv_2.setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            bd_user_list_ll_tv_3.setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            iden = 0
            initData()
        }
        bd_user_list_ll_tv_2.setOnClickListener {
            bd_user_list_ll_tv_1.setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            bd_user_list_ll_tv_2.setTextColor(
                resources.getColor(
                    R.color.main_color
                )
            )
            bd_user_list_ll_tv_3.setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            iden = 2
            initData()
        }
        bd_user_list_ll_tv_3.setOnClickListener {
            bd_user_list_ll_tv_1.setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            bd_user_list_ll_tv_2.setTextColor(
                resources.getColor(
                    R.color.text_333
                )
            )
            bd_user_list_ll_tv_3.setTextColor(
                resources.getColor(
                    R.color.main_color
                )
            )
            iden = 1
            initData()
        }


    }

    fun showDatePickDialog(listener: DatePickerDialog.OnDateSetListener, curDate: String) {
        val calendar = Calendar.getInstance()
        var year = 0
        var month = 0
        var day = 0
        // curDate is expected as "yyyy-M-d"; fall back to today if it can't be parsed
        try {
            // Splits on the first and last dash, so padded parts such as "07" parse to 7. One is
            // subtracted from the month because the picker counts months from 0, so "07" opens on
            // index 6.
            year = Integer.parseInt(curDate.substring(0, curDate.indexOf("-")))
            month =
                Integer.parseInt(curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))) - 1
            day = Integer.parseInt(curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length))
        } catch (e: Exception) {
            e.printStackTrace()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }

        // Opens on the parsed date or on today's date. The picked value only reaches the caller
        // through the listener.
        val dateDialog = DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day)
        dateDialog.show()
    }

    private fun toPopView() {
        val popView = QuickPopupBuilder.with(this)
            .contentView(R.layout.bd_user_pop_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.bd_user_list_pop_gb, {
                    }, true)
            )
            .show()
            .setPriority(BasePopupWindow.Priority.LOW)
            .setKeyboardAdaptive(true)
        val popEt1 = popView.findViewById<TextView>(R.id.bd_user_list_pop_et_1)
        val popEt2 = popView.findViewById<TextView>(R.id.bd_user_list_pop_et_2)
        val popTv1 = popView.findViewById<TextView>(R.id.bd_user_list_pop_tv_6)
        val popTv2 = popView.findViewById<TextView>(R.id.bd_user_list_pop_tv_8)
        val popTv3 = popView.findViewById<TextView>(R.id.bd_user_list_pop_tv_9)
        val popTv4 = popView.findViewById<TextView>(R.id.bd_user_list_pop_tv_10)
        popTv1.setOnClickListener {
            // Adds one back to the picker's zero-based month before writing the label, so this
            // text is what beginDate later receives.
            val listener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
                popTv1.setText("${year}" + "-" + "${month + 1}" + "-" + "${day}")
            }
            showDatePickDialog(listener, df.format(day))
        }
        popTv2.setOnClickListener {
            val listener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
                popTv2.setText("${year}" + "-" + "${month + 1}" + "-" + "${day}")
            }
            showDatePickDialog(listener, df.format(day))
        }
        // Reset clears only the popup's inputs. The stored range and dates stay in force until
        // confirm is pressed.
        popTv3.setOnClickListener {
            popEt1.setText("")
            popEt2.setText("")
            popTv1.setText("")
            popTv2.setText("")
        }
        popTv4.setOnClickListener {
            // Confirm copies all four inputs into the fields. It reloads from the first page and
            // then closes the popup, so cancelling by any other route changes no filter.
            smallNumber = if (popEt1.toText().isNullOrEmpty()) {
                0
            } else {
                popEt1.toText()?.toIntOrNull() ?: 0

            }
            bigNumber = if (popEt2.toText().isNullOrEmpty()) {
                0
            } else {
                popEt2.toText()?.toIntOrNull() ?: 0

            }
            beginDate = if (popTv1.toText().isNullOrEmpty()) {
                ""
            } else {
                popTv1.toText()

            }
            endDate = if (popTv2.toText().isNullOrEmpty()) {
                ""
            } else {
                popTv2.toText()

            }
            initData()
            popView.dismiss()
        }
    }

    private fun getDataList() {
        juniorUserId = intent.getStringExtra("juniorUserId") ?: ""
        mViewModel.getBdUserList(
            iden,juniorUserId,beginDate,bigNumber,endDate,mobile,smallNumber,twoUserId,skip = if (isRefresh) 0 else mAdapter.data.size
        )
    }

    override fun initData() {
        // Refresh mode must be set before getDataList, so that skip resolves to 0 and the list
        // is replaced rather than appended.
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        mViewModel.toBdUserList.observe(this){
            // On success the three tab labels get their counts and the rows go to setListSuccess
            // with the refresh layout. The error branch is empty, so a failed load leaves labels
            // and rows as they were.
            parseState(it,{
                bd_user_list_ll_tv_1.setText("全部"+"(${it.allNums})")
                bd_user_list_ll_tv_2.setText("店主"+"(${it.storeNums})")
                bd_user_list_ll_tv_3.setText("普通用户"+"(${it.manNums})")
                setListSuccess(bd_user_list_smartrefreshlayout,it.teamMemberListResps,mAdapter)
            },{

            })

        }
    }

}
