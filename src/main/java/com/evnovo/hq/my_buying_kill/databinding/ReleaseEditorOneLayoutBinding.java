/*
 * Binds a ConstraintLayout row made of one EditText and two TextViews, one with a delete ID, and
 * exposes them as typed fields. inflate builds the row from release_editor_one_layout and sends it
 * to bind, which checks the three IDs in order and throws on the first missing one. The binding
 * stores references only; reading the EditText or wiring the delete view is up to the caller.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class ReleaseEditorOneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the assignment in bind throws ClassCastException if the layout puts a
   * view of another class under release_editor_one_item_et.
   */
  @NonNull
  public final EditText releaseEditorOneItemEt;

  @NonNull
  public final TextView releaseEditorOneItemTv;

  /**
   * This delete view is a plain TextView; any click handling has to be attached by the caller.
   */
  @NonNull
  public final TextView releaseEditorOneItemTvDelete;

  private ReleaseEditorOneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText releaseEditorOneItemEt, @NonNull TextView releaseEditorOneItemTv,
      @NonNull TextView releaseEditorOneItemTvDelete) {
    this.rootView = rootView;
    this.releaseEditorOneItemEt = releaseEditorOneItemEt;
    this.releaseEditorOneItemTv = releaseEditorOneItemTv;
    this.releaseEditorOneItemTvDelete = releaseEditorOneItemTvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseEditorOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseEditorOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching happens below on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.release_editor_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseEditorOneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The EditText is checked first, then the plain text view, then the delete view. id tracks
    // whichever was requested last, and that is the ID reported if the block is left early.
    missingId: {
      id = R.id.release_editor_one_item_et;
      EditText releaseEditorOneItemEt = rootView.findViewById(id);
      if (releaseEditorOneItemEt == null) {
        break missingId;
      }

      id = R.id.release_editor_one_item_tv;
      TextView releaseEditorOneItemTv = rootView.findViewById(id);
      if (releaseEditorOneItemTv == null) {
        break missingId;
      }

      id = R.id.release_editor_one_item_tv_delete;
      TextView releaseEditorOneItemTvDelete = rootView.findViewById(id);
      if (releaseEditorOneItemTvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ReleaseEditorOneLayoutBinding((ConstraintLayout) rootView, releaseEditorOneItemEt,
          releaseEditorOneItemTv, releaseEditorOneItemTvDelete);
    }
    // The thrown message is the fixed prefix followed by the package:id/name form of the failing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
