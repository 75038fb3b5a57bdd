/*
 * Mutable, Serializable holder for WeChat user profile fields; every lateinit field must be
 * assigned before it is read, while sex starts at 0.
 */
package com.evnovo.hq.m_login.data

import java.io.Serializable

class WxUserInfoData : Serializable {
    lateinit var city: String
    lateinit var country: String
    lateinit var headimgurl: String
    lateinit var language: String
    lateinit var nickname: String
    lateinit var openid: String
    lateinit var privilege: List<Any>
    lateinit var province: String
    var sex: Int = 0
    lateinit var unionid: String


    /**
     * Reads every lateinit field, so calling this before all are set throws
     * UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "WxUserInfo(city='$city', country='$country', headimgurl='$headimgurl', language='$language', nickname='$nickname', openid='$openid', privilege=$privilege, province='$province', sex=$sex, unionid='$unionid')"
    }
}
