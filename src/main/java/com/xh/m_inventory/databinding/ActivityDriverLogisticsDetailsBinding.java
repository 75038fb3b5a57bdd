/*
 * Binds the activity_driver_logistics_details layout: it inflates the layout or takes an existing
 * view, finds 29 child views by ID, including two ConstraintLayout Group helpers and a
 * LinearLayout, and keeps them in final fields beside the root ConstraintLayout. Both inflate
 * overloads funnel into bind, the single caller of the private constructor, so every returned
 * instance has all fields set. A missing ID makes bind throw with that view's resource name
 * instead of yielding a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * Exposes the looked-up views as public final fields; the binding itself holds no other state.
 */
public final class ActivityDriverLogisticsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dldClTop1;

  @NonNull
  public final ConstraintLayout dldClTop2;

  @NonNull
  public final ConstraintLayout dldClTop3;

  @NonNull
  public final ConstraintLayout dldClTop4;

  /**
   * A Group is a ConstraintLayout helper that lets code change the visibility of all the views it
   * references at once.
   */
  @NonNull
  public final Group dldGroup1;

  @NonNull
  public final Group dldGroup2;

  @NonNull
  public final ImageView dldImg;

  @NonNull
  public final LinearLayout dldLl;

  @NonNull
  public final TextView dldTv1;

  @NonNull
  public final TextView dldTv2;

  @NonNull
  public final TextView dldTv3;

  @NonNull
  public final TextView dldTv4;

  @NonNull
  public final TextView dldTvBj;

  @NonNull
  public final TextView dldTvBjOk;

  @NonNull
  public final TextView dldTvDzTv;

  @NonNull
  public final TextView dldTvDzTvS;

  @NonNull
  public final TextView dldTvMoeTv;

  @NonNull
  public final TextView dldTvMoeTvS;

  @NonNull
  public final TextView dldTvName;

  @NonNull
  public final TextView dldTvNameTv;

  @NonNull
  public final TextView dldTvNameTvS;

  @NonNull
  public final TextView dldTvSum;

  @NonNull
  public final TextView dldTvSum2;

  @NonNull
  public final TextView dldTvSum3;

  @NonNull
  public final TextView dldTvSum4;

  @NonNull
  public final TextView dldTvTvSum;

  @NonNull
  public final TextView dldTvTvSum2;

  @NonNull
  public final TextView dldTvTvSum3;

  @NonNull
  public final TextView dldTvTvSum4;

  /**
   * Private: only bind builds instances, and only after all 29 views are non-null.
   */
  private ActivityDriverLogisticsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dldClTop1, @NonNull ConstraintLayout dldClTop2,
      @NonNull ConstraintLayout dldClTop3, @NonNull ConstraintLayout dldClTop4,
      @NonNull Group dldGroup1, @NonNull Group dldGroup2, @NonNull ImageView dldImg,
      @NonNull LinearLayout dldLl, @NonNull TextView dldTv1, @NonNull TextView dldTv2,
      @NonNull TextView dldTv3, @NonNull TextView dldTv4, @NonNull TextView dldTvBj,
      @NonNull TextView dldTvBjOk, @NonNull TextView dldTvDzTv, @NonNull TextView dldTvDzTvS,
      @NonNull TextView dldTvMoeTv, @NonNull TextView dldTvMoeTvS, @NonNull TextView dldTvName,
      @NonNull TextView dldTvNameTv, @NonNull TextView dldTvNameTvS, @NonNull TextView dldTvSum,
      @NonNull TextView dldTvSum2, @NonNull TextView dldTvSum3, @NonNull TextView dldTvSum4,
      @NonNull TextView dldTvTvSum, @NonNull TextView dldTvTvSum2, @NonNull TextView dldTvTvSum3,
      @NonNull TextView dldTvTvSum4) {
    this.rootView = rootView;
    this.dldClTop1 = dldClTop1;
    this.dldClTop2 = dldClTop2;
    this.dldClTop3 = dldClTop3;
    this.dldClTop4 = dldClTop4;
    this.dldGroup1 = dldGroup1;
    this.dldGroup2 = dldGroup2;
    this.dldImg = dldImg;
    this.dldLl = dldLl;
    this.dldTv1 = dldTv1;
    this.dldTv2 = dldTv2;
    this.dldTv3 = dldTv3;
    this.dldTv4 = dldTv4;
    this.dldTvBj = dldTvBj;
    this.dldTvBjOk = dldTvBjOk;
    this.dldTvDzTv = dldTvDzTv;
    this.dldTvDzTvS = dldTvDzTvS;
    this.dldTvMoeTv = dldTvMoeTv;
    this.dldTvMoeTvS = dldTvMoeTvS;
    this.dldTvName = dldTvName;
    this.dldTvNameTv = dldTvNameTv;
    this.dldTvNameTvS = dldTvNameTvS;
    this.dldTvSum = dldTvSum;
    this.dldTvSum2 = dldTvSum2;
    this.dldTvSum3 = dldTvSum3;
    this.dldTvSum4 = dldTvSum4;
    this.dldTvTvSum = dldTvTvSum;
    this.dldTvTvSum2 = dldTvTvSum2;
    this.dldTvTvSum3 = dldTvTvSum3;
    this.dldTvTvSum4 = dldTvTvSum4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   */
  @NonNull
  public static ActivityDriverLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to {@code parent}, and binds its views.
   */
  @NonNull
  public static ActivityDriverLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, because attaching here would
    // make inflate return the parent; the parent still supplies layout params, and the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_driver_logistics_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLogisticsDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that came back null.
    int id;
    // Labelled block: the first null lookup breaks to the throw below, so later views are not
    // searched; reaching the return means all 29 were found.
    missingId: {
      id = R.id.dld_cl_top_1;
      // Lookups run in field order, top containers first, so when several IDs are missing the
      // error names the earliest in this sequence, for example dld_cl_top_1 before dld_group_1.
      ConstraintLayout dldClTop1 = rootView.findViewById(id);
      if (dldClTop1 == null) {
        break missingId;
      }

      id = R.id.dld_cl_top_2;
      ConstraintLayout dldClTop2 = rootView.findViewById(id);
      if (dldClTop2 == null) {
        break missingId;
      }

      id = R.id.dld_cl_top_3;
      ConstraintLayout dldClTop3 = rootView.findViewById(id);
      if (dldClTop3 == null) {
        break missingId;
      }

      id = R.id.dld_cl_top_4;
      ConstraintLayout dldClTop4 = rootView.findViewById(id);
      if (dldClTop4 == null) {
        break missingId;
      }

      id = R.id.dld_group_1;
      // The Group is looked up like any other view, so its ID must be present in this layout for
      // bind to succeed.
      Group dldGroup1 = rootView.findViewById(id);
      if (dldGroup1 == null) {
        break missingId;
      }

      id = R.id.dld_group_2;
      Group dldGroup2 = rootView.findViewById(id);
      if (dldGroup2 == null) {
        break missingId;
      }

      id = R.id.dld_img;
      ImageView dldImg = rootView.findViewById(id);
      if (dldImg == null) {
        break missingId;
      }

      id = R.id.dld_ll;
      LinearLayout dldLl = rootView.findViewById(id);
      if (dldLl == null) {
        break missingId;
      }

      id = R.id.dld_tv_1;
      TextView dldTv1 = rootView.findViewById(id);
      if (dldTv1 == null) {
        break missingId;
      }

      id = R.id.dld_tv_2;
      TextView dldTv2 = rootView.findViewById(id);
      if (dldTv2 == null) {
        break missingId;
      }

      id = R.id.dld_tv_3;
      TextView dldTv3 = rootView.findViewById(id);
      if (dldTv3 == null) {
        break missingId;
      }

      id = R.id.dld_tv_4;
      TextView dldTv4 = rootView.findViewById(id);
      if (dldTv4 == null) {
        break missingId;
      }

      id = R.id.dld_tv_bj;
      TextView dldTvBj = rootView.findViewById(id);
      if (dldTvBj == null) {
        break missingId;
      }

      id = R.id.dld_tv_bj_ok;
      TextView dldTvBjOk = rootView.findViewById(id);
      if (dldTvBjOk == null) {
        break missingId;
      }

      id = R.id.dld_tv_dz_tv;
      TextView dldTvDzTv = rootView.findViewById(id);
      if (dldTvDzTv == null) {
        break missingId;
      }

      id = R.id.dld_tv_dz_tv_s;
      TextView dldTvDzTvS = rootView.findViewById(id);
      if (dldTvDzTvS == null) {
        break missingId;
      }

      id = R.id.dld_tv_moe_tv;
      TextView dldTvMoeTv = rootView.findViewById(id);
      if (dldTvMoeTv == null) {
        break missingId;
      }

      id = R.id.dld_tv_moe_tv_s;
      TextView dldTvMoeTvS = rootView.findViewById(id);
      if (dldTvMoeTvS == null) {
        break missingId;
      }

      id = R.id.dld_tv_name;
      TextView dldTvName = rootView.findViewById(id);
      if (dldTvName == null) {
        break missingId;
      }

      id = R.id.dld_tv_name_tv;
      TextView dldTvNameTv = rootView.findViewById(id);
      if (dldTvNameTv == null) {
        break missingId;
      }

      id = R.id.dld_tv_name_tv_s;
      TextView dldTvNameTvS = rootView.findViewById(id);
      if (dldTvNameTvS == null) {
        break missingId;
      }

      id = R.id.dld_tv_sum;
      TextView dldTvSum = rootView.findViewById(id);
      if (dldTvSum == null) {
        break missingId;
      }

      id = R.id.dld_tv_sum2;
      TextView dldTvSum2 = rootView.findViewById(id);
      if (dldTvSum2 == null) {
        break missingId;
      }

      id = R.id.dld_tv_sum3;
      TextView dldTvSum3 = rootView.findViewById(id);
      if (dldTvSum3 == null) {
        break missingId;
      }

      id = R.id.dld_tv_sum4;
      TextView dldTvSum4 = rootView.findViewById(id);
      if (dldTvSum4 == null) {
        break missingId;
      }

      id = R.id.dld_tv_tv_sum;
      TextView dldTvTvSum = rootView.findViewById(id);
      if (dldTvTvSum == null) {
        break missingId;
      }

      id = R.id.dld_tv_tv_sum2;
      TextView dldTvTvSum2 = rootView.findViewById(id);
      if (dldTvTvSum2 == null) {
        break missingId;
      }

      id = R.id.dld_tv_tv_sum3;
      TextView dldTvTvSum3 = rootView.findViewById(id);
      if (dldTvTvSum3 == null) {
        break missingId;
      }

      id = R.id.dld_tv_tv_sum4;
      TextView dldTvTvSum4 = rootView.findViewById(id);
      if (dldTvTvSum4 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; bind called on a view of another type throws
      // ClassCastException here, after every child was found.
      return new ActivityDriverLogisticsDetailsBinding((ConstraintLayout) rootView, dldClTop1,
          dldClTop2, dldClTop3, dldClTop4, dldGroup1, dldGroup2, dldImg, dldLl, dldTv1, dldTv2,
          dldTv3, dldTv4, dldTvBj, dldTvBjOk, dldTvDzTv, dldTvDzTvS, dldTvMoeTv, dldTvMoeTvS,
          dldTvName, dldTvNameTv, dldTvNameTvS, dldTvSum, dldTvSum2, dldTvSum3, dldTvSum4,
          dldTvTvSum, dldTvTvSum2, dldTvTvSum3, dldTvTvSum4);
    }
    // Resolves the numeric ID to its resource name so the exception tells which view is absent,
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller can hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
