/*
 * Bottom-anchored popup that slides up on show and down on dismiss, showing a title and an amount
 * of money. The init's setContentView leads to onViewCreated, which binds both text views, so
 * setTitle and setMoney depend on that having run first.
 */
package com.evnovo.hq.m_action

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @Description: 去支付弹窗
 */
class WelfarePayPopup(context: Context) : BasePopupWindow(context) {
    init {
        // Sets the content view, which calls onViewCreated; nothing calls the factory below.
        setContentView(R.layout.popup_welfare_pay)
    }

    fun onCreateContentView(): View {
        return createPopupById(
            R.layout.popup_welfare_pay
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(
            AnimationHelper.asAnimation().withTranslation(
                TranslationConfig.FROM_BOTTOM
            ).toShow()
        )
        setDismissAnimation(
            AnimationHelper.asAnimation().withTranslation(
                TranslationConfig.TO_BOTTOM
            ).toDismiss()
        )
        titleTv = contentView.findViewById(R.id.pop_pay_title)
        descTv = contentView.findViewById(R.id.pop_pay_money)
    }

    lateinit var descTv: TextView

    lateinit var titleTv: TextView

    fun setTitle(title: String) {
        titleTv.text = title
    }

    fun setMoney(desc: Double) {
        // The Double uses its default string form: 12.5 gives "¥ 12.5", 10.0 gives "¥ 10.0", and
        // amounts of ten million or more switch to exponent form such as "¥ 1.0E7".
        descTv.text = "¥ $desc"
    }
}
