/*
 * Wraps the registration flag; a value of 0 sends the main screen to registration.
 */
package com.xh.m_treebook.data

data class BookUsersData(
    val isUserBook: Int
)
