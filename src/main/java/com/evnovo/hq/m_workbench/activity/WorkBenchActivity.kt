/*
 * Runs a staff workbench screen. initView wires the back button and a group of tiles: each tile
 * opens a screen, either by an explicit Intent or by an ARouter path, and one tile first shows a
 * popup that asks for a phone number. initData requests sales data from WorkViewModel and shows or
 * hides y_g_x_x depending on the role types in BaseApp.app.homeData. createObserver renders each
 * state that pushHomeResult delivers into the header, the info text and the weekly and monthly
 * counters, or shows its error message as a toast.
 */
package com.evnovo.hq.m_workbench.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.evnovo.hq.m_workbench.R
import com.evnovo.hq.m_workbench.vm.WorkViewModel
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmActivity
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.ext.toText
import com.evnovo.lib_basic.utils.ToolImageLoader
import kotlinx.android.synthetic.main.activity_workbecnch.*

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * The layout id goes to the base class, which supplies mViewModel and the initView, createObserver
 * and initData hooks overridden below.
 */
class WorkBenchActivity :
    BaseVmActivity<WorkViewModel>(R.layout.activity_workbecnch) {

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        iv_back.setOnClickListener {
            finish()
        }
        // A single handler serves every listed view and runs with the clicked view as this, so the
        // when matches it against the synthetic view references. A listed view whose branch is
        // empty, such as store_cai_layout8, does nothing when clicked.
        setOnClickListener(
            store_visit_layout, store_goods_layout, store_myshop_layout, store_cai_layout1,
            store_cai_layout2, store_cai_layout3, store_cai_layout4,
            store_cai_layout5, store_cai_layout6, store_cai_layout7,
            store_cai_layout8, store_clock_in
        ) {

            when (this) {
                store_visit_layout -> {
                    startActivity(
                        Intent(
                            this@WorkBenchActivity,
                            StoreVisitActivity::class.java
                        )
                    )
                }

                store_goods_layout -> {
                    startActivity(
                        Intent(
                            this@WorkBenchActivity,
                            ShopGoodsActivity::class.java
                        )
                    )
                }

                store_myshop_layout -> {
                    startActivity(
                        Intent(
                            this@WorkBenchActivity,
                            ShopListActivity::class.java
                        )
                    )

                }
                store_cai_layout1 -> {
                    ARouter.getInstance().build("/work/AssociatedStoreActivity")
                        .navigation();
                }

                store_cai_layout2 -> {
                    ARouter.getInstance().build("/work/AssociatedUserActivity")
                        .navigation();
                }

                // This is the only route that carries an extra, the int "type" set to 2.
                store_cai_layout3 -> {
                    ARouter.getInstance().build("/work/WorkBenchMoneyActivity")
                        .withInt("type", 2)
                        .navigation();
                }

                store_cai_layout4 -> {
                    ARouter.getInstance().build("/interesting/GiftsManagementActivity")
                        .navigation();
                }

                store_clock_in -> {
                    ARouter.getInstance().build("/calendar/CalendarHomeActivity").navigation();
                }

                store_cai_layout5 -> {
                    ARouter.getInstance().build("/interesting/ContentAuditActivity").navigation();
                }

                store_cai_layout6 -> {
                    ARouter.getInstance().build("/work/CommissionDividedActivity")
                        .navigation();
                }

                store_cai_layout7 -> {
                    // The popup is inflated from mobile_phone_pop_layout and centred. The cancel
                    // button has an empty listener, and its true flag asks the popup to dismiss
                    // itself on that click.
                    val mobileBuilder = QuickPopupBuilder.with(this@WorkBenchActivity)
                        .contentView(R.layout.mobile_phone_pop_layout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withClick(R.id.mobile_phone_pop_tv_no, View.OnClickListener {

                                }, true)
                        )
                        .show()
                    // The views are looked up on the popup that show() returned, after it is on
                    // screen.
                    val mPopEt = mobileBuilder!!.findViewById<EditText>(R.id.mobile_phone_pop_et)
                    val mPopTvOk = mobileBuilder!!.findViewById<TextView>(R.id.mobile_phone_pop_tv_ok)
                    mPopTvOk.setOnClickListener {
                        // Only non-empty text dismisses the popup and opens PayQueryIdActivity
                        // with the text as the "phone" extra. For example, typing a number and
                        // pressing OK navigates, while pressing OK on an empty field keeps the
                        // popup open and shows a toast asking for the superior user's phone
                        // number.
                        if (!TextUtils.isEmpty(mPopEt.toText())) {
                            mobileBuilder.dismiss()
                            startActivity(
                                Intent(
                                    this@WorkBenchActivity,
                                    PayQueryIdActivity::class.java
                                ).putExtra("phone", mPopEt.toText())
                            )
                        } else {
                            ToastUtils.show("请输入上级用户手机号")
                        }
                    }

                }

                store_cai_layout8 -> {
                }

            }
        }
    }

    override fun createObserver() {
        mViewModel.pushHomeResult.observe(this) { resultState ->
            parseState(resultState, {
                // A null imgUrl is passed as an empty string, with user_icon_my_head_def given as
                // the default image for work_store_headview.
                ToolImageLoader.loadCircleCrop(
                    this, it.imgUrl ?: "", R.mipmap.user_icon_my_head_def, work_store_headview
                )
                work_store_nickname.text = it.trueName
                // Each field sits on its own line behind a padded label. String concatenation
                // turns any null field into the text "null".
                work_store_info.text = "姓        名：" + it.trueName + "\n工        号：" + it.jobNumber +
                        "\n职        位：" + it.position + "\n入职时间：" + it.entryDate + "\n公司问候：" + it.greetings
                // The four counters show the week and month order counts and amounts by calling
                // toString on the raw values, with no formatting.
                work_store_num_order_week.text = it.weekOrderNums.toString()
                work_store_num_order_week_money.text = it.weekOrderAmount.toString()
                work_store_num_order_month.text = it.monthOrderNums.toString()
                work_store_num_order_month_money.text = it.monthOrderAmount.toString()
            }, {
                // A failed state only shows its errorMsg, so the fields keep whatever they showed
                // before.
                ToastUtils.show(it.errorMsg)
            })
        }


    }


    override fun initData() {
        // The request is started here, and its result reaches the screen only through the observer
        // registered in createObserver.
        mViewModel.getAreaStaffSaleData()

        // y_g_x_x is hidden only when homeData exists and its roleTypes contain "26" or "27".
        // Roles with "27" hide it, while a null homeData or roles without either value leave it
        // visible.
        val homeData = BaseApp.app.homeData
        if (homeData != null && (homeData.roleTypes.contains("26") || homeData.roleTypes.contains(
                "27"
            ))
        ) {
            y_g_x_x.visibility = View.GONE
        } else {
            y_g_x_x.visibility = View.VISIBLE
        }
    }
}
