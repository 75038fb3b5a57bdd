/*
 * Drives the user's profile tab. It requests user, bank-card and coin-price data from
 * UserViewModel, observes the results in createObserver, and writes them into views, cache and
 * fields. Click handlers later build popups and navigation from those fields, so they act on
 * whatever the last response left. loadData runs from onResume and from pull-to-refresh, so every
 * return to the screen refetches. Recharge takes several steps: the coin popup calls recharge, a
 * positive order id opens the payment-type popup, payOrder's result reaches payData, and success
 * on either payment path ends in getUserInfo.
 */
package com.evnovo.m_user.fragment

import android.annotation.SuppressLint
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_net.data.PayData
import com.evnovo.m_user.R
import com.evnovo.m_user.activity.MyCollectActivity
import com.evnovo.m_user.activity.MyInfoActivity
import com.evnovo.m_user.activity.QrCodeActivity
import com.evnovo.m_user.activity.SettingActivity
import com.evnovo.m_user.adapter.MyConsumerListAdapter
import com.evnovo.m_user.adapter.MyMxAdapter
import com.evnovo.m_user.adapter.MyQdListAdapter
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.data.ConsumerListData
import com.evnovo.m_user.data.CybermoneyInt
import com.evnovo.m_user.data.CybermoneyTypeListData
import com.evnovo.m_user.data.StoreIncome
import com.evnovo.m_user.data.UserIncomeSummaryData
import com.evnovo.m_user.vm.UserViewModel

import e.o.a.k_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lib.common.core.ext.dp2px
import lib.common.core.ext.maskText
import lib.common.core.ext.parseState
import lib.common.core.ext.setOnClickListener
import lib.common.core.ext.textString
import lib.common.core.state.ResultState
import lib.common.core.util.CacheUtil
import lib.common.core.util.ImageLoader
import lib.common.core.util.PayResult
import lib.common.storage.SpUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Overrides the base-class hooks createObserver, loadData and initView, and adds lifecycle
 * overrides for EventBus registration and refetching on resume.
 */
class MyHaveNewFragment : BaseVmFragment<UserViewModel>(R.layout.my_have_new_fragment_layout) {
    /**
     * This is the price of one coin. The recharge popup label shows it scaled to 100 coins.
     */
    var rate: Double = 0.0
    /**
     * Holds the id of the first entry in roleList from the last successful user fetch.
     */
    var roleId: Int = 0
    /**
     * Copied from user info. The withdraw click checks it first, before the cached true name, the
     * cached bank name and bindCardFlag.
     */
    var payPwdStatus: Boolean = false
    /**
     * Set from user info. It always controls ll_19, and it controls ll_17 only for users without
     * role types "3", "26" or "27".
     */
    var isAdmin = false

    //充值金额列表
    var qdListAdapter = MyQdListAdapter(R.layout.my_qd_list_layout)
    //客服热线
    private var consumerAdapter = MyConsumerListAdapter(R.layout.consumer_list_pop_layout)
    //门店个人收入
    var mxAdapter = MyMxAdapter(R.layout.qpb_mx_item_layout)


    //联系客服数据集合
    var consumerList = ArrayList<ConsumerListData>()
    //充值金额数据集合
    var cybermoneyList = ArrayList<CybermoneyInt>()
    //用户名
    var userName = ""
    //电话
    var mobile = ""
    //头像
    var imgUrl = ""
    /**
     * Set by bindCardState from the raw "bindCardFlag" JSON string. The withdraw path goes on to
     * the cash screen only when it equals "1".
     */
    var bindCardFlag = "0"//1有卡
    /**
     * Rebuilt by incomeSummary with every store entry plus a final storeId-0 entry for personal
     * income. The income popup hands it to mxAdapter.
     */
    var storeIncomeList = ArrayList<StoreIncome>()


    override fun createObserver() {
        val vm = getViewModel()
        vm.getIncomeSummaryResult().observe(viewLifecycleOwner) { state ->
            incomeSummary(state)
        }
        //用户数据
        vm.getUserInfoResult().observe(viewLifecycleOwner) {
            userInfo(it)
        }
        vm.getBindCardResult().observe(viewLifecycleOwner) {
            bindCardState(it)

        }
        // Coin types arrive here after every loadData, whatever the login state.
        vm.getCybermoneyTypeResult().observe(viewLifecycleOwner) {
            cybermoneyTypes(it)
        }
        // A recharge request's order id arrives here. showPayTypePopup opens the payment choice
        // only when the id is positive.
        vm.getPayIdResult().observe(viewLifecycleOwner) {
            showPayTypePopup(it)
        }
        // Receives the payOrder response. payData picks the WeChat or Alipay path depending on
        // whether wxPay is set.
        vm.getPayResult().observe(viewLifecycleOwner) {
            payData(it)
        }
        // A true event refetches user info, so the balances shown in tv_5 and tv_7 update. A false
        // event only reports failure. The Alipay branch in payData refetches on its own.
        getAppViewModel().getPayResultEvent().observeInFragment(this) {
            if (it) {
                k_2.l("订单支付成功")

                getViewModel().getUserInfo()

            } else {
                k_2.l("订单支付失败")

            }
        }

        val vm1 = getAppViewModel()
        // Refresh and user-change events both just refetch user info. The views change only when
        // userInfo handles the response.
        vm1.getRefreshUserEvent().observeInFragment(this) {
            getViewModel().getUserInfo()
        }
        vm1.getUserChangeEvent().observeInFragment(this) {
            getViewModel().getUserInfo()
        }
        // Here only role type "3" shows ll_18, while loadData also accepts "26" and "27", so the
        // row's visibility depends on which of the two ran last. A null payload hides it.
        vm1.getIndexHomeDataEvent().observeInFragment(this) { data ->
            if (data != null && data.roleTypes.contains("3")) {
                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility =
                    View.GONE
            }
        }


    }


