/*
 * Holds one module's settings together with a mutable list of its ModuleDatas entries.
 */
package com.evnovo.xhhq.homelistmodule.bean

data class ModifyModuleData(
    val approvalStatus: Int,
    val displayStyle: Int,
    val moduleDataList: MutableList<ModuleDatas>,
    val moduleId: Int,
    val moduleName: String,
    val remark: String
)
