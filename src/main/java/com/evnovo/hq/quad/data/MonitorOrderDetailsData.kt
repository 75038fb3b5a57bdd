/*
 * Holds one order's detail record as an immutable value with no logic of its own. Besides
 * order-wide location, dates and people, it has three parallel groups of picture fields (up,
 * middle and down).
 */
package com.evnovo.hq.quad.data

/**
 * As a data class, it derives equals, hashCode, toString, copy and componentN from all of the
 * constructor properties. Coordinates and dates are declared as Strings, so callers must do any
 * numeric or date parsing. Every property is declared non-null.
 */
data class MonitorOrderDetailsData(
    val adPictureId: Int,
    val address: String,
    val approvalReason: String,
    val closeShotImg: String,
    val detectStatus: Int,
    val detectType: Int,
    val downPictureCloseShotImg: String,
    val downPictureDate: String,
    val downPictureLatitude: String,
    val downPictureLongitude: String,
    val downPictureVideoUrl: String,
    val downPictureVistImg: String,
    val downTrueName: String,
    val endDate: String,
    val latitude: String,
    val longitude: String,
    val mediaType: Int,
    val middlePictureCloseShotImg: String,
    val middlePictureDate: String,
    val middlePictureLatitude: String,
    val middlePictureLongitude: String,
    val middlePictureVideoUrl: String,
    val middlePictureVistImg: String,
    val middleTrueName: String,
    val orderNo: String,
    val startDate: String,
    val upPictureCloseShotImg: String,
    val upPictureDate: String,
    val upPictureLatitude: String,
    val upPictureLongitude: String,
    val upPictureVideoUrl: String,
    val upPictureVistImg: String,
    val userName: String,
    val welfarePrice: Double,
    val workerName: String,
    val upPictureAddress: String,
    val middlePictureAddress: String,
    val downPictureAddress: String
)
