/*
 * Updates the purchase buttons of KillDetailsActivity from the user's new-member status and stores
 * that status in the activity's newRegister field.
 */
package com.evnovo.hq.my_buying_kill.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evnovo.hq.my_buying_kill.R
import com.evnovo.hq.my_buying_kill.data.UserBeanTg

/**
 * 获取是否是新会员
 */
internal class NewUserStatusHandler(private val activity: KillDetailsActivity) : (UserBeanTg) -> Unit {
    override fun invoke(userBean: com.evnovo.hq.my_buying_kill.data.UserBeanTg) {
        // Taken when newUserStatus is false: newRegister becomes 0, and the buttons get the grey
        // hui background and a new-users-only label.
        if (!userBean.newUserStatus == true) {
            activity.newRegister = 0
            // For typeString "pt" the kill_details_ll_11 row is hidden and both pt buttons change;
            // otherwise only kill_details_tv_lj_go changes.
            if (activity.typeString == "pt"){
                activity.findViewById<LinearLayout>(R.id.kill_details_ll_11).visibility = View.GONE
                activity.findViewById<TextView>(R.id.kill_details_tv_no_pt_mai).text = "限新用户"
                activity.findViewById<TextView>(R.id.kill_details_tv_no_pt_mai).background =
                    activity.getDrawable(R.drawable.bg_grad_sl_y_hui_5_hui)
                activity.findViewById<TextView>(R.id.kill_details_tv_pt_mai).text = "限新用户"
                activity.findViewById<TextView>(R.id.kill_details_tv_pt_mai).background =
                    activity.getDrawable(R.drawable.bg_grad_sl_y_hui_5_hui)
            } else {
                activity.findViewById<TextView>(R.id.kill_details_tv_lj_go).text = "限新用户"
                activity.findViewById<TextView>(R.id.kill_details_tv_lj_go).background =
                    activity.getDrawable(R.drawable.bg_grad_sl_y_hui_5_hui)
            }

        } else {
            // A new user gets newRegister 1, and the lj_go button gets the immediate-purchase
            // label and the normal background; the pt buttons are not touched here.
            activity.newRegister = 1
            activity.findViewById<TextView>(R.id.kill_details_tv_lj_go).text = "立即购买"
            activity.findViewById<TextView>(R.id.kill_details_tv_lj_go).background =
                activity.getDrawable(R.drawable.bg_grad_sl_y)
        }
    }
}
