/*
 * Holds an activity's integer id and name as one immutable value.
 */
package com.galrarix.hq.m_interestingpoint.data

data class ActivityResp (
   val activityId : Int,
   val activityName: String
)
