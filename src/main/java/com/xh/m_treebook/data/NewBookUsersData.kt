/*
 * Holds one organisation entry for NewBookListAdapter: pic, name, intro, link, id and add time.
 */
package com.xh.m_treebook.data

data class NewBookUsersData(
    val addTime: String,
    val id: Int,
    val intro: String,
    val link: String,
    val organiName: String,
    val pic: String
)
