/*
 * Holds typed references to the driver order details layout: three ConstraintLayout sections, a
 * LinearLayout, three ImageViews and many TextViews under a ConstraintLayout root. Callers use
 * inflate, which builds R.layout.activity_driver_order_details and hands it to bind, or call bind
 * on an existing hierarchy. bind resolves all twenty-six child views in a fixed order and builds
 * an instance only when every one is present, else it throws naming the first missing id. After
 * construction the fields never change, and getRoot gives the top view for attaching to a window
 * or parent.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

public final class ActivityDriverOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dodClTop1;

  @NonNull
  public final ConstraintLayout dodClTop2;

  @NonNull
  public final ConstraintLayout dodClTop3;

  @NonNull
  public final ImageView dodImg;

  @NonNull
  public final LinearLayout dodLl;

  @NonNull
  public final TextView dodTv1;

  @NonNull
  public final TextView dodTv2;

  @NonNull
  public final TextView dodTv6;

  @NonNull
  public final TextView dodTv7;

  @NonNull
  public final TextView dodTvBj;

  @NonNull
  public final TextView dodTvBjOk;

  @NonNull
  public final TextView dodTvDzTv;

  @NonNull
  public final TextView dodTvDzWzTv;

  @NonNull
  public final TextView dodTvMoeTv;

  @NonNull
  public final TextView dodTvName;

  @NonNull
  public final TextView dodTvNameTv;

  /**
   * Declared as an ImageView despite the Tv in its name, so callers must treat it as an image
   * view, not set text on it.
   */
  @NonNull
  public final ImageView dodTvPzTv;

  /**
   * Also an ImageView, like dodTvPzTv; the layout must hold an ImageView or subclass at this id.
   */
  @NonNull
  public final ImageView dodTvSpTv;

  @NonNull
  public final TextView dodTvSum;

  @NonNull
  public final TextView dodTvSum2;

  @NonNull
  public final TextView dodTvSum3;

  @NonNull
  public final TextView dodTvSum4;

  @NonNull
  public final TextView dodTvTvSum;

  @NonNull
  public final TextView dodTvTvSum2;

  @NonNull
  public final TextView dodTvTvSum3;

  @NonNull
  public final TextView dodTvTvSum4;

  private ActivityDriverOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dodClTop1, @NonNull ConstraintLayout dodClTop2,
      @NonNull ConstraintLayout dodClTop3, @NonNull ImageView dodImg, @NonNull LinearLayout dodLl,
      @NonNull TextView dodTv1, @NonNull TextView dodTv2, @NonNull TextView dodTv6,
      @NonNull TextView dodTv7, @NonNull TextView dodTvBj, @NonNull TextView dodTvBjOk,
      @NonNull TextView dodTvDzTv, @NonNull TextView dodTvDzWzTv, @NonNull TextView dodTvMoeTv,
      @NonNull TextView dodTvName, @NonNull TextView dodTvNameTv, @NonNull ImageView dodTvPzTv,
      @NonNull ImageView dodTvSpTv, @NonNull TextView dodTvSum, @NonNull TextView dodTvSum2,
      @NonNull TextView dodTvSum3, @NonNull TextView dodTvSum4, @NonNull TextView dodTvTvSum,
      @NonNull TextView dodTvTvSum2, @NonNull TextView dodTvTvSum3, @NonNull TextView dodTvTvSum4) {
    this.rootView = rootView;
    this.dodClTop1 = dodClTop1;
    this.dodClTop2 = dodClTop2;
    this.dodClTop3 = dodClTop3;
    this.dodImg = dodImg;
    this.dodLl = dodLl;
    this.dodTv1 = dodTv1;
    this.dodTv2 = dodTv2;
    this.dodTv6 = dodTv6;
    this.dodTv7 = dodTv7;
    this.dodTvBj = dodTvBj;
    this.dodTvBjOk = dodTvBjOk;
    this.dodTvDzTv = dodTvDzTv;
    this.dodTvDzWzTv = dodTvDzWzTv;
    this.dodTvMoeTv = dodTvMoeTv;
    this.dodTvName = dodTvName;
    this.dodTvNameTv = dodTvNameTv;
    this.dodTvPzTv = dodTvPzTv;
    this.dodTvSpTv = dodTvSpTv;
    this.dodTvSum = dodTvSum;
    this.dodTvSum2 = dodTvSum2;
    this.dodTvSum3 = dodTvSum3;
    this.dodTvSum4 = dodTvSum4;
    this.dodTvTvSum = dodTvTvSum;
    this.dodTvTvSum2 = dodTvTvSum2;
    this.dodTvTvSum3 = dodTvTvSum3;
    this.dodTvTvSum4 = dodTvTvSum4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done separately below
    // so that bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_driver_order_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, since the one-argument inflate is the
      // only path that passes null and it always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if both dod_img and
    // dod_tv_sum are absent, the exception names dod_img, and fixing it then reveals dod_tv_sum on
    // the next run.
    missingId: {
      id = R.id.dod_cl_top_1;
      // findViewById searches the whole subtree under rootView, so a view nested inside one of
      // these sections is still found; a view of the wrong class at an id fails with
      // ClassCastException on assignment rather than being reported as missing.
      ConstraintLayout dodClTop1 = rootView.findViewById(id);
      if (dodClTop1 == null) {
        break missingId;
      }

      id = R.id.dod_cl_top_2;
      ConstraintLayout dodClTop2 = rootView.findViewById(id);
      if (dodClTop2 == null) {
        break missingId;
      }

      id = R.id.dod_cl_top_3;
      ConstraintLayout dodClTop3 = rootView.findViewById(id);
      if (dodClTop3 == null) {
        break missingId;
      }

      id = R.id.dod_img;
      ImageView dodImg = rootView.findViewById(id);
      if (dodImg == null) {
        break missingId;
      }

      id = R.id.dod_ll;
      LinearLayout dodLl = rootView.findViewById(id);
      if (dodLl == null) {
        break missingId;
      }

      id = R.id.dod_tv_1;
      TextView dodTv1 = rootView.findViewById(id);
      if (dodTv1 == null) {
        break missingId;
      }

      id = R.id.dod_tv_2;
      TextView dodTv2 = rootView.findViewById(id);
      if (dodTv2 == null) {
        break missingId;
      }

      id = R.id.dod_tv_6;
      TextView dodTv6 = rootView.findViewById(id);
      if (dodTv6 == null) {
        break missingId;
      }

      id = R.id.dod_tv_7;
      TextView dodTv7 = rootView.findViewById(id);
      if (dodTv7 == null) {
        break missingId;
      }

      id = R.id.dod_tv_bj;
      TextView dodTvBj = rootView.findViewById(id);
      if (dodTvBj == null) {
        break missingId;
      }

      id = R.id.dod_tv_bj_ok;
      TextView dodTvBjOk = rootView.findViewById(id);
      if (dodTvBjOk == null) {
        break missingId;
      }

      id = R.id.dod_tv_dz_tv;
      TextView dodTvDzTv = rootView.findViewById(id);
      if (dodTvDzTv == null) {
        break missingId;
      }

      id = R.id.dod_tv_dz_wz_tv;
      TextView dodTvDzWzTv = rootView.findViewById(id);
      if (dodTvDzWzTv == null) {
        break missingId;
      }

      id = R.id.dod_tv_moe_tv;
      TextView dodTvMoeTv = rootView.findViewById(id);
      if (dodTvMoeTv == null) {
        break missingId;
      }

      id = R.id.dod_tv_name;
      TextView dodTvName = rootView.findViewById(id);
      if (dodTvName == null) {
        break missingId;
      }

      id = R.id.dod_tv_name_tv;
      TextView dodTvNameTv = rootView.findViewById(id);
      if (dodTvNameTv == null) {
        break missingId;
      }

      id = R.id.dod_tv_pz_tv;
      // The layout must hold an ImageView at this id; a TextView there, as the name might suggest,
      // would fail the assignment.
      ImageView dodTvPzTv = rootView.findViewById(id);
      if (dodTvPzTv == null) {
        break missingId;
      }

      id = R.id.dod_tv_sp_tv;
      ImageView dodTvSpTv = rootView.findViewById(id);
      if (dodTvSpTv == null) {
        break missingId;
      }

      id = R.id.dod_tv_sum;
      TextView dodTvSum = rootView.findViewById(id);
      if (dodTvSum == null) {
        break missingId;
      }

      id = R.id.dod_tv_sum2;
      TextView dodTvSum2 = rootView.findViewById(id);
      if (dodTvSum2 == null) {
        break missingId;
      }

      id = R.id.dod_tv_sum3;
      TextView dodTvSum3 = rootView.findViewById(id);
      if (dodTvSum3 == null) {
        break missingId;
      }

      id = R.id.dod_tv_sum4;
      TextView dodTvSum4 = rootView.findViewById(id);
      if (dodTvSum4 == null) {
        break missingId;
      }

      id = R.id.dod_tv_tv_sum;
      TextView dodTvTvSum = rootView.findViewById(id);
      if (dodTvTvSum == null) {
        break missingId;
      }

      id = R.id.dod_tv_tv_sum2;
      TextView dodTvTvSum2 = rootView.findViewById(id);
      if (dodTvTvSum2 == null) {
        break missingId;
      }

      id = R.id.dod_tv_tv_sum3;
      TextView dodTvTvSum3 = rootView.findViewById(id);
      if (dodTvTvSum3 == null) {
        break missingId;
      }

      id = R.id.dod_tv_tv_sum4;
      TextView dodTvTvSum4 = rootView.findViewById(id);
      if (dodTvTvSum4 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityDriverOrderDetailsBinding((ConstraintLayout) rootView, dodClTop1,
          dodClTop2, dodClTop3, dodImg, dodLl, dodTv1, dodTv2, dodTv6, dodTv7, dodTvBj, dodTvBjOk,
          dodTvDzTv, dodTvDzWzTv, dodTvMoeTv, dodTvName, dodTvNameTv, dodTvPzTv, dodTvSpTv,
          dodTvSum, dodTvSum2, dodTvSum3, dodTvSum4, dodTvTvSum, dodTvTvSum2, dodTvTvSum3,
          dodTvTvSum4);
    }
    // Reached only through a break, so id is the first lookup that returned null; getResourceName
    // turns it into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
