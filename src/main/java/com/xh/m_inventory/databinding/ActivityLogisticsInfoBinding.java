/*
 * Binds the views of the activity_logistics_info layout to typed, non-null fields, so callers can
 * reach them without their own lookups. Callers either use inflate, which builds
 * R.layout.activity_logistics_info and then calls bind, or they call bind directly on a view tree
 * they already have. bind looks up all twenty-nine child views by ID in a fixed order. It calls
 * the private constructor only after every lookup succeeds, so a returned instance never holds a
 * null field. If any view is absent, it throws a NullPointerException naming the first missing ID
 * and returns no partial binding.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.xh.m_inventory.R;

/**
 * Layout used for showing logistics info.
 */
public final class ActivityLogisticsInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; every other field was found inside this
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout logisticsInfoCl1;

  @NonNull
  public final ConstraintLayout logisticsInfoCl2;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references when its own
   * visibility is set, so its members follow the group on each layout pass.
   */
  @NonNull
  public final Group logisticsInfoGroupWu;

  /**
   * The same visibility rule applies; the views this group references are listed in the layout
   * resource, not in this class.
   */
  @NonNull
  public final Group logisticsInfoGroupYou;

  @NonNull
  public final ImageView logisticsInfoImgLicenseAfter;

  @NonNull
  public final ImageView logisticsInfoImgLicenseBefore;

  @NonNull
  public final ImageView logisticsInfoImgT;

  @NonNull
  public final TextView logisticsInfoLicensePlate;

  @NonNull
  public final TextView logisticsInfoLicensePlateTv;

  @NonNull
  public final TextView logisticsInfoLicensePlateTvSs;

  /**
   * AMap MapView: the binding only stores the reference, so the host must forward its lifecycle
   * calls (onCreate with the saved state, onResume, onPause, onDestroy) to this view for the map
   * to render and release its resources.
   */
  @NonNull
  public final MapView logisticsInfoMapView;

  @NonNull
  public final TextView logisticsInfoName;

  @NonNull
  public final TextView logisticsInfoPlate;

  /**
   * A RecyclerView cannot get an adapter from XML, so this list shows no rows until the caller
   * sets one.
   */
  @NonNull
  public final RecyclerView logisticsInfoRecyclerView;

  /**
   * Pull-to-refresh container: the caller registers the refresh and load listeners and must call
   * the matching finish method to end each indicator.
   */
  @NonNull
  public final SmartRefreshLayout logisticsInfoSmartrefreshlayout;

  @NonNull
  public final TextView logisticsInfoTvDjDj;

  @NonNull
  public final TextView logisticsInfoTvHk;

  @NonNull
  public final TextView logisticsInfoTvJg;

  @NonNull
  public final TextView logisticsInfoTvName;

  @NonNull
  public final TextView logisticsInfoTvShopName;

  @NonNull
  public final TextView logisticsInfoTvSj;

  @NonNull
  public final TextView logisticsInfoTvSl;

  @NonNull
  public final TextView logisticsInfoTvYf;

  @NonNull
  public final TextView logisticsInfoTvYfTv;

  @NonNull
  public final TextView logisticsInfoWlxx;

  @NonNull
  public final TextView logisticsInfoWz;

  @NonNull
  public final TextView logisticsInfoXzsj;

  @NonNull
  public final TextView logisticsInfoXzsjTv;

  @NonNull
  public final ScaleRatingBar logisticsIslScaleRatingBar;

  /**
   * Private, so bind is the only way to create an instance, and bind checks every argument for
   * null first.
   */
  private ActivityLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logisticsInfoCl1, @NonNull ConstraintLayout logisticsInfoCl2,
      @NonNull Group logisticsInfoGroupWu, @NonNull Group logisticsInfoGroupYou,
      @NonNull ImageView logisticsInfoImgLicenseAfter,
      @NonNull ImageView logisticsInfoImgLicenseBefore, @NonNull ImageView logisticsInfoImgT,
      @NonNull TextView logisticsInfoLicensePlate, @NonNull TextView logisticsInfoLicensePlateTv,
      @NonNull TextView logisticsInfoLicensePlateTvSs, @NonNull MapView logisticsInfoMapView,
      @NonNull TextView logisticsInfoName, @NonNull TextView logisticsInfoPlate,
      @NonNull RecyclerView logisticsInfoRecyclerView,
      @NonNull SmartRefreshLayout logisticsInfoSmartrefreshlayout,
      @NonNull TextView logisticsInfoTvDjDj, @NonNull TextView logisticsInfoTvHk,
      @NonNull TextView logisticsInfoTvJg, @NonNull TextView logisticsInfoTvName,
      @NonNull TextView logisticsInfoTvShopName, @NonNull TextView logisticsInfoTvSj,
      @NonNull TextView logisticsInfoTvSl, @NonNull TextView logisticsInfoTvYf,
      @NonNull TextView logisticsInfoTvYfTv, @NonNull TextView logisticsInfoWlxx,
      @NonNull TextView logisticsInfoWz, @NonNull TextView logisticsInfoXzsj,
      @NonNull TextView logisticsInfoXzsjTv,
      @NonNull ScaleRatingBar logisticsIslScaleRatingBar) {
    this.rootView = rootView;
    this.logisticsInfoCl1 = logisticsInfoCl1;
    this.logisticsInfoCl2 = logisticsInfoCl2;
    this.logisticsInfoGroupWu = logisticsInfoGroupWu;
    this.logisticsInfoGroupYou = logisticsInfoGroupYou;
    this.logisticsInfoImgLicenseAfter = logisticsInfoImgLicenseAfter;
    this.logisticsInfoImgLicenseBefore = logisticsInfoImgLicenseBefore;
    this.logisticsInfoImgT = logisticsInfoImgT;
    this.logisticsInfoLicensePlate = logisticsInfoLicensePlate;
    this.logisticsInfoLicensePlateTv = logisticsInfoLicensePlateTv;
    this.logisticsInfoLicensePlateTvSs = logisticsInfoLicensePlateTvSs;
    this.logisticsInfoMapView = logisticsInfoMapView;
    this.logisticsInfoName = logisticsInfoName;
    this.logisticsInfoPlate = logisticsInfoPlate;
    this.logisticsInfoRecyclerView = logisticsInfoRecyclerView;
    this.logisticsInfoSmartrefreshlayout = logisticsInfoSmartrefreshlayout;
    this.logisticsInfoTvDjDj = logisticsInfoTvDjDj;
    this.logisticsInfoTvHk = logisticsInfoTvHk;
    this.logisticsInfoTvJg = logisticsInfoTvJg;
    this.logisticsInfoTvName = logisticsInfoTvName;
    this.logisticsInfoTvShopName = logisticsInfoTvShopName;
    this.logisticsInfoTvSj = logisticsInfoTvSj;
    this.logisticsInfoTvSl = logisticsInfoTvSl;
    this.logisticsInfoTvYf = logisticsInfoTvYf;
    this.logisticsInfoTvYfTv = logisticsInfoTvYfTv;
    this.logisticsInfoWlxx = logisticsInfoWlxx;
    this.logisticsInfoWz = logisticsInfoWz;
    this.logisticsInfoXzsj = logisticsInfoXzsj;
    this.logisticsInfoXzsjTv = logisticsInfoXzsjTv;
    this.logisticsIslScaleRatingBar = logisticsIslScaleRatingBar;
  }

  /**
   * Returns the root passed to bind; after inflate with attachToParent false, the caller still has
   * to put this view into a hierarchy, for example through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's own layout_width and layout_height are not
   * turned into LayoutParams at inflation time.
   */
  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that LayoutInflater returns the layout's own root
    // rather than the parent; passing parent still gives the root LayoutParams built for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_logistics_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a view is missing the exception is thrown while the
    // root already sits inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required IDs at any depth, since findViewById
   * searches the view and all its descendants, but the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityLogisticsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID just tried, and the
    // block can only be left through a break or the final return.
    missingId: {
      // The order of the lookups decides which ID is reported; for example, with both
      // logistics_info_cl2 and logistics_info_map_view absent, only logistics_info_cl2 appears in
      // the message.
      id = R.id.logistics_info_cl1;
      ConstraintLayout logisticsInfoCl1 = rootView.findViewById(id);
      if (logisticsInfoCl1 == null) {
        break missingId;
      }

      id = R.id.logistics_info_cl2;
      ConstraintLayout logisticsInfoCl2 = rootView.findViewById(id);
      if (logisticsInfoCl2 == null) {
        break missingId;
      }

      id = R.id.logistics_info_group_wu;
      Group logisticsInfoGroupWu = rootView.findViewById(id);
      if (logisticsInfoGroupWu == null) {
        break missingId;
      }

      id = R.id.logistics_info_group_you;
      Group logisticsInfoGroupYou = rootView.findViewById(id);
      if (logisticsInfoGroupYou == null) {
        break missingId;
      }

      id = R.id.logistics_info_img_license_after;
      ImageView logisticsInfoImgLicenseAfter = rootView.findViewById(id);
      if (logisticsInfoImgLicenseAfter == null) {
        break missingId;
      }

      id = R.id.logistics_info_img_license_before;
      ImageView logisticsInfoImgLicenseBefore = rootView.findViewById(id);
      if (logisticsInfoImgLicenseBefore == null) {
        break missingId;
      }

      id = R.id.logistics_info_img_t;
      ImageView logisticsInfoImgT = rootView.findViewById(id);
      if (logisticsInfoImgT == null) {
        break missingId;
      }

      id = R.id.logistics_info_license_plate;
      TextView logisticsInfoLicensePlate = rootView.findViewById(id);
      if (logisticsInfoLicensePlate == null) {
        break missingId;
      }

      id = R.id.logistics_info_license_plate_tv;
      TextView logisticsInfoLicensePlateTv = rootView.findViewById(id);
      if (logisticsInfoLicensePlateTv == null) {
        break missingId;
      }

      id = R.id.logistics_info_license_plate_tv_ss;
      TextView logisticsInfoLicensePlateTvSs = rootView.findViewById(id);
      if (logisticsInfoLicensePlateTvSs == null) {
        break missingId;
      }

      id = R.id.logistics_info_map_view;
      // findViewById is typed by the variable it is assigned to, so a view with this ID but of
      // another class throws ClassCastException here instead of taking the missing-ID path.
      MapView logisticsInfoMapView = rootView.findViewById(id);
      if (logisticsInfoMapView == null) {
        break missingId;
      }

      id = R.id.logistics_info_name;
      TextView logisticsInfoName = rootView.findViewById(id);
      if (logisticsInfoName == null) {
        break missingId;
      }

      id = R.id.logistics_info_plate;
      TextView logisticsInfoPlate = rootView.findViewById(id);
      if (logisticsInfoPlate == null) {
        break missingId;
      }

      id = R.id.logistics_info_recycler_view;
      RecyclerView logisticsInfoRecyclerView = rootView.findViewById(id);
      if (logisticsInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.logistics_info_smartrefreshlayout;
      SmartRefreshLayout logisticsInfoSmartrefreshlayout = rootView.findViewById(id);
      if (logisticsInfoSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_dj_dj;
      TextView logisticsInfoTvDjDj = rootView.findViewById(id);
      if (logisticsInfoTvDjDj == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_hk;
      TextView logisticsInfoTvHk = rootView.findViewById(id);
      if (logisticsInfoTvHk == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_jg;
      TextView logisticsInfoTvJg = rootView.findViewById(id);
      if (logisticsInfoTvJg == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_name;
      TextView logisticsInfoTvName = rootView.findViewById(id);
      if (logisticsInfoTvName == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_shop_name;
      TextView logisticsInfoTvShopName = rootView.findViewById(id);
      if (logisticsInfoTvShopName == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_sj;
      TextView logisticsInfoTvSj = rootView.findViewById(id);
      if (logisticsInfoTvSj == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_sl;
      TextView logisticsInfoTvSl = rootView.findViewById(id);
      if (logisticsInfoTvSl == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_yf;
      TextView logisticsInfoTvYf = rootView.findViewById(id);
      if (logisticsInfoTvYf == null) {
        break missingId;
      }

      id = R.id.logistics_info_tv_yf_tv;
      TextView logisticsInfoTvYfTv = rootView.findViewById(id);
      if (logisticsInfoTvYfTv == null) {
        break missingId;
      }

      id = R.id.logistics_info_wlxx;
      TextView logisticsInfoWlxx = rootView.findViewById(id);
      if (logisticsInfoWlxx == null) {
        break missingId;
      }

      id = R.id.logistics_info_wz;
      TextView logisticsInfoWz = rootView.findViewById(id);
      if (logisticsInfoWz == null) {
        break missingId;
      }

      id = R.id.logistics_info_xzsj;
      TextView logisticsInfoXzsj = rootView.findViewById(id);
      if (logisticsInfoXzsj == null) {
        break missingId;
      }

      id = R.id.logistics_info_xzsj_tv;
      TextView logisticsInfoXzsjTv = rootView.findViewById(id);
      if (logisticsInfoXzsjTv == null) {
        break missingId;
      }

      id = R.id.logistics_isl_scale_rating_bar;
      ScaleRatingBar logisticsIslScaleRatingBar = rootView.findViewById(id);
      if (logisticsIslScaleRatingBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type passes every
      // lookup above and then fails at this cast with ClassCastException.
      return new ActivityLogisticsInfoBinding((ConstraintLayout) rootView, logisticsInfoCl1,
          logisticsInfoCl2, logisticsInfoGroupWu, logisticsInfoGroupYou,
          logisticsInfoImgLicenseAfter, logisticsInfoImgLicenseBefore, logisticsInfoImgT,
          logisticsInfoLicensePlate, logisticsInfoLicensePlateTv, logisticsInfoLicensePlateTvSs,
          logisticsInfoMapView, logisticsInfoName, logisticsInfoPlate, logisticsInfoRecyclerView,
          logisticsInfoSmartrefreshlayout, logisticsInfoTvDjDj, logisticsInfoTvHk,
          logisticsInfoTvJg, logisticsInfoTvName, logisticsInfoTvShopName, logisticsInfoTvSj,
          logisticsInfoTvSl, logisticsInfoTvYf, logisticsInfoTvYfTv, logisticsInfoWlxx,
          logisticsInfoWz, logisticsInfoXzsj, logisticsInfoXzsjTv, logisticsIslScaleRatingBar);
    }
    // Reached only through a break, so id holds the missing view's ID; getResourceName turns it
    // into package:type/entry form, e.g. ending in id/logistics_info_wz when that view is the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the failure points at the layout instead of at a
    // later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
