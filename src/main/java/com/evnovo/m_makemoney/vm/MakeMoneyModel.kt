/*
 * Lets the earning screens of the m_makemoney module start backend calls and observe their
 * outcomes. Each action method pairs a request lambda with one MutableLiveData of ResultState and
 * passes both to launchOnUI3 from BaseViewModel. The lambda is usually a package-level function in
 * this package, or a direct getApiWorkService() call. A screen calls the method and watches the
 * matching field. The holders are created lazily on first access, so whichever side reads first,
 * observer or launch call, creates the single instance both then use. Password recovery and
 * pay-password setup read their input from the shared toPassword form object rather than from
 * parameters, and check it locally before any request, while the SMS-code flow uses launchOnUI
 * with no result holder and drives a countdown on a TextView.
 */
package com.evnovo.m_makemoney.vm

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.evnovo.lib_basic.base.BaseViewModel
import com.evnovo.lib_basic.data.AccountData
import com.evnovo.lib_basic.ext.isNotPhone
import com.evnovo.lib_basic.net.ResultState
import com.evnovo.lib_net.data.AreasData
import com.evnovo.lib_net.data.StoresData
import com.evnovo.m_makemoney.data.AssociatedUserListData
import com.evnovo.m_makemoney.data.CashOutDataData
import com.evnovo.m_makemoney.data.CommissionCalFormulaData
import com.evnovo.m_makemoney.data.ConmmissionDividedData
import com.evnovo.m_makemoney.data.DividedIntoCxDeta
import com.evnovo.m_makemoney.data.FindStoreListData
import com.evnovo.m_makemoney.data.IncomeDetailsListData
import com.evnovo.m_makemoney.data.MakeProfitOrderListData
import com.evnovo.m_makemoney.data.PasswordData
import com.evnovo.m_makemoney.data.ShareUserListData
import com.evnovo.m_makemoney.data.TeamMemberListData
import com.evnovo.m_makemoney.net.getApiWorkService
import kotlinx.coroutines.delay

/**
 * Its only state is the lazy result holders and the toPassword form. Most methods return at once,
 * and the outcome of each launchOnUI3 call reaches the screen only through the LiveData passed
 * with it.
 */
class MakeMoneyModel : BaseViewModel() {
    /**
     * 修改商户列表
     */
    val toFindStoreList: MutableLiveData<ResultState<FindStoreListData>> by lazy { MutableLiveData<ResultState<FindStoreListData>>() }

    /**
    提交上线手机号码
     */
    val toBindSuperior: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
    提现至微信
     */
    val toCashOutToWxpay: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
    提现至支付宝
     */
    val toCashOutToAlipay: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
     * 微信授权
     */
    val toWxAuthorize: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
     * 团队成员
     */
    val toTeamMemberList: MutableLiveData<ResultState<List<TeamMemberListData>>> by lazy { MutableLiveData<ResultState<List<TeamMemberListData>>>() }

    /**
    赚钱订单列表
     */
    val toMakeProfitOrderList: MutableLiveData<ResultState<List<MakeProfitOrderListData>>> by lazy {
        MutableLiveData<ResultState<List<MakeProfitOrderListData>>>() }

    /**
    收入明细
     */
    val toIncomeDetailsList: MutableLiveData<ResultState<IncomeDetailsListData>> by lazy {
        MutableLiveData<ResultState<IncomeDetailsListData>>() }

    /**
    分成列表
     */
    val toCommissionList: MutableLiveData<ResultState<ConmmissionDividedData>> by lazy {
        MutableLiveData<ResultState<ConmmissionDividedData>>() }

    /**
    一级分类
     */
    val toStoreClassList: MutableLiveData<ResultState<List<StoresData>>> by lazy { MutableLiveData<ResultState<List<StoresData>>>() }

    /**
    省市区接口
     */
    val toAreas: MutableLiveData<ResultState<List<AreasData>>> by lazy { MutableLiveData<ResultState<List<AreasData>>>() }

    /**
    实名认证
     */
    val toRealName: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
     * 子账户开通
     */
    val toSubAccountRegister: MutableLiveData<ResultState<String>> by lazy { MutableLiveData<ResultState<String>>() }

