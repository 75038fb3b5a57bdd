/*
 * Registers the map and place-picker activity routes of group bd, one of them with typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.hq.m_action.activity.BaiDuMapActivity;
import com.evnovo.lib_basic.base.ChoosePlaceActivity;

import java.util.Map;

/**
 * Group "bd", named by ARouter$$Root$$M_Action.
 */
public class ARouter$$Group$$bd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap lists the four extras BaiDuMapActivity declares, each tagged 8, which
    // is String in ARouter's TypeKind order, so even the coordinates are declared as text.
    atlas.put("/bd/BaiDuMapActivity", RouteMeta.build(RouteType.ACTIVITY, BaiDuMapActivity.class, "/bd/baidumapactivity", "bd", new java.util.HashMap<String, Integer>(){{put("toStoreAddress", 8); put("toLontitude", 8); put("title", 8); put("toLatitude", 8); }}, -1, -2147483648));
    atlas.put("/bd/ChoosePlaceActivity", RouteMeta.build(RouteType.ACTIVITY, ChoosePlaceActivity.class, "/bd/chooseplaceactivity", "bd", null, -1, -2147483648));
  }
}
