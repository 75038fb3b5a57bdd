/*
 * Robolectric tests of the inventory main screen: the class grid, the my-orders icon, and the
 * supplier and driver tiles, whose action depends on the apply statuses from the role endpoint.
 * `main` sets the role answer, opens the screen and waits until both statuses have loaded, because
 * the tiles branch on them. `tap` clicks a view and returns the class of the Activity it started,
 * or null if it started none, so one call checks a tile's route.
 */
package com.xh.m_inventory

import com.evnovo.hq.m_shop.ShopTestData.waitFor
import com.evnovo.lib_basic.utils.ToolCache
import com.xh.m_inventory.InventoryTestKit.API
import com.xh.m_inventory.InventoryTestKit.click
import com.xh.m_inventory.InventoryTestKit.clickRow
import com.xh.m_inventory.InventoryTestKit.openMain
import com.xh.m_inventory.InventoryTestKit.sent
import com.xh.m_inventory.InventoryTestKit.toast
import com.xh.m_inventory.activity.InventoryDriverHomeActivity
import com.xh.m_inventory.activity.InventoryMainActivity
import com.xh.m_inventory.activity.InventoryMyOrderActivity
import com.xh.m_inventory.activity.InventorySearchActivity
import com.xh.m_inventory.activity.InventorySupplierHomeActivity
import com.xh.m_inventory.activity.InventorySupplierOccupancyActivity
import com.xh.m_inventory.activity.InventoryTruckDriverOccupancyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 趣库存's main screen: the class grid, the order icon and the two role tiles by apply status. */
@RunWith(RobolectricTestRunner::class)
class InventoryMainActivityTest {
    /**
     * Each test instance gets the kit's server with its default answers.
     */
    private val server = InventoryTestKit.server()

    /**
     * This overrides the role answer with the two apply statuses; supplierId 3 and driverId 9 come
     * back in the cache checks.
     */
    private fun role(supplier: Int, driver: Int) = server.answer(
        API + "qkcDriver/getUserRoleAndApplyStatus",
        """{"status":1,"message":"","spare":"","result":{"companyName":"粮油公司","driverName":"李师傅",
           "driverApplyStatus":$driver,"driverId":9,"supplierApplyStatus":$supplier,"supplierId":3}}"""
    )

    /** Opens the screen and waits for the role answer, which the tiles act on. */
    private fun main(supplier: Int, driver: Int): InventoryMainActivity {
        role(supplier, driver)
        // Both statuses must match before returning, since a tap made earlier would act on the
        // previous values.
        return openMain().also { m -> waitFor { m.supplierApplyStatus == supplier && m.driverApplyStatus == driver } }
    }

    private fun InventoryMainActivity.tap(id: Int): String? {
        click(id)
        // This is null when the click started nothing, e.g. a tile that only toasts.
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    @Test
    fun loadsTheClassGridAndOpensSearchAndOrders() {
        val main = main(1, 1)
        // The class grid has two rows in the canned answer.
        waitFor { main.mAdapter.data.size == 2 }
        assertEquals("tok-q", server.sent("qkcDriver/getUserRoleAndApplyStatus")[0].query["token"])
        main.clickRow(R.id.inventory_recycler_view, 1)
        val search = shadowOf(main).nextStartedActivity
        assertEquals(InventorySearchActivity::class.java.name, search.component!!.className)
        // Grid row 1 passes classId 2 at level 1 to the search screen.
        assertEquals(listOf(2, 1), listOf(search.getIntExtra("classId", 0), search.getIntExtra("level", 0)))
        assertEquals(InventoryMyOrderActivity::class.java.name, main.tap(R.id.iv_new_titleRight))
    }

    @Test
    fun roleTilesFollowTheApplyStatus() {
        // 2 (not applied) opens the application form; 0 (under review) only tells the user to wait.
        var main = main(2, 0)
        // Supplier status 2 opens the supplier application form.
        assertEquals(InventorySupplierOccupancyActivity::class.java.name, main.tap(R.id.inventory_gh))
        // Driver status 0 starts nothing and only shows the toast checked next.
        assertNull(main.tap(R.id.inventory_sj))
        assertEquals("您已提交申请请等待,如有疑问请联系客服", toast())
        // The role answer's ids are stored in ToolCache.
        assertEquals(listOf("3", "9"), listOf(ToolCache.supplierId, ToolCache.driverId))

        // 1 (approved) opens the role's home, titled with the company or driver name.
        main = main(1, 1)
        assertEquals(InventorySupplierHomeActivity::class.java.name, main.tap(R.id.inventory_gh).also { })
        main.click(R.id.inventory_sj)
        // The driver home Intent also carries the driver name, for the home's title.
        val driverHome = shadowOf(main).nextStartedActivity
        assertEquals(InventoryDriverHomeActivity::class.java.name, driverHome.component!!.className)
        assertEquals("李师傅", driverHome.getStringExtra("driverName"))

        // -1 (no record) applies, as 2 does.
        main = main(-1, -1)
        // Status -1 routes to the application forms, the same as status 2.
        assertEquals(InventorySupplierOccupancyActivity::class.java.name, main.tap(R.id.inventory_gh))
        assertEquals(InventoryTruckDriverOccupancyActivity::class.java.name, main.tap(R.id.inventory_sj))
    }
}
