/*
 * Holds the fields decoded from the userBookDetaile response body.
 */
package com.xh.m_treebook.data

data class UserBookDetaileData(
    val address: String,
    val idNumber: String,
    val mobile: Int,
    val name: String,
    val nation: String,
    val politicsStatus: String,
    val school: String
)
