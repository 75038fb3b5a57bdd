package com.evnovo.m_makemoney.vm

import com.evnovo.m_makemoney.data.PasswordData

// Factory for the toPassword data holder.
private object MakeMoneyModelToPassword : () -> PasswordData {
    /**
     * Each call builds a new PasswordData from its default constructor.
     */
    override fun invoke() = PasswordData()
}
