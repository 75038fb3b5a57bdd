/*
 * Gives typed access to the root ConstraintLayout of release_editor_two_item_layout and to three
 * of its children: a LinearLayout, a RecyclerView and a TextView. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and only then calls the private
 * constructor, so every field is set once and is never null. A layout that lacks any of the ids
 * fails at once with a NullPointerException naming the first missing id.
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

public final class ReleaseEditorTwoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout releaseEditorTwoItemLl;

  @NonNull
  public final RecyclerView releaseEditorTwoItemRecyclerView;

  @NonNull
  public final TextView releaseEditorTwoItemTvName;

  private ReleaseEditorTwoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout releaseEditorTwoItemLl,
      @NonNull RecyclerView releaseEditorTwoItemRecyclerView,
      @NonNull TextView releaseEditorTwoItemTvName) {
    this.rootView = rootView;
    this.releaseEditorTwoItemLl = releaseEditorTwoItemLl;
    this.releaseEditorTwoItemRecyclerView = releaseEditorTwoItemRecyclerView;
    this.releaseEditorTwoItemTvName = releaseEditorTwoItemTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseEditorTwoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseEditorTwoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent is still passed so the root picks up its layout
    // params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.release_editor_two_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseEditorTwoItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.release_editor_two_item_ll;
      LinearLayout releaseEditorTwoItemLl = rootView.findViewById(id);
      if (releaseEditorTwoItemLl == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_recycler_view;
      RecyclerView releaseEditorTwoItemRecyclerView = rootView.findViewById(id);
      if (releaseEditorTwoItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_tv_name;
      TextView releaseEditorTwoItemTvName = rootView.findViewById(id);
      if (releaseEditorTwoItemTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ReleaseEditorTwoItemLayoutBinding((ConstraintLayout) rootView,
          releaseEditorTwoItemLl, releaseEditorTwoItemRecyclerView, releaseEditorTwoItemTvName);
    }
    // Example: if the LinearLayout is found but the RecyclerView is not, id still holds
    // R.id.release_editor_two_item_recycler_view, and the message ends with that id's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
