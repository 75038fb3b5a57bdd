/*
 * Wraps a view tree from R.layout.seller_order_item_layout with one ImageView and twelve
 * TextViews. inflate builds the tree and calls bind, which looks up the thirteen children by id in
 * a fixed order and hands them, with the ConstraintLayout root, to the private constructor. Every
 * field is final and non-null once a binding is returned, so callers can set text and images
 * through the fields with no further lookups or null checks.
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

import com.xh.m_inventory.R;

public final class SellerOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sellerOrderItemImgT;

  /**
   * The generic findViewById result is cast on assignment in bind. A view under this id that is
   * not a TextView therefore fails there with ClassCastException.
   */
  @NonNull
  public final TextView sellerOrderItemLlQrsh;

  @NonNull
  public final TextView sellerOrderItemLlShsp;

  @NonNull
  public final TextView sellerOrderItemLlWlxx;

  @NonNull
  public final TextView sellerOrderItemTvDjDj;

  @NonNull
  public final TextView sellerOrderItemTvFgx1;

  @NonNull
  public final TextView sellerOrderItemTvJg;

  @NonNull
  public final TextView sellerOrderItemTvName;

  @NonNull
  public final TextView sellerOrderItemTvOrderAddress;

  @NonNull
  public final TextView sellerOrderItemTvOrderName;

  @NonNull
  public final TextView sellerOrderItemTvOrderPhone;

  @NonNull
  public final TextView sellerOrderItemTvSj;

  @NonNull
  public final TextView sellerOrderItemTvSl;

  /**
   * Private, so instances come only from bind, which passes the views in parameter order. Swapping
   * two TextView arguments would still compile but would bind the wrong views to the fields.
   */
  private SellerOrderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sellerOrderItemImgT, @NonNull TextView sellerOrderItemLlQrsh,
      @NonNull TextView sellerOrderItemLlShsp, @NonNull TextView sellerOrderItemLlWlxx,
      @NonNull TextView sellerOrderItemTvDjDj, @NonNull TextView sellerOrderItemTvFgx1,
      @NonNull TextView sellerOrderItemTvJg, @NonNull TextView sellerOrderItemTvName,
      @NonNull TextView sellerOrderItemTvOrderAddress, @NonNull TextView sellerOrderItemTvOrderName,
      @NonNull TextView sellerOrderItemTvOrderPhone, @NonNull TextView sellerOrderItemTvSj,
      @NonNull TextView sellerOrderItemTvSl) {
    this.rootView = rootView;
    this.sellerOrderItemImgT = sellerOrderItemImgT;
    this.sellerOrderItemLlQrsh = sellerOrderItemLlQrsh;
    this.sellerOrderItemLlShsp = sellerOrderItemLlShsp;
    this.sellerOrderItemLlWlxx = sellerOrderItemLlWlxx;
    this.sellerOrderItemTvDjDj = sellerOrderItemTvDjDj;
    this.sellerOrderItemTvFgx1 = sellerOrderItemTvFgx1;
    this.sellerOrderItemTvJg = sellerOrderItemTvJg;
    this.sellerOrderItemTvName = sellerOrderItemTvName;
    this.sellerOrderItemTvOrderAddress = sellerOrderItemTvOrderAddress;
    this.sellerOrderItemTvOrderName = sellerOrderItemTvOrderName;
    this.sellerOrderItemTvOrderPhone = sellerOrderItemTvOrderPhone;
    this.sellerOrderItemTvSj = sellerOrderItemTvSj;
    this.sellerOrderItemTvSl = sellerOrderItemTvSl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The root then has no layout params from a
    // parent and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself rather than the
    // parent. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.seller_order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups follow the field order. If the layout lacks seller_order_item_tv_jg, the six earlier
    // views are found, id is set to R.id.seller_order_item_tv_jg, and the break fires. The later
    // six ids are never checked, so each call reports only the first gap.
    missingId: {
      id = R.id.seller_order_item_img_t;
      ImageView sellerOrderItemImgT = rootView.findViewById(id);
      if (sellerOrderItemImgT == null) {
        break missingId;
      }

      id = R.id.seller_order_item_ll_qrsh;
      TextView sellerOrderItemLlQrsh = rootView.findViewById(id);
      if (sellerOrderItemLlQrsh == null) {
        break missingId;
      }

      id = R.id.seller_order_item_ll_shsp;
      TextView sellerOrderItemLlShsp = rootView.findViewById(id);
      if (sellerOrderItemLlShsp == null) {
        break missingId;
      }

      id = R.id.seller_order_item_ll_wlxx;
      TextView sellerOrderItemLlWlxx = rootView.findViewById(id);
      if (sellerOrderItemLlWlxx == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_dj_dj;
      TextView sellerOrderItemTvDjDj = rootView.findViewById(id);
      if (sellerOrderItemTvDjDj == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_fgx1;
      TextView sellerOrderItemTvFgx1 = rootView.findViewById(id);
      if (sellerOrderItemTvFgx1 == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_jg;
      TextView sellerOrderItemTvJg = rootView.findViewById(id);
      if (sellerOrderItemTvJg == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_name;
      TextView sellerOrderItemTvName = rootView.findViewById(id);
      if (sellerOrderItemTvName == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_orderAddress;
      TextView sellerOrderItemTvOrderAddress = rootView.findViewById(id);
      if (sellerOrderItemTvOrderAddress == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_orderName;
      TextView sellerOrderItemTvOrderName = rootView.findViewById(id);
      if (sellerOrderItemTvOrderName == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_orderPhone;
      TextView sellerOrderItemTvOrderPhone = rootView.findViewById(id);
      if (sellerOrderItemTvOrderPhone == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_sj;
      TextView sellerOrderItemTvSj = rootView.findViewById(id);
      if (sellerOrderItemTvSj == null) {
        break missingId;
      }

      id = R.id.seller_order_item_tv_sl;
      TextView sellerOrderItemTvSl = rootView.findViewById(id);
      if (sellerOrderItemTvSl == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters. The root cast throws
      // ClassCastException unless the layout's root is a ConstraintLayout.
      return new SellerOrderItemLayoutBinding((ConstraintLayout) rootView, sellerOrderItemImgT,
          sellerOrderItemLlQrsh, sellerOrderItemLlShsp, sellerOrderItemLlWlxx,
          sellerOrderItemTvDjDj, sellerOrderItemTvFgx1, sellerOrderItemTvJg, sellerOrderItemTvName,
          sellerOrderItemTvOrderAddress, sellerOrderItemTvOrderName, sellerOrderItemTvOrderPhone,
          sellerOrderItemTvSj, sellerOrderItemTvSl);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
