/*
 * Groups an Audit list with audited and unaudited counts held as separate fields, not computed
 * from the list.
 */
package com.galrarix.hq.m_interestingpoint.data

data class ContentAuditListData (
   val auditList: List<Audit>,
   val auditedCount: Int,
   val unAuditCount: Int
)
