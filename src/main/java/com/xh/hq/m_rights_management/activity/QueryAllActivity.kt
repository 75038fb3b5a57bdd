/*
 * Shows a paged coupon list that the user narrows either by a name typed into the search field or
 * by a bottom filter popup with activity status, shelf status and a date range. Both routes end in
 * initData, which marks a refresh and calls getDataList. getDataList reads isPop to pick its
 * arguments: the intent's addTime and endTime extras in search mode, or the popup's fields in
 * filter mode. Results come back through the toCouponQuery observer registered in createObserver.
 * Load-more calls getDataList directly, so it keeps whichever mode was set last.
 */
package com.xh.hq.m_rights_management.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.QueryAllAdapter
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class QueryAllActivity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_query_all) {

    /**
     * Set in initView; as a lateinit it must not be read before initView runs.
     */
    lateinit var titleRight: TextView
    var mAdapter = QueryAllAdapter(R.layout.query_alll_item_ayout)
    /**
     * Empty means no name filter, because getDataList sends null instead of an empty string.
     */
    var name = ""

    /**
     * Formats day as the date picker's starting value, and showDatePickDialog splits this dashed
     * pattern back into year, month and day.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Captured once when the activity is created, so every date picker opens on that day, even if
     * the screen stays open into the next day.
     */
    val day = Date()

    var groundingStatus = -1 //-1所有，1已上架，0未上架
    var couponStatus = -1 //0已取消，30未开始，40进行中，50结束

    /**
     * Start and end dates chosen in the filter popup, in the picker's dashed form; an empty string
     * means none was chosen.
     */
    var ksTimes = ""
    var jsTimes = ""

    var isPop = true //true为输入框搜索，false为弹框筛选

    /**
     * Pads a date part to two digits for the picker text: 7 becomes "07", and 12 stays "12".
     */
    private fun getNum(time: Int): String {
        val timeS = if (time > 9) "" else "0"
        return "$timeS$time"
    }

    override fun initView() {
        setTitleName("优惠劵查询")

        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "筛选"
        titleRight.textSize = 14.0f
        titleRight.setTextColor(resources.getColor(R.color.positionAddressColor))
        val drawable = resources.getDrawable(R.mipmap.sx_store)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        titleRight.setCompoundDrawables(null, null, drawable, null)

        // Each time the filter popup opens, the four filter values are cleared first, so
        // confirming without choices queries with no status or date filter.
        titleRight.setOnClickListener {
            groundingStatus = -1
            couponStatus = -1
            ksTimes = ""
            jsTimes = ""

            val popu = QuickPopupBuilder.with(this@QueryAllActivity)
                    .contentView(R.layout.pop_tj_yhq)
                    .config(
                            QuickPopupConfig()
                                    .gravity(Gravity.BOTTOM)
                                    .withClick(R.id.yhq_tj_pop_img_xx, { }, true)
                                    .withClick(R.id.yhq_tj_pop_tv_qd, {
                                        // Switches getDataList to filter mode, and initData then
                                        // fetches from offset 0 using the popup's values.
                                        isPop = false
                                        initData()
                                    }, true)

                    )
                    .show()
                    .setPriority(BasePopupWindow.Priority.LOW)
                    .setKeyboardAdaptive(true)

            val zfddshhdzt = popu.findViewById<TextView>(R.id.yhq_tj_pop_img_xx_1)
            zfddshhdzt.setText("活动状态")
            val zffs = popu.findViewById<TextView>(R.id.yhq_tj_pop_img_zf)
            // Opens a second popup whose options set couponStatus; the label changes only when
            // that popup is dismissed, from whatever couponStatus holds then, so closing it
            // without a choice keeps the earlier value.
            zffs.setOnClickListener {
                QuickPopupBuilder.with(this@QueryAllActivity)
                        .contentView(R.layout.pop_hdzt_item_ayout)
                        .config(
                                QuickPopupConfig()
                                        .gravity(Gravity.BOTTOM)
                                        .withClick(R.id.pop_hdzt_tv_1, { couponStatus = -1 }, true)
                                        .withClick(R.id.pop_hdzt_tv_2, { couponStatus = 0 }, true)
                                        .withClick(R.id.pop_hdzt_tv_3, { couponStatus = 30 }, true)
                                        .withClick(R.id.pop_hdzt_tv_4, { couponStatus = 40 }, true)
                                        .withClick(R.id.pop_hdzt_tv_5, { couponStatus = 50 }, true)

                        )
                        .show()
                        .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                // A value of -1 resets the label to "所有".
                                when (couponStatus) {
                                    -1 -> zffs.text = "所有"
                                    0 -> zffs.text = "已取消"
                                    30 -> zffs.text = "未开始"
                                    40 -> zffs.text = "进行中"
                                    50 -> zffs.text = "已结束"

                                }
                            }
                        })
            }
            val ddsfsh = popu.findViewById<TextView>(R.id.yhq_tj_pop_img_xx_2)
            ddsfsh.setText("上架状态")
            val ddzt = popu.findViewById<TextView>(R.id.yhq_tj_pop_img_zt)
            // Same pattern as the activity-status picker, but for groundingStatus with the values
            // -1, 0 and 1.
            ddzt.setOnClickListener {
                QuickPopupBuilder.with(this@QueryAllActivity)
                        .contentView(R.layout.pop_sszt_item_ayout)
                        .config(
                                QuickPopupConfig()
                                        .gravity(Gravity.BOTTOM)
                                        .withClick(R.id.pop_sszt_tv_1, { groundingStatus = -1 }, true)
                                        .withClick(R.id.pop_sszt_tv_2, { groundingStatus = 0 }, true)
                                        .withClick(R.id.pop_sszt_tv_3, { groundingStatus = 1 }, true)

                        )
                        .show()
                        .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                when (groundingStatus) {
                                    -1 -> ddzt.text = "所有"
                                    0 -> ddzt.text = "未上架"
                                    1 -> ddzt.text = "已上架"
                                }
                            }
                        })
            }
            val ddjssj = popu.findViewById<TextView>(R.id.yhq_tj_pop_img_xx_3)
            ddjssj.setText("查询时间")
            val ksTime = popu.findViewById<TextView>(R.id.yhq_tj_pop_tv_ks)
            ksTime.setOnClickListener {
                // The listener's month is zero-based, so month + 1 is added; the padded text is
                // then read back into ksTimes, so the label and the stored value match.
                val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    ksTime.text = "$year-${getNum(month + 1)}-${getNum(dayOfMonth)}"
                    this@QueryAllActivity.ksTimes = ksTime.toText()
                }
                // Opens on the activity's creation day, not on a date chosen earlier.
                showDatePickDialog(onDateSetListener, df.format(day))
            }
            val jsTime = popu.findViewById<TextView>(R.id.yhq_tj_pop_tv_js)
            jsTime.setOnClickListener {
                val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    jsTime.text = "$year-${getNum(month + 1)}-${getNum(dayOfMonth)}"
                    this@QueryAllActivity.jsTimes = jsTime.toText()
                }
                showDatePickDialog(onDateSetListener, df.format(day))
            }

            val cz = popu.findViewById<TextView>(R.id.yhq_tj_pop_tv_cz)
            // Reset clears the labels and all four filter values but sends no query; the list
            // changes only when confirm is pressed.
            cz.setOnClickListener {
                ksTime.text = ""
                jsTime.text = ""
                ddzt.text = "所有"
                zffs.text = "所有"
                groundingStatus = -1
                couponStatus = -1
                ksTimes = ""
                jsTimes = ""
            }
        }

        // Runs only for the keyboard's search action. An empty field shows just a toast; otherwise
        // the name is queried in search mode and the soft keyboard is hidden.
        findViewById<EditText>(R.id.query_all_et).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val name = findViewById<EditText>(R.id.query_all_et).toText()
                if (name.isNotEmpty()) {
                    isPop = true
                    this.name = name
                    initData()
                    val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                            window.decorView.windowToken,
                            0
                    )
                } else {
                    ToastUtils.show("请输入搜索内容")
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        findViewById<EditText>(R.id.query_all_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every non-empty edit starts a fresh query, which means one request per keystroke.
            // Clearing the field resets name but does not refetch, so the list keeps the last
            // results until the next query.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null && p0.isNotEmpty()) {
                    isPop = true
                    this@QueryAllActivity.name = p0.toString()
                    initData()
                } else {
                    isPop = true
                    this@QueryAllActivity.name = ""
                }
            }
        })

        // Works like the keyboard search, except that the keyboard stays open.
        findViewById<TextView>(R.id.query_all_tv_search).setOnClickListener {
            if (findViewById<EditText>(R.id.query_all_et).toText().isNotEmpty()) {
                isPop = true
                this.name = findViewById<EditText>(R.id.query_all_et).toText()
                initData()
            } else {
                ToastUtils.show("请输入搜索内容")
            }
        }

        findViewById<RecyclerView>(R.id.query_all_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.query_all_rv).adapter = mAdapter

        findViewById<SmartRefreshLayout>(R.id.query_all_srl).setOnRefreshListener {
            // Pull-to-refresh always goes back to search mode, so an active popup filter gives way
            // to the intent's time range and the current name.
            isPop = true
            initData()
        }
        // Load-more skips initData, so the refresh flag is not set and the offset becomes the
        // number of rows already loaded.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.query_all_srl))

    }

    fun getDataList() {
        if (isPop) {
            // If an extra is absent, getStringExtra returns null, and that null is passed on
            // unchanged.
            val addTime = intent.getStringExtra("addTime")
            val endTime = intent.getStringExtra("endTime")

            // The arguments are, in order: start time, coupon status, end time, shelf status, name
            // and offset. The offset is 0 on refresh and the adapter's row count otherwise; for
            // example, with 20 rows loaded the next page is requested from offset 20.
            mViewModel.getCouponQuery(
                    addTime,
                    null,
                    endTime,
                    null,
                    if (name != "") name else null,
                    if (isRefresh()) 0 else mAdapter.data.size
            )
        } else {
            // Filter mode maps a status of -1 and an empty end date to null, so the view model
            // gets no filter for them.
            mViewModel.getCouponQuery(
                    ksTimes,
                    if (couponStatus == -1) null else couponStatus,
                    jsTimes.ifEmpty { null },
                    if (groundingStatus == -1) null else groundingStatus,
                    if (name != "") name else null,
                    if (isRefresh()) 0 else mAdapter.data.size
            )
        }

    }

    override fun initData() {
        // Must come before getDataList, because getDataList's isRefresh() check picks offset 0
        // instead of the adapter's size.
        setRefresh(true)
        getDataList()

    }

    override fun createObserver() {
        // Search and filter results both arrive here. On success the page goes to setListSuccess
        // with the refresh layout and the adapter; on failure the refresh is finished and
        // load-more is marked failed, so neither loading indicator stays stuck.
        mViewModel.toCouponQuery.observe(this, Observer { resultState ->
            parseState(resultState, {
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.query_all_srl), it, mAdapter)
            }, {
                findViewById<SmartRefreshLayout>(R.id.query_all_srl).finishRefresh()
                mAdapter.loadMoreModule.loadMoreFail()
            })
        })
    }

    private fun showDatePickDialog(
            listener: DatePickerDialog.OnDateSetListener,
            curDate: String
    ) {
        val calendar = Calendar.getInstance()
        var year: Int
        var month: Int
        var day: Int
        try {
            // The text before the first dash is the year, the text between the dashes is the month
            // and the text after the last dash is the day. The month is made zero-based for the
            // dialog, so "03" becomes 2.
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month = curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-")).toInt() - 1
            day = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DATE]
        }

        // Uses the Holo light theme constant from AlertDialog, and the chosen date goes back
        // through the caller's listener.
        val datePickerDialog = DatePickerDialog(
                this@QueryAllActivity,
                AlertDialog.THEME_HOLO_LIGHT,
                listener,
                year,
                month,
                day
        )

        datePickerDialog.show()

    }
}
