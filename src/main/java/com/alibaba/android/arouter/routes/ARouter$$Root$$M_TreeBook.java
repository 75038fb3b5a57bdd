/*
 * Maps groups zxcvd and ss to their classes; ARouter$$Group$$ss supplies the TreeBookMainActivity
 * route when an /ss path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The m_treebook module's groups.
 */
public class ARouter$$Root$$M_TreeBook implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("zxcvd", ARouter$$Group$$zxcvd.class);
    routes.put("ss", ARouter$$Group$$ss.class);
  }
}
