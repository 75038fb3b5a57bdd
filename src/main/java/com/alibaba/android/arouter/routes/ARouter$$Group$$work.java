/*
 * Registers the six activity routes of the "work" group into the map passed to loadInto. Four
 * declare no extras. AssociatedStoreActivity and WorkBenchMoneyActivity each declare theirs
 * through a name-to-type-code map, which is built afresh on every call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.m_makemoney.activity.AssociatedStoreActivity;
import com.evnovo.m_makemoney.activity.AssociatedUserActivity;
import com.evnovo.m_makemoney.activity.CommissionDividedActivity;
import com.evnovo.m_makemoney.activity.MyAssociatedStoreActivity;
import com.evnovo.m_makemoney.activity.MyTuiUserActivity;
import com.evnovo.m_makemoney.activity.WorkBenchMoneyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$work implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "bd" and "mobile" carry the same code, 8, so they are declared as one type. Extras must be
    // sent under exactly these names to match them.
    atlas.put("/work/AssociatedStoreActivity", RouteMeta.build(RouteType.ACTIVITY, AssociatedStoreActivity.class, "/work/associatedstoreactivity", "work", new HashMap<String, Integer>() {{put("bd", 8); put("mobile", 8); }}, -1, -2147483648));
    atlas.put("/work/AssociatedUserActivity", RouteMeta.build(RouteType.ACTIVITY, AssociatedUserActivity.class, "/work/associateduseractivity", "work", null, -1, -2147483648));
    atlas.put("/work/CommissionDividedActivity", RouteMeta.build(RouteType.ACTIVITY, CommissionDividedActivity.class, "/work/commissiondividedactivity", "work", null, -1, -2147483648));
    atlas.put("/work/MyAssociatedStoreActivity", RouteMeta.build(RouteType.ACTIVITY, MyAssociatedStoreActivity.class, "/work/myassociatedstoreactivity", "work", null, -1, -2147483648));
    atlas.put("/work/MyTuiUserActivity", RouteMeta.build(RouteType.ACTIVITY, MyTuiUserActivity.class, "/work/mytuiuseractivity", "work", null, -1, -2147483648));
    // "type" uses code 3, the same code "storeId" carries in the "tg" group, so both are declared
    // as the same type.
    atlas.put("/work/WorkBenchMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, WorkBenchMoneyActivity.class, "/work/workbenchmoneyactivity", "work", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
  }
}
