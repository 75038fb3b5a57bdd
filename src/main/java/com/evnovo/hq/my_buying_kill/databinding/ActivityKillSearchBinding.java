/*
 * Binds the activity_kill_search layout. inflate builds the tree and hands it to bind, which looks
 * up six required children in a fixed order: a back ImageView, a LinearLayout, a RecyclerView, an
 * EditText and two TextViews. The first null lookup ends binding with a NullPointerException
 * naming that ID; otherwise the views go into public final fields next to the root that getRoot
 * returns.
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

public final class ActivityKillSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackKillSearch;

  @NonNull
  public final LinearLayout killSearchLl;

  @NonNull
  public final RecyclerView killSearchRecyclerView;

  /**
   * Typed as EditText, so input methods are available on it directly, unlike the plain TextView
   * fields.
   */
  @NonNull
  public final EditText killSearchTbrEd;

  @NonNull
  public final TextView killSearchTv;

  @NonNull
  public final TextView killSearchTvWu;

  private ActivityKillSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackKillSearch, @NonNull LinearLayout killSearchLl,
      @NonNull RecyclerView killSearchRecyclerView, @NonNull EditText killSearchTbrEd,
      @NonNull TextView killSearchTv, @NonNull TextView killSearchTvWu) {
    this.rootView = rootView;
    this.ivBackKillSearch = ivBackKillSearch;
    this.killSearchLl = killSearchLl;
    this.killSearchRecyclerView = killSearchRecyclerView;
    this.killSearchTbrEd = killSearchTbrEd;
    this.killSearchTv = killSearchTv;
    this.killSearchTvWu = killSearchTvWu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKillSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root's layout params unresolved
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKillSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, which is then
    // attached by hand only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_kill_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKillSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failed ID after a break.
    int id;
    // Breaking out of this block is the only way to reach the exception, and falling through it is
    // impossible because the block ends in a return.
    missingId: {
      id = R.id.iv_back_kill_search;
      ImageView ivBackKillSearch = rootView.findViewById(id);
      if (ivBackKillSearch == null) {
        break missingId;
      }

      id = R.id.kill_search_ll;
      LinearLayout killSearchLl = rootView.findViewById(id);
      if (killSearchLl == null) {
        break missingId;
      }

      id = R.id.kill_search_recycler_view;
      RecyclerView killSearchRecyclerView = rootView.findViewById(id);
      if (killSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.kill_search_tbr_ed;
      EditText killSearchTbrEd = rootView.findViewById(id);
      if (killSearchTbrEd == null) {
        break missingId;
      }

      id = R.id.kill_search_tv;
      TextView killSearchTv = rootView.findViewById(id);
      if (killSearchTv == null) {
        break missingId;
      }

      id = R.id.kill_search_tv_wu;
      TextView killSearchTvWu = rootView.findViewById(id);
      if (killSearchTvWu == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another class throws a ClassCastException
      // here.
      return new ActivityKillSearchBinding((ConstraintLayout) rootView, ivBackKillSearch,
          killSearchLl, killSearchRecyclerView, killSearchTbrEd, killSearchTv, killSearchTvWu);
    }
    // If, say, kill_search_tv is missing, the lookups stop there and kill_search_tv_wu is never
    // checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
