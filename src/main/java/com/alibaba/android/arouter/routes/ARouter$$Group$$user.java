/*
 * Registers the single route of the "user" group. The fragment path "/user/MyFragment" points at
 * UpdateMyFragment, not at a class with the key's name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.m_user.fragment.UpdateMyFragment;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/MyFragment", RouteMeta.build(RouteType.FRAGMENT, UpdateMyFragment.class, "/user/myfragment", "user", null, -1, -2147483648));
  }
}
