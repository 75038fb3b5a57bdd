/*
 * Wraps seconds_fragment_item_layout so its root ConstraintLayout and eleven children are
 * reachable through typed final fields: eight TextViews, two ImageViews and one LinearLayout. The
 * inflate overloads produce the view tree and pass it to bind. bind resolves each child by id in
 * declaration order and stops at the first one it cannot find. An instance exists only when every
 * lookup succeeded, so code that uses the fields never needs a null check.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnovo.hq.my_buying_kill.R;

public final class SecondsFragmentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView killFmtItemImg;

  @NonNull
  public final TextView killFmtItemTvDz;

  @NonNull
  public final LinearLayout killFmtItemTvDzLl;

  @NonNull
  public final TextView killFmtItemTvMsDs;

  @NonNull
  public final TextView killFmtItemTvName;

  @NonNull
  public final TextView killFmtItemTvNameKm;

  @NonNull
  public final TextView killFmtItemTvSj;

  @NonNull
  public final TextView killFmtItemTvWz;

  @NonNull
  public final TextView killFmtItemTvYj;

  @NonNull
  public final ImageView newUserImgTuKillFmtItem;

  @NonNull
  public final TextView newUserImgTuKillFmtYueShou;

  /**
   * Private, so every instance comes from bind after all eleven lookups have returned non-null
   * views.
   */
  private SecondsFragmentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView killFmtItemImg, @NonNull TextView killFmtItemTvDz,
      @NonNull LinearLayout killFmtItemTvDzLl, @NonNull TextView killFmtItemTvMsDs,
      @NonNull TextView killFmtItemTvName, @NonNull TextView killFmtItemTvNameKm,
      @NonNull TextView killFmtItemTvSj, @NonNull TextView killFmtItemTvWz,
      @NonNull TextView killFmtItemTvYj, @NonNull ImageView newUserImgTuKillFmtItem,
      @NonNull TextView newUserImgTuKillFmtYueShou) {
    this.rootView = rootView;
    this.killFmtItemImg = killFmtItemImg;
    this.killFmtItemTvDz = killFmtItemTvDz;
    this.killFmtItemTvDzLl = killFmtItemTvDzLl;
    this.killFmtItemTvMsDs = killFmtItemTvMsDs;
    this.killFmtItemTvName = killFmtItemTvName;
    this.killFmtItemTvNameKm = killFmtItemTvNameKm;
    this.killFmtItemTvSj = killFmtItemTvSj;
    this.killFmtItemTvWz = killFmtItemTvWz;
    this.killFmtItemTvYj = killFmtItemTvYj;
    this.newUserImgTuKillFmtItem = newUserImgTuKillFmtItem;
    this.newUserImgTuKillFmtYueShou = newUserImgTuKillFmtYueShou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast. It is the view a caller should attach or
    // display.
    return rootView;
  }

  @NonNull
  public static SecondsFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondsFragmentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, which is what
    // bind must receive. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.seconds_fragment_item_layout, parent, false);
    if (attachToParent) {
      // The layout is added to the parent only when asked. A null parent with attachToParent true
      // throws NullPointerException here rather than inside the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondsFragmentItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, its value at any break is the id of the view
      // that was just found missing.
      id = R.id.kill_fmt_item_img;
      ImageView killFmtItemImg = rootView.findViewById(id);
      if (killFmtItemImg == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_dz;
      TextView killFmtItemTvDz = rootView.findViewById(id);
      if (killFmtItemTvDz == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_dz_ll;
      // The view behind this id must be a LinearLayout. If it is another view type, the assignment
      // throws ClassCastException rather than being reported as missing.
      LinearLayout killFmtItemTvDzLl = rootView.findViewById(id);
      if (killFmtItemTvDzLl == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_ms_ds;
      TextView killFmtItemTvMsDs = rootView.findViewById(id);
      if (killFmtItemTvMsDs == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_name;
      TextView killFmtItemTvName = rootView.findViewById(id);
      if (killFmtItemTvName == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_name_km;
      TextView killFmtItemTvNameKm = rootView.findViewById(id);
      if (killFmtItemTvNameKm == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_sj;
      TextView killFmtItemTvSj = rootView.findViewById(id);
      if (killFmtItemTvSj == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_wz;
      TextView killFmtItemTvWz = rootView.findViewById(id);
      if (killFmtItemTvWz == null) {
        break missingId;
      }

      id = R.id.kill_fmt_item_tv_yj;
      TextView killFmtItemTvYj = rootView.findViewById(id);
      if (killFmtItemTvYj == null) {
        break missingId;
      }

      id = R.id.new_user_img_tu_kill_fmt_item;
      ImageView newUserImgTuKillFmtItem = rootView.findViewById(id);
      if (newUserImgTuKillFmtItem == null) {
        break missingId;
      }

      id = R.id.new_user_img_tu_kill_fmt_yue_shou;
      // This is the last lookup, so a break from here means the other ten views were all present.
      TextView newUserImgTuKillFmtYueShou = rootView.findViewById(id);
      if (newUserImgTuKillFmtYueShou == null) {
        break missingId;
      }

      // Hands the views to the constructor in the same order as its parameters. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new SecondsFragmentItemLayoutBinding((ConstraintLayout) rootView, killFmtItemImg,
          killFmtItemTvDz, killFmtItemTvDzLl, killFmtItemTvMsDs, killFmtItemTvName,
          killFmtItemTvNameKm, killFmtItemTvSj, killFmtItemTvWz, killFmtItemTvYj,
          newUserImgTuKillFmtItem, newUserImgTuKillFmtYueShou);
    }
    // Example: a layout without new_user_img_tu_kill_fmt_yue_shou but with all the others fails
    // with "Missing required view with ID: <package>:id/new_user_img_tu_kill_fmt_yue_shou".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
