/*
 * Binds the activity_seconds_kill layout to twenty-eight typed view fields. It gives two input
 * fields, an image, several containers and many text views to the code that drives this screen.
 * Callers use an inflate overload or call bind on a tree they already have. bind runs twenty-eight
 * id lookups in a fixed order and builds the object only when all of them succeed, so every field
 * is non-null. The first missing id makes bind throw, naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class ActivitySecondsKillBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it as the screen's content
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beijTvGd;

  /**
   * Live input view: reading its text gives whatever the user has typed at that moment, with no
   * parsing or checks done here.
   */
  @NonNull
  public final EditText secondsKillEtKc;

  /**
   * Second input view; like the other one, any format or range check on its text is left to the
   * caller.
   */
  @NonNull
  public final EditText secondsKillEtMsJg;

  /**
   * Found by id only; no image is loaded into it here.
   */
  @NonNull
  public final ImageView secondsKillImg;

  @NonNull
  public final TextView secondsKillTv1;

  /**
   * Typed as ConstraintLayout, so despite its name it is a container; setText on it will not
   * compile, and its children are reached through it or through their own fields.
   */
  @NonNull
  public final ConstraintLayout secondsKillTv2;

  @NonNull
  public final TextView secondsKillTv3;

  @NonNull
  public final TextView secondsKillTv4;

  @NonNull
  public final TextView secondsKillTv5;

  /**
   * A LinearLayout container, not a text view; use it for visibility or click handling of the
   * group.
   */
  @NonNull
  public final LinearLayout secondsKillTv6;

  /**
   * A separate LinearLayout from the one above; the two have different ids and are looked up one
   * after the other.
   */
  @NonNull
  public final LinearLayout secondsKillTv66;

  @NonNull
  public final TextView secondsKillTv7;

  @NonNull
  public final TextView secondsKillTv8;

  @NonNull
  public final TextView secondsKillTvCjSj;

  @NonNull
  public final TextView secondsKillTvJsSj;

  @NonNull
  public final TextView secondsKillTvKc;

  @NonNull
  public final TextView secondsKillTvKc1;

  @NonNull
  public final TextView secondsKillTvKsSj;

  @NonNull
  public final TextView secondsKillTvOk;

  @NonNull
  public final TextView secondsKillTvQx;

  @NonNull
  public final TextView secondsKillTvRq1;

  @NonNull
  public final TextView secondsKillTvRq2;

  @NonNull
  public final TextView secondsKillTvSf;

  @NonNull
  public final TextView secondsKillTvXl;

  @NonNull
  public final TextView secondsKillTvXl1;

  @NonNull
  public final TextView secondsKillTvYj;

  @NonNull
  public final TextView secondsKillTvYxSj;

  @NonNull
  public final TextView secondsKillTvZt;

  /**
   * Most parameters share the TextView type, so swapping two arguments here or in bind still
   * compiles but binds each field to the wrong view. The order must match the lookups in bind.
   */
  private ActivitySecondsKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beijTvGd, @NonNull EditText secondsKillEtKc,
      @NonNull EditText secondsKillEtMsJg, @NonNull ImageView secondsKillImg,
      @NonNull TextView secondsKillTv1, @NonNull ConstraintLayout secondsKillTv2,
      @NonNull TextView secondsKillTv3, @NonNull TextView secondsKillTv4,
      @NonNull TextView secondsKillTv5, @NonNull LinearLayout secondsKillTv6,
      @NonNull LinearLayout secondsKillTv66, @NonNull TextView secondsKillTv7,
      @NonNull TextView secondsKillTv8, @NonNull TextView secondsKillTvCjSj,
      @NonNull TextView secondsKillTvJsSj, @NonNull TextView secondsKillTvKc,
      @NonNull TextView secondsKillTvKc1, @NonNull TextView secondsKillTvKsSj,
      @NonNull TextView secondsKillTvOk, @NonNull TextView secondsKillTvQx,
      @NonNull TextView secondsKillTvRq1, @NonNull TextView secondsKillTvRq2,
      @NonNull TextView secondsKillTvSf, @NonNull TextView secondsKillTvXl,
      @NonNull TextView secondsKillTvXl1, @NonNull TextView secondsKillTvYj,
      @NonNull TextView secondsKillTvYxSj, @NonNull TextView secondsKillTvZt) {
    this.rootView = rootView;
    this.beijTvGd = beijTvGd;
    this.secondsKillEtKc = secondsKillEtKc;
    this.secondsKillEtMsJg = secondsKillEtMsJg;
    this.secondsKillImg = secondsKillImg;
    this.secondsKillTv1 = secondsKillTv1;
    this.secondsKillTv2 = secondsKillTv2;
    this.secondsKillTv3 = secondsKillTv3;
    this.secondsKillTv4 = secondsKillTv4;
    this.secondsKillTv5 = secondsKillTv5;
    this.secondsKillTv6 = secondsKillTv6;
    this.secondsKillTv66 = secondsKillTv66;
    this.secondsKillTv7 = secondsKillTv7;
    this.secondsKillTv8 = secondsKillTv8;
    this.secondsKillTvCjSj = secondsKillTvCjSj;
    this.secondsKillTvJsSj = secondsKillTvJsSj;
    this.secondsKillTvKc = secondsKillTvKc;
    this.secondsKillTvKc1 = secondsKillTvKc1;
    this.secondsKillTvKsSj = secondsKillTvKsSj;
    this.secondsKillTvOk = secondsKillTvOk;
    this.secondsKillTvQx = secondsKillTvQx;
    this.secondsKillTvRq1 = secondsKillTvRq1;
    this.secondsKillTvRq2 = secondsKillTvRq2;
    this.secondsKillTvSf = secondsKillTvSf;
    this.secondsKillTvXl = secondsKillTvXl;
    this.secondsKillTvXl1 = secondsKillTvXl1;
    this.secondsKillTvYj = secondsKillTvYj;
    this.secondsKillTvYxSj = secondsKillTvYxSj;
    this.secondsKillTvZt = secondsKillTvZt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout params from, so
   * the root's XML layout_ attributes are not applied here.
   */
  @NonNull
  public static ActivitySecondsKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondsKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. With true the
    // inflater would return parent.
    View root = inflater.inflate(R.layout.activity_seconds_kill, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so parent must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondsKillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed and skips
    // the constructor. findViewById is generic, so a view of an unexpected class throws
    // ClassCastException at assignment rather than reaching a break.
    missingId: {
      id = R.id.beij_tv_gd;
      TextView beijTvGd = rootView.findViewById(id);
      if (beijTvGd == null) {
        break missingId;
      }

      id = R.id.seconds_kill_et_kc;
      EditText secondsKillEtKc = rootView.findViewById(id);
      if (secondsKillEtKc == null) {
        break missingId;
      }

      id = R.id.seconds_kill_et_ms_jg;
      EditText secondsKillEtMsJg = rootView.findViewById(id);
      if (secondsKillEtMsJg == null) {
        break missingId;
      }

      id = R.id.seconds_kill_img;
      ImageView secondsKillImg = rootView.findViewById(id);
      if (secondsKillImg == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_1;
      TextView secondsKillTv1 = rootView.findViewById(id);
      if (secondsKillTv1 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_2;
      // Assigned as ConstraintLayout, so if the view at this id were a TextView the lookup would
      // throw ClassCastException here.
      ConstraintLayout secondsKillTv2 = rootView.findViewById(id);
      if (secondsKillTv2 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_3;
      TextView secondsKillTv3 = rootView.findViewById(id);
      if (secondsKillTv3 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_4;
      TextView secondsKillTv4 = rootView.findViewById(id);
      if (secondsKillTv4 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_5;
      TextView secondsKillTv5 = rootView.findViewById(id);
      if (secondsKillTv5 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_6;
      LinearLayout secondsKillTv6 = rootView.findViewById(id);
      if (secondsKillTv6 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_66;
      LinearLayout secondsKillTv66 = rootView.findViewById(id);
      if (secondsKillTv66 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_7;
      TextView secondsKillTv7 = rootView.findViewById(id);
      if (secondsKillTv7 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_8;
      TextView secondsKillTv8 = rootView.findViewById(id);
      if (secondsKillTv8 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_cj_sj;
      TextView secondsKillTvCjSj = rootView.findViewById(id);
      if (secondsKillTvCjSj == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_js_sj;
      TextView secondsKillTvJsSj = rootView.findViewById(id);
      if (secondsKillTvJsSj == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_kc;
      TextView secondsKillTvKc = rootView.findViewById(id);
      if (secondsKillTvKc == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_kc_1;
      TextView secondsKillTvKc1 = rootView.findViewById(id);
      if (secondsKillTvKc1 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_ks_sj;
      TextView secondsKillTvKsSj = rootView.findViewById(id);
      if (secondsKillTvKsSj == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_ok;
      TextView secondsKillTvOk = rootView.findViewById(id);
      if (secondsKillTvOk == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_qx;
      TextView secondsKillTvQx = rootView.findViewById(id);
      if (secondsKillTvQx == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_rq_1;
      TextView secondsKillTvRq1 = rootView.findViewById(id);
      if (secondsKillTvRq1 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_rq_2;
      TextView secondsKillTvRq2 = rootView.findViewById(id);
      if (secondsKillTvRq2 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_sf;
      TextView secondsKillTvSf = rootView.findViewById(id);
      if (secondsKillTvSf == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_xl;
      TextView secondsKillTvXl = rootView.findViewById(id);
      if (secondsKillTvXl == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_xl_1;
      TextView secondsKillTvXl1 = rootView.findViewById(id);
      if (secondsKillTvXl1 == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_yj;
      TextView secondsKillTvYj = rootView.findViewById(id);
      if (secondsKillTvYj == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_yx_sj;
      TextView secondsKillTvYxSj = rootView.findViewById(id);
      if (secondsKillTvYxSj == null) {
        break missingId;
      }

      id = R.id.seconds_kill_tv_zt;
      TextView secondsKillTvZt = rootView.findViewById(id);
      if (secondsKillTvZt == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups return non-null. The cast still requires the
      // top view to be a ConstraintLayout.
      return new ActivitySecondsKillBinding((ConstraintLayout) rootView, beijTvGd,
          secondsKillEtKc, secondsKillEtMsJg, secondsKillImg, secondsKillTv1, secondsKillTv2,
          secondsKillTv3, secondsKillTv4, secondsKillTv5, secondsKillTv6, secondsKillTv66,
          secondsKillTv7, secondsKillTv8, secondsKillTvCjSj, secondsKillTvJsSj, secondsKillTvKc,
          secondsKillTvKc1, secondsKillTvKsSj, secondsKillTvOk, secondsKillTvQx, secondsKillTvRq1,
          secondsKillTvRq2, secondsKillTvSf, secondsKillTvXl, secondsKillTvXl1, secondsKillTvYj,
          secondsKillTvYxSj, secondsKillTvZt);
    }
    // For example, if seconds_kill_tv_3 and seconds_kill_tv_zt are both absent, only tv_3 is
    // reported, as com.evnovo.hq.my_buying_kill:id/seconds_kill_tv_3, because tv_3 is checked
    // earlier and the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
