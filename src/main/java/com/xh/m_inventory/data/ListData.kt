/*
 * Holds one user entry: image URL, mobile, trueName and integer userId.
 */
package com.xh.m_inventory.data

data class ListData(
    val imgUrl: String,
    val mobile: String,
    val trueName: String,
    val userId: Int
)
