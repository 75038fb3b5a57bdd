/*
 * Holds three QQ user fields, each defaulting to an empty string so the class can be built without
 * arguments.
 */
package com.evnovo.hq.m_login.data

data class QqDate(var openid: String = "",
                  var figureurl: String = "",
                  var nickname: String = "") {

    /**
     * Quotes each value so that empty strings stay visible in the output.
     */
    override fun toString(): String {
        return "QqDate(openid='$openid', figureurl='$figureurl', nickname='$nickname')"
    }


}
