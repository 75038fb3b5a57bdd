/*
 * Registers three activity routes for the "workbench" group. None declares extras, so each passes
 * null for the parameter map and carries the shared -1 priority and Integer.MIN_VALUE extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.hq.m_workbench.activity.NewStoreListActivity;
import com.evnovo.hq.m_workbench.activity.NewStoreListDetailsActivity;
import com.evnovo.hq.m_workbench.activity.WorkBenchActivity;

import java.util.Map;

public class ARouter$$Group$$workbench implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "workbench" matches the first segment of the key, as it does in every entry
    // of these tables.
    atlas.put("/workbench/NewStoreListActivity", RouteMeta.build(RouteType.ACTIVITY, NewStoreListActivity.class, "/workbench/newstorelistactivity", "workbench", null, -1, -2147483648));
    atlas.put("/workbench/NewStoreListDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NewStoreListDetailsActivity.class, "/workbench/newstorelistdetailsactivity", "workbench", null, -1, -2147483648));
    atlas.put("/workbench/WorkBenchActivity", RouteMeta.build(RouteType.ACTIVITY, WorkBenchActivity.class, "/workbench/workbenchactivity", "workbench", null, -1, -2147483648));
  }
}
