/*
 * Registers four activity routes under group money: income details, the earning home, the poster
 * screen and the password setup. All four enter the atlas in one call and share a null extras map,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnovo.m_makemoney.activity.IncomeDetailsActivity;
import com.evnovo.m_makemoney.activity.MakeMoneyActivity;
import com.evnovo.m_makemoney.activity.MakeMoneyPostersActivity;
import com.evnovo.m_makemoney.activity.SetPasswordActivity;

import java.util.Map;

/**
 * Routes for group "money" (m_makemoney's earning and wallet screens).
 */
public class ARouter$$Group$$money implements IRouteGroup {
  /**
   * ARouter$$Root$$M_MakeMoney maps the group name money to this class, so this method runs the
   * first time one of these paths is requested.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/money/IncomeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, IncomeDetailsActivity.class, "/money/incomedetailsactivity", "money", null, -1, -2147483648));
    atlas.put("/money/MakeMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, MakeMoneyActivity.class, "/money/makemoneyactivity", "money", null, -1, -2147483648));
    atlas.put("/money/MakeMoneyPostersActivity", RouteMeta.build(RouteType.ACTIVITY, MakeMoneyPostersActivity.class, "/money/makemoneypostersactivity", "money", null, -1, -2147483648));
    atlas.put("/money/SetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPasswordActivity.class, "/money/setpasswordactivity", "money", null, -1, -2147483648));
  }
}
