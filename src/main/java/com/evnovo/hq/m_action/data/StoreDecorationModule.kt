/*
 * Immutable value for one module, holding its display style and its ModuleData entries.
 */
package com.evnovo.hq.m_action.data

data class StoreDecorationModule(
    val displayStyle: Int,
    val moduleDataList: List<ModuleData>,
    val moduleId: Int,
    val moduleName: String
)
