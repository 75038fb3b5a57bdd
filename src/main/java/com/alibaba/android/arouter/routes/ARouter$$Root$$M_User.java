/*
 * Maps groups lc, user and xcxa to their classes; ARouter$$Group$$lc, for example, adds the
 * LiuChengTuActivity route the first time an /lc path is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The m_user module's groups.
 */
public class ARouter$$Root$$M_User implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lc", ARouter$$Group$$lc.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("xcxa", ARouter$$Group$$xcxa.class);
  }
}
