/*
 * Immutable record of one store: id, name, class, area and list image.
 */
package com.evnovo.m_user.data

data class MyStoreCollerctData(
    val areaName: String,
    val className: String,
    val id: Int,
    val storeListImage: String,
    val storeName: String
)
