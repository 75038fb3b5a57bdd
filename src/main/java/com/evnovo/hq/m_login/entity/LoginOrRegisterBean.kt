/*
 * Holds phone, password, password2, rfCode and code as mutable strings, each starting empty.
 */
package com.evnovo.hq.m_login.entity

import androidx.databinding.BaseObservable

class LoginOrRegisterBean : BaseObservable() {
    var phone = ""
    var password = ""
    var password2 = ""
    var rfCode = ""
    var code = ""
}
