/*
 * Shows a paged, filterable list of commission split records and opens a detail screen when a row
 * is tapped. Filter state is kept in fields: consumeWay, mobile, startDate, endDate and roleType.
 * The search box, the role tabs, the bottom popup and pull-to-refresh change those fields and then
 * call initData. initData turns refresh mode on and queries through getDataList, which chooses the
 * no-auth or the authenticated view-model call by typeId. createObserver passes each result into
 * the list adapter.
 */
package com.xh.hq.m_rights_management.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.PopButAdapter
import com.xh.hq.m_rights_management.adapter.SeparateRecordAdapter
import com.xh.hq.m_rights_management.data.PopButData
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.view.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_separate_record.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class SeparateRecordActivity : BaseVmActivity<PermissionsViewModel>(R.layout.activity_separate_record) {
    /**
     * 传递过来的类型
     * 0:需要登陆
     * 1:不需要登陆
     */
    @Autowired(name = "typeId")
    @JvmField
    var typeId = 0


    /**
     * Set to 0, 1 or 2 by the three role tabs below. The default of 2 matches the third tab.
     */
    var roleType: Int = 2//角色类型

    val mAdapter = SeparateRecordAdapter(R.layout.separate_record_list_item_layout)

    val mAdapterPop = PopButAdapter(R.layout.pop_but_item_layout)

    /**
     * Chip labels for the popup grid. Each index equals a consumeWay code, so the chip order built
     * in initData must match the code list above, because the click handler stores the position
     * directly as consumeWay.
     */
    var mlsetPop: ArrayList<PopButData> = arrayListOf()

    var consumeWay: Int = 0//消费类型：0全部、1购买优惠券、2金币充值、3团购、4秒杀、5拼单、6支付优惠券订单、7优惠买单

    var mobile: String = ""//手机号

    var startDate: String = ""//开始日期

    var endDate: String = ""//结束日期

    /**
     * Both values are created once with the activity. Every date picker therefore opens on the day
     * the activity was created, not on the current day.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")//设置日期格式
    val day = Date() //获取当前日期
    override fun initView() {
        setTitleName("分佣记录")
        sr_recyclerview.layoutManager = LinearLayoutManager(this)
        sr_recyclerview.addItemDecoration(SpaceItemDecoration(0, dp2px(1f), 0, 0))
        sr_recyclerview.adapter = mAdapter

        // Pull-to-refresh clears the consume type, phone and date filters but keeps the selected
        // roleType.
        sr_smartrefreshlayout.setOnRefreshListener {
            consumeWay = 0
            endDate = ""
            mobile = ""
            startDate = ""
            initData()
        }

        // Loads the next page. getDataList uses the number of items already shown as the offset
        // when refresh mode is off.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }


        // Rows with consumeWay 7 open a different detail screen that receives only accountId. All
        // other rows also pass their consumeWay.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].consumeWay != 7) {
                startActivity(
                    Intent(this, DividedIntoDetailsActivity::class.java)
                        .putExtra("accountId", mAdapter.data[position].accountId)
                        .putExtra("consumeWay", mAdapter.data[position].consumeWay)
                )
            } else {
                startActivity(
                    Intent(this, DividedIntoNewDetails1Activity::class.java)
                        .putExtra("accountId", mAdapter.data[position].accountId)
                )
            }
        }

        setRefreshStyle(sr_smartrefreshlayout)


        sr_ll_tv_4.setOnClickListener {
            toPopView()
        }

        // Returning false leaves the editor action unconsumed. An empty query only clears mobile
        // and shows a toast, with no reload.
        sr_et.setOnEditorActionListener { v, actionId, event ->


            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (sr_et.toText().isNotEmpty()) {
                    mobile = sr_et.toText()
                    initData()
                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                } else {
                    ToastUtils.show("请输入搜索内容")
                    mobile = ""
                }
            }

            return@setOnEditorActionListener false
        }

        // Same logic as the keyboard search action. The setRefresh call repeats what initData does
        // itself.
        sr_tv_search.setOnClickListener {
            if (sr_et.toText().isNotEmpty()) {
                mobile = sr_et.toText()
                setRefresh(true)
                initData()
                val imm: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            } else {
                ToastUtils.show("请输入搜索内容")
                mobile = ""
            }
        }

        // Each role tab highlights itself, greys the other two and reloads with its own roleType.
        sr_ll_tv_1.setOnClickListener {
            sr_ll_tv_1.setTextColor(resources.getColor(R.color.main_color))
            sr_ll_tv_2.setTextColor(resources.getColor(R.color.text_333))
            sr_ll_tv_3.setTextColor(resources.getColor(R.color.text_333))
            roleType = 0
            initData()
        }

        sr_ll_tv_2.setOnClickListener {
            sr_ll_tv_1.setTextColor(resources.getColor(R.color.text_333))
            sr_ll_tv_2.setTextColor(resources.getColor(R.color.main_color))
            sr_ll_tv_3.setTextColor(resources.getColor(R.color.text_333))
            roleType = 1
            initData()
        }


        sr_ll_tv_3.setOnClickListener {
            sr_ll_tv_1.setTextColor(resources.getColor(R.color.text_333))
            sr_ll_tv_2.setTextColor(resources.getColor(R.color.text_333))
            sr_ll_tv_3.setTextColor(resources.getColor(R.color.main_color))
            roleType = 2
            initData()
        }
    }

    /**
     * Clears the consume type, phone and date filters as the popup opens. No query runs until the
     * confirm button is pressed.
     */
    private fun toPopView() {

        consumeWay = 0//消费类型：0全部、1购买优惠券、2金币充值、3团购、4秒杀、5拼单、6支付优惠券订单、7优惠买单

        endDate = ""

        mobile = ""//手机号

        startDate = ""

        QuickPopupBuilder.with(this)
            .contentView(R.layout.separate_record_pop_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.sr_pop_xx, View.OnClickListener { }, true)
            )
            .show()
            .setKeyboardAdaptive(true)
            .apply {

                val recycler = findViewById<RecyclerView>(R.id.sr_pop_recycler_view)
                val popTv1 = findViewById<TextView>(R.id.associated_store_ll_tv_6)
                val popTv2 = findViewById<TextView>(R.id.associated_store_ll_tv_7)
                val view1 = findViewById<TextView>(R.id.associated_store_ll_tv_8)
                val view2 = findViewById<TextView>(R.id.associated_store_ll_tv_9)



                recycler.layoutManager = GridLayoutManager(this@SeparateRecordActivity, 3)
                recycler.addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        dp2px(10f),
                        dp2px(15f),
                        0
                    )
                )

                recycler.adapter = mAdapterPop

                mAdapterPop.setList(mlsetPop)
                // Selects only the tapped chip and uses its position as the consume type. For
                // example, position 3 ("团购") sets consumeWay to 3.
                mAdapterPop.setOnItemClickListener { adapter, view, position ->

                    mlsetPop.forEachIndexed { index, data ->
                        mlsetPop[index].isTrue = index == position
                    }

                    consumeWay = position

                    mAdapterPop.notifyDataSetChanged()

                }

                // The chosen date is written as year-(month+1)-day without zero padding. For
                // example, month index 2 and day 7 give text ending in "-3-7". showDatePickDialog
                // can parse this format back.
                popTv1.setOnClickListener {
                    showDatePickDialog(
                        DatePickerDialog.OnDateSetListener { v, i, i2, i3 ->
                            popTv1.text = "$i-${i2 + 1}-$i3"
                        },
                        df.format(day)
                    )
                }

                popTv2.setOnClickListener {
                    showDatePickDialog(
                        DatePickerDialog.OnDateSetListener { v, i, i2, i3 ->
                            popTv2.text = "$i-${i2 + 1}-$i3"
                        },
                        df.format(day)
                    )
                }

                // The reset button selects the first chip again and clears both date texts.
                // Neither action reloads the list.
                view1.setOnClickListener {

                    mlsetPop.forEachIndexed { index, data ->
                        mlsetPop[index].isTrue = index == 0
                    }

                    mAdapterPop.notifyDataSetChanged()

                    popTv1.text = ""
                    popTv2.text = ""
                }

                // Confirm copies the date texts into the filter fields, using an empty string when
                // blank. It then reloads through initData and closes the popup.
                view2.setOnClickListener {
                    startDate = if (popTv1.toText().isNotEmpty()) popTv1.toText() else ""
                    endDate = if (popTv2.toText().isNotEmpty()) popTv2.toText() else ""

                    initData()

                    dismiss()
                }
            }

    }


    /**
     * Opens a date picker preset from curDate. The year is the text before the first '-', the
     * month is the text between the first and last '-', and the day is the text after the last
     * '-'.
     */
    fun showDatePickDialog(
        listener: DatePickerDialog.OnDateSetListener?, curDate: String
    ) {
        val calendar = Calendar.getInstance()
        var year: Int// 年
        var month: Int// 月
        var day: Int// 日
        try {
            year = curDate.substring(0, curDate.indexOf("-")).toInt()
            month = curDate.substring(curDate.indexOf("-") + 1, curDate.lastIndexOf("-"))
                .toInt() - 1
            day = curDate.substring(curDate.lastIndexOf("-") + 1, curDate.length).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DAY_OF_MONTH]
        }
        val dialog = DatePickerDialog(
            this, AlertDialog.THEME_HOLO_LIGHT, listener,
            year, month, day
        )
        dialog.show()
    }

    /**
     * Sends all current filters. The offset is 0 in refresh mode, or the current item count when
     * appending a page; for example, 20 loaded rows request from offset 20.
     */
    private fun getDataList() {
        // typeId 1 uses the request variant without authentication, as the comment on the field
        // describes.
        if (typeId == 1) {
            mViewModel.getSplitAccountListNoAuth(
                consumeWay,
                endDate,
                mobile,
                roleType,
                startDate,
                if (isRefresh()) 0 else mAdapter.data.size
            )
        } else {
            mViewModel.getSplitAccountList(
                consumeWay,
                endDate,
                mobile,
                roleType,
                startDate,
                if (isRefresh()) 0 else mAdapter.data.size
            )
        }
    }

    override fun initData() {
        // Fills the @Autowired typeId from the routing extras. This must happen before typeId is
        // read below and in getDataList.
        ARouter.getInstance().inject(this)

        if (typeId == 1) {
            // INVISIBLE hides the second role tab but keeps its space, so the other tabs do not
            // shift.
            sr_ll_tv_2.visibility = View.INVISIBLE
        } else {
            sr_ll_tv_2.visibility = View.VISIBLE
        }


        // Refresh mode must be on before getDataList, so the request starts at offset 0 and the
        // result replaces the list.
        setRefresh(true)
        getDataList()

        // Rebuilds the chips with "全部" selected each time. After every reload, the popup therefore
        // opens with no consume-type highlight other than the first chip.
        mlsetPop.clear()

        mlsetPop.add(PopButData("全部", true))
        mlsetPop.add(PopButData("购买优惠券", false))
        mlsetPop.add(PopButData("金币充值", false))
        mlsetPop.add(PopButData("团购", false))
        mlsetPop.add(PopButData("秒杀", false))
        mlsetPop.add(PopButData("拼单", false))
        mlsetPop.add(PopButData("支付优惠券订单", false))
        mlsetPop.add(PopButData("优惠买单", false))

        mAdapterPop.setList(mlsetPop)

    }

    override fun createObserver() {
        //创建一个观察者
        mViewModel.toSplitAccountList.observe(this) {
            // On success, the record list is handed to setListSuccess together with the refresh
            // layout and adapter. The failure handler is empty, so errors cause no change on this
            // screen.
            parseState(it, {
                setListSuccess(sr_smartrefreshlayout, it.commissionDetailList, mAdapter)
            }, {

            })

        }
    }


}
