/*
 * Registers all five activity routes of group interesting in one loadInto call, so the first
 * request for any of these paths brings all five into the atlas together. Each route is keyed by
 * its full path and has a null extras map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galrarix.hq.m_interestingpoint.activity.ContentAuditActivity;
import com.galrarix.hq.m_interestingpoint.activity.GiftsManagementActivity;
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointDetailActivity;
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointHomeActivity;
import com.galrarix.hq.m_interestingpoint.activity.InterestingPointRecordListActivity;

import java.util.Map;

/**
 * Group "interesting" (named by ARouter$$Root$$M_InterestingPoint): the coin mall, content audit and
 * gift management screens opened by route, none with declared extras.
 */
public class ARouter$$Group$$interesting implements IRouteGroup {
  /**
   * Every group writes into the same atlas, so these keys must stay under the /interesting prefix;
   * a clashing key would replace another group's route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/interesting/ContentAuditActivity", RouteMeta.build(RouteType.ACTIVITY, ContentAuditActivity.class, "/interesting/contentauditactivity", "interesting", null, -1, -2147483648));
    atlas.put("/interesting/GiftsManagementActivity", RouteMeta.build(RouteType.ACTIVITY, GiftsManagementActivity.class, "/interesting/giftsmanagementactivity", "interesting", null, -1, -2147483648));
    // The order of these puts has no effect, because each path is a separate key.
    atlas.put("/interesting/InterestingPointDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InterestingPointDetailActivity.class, "/interesting/interestingpointdetailactivity", "interesting", null, -1, -2147483648));
    atlas.put("/interesting/InterestingPointHomeActivity", RouteMeta.build(RouteType.ACTIVITY, InterestingPointHomeActivity.class, "/interesting/interestingpointhomeactivity", "interesting", null, -1, -2147483648));
    // The record-list route is the last key added, and like the other four it declares no typed
    // parameters.
    atlas.put("/interesting/InterestingPointRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, InterestingPointRecordListActivity.class, "/interesting/interestingpointrecordlistactivity", "interesting", null, -1, -2147483648));
  }
}
