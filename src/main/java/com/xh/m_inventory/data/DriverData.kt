package com.xh.m_inventory.data

import java.io.Serializable

/**
 * This is Serializable so a driver can be passed whole. Every text field starts as an empty
 * string, and driverId stays at -1 until it is set.
 */
class DriverData : Serializable{
    //车牌号
    var carNumber = ""
//身份证正面
    var idcardFront = ""
    //身份证反面
    var idcardBack = ""
    //手机号
    var mobile = ""
    //姓名
    var trueName = ""
    //车头照片
    var vehicleFront = ""
    //车尾照片
    var vehicleBack = ""
    //车辆左侧面
    var vehicleSide = ""
    //货厢内部状态
    var vehicleLoad = ""
    //行驶证电子版
    var vehicleLicenseCopy = ""
    //道路运输许可证
    var roadTransportLicense = ""
    //车牌号码证明
    var vehicleLicense = ""
    //保险单截图
    var vehicleInsurancePolic = ""
    //岀入证
    var driverLicense = ""
    //身份证号
    var idcard  = ""
    //司机ID
    var driverId = -1
}
