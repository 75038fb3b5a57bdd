/*
 * Registers one activity route, "/xcxa/MySmallProgramActivity". Its extras map declares "imgUrl",
 * "name" and "imgUrlTo", all with the same type code 8, so all three are declared as one type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.m_user.activity.MySmallProgramActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$xcxa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xcxa/MySmallProgramActivity", RouteMeta.build(RouteType.ACTIVITY, MySmallProgramActivity.class, "/xcxa/mysmallprogramactivity", "xcxa", new HashMap<String, Integer>() {{put("imgUrl", 8); put("name", 8); put("imgUrlTo", 8); }}, -1, -2147483648));
  }
}
