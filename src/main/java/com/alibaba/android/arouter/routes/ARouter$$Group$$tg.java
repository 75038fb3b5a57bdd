/*
 * Registers the fourteen routes of the "tg" group, nine activities and five fragments, by putting
 * one RouteMeta per path into the map handed to loadInto. Each RouteMeta records the route type,
 * the destination class, a lowercase copy of the path, the group name, an optional map of declared
 * extras, and then the priority and extra values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.hq.my_buying_kill.activity.KillActivity;
import com.evnovo.hq.my_buying_kill.activity.KillDetailsActivity;
import com.evnovo.hq.my_buying_kill.activity.KillHomeActivity;
import com.evnovo.hq.my_buying_kill.activity.KillOrderDetailsActivity;
import com.evnovo.hq.my_buying_kill.activity.KillOrderListActivity;
import com.evnovo.hq.my_buying_kill.activity.OperationVideoActivity;
import com.evnovo.hq.my_buying_kill.activity.SecondsListActivity;
import com.evnovo.hq.my_buying_kill.activity.SpellGroupListActivity;
import com.evnovo.hq.my_buying_kill.activity.SpellGroupUserListActivity;
import com.evnovo.hq.my_buying_kill.fmt.KillFragment;
import com.evnovo.hq.my_buying_kill.fmt.PtFragment;
import com.evnovo.hq.my_buying_kill.fmt.SecondsOrderListFragment;
import com.evnovo.hq.my_buying_kill.fmt.SpellGroupFragment;
import com.evnovo.hq.my_buying_kill.fmt.StoreKillOrderListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state. Calling loadInto twice leaves the same fourteen entries, because Map.put
 * replaces the value of a key that is already present.
 */
public class ARouter$$Group$$tg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, while the path argument is the same text in lower case:
    // "/tg/KillActivity" becomes "/tg/killactivity". A null extras map means the route declares no
    // typed parameters. The final -1 and -2147483648 (Integer.MIN_VALUE) are the priority and
    // extra values, and they are the same on every route in these tables.
    atlas.put("/tg/KillActivity", RouteMeta.build(RouteType.ACTIVITY, KillActivity.class, "/tg/killactivity", "tg", null, -1, -2147483648));
    // Each extras entry maps a parameter name to a type code, and names that share a code share a
    // type. Here "typeKill" and "typeString" both carry 8, and "storeId" and "grouponId" both
    // carry 3. The map is an anonymous HashMap subclass filled in its initializer block, so a new
    // map is built on each call.
    atlas.put("/tg/KillDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, KillDetailsActivity.class, "/tg/killdetailsactivity", "tg", new HashMap<String, Integer>() {{put("typeKill", 8); put("typeString", 8); put("storeId", 3); put("grouponId", 3); }}, -1, -2147483648));
    atlas.put("/tg/KillFragment", RouteMeta.build(RouteType.FRAGMENT, KillFragment.class, "/tg/killfragment", "tg", null, -1, -2147483648));
    atlas.put("/tg/KillHomeActivity", RouteMeta.build(RouteType.ACTIVITY, KillHomeActivity.class, "/tg/killhomeactivity", "tg", new HashMap<String, Integer>() {{put("storeId", 3); }}, -1, -2147483648));
    atlas.put("/tg/KillOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, KillOrderDetailsActivity.class, "/tg/killorderdetailsactivity", "tg", new HashMap<String, Integer>() {{put("bossOrderId", 3); put("codeTG", 8); put("typeView", 8); put("bossOrderType", 3); }}, -1, -2147483648));
    atlas.put("/tg/KillOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, KillOrderListActivity.class, "/tg/killorderlistactivity", "tg", null, -1, -2147483648));
    atlas.put("/tg/OperationVideoActivity", RouteMeta.build(RouteType.ACTIVITY, OperationVideoActivity.class, "/tg/operationvideoactivity", "tg", new HashMap<String, Integer>() {{put("videoType", 8); }}, -1, -2147483648));
    // The key names SecondsFragment, but the destination class is PtFragment, so a request for
    // this path yields a PtFragment.
    atlas.put("/tg/SecondsFragment", RouteMeta.build(RouteType.FRAGMENT, PtFragment.class, "/tg/secondsfragment", "tg", null, -1, -2147483648));
    atlas.put("/tg/SecondsListActivity", RouteMeta.build(RouteType.ACTIVITY, SecondsListActivity.class, "/tg/secondslistactivity", "tg", new HashMap<String, Integer>() {{put("storeId", 3); }}, -1, -2147483648));
    atlas.put("/tg/SecondsOrderListFragment", RouteMeta.build(RouteType.FRAGMENT, SecondsOrderListFragment.class, "/tg/secondsorderlistfragment", "tg", null, -1, -2147483648));
    atlas.put("/tg/SpellGroupFragment", RouteMeta.build(RouteType.FRAGMENT, SpellGroupFragment.class, "/tg/spellgroupfragment", "tg", null, -1, -2147483648));
    atlas.put("/tg/SpellGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, SpellGroupListActivity.class, "/tg/spellgrouplistactivity", "tg", new HashMap<String, Integer>() {{put("storeId", 3); }}, -1, -2147483648));
    atlas.put("/tg/SpellGroupUserListActivity", RouteMeta.build(RouteType.ACTIVITY, SpellGroupUserListActivity.class, "/tg/spellgroupuserlistactivity", "tg", null, -1, -2147483648));
    atlas.put("/tg/StoreKillOrderListFragment", RouteMeta.build(RouteType.FRAGMENT, StoreKillOrderListFragment.class, "/tg/storekillorderlistfragment", "tg", null, -1, -2147483648));
  }
}
