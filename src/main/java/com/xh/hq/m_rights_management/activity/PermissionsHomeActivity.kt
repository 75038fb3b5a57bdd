/*
 * Shows a management home screen with navigation tiles, a month picker and a ranked list fed by
 * the view model. initView wires the tile clicks, the picker and the RecyclerView; initData then
 * sets the month label and sends the first request. Each request goes through toData, which passes
 * monthTime to the view model. The answer comes back through the toTeamDataOverview observer
 * registered in createObserver, which fills the summary fields and replaces the adapter's rows.
 */
package com.xh.hq.m_rights_management.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.xh.hq.m_rights_management.R
import com.xh.hq.m_rights_management.adapter.PermissionsListAdapter
import com.xh.hq.m_rights_management.vm.PermissionsViewModel
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.stampToDate
import com.evnovo.lib_basic.view.SpaceItemDecoration
import java.util.Date

/**
 *
 * 类说明：权限管理首页
 */
class PermissionsHomeActivity :
    BaseVmActivity<PermissionsViewModel>(R.layout.activity_permissions_home) {

    /**
     * Created with the activity and attached in initView; its rows are replaced in full by setList
     * on every successful response.
     */
    val mAdapter = PermissionsListAdapter(R.layout.permissions_list_item_layout)
    /**
     * Month filter sent with each request in yyyy-MM form; it stays empty until the user picks a
     * month, so the first load sends an empty string.
     */
    var monthTime = ""

    override fun initView() {
        setNewTitleName("管理页面")

        findViewById<LinearLayout>(R.id.pss_home_ll_td).setOnClickListener {//团队
            startActivity(Intent(this, TeamManagementActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.pss_home_ll_gl).setOnClickListener {//关联门店
            // Opens a routed screen by path and adds the extra "bd" with value "yes".
            ARouter.getInstance().build("/work/AssociatedStoreActivity").withString("bd", "yes")
                .navigation()
        }
        findViewById<LinearLayout>(R.id.pss_home_ll_fz).setOnClickListener {//分账记录
            startActivity(Intent(this, SeparateRecordActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.pss_home_ll_yhq_tj).setOnClickListener {//优惠券统计
            startActivity(Intent(this, CouponStatisticsActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.pss_home_ll_td_tj).setOnClickListener {//团队统计
            startActivity(Intent(this, GroupBuyingStatisticsActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.pss_home_ll_ms_tj).setOnClickListener {//秒杀统计
            startActivity(Intent(this, SecondsKillStatisticsActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.pss_home_ll_pt_tj).setOnClickListener {//拼团统计
            startActivity(Intent(this, SpellGroupStatisticsActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.pss_home_ll_dp_sr).setOnClickListener {//店铺收入
            ARouter.getInstance().build("/r_a_ll/StoreRevenueSearchActivity").navigation()
        }

        //时间选择
        findViewById<TextView>(R.id.pss_home_tv_1_L).setOnClickListener {
            // The picker callback stores two formats of the same date: yyyy-MM for the request and
            // yyyy年MM月 for the label, then reloads. The date!! asserts that the picker always
            // supplies a date.
            TimePickerBuilder(this) { date, _ ->
                monthTime = stampToDate(date!!.time, "yyyy-MM")
                findViewById<TextView>(R.id.pss_home_tv_1_L).text =
                    stampToDate(date.time, "yyyy年MM月").toString()
                toData()
            }
                .setType(booleanArrayOf(true, true, false, false, false, false))// 只显示年月
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .build()
                .show()
        }

        findViewById<RecyclerView>(R.id.pss_recycler_view).layoutManager = LinearLayoutManager(this)
        // Converts 5 dp to pixels for the spacing between list rows.
        val spacingInPixels = dp2px(5f)
        findViewById<RecyclerView>(R.id.pss_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0, 0, 0, spacingInPixels
            )
        )
        findViewById<RecyclerView>(R.id.pss_recycler_view).adapter = mAdapter
    }

    override fun initData() {
        // The label shows the current month while monthTime is still empty.
        findViewById<TextView>(R.id.pss_home_tv_1_L).text =
            stampToDate(Date().time, "yyyy年MM月").toString()

        toData()
    }

    fun toData() {
        // The request returns nothing here; its result arrives later through the observer.
        mViewModel.getTeamDataOverview(monthTime)

    }

    override fun createObserver() {
        //团队信息
        mViewModel.toTeamDataOverview.observe(this) {
            // The first lambda handles success; the second is empty, so a failed load leaves the
            // previous values on screen.
            parseState(it, {
                findViewById<TextView>(R.id.pss_home_ll_tv_td).text = "${it.bdCount}"
                findViewById<TextView>(R.id.pss_home_ll_tv_dp).text = "${it.storeCount}"
                // "%.02f" rounds to two decimals, so 12.5 is shown as ¥12.50.
                findViewById<TextView>(R.id.pss_home_tv_zxs).text = "¥" + "%.02f".format(it.salesMoney)
                findViewById<TextView>(R.id.pss_home_tv_dds).text = "${it.orderCount}"
                findViewById<TextView>(R.id.pss_home_tv_fc).text = "¥" + "%.02f".format(it.brokerageMoney)
                mAdapter.setList(it.leaderboardList)
            }, {})
        }
    }
}
