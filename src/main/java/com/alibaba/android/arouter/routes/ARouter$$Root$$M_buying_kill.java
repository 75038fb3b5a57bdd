/*
 * Maps groups sna and tg to their group classes; each loads on its own, at the first request for a
 * path in that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The my_buying_kill module's groups.
 */
public class ARouter$$Root$$M_buying_kill implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("sna", ARouter$$Group$$sna.class);
    routes.put("tg", ARouter$$Group$$tg.class);
  }
}
