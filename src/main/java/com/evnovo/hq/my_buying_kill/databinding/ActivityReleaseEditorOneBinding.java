/*
 * Binds the views of the activity_release_editor_one layout to typed public fields, so callers
 * reach each of the 15 views without looking them up themselves. Callers either use one of the two
 * inflate methods, which both end in bind, or call bind on a view tree they already hold. bind
 * looks up every id in a fixed order and builds the object through the private constructor only
 * when all lookups succeed. Every public field therefore holds a non-null view for the life of the
 * object, and getRoot returns the layout's ConstraintLayout root.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class ActivityReleaseEditorOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editor1Et;

  @NonNull
  public final EditText editor1EtTgj;

  @NonNull
  public final EditText editor1EtYj;

  @NonNull
  public final LinearLayout editor1Ll;

  @NonNull
  public final RecyclerView editor1RecyclerView;

  @NonNull
  public final RecyclerView editor1RecyclerViewXm;

  @NonNull
  public final TextView editor1Tv1;

  @NonNull
  public final TextView editor1Tv2;

  @NonNull
  public final TextView editor1Tv3;

  @NonNull
  public final TextView editor1Tv4;

  @NonNull
  public final TextView editor1Tv5;

  @NonNull
  public final LinearLayout editor1Tv6;

  @NonNull
  public final TextView editor1Tv7;

  @NonNull
  public final TextView editor1TvJsj;

  @NonNull
  public final TextView editor1TvXyb;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor stores the 16 references as given, with no checks of its own.
   */
  private ActivityReleaseEditorOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editor1Et, @NonNull EditText editor1EtTgj, @NonNull EditText editor1EtYj,
      @NonNull LinearLayout editor1Ll, @NonNull RecyclerView editor1RecyclerView,
      @NonNull RecyclerView editor1RecyclerViewXm, @NonNull TextView editor1Tv1,
      @NonNull TextView editor1Tv2, @NonNull TextView editor1Tv3, @NonNull TextView editor1Tv4,
      @NonNull TextView editor1Tv5, @NonNull LinearLayout editor1Tv6, @NonNull TextView editor1Tv7,
      @NonNull TextView editor1TvJsj, @NonNull TextView editor1TvXyb) {
    this.rootView = rootView;
    this.editor1Et = editor1Et;
    this.editor1EtTgj = editor1EtTgj;
    this.editor1EtYj = editor1EtYj;
    this.editor1Ll = editor1Ll;
    this.editor1RecyclerView = editor1RecyclerView;
    this.editor1RecyclerViewXm = editor1RecyclerViewXm;
    this.editor1Tv1 = editor1Tv1;
    this.editor1Tv2 = editor1Tv2;
    this.editor1Tv3 = editor1Tv3;
    this.editor1Tv4 = editor1Tv4;
    this.editor1Tv5 = editor1Tv5;
    this.editor1Tv6 = editor1Tv6;
    this.editor1Tv7 = editor1Tv7;
    this.editor1TvJsj = editor1TvJsj;
    this.editor1TvXyb = editor1TvXyb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseEditorOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is attached nowhere, so the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseEditorOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params suited to it, while false keeps the
    // call returning the layout's own root instead of the parent; the addView below attaches it
    // only when attachToParent is true, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_release_editor_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseEditorOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id, so only one missing view is reported even when several are absent. Example: if
    // editor_1_et and editor_1_et_tgj are found but editor_1_et_yj is not, id equals
    // R.id.editor_1_et_yj at the break and the twelve later lookups never run.
    missingId: {
      id = R.id.editor_1_et;
      EditText editor1Et = rootView.findViewById(id);
      if (editor1Et == null) {
        break missingId;
      }

      id = R.id.editor_1_et_tgj;
      EditText editor1EtTgj = rootView.findViewById(id);
      if (editor1EtTgj == null) {
        break missingId;
      }

      id = R.id.editor_1_et_yj;
      EditText editor1EtYj = rootView.findViewById(id);
      if (editor1EtYj == null) {
        break missingId;
      }

      id = R.id.editor_1_ll;
      LinearLayout editor1Ll = rootView.findViewById(id);
      if (editor1Ll == null) {
        break missingId;
      }

      id = R.id.editor_1_recycler_view;
      RecyclerView editor1RecyclerView = rootView.findViewById(id);
      if (editor1RecyclerView == null) {
        break missingId;
      }

      id = R.id.editor_1_recycler_view_xm;
      RecyclerView editor1RecyclerViewXm = rootView.findViewById(id);
      if (editor1RecyclerViewXm == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_1;
      TextView editor1Tv1 = rootView.findViewById(id);
      if (editor1Tv1 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_2;
      TextView editor1Tv2 = rootView.findViewById(id);
      if (editor1Tv2 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_3;
      TextView editor1Tv3 = rootView.findViewById(id);
      if (editor1Tv3 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_4;
      TextView editor1Tv4 = rootView.findViewById(id);
      if (editor1Tv4 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_5;
      TextView editor1Tv5 = rootView.findViewById(id);
      if (editor1Tv5 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_6;
      // This id is read into a LinearLayout, not a TextView, so the layout must declare a
      // LinearLayout here; another view class makes this assignment throw ClassCastException.
      LinearLayout editor1Tv6 = rootView.findViewById(id);
      if (editor1Tv6 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_7;
      TextView editor1Tv7 = rootView.findViewById(id);
      if (editor1Tv7 == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_jsj;
      TextView editor1TvJsj = rootView.findViewById(id);
      if (editor1TvJsj == null) {
        break missingId;
      }

      id = R.id.editor_1_tv_xyb;
      TextView editor1TvXyb = rootView.findViewById(id);
      if (editor1TvXyb == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after every child lookup has already passed.
      return new ActivityReleaseEditorOneBinding((ConstraintLayout) rootView, editor1Et,
          editor1EtTgj, editor1EtYj, editor1Ll, editor1RecyclerView, editor1RecyclerViewXm,
          editor1Tv1, editor1Tv2, editor1Tv3, editor1Tv4, editor1Tv5, editor1Tv6, editor1Tv7,
          editor1TvJsj, editor1TvXyb);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, ending in id/editor_1_et_yj in the example above, so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
