/*
 * Binds the activity_second_search layout to six typed view fields. The inflate overloads build
 * the tree and end in bind, and bind can also take a tree inflated elsewhere. Lookups run in a
 * fixed order. Construction happens only when all six are found, so each public field is non-null.
 * If any view is missing, bind throws with that view's resource name and no binding is created.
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

/**
 * Holds direct references to the views found in one inflated tree; a new tree needs a new bind
 * call.
 */
public final class ActivitySecondSearchBinding implements ViewBinding {
  /**
   * The same view passed to bind; getRoot returns it for setContentView or for adding to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackSecondSearch;

  @NonNull
  public final LinearLayout secondSearchLl;

  /**
   * Only found by id; adapter and layout manager must come from the caller before any rows show.
   */
  @NonNull
  public final RecyclerView secondSearchRecyclerView;

  /**
   * This is the live input view, so reading its text through this field reflects the user's
   * current edits.
   */
  @NonNull
  public final EditText secondSearchTbrEd;

  @NonNull
  public final TextView secondSearchTv;

  @NonNull
  public final TextView secondSearchTvWu;

  private ActivitySecondSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackSecondSearch, @NonNull LinearLayout secondSearchLl,
      @NonNull RecyclerView secondSearchRecyclerView, @NonNull EditText secondSearchTbrEd,
      @NonNull TextView secondSearchTv, @NonNull TextView secondSearchTvWu) {
    this.rootView = rootView;
    this.ivBackSecondSearch = ivBackSecondSearch;
    this.secondSearchLl = secondSearchLl;
    this.secondSearchRecyclerView = secondSearchRecyclerView;
    this.secondSearchTbrEd = secondSearchTbrEd;
    this.secondSearchTv = secondSearchTv;
    this.secondSearchTvWu = secondSearchTvWu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. Passing
    // parent still lets layout params be built from it.
    View root = inflater.inflate(R.layout.activity_second_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so a null parent is
      // allowed only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the failed view and
    // skips the constructor.
    missingId: {
      id = R.id.iv_back_second_search;
      ImageView ivBackSecondSearch = rootView.findViewById(id);
      if (ivBackSecondSearch == null) {
        break missingId;
      }

      id = R.id.second_search_ll;
      LinearLayout secondSearchLl = rootView.findViewById(id);
      if (secondSearchLl == null) {
        break missingId;
      }

      id = R.id.second_search_recycler_view;
      RecyclerView secondSearchRecyclerView = rootView.findViewById(id);
      if (secondSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_search_tbr_ed;
      EditText secondSearchTbrEd = rootView.findViewById(id);
      if (secondSearchTbrEd == null) {
        break missingId;
      }

      id = R.id.second_search_tv;
      TextView secondSearchTv = rootView.findViewById(id);
      if (secondSearchTv == null) {
        break missingId;
      }

      id = R.id.second_search_tv_wu;
      TextView secondSearchTvWu = rootView.findViewById(id);
      if (secondSearchTvWu == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySecondSearchBinding((ConstraintLayout) rootView, ivBackSecondSearch,
          secondSearchLl, secondSearchRecyclerView, secondSearchTbrEd, secondSearchTv,
          secondSearchTvWu);
    }
    // For example, if iv_back_second_search and second_search_tv are both absent, the message
    // names only iv_back_second_search, because it is checked first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
