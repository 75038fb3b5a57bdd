/*
 * Holds one person's registration details in mutable Serializable fields, each defaulting to an
 * empty string.
 */
package com.xh.m_treebook.data

import java.io.Serializable

class BookData : Serializable {
    var idNumber: String = ""
    var name: String = ""
    var address: String = ""
    var mobile: String = ""
    var nation: String = ""
    var politicsStatus: String = ""
    var school: String = ""
}
