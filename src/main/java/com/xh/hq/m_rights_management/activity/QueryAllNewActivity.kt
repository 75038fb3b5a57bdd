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
import com.xh.hq.m_rights_management.adapter.QueryAllNewAdapter
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Lists coupon orders from one view-model query that pages by offset. It has two filter sources,
 * picked by isPop: the search keyword plus values from the launching intent, or the keyword plus
 * the dates, order status and pay way chosen in the filter popup.
 */
class QueryAllNewActivity:BaseVmActivity<PermissionsViewModel>(R.layout.activity_query_all_new){
    lateinit var titleRight: TextView
    /**
     * A single adapter instance backs the list for the activity's lifetime; paging offsets are
     * taken from its current data size.
     */
    var mAdapterNew=QueryAllNewAdapter(R.layout.query_alll_item_ayout)
    /**
     * The search keyword; an empty value is sent as null, so the query is not narrowed by name.
     */
    var name=""
    /**
     * Produces the same yyyy-MM-dd shape that showDatePickDialog splits back apart on "-".
     */
    val df = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Captured once when the activity is constructed, so date pickers open on that day rather than
     * on a previously picked date.
     */
    val day = Date()
    override fun initView() {
        setTitleName("优惠劵订单查询")

        titleRight=findViewById<TextView>(R.id.tv_titleRight)
        titleRight.text="筛选"
        titleRight.textSize=14f
        titleRight.setTextColor(resources.getColor(R.color.positionAddressColor))
        var ic=resources.getDrawable(R.mipmap.sx_store)
        ic.setBounds(0,0,ic.minimumWidth,ic.minimumHeight)
        titleRight.setCompoundDrawables(null,null,ic,null)
        // Opening the filter popup first clears every popup filter field, so earlier choices are
        // not carried into the new popup.
        titleRight.setOnClickListener {
            orderStatus=-1
            payWay=-1
            ksTimes=""
            jsTimes=""
            var pop=QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_tj_yhq)
                .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                    .withClick(R.id.yhq_tj_pop_img_xx,{

                    },true)
                    .withClick(R.id.yhq_tj_pop_tv_qd,{
                        // Switching isPop to false makes getDataList use the popup fields instead
                        // of the intent extras; initData then reloads from offset 0.
                        isPop=false
                        initData()

                    },true)
                ).show()
                .setPriority(BasePopupWindow.Priority.LOW)
                .setKeyboardAdaptive(true)
            // The pay way label is only rewritten in the dismiss listener, from whatever payWay
            // holds when the picker closes.
            val zffs=pop.findViewById<TextView>(R.id.yhq_tj_pop_img_zf)
            zffs.setOnClickListener {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_zffs_item_ayout)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.pop_zffs_tv_1,{
                            payWay=-1
                        },true)
                        .withClick(R.id.pop_zffs_tv_2,{
                            payWay=-1
                        },true)
                        .withClick(R.id.pop_zffs_tv_3,{
                            payWay=0
                        },true)
                        .withClick(R.id.pop_zffs_tv_4,{
                            payWay=1
                        },true)
                        .withClick(R.id.pop_zffs_tv_5,{
                            payWay=2
                        },true)
                        .withClick(R.id.pop_zffs_tv_6,{
                            payWay=3
                        },true)
                        .withClick(R.id.pop_zffs_tv_7,{
                            payWay=4
                        },true)
                        .withClick(R.id.pop_zffs_tv_8,{
                            payWay=5
                        },true)
                    ).show().setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            // -1 resets the label to "所有"; values not listed here leave it as it
                            // was.
                            when (payWay) {
                                -1 -> zffs.text = "所有"
                                0 -> zffs.text = "余额支付"
                                1 -> zffs.text = "支付宝支付"
                                2 -> zffs.text = "微信支付"
                                3 -> zffs.text = "云闪付支付"
                                4 -> zffs.text = "翼支付"
                                5 -> zffs.text = "金币支付"
                            }
                        }
                    })
            }
            // Order status uses non-contiguous codes (0, 10, 20, 25, 26, 30, 40), with -1 meaning
            // no status filter.
            val ddzt=pop.findViewById<TextView>(R.id.yhq_tj_pop_img_zt)
            ddzt.setOnClickListener {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_ddzt_item_ayout)
                    .config(QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.pop_ddzt_tv_1,{
                            orderStatus=-1
                        },true)
                        .withClick(R.id.pop_ddzt_tv_2,{
                            orderStatus=0
                        },true)
                        .withClick(R.id.pop_ddzt_tv_3,{
                            orderStatus=10
                        },true)
                        .withClick(R.id.pop_ddzt_tv_4,{
                            orderStatus=20
                        },true)
                        .withClick(R.id.pop_ddzt_tv_5,{
                            orderStatus=25
                        },true)
                        .withClick(R.id.pop_ddzt_tv_6,{
                            orderStatus=26
                        },true)
                        .withClick(R.id.pop_ddzt_tv_7,{
                            orderStatus=30
                        },true)
                        .withClick(R.id.pop_ddzt_tv_8,{
                            orderStatus=40
                        },true)
                    ).show().setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            // -1 resets the label to "所有"; values not listed here leave it as it
                            // was.
                            when (orderStatus) {
                                -1 -> ddzt.text = "所有"
                                0 -> ddzt.text = "已取消"
                                10 -> ddzt.text = "待支付"
                                20 -> ddzt.text = "已付款"
                                30 -> ddzt.text = "已使用"
                                40 -> ddzt.text = "已过期"
                                25 -> ddzt.text = "已赠送好友"
                                26 -> ddzt.text = "已转换金币"
                            }
                        }
                    })
            }
            val ksTime=pop.findViewById<TextView>(R.id.yhq_tj_pop_tv_ks)
            ksTime.setOnClickListener {
                val listener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        ksTime.setText(year.toString()+"-"+getNum(monthOfYear + 1)+"-"+getNum(dayOfMonth))
                        // The filter value is read back from the label, so it always matches what
                        // the user sees.
                        ksTimes=ksTime.toText()
                    }
                showDatePickDialog(listener,df.format(day))
            }
            val jsTime=pop.findViewById<TextView>(R.id.yhq_tj_pop_tv_js)
            jsTime.setOnClickListener {
                val listener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        jsTime.setText(year.toString()+"-"+getNum(monthOfYear + 1)+"-"+getNum(dayOfMonth))
                        jsTimes=jsTime.toText()
                    }
                showDatePickDialog(listener,df.format(day))
            }
            // Reset only clears the popup state and labels; nothing is reloaded until the confirm
            // button runs initData.
            val czz=pop.findViewById<TextView>(R.id.yhq_tj_pop_tv_cz)
            czz.setOnClickListener{
                ksTime.text=""
                jsTime.text=""
                ddzt.text="所有"
                zffs.text="所有"
                ksTimes=""
                jsTimes=""
                orderStatus=-1
                payWay=-1
            }



        }
        var et=findViewById<EditText>(R.id.query_all_new_et)
        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after the search.
        et.setOnEditorActionListener(){ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val valueStr=et.toText()
                // An empty box does not search here; clearing the text is handled by the watcher
                // below, which reloads with no keyword.
                if(!valueStr.isNullOrEmpty()){
                    isPop=true
                    name=valueStr
                    initData()
                    //隐藏软键盘
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }else{
                    ToastUtils.show("请输入搜索内容")
                }
            }
            false
        }
        // Every text change reloads from offset 0 and forces isPop back to true. Typing therefore
        // discards the popup filters in favour of the intent extras, and an emptied box lists
        // without a name filter.
        findViewById<EditText>(R.id.query_all_new_et).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!s.isNullOrEmpty()){
                    isPop=true
                    name=s.toString()
                    initData()
                }else{
                    isPop=true
                    name=""
                    initData()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        var tv=findViewById<TextView>(R.id.query_all_new_tv_search)
        // Same rule as the keyboard search action, except the soft keyboard is left open.
        tv.setOnClickListener {
            val valueStr=et.toText()
            if(!valueStr.isNullOrEmpty()) {
                isPop = true
                name = et.toText()
                initData()
            }else{
                ToastUtils.show("请输入搜索内容")
            }
        }
        findViewById<RecyclerView>(R.id.query_all_new_rv).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.query_all_new_rv).adapter=mAdapterNew
        // Pull-to-refresh also returns to the intent-extra filters, even if a popup filter was
        // just applied.
        findViewById<SmartRefreshLayout>(R.id.query_all_new_srl).setOnRefreshListener {
            isPop=true
            initData()
        }
        // Load-more calls getDataList without setRefresh(true). When isRefresh() reports false,
        // the offset is the current item count.
        mAdapterNew.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.query_all_new_srl))
    }

    /**
     * Both branches call the same query and differ only in where the time, status and pay-way
     * arguments come from. The intent branch never sends a pay way.
     */
    fun getDataList(){
        if(isPop) {
            // Extras are read on every call, so each page in this mode uses the values the
            // activity was launched with.
            val couponStatus: String? = intent.getStringExtra("couponStatus")
            val addTime: String? = intent.getStringExtra("addTime")
            val endTime: String? = intent.getStringExtra("endTime")
            mViewModel.getCouponOrderQuery(
                addTime,
                endTime,
                if (name.isNotEmpty()) name else null,
                couponStatus.toString(),
                null,
                if (isRefresh()) 0 else mAdapterNew.data.size
            )
        }else{
            mViewModel.getCouponOrderQuery(
                ksTimes,
                jsTimes,
                if (name.isNotEmpty()) name else null,
                if(orderStatus==-1) null else orderStatus.toString(),
                if(payWay==-1) null else payWay,
                if (isRefresh()) 0 else mAdapterNew.data.size
            )
        }
    }

    var ksTimes=""
    var jsTimes=""
    /**
     * Zero-pads single digits for the date text: 9 gives "09" and 10 gives "10".
     */
    private fun getNum(num: Int):String{
        return if(num>9){
            ""+num
        }else{
            "0"+num
        }
    }
    /**
     * Starts true, so the first load uses the intent extras.
     */
    var isPop=true
    /**
     * Marks the request as a refresh before fetching, so getDataList asks for offset 0.
     */
    override fun initData() {
        setRefresh(true)
        getDataList()
    }
    var payWay:Int=-1
    var orderStatus:Int=-1
    /**
     * Opens a picker preset from a yyyy-MM-dd string. The year is the text before the first "-",
     * the month the text between the first and last "-", and the day the text after the last.
     */
    private fun showDatePickDialog(
        listener: DatePickerDialog.OnDateSetListener,
        curDate: String
    ) {
        val calendar: Calendar = Calendar.getInstance()
        var year = 0
        var month = 0
        var day = 0
        try {
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month = curDate.substring(
                curDate.indexOf("-") + 1,
                curDate.lastIndexOf("-")
            ).toInt() - 1
            day = curDate.substring(
                curDate.lastIndexOf("-") + 1,
                curDate.length
            ).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        // The chosen date reaches the caller only through listener; this method returns nothing.
        val dialog = DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day
        )
        dialog.show()
    }
    override fun createObserver() {
        // Success hands the page to setListSuccess with the refresh layout and adapter. Failure
        // stops the refresh spinner and marks load-more as failed, so either gesture can be
        // retried.
        mViewModel.toCouponOrderQuery.observe(this, Observer { resultState ->
            parseState(resultState, {
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.query_all_new_srl),it, mAdapterNew)
            }, {
                findViewById<SmartRefreshLayout>(R.id.query_all_new_srl).finishRefresh()
                mAdapterNew.loadMoreModule.loadMoreFail()
            })
        })
    }

}
