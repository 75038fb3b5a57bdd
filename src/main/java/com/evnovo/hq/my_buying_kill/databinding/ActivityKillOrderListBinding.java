/*
 * Wraps the activity_kill_order_list layout in typed view references. A static inflate method
 * turns the layout resource into a view tree and passes it to bind. bind looks up 23 required
 * child views by resource ID and hands them to the private constructor, which stores them in
 * public final fields. Callers obtain an instance through inflate, or through bind on a tree that
 * is already inflated, then use getRoot for the content view and the fields to reach single
 * widgets. Lookups run in a fixed order, and the first missing ID stops binding with a
 * NullPointerException that names that resource, so a returned object never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

/**
 * Instances come only from bind because the constructor is private, and implementing ViewBinding
 * lets generic code reach the root through getRoot.
 */
public final class ActivityKillOrderListBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView killOrderListEtSearch;

  @NonNull
  public final ImageView killOrderListImgName;

  /**
   * bind assigns the result of findViewById straight into TextView locals for these four IDs, so
   * if the layout places a view of another class under one of them the assignment fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView killOrderListLl1;

  @NonNull
  public final TextView killOrderListLl2;

  @NonNull
  public final TextView killOrderListLl3;

  @NonNull
  public final TextView killOrderListLl4;

  @NonNull
  public final LinearLayout killOrderListLlTop;

  /**
   * Holds the view found under kill_order_list_ll_tv_1, with an underscore before the digit, which
   * is a different ID from the kill_order_list_ll_tv1 behind the TextView field
   * killOrderListLlTv11; the other three pairs follow the same split.
   */
  @NonNull
  public final LinearLayout killOrderListLlTv1;

  @NonNull
  public final TextView killOrderListLlTv11;

  @NonNull
  public final LinearLayout killOrderListLlTv2;

  @NonNull
  public final TextView killOrderListLlTv21;

  @NonNull
  public final LinearLayout killOrderListLlTv3;

  @NonNull
  public final TextView killOrderListLlTv31;

  @NonNull
  public final LinearLayout killOrderListLlTv4;

  @NonNull
  public final TextView killOrderListLlTv41;

  @NonNull
  public final LinearLayout killOrderListLlView;

  /**
   * The list and the SmartRefreshLayout below are separate required IDs, so the layout must
   * contain both for bind to succeed.
   */
  @NonNull
  public final RecyclerView killOrderListRecyclerView;

  @NonNull
  public final SmartRefreshLayout killOrderListSmartrefreshlayout;

  @NonNull
  public final TextView killOrderListTv;

  @NonNull
  public final TextView killOrderListTvQx;

  @NonNull
  public final TextView killOrderListTvSc;

  @NonNull
  public final TextView killOrderListTvX;

  @NonNull
  public final LinearLayout toolbarLl;

  private ActivityKillOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView killOrderListEtSearch, @NonNull ImageView killOrderListImgName,
      @NonNull TextView killOrderListLl1, @NonNull TextView killOrderListLl2,
      @NonNull TextView killOrderListLl3, @NonNull TextView killOrderListLl4,
      @NonNull LinearLayout killOrderListLlTop, @NonNull LinearLayout killOrderListLlTv1,
      @NonNull TextView killOrderListLlTv11, @NonNull LinearLayout killOrderListLlTv2,
      @NonNull TextView killOrderListLlTv21, @NonNull LinearLayout killOrderListLlTv3,
      @NonNull TextView killOrderListLlTv31, @NonNull LinearLayout killOrderListLlTv4,
      @NonNull TextView killOrderListLlTv41, @NonNull LinearLayout killOrderListLlView,
      @NonNull RecyclerView killOrderListRecyclerView,
      @NonNull SmartRefreshLayout killOrderListSmartrefreshlayout, @NonNull TextView killOrderListTv,
      @NonNull TextView killOrderListTvQx, @NonNull TextView killOrderListTvSc,
      @NonNull TextView killOrderListTvX, @NonNull LinearLayout toolbarLl) {
    this.rootView = rootView;
    this.killOrderListEtSearch = killOrderListEtSearch;
    this.killOrderListImgName = killOrderListImgName;
    this.killOrderListLl1 = killOrderListLl1;
    this.killOrderListLl2 = killOrderListLl2;
    this.killOrderListLl3 = killOrderListLl3;
    this.killOrderListLl4 = killOrderListLl4;
    this.killOrderListLlTop = killOrderListLlTop;
    this.killOrderListLlTv1 = killOrderListLlTv1;
    this.killOrderListLlTv11 = killOrderListLlTv11;
    this.killOrderListLlTv2 = killOrderListLlTv2;
    this.killOrderListLlTv21 = killOrderListLlTv21;
    this.killOrderListLlTv3 = killOrderListLlTv3;
    this.killOrderListLlTv31 = killOrderListLlTv31;
    this.killOrderListLlTv4 = killOrderListLlTv4;
    this.killOrderListLlTv41 = killOrderListLlTv41;
    this.killOrderListLlView = killOrderListLlView;
    this.killOrderListRecyclerView = killOrderListRecyclerView;
    this.killOrderListSmartrefreshlayout = killOrderListSmartrefreshlayout;
    this.killOrderListTv = killOrderListTv;
    this.killOrderListTvQx = killOrderListTvQx;
    this.killOrderListTvSc = killOrderListTvSc;
    this.killOrderListTvX = killOrderListTvX;
    this.toolbarLl = toolbarLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKillOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters on the root are not
    // resolved against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKillOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand below, so the returned view is the
    // layout's own root rather than the parent; passing parent still lets the inflater build
    // fitting layout params.
    View root = inflater.inflate(R.layout.activity_kill_order_list, parent, false);
    // When attachToParent is true the parent must be non-null, because a null parent makes the
    // addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKillOrderListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID that failed and
    // the message below can name it.
    int id;
    // Labeled block: a null lookup breaks out to the error path and skips construction, so
    // reaching the return means all 23 views were found.
    missingId: {
      id = R.id.kill_order_list_et_search;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the ID.
      TextView killOrderListEtSearch = rootView.findViewById(id);
      if (killOrderListEtSearch == null) {
        break missingId;
      }

      id = R.id.kill_order_list_img_name;
      ImageView killOrderListImgName = rootView.findViewById(id);
      if (killOrderListImgName == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_1;
      TextView killOrderListLl1 = rootView.findViewById(id);
      if (killOrderListLl1 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_2;
      TextView killOrderListLl2 = rootView.findViewById(id);
      if (killOrderListLl2 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_3;
      TextView killOrderListLl3 = rootView.findViewById(id);
      if (killOrderListLl3 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_4;
      TextView killOrderListLl4 = rootView.findViewById(id);
      if (killOrderListLl4 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_top;
      LinearLayout killOrderListLlTop = rootView.findViewById(id);
      if (killOrderListLlTop == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv_1;
      LinearLayout killOrderListLlTv1 = rootView.findViewById(id);
      if (killOrderListLlTv1 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv1;
      // This lookup uses kill_order_list_ll_tv1, not the kill_order_list_ll_tv_1 checked just
      // above, and its result fills the TextView field killOrderListLlTv11.
      TextView killOrderListLlTv11 = rootView.findViewById(id);
      if (killOrderListLlTv11 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv_2;
      LinearLayout killOrderListLlTv2 = rootView.findViewById(id);
      if (killOrderListLlTv2 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv2;
      TextView killOrderListLlTv21 = rootView.findViewById(id);
      if (killOrderListLlTv21 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv_3;
      LinearLayout killOrderListLlTv3 = rootView.findViewById(id);
      if (killOrderListLlTv3 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv3;
      TextView killOrderListLlTv31 = rootView.findViewById(id);
      if (killOrderListLlTv31 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv_4;
      LinearLayout killOrderListLlTv4 = rootView.findViewById(id);
      if (killOrderListLlTv4 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_tv4;
      TextView killOrderListLlTv41 = rootView.findViewById(id);
      if (killOrderListLlTv41 == null) {
        break missingId;
      }

      id = R.id.kill_order_list_ll_view;
      LinearLayout killOrderListLlView = rootView.findViewById(id);
      if (killOrderListLlView == null) {
        break missingId;
      }

      id = R.id.kill_order_list_recycler_view;
      RecyclerView killOrderListRecyclerView = rootView.findViewById(id);
      if (killOrderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.kill_order_list_smartrefreshlayout;
      SmartRefreshLayout killOrderListSmartrefreshlayout = rootView.findViewById(id);
      if (killOrderListSmartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.kill_order_list_tv;
      TextView killOrderListTv = rootView.findViewById(id);
      if (killOrderListTv == null) {
        break missingId;
      }

      id = R.id.kill_order_list_tv_qx;
      TextView killOrderListTvQx = rootView.findViewById(id);
      if (killOrderListTvQx == null) {
        break missingId;
      }

      id = R.id.kill_order_list_tv_sc;
      TextView killOrderListTvSc = rootView.findViewById(id);
      if (killOrderListTvSc == null) {
        break missingId;
      }

      id = R.id.kill_order_list_tv_x;
      TextView killOrderListTvX = rootView.findViewById(id);
      if (killOrderListTvX == null) {
        break missingId;
      }

      id = R.id.toolbar_ll;
      LinearLayout toolbarLl = rootView.findViewById(id);
      if (toolbarLl == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // after every child was found.
      return new ActivityKillOrderListBinding((ConstraintLayout) rootView, killOrderListEtSearch,
          killOrderListImgName, killOrderListLl1, killOrderListLl2, killOrderListLl3,
          killOrderListLl4, killOrderListLlTop, killOrderListLlTv1, killOrderListLlTv11,
          killOrderListLlTv2, killOrderListLlTv21, killOrderListLlTv3, killOrderListLlTv31,
          killOrderListLlTv4, killOrderListLlTv41, killOrderListLlView, killOrderListRecyclerView,
          killOrderListSmartrefreshlayout, killOrderListTv, killOrderListTvQx, killOrderListTvSc,
          killOrderListTvX, toolbarLl);
    }
    // Turns the numeric ID into its full resource name; for example, if toolbar_ll is the only
    // absent view, all earlier lookups pass, id still holds R.id.toolbar_ll, and the message ends
    // with id/toolbar_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, so after that view is added the next
    // run may stop at a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
