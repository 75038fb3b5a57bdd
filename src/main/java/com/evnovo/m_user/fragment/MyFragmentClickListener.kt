/*
 * Routes clicks on the entries of the "my" page to their screens, as a (View) -> Unit callback
 * bound to an UpdateMyFragment. Each click checks the shared isXy flag first, then the login
 * state, then matches the clicked view against the fragment's views by id in a fixed order, so the
 * first matching branch wins. Targets open either through startActivity with an explicit class or
 * through an ARouter path. The withdraw entry walks a chain of account checks and shows a confirm
 * popup for the first unmet one. The revenue entry opens a list popup backed by the fragment's own
 * adapter and list.
 */
package com.evnovo.m_user.fragment

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.m_user.R
import com.evnovo.m_user.activity.MyCollectActivity
import com.evnovo.m_user.activity.MyInfoActivity
import com.evnovo.m_user.activity.QrCodeActivity

import kotlin.jvm.internal.Ref

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * “我的”页面各入口的点击处理
 */
@Suppress("INACCESSIBLE_TYPE")
internal class MyFragmentClickListener(private val isXy: Ref.BooleanRef, private val fragment: UpdateMyFragment): (View) -> Unit {
    /**
     * Nothing happens when the user is logged in but no branch matches, or when the fragment's
     * view is null, because every findViewById result is then null and cannot equal the clicked
     * view.
     */
    override fun invoke(view: View) {
        // The flag is read through its Ref on every click, so a change the fragment makes to
        // element after this listener was created is seen. When it is false, the
        // /yj/AlPhoneActivity route opens whether or not the user is logged in.
        if (isXy.element) {//手机实名认证后才可以操作
            // A logged-out user with isXy set gets no response, since this if has no else branch.
            if (ToolCache.isLogin()) {
                when {
                    // View does not override equals, so each comparison is a reference check, and
                    // findViewById runs again for each branch until one matches. The QR code
                    // screen receives the fragment's mobile, name and imgUrl as extras.
                    view == fragment.view?.findViewById<ImageView>(R.id.u_my_all_1) -> fragment.startActivity(
                        Intent(
                            fragment.requireContext(),
                            QrCodeActivity::class.java
                        ).putExtra(
                            "mobile",
                            fragment.mobile
                        ).putExtra("name", fragment.name).putExtra("imgUrl", fragment.imgUrl)
                    )
                    //个人主页
                    view == fragment.view?.findViewById<ImageView>(R.id.u_my_all_3) -> ARouter.getInstance()
                        .build("/p_h/PersonalHomepageActivity").navigation()
                    //个人资料
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_3_3) -> fragment.startActivity(
                        Intent(fragment.activity, MyInfoActivity::class.java)
                    )
                    //关注兴趣点
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_3_4) -> ARouter.getInstance()
                        .build("/interesting/InterestingPointHomeActivity").navigation()
                    //提现
                    view == fragment.view?.findViewById<TextView>(R.id.u_my_all_9) -> {
                        // The withdraw checks stop at the first unmet one, in this order: pay
                        // password set, trueName non-empty, bankName non-empty, bindCardFlag equal
                        // to "1". For example, with a password, a true name and a bank name but
                        // bindCardFlag "0", only the toast below is shown.
                        if (fragment.payPwdStatus) {
                            if (ToolCache.trueName != "") {//是否实名认证
                                if (ToolCache.bankName != "") {//是否绑定银行卡
                                    // Only a value equal to "1" passes; any other value falls
                                    // through to the toast.
                                    if (fragment.bindCardFlag=="1") {
                                        //绑卡过审核了
                                        ARouter.getInstance().build("/smrzf/WithdrawCashActivity")
                                            .navigation()
                                    } else {
                                        ToastUtils.show("银行卡绑定正在认证,请稍后再试!")
                                    }
                                } else {
                                    //提示是否跳转绑卡
                                    val popup = QuickPopupBuilder.with(fragment.requireContext())
                                        .contentView(R.layout.popup_login_out)
                                        .config(
                                            QuickPopupConfig()
                                                .gravity(Gravity.CENTER)
                                                .backgroundColor(Color.parseColor("#55000000"))
                                                .withClick(
                                                    R.id.login_out,
                                                    {
                                                        //点击跳转绑卡
                                                        ARouter.getInstance()
                                                            .build("/smrzf/BindBankCardActivity")
                                                            .navigation()
                                                    },
                                                    true
                                                )
                                                .withClick(
                                                    R.id.cancle,
                                                    {
                                                    },
                                                    true
                                                )
                                        )
                                        .show()
                                    // All three withdraw prompts share popup_login_out, so each
                                    // one sets its message in opo_wa and its confirm label in
                                    // login_out right after show() returns the popup. Here the
                                    // prompt leads to bank card binding.
                                    popup.findViewById<TextView>(R.id.opo_wa).text =
                                        "提现操作需要实名验证并绑定银行卡，您还没有完成实名验证（绑定银行卡）。"
                                    popup.findViewById<TextView>(R.id.login_out).text = "去验证"
                                }
                            } else {
                                //提示是否跳转验证
                                val popup = QuickPopupBuilder.with(fragment.requireContext())
                                    .contentView(R.layout.popup_login_out)
                                    .config(
                                        QuickPopupConfig().gravity(Gravity.CENTER)
                                            .backgroundColor(Color.parseColor("#55000000"))
                                            .withClick(
                                                R.id.login_out,
                                                {
                                                    //点击跳转验证
                                                    ARouter.getInstance()
                                                        .build("/smrzf/RealNameAuthenticationActivity")
                                                        .navigation()
                                                },
                                                true
                                            )
                                            .withClick(
                                                R.id.cancle,
                                                {
                                                },
                                                true
                                            )
                                    )
                                    .show()
                                // Reached when trueName is empty, so the bank name is not checked.
                                // Confirming opens the real-name authentication route.
                                popup.findViewById<TextView>(R.id.opo_wa).text =
                                    "请先进行实名认证，认证后才可绑定银行卡信息。"
                                popup.findViewById<TextView>(R.id.login_out).text = "去验证"
                            }
                        } else {
                            // Reached when payPwdStatus is false. Each withClick pairs a view id
                            // in the popup with an action, and the true argument asks the popup to
                            // dismiss after that click, which is all cancle does because its
                            // action is empty.
                            val popup = QuickPopupBuilder.with(fragment.requireContext())
                                .contentView(R.layout.popup_login_out)
                                .config(
                                    QuickPopupConfig()
                                        .gravity(Gravity.CENTER)
                                        .backgroundColor(Color.parseColor("#55000000"))
                                        .withClick(R.id.login_out, {
                                            // Withdraw is not retried after the password screen
                                            // opens, so the user must tap the entry again.
                                            ARouter.getInstance().build("/money/SetPasswordActivity")
                                                .navigation()
                                        }, true)
                                        .withClick(R.id.cancle, {
                                        }, true)
                                )
                                .show()
                            popup.findViewById<TextView>(R.id.opo_wa).text = "未设置密码点击确认设置密码"
                            popup.findViewById<TextView>(R.id.login_out).text = "确认"
                        }
                    }
                    //收益明细
                    view == fragment.view?.findViewById<TextView>(R.id.u_my_all_10) -> {

                        // Each tap builds a fresh popup from qpb_mx_layout with a new
                        // RecyclerView. Because of this, the layout manager and the item
                        // decoration set below are added once per list and do not pile up.
                        val popup = QuickPopupBuilder.with(fragment.requireContext())
                            .contentView(R.layout.qpb_mx_layout)
                            .config(
                                QuickPopupConfig()
                                    .gravity(Gravity.CENTER)
                                    .backgroundColor(Color.parseColor("#55000000"))
                            )
                            .show()
                        // Apart from picking an item, the close image is the dismiss path set up
                        // here, since no withClick handlers are configured.
                        popup.findViewById<ImageView>(R.id.mx_my_pop_list_img_s)
                            .setOnClickListener {
                                popup.dismiss()
                            }
                        val list = popup.findViewById<RecyclerView>(R.id.mx_my_pop_list)
                        list.layoutManager = LinearLayoutManager(view.context)
                        // Of the four spacing values, only the last is non-zero: 10dp converted to
                        // pixels by dp2px.
                        list.addItemDecoration(
                            SpaceItemDecoration(
                                0,
                                0,
                                0,
                                dp2px(10f)
                            )
                        )// SpaceItemDecoration  dp边距

                        // The adapter belongs to the fragment and outlives each popup, so it is
                        // attached to every new list and refilled from fragment.mMxList. The
                        // setOnItemClickListener call below replaces the previous listener, which
                        // keeps the dismiss bound to the popup that is open now.
                        list.adapter = fragment.mMxAdapter
                        fragment.mMxAdapter.setList(fragment.mMxList)
                        // The item is read from the adapter's current data. A storeId of 0 picks
                        // the personal revenue route with no extras, while any other id, say 12,
                        // opens the all-revenue route with storeId = 12 as an int extra.
                        fragment.mMxAdapter.setOnItemClickListener { _, _, position ->
                            if (fragment.mMxAdapter.data[position].storeId == 0) {
                                ARouter.getInstance().build("/r_a_ll/PersonalRevenueActivity")
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/r_a_ll/AllRevenueActivity")
                                    .withInt("storeId", fragment.mMxAdapter.data[position].storeId)
                                    .navigation()
                            }
                            // The popup is dismissed after navigation in both cases.
                            popup.dismiss()//关闭弹窗
                        }
                    }
                    //优惠券
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_12) -> {
                        // The path flag in ToolCache is set to false before the coupon route is
                        // opened, so it already holds false when that screen starts from here.
                        ToolCache.setPath(false)
                        ARouter.getInstance().build("/action/MyCouponActivity").navigation()
                    }
                    //限时抢购
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_13) -> {
                        ARouter.getInstance().build("/tg/KillOrderListActivity").navigation()
                    }
                    //我的收藏
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_14) -> fragment.startActivity(
                        Intent(fragment.activity, MyCollectActivity::class.java)
                    )
                    //我的订单
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_15) -> ARouter.getInstance()
                        .build("/orders/MyOrderListActivity").navigation()

                    //铃声订单
                    view == fragment.view?.findViewById<LinearLayout>(R.id.u_my_all_16) -> ARouter.getInstance()
                        .build("/text/RingToneOrderActivity").navigation()
                    view == fragment.view?.findViewById<ImageView>(R.id.u_my_all_27) -> {

                    }
                }
            }
        } else {
            //提示绑定手机号实名认证
            ARouter.getInstance().build("/yj/AlPhoneActivity").navigation()
        }
    }

}
