/*
 * Holds one uploaded entry's upload time and its video and picture URLs.
 */
package com.xh.m_treebook.data

data class BookListData(
    val uploadTime: String,
    val videoUrl: String,
    val picUrl: String
)