    /**
    解绑银行卡
     */
    val toUnbindAccount: MutableLiveData<ResultState<String>> by lazy { MutableLiveData<ResultState<String>>() }

    /**
    子账户绑定结算账户
     */
    val toSubBindSettleAccount: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData<ResultState<String>>() }

    /**
    校验支付密码
     */
    val toVerifyPayPassword: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
    提现公共参数
     */
    val toCashOutData: MutableLiveData<ResultState<CashOutDataData>> by lazy { MutableLiveData<ResultState<CashOutDataData>>() }

    /**
    账户管理
     */
    val toPassword: PasswordData by lazy { PasswordData() }

    /**
    密码找回
     */
    val toRetrievePassword: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }


    /**
    设置支付密码
     */
    val toPayPassword: MutableLiveData<ResultState<Boolean>> by lazy { MutableLiveData<ResultState<Boolean>>() }

    /**
    大总管
     */
    val toShareUserList: MutableLiveData<ResultState<List<ShareUserListData>>> by lazy {
        MutableLiveData<ResultState<List<ShareUserListData>>>() }

    /**
    关联用户
     */
    val toAssociatedUserList: MutableLiveData<ResultState<AssociatedUserListData>> by lazy {
        MutableLiveData<ResultState<AssociatedUserListData>>() }

    /**
    所有用户
     */
    val toAllUserList: MutableLiveData<ResultState<AssociatedUserListData>> by lazy {
        MutableLiveData<ResultState<AssociatedUserListData>>() }

    /**
    查找商户接口
     */
    val toFindBdStoreList: MutableLiveData<ResultState<FindStoreListData>> by lazy {
        // Filled only by getFindBdStoreList through fetchFindBdStoreList. It shares its doc text
        // with toFindAllStoreList below, but the two are separate holders, so a screen must
        // observe the one that matches the method it calls.
        MutableLiveData<ResultState<FindStoreListData>>() }

    /**
    查找商户接口
     */
    val toFindAllStoreList: MutableLiveData<ResultState<FindStoreListData>> by lazy {
        // Filled only by getFindAllStoreList through fetchFindAllStoreList.
        MutableLiveData<ResultState<FindStoreListData>>() }

    /**
    提现至银行卡
     */
    val toCashOutToMallbook: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData<ResultState<Boolean>>() }

    /**
    分帐收益明细列表 详情
     */
    val toIncomeDetailById: MutableLiveData<ResultState<DividedIntoCxDeta>> by lazy {
        MutableLiveData<ResultState<DividedIntoCxDeta>>() }

    /**
    分帐收益合计 详情
     */
    val toCommissionCalFormula: MutableLiveData<ResultState<List<CommissionCalFormulaData>>> by lazy {
        MutableLiveData<ResultState<List<CommissionCalFormulaData>>>() }


    /**
     * 授权是否成功
     */
    val stringAccount: MutableLiveData<ResultState<AccountData>> by lazy { MutableLiveData<ResultState<AccountData>>() }

    /**
     * 授权成功
     */
    val toPostAlipayAuthorize: MutableLiveData<ResultState<Boolean>> by lazy {
        // This holder is filled by postAlipayAuthorize, while stringAccount above is filled by
        // getAccountData.
        MutableLiveData<ResultState<Boolean>>() }


    /**
     * Forwards every filter unchanged, nulls included, to the package-level fetchCommissionList.
     * consumeWay, userLevel, roleType and skip are required, while the range bounds, dates and
     * search text may be null.
     */
    fun getCommissionList(
        buyHighCount: Int?,  //消费大于
        buyLowCount: Int?,  //消费小于
        consumeWay: Int, //消费方式
        endDate: String?,  //注册时间结束
        mobile: String?, //搜素内容
        rechargeHighCount: Int?,  //充值大于
        rechargeLowCount: Int?,  //充值小于
        startDate: String?,  //注册时间开始
        userLevel: Int,
        roleType: Int,
        skip: Int) {
        launchOnUI3({
            // The fully qualified name selects the package-level function. The names differ here,
            // but in methods below that share a name with their target, an unqualified call would
            // resolve to the member itself and recurse.
            com.evnovo.m_makemoney.vm.fetchCommissionList(buyHighCount,
                buyLowCount,
                consumeWay,
                endDate,
                mobile,
                rechargeHighCount,
                rechargeLowCount,
                startDate,
                userLevel,
                roleType,
                skip)
        },
            toCommissionList)
    }

    fun getStoreClassList(parentId: Int?) {
        // Must stay qualified because this member has the same name and parameter list as its
        // target. An unqualified getStoreClassList(parentId) would call this method again instead
        // of the package-level request.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getStoreClassList(parentId) }, toStoreClassList)
    }

    fun getAreas(areaId: Int?) {
        // Same qualification pattern as above; a null areaId is passed through as is.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getAreas(areaId) }, toAreas)
    }

    fun postRealName(idCard: String, trueName: String) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.postRealName(idCard, trueName) }, toRealName)
    }

    fun postSubAccountRegister(certId: String, userName: String) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.postSubAccountRegister(certId, userName) }, toSubAccountRegister)
    }

    fun postUnbindAccount(merUserNo: String) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.postUnbindAccount(merUserNo) }, toUnbindAccount)
    }

    /**
     * All six arguments are Strings passed by position, so the compiler would not catch a swap.
     * Any change to the order must match the package-level postSubBindSettleAccount exactly.
     */
    fun postSubBindSettleAccount(
        cardName: String,
        cardNo: String,
        certId: String,
        merUserNo: String,
        phone: String,
        bankName: String) {
        launchOnUI3({
            com.evnovo.m_makemoney.vm.postSubBindSettleAccount(cardName,
                cardNo,
                certId,
                merUserNo,
                phone,
                bankName)
        }, toSubBindSettleAccount)
    }

    fun getVerifyPayPassword(password: String) {
        // The password is sent as given, with no local emptiness check, unlike the form-based
        // methods below.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getVerifyPayPassword(password) }, toVerifyPayPassword)
    }

    /**
     * Checks the phone with isNotPhone first. On failure it only shows a toast, and neither the
     * countdown nor the request starts. On success the countdown starts before the SMS request,
     * and the request runs under launchOnUI with no ResultState holder, so the button stays locked
     * for the full count even if the request fails. templateType is passed after phone, the
     * reverse of this method's parameter order.
     */
    fun getCodeMsg(textView: TextView, templateType: String, phone: String, bg: Int) {
        if (phone.isNotPhone()) {
            ToastUtils.show("请填写正确手机号")
            return
        }
        // 60 gives sixty one-second ticks, labelled 60s down to 1s, before "再次获取" is restored and
        // bg is applied.
        countDown(textView, 60, "再次获取", bg)
        launchOnUI { com.evnovo.m_makemoney.vm.getCodeMsg(phone, templateType) }
    }

    // Shows the remaining seconds on the view, then restores the given text and background
    fun countDown(textView: TextView, time: Int, text: String, bg: Int) {
        // Runs inside launchOnUI so that delay suspends rather than blocks the thread. The view
        // stays disabled for the whole loop, so taps on it are ignored until the count ends.
        launchOnUI {
            textView.isEnabled = false
            // downTo 1 is inclusive, giving exactly time iterations: for time = 3 the text reads
            // 3s, 2s, 1s over about three seconds. If time is zero or negative, the loop is
            // skipped and the text, background and enabled state are restored at once.
            for (second in time downTo 1) {
                textView.text = "${second}s"
                delay(1000)
            }
            textView.text = text
            // This method sets the background only here, after the count, and never changes it at
            // the start.
            textView.setBackgroundResource(bg)
            textView.isEnabled = true
        }
    }

    /**
     * Reads the shared toPassword form, which the screen must fill before calling. Checks run in
     * the order phone, code, password, and the first failure shows its toast and returns, so at
     * most one message appears and no request is made. Code and password are only checked for
     * being non-empty.
     */
    fun postRetrievePassword() {
        if (toPassword.phone.isNotPhone()) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (toPassword.code.isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (toPassword.password.isNullOrEmpty()) {
            ToastUtils.show("请输入新密码")
            return
        }
        launchOnUI3({
            // Calls the API service directly rather than a package-level helper, passing code,
            // phone and password in that order.
            getApiWorkService().postRetrievePassword(
                toPassword.code, toPassword.phone, toPassword.password
            )
        }, toRetrievePassword)
    }

    /**
     * Uses the same shared form and the same return-on-first-failure checks as
     * postRetrievePassword, but checks password and password2 instead of code. Only non-empty
     * values are required for both.
     */
    fun postPayPassword() {
        if (toPassword.phone.isNotPhone()) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        if (toPassword.password.isNullOrEmpty()) {
            ToastUtils.show("请输入新密码")
            return
        }
        if (toPassword.password2.isNullOrEmpty()) {
            ToastUtils.show("请再次输入新密码")
            return
        }
        launchOnUI3({
            // password2 is passed first, then phone, then password.
            getApiWorkService().postPayPassword(
                toPassword.password2, toPassword.phone, toPassword.password
            )
        }, toPayPassword)
    }

    fun getShareUserList(userMobile: String, skip: Int) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.getShareUserList(userMobile, skip) }, toShareUserList)
    }

    /**
     * iden and skip are required, while the date range, number bounds, mobile search and twoUserId
     * may be null and are forwarded unchanged. Results go to toAssociatedUserList, whereas
     * getAllUserList fills toAllUserList, even though both carry AssociatedUserListData.
     */
    fun getAssociatedUserList(iden: Int,
                              beginDate: String?,
                              bigNumber: Int?,
                              endDate: String?,
                              mobile: String?,
                              skip: Int,
                              smallNumber: Int?,
                              twoUserId: Int?) {
        launchOnUI3({
            com.evnovo.m_makemoney.vm.getAssociatedUserList(iden,
                beginDate,
                bigNumber,
                endDate,
                mobile,
                skip,
                smallNumber,
                twoUserId)
        }, toAssociatedUserList)
    }

    /**
     * Takes the same filters as getAssociatedUserList without iden and twoUserId, and calls the
     * package-level getAllUserList.
     */
    fun getAllUserList(
        beginDate: String?,
        bigNumber: Int?,
        endDate: String?,
        mobile: String?,
        skip: Int,
        smallNumber: Int?,
    ) {
        launchOnUI3({
            com.evnovo.m_makemoney.vm.getAllUserList(beginDate,
                bigNumber,
                endDate,
                mobile,
                skip,
                smallNumber)
        }, toAllUserList)
    }

    /**
     * getFindStoreList, getFindBdStoreList and getFindAllStoreList take identical parameter lists.
     * They differ only in the fetch function called and the holder filled. All eleven arguments
     * are passed by position, so a signature change in one fetch function must be mirrored in its
     * matching method.
     */
    fun getFindStoreList(

        bdMobile: String?,
        areaId: Int?,
        couponLowCount: Int?,  //大于
        couponTallCount: Int?,  //小于
        enterEndDate: String?,  //结束时间
        enterStartDate: String?, //开始时间
        level: Int?,
        oneClassId: Int?,
        twoClassId: Int?,
        searchStore: String?,
        skip: Int,
    ) {
        launchOnUI3(

            {
                com.evnovo.m_makemoney.vm.fetchFindStoreList(

                    bdMobile,
                    areaId,
                    couponLowCount,
                    couponTallCount,
                    enterEndDate,
                    enterStartDate,
                    level,
                    oneClassId,
                    twoClassId,
                    searchStore,
                    skip
                )
            }, toFindStoreList
        )
    }

    fun getFindBdStoreList(

        bdMobile: String?,
        areaId: Int?,
        couponLowCount: Int?,  //大于
        couponTallCount: Int?,  //小于
        enterEndDate: String?,  //结束时间
        enterStartDate: String?, //开始时间
        level: Int?,
        oneClassId: Int?,
        twoClassId: Int?,
        searchStore: String?,
        skip: Int,
    ) {
        launchOnUI3({
            com.evnovo.m_makemoney.vm.fetchFindBdStoreList(bdMobile,
                areaId,
                couponLowCount,  //大于
                couponTallCount,  //小于
                enterEndDate,  //结束时间
                enterStartDate, //开始时间
                level,
                oneClassId,
                twoClassId,
                searchStore,
                skip)
        }, toFindBdStoreList)
    }

    fun getFindAllStoreList(
        bdMobile: String?,
        areaId: Int?,
        couponLowCount: Int?,  //大于
        couponTallCount: Int?,  //小于
        enterEndDate: String?,  //结束时间
        enterStartDate: String?, //开始时间
        level: Int?,
        oneClassId: Int?,
        twoClassId: Int?,
        searchStore: String?,
        skip: Int,
    ) {
        launchOnUI3({
            com.evnovo.m_makemoney.vm.fetchFindAllStoreList(bdMobile,
                areaId,
                couponLowCount,  //大于
                couponTallCount,  //小于
                enterEndDate,  //结束时间
                enterStartDate, //开始时间
                level,
                oneClassId,
                twoClassId,
                searchStore,
                skip)
        }, toFindAllStoreList)
    }

    fun getTeamMemberList(skip: Int) {
        // skip is the only input; the list result goes to toTeamMemberList.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getTeamMemberList(skip) }, toTeamMemberList)
    }

    fun getMakeProfitOrderList(skip: Int, status: Int) {
        // skip and status are forwarded in that order.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getMakeProfitOrderList(skip, status) }, toMakeProfitOrderList)
    }

    fun postBindSuperior(mobile: String) {
        // The mobile number is sent without the isNotPhone check that getCodeMsg applies.
        launchOnUI3({ com.evnovo.m_makemoney.vm.postBindSuperior(mobile) }, toBindSuperior)
    }

    /**
     * Unlike the other filter methods here, both dates are non-null Strings, so callers must
     * always supply a range.
     */
    fun getIncomeDetailsList(
        startDate: String,
        endDate: String,
        skip: Int,
    ) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.getIncomeDetailsList(startDate, endDate, skip) },
            toIncomeDetailsList)
    }

    /**
     * cashOutBalance is sent as a Double with no local check of the amount. The Wxpay and Alipay
     * variants below follow the same pattern, each with its own result holder.
     */
    fun postCashOutToMallbook(cashOutBalance: Double) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.postCashOutToMallbook(cashOutBalance) }, toCashOutToMallbook)
    }

    fun getIncomeDetailById(balanceId: Int) {
        // Calls fetchIncomeDetailById, whose name differs from this method's, and the detail lands
        // in toIncomeDetailById.
        launchOnUI3({ com.evnovo.m_makemoney.vm.fetchIncomeDetailById(balanceId) }, toIncomeDetailById)
    }

    fun getCommissionCalFormula() {
        // Takes no input; the formula list goes to toCommissionCalFormula.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getCommissionCalFormula() }, toCommissionCalFormula)
    }

    fun getCashOutData() {
        // Takes no input; the shared cash-out parameters go to toCashOutData.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getCashOutData() }, toCashOutData)
    }

    fun postCashOutToWxpay(cashOutBalance: Double) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.postCashOutToWxpay(cashOutBalance) }, toCashOutToWxpay)
    }

    fun getAccountData() {
        // The result goes to stringAccount, which carries AccountData despite its name.
        launchOnUI3({ com.evnovo.m_makemoney.vm.getAccountData() }, stringAccount)
    }

    fun postAlipayAuthorize(alipayUserId: String, authCode: String) {
        // alipayUserId is passed before authCode, and the outcome goes to toPostAlipayAuthorize.
        launchOnUI3({ com.evnovo.m_makemoney.vm.postAlipayAuthorize(alipayUserId, authCode) }, toPostAlipayAuthorize)
    }

    fun postCashOutToAlipay(cashOutBalance: Double) {
        launchOnUI3({ com.evnovo.m_makemoney.vm.postCashOutToAlipay(cashOutBalance) }, toCashOutToAlipay)
    }

    fun postWxAuthorize(nickName: String, openid: String) {
        // nickName is passed before openid, and the outcome goes to toWxAuthorize.
        launchOnUI3({ com.evnovo.m_makemoney.vm.postWxAuthorize(nickName, openid) }, toWxAuthorize)
    }


}
