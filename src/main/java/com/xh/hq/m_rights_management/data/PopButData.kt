/*
 * A named option whose isTrue flag is a var and can be changed after construction, while name
 * stays fixed.
 */
package com.xh.hq.m_rights_management.data

data class PopButData(val name:String,var isTrue:Boolean)
