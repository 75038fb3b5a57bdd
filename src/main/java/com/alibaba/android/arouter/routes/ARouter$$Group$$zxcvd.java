/*
 * Registers the one route of the "zxcvd" group. "/zxcvd/NewTreeBookMainActivity" opens
 * NewTreeBookMainActivity, declares no extras, and carries the same priority and extra values as
 * the other routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xh.m_treebook.activity.NewTreeBookMainActivity;

import java.util.Map;

public class ARouter$$Group$$zxcvd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zxcvd/NewTreeBookMainActivity", RouteMeta.build(RouteType.ACTIVITY, NewTreeBookMainActivity.class, "/zxcvd/newtreebookmainactivity", "zxcvd", null, -1, -2147483648));
  }
}
