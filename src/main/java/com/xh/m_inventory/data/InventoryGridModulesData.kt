package com.xh.m_inventory.data

/*宫格模块数据类*/
data class InventoryGridModulesData(
    var url :String ,/*图片链接*/
    var pos:Int /*图片对应的ID值*/
)
