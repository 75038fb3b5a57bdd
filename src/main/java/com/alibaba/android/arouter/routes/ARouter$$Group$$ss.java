/*
 * Puts one route, "/ss/TreeBookMainActivity", into the atlas; ARouter$$Root$$M_TreeBook maps group
 * ss to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xh.m_treebook.activity.TreeBookMainActivity;

import java.util.Map;

/**
 * Group "ss" maps one path to TreeBookMainActivity, with no declared extras.
 */
public class ARouter$$Group$$ss implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same root also names group zxcvd, but this path is the only one in group ss.
    atlas.put("/ss/TreeBookMainActivity", RouteMeta.build(RouteType.ACTIVITY, TreeBookMainActivity.class, "/ss/treebookmainactivity", "ss", null, -1, -2147483648));
  }
}
