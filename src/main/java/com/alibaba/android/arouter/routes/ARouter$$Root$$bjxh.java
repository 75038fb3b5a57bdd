/*
 * Maps the group name p_h to ARouter$$Group$$p_h, which is loaded on the first request for a /p_h
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The bjxh module's group.
 */
public class ARouter$$Root$$bjxh implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("p_h", ARouter$$Group$$p_h.class);
  }
}
