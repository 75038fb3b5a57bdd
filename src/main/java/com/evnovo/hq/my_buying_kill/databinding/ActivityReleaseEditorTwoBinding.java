/*
 * Binds the four views of the activity_release_editor_two layout, a LinearLayout, a RecyclerView
 * and two TextViews, to typed public fields. Both inflate methods inflate the layout and hand its
 * root to bind, which looks up each id in order and builds the object only if all four are
 * present; otherwise it throws, naming the first missing id.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class ActivityReleaseEditorTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout releaseEditorTwoLl;

  @NonNull
  public final RecyclerView releaseEditorTwoRecyclerView;

  @NonNull
  public final TextView releaseEditorTwoTvSyb;

  @NonNull
  public final TextView releaseEditorTwoTvXyb;

  /**
   * Private so that only bind, after its null checks, can create an instance; the arguments are
   * stored unchanged.
   */
  private ActivityReleaseEditorTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout releaseEditorTwoLl,
      @NonNull RecyclerView releaseEditorTwoRecyclerView,
      @NonNull TextView releaseEditorTwoTvSyb, @NonNull TextView releaseEditorTwoTvXyb) {
    this.rootView = rootView;
    this.releaseEditorTwoLl = releaseEditorTwoLl;
    this.releaseEditorTwoRecyclerView = releaseEditorTwoRecyclerView;
    this.releaseEditorTwoTvSyb = releaseEditorTwoTvSyb;
    this.releaseEditorTwoTvXyb = releaseEditorTwoTvXyb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseEditorTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseEditorTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false gives the root layout params for that parent while
    // keeping the layout root as the return value; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_release_editor_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseEditorTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The first failed lookup ends the block with id still set. Example: if
    // release_editor_two_tv_syb is missing, the LinearLayout and RecyclerView are found, id equals
    // R.id.release_editor_two_tv_syb at the break, and tv_xyb is never looked up.
    missingId: {
      id = R.id.release_editor_two_ll;
      LinearLayout releaseEditorTwoLl = rootView.findViewById(id);
      if (releaseEditorTwoLl == null) {
        break missingId;
      }

      id = R.id.release_editor_two_recycler_view;
      RecyclerView releaseEditorTwoRecyclerView = rootView.findViewById(id);
      if (releaseEditorTwoRecyclerView == null) {
        break missingId;
      }

      id = R.id.release_editor_two_tv_syb;
      TextView releaseEditorTwoTvSyb = rootView.findViewById(id);
      if (releaseEditorTwoTvSyb == null) {
        break missingId;
      }

      id = R.id.release_editor_two_tv_xyb;
      TextView releaseEditorTwoTvXyb = rootView.findViewById(id);
      if (releaseEditorTwoTvXyb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityReleaseEditorTwoBinding((ConstraintLayout) rootView, releaseEditorTwoLl,
          releaseEditorTwoRecyclerView, releaseEditorTwoTvSyb, releaseEditorTwoTvXyb);
    }
    // Turns the id left by the break into its full resource name, so the exception message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
