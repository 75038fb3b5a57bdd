/*
 * Binds the activity_inventory_confirm_delivery layout to a holder with one final field per
 * required view, so callers reach each view without looking it up again. Both inflate overloads
 * end in bind. bind finds every id below the given root and calls the private constructor only
 * when all lookups succeed. A missing id stops binding with a NullPointerException naming that id,
 * and a view of another type fails its cast, so the layout and this class must change together.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * Instances come only from bind, which checks every lookup before construction, so no field of an
 * instance a caller holds is null.
 */
public final class ActivityInventoryConfirmDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout icdClTop;

  @NonNull
  public final ConstraintLayout icdClTop2;

  @NonNull
  public final ConstraintLayout icdClTop3;

  @NonNull
  public final ConstraintLayout icdClTop4;

  @NonNull
  public final EditText icdEtBh;

  @NonNull
  public final ImageView icdImg;

  @NonNull
  public final ImageView icdIngPz;

  @NonNull
  public final ImageView icdIngSp;

  @NonNull
  public final LinearLayout icdLl;

  @NonNull
  public final TextView icdTv1;

  @NonNull
  public final TextView icdTv2;

  @NonNull
  public final TextView icdTv3;

  @NonNull
  public final TextView icdTvDz;

  @NonNull
  public final TextView icdTvDzTv;

  @NonNull
  public final TextView icdTvMoeTv;

  @NonNull
  public final TextView icdTvName;

  @NonNull
  public final TextView icdTvNameTv;

  @NonNull
  public final TextView icdTvSum;

  @NonNull
  public final TextView icdTvTj;

  @NonNull
  public final TextView icdTvTvSum;

  /**
   * The arguments are positional and many share a type, so swapping two TextViews here or in the
   * call at the end of bind still compiles but binds each field to the other view.
   */
  private ActivityInventoryConfirmDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icdClTop, @NonNull ConstraintLayout icdClTop2,
      @NonNull ConstraintLayout icdClTop3, @NonNull ConstraintLayout icdClTop4,
      @NonNull EditText icdEtBh, @NonNull ImageView icdImg, @NonNull ImageView icdIngPz,
      @NonNull ImageView icdIngSp, @NonNull LinearLayout icdLl, @NonNull TextView icdTv1,
      @NonNull TextView icdTv2, @NonNull TextView icdTv3, @NonNull TextView icdTvDz,
      @NonNull TextView icdTvDzTv, @NonNull TextView icdTvMoeTv, @NonNull TextView icdTvName,
      @NonNull TextView icdTvNameTv, @NonNull TextView icdTvSum, @NonNull TextView icdTvTj,
      @NonNull TextView icdTvTvSum) {
    this.rootView = rootView;
    this.icdClTop = icdClTop;
    this.icdClTop2 = icdClTop2;
    this.icdClTop3 = icdClTop3;
    this.icdClTop4 = icdClTop4;
    this.icdEtBh = icdEtBh;
    this.icdImg = icdImg;
    this.icdIngPz = icdIngPz;
    this.icdIngSp = icdIngSp;
    this.icdLl = icdLl;
    this.icdTv1 = icdTv1;
    this.icdTv2 = icdTv2;
    this.icdTv3 = icdTv3;
    this.icdTvDz = icdTvDz;
    this.icdTvDzTv = icdTvDzTv;
    this.icdTvMoeTv = icdTvMoeTv;
    this.icdTvName = icdTvName;
    this.icdTvNameTv = icdTvNameTv;
    this.icdTvSum = icdTvSum;
    this.icdTvTj = icdTvTj;
    this.icdTvTvSum = icdTvTvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryConfirmDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryConfirmDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the inflated root, and bind needs the layout's own root; a non-null parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_inventory_confirm_delivery, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryConfirmDeliveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // Lookups run in sorted id order. If icd_cl_top and icd_cl_top_2 are present but icd_cl_top_3
    // is absent, the third break leaves id at R.id.icd_cl_top_3 and the remaining 17 lookups never
    // run.
    missingId: {
      id = R.id.icd_cl_top;
      // findViewById matches rootView itself or any descendant and returns the first match. If the
      // id is on a view of another type, the cast throws ClassCastException rather than breaking
      // out.
      ConstraintLayout icdClTop = (ConstraintLayout) rootView.findViewById(id);
      if (icdClTop == null) {
        break missingId;
      }

      id = R.id.icd_cl_top_2;
      ConstraintLayout icdClTop2 = (ConstraintLayout) rootView.findViewById(id);
      if (icdClTop2 == null) {
        break missingId;
      }

      id = R.id.icd_cl_top_3;
      ConstraintLayout icdClTop3 = (ConstraintLayout) rootView.findViewById(id);
      if (icdClTop3 == null) {
        break missingId;
      }

      id = R.id.icd_cl_top_4;
      ConstraintLayout icdClTop4 = (ConstraintLayout) rootView.findViewById(id);
      if (icdClTop4 == null) {
        break missingId;
      }

      id = R.id.icd_et_bh;
      EditText icdEtBh = (EditText) rootView.findViewById(id);
      if (icdEtBh == null) {
        break missingId;
      }

      id = R.id.icd_img;
      ImageView icdImg = (ImageView) rootView.findViewById(id);
      if (icdImg == null) {
        break missingId;
      }

      id = R.id.icd_ing_pz;
      ImageView icdIngPz = (ImageView) rootView.findViewById(id);
      if (icdIngPz == null) {
        break missingId;
      }

      id = R.id.icd_ing_sp;
      ImageView icdIngSp = (ImageView) rootView.findViewById(id);
      if (icdIngSp == null) {
        break missingId;
      }

      id = R.id.icd_ll;
      LinearLayout icdLl = (LinearLayout) rootView.findViewById(id);
      if (icdLl == null) {
        break missingId;
      }

      id = R.id.icd_tv_1;
      TextView icdTv1 = (TextView) rootView.findViewById(id);
      if (icdTv1 == null) {
        break missingId;
      }

      id = R.id.icd_tv_2;
      TextView icdTv2 = (TextView) rootView.findViewById(id);
      if (icdTv2 == null) {
        break missingId;
      }

      id = R.id.icd_tv_3;
      TextView icdTv3 = (TextView) rootView.findViewById(id);
      if (icdTv3 == null) {
        break missingId;
      }

      id = R.id.icd_tv_dz;
      TextView icdTvDz = (TextView) rootView.findViewById(id);
      if (icdTvDz == null) {
        break missingId;
      }

      id = R.id.icd_tv_dz_tv;
      TextView icdTvDzTv = (TextView) rootView.findViewById(id);
      if (icdTvDzTv == null) {
        break missingId;
      }

      id = R.id.icd_tv_moe_tv;
      TextView icdTvMoeTv = (TextView) rootView.findViewById(id);
      if (icdTvMoeTv == null) {
        break missingId;
      }

      id = R.id.icd_tv_name;
      TextView icdTvName = (TextView) rootView.findViewById(id);
      if (icdTvName == null) {
        break missingId;
      }

      id = R.id.icd_tv_name_tv;
      TextView icdTvNameTv = (TextView) rootView.findViewById(id);
      if (icdTvNameTv == null) {
        break missingId;
      }

      id = R.id.icd_tv_sum;
      TextView icdTvSum = (TextView) rootView.findViewById(id);
      if (icdTvSum == null) {
        break missingId;
      }

      id = R.id.icd_tv_tj;
      TextView icdTvTj = (TextView) rootView.findViewById(id);
      if (icdTvTj == null) {
        break missingId;
      }

      id = R.id.icd_tv_tv_sum;
      TextView icdTvTvSum = (TextView) rootView.findViewById(id);
      if (icdTvTvSum == null) {
        break missingId;
      }

      // The rootView cast is the last check: a layout whose root is not a ConstraintLayout passes
      // all 20 lookups and then fails here with ClassCastException.
      return new ActivityInventoryConfirmDeliveryBinding((ConstraintLayout) rootView, icdClTop,
          icdClTop2, icdClTop3, icdClTop4, icdEtBh, icdImg, icdIngPz, icdIngSp, icdLl, icdTv1,
          icdTv2, icdTv3, icdTvDz, icdTvDzTv, icdTvMoeTv, icdTvName, icdTvNameTv, icdTvSum, icdTvTj,
          icdTvTvSum);
    }
    // getResourceName gives the full package:type/entry name, so in the example above the message
    // ends in id/icd_cl_top_3 instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
