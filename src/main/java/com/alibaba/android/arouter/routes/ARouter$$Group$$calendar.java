/*
 * Puts the calendar home screen into the atlas under group calendar, so a navigation to
 * "/calendar/CalendarHomeActivity" resolves to CalendarHomeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.hq.my_calendar.activity.CalendarHomeActivity;

import java.util.Map;

/**
 * Group "calendar" holds one activity route with no declared extras.
 */
public class ARouter$$Group$$calendar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE match every other activity route in this package.
    atlas.put("/calendar/CalendarHomeActivity", RouteMeta.build(RouteType.ACTIVITY, CalendarHomeActivity.class, "/calendar/calendarhomeactivity", "calendar", null, -1, -2147483648));
  }
}
