/*
 * Holds seventeen area fields. latitude, longitude and transId are typed Any, so they take any
 * non-null value.
 */
package com.evnovo.hq.m_login.data

data class AreasByareaCodeLData(
    val addTime: String,
    val areaCode: String,
    val areaName: String,
    val common: Boolean,
    val country: Boolean,
    val deleteStatus: Boolean,
    val id: Int,
    val isfreeduty: Int,
    val latitude: Any,
    val level: Int,
    val longitude: Any,
    val parentId: Int,
    val pcode: String,
    val regionalId: Int,
    val sequence: Int,
    val transId: Any,
    val zip: String
){
    /**
     * Prints all seventeen properties in declaration order, strings without quotes, and the Any
     * fields through their own toString.
     */
    override fun toString(): String {
        return "AreasByareaCodeLData(addTime=$addTime, areaCode=$areaCode, areaName=$areaName, common=$common, country=$country, deleteStatus=$deleteStatus, id=$id, isfreeduty=$isfreeduty, latitude=$latitude, level=$level, longitude=$longitude, parentId=$parentId, pcode=$pcode, regionalId=$regionalId, sequence=$sequence, transId=$transId, zip=$zip)"
    }
}
