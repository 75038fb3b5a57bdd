/*
 * Holds one media record as immutable values: two ids, a finish status, an address, coordinates as
 * strings, and image and video URLs.
 */
package com.evnovo.hq.quad.data

data class WorkerMediaResp(
        val adPictureId: Int,
        val address: String,
        val closeShotImg: String,
        val finishStatus: Int,
        val latitude: String,
        val longitude: String,
        val mediaId: Int,
        val videoUrl: String,
        val vistImg: String
)
