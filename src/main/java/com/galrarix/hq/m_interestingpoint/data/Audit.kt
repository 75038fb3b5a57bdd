/*
 * Immutable audit entry whose dates are plain strings and whose status and source are bare
 * integers.
 */
package com.galrarix.hq.m_interestingpoint.data

data class Audit(
   val addTime: String,
   val approvalDate: String,
   val approvalStatus: Int,
   val dataId: Int,
   val dateName: String,
   val source: Int,
   val storeName: String
)
