/*
 * Holds typed references to the seven child views of driver_logistics_order_list_item_layout plus
 * its ConstraintLayout root. The inflate overloads create the view tree and delegate to bind; bind
 * can also wrap a tree inflated elsewhere. bind resolves each id in a fixed order and either
 * returns a complete holder or throws naming the first id it could not find, so no half-filled
 * instance exists.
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

public final class DriverLogisticsOrderListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dloliBjTv;

  @NonNull
  public final ImageView dloliImg;

  @NonNull
  public final LinearLayout dloliLl1;

  @NonNull
  public final TextView dloliNameTv;

  @NonNull
  public final TextView dloliSlTv;

  @NonNull
  public final TextView dloliSlTv1;

  @NonNull
  public final TextView dloliZtTv;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private DriverLogisticsOrderListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dloliBjTv, @NonNull ImageView dloliImg, @NonNull LinearLayout dloliLl1,
      @NonNull TextView dloliNameTv, @NonNull TextView dloliSlTv, @NonNull TextView dloliSlTv1,
      @NonNull TextView dloliZtTv) {
    this.rootView = rootView;
    this.dloliBjTv = dloliBjTv;
    this.dloliImg = dloliImg;
    this.dloliLl1 = dloliLl1;
    this.dloliNameTv = dloliNameTv;
    this.dloliSlTv = dloliSlTv;
    this.dloliSlTv1 = dloliSlTv1;
    this.dloliZtTv = dloliZtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLogisticsOrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLogisticsOrderListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the call returns the inflated root; attaching, if asked for, is
    // done next by hand.
    View root = inflater.inflate(R.layout.driver_logistics_order_list_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLogisticsOrderListItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.dloli_bj_tv;
      TextView dloliBjTv = rootView.findViewById(id);
      if (dloliBjTv == null) {
        break missingId;
      }

      id = R.id.dloli_img;
      ImageView dloliImg = rootView.findViewById(id);
      if (dloliImg == null) {
        break missingId;
      }

      id = R.id.dloli_ll_1;
      LinearLayout dloliLl1 = rootView.findViewById(id);
      if (dloliLl1 == null) {
        break missingId;
      }

      id = R.id.dloli_name_tv;
      TextView dloliNameTv = rootView.findViewById(id);
      if (dloliNameTv == null) {
        break missingId;
      }

      // dloli_sl_tv and dloli_sl_tv_1 are separate ids and must both exist.
      id = R.id.dloli_sl_tv;
      TextView dloliSlTv = rootView.findViewById(id);
      if (dloliSlTv == null) {
        break missingId;
      }

      id = R.id.dloli_sl_tv_1;
      TextView dloliSlTv1 = rootView.findViewById(id);
      if (dloliSlTv1 == null) {
        break missingId;
      }

      id = R.id.dloli_zt_tv;
      TextView dloliZtTv = rootView.findViewById(id);
      if (dloliZtTv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new DriverLogisticsOrderListItemLayoutBinding((ConstraintLayout) rootView, dloliBjTv,
          dloliImg, dloliLl1, dloliNameTv, dloliSlTv, dloliSlTv1, dloliZtTv);
    }
    // For example, if dloli_sl_tv_1 is absent, five lookups pass first and this names
    // dloli_sl_tv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
