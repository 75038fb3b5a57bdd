/*
 * Binds the views of the activity_release_editor_three layout to typed public fields: three
 * CheckBoxes, one EditText, one PLEditText, five LinearLayouts and seventeen TextViews. An
 * instance is made only by bind, which either receives an existing view tree or is called by one
 * of the two inflate methods after they inflate the layout. bind finds each of the 27 views by id
 * in a fixed order and fails with a NullPointerException naming the first id it cannot find, so a
 * built object never holds a null field. The fields are final, so the binding keeps pointing at
 * the same views for its whole life, and getRoot returns the ConstraintLayout root.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;
import com.evnovo.lib_basic.view.PLEditText;

public final class ActivityReleaseEditorThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox releaseEditorThreeCbJr;

  @NonNull
  public final CheckBox releaseEditorThreeCbZm;

  /**
   * Bound from the id release_editor_three_cb_zm_22; the field name drops the underscore before
   * 22, so search the layout by id, not by field name.
   */
  @NonNull
  public final CheckBox releaseEditorThreeCbZm22;

  @NonNull
  public final EditText releaseEditorThreeEtKc;

  @NonNull
  public final LinearLayout releaseEditorThreeLl;

  /**
   * Declared as the project class PLEditText, so bind expects the layout to declare that exact
   * class, or a subclass of it, at release_editor_three_pet_rules_et.
   */
  @NonNull
  public final PLEditText releaseEditorThreePetRulesEt;

  @NonNull
  public final TextView releaseEditorThreeTv1;

  @NonNull
  public final TextView releaseEditorThreeTv2;

  @NonNull
  public final TextView releaseEditorThreeTv22;

  /**
   * Bound as a LinearLayout although its id says tv; the same holds for tv_5, tv_6 and tv_7, so
   * code that reads text from these rows must go through their children.
   */
  @NonNull
  public final LinearLayout releaseEditorThreeTv3;

  @NonNull
  public final TextView releaseEditorThreeTv4;

  @NonNull
  public final LinearLayout releaseEditorThreeTv5;

  @NonNull
  public final LinearLayout releaseEditorThreeTv6;

  @NonNull
  public final LinearLayout releaseEditorThreeTv7;

  @NonNull
  public final TextView releaseEditorThreeTv8;

  @NonNull
  public final TextView releaseEditorThreeTv9;

  @NonNull
  public final TextView releaseEditorThreeTvJs1;

  @NonNull
  public final TextView releaseEditorThreeTvJs2;

  @NonNull
  public final TextView releaseEditorThreeTvJs3;

  @NonNull
  public final TextView releaseEditorThreeTvJz;

  @NonNull
  public final TextView releaseEditorThreeTvKs1;

  @NonNull
  public final TextView releaseEditorThreeTvKs2;

  @NonNull
  public final TextView releaseEditorThreeTvKs3;

  @NonNull
  public final TextView releaseEditorThreeTvSx;

  @NonNull
  public final TextView releaseEditorThreeTvSyb;

  @NonNull
  public final TextView releaseEditorThreeTvXyb;

  @NonNull
  public final TextView releaseEditorThreeTvXzgz;

  /**
   * The 28 parameters follow the order in which bind finds the views, root first; bind passes them
   * positionally, so adding or moving a view means keeping this list, the field list and the final
   * call in bind in the same order.
   */
  private ActivityReleaseEditorThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox releaseEditorThreeCbJr, @NonNull CheckBox releaseEditorThreeCbZm,
      @NonNull CheckBox releaseEditorThreeCbZm22, @NonNull EditText releaseEditorThreeEtKc,
      @NonNull LinearLayout releaseEditorThreeLl,
      @NonNull PLEditText releaseEditorThreePetRulesEt, @NonNull TextView releaseEditorThreeTv1,
      @NonNull TextView releaseEditorThreeTv2, @NonNull TextView releaseEditorThreeTv22,
      @NonNull LinearLayout releaseEditorThreeTv3, @NonNull TextView releaseEditorThreeTv4,
      @NonNull LinearLayout releaseEditorThreeTv5, @NonNull LinearLayout releaseEditorThreeTv6,
      @NonNull LinearLayout releaseEditorThreeTv7, @NonNull TextView releaseEditorThreeTv8,
      @NonNull TextView releaseEditorThreeTv9, @NonNull TextView releaseEditorThreeTvJs1,
      @NonNull TextView releaseEditorThreeTvJs2, @NonNull TextView releaseEditorThreeTvJs3,
      @NonNull TextView releaseEditorThreeTvJz, @NonNull TextView releaseEditorThreeTvKs1,
      @NonNull TextView releaseEditorThreeTvKs2, @NonNull TextView releaseEditorThreeTvKs3,
      @NonNull TextView releaseEditorThreeTvSx, @NonNull TextView releaseEditorThreeTvSyb,
      @NonNull TextView releaseEditorThreeTvXyb, @NonNull TextView releaseEditorThreeTvXzgz) {
    this.rootView = rootView;
    this.releaseEditorThreeCbJr = releaseEditorThreeCbJr;
    this.releaseEditorThreeCbZm = releaseEditorThreeCbZm;
    this.releaseEditorThreeCbZm22 = releaseEditorThreeCbZm22;
    this.releaseEditorThreeEtKc = releaseEditorThreeEtKc;
    this.releaseEditorThreeLl = releaseEditorThreeLl;
    this.releaseEditorThreePetRulesEt = releaseEditorThreePetRulesEt;
    this.releaseEditorThreeTv1 = releaseEditorThreeTv1;
    this.releaseEditorThreeTv2 = releaseEditorThreeTv2;
    this.releaseEditorThreeTv22 = releaseEditorThreeTv22;
    this.releaseEditorThreeTv3 = releaseEditorThreeTv3;
    this.releaseEditorThreeTv4 = releaseEditorThreeTv4;
    this.releaseEditorThreeTv5 = releaseEditorThreeTv5;
    this.releaseEditorThreeTv6 = releaseEditorThreeTv6;
    this.releaseEditorThreeTv7 = releaseEditorThreeTv7;
    this.releaseEditorThreeTv8 = releaseEditorThreeTv8;
    this.releaseEditorThreeTv9 = releaseEditorThreeTv9;
    this.releaseEditorThreeTvJs1 = releaseEditorThreeTvJs1;
    this.releaseEditorThreeTvJs2 = releaseEditorThreeTvJs2;
    this.releaseEditorThreeTvJs3 = releaseEditorThreeTvJs3;
    this.releaseEditorThreeTvJz = releaseEditorThreeTvJz;
    this.releaseEditorThreeTvKs1 = releaseEditorThreeTvKs1;
    this.releaseEditorThreeTvKs2 = releaseEditorThreeTvKs2;
    this.releaseEditorThreeTvKs3 = releaseEditorThreeTvKs3;
    this.releaseEditorThreeTvSx = releaseEditorThreeTvSx;
    this.releaseEditorThreeTvSyb = releaseEditorThreeTvSyb;
    this.releaseEditorThreeTvXyb = releaseEditorThreeTvXyb;
    this.releaseEditorThreeTvXzgz = releaseEditorThreeTvXzgz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseEditorThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseEditorThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting layout params; attachment
    // stays false here, so the call returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_release_editor_three, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so the root becomes the parent's last child,
      // and bind still receives the layout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseEditorThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the view that failed.
    // Example: if release_editor_three_tv_22 is missing, the first eight lookups succeed, the
    // ninth breaks with id equal to R.id.release_editor_three_tv_22, and the remaining 18 are
    // skipped; later gaps stay unreported until this one is fixed.
    missingId: {
      id = R.id.release_editor_three_cb_jr;
      CheckBox releaseEditorThreeCbJr = rootView.findViewById(id);
      if (releaseEditorThreeCbJr == null) {
        break missingId;
      }

      id = R.id.release_editor_three_cb_zm;
      CheckBox releaseEditorThreeCbZm = rootView.findViewById(id);
      if (releaseEditorThreeCbZm == null) {
        break missingId;
      }

      id = R.id.release_editor_three_cb_zm_22;
      CheckBox releaseEditorThreeCbZm22 = rootView.findViewById(id);
      if (releaseEditorThreeCbZm22 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_et_kc;
      EditText releaseEditorThreeEtKc = rootView.findViewById(id);
      if (releaseEditorThreeEtKc == null) {
        break missingId;
      }

      id = R.id.release_editor_three_ll;
      LinearLayout releaseEditorThreeLl = rootView.findViewById(id);
      if (releaseEditorThreeLl == null) {
        break missingId;
      }

      id = R.id.release_editor_three_pet_rules_et;
      // The result is assigned to a PLEditText variable, so a view of another class at this id
      // throws ClassCastException here instead of reaching the null check.
      PLEditText releaseEditorThreePetRulesEt = rootView.findViewById(id);
      if (releaseEditorThreePetRulesEt == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_1;
      TextView releaseEditorThreeTv1 = rootView.findViewById(id);
      if (releaseEditorThreeTv1 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_2;
      TextView releaseEditorThreeTv2 = rootView.findViewById(id);
      if (releaseEditorThreeTv2 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_22;
      TextView releaseEditorThreeTv22 = rootView.findViewById(id);
      if (releaseEditorThreeTv22 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_3;
      // LinearLayout is the declared type for this id; a TextView in the layout would fail the
      // cast on assignment rather than be reported as missing.
      LinearLayout releaseEditorThreeTv3 = rootView.findViewById(id);
      if (releaseEditorThreeTv3 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_4;
      TextView releaseEditorThreeTv4 = rootView.findViewById(id);
      if (releaseEditorThreeTv4 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_5;
      LinearLayout releaseEditorThreeTv5 = rootView.findViewById(id);
      if (releaseEditorThreeTv5 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_6;
      LinearLayout releaseEditorThreeTv6 = rootView.findViewById(id);
      if (releaseEditorThreeTv6 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_7;
      LinearLayout releaseEditorThreeTv7 = rootView.findViewById(id);
      if (releaseEditorThreeTv7 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_8;
      TextView releaseEditorThreeTv8 = rootView.findViewById(id);
      if (releaseEditorThreeTv8 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_9;
      TextView releaseEditorThreeTv9 = rootView.findViewById(id);
      if (releaseEditorThreeTv9 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_js_1;
      TextView releaseEditorThreeTvJs1 = rootView.findViewById(id);
      if (releaseEditorThreeTvJs1 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_js_2;
      TextView releaseEditorThreeTvJs2 = rootView.findViewById(id);
      if (releaseEditorThreeTvJs2 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_js_3;
      TextView releaseEditorThreeTvJs3 = rootView.findViewById(id);
      if (releaseEditorThreeTvJs3 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_jz;
      TextView releaseEditorThreeTvJz = rootView.findViewById(id);
      if (releaseEditorThreeTvJz == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_ks_1;
      TextView releaseEditorThreeTvKs1 = rootView.findViewById(id);
      if (releaseEditorThreeTvKs1 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_ks_2;
      TextView releaseEditorThreeTvKs2 = rootView.findViewById(id);
      if (releaseEditorThreeTvKs2 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_ks_3;
      TextView releaseEditorThreeTvKs3 = rootView.findViewById(id);
      if (releaseEditorThreeTvKs3 == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_sx;
      TextView releaseEditorThreeTvSx = rootView.findViewById(id);
      if (releaseEditorThreeTvSx == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_syb;
      TextView releaseEditorThreeTvSyb = rootView.findViewById(id);
      if (releaseEditorThreeTvSyb == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_xyb;
      TextView releaseEditorThreeTvXyb = rootView.findViewById(id);
      if (releaseEditorThreeTvXyb == null) {
        break missingId;
      }

      id = R.id.release_editor_three_tv_xzgz;
      TextView releaseEditorThreeTvXzgz = rootView.findViewById(id);
      if (releaseEditorThreeTvXzgz == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a ConstraintLayout; it runs only after
      // all 27 child lookups have passed.
      return new ActivityReleaseEditorThreeBinding((ConstraintLayout) rootView,
          releaseEditorThreeCbJr, releaseEditorThreeCbZm, releaseEditorThreeCbZm22,
          releaseEditorThreeEtKc, releaseEditorThreeLl, releaseEditorThreePetRulesEt,
          releaseEditorThreeTv1, releaseEditorThreeTv2, releaseEditorThreeTv22,
          releaseEditorThreeTv3, releaseEditorThreeTv4, releaseEditorThreeTv5,
          releaseEditorThreeTv6, releaseEditorThreeTv7, releaseEditorThreeTv8,
          releaseEditorThreeTv9, releaseEditorThreeTvJs1, releaseEditorThreeTvJs2,
          releaseEditorThreeTvJs3, releaseEditorThreeTvJz, releaseEditorThreeTvKs1,
          releaseEditorThreeTvKs2, releaseEditorThreeTvKs3, releaseEditorThreeTvSx,
          releaseEditorThreeTvSyb, releaseEditorThreeTvXyb, releaseEditorThreeTvXzgz);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name, so the
    // message reads as the layout id and not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind, and callers
    // cannot receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
