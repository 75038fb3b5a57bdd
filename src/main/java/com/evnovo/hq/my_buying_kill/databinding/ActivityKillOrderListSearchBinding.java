/*
 * Binds the activity_kill_order_list_search layout. inflate creates the view tree and passes it to
 * bind, which fetches six required child views: a back ImageView, a LinearLayout, a RecyclerView,
 * an EditText and two TextViews. bind checks them in declaration order and stops at the first
 * missing one with a NullPointerException naming its resource, so any returned binding has no null
 * field.
 */
package com.evnovo.hq.my_buying_kill.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class ActivityKillOrderListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackKillOrderListSearch;

  @NonNull
  public final LinearLayout killOrderListSearchLl;

  @NonNull
  public final RecyclerView killOrderListSearchRecyclerView;

  /**
   * The only EditText in this binding, typed so that text-input methods can be used without a
   * cast.
   */
  @NonNull
  public final EditText killOrderListSearchTbrEd;

  @NonNull
  public final TextView killOrderListSearchTv;

  @NonNull
  public final TextView killOrderListSearchTvWu;

  private ActivityKillOrderListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackKillOrderListSearch, @NonNull LinearLayout killOrderListSearchLl,
      @NonNull RecyclerView killOrderListSearchRecyclerView,
      @NonNull EditText killOrderListSearchTbrEd, @NonNull TextView killOrderListSearchTv,
      @NonNull TextView killOrderListSearchTvWu) {
    this.rootView = rootView;
    this.ivBackKillOrderListSearch = ivBackKillOrderListSearch;
    this.killOrderListSearchLl = killOrderListSearchLl;
    this.killOrderListSearchRecyclerView = killOrderListSearchRecyclerView;
    this.killOrderListSearchTbrEd = killOrderListSearchTbrEd;
    this.killOrderListSearchTv = killOrderListSearchTv;
    this.killOrderListSearchTvWu = killOrderListSearchTvWu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKillOrderListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKillOrderListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the layout root, not the parent, is returned, then adds it
    // by hand; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_kill_order_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKillOrderListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the break path knows which ID was absent.
    missingId: {
      id = R.id.iv_back_kill_order_list_search;
      ImageView ivBackKillOrderListSearch = rootView.findViewById(id);
      if (ivBackKillOrderListSearch == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_ll;
      LinearLayout killOrderListSearchLl = rootView.findViewById(id);
      if (killOrderListSearchLl == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_recycler_view;
      RecyclerView killOrderListSearchRecyclerView = rootView.findViewById(id);
      if (killOrderListSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_tbr_ed;
      EditText killOrderListSearchTbrEd = rootView.findViewById(id);
      if (killOrderListSearchTbrEd == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_tv;
      TextView killOrderListSearchTv = rootView.findViewById(id);
      if (killOrderListSearchTv == null) {
        break missingId;
      }

      id = R.id.kill_order_list_search_tv_wu;
      TextView killOrderListSearchTvWu = rootView.findViewById(id);
      if (killOrderListSearchTvWu == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityKillOrderListSearchBinding((ConstraintLayout) rootView,
          ivBackKillOrderListSearch, killOrderListSearchLl, killOrderListSearchRecyclerView,
          killOrderListSearchTbrEd, killOrderListSearchTv, killOrderListSearchTvWu);
    }
    // For example, if only kill_order_list_search_tv_wu is absent, the first five lookups succeed,
    // id still holds that ID, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
