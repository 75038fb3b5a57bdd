/*
 * Mutable, observable form state whose region levels each keep a numeric id beside a display name.
 */
package com.xh.hq.m_rights_management.data

import androidx.databinding.BaseObservable

class AddBdData : BaseObservable() {
    var mobile: String = ""
    var name: String = ""
    var jobNumber: String = ""
    var province = 0
    var city = 0
    var area = 0
    var areaName: String = ""
    var cityName: String = ""
    var provinceName: String = ""
}
