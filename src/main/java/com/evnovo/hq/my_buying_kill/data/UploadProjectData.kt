/*
 * Holds one group-buy listing as an immutable value, with store details, prices, dates, rules,
 * picture and project lists and two flags; Kotlin generates equals, hashCode, copy and toString
 * from every constructor property.
 */
package com.evnovo.hq.my_buying_kill.data

/**
 * Every property is non-null and has no default, so each constructor call must pass all of them.
 * Dates and times stay plain strings and are never parsed here.
 */
data class UploadProjectData (
    val address: String,
    val discount: Int,
    val distance: Int,
    val groupPurchasePrice: Double,
    val grouponBeginDate: String,
    val grouponCount: Int,
    val grouponEndDate: String,
    val grouponName: String,
    val grouponPicResps: List<KillGrouponPicResp>,
    val grouponProjectResps: List<KillGrouponProjectResp>,
    val grouponRule: String,
    val grouponUpStatus: String,
    val id: Int,
    val lifeOneTime: String,
    val lifeThreeTime: String,
    val lifeTime: String,
    val lifeTwoTime: String,
    val originalPrice: Double,
    val score: Int,
    val serviceOneTime: String,
    val serviceThreeTime: String,
    val serviceTwoTime: String,
    val storeName: String,
    val storekeeperTel: String,
    val useOneTime: String,
    val useThreeTime: String,
    val useTwoTime: String,
    val newUserBuy:Boolean,
    val lockStatus:Boolean
)
