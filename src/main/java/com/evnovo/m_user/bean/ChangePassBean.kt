/*
 * Holds the phone, old password and new password entered for a password change.
 */
package com.evnovo.m_user.bean

import androidx.databinding.BaseObservable

class ChangePassBean : BaseObservable() {

    var phone: String = ""

    var passwordOld: String = ""

    var passwordNew: String = ""



}
