/*
 * Adds the login screen's path to the atlas, so navigating to "/login/LoginActivity" opens
 * LoginActivity; ARouter$$Root$$M_Login names this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.hq.m_login.LoginActivity;

import java.util.Map;

/**
 * Group "login" registers only LoginActivity, with no declared extras.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null extras map, priority -1 and Integer.MIN_VALUE extra match the other routes here.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
  }
}
