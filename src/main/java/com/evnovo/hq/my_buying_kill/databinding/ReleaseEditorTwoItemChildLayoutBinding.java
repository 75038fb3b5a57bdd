/*
 * Binds a ConstraintLayout child row made of three EditTexts and five TextViews, one with a delete
 * ID, and exposes each as a typed field. inflate builds the row from
 * release_editor_two_item_child_layout and passes it to bind. bind looks up all eight IDs in a
 * fixed order, EditTexts first, and throws a NullPointerException naming the first ID not found.
 * The instance keeps only these references and the root, and neither reads nor writes the views.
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

public final class ReleaseEditorTwoItemChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EditText fields differ only by suffix (none, Jg and Sl), matching the IDs
   * release_editor_two_item_child_et, _et_jg and _et_sl.
   */
  @NonNull
  public final EditText releaseEditorTwoItemChildEt;

  /**
   * Declared as EditText, so a view of another class under this ID throws ClassCastException
   * during bind.
   */
  @NonNull
  public final EditText releaseEditorTwoItemChildEtJg;

  @NonNull
  public final EditText releaseEditorTwoItemChildEtSl;

  @NonNull
  public final TextView releaseEditorTwoItemChildTv;

  /**
   * The plain TextViews follow the IDs tv, tv2, tv3 and tv4, so the first field has no number.
   */
  @NonNull
  public final TextView releaseEditorTwoItemChildTv2;

  @NonNull
  public final TextView releaseEditorTwoItemChildTv3;

  @NonNull
  public final TextView releaseEditorTwoItemChildTv4;

  @NonNull
  public final TextView releaseEditorTwoItemChildTvDelete;

  /**
   * Private, and takes the views in bind's lookup order. Building an instance directly would skip
   * the existence checks.
   */
  private ReleaseEditorTwoItemChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText releaseEditorTwoItemChildEt,
      @NonNull EditText releaseEditorTwoItemChildEtJg,
      @NonNull EditText releaseEditorTwoItemChildEtSl, @NonNull TextView releaseEditorTwoItemChildTv,
      @NonNull TextView releaseEditorTwoItemChildTv2,
      @NonNull TextView releaseEditorTwoItemChildTv3,
      @NonNull TextView releaseEditorTwoItemChildTv4,
      @NonNull TextView releaseEditorTwoItemChildTvDelete) {
    this.rootView = rootView;
    this.releaseEditorTwoItemChildEt = releaseEditorTwoItemChildEt;
    this.releaseEditorTwoItemChildEtJg = releaseEditorTwoItemChildEtJg;
    this.releaseEditorTwoItemChildEtSl = releaseEditorTwoItemChildEtSl;
    this.releaseEditorTwoItemChildTv = releaseEditorTwoItemChildTv;
    this.releaseEditorTwoItemChildTv2 = releaseEditorTwoItemChildTv2;
    this.releaseEditorTwoItemChildTv3 = releaseEditorTwoItemChildTv3;
    this.releaseEditorTwoItemChildTv4 = releaseEditorTwoItemChildTv4;
    this.releaseEditorTwoItemChildTvDelete = releaseEditorTwoItemChildTvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseEditorTwoItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseEditorTwoItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.release_editor_two_item_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseEditorTwoItemChildLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing ID. For example, if
    // release_editor_two_item_child_tv3 is missing, the three EditTexts, tv and tv2 pass, the
    // sixth lookup breaks, and tv4 and tv_delete are never searched.
    missingId: {
      id = R.id.release_editor_two_item_child_et;
      EditText releaseEditorTwoItemChildEt = rootView.findViewById(id);
      if (releaseEditorTwoItemChildEt == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_child_et_jg;
      EditText releaseEditorTwoItemChildEtJg = rootView.findViewById(id);
      if (releaseEditorTwoItemChildEtJg == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_child_et_sl;
      EditText releaseEditorTwoItemChildEtSl = rootView.findViewById(id);
      if (releaseEditorTwoItemChildEtSl == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_child_tv;
      TextView releaseEditorTwoItemChildTv = rootView.findViewById(id);
      if (releaseEditorTwoItemChildTv == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_child_tv2;
      TextView releaseEditorTwoItemChildTv2 = rootView.findViewById(id);
      if (releaseEditorTwoItemChildTv2 == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_child_tv3;
      TextView releaseEditorTwoItemChildTv3 = rootView.findViewById(id);
      if (releaseEditorTwoItemChildTv3 == null) {
        break missingId;
      }

      id = R.id.release_editor_two_item_child_tv4;
      TextView releaseEditorTwoItemChildTv4 = rootView.findViewById(id);
      if (releaseEditorTwoItemChildTv4 == null) {
        break missingId;
      }

      // The delete view is checked last, so its absence is reported only when all seven earlier
      // IDs were found.
      id = R.id.release_editor_two_item_child_tv_delete;
      TextView releaseEditorTwoItemChildTvDelete = rootView.findViewById(id);
      if (releaseEditorTwoItemChildTvDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ReleaseEditorTwoItemChildLayoutBinding((ConstraintLayout) rootView,
          releaseEditorTwoItemChildEt, releaseEditorTwoItemChildEtJg,
          releaseEditorTwoItemChildEtSl, releaseEditorTwoItemChildTv, releaseEditorTwoItemChildTv2,
          releaseEditorTwoItemChildTv3, releaseEditorTwoItemChildTv4,
          releaseEditorTwoItemChildTvDelete);
    }
    // Reports the failing ID in package:id/name form, for example ending in
    // id/release_editor_two_item_child_tv3 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
