/*
 * Gives typed access to the root ConstraintLayout of second_list_home_list_layout and to its
 * twelve child views, ten TextViews and two ImageViews. Callers either inflate the layout through
 * an inflate overload or pass an already inflated view to bind. Both routes end in bind, which
 * looks up every child by id and builds the binding only when all twelve are found. The public
 * fields are final and assigned once, so a binding keeps pointing at the same view objects for as
 * long as it exists.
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

public final class SecondListHomeListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView killHomeItem1;

  @NonNull
  public final ImageView killHomeItemImg;

  @NonNull
  public final ImageView killHomeItemImgNewMs;

  @NonNull
  public final TextView killHomeItemTvCjSj;

  @NonNull
  public final TextView killHomeItemTvKc;

  @NonNull
  public final TextView killHomeItemTvName;

  @NonNull
  public final TextView killHomeItemTvQxMs;

  @NonNull
  public final TextView killHomeItemTvSf;

  @NonNull
  public final TextView killHomeItemTvXl;

  @NonNull
  public final TextView killHomeItemTvYj;

  @NonNull
  public final TextView killHomeItemTvYxSj;

  @NonNull
  public final TextView killHomeItemTvZt;

  private SecondListHomeListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView killHomeItem1, @NonNull ImageView killHomeItemImg,
      @NonNull ImageView killHomeItemImgNewMs, @NonNull TextView killHomeItemTvCjSj,
      @NonNull TextView killHomeItemTvKc, @NonNull TextView killHomeItemTvName,
      @NonNull TextView killHomeItemTvQxMs, @NonNull TextView killHomeItemTvSf,
      @NonNull TextView killHomeItemTvXl, @NonNull TextView killHomeItemTvYj,
      @NonNull TextView killHomeItemTvYxSj, @NonNull TextView killHomeItemTvZt) {
    this.rootView = rootView;
    this.killHomeItem1 = killHomeItem1;
    this.killHomeItemImg = killHomeItemImg;
    this.killHomeItemImgNewMs = killHomeItemImgNewMs;
    this.killHomeItemTvCjSj = killHomeItemTvCjSj;
    this.killHomeItemTvKc = killHomeItemTvKc;
    this.killHomeItemTvName = killHomeItemTvName;
    this.killHomeItemTvQxMs = killHomeItemTvQxMs;
    this.killHomeItemTvSf = killHomeItemTvSf;
    this.killHomeItemTvXl = killHomeItemTvXl;
    this.killHomeItemTvYj = killHomeItemTvYj;
    this.killHomeItemTvYxSj = killHomeItemTvYxSj;
    this.killHomeItemTvZt = killHomeItemTvZt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondListHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached and has no parent layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondListHomeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root and not the parent.
    // The parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.second_list_home_list_layout, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation, so the binding's root stays the inflated layout
      // either way. A true flag with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondListHomeListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing, only the first one
      // in this sequence is reported.
      id = R.id.kill_home_item_1;
      // findViewById searches rootView and its descendants. If a view with this id has a different
      // type, the assignment throws ClassCastException instead of reaching the null check.
      TextView killHomeItem1 = rootView.findViewById(id);
      if (killHomeItem1 == null) {
        break missingId;
      }

      id = R.id.kill_home_item_img;
      ImageView killHomeItemImg = rootView.findViewById(id);
      if (killHomeItemImg == null) {
        break missingId;
      }

      id = R.id.kill_home_item_img_new_ms;
      ImageView killHomeItemImgNewMs = rootView.findViewById(id);
      if (killHomeItemImgNewMs == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_cj_sj;
      TextView killHomeItemTvCjSj = rootView.findViewById(id);
      if (killHomeItemTvCjSj == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_kc;
      TextView killHomeItemTvKc = rootView.findViewById(id);
      if (killHomeItemTvKc == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_name;
      TextView killHomeItemTvName = rootView.findViewById(id);
      if (killHomeItemTvName == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_qx_ms;
      TextView killHomeItemTvQxMs = rootView.findViewById(id);
      if (killHomeItemTvQxMs == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_sf;
      TextView killHomeItemTvSf = rootView.findViewById(id);
      if (killHomeItemTvSf == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_xl;
      TextView killHomeItemTvXl = rootView.findViewById(id);
      if (killHomeItemTvXl == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_yj;
      TextView killHomeItemTvYj = rootView.findViewById(id);
      if (killHomeItemTvYj == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_yx_sj;
      TextView killHomeItemTvYxSj = rootView.findViewById(id);
      if (killHomeItemTvYxSj == null) {
        break missingId;
      }

      id = R.id.kill_home_item_tv_zt;
      TextView killHomeItemTvZt = rootView.findViewById(id);
      if (killHomeItemTvZt == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SecondListHomeListLayoutBinding((ConstraintLayout) rootView, killHomeItem1,
          killHomeItemImg, killHomeItemImgNewMs, killHomeItemTvCjSj, killHomeItemTvKc,
          killHomeItemTvName, killHomeItemTvQxMs, killHomeItemTvSf, killHomeItemTvXl,
          killHomeItemTvYj, killHomeItemTvYxSj, killHomeItemTvZt);
    }
    // getResourceName gives the package:type/entry form. For example, a missing
    // kill_home_item_tv_zt is reported as "Missing required view with ID:
    // <package>:id/kill_home_item_tv_zt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
