/*
 * Builds JSON reply bodies in the server's envelope shape and drives the main looper until a
 * condition holds. Tests in other modules import waitFor from here as well.
 */
package com.evnovo.hq.m_shop

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Answers and waiting shared by the store tab's tests. */
object ShopTestData {
    /**
     * Status 1 marks success. result is inserted raw, so it must already be JSON, for example
     * ok("true") or an array.
     */
    fun ok(result: String) = """{"status":1,"message":"ok","spare":"","result":$result}"""

    /**
     * message is inserted without escaping, so it must not contain a double quote or a backslash.
     */
    fun fail(message: String) = """{"status":0,"message":"$message","spare":"","result":null}"""

    /** The store as getApplyStoreInfo and getStoreDetailInfo give it. */
    fun store(storeId: Int = 31, name: String = "老王面馆") = ok(
        """{"addTime":"2023-05-01","address":"人民路1号","agentMobile":"","storeCode":"A1","legalPersonTel":"",
        "approvalReason":"","approvalStatus":1,"areaId":110101,"areaName":"东城区","areaUserName":"",
        "branchStatus":0,"businessEndTime":"22:00","businessLicense":"","businessPermit":"",
        "businessStartTime":"09:00","cashUrl":"","videoUrl":"","className":"美食","classId":3,
        "cooperationType":2,"doorHeadUrl":"","doorInUrl":"","latitude":"39.9","longitude":"116.4",
        "oneAreaId":1,"oneAreaName":"北京","remark":"","storeId":$storeId,"storeName":"$name","score":"4.5",
        "storeNature":1,"storeStatus":1,"payBonusRate":"0.1","storekeeperName":"王","storekeeperTel":"13800000002",
        "storeIntroduce":"老店","taxRegistration":"","twoAreaId":2,"twoAreaName":"北京市",
        "storeListImage":"","storeMainImage":"","maxPayBonus":"10"}""")

    /** Runs the main looper until done() holds (network answers arrive on OkHttp's threads). */
    fun waitFor(done: () -> Boolean) {
        // Runs up to 500 rounds. Each round advances the main looper's clock by 50 ms and sleeps
        // 20 ms of real time, so a timeout costs at least 10 seconds of real time. The check runs
        // after each idle, so callbacks that answers posted to the main thread have already run
        // when it is tested.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