    /**
     * 加载支付列表数据
     */
    private fun cybermoneyTypes(state: ResultState<CybermoneyTypeListData>) {
        // Runs on success only. The error lambda is empty, so a failed fetch leaves cybermoneyList
        // and rate unchanged and skips the o() call on the refresh layout.
        parseState(state, {
            //刷新关闭
            requireView().findViewById<SmartRefreshLayout>(R.id.new_hane_SmartRefreshLayout)
                .o()
            // Clearing first makes a refetch replace the options rather than append to them. The
            // CybermoneyInt objects are new each time, so a selection made in an earlier popup is
            // lost.
            cybermoneyList.clear()
            //默认第一个为true
            for ((index, item) in it.qpointCountList.withIndex()) {
                // Index 0 starts selected, so pressing pay without touching anything recharges the
                // first option. For example, counts [100, 500] give flags [true, false].
                if (index == 0) {
                    cybermoneyList.add(CybermoneyInt(true, item))
                } else {
                    cybermoneyList.add(CybermoneyInt(false, item))
                }
            }
            // Price labels in the recharge popup multiply coin counts by this value.
            rate = it.rate
        }, {})
    }

    /**
     * Parses the response string as JSON. getString throws JSONException if bindCardFlag is
     * absent, or if accountNo is absent in case "1".
     */
    private fun bindCardState(state: ResultState<String>) {
        parseState(state, {
            val onj = JSONObject(it)

            bindCardFlag = onj.getString("bindCardFlag")
            // Values "0" and "2" clear both the cached bank name and the account number. "1"
            // stores only the account number and leaves the bank name as userInfo set it. Any
            // other value touches no cache but is still kept in bindCardFlag.
            when (bindCardFlag) {
                "0" -> {//没有信息
                    CacheUtil.setBankName("")

                    CacheUtil.setAccountNo("")

                }
                "1" -> {//填写的
                    val json = onj.getString("accountNo")
                    CacheUtil.setAccountNo(json)

                }
                "2" -> {//认证中
                    CacheUtil.setBankName("")

                    CacheUtil.setAccountNo("")

                }
            }
        }, {
            k_2.l(it.getErrorMsg())
        })
    }

