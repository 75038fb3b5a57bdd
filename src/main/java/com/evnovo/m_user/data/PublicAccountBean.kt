/*
 * Holds editable company and bank details under a fixed id; each text field starts as an empty
 * string.
 */
package com.evnovo.m_user.data

import androidx.databinding.BaseObservable
import java.io.Serializable

class PublicAccountBean(val id: Int):BaseObservable(),Serializable {
     var companyName: String  = ""
     var bankAccount: String = ""
     var bankName: String = ""
     var companyAddress: String = ""
     var telephone: String = ""
     var taxNumber: String = ""
}
