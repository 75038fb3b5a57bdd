/*
 * Fills the "my" page from a user bean and caches account details in ToolCache. It ends the
 * pull-to-refresh and shows the avatar, name, phone, counts and balance. It adds the admin and
 * workbench menu entries at most once and updates the pending-order badge. Real-name, bank and
 * sub-account fields are cached or cleared, and a sub-account query starts only when a merchant
 * user number is present.
 */
package com.evnovo.m_user.fragment

import android.view.View
import android.widget.TextView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evnovo.lib_basic.BaseApp
import com.evnovo.lib_basic.ext.replaceXing
import com.evnovo.lib_basic.utils.ToolCache
import com.evnovo.lib_basic.utils.ToolImageLoader
import com.evnovo.m_user.R
import com.evnovo.m_user.bean.UserBean
import com.evnovo.m_user.data.ConsumerListData
import com.evnovo.m_user.data.UpdateMyData

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * 获取个人信息的回调
 */
class UserInfoHandler(
    private val owner: UpdateMyFragment
) :
    (UserBean) -> Unit {
    override operator fun invoke(it: UserBean) {
        //结束刷新
        owner.requireView().findViewById<SmartRefreshLayout>(R.id.u_my_srl).finishRefresh()
        //头像
        ToolImageLoader.loadCircleCrop(
            owner.requireContext(),
            it.imgUrl ?: "",
            R.mipmap.user_icon_my_head_def,
            owner.requireView().findViewById(R.id.u_my_all_3)
        )
        // Stored with the same empty-string fallback that the image load uses.
        owner.imgUrl = it.imgUrl ?: ""
        //用户id
        owner.userId = it.roleList[0].id
        // Login state is read from ToolCache rather than from the bean; when logged out, the phone
        // view and owner.mobile keep their old values.
        if (!ToolCache.isLoginApp()) {
            //未登录
            owner.requireView().findViewById<TextView>(R.id.u_my_all_4).text = "未登录/注册"
            owner.name="未登录/注册"
        } else {
            //昵称
            if (it.nickName.isNullOrEmpty()) {
                owner.requireView().findViewById<TextView>(R.id.u_my_all_4).text =
                    "无昵称"
                owner.name = "无昵称"
            } else {
                owner.name = it.nickName
                owner.requireView().findViewById<TextView>(R.id.u_my_all_4).text = it.nickName
            }
            //手机号
            owner.requireView().findViewById<TextView>(R.id.u_my_all_5).text =
                it.mobile.replaceXing(3, 7)
            owner.mobile = it.mobile
        }
        //是否是管理员
        owner.isAdmin = it.isAdmin
        val adminItem = UpdateMyData(
            "我的管理", R.mipmap.u_img_my_20, 10
        )
        // Repeated loads avoid a second entry only through UpdateMyData equality with this freshly
        // built instance.
        if (owner.isAdmin && !owner.mListUpdate.contains(adminItem)) {
            owner.mListUpdate.add(adminItem)
            owner.mMyAdapter.notifyDataSetChanged()
        }

        // 特定角色显示工作台
        val homedata = BaseApp.app.homeData
        val workbenchItem = UpdateMyData(
            "我的工作台", R.mipmap.u_img_my_23, 11
        )
        // A null homeData, or roleTypes containing none of "3", "26" and "27", leaves the menu
        // unchanged.
        if (homedata != null && (homedata.roleTypes.contains("3") || homedata.roleTypes.contains("26") || homedata.roleTypes.contains(
                "27"
            )) && !owner.mListUpdate.contains(workbenchItem)
        ) {
            owner.mListUpdate.add(workbenchItem)
            owner.mMyAdapter.notifyDataSetChanged()
        }

        /**
         * 待处理
         */
        // The badge is kept in the view's tag, so a reload updates its count instead of stacking
        // another badge.
        val unhandled = owner.requireView().findViewById<View>(R.id.u_my_all_13)
        // The setGravityOffset and setShowShadow chain binds to the right side of ?:, so this
        // styling is applied only when a new badge is created.
        val badge = unhandled.getTag(R.id.u_my_all_13) as? Badge ?: QBadgeView(owner.context).bindTarget(unhandled)
            .setGravityOffset(-2F, true) // 坐标基于右上角，横向偏移 -2dp
            .setShowShadow(false) // 去掉阴影
        unhandled.setTag(R.id.u_my_all_13, badge)
        badge.setBadgeNumber(it.unhandledOrderNums)
        // 设置是否有支付密码
        owner.payPwdStatus = it.payPwdStatus
        // Cached even when logged out, unlike owner.mobile.
        ToolCache.mobile = it.mobile

        // 设置是否有登录密码
        ToolCache.loginPwdStatus = it.loginPwdStatus

        //订单数
        owner.requireView().findViewById<TextView>(R.id.u_my_all_8).text =
            it.orderCount.toString() +"次"
        //节省金额
        owner.requireView().findViewById<TextView>(R.id.u_my_all_11).text =
            it.economizeAmount.toString()
        // 设置账户余额
        owner.requireView().findViewById<TextView>(R.id.u_my_all_7).text = it.totalAccount.toString()
        //设置Q点
        owner.requireView().findViewById<TextView>(R.id.u_my_all_6).text = it.qpointCount.toString()
        //我的页面消费者客服电话
        if (it.consumerHotline != null && it.consumerHotline.isNotEmpty()) {
            // The hotline list is replaced only when the server sends numbers; a null or empty
            // list keeps the previous entries.
            owner.mDhlset.clear()
            for (s in it.consumerHotline) {
                owner.mDhlset.add(ConsumerListData(s))
            }
        }
        //缓存用户真名 和 身份证号
        if (!it.bindIdCardResp.trueName.isNullOrEmpty()) {
            ToolCache.trueName = it.bindIdCardResp.trueName
            ToolCache.certId = it.bindIdCardResp.idCard
        } else {
            // Without a true name, merUserIdz, certId and trueName are all cleared.
            ToolCache.merUserIdz = ""
            ToolCache.certId = ""
            ToolCache.trueName = ""
        }
        //缓存用户银行卡名称
        if (!it.bindCardResp.bankName.isNullOrEmpty()) {
            ToolCache.bankName = it.bindCardResp.bankName
        } else {
            ToolCache.bankName = ""
        }
        //缓存用户id
        if (!it.subInfoResp.merUserNo.isNullOrEmpty()) {
            // merUserId is cached from merUserNo, while the query below is passed
            // subInfoResp.merUserId.
            ToolCache.merUserId = it.subInfoResp.merUserNo
            owner.mViewModel.getSubAccountQueryTp(it.subInfoResp.merUserId)
        } else {
            // An empty merUserNo clears the cached value and starts no query.
            ToolCache.merUserId = ""
        }
    }
}
