/*
 * Mutable record for one store video entry; it is Serializable, so instances can go through Java
 * object serialization.
 */
package com.galrarix.m_tshop.data

import java.io.Serializable

data class AgentShopListMainData(
    var screenshotUrl: String,
    var storeName: String,
    var intro: String,
    var title: String,
    var videoId: Int,
    var videoUrl: String,
    var areaName: String,
    var storeId: String,
) : Serializable
