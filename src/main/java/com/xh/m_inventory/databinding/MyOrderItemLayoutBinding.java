/*
 * Binds the my_order_item_layout resource to fifteen public fields: one image view and fourteen
 * text views, all required. Instances are made only by bind, reached directly or through either
 * inflate overload. Bind resolves every child with findViewById on the root and its descendants,
 * in the order the fields are declared. The first view not found stops the search and becomes a
 * NullPointerException naming that view's resource, so a returned binding always has all fifteen
 * fields set; getRoot returns the same ConstraintLayout that bind was given.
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

public final class MyOrderItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myOrderItemImgT;

  @NonNull
  public final TextView myOrderItemLlLjzf;

  @NonNull
  public final TextView myOrderItemLlQrsh;

  @NonNull
  public final TextView myOrderItemLlShsp;

  @NonNull
  public final TextView myOrderItemLlWlxx;

  @NonNull
  public final TextView myOrderItemTvDjDj;

  @NonNull
  public final TextView myOrderItemTvFgx1;

  @NonNull
  public final TextView myOrderItemTvHk;

  @NonNull
  public final TextView myOrderItemTvJg;

  @NonNull
  public final TextView myOrderItemTvName;

  @NonNull
  public final TextView myOrderItemTvShopName;

  @NonNull
  public final TextView myOrderItemTvSj;

  @NonNull
  public final TextView myOrderItemTvSl;

  @NonNull
  public final TextView myOrderItemTvYf;

  @NonNull
  public final TextView myOrderItemTvYfTv;

  /**
   * Argument order must match the call in bind, where each argument is a separate lookup result;
   * swapping two text views of the same type would compile yet bind the wrong views.
   */
  private MyOrderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myOrderItemImgT, @NonNull TextView myOrderItemLlLjzf,
      @NonNull TextView myOrderItemLlQrsh, @NonNull TextView myOrderItemLlShsp,
      @NonNull TextView myOrderItemLlWlxx, @NonNull TextView myOrderItemTvDjDj,
      @NonNull TextView myOrderItemTvFgx1, @NonNull TextView myOrderItemTvHk,
      @NonNull TextView myOrderItemTvJg, @NonNull TextView myOrderItemTvName,
      @NonNull TextView myOrderItemTvShopName, @NonNull TextView myOrderItemTvSj,
      @NonNull TextView myOrderItemTvSl, @NonNull TextView myOrderItemTvYf,
      @NonNull TextView myOrderItemTvYfTv) {
    this.rootView = rootView;
    this.myOrderItemImgT = myOrderItemImgT;
    this.myOrderItemLlLjzf = myOrderItemLlLjzf;
    this.myOrderItemLlQrsh = myOrderItemLlQrsh;
    this.myOrderItemLlShsp = myOrderItemLlShsp;
    this.myOrderItemLlWlxx = myOrderItemLlWlxx;
    this.myOrderItemTvDjDj = myOrderItemTvDjDj;
    this.myOrderItemTvFgx1 = myOrderItemTvFgx1;
    this.myOrderItemTvHk = myOrderItemTvHk;
    this.myOrderItemTvJg = myOrderItemTvJg;
    this.myOrderItemTvName = myOrderItemTvName;
    this.myOrderItemTvShopName = myOrderItemTvShopName;
    this.myOrderItemTvSj = myOrderItemTvSj;
    this.myOrderItemTvSl = myOrderItemTvSl;
    this.myOrderItemTvYf = myOrderItemTvYf;
    this.myOrderItemTvYfTv = myOrderItemTvYfTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when present, only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.my_order_item_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // findViewById returns the root itself if its id matches, and otherwise the first matching
    // descendant in the tree.
    missingId: {
      id = R.id.my_order_item_img_t;
      ImageView myOrderItemImgT = rootView.findViewById(id);
      if (myOrderItemImgT == null) {
        break missingId;
      }

      id = R.id.my_order_item_ll_ljzf;
      TextView myOrderItemLlLjzf = rootView.findViewById(id);
      if (myOrderItemLlLjzf == null) {
        break missingId;
      }

      id = R.id.my_order_item_ll_qrsh;
      TextView myOrderItemLlQrsh = rootView.findViewById(id);
      if (myOrderItemLlQrsh == null) {
        break missingId;
      }

      id = R.id.my_order_item_ll_shsp;
      TextView myOrderItemLlShsp = rootView.findViewById(id);
      if (myOrderItemLlShsp == null) {
        break missingId;
      }

      id = R.id.my_order_item_ll_wlxx;
      TextView myOrderItemLlWlxx = rootView.findViewById(id);
      if (myOrderItemLlWlxx == null) {
        break missingId;
      }

      // Lookups do not depend on one another; moving one changes only which id is reported when
      // several views are missing, since the first failure in this order is the one thrown.
      id = R.id.my_order_item_tv_dj_dj;
      TextView myOrderItemTvDjDj = rootView.findViewById(id);
      if (myOrderItemTvDjDj == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_fgx1;
      TextView myOrderItemTvFgx1 = rootView.findViewById(id);
      if (myOrderItemTvFgx1 == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_hk;
      TextView myOrderItemTvHk = rootView.findViewById(id);
      if (myOrderItemTvHk == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_jg;
      TextView myOrderItemTvJg = rootView.findViewById(id);
      if (myOrderItemTvJg == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_name;
      TextView myOrderItemTvName = rootView.findViewById(id);
      if (myOrderItemTvName == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_shop_name;
      TextView myOrderItemTvShopName = rootView.findViewById(id);
      if (myOrderItemTvShopName == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_sj;
      TextView myOrderItemTvSj = rootView.findViewById(id);
      if (myOrderItemTvSj == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_sl;
      TextView myOrderItemTvSl = rootView.findViewById(id);
      if (myOrderItemTvSl == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_yf;
      TextView myOrderItemTvYf = rootView.findViewById(id);
      if (myOrderItemTvYf == null) {
        break missingId;
      }

      id = R.id.my_order_item_tv_yf_tv;
      TextView myOrderItemTvYfTv = rootView.findViewById(id);
      if (myOrderItemTvYfTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException for any other root view.
      return new MyOrderItemLayoutBinding((ConstraintLayout) rootView, myOrderItemImgT,
          myOrderItemLlLjzf, myOrderItemLlQrsh, myOrderItemLlShsp, myOrderItemLlWlxx,
          myOrderItemTvDjDj, myOrderItemTvFgx1, myOrderItemTvHk, myOrderItemTvJg, myOrderItemTvName,
          myOrderItemTvShopName, myOrderItemTvSj, myOrderItemTvSl, myOrderItemTvYf,
          myOrderItemTvYfTv);
    }
    // Here id still holds the value from the lookup that failed, for example my_order_item_tv_sl
    // if the first twelve views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
