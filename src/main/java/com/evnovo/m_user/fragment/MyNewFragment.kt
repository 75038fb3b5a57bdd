/*
 * Shows the signed-in user's profile tab: name, avatar, masked phone, account totals, a coin
 * balance and a grid of entries that open other screens through ARouter or direct intents. Data
 * flows from UserViewModel requests (user info, coin packages, recharge orders, payments) into
 * LiveData observers that fill the views and the shared fields rate, isPayPwdSet, nickName,
 * mobile, imgUrl, consumerList and cybermoneyList. The click handlers and popups later read those
 * fields, so what a popup shows depends on which responses have already arrived. App-wide events
 * (EventBus strings and AppViewModel events) trigger a fresh user-info fetch or recompute whether
 * the workbench entry is visible.
 */
package com.evnovo.m_user.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_net.data.IndexHomeData
import com.evnovo.lib_net.data.PayData
import com.evnovo.m_user.R
import com.evnovo.m_user.activity.MyCollectActivity
import com.evnovo.m_user.activity.MyInfoActivity
import com.evnovo.m_user.activity.QrCodeActivity
import com.evnovo.m_user.activity.SettingActivity
import com.evnovo.m_user.adapter.MyConsumerListAdapter
import com.evnovo.m_user.adapter.MyQdListAdapter
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.data.ConsumerListData
import com.evnovo.m_user.data.CybermoneyInt
import com.evnovo.m_user.data.CybermoneyTypeListData
import com.evnovo.m_user.vm.UserViewModel

import app.common.base.ext.clicks
import app.common.base.ext.dp2px
import app.common.base.ext.maskText
import app.common.base.ext.parseState
import app.common.base.ext.textString
import app.common.base.state.ResultState
import app.common.base.util.CacheUtil
import app.common.base.util.ImageLoader
import app.common.base.util.PayResult

import e.o.a.k_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the profile screen on my_new_fragment_layout; loadData, initView and createObserver are
 * the base-class hooks it overrides, and the EventBus registration is tied to onStart and
 * onDestroy.
 */
class MyNewFragment : BaseVmFragment<UserViewModel>(R.layout.my_new_fragment_layout) {

    //资金汇率
    var rate = 0.0

    //是否设置过支付密码
    var isPayPwdSet = false
    /**
     * Copied from the last user-info response and decides whether the user_tv_my_gl entry is
     * visible.
     */
    var isAdmin = false

    /**
     * Shared by every recharge popup; its rows are the objects in cybermoneyList, so toggling
     * isTrue on a list item changes what the grid shows after notifyDataSetChanged.
     */
    val qdListAdapter = MyQdListAdapter(R.layout.my_qd_list_layout)

    /**
     * Reused by every service popup and bound to consumerList, which callConsumerHotline reads by
     * position.
     */
    private val consumerListAdapter = MyConsumerListAdapter(R.layout.consumer_list_pop_layout)
    /**
     * Holds one entry per customer-service number; it is replaced only when a user-info response
     * carries a non-empty hotline list, so an empty or missing list keeps the previous numbers.
     */
    val consumerList: ArrayList<ConsumerListData> = arrayListOf()

    /**
     * Recharge packages from the coin-type response, where isInt is the coin amount and isTrue
     * marks the selected cell; at most one entry is selected at a time.
     */
    val cybermoneyList: ArrayList<CybermoneyInt> = arrayListOf()

    /**
     * nickName, mobile and imgUrl start empty and are filled by observeUserInfo; a QR-code tap
     * before that response arrives passes empty extras.
     */
    var nickName: String = ""
    var mobile: String = ""
    var imgUrl: String = ""

