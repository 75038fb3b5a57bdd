/*
 * Parses a JSON string, stores its bindCardFlag on the fragment and updates the cached bank card
 * fields to match.
 */
package com.evnovo.m_user.fragment

import com.evnovo.lib_basic.utils.ToolCache

import org.json.JSONObject

/**
 * 实名绑卡
 */
class BindCardFlagHandler( private val owner: UpdateMyFragment) :
    (String) -> Unit {
    override operator fun invoke(it: String) {
        val jsonObject = JSONObject(it)
        // 设置是否有认证绑卡
        owner.bindCardFlag = jsonObject.getString("bindCardFlag")
        // "0" and "2" clear both the bank name and the card number, "1" sets only the number, and
        // any other value changes neither.
        when (owner.bindCardFlag) {
            "0" -> {
                ToolCache.bankName = ""
                ToolCache.bankCardNo = ""
            }

            "1" -> {
                ToolCache.bankCardNo = jsonObject.getString("accountNo")
            }

            "2" -> {
                ToolCache.bankName = ""
                ToolCache.bankCardNo = ""
            }
        }
    }
}
