/*
 * Holds real-name form input. The validity start and end are Longs that default to 0, and sex
 * defaults to 1.
 */
package com.evnovo.m_user.bean

import androidx.databinding.BaseObservable

class RealBean : BaseObservable() {

    //用户代码
    var code1: String = ""

    //用户编码
    var code2: String = ""

    //真实姓名
    var name: String = ""

    //身份证号
    var codeNumber: String? = null

    //性别
    var sex: Int = 1

    //有效期开始时间
    var timeStart: Long = 0

    //有效期截止时间
    var timeEnd: Long = 0

}