    /**
     * Shows the workbench entry from the manager info held by BaseApp, then asks for user info
     * only when checkLogin(false) passes, while coin packages are requested whether or not the
     * user is logged in.
     */
    override fun loadData() {
        val managerInfo = BaseApp.getApp().getManagerInfo()
        // Role codes "3", "26" and "27" show the workbench entry here, as do the tab event and
        // manager-info event below.
        if (managerInfo != null && (managerInfo.roleTypes.contains("3") || managerInfo.roleTypes.contains("26") || managerInfo.roleTypes.contains("27"))) {
            requireView().findViewById<TextView>(R.id.user_tv_my_gzt).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.user_tv_my_gzt).visibility = View.GONE
        }

        // checkLogin is given false here, unlike the parameterless call used by the click gate in
        // initView.
        if (CacheUtil.checkLogin(false)) {
            getViewModel().getUserInfo()
        }
        getViewModel().getCybermoneyTypeList()
    }

    /**
     * Sets the status bar style, shows the logged-out placeholders, and wires every tappable
     * entry; data for those views comes later from the observers.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // Without a login, observeUserInfo never runs, since loadData skips the fetch, so these
        // placeholders stay until a login event triggers a fetch.
        if (!CacheUtil.isLogin()) {
            requireView().findViewById<TextView>(R.id.user_tv_mz).text = "未登录/注册"
            requireView().findViewById<TextView>(R.id.user_tv_sjh).text = ""
        }

        requireView().findViewById<TextView>(R.id.user_tv_kf_dh).setOnClickListener {
            showServicePopup(it)
        }

        requireView().findViewById<TextView>(R.id.user_tv_sz).setOnClickListener {
            openSettings(it)
        }

        requireView().findViewById<TextView>(R.id.user_tv_my_cz_sp_pj).setOnClickListener {
            openOperationVideo(it)
        }

        // Every view passed here shares one listener: the tap first goes through
        // CacheUtil.checkLogin(), and only a logged-in user reaches the branch for that view;
        // user_ll_is_dl has no branch of its own, so a tap on it does only the login check.
        clicks(
            requireView().findViewById<ImageView>(R.id.user_img_tx),
            requireView().findViewById<LinearLayout>(R.id.user_ll_is_dl),
            requireView().findViewById<TextView>(R.id.user_tv_zsm),
            requireView().findViewById<TextView>(R.id.user_tv_my_qd_cz),
            requireView().findViewById<LinearLayout>(R.id.user_ll_qd_sc),
            requireView().findViewById<TextView>(R.id.user_tv_mx),
            requireView().findViewById<TextView>(R.id.user_tv_tx),
            requireView().findViewById<TextView>(R.id.user_tv_my_dd),
            requireView().findViewById<TextView>(R.id.user_tv_my_yhq),
            requireView().findViewById<TextView>(R.id.user_tv_my_pj),
            requireView().findViewById<TextView>(R.id.user_tv_my_sc),
            requireView().findViewById<TextView>(R.id.user_tv_my_gl),
            requireView().findViewById<TextView>(R.id.user_tv_my_cl_dd),
            requireView().findViewById<TextView>(R.id.user_tv_my_gzt),
            requireView().findViewById<TextView>(R.id.user_tv_my_tj_yh_pj),
            requireView().findViewById<TextView>(R.id.user_tv_my_yhq_1),
            requireView().findViewById<TextView>(R.id.user_tv_my_tg),
            requireView().findViewById<TextView>(R.id.user_tv_my_pt),
            requireView().findViewById<TextView>(R.id.user_tv_my_ms),
            requireView().findViewById<TextView>(R.id.user_tv_my_tj_rz_dp),
            requireView().findViewById<TextView>(R.id.user_tv_my_nr_sh),
            requireView().findViewById<TextView>(R.id.user_tv_my_fc_jl)

        ) {
            val userHelper = CacheUtil
            if (userHelper.checkLogin()) {
                // Each branch compares the tapped view with a fresh findViewById result, which
                // matches because both refer to the same view instance in this layout.
                when (it) {

                    requireView().findViewById<ImageView>(R.id.user_img_tx) -> {
                        startActivity(Intent(activity, MyInfoActivity::class.java))
                    }
                    // The QR screen receives whatever mobile, nickName and imgUrl the last
                    // user-info response stored.
                    requireView().findViewById<TextView>(R.id.user_tv_zsm) -> {
                        startActivity(
                            Intent(requireContext(), QrCodeActivity::class.java)
                                .putExtra("mobile", mobile)
                                .putExtra("name", nickName)
                                .putExtra("imgUrl", imgUrl)
                        )
                    }
                    // Recharge popup: the user either picks a package from the grid or types a
                    // coin amount, and the shown price is coins times rate; the two inputs exclude
                    // each other, so the last one touched decides the order.
                    requireView().findViewById<TextView>(R.id.user_tv_my_qd_cz) -> {
                        val chargePop = QuickPopupBuilder.with(this)
                            .contentView(R.layout.my_cz_pop_layout)
                            .config(
                                QuickPopupConfig()
                                    .gravity(Gravity.BOTTOM)
                                    .withClick(R.id.my_cz_pop_img_xx, {}, true)
                            )
                            .show()
                            .setKeyboardAdaptive(true)

                        val recyclerView =
                            chargePop.findViewById<RecyclerView>(R.id.my_cz_pop_recycler_view)
                        val editText = chargePop.findViewById<EditText>(R.id.my_cz_pop_et)
                        val rateMoney = chargePop.findViewById<TextView>(R.id.my_cz_pop_tv_4)
                        // The label shows the price of 100 coins; with rate 0.5 it reads *50.00
                        // followed by the unit text.
                        rateMoney.text = "*" + String.format("%.02f", rate * 100) + "元=100金币"
                        val moneyCount = chargePop.findViewById<TextView>(R.id.my_cz_pop_tv_6)
                        val confirmPay = chargePop.findViewById<TextView>(R.id.my_cz_pop_tv_zf)
                        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
                        recyclerView.addItemDecoration(
                            SpaceItemDecoration(
                                dp2px(5f),
                                0,
                                0,
                                dp2px(5f)
                            )
                        )
                        // Starts unfocusable so opening the popup does not raise the keyboard; the
                        // click listener below turns focus on only when the user taps the field.
                        editText.isFocusable = false
                        // If the coin-type response was empty or has not arrived yet, the total
                        // reads ¥0.00. Example: isInt 100 at rate 0.5 shows ¥50.00.
                        moneyCount.text = "\u00A5" + String.format(
                            "%.02f",
                            (cybermoneyList.firstOrNull()?.isInt ?: 0) * rate
                        )

                        recyclerView.adapter = qdListAdapter
                        qdListAdapter.Y(cybermoneyList)
                        // Selecting cell position makes it the only entry with isTrue, clears the
                        // typed amount and locks the field again, so a later pay tap orders the
                        // package.
                        qdListAdapter.d0 { _, _, position ->
                            for (i in cybermoneyList.indices) {
                                cybermoneyList[i].isTrue = i == position
                            }
                            qdListAdapter.notifyDataSetChanged()
                            // Clearing the text fires onTextChanged, which writes ¥0.00; the
                            // package price is set after it so the correct total is the one left
                            // on screen.
                            editText.setText("")
                            editText.isFocusable = false
                            moneyCount.text = "\u00A5" + String.format(
                                "%.02f",
                                cybermoneyList[position].isInt * rate
                            )
                        }

                        // Gaining focus shows the keyboard and clears every package selection, so
                        // the typed amount becomes the only candidate; losing focus hides the
                        // keyboard.
                        editText.setOnFocusChangeListener { view, hasFocus ->
                            val imm =
                                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            when (hasFocus) {
                                true -> {
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                                    for (i in cybermoneyList) {
                                        i.isTrue = false
                                    }
                                    qdListAdapter.notifyDataSetChanged()
                                }
                                false -> {
                                    imm.hideSoftInputFromWindow(
                                        editText.windowToken,
                                        InputMethodManager.HIDE_NOT_ALWAYS
                                    )

                                }
                            }
                        }

                        editText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                                // An empty field shows ¥0.00; otherwise the text is parsed as a
                                // whole number of coins, so 150 at rate 0.1 shows ¥15.00.
                                if (s.isNullOrEmpty()) {
                                    moneyCount.text = "\u00A50.00"
                                } else {
                                    moneyCount.text = "\u00A5" + String.format(
                                        "%.02f",
                                        s.toString().toInt() * rate
                                    )
                                }
                            }

                            override fun afterTextChanged(s: Editable?) {

                            }
                        })

                        // Focus is off by default, so this tap is what makes the field editable
                        // and triggers the focus listener above.
                        editText.setOnClickListener {
                            editText.isFocusable = true
                            editText.isFocusableInTouchMode = true
                            editText.requestFocus()
                            editText.findFocus()
                        }

                        // Closes the popup before reading the field, then orders either the typed
                        // amount or the selected package.
                        confirmPay.setOnClickListener {
                            chargePop.dismiss()
                            val editTextStr = textString(editText)
                            // With no typed text, an order is created for each entry marked
                            // isTrue; if the field was focused and then left empty, no entry is
                            // selected and no order request is sent.
                            if (editTextStr.isNullOrEmpty()) {
                                for (i in cybermoneyList.indices) {
                                    if (cybermoneyList[i].isTrue) {
                                        getViewModel().createRechargeOrder(cybermoneyList[i].isInt)
                                    }
                                }
                            } else {
                                // A non-empty field is sent as an Int order amount, the same value
                                // used for the price shown.
                                getViewModel().createRechargeOrder(editTextStr.toInt())
                            }

                        }
                    }
                    requireView().findViewById<LinearLayout>(R.id.user_ll_qd_sc) -> {
                        ARouter.getInstance().build("/interesting/InterestingPointHomeActivity")
                            .navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_mx) -> {
                        ARouter.getInstance().build("/money/IncomeDetailsActivity").navigation()
                    }
                    // Withdrawal needs a payment password: isPayPwdSet comes from the last
                    // user-info response, and the "password" event refetches that response so a
                    // newly set password takes effect.
                    requireView().findViewById<TextView>(R.id.user_tv_tx) -> {
                        if (isPayPwdSet) {
                            ARouter.getInstance().build("/money/MoneyReflectActivity").navigation()
                        } else {
                            // Reuses the popup_login_out layout, relabelling its message and
                            // confirm button below; the confirm button opens the password setup
                            // screen and cancel just closes.
                            val popBuilder = QuickPopupBuilder.with(requireContext())
                                .contentView(R.layout.popup_login_out)
                                .config(
                                    QuickPopupConfig()
                                        .gravity(Gravity.CENTER)
                                        .backgroundColor(Color.parseColor("#55000000"))
                                        .withClick(
                                            R.id.login_out,
                                            { ARouter.getInstance()
                                                .build("/money/SetPasswordActivity").navigation() },
                                            true
                                        )
                                        .withClick(R.id.cancle, {}, true)
                                )
                                .show()

                            popBuilder.findViewById<TextView>(R.id.opo_wa).text = "未设置密码点击确认设置密码"
                            popBuilder.findViewById<TextView>(R.id.login_out).text = "确认"
                        }
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_dd) -> {
                        ARouter.getInstance().build("/tg/KillOrderListActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_yhq) -> {
                        // Clears the new-coupon flag in CacheUtil before opening the coupon list.
                        userHelper.setNewCoupon(false)
                        ARouter.getInstance().build("/action/MyCouponActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_pj) -> {
                        ARouter.getInstance().build("/orders/MyOrderListActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_tj_yh_pj) -> {
                        ARouter.getInstance().build("/work/MyTuiUserActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_sc) -> {
                        startActivity(Intent(activity, MyCollectActivity::class.java))
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_nr_sh) -> {
                        ARouter.getInstance().build("/interesting/ContentAuditActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_yhq_1) -> {
                        ARouter.getInstance().build("/myTj/CouponStatisticsActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_tg) -> {
                        ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity")
                            .navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_pt) -> {
                        ARouter.getInstance().build("/myTj/SpellGroupStatisticsActivity")
                            .navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_ms) -> {
                        ARouter.getInstance().build("/myTj/SecondsKillStatisticsActivity")
                            .navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_tj_rz_dp) -> {
                        ARouter.getInstance().build("/work/MyAssociatedStoreActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_fc_jl) -> {
                        ARouter.getInstance().build("/myTj/SeparateRecordActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_gl) -> {
                        ARouter.getInstance().build("/pss/PermissionsHomeActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_cl_dd) -> {
                        ARouter.getInstance().build("/text/RingToneOrderActivity").navigation()
                    }
                    requireView().findViewById<TextView>(R.id.user_tv_my_gzt) -> {
                        ARouter.getInstance().build("/workbench/WorkBenchActivity").navigation()
                    }
                }
            }
        }
    }

    /**
     * Pairs with the registration in onStart; events stop arriving only once the fragment itself
     * is destroyed, not when it stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives plain String events on the main thread, so the view lookups below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Repeats the role check from loadData but reads manager info from CacheUtil instead of
        // BaseApp.
        if (event == "onTabSelected") {
            val managerInfo = CacheUtil.getManagerInfo()
            if (managerInfo != null && (managerInfo.roleTypes.contains("3") || managerInfo.roleTypes.contains("26") || managerInfo.roleTypes.contains("27"))) {
                requireView().findViewById<TextView>(R.id.user_tv_my_gzt).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.user_tv_my_gzt).visibility = View.GONE
            }
        }
        // A password change refetches user info, which refreshes isPayPwdSet for the withdrawal
        // entry.
        if (event == "password") {
            getViewModel().getUserInfo()
        }


    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, and the isRegistered check keeps it from registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * User info is observed with viewLifecycleOwner, while coin types, recharge orders and
     * payments are observed with the fragment itself as owner.
     */
    override fun createObserver() {
        getViewModel().apply {
            getUserInfoResult().observe(viewLifecycleOwner) { observeUserInfo(it) }
            getCybermoneyTypeResult().observe(this@MyNewFragment) { observeCybermoneyType(it) }
            getRechargeOrderResult().observe(this@MyNewFragment) { observePayTypeChoice(it) }
            getPayResult().observe(this@MyNewFragment) { observePay(it) }
        }

        // Order payment results arrive as an app-wide event, and any value other than true is
        // reported as a failure.
        getAppViewModel().getPayResultEvent().observeInFragment(this) { showPayResult(it == true) }

        getAppViewModel().apply {
            // Login and account events both refetch user info; the Boolean they carry is passed on
            // but not used by the handlers.
            getLoginEvent().observeInFragment(this@MyNewFragment) {
                onLoginChanged(it == true)
            }
            getAccountEvent().observeInFragment(this@MyNewFragment) {
                onAccountChanged(it == true)
            }
            getManagerInfoEvent().observeInFragment(this@MyNewFragment) {
                updateManagerEntry(it)
            }
        }

    }

    /**
     * On success it fills the header, balance fields and caches, and on failure it passes the
     * error message to k_2.l.
     */
    private fun observeUserInfo(data: ResultState<UserBean>) {
        parseState(data, { userBean ->
            ImageLoader.loadImage(
                requireContext(),
                userBean.imgUrl ?: "",
                R.mipmap.user_icon_my_head_def,
                requireView().findViewById<ImageView>(R.id.user_img_tx)
            )

            // Stored for the QR screen; a null imgUrl becomes an empty string, and the avatar
            // loader is given the default head image for that case.
            imgUrl = userBean.imgUrl ?: ""
            val userHelper = CacheUtil
            // Login is checked again here because a response can arrive after the user has logged
            // out.
            if (!userHelper.isLogin()) {
                requireView().findViewById<TextView>(R.id.user_tv_mz).text = "未登录/注册"
                nickName = "未登录/注册"
            } else {
                if (userBean.nickName.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.user_tv_mz).text = "无昵称"
                    nickName = "无昵称"
                } else {
                    nickName = userBean.nickName
                    requireView().findViewById<TextView>(R.id.user_tv_mz).text = userBean.nickName
                }

                // The phone is shown through maskText with the range 3 to 7, while the full number
                // is kept in mobile and in CacheUtil.
                requireView().findViewById<TextView>(R.id.user_tv_sjh).text =
                    maskText(userBean.mobile, 3, 7)
                mobile = userBean.mobile
            }

            isAdmin = userBean.isAdmin
            if (isAdmin) {
                requireView().findViewById<TextView>(R.id.user_tv_my_gl).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.user_tv_my_gl).visibility = View.GONE
            }

            // Kept for the withdrawal branch in initView; the phone number and login-password
            // status go to CacheUtil for other screens.
            isPayPwdSet = userBean.payPwdStatus
            userHelper.setMobile(userBean.mobile)
            userHelper.setLoginPwdStatus(userBean.loginPwdStatus)

            requireView().findViewById<TextView>(R.id.my_tv_zxf).text =
                "${userBean.orderCount}"
            requireView().findViewById<TextView>(R.id.my_tv_zjs).text =
                "${userBean.economizeAmount}"
            requireView().findViewById<TextView>(R.id.user_tv_zh_ze).text =
                "${userBean.totalAccount}"
            requireView().findViewById<TextView>(R.id.user_tv_tx_je).text =
                "${userBean.totalAccount}"
            requireView().findViewById<TextView>(R.id.user_tv_by_yl).text =
                "${userBean.monthProfit}"
            requireView().findViewById<TextView>(R.id.user_tv_jr_yl).text =
                "${userBean.todayProfit}"
            // The coin count is shown after a fixed label, while the account total fills both
            // user_tv_zh_ze and user_tv_tx_je.
            requireView().findViewById<TextView>(R.id.user_tv_my_qd).text =
                "我的金币：${userBean.qpointCount}"

            // Each hotline string is wrapped in ConsumerListData, and the list is rebuilt only
            // when the response carries at least one number.
            if (!userBean.consumerHotline.isNullOrEmpty()) {
                consumerList.clear()
                userBean.consumerHotline?.forEach {
                    consumerList.add(ConsumerListData(it))
                }
            }

        }, {
            k_2.l(it.errorMsg)
        })
    }

    /**
     * Replaces the package list and rate; a failed response leaves both as they were, since the
     * error branch is empty.
     */
    private fun observeCybermoneyType(data: ResultState<CybermoneyTypeListData>) {
        parseState(data, {
            cybermoneyList.clear()
            // The first package starts selected, so the recharge popup shows its price and a pay
            // tap with no typed amount orders it.
            it.qpointCountList.forEachIndexed { index, d ->
                if (index == 0) {
                    cybermoneyList.add(CybermoneyInt(true, d))
                } else {
                    cybermoneyList.add(CybermoneyInt(false, d))
                }
            }

            // Read when a recharge popup opens and by its listeners, so a popup opened before this
            // response shows prices at rate 0.0.
            rate = it.rate
        }, {})
    }

    /**
     * A created order only opens the payment-type popup when its id is above zero; other ids do
     * nothing.
     */
    private fun observePayTypeChoice(data: ResultState<Int>) {
        parseState(data, { orderId ->
            if (orderId > 0) {
                // The two buttons call payOrder with the same arguments except the third (2 for
                // the first button, 1 for the second), and each click also closes the popup.
                QuickPopupBuilder.with(this@MyNewFragment)
                    .contentView(R.layout.popup_paytype)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(
                                R.id.pay_type_wx,
                                { getViewModel().payOrder(0, orderId, 2, 12) },
                                true
                            )
                            .withClick(
                                R.id.pay_type_alipay,
                                { getViewModel().payOrder(0, orderId, 1, 12) },
                                true
                            )
                    )
                    .show()
            }
        }, { k_2.l(it.errorMsg) })
    }

    /**
     * A response with wxPay set goes back to the view model; any other response is treated as a
     * PayTask payment using aliPay.payUrl.
     */
    private fun observePay(result: ResultState<PayData>) {
        parseState(result, { info ->
            if (info.wxPay != null) {
                getViewModel().wxPay(info)
            } else {
                // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the
                // blocking payV2 call stays off the main thread.
                GlobalScope.launch {
                    val alipay = PayTask(requireActivity())
                    val result = alipay.payV2("${info.aliPay.payUrl}", true)
                    // PayResult wraps the map returned by payV2, and only its resultStatus is
                    // compared below.
                    val aliPayResult = PayResult(result)
                    //支付宝返回 9000 表示支付成功
                    if (TextUtils.equals(aliPayResult.resultStatus, "9000")) {
                        k_2.l("支付成功")
                    } else {
                        k_2.l("支付失败")
                    }
                }
            }
        }, { k_2.l(it.errorMsg) })
    }

    /**
     * Maps the Boolean from the app-wide pay event to a success or failure message.
     */
    private fun showPayResult(success: Boolean) {
        if (success) k_2.l("订单支付成功") else k_2.l("订单支付失败")
    }

    private fun onLoginChanged(isLogin: Boolean) {
        getViewModel().getUserInfo()
    }

    private fun onAccountChanged(accountChanged: Boolean) {
        getViewModel().getUserInfo()
    }

    /**
     * Same role rule as loadData and onMessageEvent; a null managerInfo hides the workbench entry.
     */
    private fun updateManagerEntry(managerInfo: IndexHomeData?) {
        if (managerInfo != null && (managerInfo.roleTypes.contains("3") || managerInfo.roleTypes.contains("26") || managerInfo.roleTypes.contains("27"))) {
            requireView().findViewById<TextView>(R.id.user_tv_my_gzt).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.user_tv_my_gzt).visibility = View.GONE
        }
    }

    /**
     * Opens a bottom popup listing consumerList; the close icon only closes it, and tapping a row
     * opens the dialer with that row's number.
     */
    private fun showServicePopup(anchor: View) {
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.consumer_pop_layout)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM)
                    .withClick(R.id.consumwr_pop_img_xx, { doNothing(it) }, true)
            )
            .show()

        val recyclerView = popup.findViewById<RecyclerView>(R.id.consumwr_pop_recycler_view)
        // The anchor view is not used; the popup is placed by gravity, not next to the tapped
        // view.
        recyclerView.layoutManager = LinearLayoutManager(getHostActivity())
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                dp2px(5f),
                0
            )
        )
        recyclerView.adapter = consumerListAdapter
        consumerListAdapter.Y(consumerList)
        consumerListAdapter.d0 { adapter, view, position ->
            callConsumerHotline(popup, adapter, view, position)
        }
    }

    /**
     * Opens the dialer (ACTION_DIAL, which needs no call permission) with a tel: URI built from
     * the row at position in consumerListAdapter.data, then closes the popup.
     */
    private fun callConsumerHotline(popup: QuickPopup, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent("android.intent.action.DIAL").also {
            val data = Uri.parse("tel:" + consumerListAdapter.data[position])
            it.data = data
        })
        popup.dismiss()
    }

    /**
     * Click listener for the service popup's close icon; closing comes from the true flag passed
     * with it to withClick.
     */
    private fun doNothing(view: View?) {

    }

    /**
     * Both navigation helpers take the clicked view but open their screen without using it.
     */
    private fun openSettings(anchor: View) {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun openOperationVideo(anchor: View?) {
        ARouter.getInstance().build("/tg/OperationVideoActivity").navigation()
    }
}
