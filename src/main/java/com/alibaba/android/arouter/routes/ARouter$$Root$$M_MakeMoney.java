/*
 * Maps four of this module's group names to their group classes; each class is loaded only when a
 * path under its group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The m_makemoney module's groups.
 */
public class ARouter$$Root$$M_MakeMoney implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string its routes carry, as "cffw" does in
    // ARouter$$Group$$cffw.
    routes.put("cffw", ARouter$$Group$$cffw.class);
    routes.put("money", ARouter$$Group$$money.class);
    routes.put("smrzf", ARouter$$Group$$smrzf.class);
    routes.put("work", ARouter$$Group$$work.class);
  }
}
