/*
 * Maps five group names to the group classes that hold their routes, with one put per name. If a
 * name is already in the map, its class is replaced by the one put here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$M_Action implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("action",ARouter$$Group$$action.class);
    routes.put("bd",ARouter$$Group$$bd.class);
    routes.put("ces",ARouter$$Group$$ces.class);
    routes.put("ddfrt",ARouter$$Group$$ddfrt.class);
    routes.put("foods",ARouter$$Group$$foods.class);
  }
}
