/*
 * Runs the user's "my" tab: it shows profile header shortcuts, two five-column icon grids and a
 * pull-to-refresh, and sends each tap to an ARouter route, an activity, a dial popup or a WeChat
 * mini program. Most taps are gated by the "xy" preference flag and by ToolCache login checks, and
 * the flag is read again at every use. initData rebuilds the fixed first grid and asks
 * UserViewModel for data. createObserver passes every LiveData result through parseState to
 * handler objects that get this fragment. EventBus string events and app-wide LiveData signals
 * trigger fresh user-info requests or toggle the have_new_fmt_ll_18 row.
 */
package com.evnovo.m_user.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evnovo.hq.my_buying_kill.activity.SpellGroupUserListActivity
import com.evnovo.lib_basic.base.BaseVmFragment
import com.evnovo.lib_basic.ext.dp2px
import com.evnovo.lib_basic.ext.parseState
import com.evnovo.lib_basic.ext.setOnClickListener
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.view.SpaceItemDecoration
import com.evnovo.lib_map.SharedPreferencesUtils
import com.evnovo.m_user.R
import com.evnovo.m_user.activity.CarPurchaseCertificateActivity
import com.evnovo.m_user.activity.SettingActivity
import com.evnovo.m_user.adapter.MyConsumerListAdapter
import com.evnovo.m_user.adapter.MyMxAdapter
import com.evnovo.m_user.adapter.UpdateMyAdapter
import com.evnovo.m_user.adapter.UpdateMyAdapterMy
import com.evnovo.m_user.data.ConsumerListData
import com.evnovo.m_user.data.IconSet
import com.evnovo.m_user.data.StoreIncome
import com.evnovo.m_user.data.UpdateMyData
import com.evnovo.m_user.vm.UserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * Overrides the base fragment's initView, initData and createObserver hooks, and uses the
 * mViewModel, getMAppModel, getMActivity and setRefreshStyle members that the class calls without
 * declaring.
 */
class UpdateMyFragment : BaseVmFragment<UserViewModel>(R.layout.update_my_fragment_layout){

    /**
     * Profile fields and adapters are created once per fragment instance. The two grid lists and
     * mDhlset are refilled by toAddData and the home-data and user-info observers.
     */
    var userId = 0
    var isAdmin: Boolean = false
    var isShowViewGzt:Boolean = false
    /**
     * Backs the first grid. Clicks on it are resolved through mListUpdate, which toAddData fills
     * in the same order it hands to this adapter.
     */
    var mMyAdapter = UpdateMyAdapter(R.layout.update_my_item_layout)
    /**
     * Backs the second grid. Its click handler reads type and openStatus straight from this
     * adapter's own data.
     */
    var mMyAdapterB = UpdateMyAdapterMy(R.layout.update_my_item_layout)
    /**
     * One adapter shared by all three contact popups; each popup opening reassigns its list and
     * its item click listener, so the listener always dismisses the popup opened most recently.
     */
    var mDhApapter = MyConsumerListAdapter(R.layout.consumer_list_pop_layout)
    var mMxAdapter = MyMxAdapter(R.layout.qpb_mx_item_layout)
    /**
     * Hotline entries shown in the contact popup; an empty list opens an empty popup rather than
     * being skipped.
     */
    var mDhlset = arrayListOf<ConsumerListData>()
    var name = ""
    var mobile = ""
    var imgUrl = ""
    var bindCardFlag = "0"
    var payPwdStatus = false
    var mMxList = arrayListOf<StoreIncome>()

