/*
 * Immutable data class pairing a module's id, name, remark and numeric status codes with its
 * ModuleData list.
 */
package com.evnovo.xhhq.homelistmodule.data

data class StoreDecorationModuleListData(
    val approvalStatus: Int,
    val displayStyle: Int,
    val moduleDataList: List<ModuleData>,
    val moduleId: Int,
    val moduleName: String,
    val remark: String
)
