/*
 * Holds one work order's dates, counts, completion status and address, along with a list of
 * WorkerMediaResp entries.
 */
package com.evnovo.hq.quad.data

/**
 * As a data class, equality and hashing use all fourteen properties, the list included.
 */
data class WorkDetailData(
  val adPhotoUrl: String,
  val addTime: String,
  val customerType: String,
  val endDate: String,
  val finishCount: Int,
  val finishStatus: Int,
  val id: Int,
  val mediaType: Int,
  val orderNo: String,
  val startDate: String,
  val trueName: String,
  val workAddress: String,
  val workCount: Int,
  val workerMediaRespList: List<WorkerMediaResp>
)
