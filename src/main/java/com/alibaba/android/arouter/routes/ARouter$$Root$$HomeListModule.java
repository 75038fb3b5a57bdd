/*
 * Maps two group names, "module" and "orders", to their group classes. Each group's route table
 * can then be loaded when that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$HomeListModule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module",ARouter$$Group$$module.class);
    routes.put("orders",ARouter$$Group$$orders.class);
  }
}
