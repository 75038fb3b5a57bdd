/*
 * Shows a paged list of group-buying records with a keyword search and a bottom-sheet filter.
 * Every query path goes through getDataList, which reads shared mutable fields and calls
 * mViewModel.getGroupPage. The createObserver handler then fills the list or marks the refresh and
 * load-more as failed. The isPop flag chooses the query criteria: when true, only the keyword plus
 * the addTime/endTime extras from the launching intent are sent. When false, the popup's date
 * range and status selections are sent. The popup callbacks, search box and refresh or load-more
 * listeners only set those fields before triggering a query.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.QueryGroupBuyingAllAdapter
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

class QueryGroupBuyingActivity : BaseVmActivity<PermissionsViewModel>
    (R.layout.activity_query_group_buying) {
    /**
     * The adapter's current row count is the paging offset for load-more requests, so rows must
     * only ever be appended to it by the observer.
     */
    var mAdapter = QueryGroupBuyingAllAdapter(R.layout.query_alll_item_ayout)
    lateinit var titleRight: TextView

    var name: String = ""
    /**
     * Formats the start date for the picker dialog; showDatePickDialog splits the result on
     * dashes, so the pattern and that parser must change together.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Captured once when the activity is built, so every date picker opens on this day rather than
     * on a previously picked date.
     */
    val day = Date()
    var groundingStatus: Int = -1//上下架状态 0 未上架、1已上架
    /**
     * -1 means no filter and is sent as null; the other values set by the status popup are passed
     * through unchanged.
     */
    var couponStatus: Int = -1 //活动状态
    /**
     * Start and end dates picked in the filter popup, as yyyy-MM-dd text; an empty string is sent
     * as null, meaning no bound.
     */
    var ksTimes = ""
    var jsTimes = ""
    /**
     * True sends intent-supplied dates with the keyword only; false sends the popup filters.
     * Confirming the popup clears it, while any search or pull-to-refresh sets it back.
     */
    var isPop = true
    override fun initView() {
        setTitleName(intent.getStringExtra("mTitleName").toString())
        titleRight = findViewById<TextView>(R.id.tv_titleRight).apply {
            text = "筛选"
            textSize = 14f
            setTextColor(resources.getColor(R.color.positionAddressColor))
            val drawable = resources.getDrawable(R.mipmap.sx_store)
            drawable.setBounds(
                0, 0, drawable.minimumWidth, drawable.minimumHeight
            )
            setCompoundDrawables(null, null, drawable, null)
            setOnClickListener {
                // The filter state is cleared each time the popup opens, because the popup's
                // labels start fresh from its layout and must not disagree with stale values.
                groundingStatus=-1
                 couponStatus=-1
                 ksTimes = ""
                 jsTimes = ""
                val listPopup = QuickPopupBuilder.with(this@QueryGroupBuyingActivity)
                    .contentView(R.layout.pop_tj_yhq)
                    .config(QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.yhq_tj_pop_img_xx, {
                        }, true)
                        .withClick(R.id.yhq_tj_pop_tv_qd, {
                            // Switching to popup criteria before initData, so the same request
                            // path now sends the dates and statuses chosen here.
                            isPop=false
                            initData()
                        }, true))
                    .show()
                    .setPriority(BasePopupWindow.Priority.LOW)
                    .setKeyboardAdaptive(true)
                listPopup.findViewById<TextView>(R.id.yhq_tj_pop_img_xx_1).text = "团购活动状态"
                val zffs = listPopup.findViewById<TextView>(R.id.yhq_tj_pop_img_zf)
                // The nested picker only stores couponStatus on a click; the label is updated in
                // onDismiss from whatever value is then held, so a dismissal without a choice
                // leaves the last value shown.
                zffs.setOnClickListener {
                    QuickPopupBuilder.with(this@QueryGroupBuyingActivity)
                        .contentView(R.layout.pop_hdzt_item_ayout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.pop_hdzt_tv_1, {
                                    couponStatus = -1
                                }, true)
                                .withClick(R.id.pop_hdzt_tv_2, {
                                    couponStatus = 0
                                }, true)
                                .withClick(R.id.pop_hdzt_tv_3, {
                                    couponStatus = 30
                                }, true)
                                .withClick(R.id.pop_hdzt_tv_4, {
                                    couponStatus = 40
                                }, true)
                                .withClick(R.id.pop_hdzt_tv_5, {
                                    couponStatus = 50
                                }, true)

                        )
                        .show()
                        .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                // The first item (no filter, -1) resets the label to "所有".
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
                listPopup.findViewById<TextView>(R.id.yhq_tj_pop_img_xx_2).text = "上架状态"
                val ddzt = listPopup.findViewById<TextView>(R.id.yhq_tj_pop_img_zt)
                // Same pattern as the activity-status picker: a click stores groundingStatus and
                // onDismiss maps it back to the label.
                ddzt.setOnClickListener {
                    QuickPopupBuilder.with(this@QueryGroupBuyingActivity)
                        .contentView(R.layout.pop_sszt_item_ayout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.pop_sszt_tv_1, {
                                    groundingStatus = -1
                                }, true)
                                .withClick(R.id.pop_sszt_tv_2, {
                                    groundingStatus = 0
                                }, true)
                                .withClick(R.id.pop_sszt_tv_3, {
                                    groundingStatus = 1
                                }, true)
                        )
                        .show()
                        .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                                // -1 resets the label to "所有".
                                when (groundingStatus) {
                                    -1 -> ddzt.text = "所有"
                                    0 -> ddzt.text = "未上架"
                                    1 -> ddzt.text = "已上架"
                                }
                            }
                        })

                }
                listPopup.findViewById<TextView>(R.id.yhq_tj_pop_img_xx_3).text = "查询时间"
                val ksTime = listPopup.findViewById<TextView>(R.id.yhq_tj_pop_tv_ks)
                ksTime.setOnClickListener {
                    // monthOfYear is zero-based, so one is added; getNum pads single digits, so
                    // picking March gives "03" and day 7 gives "07", keeping the yyyy-MM-dd shape.
                    val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        ksTime.text = "$year-" + getNum(monthOfYear + 1) + "-" + getNum(dayOfMonth)
                        // The field is copied from the view's text, so it stays equal to what the
                        // user sees.
                        ksTimes = ksTime.toText()
                    }
                    showDatePickDialog(listener, df.format(day))
                }
                val jsTime = listPopup.findViewById<TextView>(R.id.yhq_tj_pop_tv_js)
                jsTime.setOnClickListener {
                    val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        jsTime.text = "$year-" + getNum(monthOfYear + 1) + "-" + getNum(dayOfMonth)
                        jsTimes = jsTime.toText()
                    }
                    showDatePickDialog(listener, df.format(day))
                }

                // Reset clears both labels and fields back to the no-filter state but does not
                // query; the list changes only when the confirm button is pressed.
                listPopup.findViewById<TextView>(R.id.yhq_tj_pop_tv_cz).setOnClickListener {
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
        }

        //搜索
        val et = findViewById<EditText>(R.id.qgb_all_et)
        // Returning false leaves the action unconsumed, so default editor handling still runs
        // after the search.
        findViewById<EditText>(R.id.qgb_all_et).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box shows a toast instead of querying, so the search action cannot
                // clear the keyword.
                if (et.toText().isNotEmpty()) {
                    isPop=true
                    name = et.toText()
                    initData()
                    //收起键盘
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } else {
                    ToastUtils.show("请输入搜索内容")
                }

            }
            false
        }
        findViewById<EditText>(R.id.qgb_all_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Clearing the box only empties name and does not reload, so the list keeps the
                // last results until another query runs.
                if (p0 == null || p0.isEmpty()) {
                    isPop=true
                    name = ""
                } else {
                    isPop=true
                    name = p0.toString()
                    // Any non-empty edit triggers a fresh query, so typing a word sends one
                    // request per character change.
                    initData()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        findViewById<TextView>(R.id.qgb_all_tv_search).setOnClickListener {
            if (et.toText().isNotEmpty()) {
                isPop=true
                name = et.toText()
                initData()
            } else {
                ToastUtils.show("请输入搜索内容")
            }
        }

        findViewById<RecyclerView>(R.id.qgb_all_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.qgb_all_rv).adapter = mAdapter
        // Pull-to-refresh also returns to keyword-plus-intent-dates criteria, dropping any popup
        // filters from the request.
        findViewById<SmartRefreshLayout>(R.id.qgb_all_srl).setOnRefreshListener {
            isPop=true
            initData()
        }
        // Load-more calls getDataList directly without setting isRefresh, so the offset comes from
        // the adapter's row count when isRefresh is false.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        val qgb_all_srl = findViewById<SmartRefreshLayout>(R.id.qgb_all_srl)
        setRefreshStyle(qgb_all_srl)
    }

    private fun getNum(num: Int): String {
        // Left-pads to two digits: 5 becomes "05", 12 stays "12".
        val strNum = if (num > 9) "" else "0"
        return strNum + num
    }

    fun getDataList() {
        // The two branches differ only in their criteria source; both compute the offset the same
        // way, 0 on refresh, otherwise the number of rows already loaded.
        if (isPop){
            // These extras may be absent, in which case null is passed and the request has no date
            // bound.
            val addTime = intent.getStringExtra("addTime")
            val endTime = intent.getStringExtra("endTime")
            mViewModel.getGroupPage(
                 addTime,
                endTime,
                if (name.isEmpty()) null else name,
                null,
                null,
                if (isRefresh) 0
                else mAdapter.data.size
            )

        }else {
            mViewModel.getGroupPage(
                if (ksTimes.isEmpty()) null else ksTimes,
                if (jsTimes.isEmpty()) null else jsTimes,
                if (name.isEmpty()) null else name,
                if (groundingStatus == -1) null else groundingStatus,
                if (couponStatus == -1) null else couponStatus,
                if (isRefresh) 0
                else mAdapter.data.size
            )
        }
    }

    /**
     * Marks the next response as a refresh so the offset is 0; every reload entry point in this
     * class goes through here.
     */
    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun showDatePickDialog(
        listener: DatePickerDialog.OnDateSetListener,
        curDate: String
    ) {
        val instance = Calendar.getInstance()
        var year = 0
        var month = 0
        var dayOfMonth = 0
        try {
            // Parses yyyy-MM-dd by dashes: the year is the text before the first dash and the day
            // the text after the last. The month between them is reduced by one because
            // DatePickerDialog months are zero-based.
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month = curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-")).toInt() - 1
            dayOfMonth = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            // Any malformed date string falls back to today's date from Calendar, so the dialog
            // always opens.
            e.printStackTrace()
            year = instance[Calendar.YEAR]
            month = instance[Calendar.MONTH]
            dayOfMonth = instance[Calendar.DAY_OF_MONTH]
        }
        DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            listener,
            year,
            month,
            dayOfMonth
        ).show()
    }

    override fun createObserver() {
        mViewModel.toGroupPage.observe(this, {
            parseState(it, {
                // The refresh layout and the adapter are both passed so that one handler can end
                // either the refresh or the load-more and then fill or append the rows. Errors end
                // both states as failed.
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.qgb_all_srl), it, mAdapter)
            }, {
                // On failure both the refresh and the load-more are ended as failed, since the
                // observer cannot tell which one issued the request.
                findViewById<SmartRefreshLayout>(R.id.qgb_all_srl).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
            })
        })
    }
}
