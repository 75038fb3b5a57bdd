/*
 * Adds nothing: loadInto leaves the atlas untouched, so loading group ddfrt succeeds but resolves
 * no paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Group "ddfrt", named by ARouter$$Root$$M_Action; its routes are added as their screens join the build.
 */
public class ARouter$$Group$$ddfrt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
  }
}
