/*
 * Maps the group name quad to ARouter$$Group$$quad; a later put under the same key in the shared
 * map would replace it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The quad module's groups.
 */
public class ARouter$$Root$$M_QuAd implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("quad", ARouter$$Group$$quad.class);
  }
}
