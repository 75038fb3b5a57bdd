/*
 * Registers the album group's two activity routes into the atlas that ARouter fills when the group
 * is first needed; each route is keyed by its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xh.xhhq.m_photoalbum.activity.PhotoAlbumHomeActivity;
import com.xh.xhhq.m_photoalbum.activity.ShopAlbumActivity;

import java.util.Map;

/**
 * Group "album" holds the store's own albums and a customer's view of a store's albums, with no
 * declared extras.
 */
public class ARouter$$Group$$album implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry has a null extras map, -1 as the priority and Integer.MIN_VALUE as the extra
    // flags, like the other activity routes in this package.
    atlas.put("/album/PhotoAlbumHomeActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoAlbumHomeActivity.class, "/album/photoalbumhomeactivity", "album", null, -1, -2147483648));
    atlas.put("/album/ShopAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, ShopAlbumActivity.class, "/album/shopalbumactivity", "album", null, -1, -2147483648));
  }
}
