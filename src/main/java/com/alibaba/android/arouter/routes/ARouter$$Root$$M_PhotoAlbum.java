/*
 * Names ARouter$$Group$$album as the holder of group album, whose two routes enter the atlas when
 * an /album path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The m_photoalbum module's groups.
 */
public class ARouter$$Root$$M_PhotoAlbum implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("album", ARouter$$Group$$album.class);
  }
}
