/*
 * Maps the path "/home/HomeSearchActivity" to HomeSearchActivity in the atlas, with no declared
 * extras, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.xhhq.act.HomeSearchActivity;

import java.util.Map;

/**
 * Group "home", named by ARouter$$Root$$app.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Receives the shared route atlas; this method only adds to it and never removes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/HomeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/home/homesearchactivity", "home", null, -1, -2147483648));
  }
}
