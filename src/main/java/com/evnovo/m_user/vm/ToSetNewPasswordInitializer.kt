/*
 * Factory that builds a new SetNewPasswordBean through its no-argument constructor on each call.
 */
package com.evnovo.m_user.vm

import com.evnovo.m_user.bean.SetNewPasswordBean

internal object ToSetNewPasswordInitializer : Function0<SetNewPasswordBean> {
    override fun invoke(): SetNewPasswordBean = SetNewPasswordBean()
}
