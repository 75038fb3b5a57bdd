/*
 * Holds typed references to the views of the activity_coupon_order_detail layout: six text rows, a
 * linear container, a rating bar with its score text, and several text and image views. Both
 * inflate overloads build the view tree and pass it to bind. bind finds every view by ID and
 * either returns a fully filled binding or throws, naming the first ID it could not find. getRoot
 * exposes the top ConstraintLayout for use as content.
 */
package com.evnovo.hq.my_buying_kill.databinding;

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

import com.willy.ratingbar.ScaleRatingBar;
import com.evnovo.hq.my_buying_kill.R;

public final class ActivityCouponOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the layout's
   * top view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. bind never passes null, so
   * callers can use these fields without checks.
   */
  @NonNull
  public final TextView codTvLl1;

  @NonNull
  public final TextView codTvLl2;

  @NonNull
  public final TextView codTvLl3;

  @NonNull
  public final TextView codTvLl4;

  @NonNull
  public final TextView codTvLl5;

  @NonNull
  public final TextView codTvLl6;

  @NonNull
  public final LinearLayout couponOdDetailsCl2;

  @NonNull
  public final ScaleRatingBar couponOdDetailsScaleRatingBar;

  @NonNull
  public final TextView couponOdDetailsScaleRatingBarFen;

  @NonNull
  public final TextView couponOdDetailsTvDmSd;

  @NonNull
  public final ImageView couponOdDetailsTvDmSd2;

  @NonNull
  public final TextView couponOdDetailsTvJl;

  @NonNull
  public final TextView couponOdDetailsTvXqAdz;

  private ActivityCouponOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codTvLl1, @NonNull TextView codTvLl2, @NonNull TextView codTvLl3,
      @NonNull TextView codTvLl4, @NonNull TextView codTvLl5, @NonNull TextView codTvLl6,
      @NonNull LinearLayout couponOdDetailsCl2, @NonNull ScaleRatingBar couponOdDetailsScaleRatingBar,
      @NonNull TextView couponOdDetailsScaleRatingBarFen, @NonNull TextView couponOdDetailsTvDmSd,
      @NonNull ImageView couponOdDetailsTvDmSd2, @NonNull TextView couponOdDetailsTvJl,
      @NonNull TextView couponOdDetailsTvXqAdz) {
    this.rootView = rootView;
    this.codTvLl1 = codTvLl1;
    this.codTvLl2 = codTvLl2;
    this.codTvLl3 = codTvLl3;
    this.codTvLl4 = codTvLl4;
    this.codTvLl5 = codTvLl5;
    this.codTvLl6 = codTvLl6;
    this.couponOdDetailsCl2 = couponOdDetailsCl2;
    this.couponOdDetailsScaleRatingBar = couponOdDetailsScaleRatingBar;
    this.couponOdDetailsScaleRatingBarFen = couponOdDetailsScaleRatingBarFen;
    this.couponOdDetailsTvDmSd = couponOdDetailsTvDmSd;
    this.couponOdDetailsTvDmSd2 = couponOdDetailsTvDmSd2;
    this.couponOdDetailsTvJl = couponOdDetailsTvJl;
    this.couponOdDetailsTvXqAdz = couponOdDetailsTvXqAdz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the returned root, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, and false stops
    // it from attaching. Any attach happens just below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCouponOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, with id
    // still holding the ID just searched. Reaching the end of the block means all thirteen lookups
    // succeeded.
    missingId: {
      id = R.id.cod_tv_ll_1;
      // findViewById searches the root and its descendants. If a view of another class carries
      // this ID, the cast throws ClassCastException before the null check is reached.
      TextView codTvLl1 = (TextView) rootView.findViewById(id);
      if (codTvLl1 == null) {
        break missingId;
      }

      id = R.id.cod_tv_ll_2;
      TextView codTvLl2 = (TextView) rootView.findViewById(id);
      if (codTvLl2 == null) {
        break missingId;
      }

      id = R.id.cod_tv_ll_3;
      TextView codTvLl3 = (TextView) rootView.findViewById(id);
      if (codTvLl3 == null) {
        break missingId;
      }

      id = R.id.cod_tv_ll_4;
      TextView codTvLl4 = (TextView) rootView.findViewById(id);
      if (codTvLl4 == null) {
        break missingId;
      }

      id = R.id.cod_tv_ll_5;
      TextView codTvLl5 = (TextView) rootView.findViewById(id);
      if (codTvLl5 == null) {
        break missingId;
      }

      id = R.id.cod_tv_ll_6;
      TextView codTvLl6 = (TextView) rootView.findViewById(id);
      if (codTvLl6 == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_cl_2;
      LinearLayout couponOdDetailsCl2 = (LinearLayout) rootView.findViewById(id);
      if (couponOdDetailsCl2 == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_scale_rating_bar;
      ScaleRatingBar couponOdDetailsScaleRatingBar = (ScaleRatingBar) rootView.findViewById(id);
      if (couponOdDetailsScaleRatingBar == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_scale_rating_bar_fen;
      TextView couponOdDetailsScaleRatingBarFen = (TextView) rootView.findViewById(id);
      if (couponOdDetailsScaleRatingBarFen == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_tv_dm_sd;
      TextView couponOdDetailsTvDmSd = (TextView) rootView.findViewById(id);
      if (couponOdDetailsTvDmSd == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_tv_dm_sd_2;
      ImageView couponOdDetailsTvDmSd2 = (ImageView) rootView.findViewById(id);
      if (couponOdDetailsTvDmSd2 == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_tv_jl;
      TextView couponOdDetailsTvJl = (TextView) rootView.findViewById(id);
      if (couponOdDetailsTvJl == null) {
        break missingId;
      }

      id = R.id.coupon_od_details_tv_xq_adz;
      TextView couponOdDetailsTvXqAdz = (TextView) rootView.findViewById(id);
      if (couponOdDetailsTvXqAdz == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top element is not a ConstraintLayout
      // fails even when every child was found.
      return new ActivityCouponOrderDetailBinding((ConstraintLayout) rootView, codTvLl1, codTvLl2,
          codTvLl3, codTvLl4, codTvLl5, codTvLl6, couponOdDetailsCl2, couponOdDetailsScaleRatingBar,
          couponOdDetailsScaleRatingBarFen, couponOdDetailsTvDmSd, couponOdDetailsTvDmSd2,
          couponOdDetailsTvJl, couponOdDetailsTvXqAdz);
    }
    // Example: if cod_tv_ll_1 and cod_tv_ll_2 are found but cod_tv_ll_3 is not, id holds
    // R.id.cod_tv_ll_3, and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
