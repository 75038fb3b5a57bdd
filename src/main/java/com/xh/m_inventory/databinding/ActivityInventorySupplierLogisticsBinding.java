/*
 * Binds the activity_inventory_supplier_logistics layout to typed references for twenty-five views
 * under a ConstraintLayout root: a map view from com.amap.api.maps, a ScaleRatingBar, three
 * ImageViews, two nested ConstraintLayouts and eighteen TextViews. Instances come only from bind;
 * both inflate overloads end there, and bind resolves every id in declaration order before calling
 * the private constructor. The binding only stores references and calls no method on any view, so
 * any setup of the map, rating bar or text is left to the code that holds it.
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
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.willy.ratingbar.ScaleRatingBar;
import com.xh.m_inventory.R;

/**
 * Each public field is final and assigned once, so a binding keeps pointing at the same views for
 * its whole life; holding the binding also keeps the whole view hierarchy reachable.
 */
public final class ActivityInventorySupplierLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout islInfoCl1;

  @NonNull
  public final ConstraintLayout islInfoCl2;

  @NonNull
  public final ImageView islInfoImgLicenseAfter;

  @NonNull
  public final ImageView islInfoImgLicenseBefore;

  @NonNull
  public final ImageView islInfoImgT;

  @NonNull
  public final TextView islInfoLicensePlate;

  @NonNull
  public final TextView islInfoLicensePlateTv;

  @NonNull
  public final TextView islInfoLicensePlateTvSs;

  /**
   * Looked up and stored like the plain views; nothing here forwards activity lifecycle calls or
   * saved state to it.
   */
  @NonNull
  public final MapView islInfoMapView;

  @NonNull
  public final TextView islInfoName;

  @NonNull
  public final TextView islInfoPlate;

  @NonNull
  public final TextView islInfoTvDjDj;

  @NonNull
  public final TextView islInfoTvHk;

  @NonNull
  public final TextView islInfoTvJg;

  @NonNull
  public final TextView islInfoTvName;

  @NonNull
  public final TextView islInfoTvShopName;

  @NonNull
  public final TextView islInfoTvSj;

  @NonNull
  public final TextView islInfoTvSl;

  @NonNull
  public final TextView islInfoTvYf;

  @NonNull
  public final TextView islInfoTvYfTv;

  @NonNull
  public final TextView islInfoWlxx;

  @NonNull
  public final TextView islInfoWz;

  @NonNull
  public final TextView islInfoXzsjTv;

  /**
   * Rating widget from com.willy.ratingbar; bind only checks that it exists and sets no rating.
   */
  @NonNull
  public final ScaleRatingBar islScaleRatingBar;

  @NonNull
  public final TextView islTvScore;

  /**
   * Takes twenty-six parameters: the root first, then the views in the same order bind looks them
   * up. Since all of them are views, swapping two arguments of the same type would still compile,
   * so the order here must match the call in bind.
   */
  private ActivityInventorySupplierLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout islInfoCl1, @NonNull ConstraintLayout islInfoCl2,
      @NonNull ImageView islInfoImgLicenseAfter, @NonNull ImageView islInfoImgLicenseBefore,
      @NonNull ImageView islInfoImgT, @NonNull TextView islInfoLicensePlate,
      @NonNull TextView islInfoLicensePlateTv, @NonNull TextView islInfoLicensePlateTvSs,
      @NonNull MapView islInfoMapView, @NonNull TextView islInfoName,
      @NonNull TextView islInfoPlate, @NonNull TextView islInfoTvDjDj,
      @NonNull TextView islInfoTvHk, @NonNull TextView islInfoTvJg, @NonNull TextView islInfoTvName,
      @NonNull TextView islInfoTvShopName, @NonNull TextView islInfoTvSj,
      @NonNull TextView islInfoTvSl, @NonNull TextView islInfoTvYf,
      @NonNull TextView islInfoTvYfTv, @NonNull TextView islInfoWlxx, @NonNull TextView islInfoWz,
      @NonNull TextView islInfoXzsjTv, @NonNull ScaleRatingBar islScaleRatingBar,
      @NonNull TextView islTvScore) {
    this.rootView = rootView;
    this.islInfoCl1 = islInfoCl1;
    this.islInfoCl2 = islInfoCl2;
    this.islInfoImgLicenseAfter = islInfoImgLicenseAfter;
    this.islInfoImgLicenseBefore = islInfoImgLicenseBefore;
    this.islInfoImgT = islInfoImgT;
    this.islInfoLicensePlate = islInfoLicensePlate;
    this.islInfoLicensePlateTv = islInfoLicensePlateTv;
    this.islInfoLicensePlateTvSs = islInfoLicensePlateTvSs;
    this.islInfoMapView = islInfoMapView;
    this.islInfoName = islInfoName;
    this.islInfoPlate = islInfoPlate;
    this.islInfoTvDjDj = islInfoTvDjDj;
    this.islInfoTvHk = islInfoTvHk;
    this.islInfoTvJg = islInfoTvJg;
    this.islInfoTvName = islInfoTvName;
    this.islInfoTvShopName = islInfoTvShopName;
    this.islInfoTvSj = islInfoTvSj;
    this.islInfoTvSl = islInfoTvSl;
    this.islInfoTvYf = islInfoTvYf;
    this.islInfoTvYfTv = islInfoTvYfTv;
    this.islInfoWlxx = islInfoWlxx;
    this.islInfoWz = islInfoWz;
    this.islInfoXzsjTv = islInfoXzsjTv;
    this.islScaleRatingBar = islScaleRatingBar;
    this.islTvScore = islTvScore;
  }

  /**
   * Returns the ConstraintLayout given to bind, the view to hand to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventorySupplierLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorySupplierLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind requires as its
    // argument. Attachment happens by hand when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_inventory_supplier_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorySupplierLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any of the twenty-five lookups jump straight to the error path with
    // break, skipping the constructor call. id is set before every lookup so that path knows which
    // view was absent.
    missingId: {
      id = R.id.isl_info_cl1;
      ConstraintLayout islInfoCl1 = rootView.findViewById(id);
      if (islInfoCl1 == null) {
        break missingId;
      }

      id = R.id.isl_info_cl2;
      ConstraintLayout islInfoCl2 = rootView.findViewById(id);
      if (islInfoCl2 == null) {
        break missingId;
      }

      id = R.id.isl_info_img_license_after;
      ImageView islInfoImgLicenseAfter = rootView.findViewById(id);
      if (islInfoImgLicenseAfter == null) {
        break missingId;
      }

      id = R.id.isl_info_img_license_before;
      ImageView islInfoImgLicenseBefore = rootView.findViewById(id);
      if (islInfoImgLicenseBefore == null) {
        break missingId;
      }

      id = R.id.isl_info_img_t;
      ImageView islInfoImgT = rootView.findViewById(id);
      if (islInfoImgT == null) {
        break missingId;
      }

      id = R.id.isl_info_license_plate;
      TextView islInfoLicensePlate = rootView.findViewById(id);
      if (islInfoLicensePlate == null) {
        break missingId;
      }

      id = R.id.isl_info_license_plate_tv;
      TextView islInfoLicensePlateTv = rootView.findViewById(id);
      if (islInfoLicensePlateTv == null) {
        break missingId;
      }

      id = R.id.isl_info_license_plate_tv_ss;
      TextView islInfoLicensePlateTvSs = rootView.findViewById(id);
      if (islInfoLicensePlateTvSs == null) {
        break missingId;
      }

      // A null here, as for every lookup, means no view with this id exists under rootView;
      // findViewById also checks rootView itself. If the found view is not a MapView, the
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.isl_info_map_view;
      MapView islInfoMapView = rootView.findViewById(id);
      if (islInfoMapView == null) {
        break missingId;
      }

      id = R.id.isl_info_name;
      TextView islInfoName = rootView.findViewById(id);
      if (islInfoName == null) {
        break missingId;
      }

      id = R.id.isl_info_plate;
      TextView islInfoPlate = rootView.findViewById(id);
      if (islInfoPlate == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_dj_dj;
      TextView islInfoTvDjDj = rootView.findViewById(id);
      if (islInfoTvDjDj == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_hk;
      TextView islInfoTvHk = rootView.findViewById(id);
      if (islInfoTvHk == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_jg;
      TextView islInfoTvJg = rootView.findViewById(id);
      if (islInfoTvJg == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_name;
      TextView islInfoTvName = rootView.findViewById(id);
      if (islInfoTvName == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_shop_name;
      TextView islInfoTvShopName = rootView.findViewById(id);
      if (islInfoTvShopName == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_sj;
      TextView islInfoTvSj = rootView.findViewById(id);
      if (islInfoTvSj == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_sl;
      TextView islInfoTvSl = rootView.findViewById(id);
      if (islInfoTvSl == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_yf;
      TextView islInfoTvYf = rootView.findViewById(id);
      if (islInfoTvYf == null) {
        break missingId;
      }

      id = R.id.isl_info_tv_yf_tv;
      TextView islInfoTvYfTv = rootView.findViewById(id);
      if (islInfoTvYfTv == null) {
        break missingId;
      }

      id = R.id.isl_info_wlxx;
      TextView islInfoWlxx = rootView.findViewById(id);
      if (islInfoWlxx == null) {
        break missingId;
      }

      id = R.id.isl_info_wz;
      TextView islInfoWz = rootView.findViewById(id);
      if (islInfoWz == null) {
        break missingId;
      }

      id = R.id.isl_info_xzsj_tv;
      TextView islInfoXzsjTv = rootView.findViewById(id);
      if (islInfoXzsjTv == null) {
        break missingId;
      }

      // Example: if all twenty-three earlier lookups succeed and this one returns null, id equals
      // R.id.isl_scale_rating_bar at the break and isl_tv_score is never checked.
      id = R.id.isl_scale_rating_bar;
      ScaleRatingBar islScaleRatingBar = rootView.findViewById(id);
      if (islScaleRatingBar == null) {
        break missingId;
      }

      id = R.id.isl_tv_score;
      TextView islTvScore = rootView.findViewById(id);
      if (islTvScore == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; rootView must itself be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ActivityInventorySupplierLogisticsBinding((ConstraintLayout) rootView, islInfoCl1,
          islInfoCl2, islInfoImgLicenseAfter, islInfoImgLicenseBefore, islInfoImgT,
          islInfoLicensePlate, islInfoLicensePlateTv, islInfoLicensePlateTvSs, islInfoMapView,
          islInfoName, islInfoPlate, islInfoTvDjDj, islInfoTvHk, islInfoTvJg, islInfoTvName,
          islInfoTvShopName, islInfoTvSj, islInfoTvSl, islInfoTvYf, islInfoTvYfTv, islInfoWlxx,
          islInfoWz, islInfoXzsjTv, islScaleRatingBar, islTvScore);
    }
    // getResourceName maps the numeric id back to its full name in package:type/entry form. It
    // throws Resources.NotFoundException if the id has no name, though every id here comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resource
    // name, so only the first missing view is named even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
