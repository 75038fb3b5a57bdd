/*
 * Holds the phone, phoneCode and new password entered when setting a password.
 */
package com.evnovo.m_user.bean

import androidx.databinding.BaseObservable

class SetNewPasswordBean : BaseObservable() {

    var phone: String = ""

    var phoneCode: String = ""

    var password: String = ""



}
