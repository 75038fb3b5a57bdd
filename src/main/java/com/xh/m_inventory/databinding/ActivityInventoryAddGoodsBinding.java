/*
 * Gives typed access to the views of the inventory add-goods layout: four check boxes, a run of
 * text inputs and text labels, an add image, a set of LinearLayout rows and one MyTextView. The
 * two inflate overloads create the view tree and then hand it to bind. bind can also be called on
 * a tree that already exists. bind looks up every required view by ID in a fixed order and throws,
 * naming the first absent ID, if any lookup fails. Otherwise it passes all the views to the
 * private constructor, which stores them in final fields so a binding never changes after
 * creation.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;
import com.xh.m_inventory.view.MyTextView;

/**
 * One instance corresponds to one inflated view tree. The view fields are final references
 * captured once by bind, so holding the binding avoids repeated findViewById searches, but it also
 * keeps that whole tree reachable for as long as the binding is referenced.
 */
public final class ActivityInventoryAddGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to ConstraintLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four check boxes come from the IDs iag_cb_1 through iag_cb_4. A view of another type at
   * one of those IDs fails in bind with a ClassCastException, because the generic findViewById
   * result is cast on assignment.
   */
  @NonNull
  public final CheckBox iagCb1;

  @NonNull
  public final CheckBox iagCb2;

  @NonNull
  public final CheckBox iagCb3;

  @NonNull
  public final CheckBox iagCb4;

  @NonNull
  public final EditText iagEt1;

  /**
   * Typed as TextView, not EditText, so only TextView methods are reachable through this field.
   * The same holds for iagEt11, iagEt16, iagEt19 and iagEt9.
   */
  @NonNull
  public final TextView iagEt10;

  @NonNull
  public final TextView iagEt11;

  @NonNull
  public final EditText iagEt12;

  @NonNull
  public final EditText iagEt13;

  @NonNull
  public final EditText iagEt14;

  @NonNull
  public final EditText iagEt15;

  @NonNull
  public final TextView iagEt16;

  @NonNull
  public final EditText iagEt17;

  @NonNull
  public final EditText iagEt18;

  @NonNull
  public final TextView iagEt19;

  @NonNull
  public final EditText iagEt2;

  @NonNull
  public final EditText iagEt3;

  @NonNull
  public final EditText iagEt4;

  @NonNull
  public final EditText iagEt5;

  @NonNull
  public final EditText iagEt6;

  @NonNull
  public final EditText iagEt7;

  @NonNull
  public final EditText iagEt8;

  @NonNull
  public final TextView iagEt9;

  /**
   * The ImageView looked up from iag_img_add.
   */
  @NonNull
  public final ImageView iagImgAdd;

  /**
   * Row containers looked up from the iag_ll_* IDs. iagLl17, iagLl19, iagLl20 and iagLl21 are
   * declared as TextView instead, and bind looks them up with that type.
   */
  @NonNull
  public final LinearLayout iagLl1;

  @NonNull
  public final LinearLayout iagLl10;

  @NonNull
  public final LinearLayout iagLl11;

  @NonNull
  public final LinearLayout iagLl12;

  @NonNull
  public final LinearLayout iagLl13;

  @NonNull
  public final LinearLayout iagLl14;

  @NonNull
  public final LinearLayout iagLl15;

  @NonNull
  public final LinearLayout iagLl16;

  /**
   * A TextView field among the LinearLayout fields. Code that treats it as a container would not
   * compile against this declared type.
   */
  @NonNull
  public final TextView iagLl17;

  @NonNull
  public final LinearLayout iagLl18;

  @NonNull
  public final TextView iagLl19;

  @NonNull
  public final LinearLayout iagLl2;

  @NonNull
  public final TextView iagLl20;

  @NonNull
  public final TextView iagLl21;

  @NonNull
  public final LinearLayout iagLl3;

  @NonNull
  public final LinearLayout iagLl4;

  @NonNull
  public final LinearLayout iagLl5;

  @NonNull
  public final LinearLayout iagLl6;

  @NonNull
  public final LinearLayout iagLl7;

  @NonNull
  public final LinearLayout iagLl8;

  @NonNull
  public final LinearLayout iagLl9;

  /**
   * The only field of the project's own MyTextView type. bind requires the view at iag_tv_1 to be
   * assignable to it.
   */
  @NonNull
  public final MyTextView iagTv1;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters are positional and several
   * neighbours share a type, so a reordering here and in bind's call must match, or values land in
   * the wrong fields without a compile error.
   */
  private ActivityInventoryAddGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox iagCb1, @NonNull CheckBox iagCb2, @NonNull CheckBox iagCb3,
      @NonNull CheckBox iagCb4, @NonNull EditText iagEt1, @NonNull TextView iagEt10,
      @NonNull TextView iagEt11, @NonNull EditText iagEt12, @NonNull EditText iagEt13,
      @NonNull EditText iagEt14, @NonNull EditText iagEt15, @NonNull TextView iagEt16,
      @NonNull EditText iagEt17, @NonNull EditText iagEt18, @NonNull TextView iagEt19,
      @NonNull EditText iagEt2, @NonNull EditText iagEt3, @NonNull EditText iagEt4,
      @NonNull EditText iagEt5, @NonNull EditText iagEt6, @NonNull EditText iagEt7,
      @NonNull EditText iagEt8, @NonNull TextView iagEt9, @NonNull ImageView iagImgAdd,
      @NonNull LinearLayout iagLl1, @NonNull LinearLayout iagLl10, @NonNull LinearLayout iagLl11,
      @NonNull LinearLayout iagLl12, @NonNull LinearLayout iagLl13, @NonNull LinearLayout iagLl14,
      @NonNull LinearLayout iagLl15, @NonNull LinearLayout iagLl16, @NonNull TextView iagLl17,
      @NonNull LinearLayout iagLl18, @NonNull TextView iagLl19, @NonNull LinearLayout iagLl2,
      @NonNull TextView iagLl20, @NonNull TextView iagLl21, @NonNull LinearLayout iagLl3,
      @NonNull LinearLayout iagLl4, @NonNull LinearLayout iagLl5, @NonNull LinearLayout iagLl6,
      @NonNull LinearLayout iagLl7, @NonNull LinearLayout iagLl8, @NonNull LinearLayout iagLl9,
      @NonNull MyTextView iagTv1) {
    // Plain assignments with no checks. Non-nullness of every argument is guaranteed by bind's
    // null tests before this runs.
    this.rootView = rootView;
    this.iagCb1 = iagCb1;
    this.iagCb2 = iagCb2;
    this.iagCb3 = iagCb3;
    this.iagCb4 = iagCb4;
    this.iagEt1 = iagEt1;
    this.iagEt10 = iagEt10;
    this.iagEt11 = iagEt11;
    this.iagEt12 = iagEt12;
    this.iagEt13 = iagEt13;
    this.iagEt14 = iagEt14;
    this.iagEt15 = iagEt15;
    this.iagEt16 = iagEt16;
    this.iagEt17 = iagEt17;
    this.iagEt18 = iagEt18;
    this.iagEt19 = iagEt19;
    this.iagEt2 = iagEt2;
    this.iagEt3 = iagEt3;
    this.iagEt4 = iagEt4;
    this.iagEt5 = iagEt5;
    this.iagEt6 = iagEt6;
    this.iagEt7 = iagEt7;
    this.iagEt8 = iagEt8;
    this.iagEt9 = iagEt9;
    this.iagImgAdd = iagImgAdd;
    this.iagLl1 = iagLl1;
    this.iagLl10 = iagLl10;
    this.iagLl11 = iagLl11;
    this.iagLl12 = iagLl12;
    this.iagLl13 = iagLl13;
    this.iagLl14 = iagLl14;
    this.iagLl15 = iagLl15;
    this.iagLl16 = iagLl16;
    this.iagLl17 = iagLl17;
    this.iagLl18 = iagLl18;
    this.iagLl19 = iagLl19;
    this.iagLl2 = iagLl2;
    this.iagLl20 = iagLl20;
    this.iagLl21 = iagLl21;
    this.iagLl3 = iagLl3;
    this.iagLl4 = iagLl4;
    this.iagLl5 = iagLl5;
    this.iagLl6 = iagLl6;
    this.iagLl7 = iagLl7;
    this.iagLl8 = iagLl8;
    this.iagLl9 = iagLl9;
    this.iagTv1 = iagTv1;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received. After the three-argument
   * inflate with attachToParent true, that root is also the child added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root element's layout_* attributes therefore have no parent to
   * build LayoutParams from, and the caller, for example an activity passing getRoot to
   * setContentView, supplies the placement.
   */
  @NonNull
  public static ActivityInventoryAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then attaches by hand. If attach were true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_inventory_add_goods, parent, false);
    // A parent is required whenever attachToParent is true; a null parent with true fails at
    // addView with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryAddGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so that after a break it still names the
    // view that was not found.
    int id;
    // A labeled block stands in for a helper method. Each break skips the final return and lands
    // at the throw below, and only the path where every lookup succeeds reaches the constructor
    // call.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if both
      // iag_cb_2 and iag_et_5 are absent, only iag_cb_2 appears in the exception message.
      id = R.id.iag_cb_1;
      CheckBox iagCb1 = rootView.findViewById(id);
      if (iagCb1 == null) {
        break missingId;
      }

      id = R.id.iag_cb_2;
      CheckBox iagCb2 = rootView.findViewById(id);
      if (iagCb2 == null) {
        break missingId;
      }

      id = R.id.iag_cb_3;
      CheckBox iagCb3 = rootView.findViewById(id);
      if (iagCb3 == null) {
        break missingId;
      }

      id = R.id.iag_cb_4;
      CheckBox iagCb4 = rootView.findViewById(id);
      if (iagCb4 == null) {
        break missingId;
      }

      id = R.id.iag_et_1;
      EditText iagEt1 = rootView.findViewById(id);
      if (iagEt1 == null) {
        break missingId;
      }

      // Looked up as a TextView, so any TextView subclass, including an EditText, satisfies it.
      id = R.id.iag_et_10;
      TextView iagEt10 = rootView.findViewById(id);
      if (iagEt10 == null) {
        break missingId;
      }

      id = R.id.iag_et_11;
      TextView iagEt11 = rootView.findViewById(id);
      if (iagEt11 == null) {
        break missingId;
      }

      id = R.id.iag_et_12;
      EditText iagEt12 = rootView.findViewById(id);
      if (iagEt12 == null) {
        break missingId;
      }

      id = R.id.iag_et_13;
      EditText iagEt13 = rootView.findViewById(id);
      if (iagEt13 == null) {
        break missingId;
      }

      id = R.id.iag_et_14;
      EditText iagEt14 = rootView.findViewById(id);
      if (iagEt14 == null) {
        break missingId;
      }

      id = R.id.iag_et_15;
      EditText iagEt15 = rootView.findViewById(id);
      if (iagEt15 == null) {
        break missingId;
      }

      id = R.id.iag_et_16;
      TextView iagEt16 = rootView.findViewById(id);
      if (iagEt16 == null) {
        break missingId;
      }

      id = R.id.iag_et_17;
      EditText iagEt17 = rootView.findViewById(id);
      if (iagEt17 == null) {
        break missingId;
      }

      id = R.id.iag_et_18;
      EditText iagEt18 = rootView.findViewById(id);
      if (iagEt18 == null) {
        break missingId;
      }

      id = R.id.iag_et_19;
      TextView iagEt19 = rootView.findViewById(id);
      if (iagEt19 == null) {
        break missingId;
      }

      id = R.id.iag_et_2;
      EditText iagEt2 = rootView.findViewById(id);
      if (iagEt2 == null) {
        break missingId;
      }

      id = R.id.iag_et_3;
      EditText iagEt3 = rootView.findViewById(id);
      if (iagEt3 == null) {
        break missingId;
      }

      id = R.id.iag_et_4;
      EditText iagEt4 = rootView.findViewById(id);
      if (iagEt4 == null) {
        break missingId;
      }

      id = R.id.iag_et_5;
      EditText iagEt5 = rootView.findViewById(id);
      if (iagEt5 == null) {
        break missingId;
      }

      id = R.id.iag_et_6;
      EditText iagEt6 = rootView.findViewById(id);
      if (iagEt6 == null) {
        break missingId;
      }

      id = R.id.iag_et_7;
      EditText iagEt7 = rootView.findViewById(id);
      if (iagEt7 == null) {
        break missingId;
      }

      id = R.id.iag_et_8;
      EditText iagEt8 = rootView.findViewById(id);
      if (iagEt8 == null) {
        break missingId;
      }

      id = R.id.iag_et_9;
      TextView iagEt9 = rootView.findViewById(id);
      if (iagEt9 == null) {
        break missingId;
      }

      id = R.id.iag_img_add;
      ImageView iagImgAdd = rootView.findViewById(id);
      if (iagImgAdd == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same pattern. findViewById searches rootView and all
      // its descendants, so each ID needs to be unique within this tree for the intended view to
      // be found.
      id = R.id.iag_ll_1;
      LinearLayout iagLl1 = rootView.findViewById(id);
      if (iagLl1 == null) {
        break missingId;
      }

      id = R.id.iag_ll_10;
      LinearLayout iagLl10 = rootView.findViewById(id);
      if (iagLl10 == null) {
        break missingId;
      }

      id = R.id.iag_ll_11;
      LinearLayout iagLl11 = rootView.findViewById(id);
      if (iagLl11 == null) {
        break missingId;
      }

      id = R.id.iag_ll_12;
      LinearLayout iagLl12 = rootView.findViewById(id);
      if (iagLl12 == null) {
        break missingId;
      }

      id = R.id.iag_ll_13;
      LinearLayout iagLl13 = rootView.findViewById(id);
      if (iagLl13 == null) {
        break missingId;
      }

      id = R.id.iag_ll_14;
      LinearLayout iagLl14 = rootView.findViewById(id);
      if (iagLl14 == null) {
        break missingId;
      }

      id = R.id.iag_ll_15;
      LinearLayout iagLl15 = rootView.findViewById(id);
      if (iagLl15 == null) {
        break missingId;
      }

      id = R.id.iag_ll_16;
      LinearLayout iagLl16 = rootView.findViewById(id);
      if (iagLl16 == null) {
        break missingId;
      }

      // Found under an iag_ll ID but assigned to a TextView, so a LinearLayout at iag_ll_17 would
      // fail here with a ClassCastException.
      id = R.id.iag_ll_17;
      TextView iagLl17 = rootView.findViewById(id);
      if (iagLl17 == null) {
        break missingId;
      }

      id = R.id.iag_ll_18;
      LinearLayout iagLl18 = rootView.findViewById(id);
      if (iagLl18 == null) {
        break missingId;
      }

      id = R.id.iag_ll_19;
      TextView iagLl19 = rootView.findViewById(id);
      if (iagLl19 == null) {
        break missingId;
      }

      id = R.id.iag_ll_2;
      LinearLayout iagLl2 = rootView.findViewById(id);
      if (iagLl2 == null) {
        break missingId;
      }

      id = R.id.iag_ll_20;
      TextView iagLl20 = rootView.findViewById(id);
      if (iagLl20 == null) {
        break missingId;
      }

      id = R.id.iag_ll_21;
      TextView iagLl21 = rootView.findViewById(id);
      if (iagLl21 == null) {
        break missingId;
      }

      id = R.id.iag_ll_3;
      LinearLayout iagLl3 = rootView.findViewById(id);
      if (iagLl3 == null) {
        break missingId;
      }

      id = R.id.iag_ll_4;
      LinearLayout iagLl4 = rootView.findViewById(id);
      if (iagLl4 == null) {
        break missingId;
      }

      id = R.id.iag_ll_5;
      LinearLayout iagLl5 = rootView.findViewById(id);
      if (iagLl5 == null) {
        break missingId;
      }

      id = R.id.iag_ll_6;
      LinearLayout iagLl6 = rootView.findViewById(id);
      if (iagLl6 == null) {
        break missingId;
      }

      id = R.id.iag_ll_7;
      LinearLayout iagLl7 = rootView.findViewById(id);
      if (iagLl7 == null) {
        break missingId;
      }

      id = R.id.iag_ll_8;
      LinearLayout iagLl8 = rootView.findViewById(id);
      if (iagLl8 == null) {
        break missingId;
      }

      id = R.id.iag_ll_9;
      LinearLayout iagLl9 = rootView.findViewById(id);
      if (iagLl9 == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all the listed views were
      // present with assignable types.
      id = R.id.iag_tv_1;
      MyTextView iagTv1 = rootView.findViewById(id);
      if (iagTv1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here. The argument order mirrors the constructor's parameter
      // list exactly.
      return new ActivityInventoryAddGoodsBinding((ConstraintLayout) rootView, iagCb1, iagCb2,
          iagCb3, iagCb4, iagEt1, iagEt10, iagEt11, iagEt12, iagEt13, iagEt14, iagEt15, iagEt16,
          iagEt17, iagEt18, iagEt19, iagEt2, iagEt3, iagEt4, iagEt5, iagEt6, iagEt7, iagEt8,
          iagEt9, iagImgAdd, iagLl1, iagLl10, iagLl11, iagLl12, iagLl13, iagLl14, iagLl15, iagLl16,
          iagLl17, iagLl18, iagLl19, iagLl2, iagLl20, iagLl21, iagLl3, iagLl4, iagLl5, iagLl6,
          iagLl7, iagLl8, iagLl9, iagTv1);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, so
    // the message is readable. The ID comes from R, so it resolves in this package's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller of bind, and therefore of inflate, either
    // gets a fully populated binding or an exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
