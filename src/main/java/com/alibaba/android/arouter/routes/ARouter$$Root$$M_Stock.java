/*
 * Maps groups food and stock to their classes; ARouter$$Group$$food then supplies the voucher and
 * food list routes on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The m_stock module's groups.
 */
public class ARouter$$Root$$M_Stock implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("food", ARouter$$Group$$food.class);
    routes.put("stock", ARouter$$Group$$stock.class);
  }
}
