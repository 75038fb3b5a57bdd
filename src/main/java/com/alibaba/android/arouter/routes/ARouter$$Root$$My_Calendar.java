/*
 * Maps group calendar to ARouter$$Group$$calendar, which adds the CalendarHomeActivity route the
 * first time a /calendar path is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The my_calendar module's groups.
 */
public class ARouter$$Root$$My_Calendar implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("calendar", ARouter$$Group$$calendar.class);
  }
}
