/*
 * Registers the one route of the "yj" group, mapping "/yj/AlPhoneActivity" to AlPhoneActivity with
 * no declared extras and the usual -1 priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.xhhq.act.AlPhoneActivity;

import java.util.Map;

public class ARouter$$Group$$yj implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yj/AlPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, AlPhoneActivity.class, "/yj/alphoneactivity", "yj", null, -1, -2147483648));
  }
}
