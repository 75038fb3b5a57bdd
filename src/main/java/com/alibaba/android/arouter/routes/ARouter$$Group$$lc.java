/*
 * Registers LiuChengTuActivity, the only route of group lc, into the atlas; ARouter$$Root$$M_User
 * names this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.m_user.activity.LiuChengTuActivity;

import java.util.Map;

/**
 * Route group lc; its one activity declares no extras.
 */
public class ARouter$$Group$$lc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lc/LiuChengTuActivity", RouteMeta.build(RouteType.ACTIVITY, LiuChengTuActivity.class, "/lc/liuchengtuactivity", "lc", null, -1, -2147483648));
  }
}
