/*
 * Registers the single ChaXunMingXiActivity route of group cffw into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.m_makemoney.activity.ChaXunMingXiActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes for group "cffw": the income entry's detail, keyed by "balanceId" (type code 3, an int).
 */
public class ARouter$$Group$$cffw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass built on each loadInto call; it records
    // only the declared type of balanceId.
    atlas.put("/cffw/ChaXunMingXiActivity", RouteMeta.build(RouteType.ACTIVITY, ChaXunMingXiActivity.class, "/cffw/chaxunmingxiactivity", "cffw", new HashMap<String, Integer>() {{put("balanceId", 3); }}, -1, -2147483648));
  }
}
