/*
 * Wraps one search-result row whose ConstraintLayout root holds an image and five text views, and
 * gives callers typed references to them. Both inflate overloads end in bind, which looks up each
 * child by ID and either builds the binding or throws with the name of the first ID it could not
 * find. Once built, the instance only holds these references and never searches the tree again.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class KillOrderListSearchItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the root as a ConstraintLayout
   * instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor from a lookup in bind, so
   * it is never null on a built instance.
   */
  @NonNull
  public final ImageView killOrderListSearchItemImg;

  @NonNull
  public final TextView killOrderListSearchItemJg;

  @NonNull
  public final TextView killOrderListSearchItemMz;

  @NonNull
  public final TextView killOrderListSearchItemNum;

  @NonNull
  public final TextView killOrderListSearchItemTvZt;

  @NonNull
  public final TextView killOrderListSearchItemXdSj;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private KillOrderListSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView killOrderListSearchItemImg, @NonNull TextView killOrderListSearchItemJg,
      @NonNull TextView killOrderListSearchItemMz, @NonNull TextView killOrderListSearchItemNum,
      @NonNull TextView killOrderListSearchItemTvZt, @NonNull TextView killOrderListSearchItemXdSj) {
    this.rootView = rootView;
    this.killOrderListSearchItemImg = killOrderListSearchItemImg;
    this.killOrderListSearchItemJg = killOrderListSearchItemJg;
    this.killOrderListSearchItemMz = killOrderListSearchItemMz;
    this.killOrderListSearchItemNum = killOrderListSearchItemNum;
    this.killOrderListSearchItemTvZt = killOrderListSearchItemTvZt;
    this.killOrderListSearchItemXdSj = killOrderListSearchItemXdSj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KillOrderListSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so whoever adds it
    // later must supply them or accept that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KillOrderListSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is always false here, so the inflater can build
    // layout params from the parent's type. Attaching is done separately below, and when
    // attachToParent is true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.kill_order_list_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KillOrderListSearchItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it still holds the ID that failed. The
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.kill_order_list_search_item_img;
      ImageView killOrderListSearchItemImg = rootView.findViewById(id);
      if (killOrderListSearchItemImg == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_item_jg;
      TextView killOrderListSearchItemJg = rootView.findViewById(id);
      if (killOrderListSearchItemJg == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_item_mz;
      TextView killOrderListSearchItemMz = rootView.findViewById(id);
      if (killOrderListSearchItemMz == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_item_num;
      TextView killOrderListSearchItemNum = rootView.findViewById(id);
      if (killOrderListSearchItemNum == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_item_tv_zt;
      TextView killOrderListSearchItemTvZt = rootView.findViewById(id);
      if (killOrderListSearchItemTvZt == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_item_xd_sj;
      TextView killOrderListSearchItemXdSj = rootView.findViewById(id);
      if (killOrderListSearchItemXdSj == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root passed to bind throws
      // ClassCastException here.
      return new KillOrderListSearchItemLayoutBinding((ConstraintLayout) rootView,
          killOrderListSearchItemImg, killOrderListSearchItemJg, killOrderListSearchItemMz,
          killOrderListSearchItemNum, killOrderListSearchItemTvZt, killOrderListSearchItemXdSj);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so a missing image
    // yields a message ending in id/kill_order_list_search_item_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
