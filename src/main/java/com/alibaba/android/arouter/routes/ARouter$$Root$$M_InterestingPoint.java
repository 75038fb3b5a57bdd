/*
 * Maps the single group name "interesting" to its group class, which tells the router where that
 * group's routes are held.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$M_InterestingPoint implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("interesting",ARouter$$Group$$interesting.class);
  }
}