    override fun initView() {
        ImmersionBar.with(this).apply {
            this.statusBarDarkFont(true)
            init()
        }
        ImmersionBar.with(this).apply {
            this.statusBarDarkFont(true)
            init()
        }
        // The stored value goes through toString().toBoolean(), so only a value whose text is
        // "true" in any letter case counts; the false default, a missing key or any other text
        // gives false.
        val xx = SharedPreferencesUtils.getParem(context, "xy", false).toString().toBoolean()
        // The header shows the not-logged-in placeholder and clears the second line when the flag
        // is set but there is no app login, or when the flag is off whatever the login state; only
        // flag on plus login leaves the header text as the layout or later updates set it.
        if (xx){
            if (!ToolCache.isLoginApp()){
                requireView().findViewById<TextView>(R.id.u_my_all_4).text = "未登录/注册"
                requireView().findViewById<TextView>(R.id.u_my_all_5).text = ""
            }
        }else{
            requireView().findViewById<TextView>(R.id.u_my_all_4).text = "未登录/注册"
            requireView().findViewById<TextView>(R.id.u_my_all_5).text = ""
        }
        requireView().findViewById<ImageView>(R.id.u_my_all_2).setOnClickListener {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }
        this.setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.u_my_srl))
        // Pull-to-refresh reruns the whole initData path: the first grid list is rebuilt and the
        // view model requests are sent again.
        requireView().findViewById<SmartRefreshLayout>(R.id.u_my_srl).setOnRefreshListener {
            initData()
        }
        requireView().findViewById<ImageView>(R.id.u_my_all_2).setOnClickListener {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }

        // Five columns, so the ten entries from toAddData fill two full rows.
        requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view).layoutManager = GridLayoutManager(getMActivity(),5)
        requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view).adapter = mMyAdapter
        // The destination is chosen by the item's pos code, not by its position, so reordering
        // entries in toAddData leaves routing intact. For example, the eighth entry has pos 8 and
        // opens the contact popup. Nearly every branch runs only when ToolCache.isLogin() holds
        // and otherwise does nothing with no message; pos 5 opens without that check.
        mMyAdapter.setOnItemClickListener { adapter, view, i ->
            when(mListUpdate[i].pos){
               11 ->{
                   if (ToolCache.isLogin()) {
                       ARouter.getInstance().build("/workbench/WorkBenchActivity").navigation()
                   }
               }
                1 ->{//优惠券
                    if (ToolCache.isLogin()){
                       ARouter.getInstance().build("/myTj/CouponStatisticsActivity").navigation()
                    }
                }
                2 ->{//团购
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity").navigation()
                    }
                }
                3 ->{//拼团统计
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/myTj/SpellGroupStatisticsActivity").navigation()
                    }
                }
                4 ->{//秒杀
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/myTj/SecondsKillStatisticsActivity").navigation()
                    }
                }
                5 ->{//操作视频
                    ARouter.getInstance().build("/tg/OperationVideoActivity").navigation()
                }
                6 ->{//推荐的用户
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/work/MyTuiUserActivity").navigation()
                    }
                }
                7 ->{//推荐的店铺
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/work/MyAssociatedStoreActivity").navigation()
                    }
                }
                8 ->{//联系客服
                    if (ToolCache.isLogin()){

                        // The third argument true makes a tap on the close image dismiss the
                        // popup; the listener itself is empty.
                        var consumerView = QuickPopupBuilder.with(this)
                            .contentView(R.layout.consumer_pop_layout)
                            .config(
                                QuickPopupConfig().gravity(Gravity.BOTTOM)
                                    .withClick(R.id.consumwr_pop_img_xx, View.OnClickListener { }, true)

                            )
                            .show()
                        // The popup inflates a fresh RecyclerView on every opening, so adding the
                        // decoration again here does not stack spacing on one list.
                        consumerView.findViewById<RecyclerView>(R.id.consumwr_pop_recycler_view).run {
                            layoutManager = LinearLayoutManager(getMActivity())
                            addItemDecoration(SpaceItemDecoration(0, 0, dp2px(5f), 0))
                            this.adapter = mDhApapter
                        }
                        // The popup shows mDhlset as it is at the moment it opens. That list is
                        // filled by the userResult observer, so before that response arrives the
                        // list is empty.
                        mDhApapter.setList(mDhlset)
                        // ACTION_DIAL only opens the dialer with the number filled in from a
                        // "tel:" URI. The user still has to place the call, and the popup closes
                        // as the dialer starts.
                        mDhApapter.setOnItemClickListener { adapter, view, i ->
                            val intent = Intent(Intent.ACTION_DIAL)
                            var data = Uri.parse("tel:" + mDhApapter.data[i].pohHotline)
                            intent.data = data
                            startActivity(intent)
                            consumerView.dismiss()
                        }


                    }
                }
                9 ->{//分佣记录
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/myTj/SeparateRecordActivity").withInt("typeId",1).navigation()
                    }
                }
                10 ->{//权限
                    if (ToolCache.isLogin()){
                        ARouter.getInstance().build("/pss/PermissionsHomeActivity").navigation()
                    }
                }
                21 ->{//汽车
                    if (ToolCache.isLogin()){

                        // The WeChat Open SDK launch runs only if WeChat is installed; otherwise a
                        // toast says WeChat is not installed and nothing is sent.
                        val api: IWXAPI = WXAPIFactory.createWXAPI(requireContext(), "WX_APP_ID")
                        val req = WXLaunchMiniProgram.Req()
                        if (api.isWXAppInstalled) {
                            req.userName = "MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id

                            // The logged-in user's phone number goes to the mini program as the
                            // mobile query parameter of the page path.
                            req.path = "pageTwo/totalCar/totalCar?mobile=" + ToolCache.user.phone
                            // 正式版:MiniProgramType.RELEASE 测试版:MiniProgramType.TEST 体验板:MiniProgramType.PREVIEW
                            req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
                            api.sendReq(req)
                        } else {
                            ToastUtils.show("您还没有安装微信")
                        }

                    }
                }
                22 ->{
                    if (ToolCache.isLogin()){
                        startActivity(Intent(requireContext(),CarPurchaseCertificateActivity::class.java))
                    }
                }
            }


        }


        requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view_cl).layoutManager = GridLayoutManager(getMActivity(),5)
        requireView().findViewById<RecyclerView>(R.id.u_my_all_recycler_view_cl).adapter = mMyAdapterB
        // Each of the ten known type codes opens its route only when that item's openStatus is
        // exactly 1. Any other status shows the padded "coming soon" toast, and type codes outside
        // 1 to 10 do nothing. None of these branches checks login.
        mMyAdapterB.setOnItemClickListener { adapter, view, i ->
            when(mMyAdapterB.data[i].type){
               1 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/food/FoodListActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 2 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/action/PullNewActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 3 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/zxcvd/NewTreeBookMainActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 4 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/stock/StockActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 5 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/quad/QuAdActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 6 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/text/RingToneActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 7 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/tg/KillActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 8 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/sna/SecondNewActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 9 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/tg/SpellGroupUserListActivity").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
                 10 ->{
                  if (mMyAdapterB.data[i].openStatus==1){
                      ARouter.getInstance().build("/shop_list/AgentShopListFragment").navigation()
                  }else{
                      ToastUtils.show("    敬请期待    ")
                  }
                }
            }
        }

        // One shared handler is registered on all twelve header views and tells them apart by the
        // clicked view's id. It picks one of three branches: flag on with app login gives full
        // navigation; flag off with app login opens only the avatar and u_my_all_3 targets and
        // toasts "not logged in" for the rest; with no app login the toast is shown unless the
        // view's context is SpellGroupUserListActivity.
        setOnClickListener(
            requireView().findViewById<ImageView>(R.id.u_my_all_1),
            requireView().findViewById<ImageView>(R.id.u_my_all_3),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_3_3),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_3_4),
            requireView().findViewById<TextView>(R.id.u_my_all_9),
            requireView().findViewById<TextView>(R.id.u_my_all_10),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_12),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_13),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_14),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_15),
            requireView().findViewById<LinearLayout>(R.id.u_my_all_16),
            requireView().findViewById<ImageView>(R.id.u_my_all_27)){
            // xx is the value captured when initView ran, while ToolCache.isLoginApp() is checked
            // again on each click, so a later login or logout changes the branch but a later
            // change to the preference does not.
            if (xx&& ToolCache.isLoginApp()){
                when(id){
                    R.id.u_my_all_1 ->{//头像
                        ARouter.getInstance().build("/mine/AllDataActivity").navigation()
                                    }
                   R.id.u_my_all_3 ->{

                       requireActivity().startActivity<MyPublishActivity>()
                                    }
                    R.id.u_my_all_3_3 ->{//优惠券
                        ARouter.getInstance().build("/myTj/CouponStatisticsActivity").navigation()
                                        }
                    R.id.u_my_all_3_4 ->{//团购券

                        ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity").navigation()
                                    }
                    R.id.u_my_all_9 ->{//账户金额
                        ARouter.getInstance().build("/tg/SpellGroupUserListActivity").navigation()
                                    }
                    R.id.u_my_all_10 ->{//累计收益
                        ARouter.getInstance().build("/work/AllStatisticsActivity").navigation()

                                        }
                    R.id.u_my_all_12 ->{//充值
                        ARouter.getInstance().build("/recharge/RechargeSubActivity").navigation()

                                        }
                    R.id.u_my_all_13 ->{//提现
                        ARouter.getInstance().build("/smy/SelectMyActivity").navigation()

                    }
                    R.id.u_my_all_14 ->{//加油卡
                        ARouter.getInstance().build("/work/EnterpriseWorkbenchActivity").navigation()

                    }
                    R.id.u_my_all_15 ->{//消费绩效
                        ARouter.getInstance().build("/workbench/WorkBenchActivity").navigation()
                    }
                    R.id.u_my_all_16 ->{//绑定手机号
                        ARouter.getInstance().build("/work/PhoneListActivity").navigation()
                    }
                    // Inside this branch the contact popup still needs ToolCache.isLogin(), which
                    // is a separate check from the isLoginApp() that chose the branch.
                    R.id.u_my_all_27 ->{//客服查看
                        // 弹出客服电话列表，点击直接拨号
                        if (ToolCache.isLogin()){

                            var consumerView = QuickPopupBuilder.with(this@UpdateMyFragment)
                                .contentView(R.layout.consumer_pop_layout)
                                .config(
                                    QuickPopupConfig().gravity(Gravity.BOTTOM)
                                        .withClick(R.id.consumwr_pop_img_xx, View.OnClickListener { }, true)

                                )
                                .show()
                            consumerView.findViewById<RecyclerView>(R.id.consumwr_pop_recycler_view).run {
                                layoutManager = LinearLayoutManager(getMActivity())
                                addItemDecoration(SpaceItemDecoration(0, 0, dp2px(5f), 0))
                                adapter = mDhApapter
                            }
                            mDhApapter.setList(mDhlset)
                            mDhApapter.setOnItemClickListener { adapter, view, i ->
                                val intent = Intent(Intent.ACTION_DIAL)
                                var data = Uri.parse("tel:" + mDhApapter.data[i].pohHotline)
                                intent.data = data
                                startActivity(intent)
                                consumerView.dismiss()
                            }

                        }
                    }
                }
            }else if (!xx&& ToolCache.isLoginApp()){
                when(id){
                   R.id.u_my_all_1 ->{
                       ARouter.getInstance().build("/mine/AllDataActivity").navigation()
                                    }
                   R.id.u_my_all_3 ->{
                        requireActivity().startActivity<MyPublishActivity>()
                                    }
                    // u_my_all_1 and u_my_all_3 are left out of this list because the cases above
                    // handle them.
                    R.id.u_my_all_3_3,R.id.u_my_all_3_4,R.id.u_my_all_9,R.id.u_my_all_10,R.id.u_my_all_12,R.id.u_my_all_13,R.id.u_my_all_14,R.id.u_my_all_15,R.id.u_my_all_16,R.id.u_my_all_27 ->{
                        ToastUtils.show("未登录")
                                        }
                }
            }else{
                // In the remaining case the inner navigation runs only when the host context is
                // SpellGroupUserListActivity. Any exception thrown inside it is swallowed.
                when(id){
                    // All twelve registered ids are listed, so every tap that reaches this branch
                    // goes through the context check.
                    R.id.u_my_all_1, R.id.u_my_all_3, R.id.u_my_all_3_3, R.id.u_my_all_3_4,R.id.u_my_all_9,R.id.u_my_all_10,R.id.u_my_all_12,R.id.u_my_all_13,R.id.u_my_all_14,R.id.u_my_all_15,R.id.u_my_all_16,R.id.u_my_all_27 ->{
                        if (context !is SpellGroupUserListActivity){
                            ToastUtils.show("未登录")
                            // The labelled return ends only this click lambda; the fragment is
                            // untouched.
                            return@setOnClickListener
                        }else{
                            // This second type check on context repeats the test above, so only
                            // the SpellGroupUserListActivity case can reach the navigation block.
                            when(context){
                                is SpellGroupUserListActivity ->{
                                    try {
                                        when(id){
                                            R.id.u_my_all_1 ->{
                                                ARouter.getInstance().build("/mine/AllDataActivity").navigation()
                                            }
                                            R.id.u_my_all_3 ->{
                                                requireActivity().startActivity<MyPublishActivity>()
                                            }
                                            R.id.u_my_all_3_3 ->{//优惠券
                                                ARouter.getInstance().build("/myTj/CouponStatisticsActivity").navigation()
                                            }
                                            R.id.u_my_all_3_4 ->{//团购券
                                                ARouter.getInstance().build("/myTj/GroupBuyingStatisticsActivity").navigation()
                                            }
                                            R.id.u_my_all_9 ->{//账户金额
                                                ARouter.getInstance().build("/tg/SpellGroupUserListActivity").navigation()
                                            }
                                            R.id.u_my_all_10 ->{//累计收益
                                                ARouter.getInstance().build("/work/AllStatisticsActivity").navigation()
                                            }
                                            R.id.u_my_all_12 ->{//充值
                                                ARouter.getInstance().build("/recharge/RechargeSubActivity").navigation()
                                            }
                                            R.id.u_my_all_13 ->{//提现
                                                ARouter.getInstance().build("/smy/SelectMyActivity").navigation()
                                            }
                                            R.id.u_my_all_14 ->{//加油卡
                                                ARouter.getInstance().build("/work/EnterpriseWorkbenchActivity").navigation()
                                            }
                                            R.id.u_my_all_15 ->{//消费绩效
                                                ARouter.getInstance().build("/workbench/WorkBenchActivity").navigation()
                                            }
                                            R.id.u_my_all_16 ->{//绑定手机号
                                                ARouter.getInstance().build("/work/PhoneListActivity").navigation()
                                            }
                                            R.id.u_my_all_27 ->{//客服查看
                                                // 弹出客服电话列表，点击直接拨号
                                                if (ToolCache.isLogin()){

                                                    var consumerView = QuickPopupBuilder.with(this@UpdateMyFragment)
                                                        .contentView(R.layout.consumer_pop_layout)
                                                        .config(
                                                            QuickPopupConfig().gravity(Gravity.BOTTOM)
                                                                .withClick(R.id.consumwr_pop_img_xx, View.OnClickListener { }, true)

                                                        )
                                                        .show()
                                                    consumerView.findViewById<RecyclerView>(R.id.consumwr_pop_recycler_view).run {
                                                        layoutManager = LinearLayoutManager(getMActivity())
                                                        addItemDecoration(SpaceItemDecoration(0, 0, dp2px(5f), 0))
                                                        adapter = mDhApapter
                                                    }
                                                    mDhApapter.setList(mDhlset)
                                                    mDhApapter.setOnItemClickListener { adapter, view, i ->
                                                        val intent = Intent(Intent.ACTION_DIAL)
                                                        var data = Uri.parse("tel:" + mDhApapter.data[i].pohHotline)
                                                        intent.data = data
                                                        startActivity(intent)
                                                        consumerView.dismiss()
                                                    }

                                                }
                                            }
                                        }
                                    }catch (e:Exception){

                                    }


                                }
                            }
                        }
                    }

                }

            }

        }

    }

    /**
     * toAddData runs first, so the first grid is rebuilt even when no request follows. User info
     * and income summary are requested only with the flag on and an app login. Home data is
     * requested on every call.
     */
    override fun initData() {
        toAddData()
        val xx = SharedPreferencesUtils.getParem(context, "xy", false).toString().toBoolean()
        if (xx){
            if (ToolCache.isLoginApp()){
                mViewModel.getUserInfo()//获取信息
                mViewModel.getUserIncomeSummary()
            }
        }
        mViewModel.getHomeDataMy()
    }

    var mListUpdate = arrayListOf<UpdateMyData>()
    var mListUpdateB = arrayListOf<IconSet>()
    /**
     * The clear at the start keeps repeated refreshes from growing the grid: without it, two
     * pull-to-refreshes would leave twenty entries. The third constructor argument of each entry
     * is the pos code that the first grid's click handler switches on.
     */
    fun toAddData(){
        mListUpdate.clear()
        mListUpdate.add(UpdateMyData("优惠券统计", R.mipmap.u_img_my_11,1))
        mListUpdate.add(UpdateMyData("团购统计", R.mipmap.u_img_my_12,2))
        mListUpdate.add(UpdateMyData("拼团统计", R.mipmap.u_img_my_13,3))
        mListUpdate.add(UpdateMyData("秒杀统计", R.mipmap.u_img_my_14,4))
        mListUpdate.add(UpdateMyData("操作视频", R.mipmap.u_img_my_15,5))
        mListUpdate.add(UpdateMyData("推荐的用户", R.mipmap.u_img_my_16,6))
        mListUpdate.add(UpdateMyData("推荐的店铺", R.mipmap.u_img_my_17,7))
        mListUpdate.add(UpdateMyData("联系客服", R.mipmap.u_img_my_18,8))
        mListUpdate.add(UpdateMyData("分佣记录", R.mipmap.u_img_my_19,9))
        mListUpdate.add(UpdateMyData("汽车试驾", R.mipmap.u_img_my_31,21))
        mMyAdapter.data = mListUpdate
    }




    /**
     * Each view model result goes to parseState with one handler for success and one for errors,
     * and each handler holds this fragment. Observing with viewLifecycleOwner ends delivery when
     * the view is destroyed. Errors from toPointRecharge are dropped by the empty lambda.
     */
    override fun createObserver() {


        mViewModel.run {
            toHomeDataMy.observe(viewLifecycleOwner) {
                parseState(it, HomeNewDataHandler(this@UpdateMyFragment), IgnoreAppError)
            }
            //累计收益
            toUserIncomeSummary.observe(viewLifecycleOwner) {
                parseState(it, IncomeSummaryHandler(this@UpdateMyFragment), IgnoreIncomeAppError)
            }
            userResult.observe(viewLifecycleOwner){
                parseState(it, UserInfoHandler(this@UpdateMyFragment), ShowUserInfoError)
            }

            //加油卡统计
            toSubAccountQueryTp.observe(viewLifecycleOwner) {
                parseState(it, BindCardFlagHandler(this@UpdateMyFragment), ShowBindCardError)
            }


            //加油充值
            toPointRecharge.observe(viewLifecycleOwner) {
                parseState(it, PayTypePopupHandler(this@UpdateMyFragment), {

                })
            }

            myUserView.observe(viewLifecycleOwner){
                parseState(it, PayDataObserver(this@UpdateMyFragment), ShowPayError)
            }

        }

        // A true payment result shows a success toast and reloads user info; false only shows the
        // failure toast.
        getMAppModel().isOrderPay.observeInFragment(this@UpdateMyFragment, Observer {
            if (it){

                ToastUtils.show("订单支付成功")
                mViewModel.getUserInfo()//获取信息

            }else{
                ToastUtils.show("订单支付失败")
            }
        })

        getMAppModel().run {
            // Both app-wide signals ignore the value they carry and just request user info again,
            // so any emission, repeats included, triggers a network call.
            isUserinfo.observeInFragment(this@UpdateMyFragment, Observer {
                mViewModel.getUserInfo()//获取信息
            })

            isLoginSuccess.observeInFragment(this@UpdateMyFragment, Observer {
                mViewModel.getUserInfo()//获取信息
            })

            // The row is shown only for non-null home data whose roleTypes contains "3"; null
            // hides it. The same rule is applied to the cached copy in onMessageEvent.
            homeData.observeInFragment(this@UpdateMyFragment){
                if (it!=null&&it.roleTypes.contains("3")){
                    requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.have_new_fmt_ll_18).visibility = View.GONE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible again. EventBus rejects registering
        // an object twice, so the isRegistered check keeps later onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than onStop, so events still arrive while the
        // fragment is stopped or after its view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, since the handler changes view visibility and starts requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) { // 处理接收到的消息
        // With the flag off, tab selection leaves the row's visibility as it was. With the flag
        // on, the row is updated from the cached ToolCache.indexHomeData, not from a new request.
        if (event.equals("onTabSelected")){
            val xx = SharedPreferencesUtils.getParem(context, "xy", false).toString().toBoolean()
            if (xx) {
                val indexHomeData = ToolCache.indexHomeData
                if (indexHomeData != null && indexHomeData.roleTypes.contains(
                        "3"
                    )
                ) {
                    // The view?. calls make this a no-op when the event arrives while the fragment
                    // has no view, which can happen because the registration outlives the view.
                    view?.findViewById<LinearLayout>(R.id.have_new_fmt_ll_18)?.visibility =
                        View.VISIBLE
                } else {
                    view?.findViewById<LinearLayout>(R.id.have_new_fmt_ll_18)?.visibility =
                        View.GONE
                }
            }
        }

        // The "password" event only triggers a new user-info request; its result comes back
        // through the userResult observer.
        if (event=="password"){
            mViewModel.getUserInfo()
        }
    }
}
