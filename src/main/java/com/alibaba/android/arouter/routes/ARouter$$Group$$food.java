/*
 * Registers the two m_stock activity routes of group food, AllClassVouchersActivity and
 * FoodListActivity, into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.hq.m_stock.activity.AllClassVouchersActivity;
import com.evnovo.hq.m_stock.activity.FoodListActivity;

import java.util.Map;

/**
 * Group "food", named by ARouter$$Root$$M_Stock.
 */
public class ARouter$$Group$$food implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries go in by key, so their order does not matter, and a repeated key would keep only the
    // later put.
    atlas.put("/food/AllClassVouchersActivity", RouteMeta.build(RouteType.ACTIVITY, AllClassVouchersActivity.class, "/food/allclassvouchersactivity", "food", null, -1, -2147483648));
    atlas.put("/food/FoodListActivity", RouteMeta.build(RouteType.ACTIVITY, FoodListActivity.class, "/food/foodlistactivity", "food", null, -1, -2147483648));
  }
}
