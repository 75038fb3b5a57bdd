/*
 * Mutable form fields starting empty; BaseObservable lets data binding register observers.
 */
package com.evnovo.m_makemoney.data

import androidx.databinding.BaseObservable

/**
 * 密码信息
 */
class PasswordData : BaseObservable() {
    var phone: String = ""
    var password: String = ""
    var password2: String = ""
    var code: String = ""

}
