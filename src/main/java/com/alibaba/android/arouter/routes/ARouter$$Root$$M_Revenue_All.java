/*
 * Maps the group name r_a_ll to ARouter$$Group$$r_a_ll, so paths starting with /r_a_ll/ resolve
 * through that class once one of them is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The m_revenue_all module's groups.
 */
public class ARouter$$Root$$M_Revenue_All implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("r_a_ll", ARouter$$Group$$r_a_ll.class);
  }
}
