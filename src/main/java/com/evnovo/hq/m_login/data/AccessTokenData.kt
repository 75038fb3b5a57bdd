/*
 * Holds six values: an access token, a refresh token, expiry, openid, scope and unionid.
 */
package com.evnovo.hq.m_login.data

data class AccessTokenData(
    val access_token: String,
    val expires_in: Int,
    val openid: String,
    val refresh_token: String,
    val scope: String,
    val unionid: String
) {
    override fun toString(): String {
        // Prints all six fields, tokens included, under the label AccessTokenBean.
        return "AccessTokenBean(access_token='$access_token', expires_in=$expires_in, openid='$openid', refresh_token='$refresh_token', scope='$scope', unionid='$unionid')"
    }
}