    /**
     * 选择支付方式
     */
    private fun showPayTypePopup(state: ResultState<Int>) {
        // A payId of zero or below shows nothing. Both buttons pass 0, payId and 12 unchanged to
        // payOrder. The third argument is 2 for pay_type_wx and 1 for pay_type_alipay.
        parseState(state, { payId ->
            if (payId > 0) {
                QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_paytype)
                    .config(QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withClick(
                            R.id.pay_type_wx,
                            { getViewModel().payOrder(0, payId, 2, 12) },
                            true
                        )
                        .withClick(R.id.pay_type_alipay,
                            { getViewModel().payOrder(0, payId, 1, 12) },
                            true
                        )
                    )
                    .show()
            }
        }, {
            k_2.l(it.getErrorMsg())
        })
    }

    /**
     * 支付返回信息
     */
    private fun payData(state: ResultState<PayData>) {
        // A non-null wxPay goes to the ViewModel's wxPay. Any other response is handled as Alipay
        // and reads aliPay.payUrl, so aliPay must be present in that case.
        parseState(state, {
            if (it.wxPay != null) {
                val data = getViewModel() as UserViewModel
                data.wxPay(it)
            } else {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs in a coroutine on
                // Dispatchers.Default instead of the main thread. requireActivity is read inside
                // that coroutine.
                GlobalScope.launch {
                    val alipay = PayTask(requireActivity())
                    val result = alipay.payV2(it.aliPay.payUrl.toString(), true)
                    val r = PayResult(result)
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(r.getResultStatus(), "9000")) {
                        getViewModel().getUserInfo()

                        k_2.l("支付成功")
                    } else {
                        k_2.l("支付失败")
                    }
                }
            }
        }, {
            k_2.l(it.getErrorMsg())
        })
    }

    /**
     * 收益
     */
    private fun incomeSummary(state: ResultState<UserIncomeSummaryData>) {
        // For example, two stores plus individualIncome 30 give three entries, the last being
        // StoreIncome(0, 30, ...). The income popup uses storeId 0 to open the personal revenue
        // screen instead of a store's.
        parseState(state, {
            storeIncomeList.clear()
            storeIncomeList.addAll(it.storeIncomeList)
            storeIncomeList.add(StoreIncome(0, it.individualIncome, "个人收入"))
        }, {})
    }

    /**
     * Applies a successful user fetch to the header, counters, badge and cache. Errors go to k_2.l
     * and leave the previous views in place.
     */
    private fun userInfo(state: ResultState<UserBean>) {
        parseState(state, {
            //刷新关闭
            requireView().findViewById<SmartRefreshLayout>(R.id.new_hane_SmartRefreshLayout)
                .o()
            //头像
            ImageLoader.loadImage(
                requireContext(),
                it.imgUrl ?: "",
                R.mipmap.user_icon_my_head_def,
                requireView().findViewById(R.id.have_new_fmt_img_1)
            )
            imgUrl = it.imgUrl ?: ""
            // Requires roleList to hold at least one entry, because indexing an empty list throws
            // inside the success lambda.
            roleId = it.roleList[0].id
            //设置需要这些判断，第一步：判断状态
            val xy = SpUtils.get(context, "xy", false).toString().toBoolean()
            if (xy) {//已登录
                if (CacheUtil.hasToken()) {//有token
                    // isEmpty() != false is true both for an empty string and for a null nickName,
                    // because null != false. Both cases show the placeholder name.
                    if (it.nickName?.isEmpty() != false) {
                        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_3).text =
                            "无昵称"
                        userName = "无昵称"
                    } else {
                        //主页名称
                        userName = it.nickName
                        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_3).text =
                            it.nickName
                    }
                    // The phone is shown through maskText, but the unmasked number is kept in
                    // mobile for the share screen's extras.
                    requireView().findViewById<TextView>(R.id.have_new_fmt_tv_4).text =
                        maskText(it.mobile, 3, 7)
                    mobile = it.mobile
                } else {//无信息
                    requireView().findViewById<TextView>(R.id.have_new_fmt_tv_3).text =
                        "未登录/注册"
                    userName = "未登录/注册"
                }
            } else {
                requireView().findViewById<TextView>(R.id.have_new_fmt_tv_3).text =
                    "未登录/注册"
                userName = "未登录/注册"
            }
            isAdmin = it.isAdmin
            val userBeans =
                BaseApp.getInstance().getIndexHomeData()
            // Role types "3", "26" or "27" force both ll_17 and ll_30 visible. Otherwise ll_30
            // hides and ll_17 follows isAdmin. The role data comes from BaseApp, not from this
            // response.
            if (userBeans != null && (userBeans.roleTypes
                    .contains("3") || userBeans.roleTypes
                    .contains("26") || userBeans.roleTypes
                    .contains("27"))
            ) {
                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_17).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.have_new_fmt_ll_30).visibility =
                    View.VISIBLE

            } else {
                requireView().findViewById<TextView>(R.id.have_new_fmt_ll_30).visibility =
                    View.GONE
                if (isAdmin) {
                    requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_17).visibility =
                        View.VISIBLE

                } else {
                    requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_17).visibility =
                        View.GONE

                }
            }
            // ll_19 depends only on isAdmin, whatever the role types are.
            if (isAdmin) {

                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_19).visibility =
                    View.VISIBLE

            } else {

                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_19).visibility =
                    View.GONE

            }
            // A new QBadgeView is built on every successful fetch and chained with ll_3 and
            // unhandledOrderNums through its one-letter calls.
            val ba = QBadgeView(context)
            ba.f(requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_3))
                .c(it.unhandledOrderNums)
                .a(-2f, true)
                .d(false)
            //是否设置支付密码
            payPwdStatus = it.payPwdStatus
            // The mobile number and login-password status are cached only under the xy flag.
            // payPwdStatus above is copied in every case.
            if (xy) {
                CacheUtil.setMobile(it.mobile)
                //是否已经设置登录密码
                CacheUtil.setLoginPwdStatus(it.loginPwdStatus)

            }
            //订单数量
            requireView().findViewById<TextView>(R.id.have_new_fmt_tv_10).text =
                it.orderCount.toString()
            //节省金额
            requireView().findViewById<TextView>(R.id.have_new_fmt_tv_11).text =
                it.economizeAmount.toString()
            requireView().findViewById<TextView>(R.id.have_new_fmt_tv_7).text =
                it.totalAccount.toString()
            requireView().findViewById<TextView>(R.id.have_new_fmt_tv_5).text = it.qpointCount.toString()
            //联系客服数据赋值
            if (it.consumerHotline != null) {
                if (it.consumerHotline.size > 0) {
                    consumerList.clear()
                    it.consumerHotline.let { itConsumerHotline ->
                        for (item in itConsumerHotline) {
                            consumerList.add(ConsumerListData(item))
                        }
                    }
                }
            }
            // A null or empty trueName clears real-name info, id card and true name together.
            // Otherwise the true name and id card are stored and real-name info is left as it was.
            // The withdraw check reads getTrueName.
            if (it.bindIdCardResp.trueName?.isEmpty() != false) {
                CacheUtil.setRealNameInfo("")

                CacheUtil.setIdCard("")

                CacheUtil.setTrueName("")

            } else {
                CacheUtil.setTrueName(it.bindIdCardResp.trueName)
                CacheUtil.setIdCard(it.bindIdCardResp.idCard)

            }
            // The bank name cached here is the second withdraw gate. bindCardState also clears it
            // when its flag is "0" or "2", so whichever response arrives last decides the value.
            if (it.bindCardResp.bankName?.isEmpty() != false) {
                CacheUtil.setBankName("")

            } else {
                CacheUtil.setBankName(it.bindCardResp.bankName)

            }
            // Only a non-empty merUserNo is cached and triggers querySubAccount with merUserId. An
            // empty one clears the cache and skips the query.
            if (it.subInfoResp.merUserNo?.isEmpty() != false) {
                CacheUtil.setMerUserNo("")

            } else {
                CacheUtil.setMerUserNo(it.subInfoResp.merUserNo)

                (getViewModel() as UserViewModel).querySubAccount(it.subInfoResp.merUserId)
            }
        }, {
            k_2.l(it.getErrorMsg())
        })
    }

    /**
     * Declared as an extension on the popup so that dismiss() closes the hotline popup after the
     * dialer starts. ACTION_DIAL fills in the number without placing a call, so no call permission
     * is needed.
     */
    private fun QuickPopup.dialConsumer(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(Intent.ACTION_DIAL)
        // 跳转之前可以预先号码填写到拨号界面
        intent.data = Uri.parse("tel:" + consumerAdapter.data[position])
        startActivity(intent)
        dismiss()
    }


    /**
     * 更新
     */
    override fun loadData() {

        // 判断用户角色
        val userBeans =
            BaseApp.getInstance().getIndexHomeData()
        // Shows ll_18 for role types "3", "26" or "27" in BaseApp's cached home data. Null home
        // data hides it.
        if (userBeans != null && (userBeans.roleTypes
                .contains("3") || userBeans.roleTypes
                .contains("26") || userBeans.roleTypes
                .contains("27"))
        ) {
            requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility =
                View.GONE
        }
        // User info and bind-card info are requested only when xy is true and a token exists. Coin
        // options are fetched in every case.
        val xy = SpUtils.get(context, "xy", false).toString().toBoolean()
        if (xy) {
            if (CacheUtil.hasToken()) {
                getViewModel().getUserInfo()
                getViewModel().getBindCardInfo()
            }

        }

        getViewModel().getCybermoneyTypes()
    }

    //任务和设置即设置服务等
    private fun openSettings(view: View) {
        // Opens SettingActivity with an explicit Intent, whereas most rows navigate through
        // ARouter paths.
        val intentSet = Intent(
            requireContext(),
            SettingActivity::class.java
        )
        startActivity(intentSet)
    }

    /**
     * Sets up the status bar, the first header state for the login flag, and all click and refresh
     * listeners. The header is overwritten later, when userInfo handles a successful fetch.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        //系统的状态
        val im = ImmersionBar.with(this)
        // statusBarDarkFont only configures the builder. init() after it applies the setting.
        im.statusBarDarkFont(true)
        im.init()
        //设置需要这些判断，第一步：判断状态
        val xy = SpUtils.get(context, "xy", false).toString().toBoolean()
        // With xy and a token, ll_17 is shown at once. Otherwise the name shows the login
        // placeholder, the phone text is blanked and ll_17 stays hidden until userInfo decides.
        if (xy) {//已登录
            if (CacheUtil.hasToken()) {//有token
                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_17).visibility =
                    View.VISIBLE
            } else {//无token
                requireView().findViewById<TextView>(R.id.have_new_fmt_tv_3).text =
                    "未登录/注册"
                requireView().findViewById<TextView>(R.id.have_new_fmt_tv_4).text =
                    ""
                requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_17).visibility =
                    View.GONE
            }
        } else {//未登录
            requireView().findViewById<TextView>(R.id.have_new_fmt_tv_3).text =
                "未登录/注册"
            requireView().findViewById<TextView>(R.id.have_new_fmt_tv_4).text =
                ""
            requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_17).visibility =
                View.GONE
        }
        //点击事件监听
        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_14)
            .setOnClickListener { showConsumerPopup(it) }
        //任务和设置即设置服务等
        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_2)
            .setOnClickListener { openSettings(it) }
        // The refresh lambda below calls loadData. The o() calls in userInfo and cybermoneyTypes
        // follow once their responses succeed.
        val sl = requireView().findViewById<SmartRefreshLayout>(R.id.new_hane_SmartRefreshLayout)
        initRefreshLayout(sl)

        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.new_hane_SmartRefreshLayout)
            .B { refreshLayout ->
                onRefresh(refreshLayout)
            }

        // One handler serves all the views listed here. The lambda captures xy as it was read when
        // initView ran, so clicks do not see later changes to the preference until initView runs
        // again. ll_11 and ll_14 have their own listeners.
        setOnClickListener(
            requireView().findViewById(R.id.have_new_fmt_img_1),
            requireView().findViewById(R.id.have_new_fmt_ll_45),
            requireView().findViewById(R.id.have_new_fmt_tv_1),
            requireView().findViewById(R.id.have_new_fmt_tv_6),
            requireView().findViewById(R.id.have_new_fmt_ll_1),
            requireView().findViewById(R.id.have_new_fmt_tv_8),
            requireView().findViewById(R.id.have_new_fmt_tv_9),
            requireView().findViewById(R.id.have_new_fmt_ll_3),
            requireView().findViewById(R.id.have_new_fmt_ll_2),
            requireView().findViewById(R.id.have_new_fmt_ll_5),
            requireView().findViewById(R.id.have_new_fmt_ll_4),
            requireView().findViewById(R.id.have_new_fmt_ll_19),
            requireView().findViewById(R.id.have_new_fmt_ll_6),
            requireView().findViewById(R.id.have_new_fmt_ll_18),
            requireView().findViewById(R.id.have_new_fmt_ll_13),
            requireView().findViewById(R.id.have_new_fmt_ll_7),
            requireView().findViewById(R.id.have_new_fmt_ll_8),
            requireView().findViewById(R.id.have_new_fmt_ll_9),
            requireView().findViewById(R.id.have_new_fmt_ll_10),
            requireView().findViewById(R.id.have_new_fmt_ll_12),
            requireView().findViewById(R.id.have_new_fmt_ll_16),
            requireView().findViewById(R.id.have_new_fmt_ll_15)
        ) {
            //我的
            if (xy) {
                // With xy true but isLogin false, the click does nothing. Only xy false routes to
                // the login screen.
                if (CacheUtil.isLogin()) {
                    // The clicked view is compared by equality with each row, and each branch
                    // looks its view up again through requireView().findViewById.
                    when (this) {
                        requireView().findViewById<ImageView>(R.id.have_new_fmt_img_1) -> {//头像
                            ARouter.getInstance().build("/p_h/PersonalHomepageActivity")
                                .navigation()

                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_45) -> {//个人资料
                            val intent = Intent(activity, MyInfoActivity::class.java)
                            startActivity(intent)
                        }
                        // mobile, userName and imgUrl hold whatever the last userInfo stored, or
                        // empty strings if no fetch has succeeded.
                        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_1) -> {//分享
                            val intent = Intent(requireContext(), QrCodeActivity::class.java)
                                .putExtra("mobile", mobile)
                                .putExtra("name", userName)
                                .putExtra("imgUrl", imgUrl)
                            startActivity(intent)

                        }
                        // Builds the recharge popup: preset options from cybermoneyList in a
                        // four-column grid, a custom-amount field and a pay button. Selecting a
                        // preset clears the field, focusing the field clears all presets, and the
                        // pay button uses the field's text first.
                        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_6) -> {//充值
                            val data = QuickPopupBuilder.with(this@MyHaveNewFragment)
                                .contentView(R.layout.my_cz_pop_layout)
                                .config(QuickPopupConfig()
                                    .gravity(Gravity.BOTTOM)
                                    .withClick(
                                        R.id.my_cz_pop_img_xx,
                                        { }
                                        ,
                                        true
                                    )
                                )
                                .show().setKeyboardAdaptive(true)

                            val onRecyclerView = data.findViewById<RecyclerView>(R.id.my_cz_pop_recycler_view)
                            val onJe = data.findViewById<EditText>(R.id.my_cz_pop_et)
                            // For example, rate 0.35 gives "*35.00元=100金币". Rate 0.0, before any
                            // coin types have loaded, gives "*0.00元=100金币".
                            data.findViewById<TextView>(R.id.my_cz_pop_tv_4).text = "*" + String.format("%.02f", rate * 100) + "元=100金币"
                            val onZe = data.findViewById<TextView>(R.id.my_cz_pop_tv_6)
                            val onZf = data.findViewById<TextView>(R.id.my_cz_pop_tv_zf)
                            onRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
                            onRecyclerView.addItemDecoration(
                                SpaceItemDecoration(
                                    dp2px(5f),
                                    0,
                                    0,
                                    dp2px(5f)
                                )
                            ) //条目间距

                            // The field starts non-focusable so that a tap reaches its click
                            // listener, where focus is enabled and requested.
                            onJe.isFocusable = false
                            // If cybermoneyTypes has not filled the list, the total starts at
                            // zero. The price is the
                            // option's amount times rate, shown with two decimals. For example,
                            // 100 coins at a rate of 0.5 shows "¥50.00".
                            val moneyZero = String.format(
                                "%.02f",
                                cybermoneyList.getOrNull(0)?.isInt?.times(rate) ?: 0.0
                            )
                            onZe.text = "¥$moneyZero"
                            onRecyclerView.adapter = qdListAdapter
                            // Y receives cybermoneyList on the same adapter used by earlier
                            // popups, so isTrue flags carry over between opens unless
                            // cybermoneyTypes has rebuilt the list.
                            qdListAdapter.Y(cybermoneyList)
                            // The third callback argument is used as the index into
                            // cybermoneyList. Exactly that option becomes selected, the custom
                            // field is emptied and made non-focusable again, and the total shows
                            // count times rate. For example, 500 at rate 0.1 shows "¥50.00".
                            qdListAdapter.d0 { _, _, y ->
                                //遍历点击后列表所有为false,使点击的为true
                                for ((index, item) in cybermoneyList.withIndex()) {
                                    if (index == y) {
                                        item.isTrue = true
                                    } else {
                                        item.isTrue = false
                                    }
                                }
                                // Every cell is redrawn because the flags on all items may have
                                // changed.
                                qdListAdapter.notifyDataSetChanged()
                                onJe.setText("")
                                onJe.isFocusable = false
                                val moneyDouble = String.format(
                                    "%.02f",
                                    cybermoneyList[y].isInt.times(rate)
                                )

                                onZe.text = "¥$moneyDouble"
                            }
                            //监听是否获取焦点
                            onJe.onFocusChangeListener =
                                View.OnFocusChangeListener { v, hasFocus ->
                                    val imm =
                                        requireActivity().getSystemService(
                                            Context.INPUT_METHOD_SERVICE
                                        ) as InputMethodManager
                                    // Gaining focus toggles the soft keyboard and clears every
                                    // preset flag, leaving only the custom amount to pay. Losing
                                    // focus hides the keyboard using the field's window token.
                                    if (hasFocus) {
                                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                        for (item in cybermoneyList) {
                                            item.isTrue = false
                                        }
                                        qdListAdapter.notifyDataSetChanged()
                                    } else {
                                        imm.hideSoftInputFromWindow(
                                            onJe.windowToken,
                                            InputMethodManager.HIDE_NOT_ALWAYS
                                        )
                                    }
                                }
                            // The watcher reads rate from the fragment on every change, so it
                            // always uses the current rate.
                            onJe.addTextChangedListener(AmountTextWatcher(onZe, this@MyHaveNewFragment))
                            //点击可获取焦点
                            onJe.setOnClickListener {
                                // Both focusable flags are set before requestFocus, which returns
                                // false for a view that cannot take focus.
                                onJe.isFocusable = true
                                onJe.isFocusableInTouchMode = true
                                onJe.requestFocus()
                                onJe.findFocus()
                            }
                            //支付按钮点击事件
                            onZf.setOnClickListener {
                                //消除自身
                                data.dismiss()
                                //分发
                                if (textString(onJe)
                                        ?.isEmpty() == false
                                ) {//自定义金额
                                    // Non-empty text is parsed with toInt, so the field must hold
                                    // a whole number within Int range. For example, "30" calls
                                    // recharge(30).
                                    val viewModel = getViewModel()
                                    viewModel.recharge(
                                        textString(onJe)
                                            .toString().toInt()
                                    )

                                } else {//定义的金额
                                    // Without custom text, recharge is called once for each item
                                    // with isTrue set. After a preset click that is exactly one
                                    // item. After the field gained focus and was left empty it is
                                    // none, so nothing is requested.
                                    for ((index, item) in cybermoneyList.withIndex()) {
                                        if (item.isTrue) {
                                            val viewModel = getViewModel()
                                            viewModel.recharge(
                                                cybermoneyList[index].isInt
                                            )
                                        }
                                    }
                                }
                            }


                        }
                        //兴趣贴
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_1) -> {
                            ARouter.getInstance().build("/interesting/InterestingPointHomeActivity")
                                .navigation()
                        }
                        //明细
                        //收益部分弹框
                        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_8) -> {


                            // Builds the income breakdown popup. Its list is storeIncomeList as
                            // incomeSummary last filled it, and it is empty if no summary has
                            // succeeded.
                            val group =
                                QuickPopupBuilder.with(requireContext())
                                    .contentView(R.layout.qpb_mx_layout)
                                    .config(
                                        QuickPopupConfig()
                                            .gravity(Gravity.CENTER)
                                            .backgroundColor(Color.parseColor("#55000000"))
                                    )
                                    .show()

                            val onRecyclerView = group.findViewById<RecyclerView>(R.id.mx_my_pop_list)

                            onRecyclerView.layoutManager = LinearLayoutManager(this.context)

                            onRecyclerView.adapter = mxAdapter
                            mxAdapter.Y(storeIncomeList)
                            //条目点击
                            mxAdapter.d0 { _, _, i ->
                                val data: StoreIncome = mxAdapter.data[i] as StoreIncome

                                // storeId 0 marks the personal-income entry added by incomeSummary
                                // and opens the personal revenue screen. Any other id opens the
                                // all-revenue screen with that id as the "storeId" extra.
                                if (data.storeId == 0) {
                                    ARouter.getInstance()
                                        .build("/r_a_ll/PersonalRevenueActivity")
                                        .navigation()
                                } else {
                                    ARouter.getInstance()
                                        .build("/r_a_ll/AllRevenueActivity")
                                        .withInt(
                                            "storeId",
                                            data.storeId
                                        )
                                        .navigation()
                                }


                                // The popup closes after navigation starts, for either kind of
                                // entry.
                                group.dismiss()
                            }
                        }
                        //提现
                        requireView().findViewById<TextView>(R.id.have_new_fmt_tv_9) -> {
                            // The withdraw checks run in this order: pay password set, then a
                            // cached true name, then a cached bank name, then bindCardFlag "1".
                            // The first check that fails decides which prompt or screen appears.
                            // The three prompts reuse popup_login_out with different texts and
                            // targets.
                            if (payPwdStatus) {
                                if (CacheUtil.getTrueName() != "") {
                                    if (CacheUtil.getBankName() != "") {
                                        //有卡提现
                                        if (bindCardFlag == "1") {
                                            ARouter.getInstance()
                                                .build("/smrzf/WithdrawCashActivity")
                                                .navigation()
                                        } else {

                                            // A bank name is cached but bindCardFlag is not "1"
                                            // (for example "2"), so the user only gets this
                                            // message.
                                            k_2.l("银行卡绑定正在认证,请稍后再试!")
                                        }
                                    } else {//去绑卡
                                        // No bank name is cached, so the confirm button leads to
                                        // bank card binding.
                                        val group =
                                            QuickPopupBuilder.with(requireContext())
                                                .contentView(R.layout.popup_login_out)
                                                .config(
                                                    QuickPopupConfig()
                                                        .gravity(Gravity.CENTER)
                                                        .backgroundColor(Color.parseColor("#55000000"))
                                                        .withClick(
                                                            R.id.login_out,
                                                            {
                                                                ARouter.getInstance()
                                                                    .build("/smrzf/BindBankCardActivity")
                                                                    .navigation()
                                                            },
                                                            true
                                                        )
                                                        .withClick(
                                                            R.id.cancle,
                                                            { },
                                                            true
                                                        )
                                                )
                                                .show()
                                        group.findViewById<TextView>(R.id.opo_wa).text =
                                            "提现操作需要实名验证并绑定银行卡，您还没有完成实名验证（绑定银行卡）。"
                                        group.findViewById<TextView>(R.id.login_out).text =
                                            "去验证"
                                    }
                                } else {//去实名
                                    // No true name is cached, so the confirm button leads to
                                    // real-name authentication, which this chain checks before
                                    // card binding.
                                    val group =
                                        QuickPopupBuilder.with(requireContext())
                                            .contentView(R.layout.popup_login_out)
                                            .config(
                                                QuickPopupConfig()
                                                    .gravity(Gravity.CENTER)
                                                    .backgroundColor(Color.parseColor("#55000000"))
                                                    .withClick(
                                                        R.id.login_out,
                                                        {
                                                            ARouter.getInstance()
                                                                .build("/smrzf/RealNameAuthenticationActivity")
                                                                .navigation()
                                                        },
                                                        true
                                                    )
                                                    .withClick(
                                                        R.id.cancle,
                                                        { },
                                                        true
                                                    )
                                            )
                                            .show()
                                    group.findViewById<TextView>(R.id.opo_wa).text =
                                        "请先进行实名认证，认证后才可绑定银行卡信息。"
                                    group.findViewById<TextView>(R.id.login_out).text =
                                        "去验证"
                                }
                            } else {//去设置
                                //弹框提示去设置

                                val group =
                                    QuickPopupBuilder.with(requireContext())
                                        .contentView(R.layout.popup_login_out)
                                        .config(
                                            QuickPopupConfig()
                                                .gravity(Gravity.CENTER)
                                                .backgroundColor(Color.parseColor("#55000000"))
                                                .withClick(
                                                    R.id.login_out,
                                                    {
                                                        // payPwdStatus changes only when a later user fetch
                                                        // reports it, for instance after a "password" event
                                                        // in onMessageEvent.
                                                        ARouter.getInstance()
                                                            .build("/money/SetPasswordActivity")
                                                            .navigation()
                                                    },
                                                    true
                                                )
                                                .withClick(
                                                    R.id.cancle,
                                                    { },
                                                    true
                                                )
                                        )
                                        .show()
                                group.findViewById<TextView>(R.id.opo_wa).text =
                                    "未设置密码点击确认设置密码"
                                group.findViewById<TextView>(R.id.login_out).text =
                                    "确认"

                            }

                        }
                        //消券
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_3) -> {
                            ARouter.getInstance().build("/tg/KillOrderListActivity")
                                .navigation()
                        }
                        //我的优惠券
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_2) -> {
                            // The coupon tip flag in cache is cleared before the coupon list
                            // opens.
                            CacheUtil.setCouponTip(false)
                            ARouter.getInstance().build("/action/MyCouponActivity")
                                .navigation()
                        }
                        //订单信息
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_5) -> {
                            ARouter.getInstance().build("/orders/MyOrderListActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_12) -> {
                            //我的推客
                            ARouter.getInstance().build("/work/MyTuiUserActivity")
                                .navigation()
                        }
                        //我的收藏
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_4) -> {
                            val intent = Intent(activity, MyCollectActivity::class.java)
                            startActivity(intent)
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_16) -> {
                            //内容审核
                            ARouter.getInstance().build("/interesting/ContentAuditActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_7) -> {
                            //优惠券
                            ARouter.getInstance().build("/myTj/CouponStatisticsActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_8) -> {
                            //团购
                            ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_9) -> {
                            //拼团
                            ARouter.getInstance().build("/myTj/SpellGroupStatisticsActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_10) -> {
                            //秒杀
                            ARouter.getInstance().build("/myTj/SecondsKillStatisticsActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_13) -> {
                            //关联门店
                            ARouter.getInstance().build("/work/MyAssociatedStoreActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_15) -> {
                            // This is the only route in the handler that gets an extra: typeId 1.
                            ARouter.getInstance().build("/myTj/SeparateRecordActivity").withInt("typeId", 1)
                                .navigation()


                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_19) -> {
                            //权限管理
                            ARouter.getInstance().build("/pss/PermissionsHomeActivity")
                                .navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_6) -> {//彩铃定制
                            ARouter.getInstance().build("/text/RingToneOrderActivity").navigation()
                        }
                        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18) -> {//工作台
                            ARouter.getInstance().build("/workbench/WorkBenchActivity")
                                .navigation()
                        }
                    }
                }
            } else {//去登录
                // Reached only when xy was false at the time initView ran. It opens the phone
                // login route.
                ARouter.getInstance().build("/yj/AlPhoneActivity").navigation()
            }

        }
        //操作教程
        requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_11)
            .setOnClickListener {

                // The tutorial has its own listener outside the xy check, so it opens whatever the
                // login state is.
                openOperationVideo(it)
            }

    }

    /**
     * Navigates to the operation video route through ARouter.
     */
    private fun openOperationVideo(it: View) {
        ARouter.getInstance().build("/tg/OperationVideoActivity")
            .navigation()
    }

    /**
     * Pull-to-refresh reuses loadData, so refresh and onResume request the same data.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()

    }

    private fun dismissConsumerPopup(it: View) {
    }

    /**
     * 消费者热线弹框
     */
    private fun showConsumerPopup(it: View) {
        //显示
        val data = QuickPopupBuilder.with(this)
            .contentView(R.layout.consumer_pop_layout)
            .config(QuickPopupConfig()
                .gravity(Gravity.BOTTOM)
                .withClick(
                    R.id.consumwr_pop_img_xx,
                    { dismissConsumerPopup(it) },
                    true
                )
            )
            .show()
        // The popup's list gets a LinearLayoutManager and spacing each time the popup opens.
        // consumerAdapter is one shared instance fed with consumerList, which userInfo fills from
        // consumerHotline.
        data.findViewById<RecyclerView>(R.id.consumwr_pop_recycler_view).also {
            it.layoutManager = LinearLayoutManager(
                getActivityContext()
            )
            it.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    dp2px(5f),
                    0
                )
            ) //条目间距
            it.adapter = consumerAdapter
            consumerAdapter.Y(consumerList)
            // A tapped row dials through dialConsumer on this popup, which then closes the popup.
            consumerAdapter.d0 { adapter, view, i ->
                data.dialConsumer(adapter, view, i)
            }
        }
    }

    /**
     * Keeps the recharge popup's total label in step with the custom amount. It holds the fragment
     * only to read rate.
     */
    class AmountTextWatcher(
        private var textView: TextView,
        private var consumerAll: MyHaveNewFragment
    ) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, typing "25" at rate 0.5 shows "¥12.50", and clearing the field shows
            // "¥0.00". The text must parse as Int or toInt throws.
            if (s?.isNotEmpty() == true) {
                val moneyDouble = String.format(
                    "%.02f",
                    s.toString().toInt().times(consumerAll.rate)
                )
                textView.text = "¥$moneyDouble"
            } else {
                textView.text = "¥0.00"
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }


    /**
     * Unregistering here instead of in onStop means string events keep arriving while the fragment
     * is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, and onStart runs on every return
        // to the screen, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Called on the main thread for each posted String. Only "onTabSelected" and "password" have
     * any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: String) {
        if (eventMessage == "onTabSelected") {
            // On "onTabSelected" with xy true, ll_18 follows role type "3" in CacheUtil's home
            // data. loadData reads BaseApp's home data instead.
            if (SpUtils.get(context, "xy", false).toString().toBoolean()) {
                // 判断用户角色
                val userBeans =
                    CacheUtil.getIndexHomeData()
                if (userBeans != null && userBeans.roleTypes
                        .contains("3")
                ) {
                    requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility =
                        View.GONE
                }
            }
        }
        // The refetch lets payPwdStatus, which the withdraw check reads, pick up the new state.
        if (eventMessage == "password") {
            //更新支付密码
            getViewModel().getUserInfo()
        }
    }

    /**
     * Every resume triggers loadData, so returning from any screen opened here refetches user and
     * coin data.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }


}
