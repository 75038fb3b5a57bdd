/*
 * Drives the user-profile tab: initView builds the order-status grid and wires the entry buttons,
 * observeUserInfo fills profile, wallet and counter views from the view model's user-info result,
 * and the workbench and achievement entries are shown or hidden from home data on refresh, on tab
 * selection and on index changes. Most click handlers first call UserManager.checkLogin and only
 * then navigate, mostly by ARouter path. Coin recharging goes through a bottom popup where a
 * preset or typed amount is priced with rate. A positive id on rechargePopupLive then opens a
 * WeChat/Alipay choice, and the PayData on payResultLive is paid through the matching SDK. Profile
 * values cached from the last user-info result feed the QR-code screen and the withdraw check.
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
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmDbFragment
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_net.data.IndexHomeData
import com.evnovo.lib_net.data.PayData
import com.evnovo.m_user.R
import com.evnovo.m_user.activity.MyCollectActivity
import com.evnovo.m_user.activity.MyInfoActivity
import com.evnovo.m_user.activity.QrCodeActivity
import com.evnovo.m_user.activity.SettingActivity
import com.evnovo.m_user.adapter.MyQdListAdapter
import com.evnovo.m_user.adapter.ViewMyOrderAdapter
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.data.CybermoneyInt
import com.evnovo.m_user.data.CybermoneyTypeListData
import com.evnovo.m_user.data.ViewMyOrderData
import com.evnovo.m_user.databinding.FragmentUserBinding
import com.evnovo.m_user.vm.UserViewModel

import com.app.core.ext.DensityUtils
import com.app.core.ext.observeResult
import com.app.core.ext.setOnClickListeners
import com.app.core.ext.textString
import com.app.core.state.ResultState
import com.app.core.util.ImageLoader
import com.app.core.util.PayResult
import com.app.core.util.UserManager
import com.toast.util.ToastUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MyFragment : BaseVmDbFragment<UserViewModel, FragmentUserBinding>(R.layout.fragment_user) {
    /**
     * Price of one coin, set by observeCybermoneyType; every price shown in the recharge popup is
     * a coin count multiplied by this.
     */
    var rate: Double = 0.0
    /**
     * Copied from the user-info result; onReflectClick opens withdrawal only when true and
     * otherwise offers to set a password.
     */
    var payPwdStatus = false
    /**
     * Set from user info; decides whether the myManagement entry is visible.
     */
    var admin = false
    val orderAdapter: ViewMyOrderAdapter = ViewMyOrderAdapter(R.layout.user_view_item_myorder)
    /**
     * Four fixed status rows built in initView; observeUserInfo writes counts into indexes 0 and
     * 1, so the order they are added in matters.
     */
    private val orderItems = ArrayList<ViewMyOrderData>()
    /**
     * These three are cached from the last user-info result and passed to the QR-code screen; they
     * stay empty until the first result arrives.
     */
    var nickName: String = ""
    var mobile: String = ""
    var avatarUrl: String = ""
    /**
     * One adapter for the fragment's lifetime: each call to showRechargePopup attaches this same
     * instance to its new RecyclerView.
     */
    private var cybermoneyAdapter = MyQdListAdapter(R.layout.my_qd_list_layout)
    /**
     * Preset recharge amounts, rebuilt by observeCybermoneyType; isTrue marks the chosen one, and
     * the popup's handlers keep at most one item true.
     */
    var cybermoneyList = ArrayList<CybermoneyInt>()


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        mDatabind.userMyHeadview.setOnClickListener(::onAvatarClick)
        // Keeps the four rows from being added a second time if initView runs again on this
        // fragment instance.
        if (orderItems.size == 0) {
            orderItems.add(ViewMyOrderData(R.mipmap.user_icon_myorder_dfk, "待付款", 0))
            orderItems.add(ViewMyOrderData(R.mipmap.user_icon_myorder_dth, "待取货", 0))
            orderItems.add(ViewMyOrderData(R.mipmap.user_icon_myorder_wc, "已完成", 0))
            orderItems.add(ViewMyOrderData(R.mipmap.user_icon_myorder_th, "已取消", 0))
        }
        // While logged out, restores any cached name and mobile into the header.
        if (!UserManager.isLogin()) {
            if (nickName.isNotEmpty()) mDatabind.nickname.text = nickName
            if (mobile.isNotEmpty()) mDatabind.nickPhone.text = mobile
        }
        // Span count equals the row count, so all four statuses sit in a single row.
        mDatabind.userMyOrderRecyclerview.layoutManager = GridLayoutManager(activity, orderItems.size)
        mDatabind.userMyOrderRecyclerview.adapter = orderAdapter
        orderAdapter.S(orderItems)
        mDatabind.orderLayoutAll.setOnClickListener(::openStockOrders)
        mDatabind.nickname.setOnClickListener(::onNickNameClick)
        mDatabind.userMyQrCode.setOnClickListener(::openQrCode)
        orderAdapter.d0(::onOrderTypeClick)
        mDatabind.userMySetting.setOnClickListener(::openSettings)
        mDatabind.userMyPhone.setOnClickListener(::dialPhone)
        mDatabind.myMakeMoney.setOnClickListener(::onMakeMoneyClick)
        mDatabind.myReflect.setOnClickListener(::onReflectClick)
        mDatabind.myIncomeDetails.setOnClickListener(::openIncomeDetails)
        mDatabind.myOrderZxyh.setOnClickListener(::onCancelAccountClick)
        // Maps the four buttons to types 0–3 for QuadOrderActivity; flag stays 0 for any other
        // view.
        setOnClickListeners(mDatabind.quadOrder1, mDatabind.quadOrder2, mDatabind.quadOrder3, mDatabind.quadOrder4) {
            var flag = 0
            when(it) {
                mDatabind.quadOrder1 -> flag = 0
                mDatabind.quadOrder2 -> flag = 1
                mDatabind.quadOrder3 -> flag = 2
                mDatabind.quadOrder4 -> flag = 3
            }
            if (UserManager.checkLogin()) {
                ARouter.getInstance().build("/quad/QuadOrderActivity").withInt("type", flag).navigation()
            }
        }
        // One login check guards all four entries before the view is matched.
        setOnClickListeners(mDatabind.myWork, mDatabind.myCishan, mDatabind.myCoupon, mDatabind.myCoupon2) {
            if (UserManager.checkLogin()) {
                when(it) {
                    mDatabind.myWork -> ARouter.getInstance().build("/workbench/WorkBenchActivity").navigation()
                    mDatabind.myCishan -> ARouter.getInstance().build("/action/MyWelfareActivity").navigation()
                    mDatabind.myCoupon -> {
                        // Clears the coupon flag before opening the coupon list.
                        UserManager.setCouponFlag(false)
                        ARouter.getInstance().build("/action/MyCouponActivity").navigation()
                    }
                    mDatabind.myCoupon2 -> startActivity(Intent(activity, MyCollectActivity::class.java))
                }
            }
        }
        mDatabind.userRefresh.setOnRefreshListener(::onRefreshSwipe)
        mDatabind.quadOrder5.setOnClickListener(::openRingToneOrders)
        mDatabind.myResults.setOnClickListener(::openResults)
        mDatabind.myOrderList.setOnClickListener(::openOrderList)
        mDatabind.myOrderRecords.setOnClickListener(::openInterestingRecords)
        mDatabind.sghhhj.setOnClickListener(::openInterestingHome)
        mDatabind.tvQdSc.setOnClickListener(::showRechargePopup)
        mDatabind.myManagement.setOnClickListener(::openPermissions)
        // Starts with the spinner off; it is next cleared by a user-info success or by a swipe
        // while logged out.
        mDatabind.userRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads the user on every resume while logged in; this call passes false, unlike the
        // argument-free checkLogin() used by the click handlers.
        if (UserManager.checkLogin(false)) {
            mDatabind.nickname
            mViewModel.refreshUser()
        }
    }

    /**
     * Reached from the pull-to-refresh handler. myWork is shown when roleTypes contains "3", "26"
     * or "27", and myResults when showMyAchievement is 1; without home data both are hidden.
     */
    override fun refreshData() {
        BaseApp.appViewModel().indexHomeData?.let {
            if (it.roleTypes.contains("3") || it.roleTypes.contains("26") || it.roleTypes.contains("27"))
                mDatabind.myWork.visibility = View.VISIBLE
            else mDatabind.myWork.visibility = View.GONE
            if (it.showMyAchievement == 1)
                mDatabind.myResults.visibility = View.VISIBLE
            else mDatabind.myResults.visibility = View.GONE
        } ?: let {
            mDatabind.myWork.visibility = View.GONE
            mDatabind.myResults.visibility = View.GONE
        }
        if (!UserManager.isLogin()) {
            //未登陆状态
            mDatabind.nickname.text = "未登录/注册"
            mDatabind.nickPhone.text = ""
        }
        if (UserManager.checkLogin(false))
            mViewModel.refreshUser()
        // Runs whether or not the user is logged in.
        mViewModel.loadData()
    }
   override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so events keep arriving while the fragment is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Sent when this tab is selected; the roles checked here match those in refreshData.
        if (event == "onTabSelected") {
            UserManager.homeData()?.let {
                if (it.roleTypes.contains("3") || it.roleTypes.contains("26") || it.roleTypes.contains("27"))
                    mDatabind.myWork.visibility = View.VISIBLE
                else mDatabind.myWork.visibility = View.GONE
                if (it.showMyAchievement == 1)
                    mDatabind.myResults.visibility = View.VISIBLE
                else mDatabind.myResults.visibility = View.GONE
            } ?: let {
                mDatabind.myWork.visibility = View.GONE
                mDatabind.myResults.visibility = View.GONE
            }
        }

        // Reloads user info, the only place payPwdStatus is refreshed, so a newly set password
        // takes effect on the next withdraw tap.
        if (event == "password") {
            mViewModel.refreshUser()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy; EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun createObserver() {
        // User info is tied to the view lifecycle, while the other view-model results are tied to
        // the fragment itself; app-wide results go through observeInFragment.
        mViewModel.userInfoLive.observe(viewLifecycleOwner, ::observeUserInfo)
        mViewModel.cybermoneyTypeLive.observe(this, ::observeCybermoneyType)
        mViewModel.rechargePopupLive.observe(this, ::observeRechargePopup)
        mViewModel.payResultLive.observe(this, ::observePayResult)
        appViewModel().orderPayLive.observeInFragment(this, ::onOrderPayResult)
        appViewModel().apply {
            // Both wallet and account refresh signals simply reload the user, whatever flag they
            // carry.
            walletRefreshLive.observeInFragment(this@MyFragment, ::onWalletRefresh)
            accountRefreshLive.observeInFragment(this@MyFragment, ::onAccountRefresh)
            indexDataLive.observeInFragment(this@MyFragment, ::onIndexDataChanged)
        }
    }

    /**
     * On success it stops the refresh spinner, loads the avatar (the default head image when
     * imgUrl is null) and caches avatarUrl. It then writes either the logged-out placeholder or
     * the nickname, falling back to "无昵称", and finally the wallet, coupon, favourite, coin and
     * order counts. On error it only shows the message.
     */
    private fun observeUserInfo(state: ResultState<UserBean>) {
        observeResult(state, {
            mDatabind.userRefresh.isRefreshing = false
            ImageLoader.loadImage(requireContext(), it.imgUrl ?: "", R.mipmap.user_icon_my_head_def, mDatabind.userMyHeadview)
            avatarUrl = it.imgUrl ?: ""
            if (!UserManager.isLogin()) {
                mDatabind.nickname.text = "未登录/注册"
                nickName = "未登录/注册"
            }
            else {
                if (!(it.nickName).isNullOrEmpty()) {
                    nickName = it.nickName
                    mDatabind.nickname.text = it.nickName
                } else {
                    mDatabind.nickname.text = "无昵称"
                    nickName = "无昵称"
                }
                mDatabind.nickPhone.text = it.mobile
                mobile = it.mobile
            }
            // admin, payPwdStatus and the stored mobile are updated whether or not the user is
            // logged in.
            admin = it.isAdmin
            if (admin) {
                mDatabind.myManagement.visibility = View.VISIBLE
            } else {
                mDatabind.myManagement.visibility = View.GONE
            }
            payPwdStatus = it.payPwdStatus
            UserManager.saveMobile(it.mobile)
            // Wallet amounts are shown through toString with no formatting.
            mDatabind.myWalletAll1.text = it.totalAccount.toString()
            mDatabind.myWalletAll2.text = it.drawAccount.toString()
            mDatabind.myWalletMonth.text = it.monthProfit.toString()
            mDatabind.myWalletDay.text = it.todayProfit.toString()
            mDatabind.myCoupon.text = "我的优惠券：" + it.myCouponCount.toString()
            mDatabind.myCoupon2.text = "我的收藏：" + it.collectCount.toString()
            //待支付
            orderAdapter.data[0].setNumber(it.unpaidOrderNums)
            //待领取
            orderAdapter.data[1].setNumber(it.paidOrderNums)
            //钱豆
            mDatabind.myQdSumZ.text = "我的金币：" + it.qpointCount
            // Redraws the grid after both counts change; only the first two statuses get counts
            // here.
            orderAdapter.notifyDataSetChanged()
        }, {
            ToastUtils.show(it.errorMsg)
        })
    }

    /**
     * Rebuilds the recharge choices: the first amount is preselected and the rest are not; an
     * empty list leaves nothing selected and the popup opens with a zero price.
     */
    private fun observeCybermoneyType(state: ResultState<CybermoneyTypeListData>) {
        observeResult(state, {
            cybermoneyList.clear()
            var index: Int = 0
            for (item in it.qpointCountList) {
                if (index == 0) {
                    cybermoneyList.add(CybermoneyInt(true, item))
                } else {
                    cybermoneyList.add(CybermoneyInt(false, item))
                }
                index++
            }
            // The failure handler does nothing, so a failed load keeps the previous list and rate.
            rate = it.rate
        }, {
        })
    }

    /**
     * Only a positive id opens the payment choice; zero or negative ids are ignored. The two
     * buttons differ only in the third argument, 2 for the WeChat button and 1 for Alipay, and the
     * true flag dismisses the popup on click.
     */
    private fun observeRechargePopup(state: ResultState<Int>) {
        observeResult(state, { payId ->
            if (payId > 0) {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_paytype)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.CENTER)
                            .withClick(R.id.pay_type_wx, { mViewModel.payOrder(0, payId, 2, 12) }, true)
                            .withClick(R.id.pay_type_alipay, { mViewModel.payOrder(0, payId, 1, 12) }, true)
                    ).show()
            }
        }, {
            ToastUtils.show(it.errorMsg)
        })
    }

    private fun observePayResult(state: ResultState<PayData>) {
        observeResult(state, {
            // The WeChat path is taken whenever wxPay is non-null; otherwise the aliPay payload is
            // used.
            if (it.wxPay != null) {
                mViewModel.payWeChat(it)
            } else {
                GlobalScope.launch {
                    // payV2 blocks until the Alipay flow returns, so it runs in a coroutine on a
                    // background dispatcher; true asks the SDK to show its loading view.
                    val result = PayTask(requireActivity()).payV2(it.aliPay.payUrl.toString(), true)
                    val payResult = PayResult(result)
                    // Only result status "9000" counts as success; any other status shows the
                    // failure toast.
                    val isSuccess = TextUtils.equals(payResult.resultStatus, "9000")
                    if (isSuccess) ToastUtils.show("支付成功")
                    else ToastUtils.show("支付失败")
                }
            }
        }, {
            ToastUtils.show(it.errorMsg)
        })
    }

    /**
     * Reports the app-wide order payment result as a toast.
     */
    private fun onOrderPayResult(payResult: Boolean) {
        if (payResult) ToastUtils.show("订单支付成功")  else  ToastUtils.show("订单支付失败")
    }

    fun onWalletRefresh(flag: Boolean) {
        mViewModel.refreshUser()
    }

    fun onAccountRefresh(flag: Boolean) {
        mViewModel.refreshUser()
    }

    /**
     * Uses the same role rule as refreshData but leaves myResults alone; null data or null roles
     * hide the workbench.
     */
    fun onIndexDataChanged(data: IndexHomeData?) {
        if (data?.roleTypes?.let { it.contains("3") || it.contains("26") || it.contains("27") } == true)
            mDatabind.myWork.visibility = View.VISIBLE
        else mDatabind.myWork.visibility = View.GONE
    }

    //头像点击
    private fun onAvatarClick(v: View) {
        //判断是否登录
        if (UserManager.checkLogin()) {
            startActivity(Intent(activity, MyInfoActivity::class.java))
        }
    }

    //提现点击
    private fun onReflectClick(v: View) {
        if (!UserManager.checkLogin())
            return
        // Without a payment password, shows a confirm popup whose confirm button routes to
        // openSetPassword.
        if (payPwdStatus) {
            ARouter.getInstance().build("/money/MoneyReflectActivity").navigation()
        } else QuickPopupBuilder.with(requireContext())//弹出未设置密码
            .contentView(R.layout.popup_login_out)
            .config(QuickPopupConfig()
                .gravity(Gravity.CENTER)
                .backgroundColor(Color.parseColor("#55000000"))
                .withClick(R.id.login_out,{openSetPassword(it)},true)
                .withClick(R.id.cancle,{},true)
            ).show().apply {
                // The popup_login_out layout's texts are replaced after show(), so its message and
                // button read as a set-password prompt.
                val text =  findViewById<TextView>(R.id.opo_wa)
                text.text = "未设置密码点击确认设置密码"
                val text2 =  findViewById<TextView>(R.id.login_out)
                text2.text = "确认"
            }
    }
    fun openSetPassword(v:View){
        ARouter.getInstance().build("/money/SetPasswordActivity").navigation()
    }

    //收益详情
    private fun openIncomeDetails(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/money/IncomeDetailsActivity").navigation()
    }

    //注销账户
    private fun onCancelAccountClick(v: View) {
        if (UserManager.checkLogin())
            ToastUtils.show("如需注销账户请联系客服")
    }

    //下拉刷新
    private fun onRefreshSwipe() {
        // A successful user-info result clears the spinner; when not logged in, nothing reloads,
        // so it is cleared here.
        if (UserManager.checkLogin())
            refreshData()
        else mDatabind.userRefresh.isRefreshing = false
    }

    //铃声订单
    private fun openRingToneOrders(v: View) {
        // The else branch also stops the refresh spinner, even though this is a click handler.
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/text/RingToneOrderActivity").navigation()
        else mDatabind.userRefresh.isRefreshing = false
    }

    //我的业绩
    private fun openResults(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/action/ResultsActivity").navigation()
        else mDatabind.userRefresh.isRefreshing = false
    }

    //订单打开
    private fun openOrderList(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/orders/MyOrderListActivity").navigation()
    }

    //兴趣点记录打开
    private fun openInterestingRecords(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/interesting/InterestingPointRecordListActivity").navigation()
    }

    //兴趣点首页打开
    private fun openInterestingHome(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/interesting/InterestingPointHomeActivity").navigation()
    }
    //全部订单
    private fun openStockOrders(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/stock/StockOrderActivity").withInt("type", 0).navigation()
    }

    //充钱豆弹窗
    private fun showRechargePopup(v: View) {
        if (!UserManager.checkLogin())
            return
        // A new popup is built on every tap; tapping the close image dismisses it, and
        // keyboard-adaptive mode moves the content when the keyboard opens.
        val popup: BasePopupWindow = QuickPopupBuilder.with(this)
            .contentView(R.layout.my_cz_pop_layout)
            .config(QuickPopupConfig()
                .gravity(Gravity.BOTTOM)
                .withClick(R.id.my_cz_pop_img_xx,{},true)
            ).show().setKeyboardAdaptive(true)

        val myCzPopRecyclerView = popup.findViewById<RecyclerView>(R.id.my_cz_pop_recycler_view)
        val myCzPopEt = popup.findViewById<EditText>(R.id.my_cz_pop_et)
        val myTvPop_4 = popup.findViewById<TextView>(R.id.my_cz_pop_tv_4)
        // Shows the price of 100 coins (rate is the price of one); rate stays 0.0 until the
        // coins-type response has set it.
        myTvPop_4.text = "*" + String.format("%.02f", this.rate * 100) + "元=100金币"
        val myTvPop_6 = popup.findViewById<TextView>(R.id.my_cz_pop_tv_6)
        val myTvPop_zf = popup.findViewById<TextView>(R.id.my_cz_pop_tv_zf)
        myCzPopRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        myCzPopRecyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(5f),0,0,DensityUtils.dp2px(5f)))
        // The input starts non-focusable, so opening the popup raises no keyboard and the preset
        // selection stays in place until the field is tapped.
        myCzPopEt.isFocusable = false
        // Presets the price from the first amount in cybermoneyList; before the coins-type
        // response has loaded the list, or with no amounts, it shows "¥0.00".
        // Example: 100 coins at rate 0.1 shows "¥10.00".
        myTvPop_6.text = "¥" + String.format("%.02f", (cybermoneyList.firstOrNull()?.isInt ?: 0).times(this.rate))
        myCzPopRecyclerView.adapter = cybermoneyAdapter
        cybermoneyAdapter.Y(cybermoneyList)
        cybermoneyAdapter.d0 { adapter, view, position ->
            var index = 0
            // Marks only the tapped item: index++ runs before the right-hand side, so index-1 is
            // that item's own position. For example, tapping position 2 of 4 leaves only item 2
            // true.
            cybermoneyList.forEach {
                cybermoneyList[index++].isTrue = index-1 == position
            }
            cybermoneyAdapter.notifyDataSetChanged()
            // setText("") fires onTextChanged, which writes "¥0.00", so the price line below must
            // come after it or the preset price is overwritten.
            myCzPopEt.setText("")
            myCzPopEt.isFocusable = false
            // Example: 50 coins at rate 0.2 shows "¥10.00".
            myTvPop_6.text = "¥" + String.format("%.02f", cybermoneyList[position].isInt.times(this.rate))
        }
        myCzPopEt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (hasFocus) {
                //获得焦点
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                // Focusing the input clears every preset, so a typed amount is never shown
                // alongside a highlighted preset.
                cybermoneyList.forEach {
                    it.isTrue = false
                }
                cybermoneyAdapter.notifyDataSetChanged()
            } else {
                //获得后失去焦点
                imm.hideSoftInputFromWindow(myCzPopEt.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        myCzPopEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    // The typed text is read as a whole coin count; for example "30" at rate 0.5
                    // shows "¥15.00". Emptying the field resets the price to "¥0.00".
                    myTvPop_6.text = "¥" + String.format("%.02f", s.toString().toInt().times(this@MyFragment.rate))
                } else myTvPop_6.text = "¥0.00"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The field becomes focusable only on tap; the focus it then gains triggers the listener
        // above.
        myCzPopEt.setOnClickListener {
            myCzPopEt.isFocusable = true
            myCzPopEt.isFocusableInTouchMode = true
            myCzPopEt.requestFocus()
            myCzPopEt.findFocus()
        }
        // The popup closes first. A typed amount takes precedence over any preset; with empty text
        // and no preset selected, no recharge is requested.
        myTvPop_zf.setOnClickListener {
            popup.dismiss()
            val text: CharSequence? = myCzPopEt.textString()
            if (text != null && text.isNotEmpty()) {//输入框有字
                this@MyFragment.mViewModel.recharge(text.toString().toInt())
            } else {
                var index = 0
                cybermoneyList.forEach() {
                    if (cybermoneyList[index++].isTrue) {
                        // Because at most one preset is marked, this issues at most one recharge
                        // request.
                        this@MyFragment.mViewModel.recharge(cybermoneyList[index-1].isInt)
                    }
                }
            }
        }
    }

    //权限中心
    private fun openPermissions(v: View) {
        if (UserManager.checkLogin())
            ARouter.getInstance().build("/pss/PermissionsHomeActivity").navigation()
    }

    //昵称点击
    private fun onNickNameClick(v: View) {
        //判断是否登录
        UserManager.checkLogin()
    }

    //二维码点击
    private fun openQrCode(v: View) {
        if (UserManager.checkLogin()) {
            // Opens the QR screen with the cached mobile, nickname and avatar URL.
            startActivity(
                Intent(requireContext(), QrCodeActivity::class.java)
                    .putExtra("mobile", mobile)
                    .putExtra("name", nickName)
                    .putExtra("imgUrl", avatarUrl)
            )
        }
    }

    //订单类型点击
    private fun onOrderTypeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (UserManager.checkLogin())
            // Status rows open types 1–4 (position + 1), while the all-orders entry opens type 0;
            // for example, the third row, position 2, opens type 3.
            ARouter.getInstance().build("/stock/StockOrderActivity").withInt("type", position + 1).navigation()
    }

    //设置
    private fun openSettings(v: View) {
        // Settings opens without a login check.
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    //电话拨打
    private fun dialPhone(v: View) {
        //使用隐式意图打开拨号界面
        var intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.data = Uri.parse("tel:10000000000")
        startActivity(intent)
    }

    //赚钱点击
    private fun onMakeMoneyClick(v: View) {
        // No login check here; userType 0 opens the posters screen and any other value opens
        // MakeMoneyActivity.
        if (UserManager.userType() == 0) {
            ARouter.getInstance().build("/money/MakeMoneyPostersActivity").navigation()
        } else {
            ARouter.getInstance().build("/money/MakeMoneyActivity").navigation()
        }
    }
}
