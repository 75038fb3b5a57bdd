/*
 * Binds the activity_confirm_goods layout: it inflates the layout or takes an already built view,
 * looks up 17 child views by ID and holds them in final fields next to the root ConstraintLayout.
 * Both inflate overloads end in bind, the only path to the private constructor, so a returned
 * instance always has every field set. If any ID is absent, bind throws instead of returning a
 * partial binding.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * Callers reach the views through the public fields and the root through getRoot; the instance
 * adds no behaviour of its own.
 */
public final class ActivityConfirmGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout confirmGoodsCl1;

  @NonNull
  public final ConstraintLayout confirmGoodsCl2;

  @NonNull
  public final ImageView confirmGoodsImgImg;

  @NonNull
  public final ImageView confirmGoodsImgT;

  @NonNull
  public final ImageView confirmGoodsImgVideo;

  @NonNull
  public final TextView confirmGoodsTvDiZhi;

  @NonNull
  public final TextView confirmGoodsTvDjDj;

  @NonNull
  public final TextView confirmGoodsTvFh;

  @NonNull
  public final TextView confirmGoodsTvHk;

  @NonNull
  public final TextView confirmGoodsTvJg;

  @NonNull
  public final TextView confirmGoodsTvName;

  @NonNull
  public final TextView confirmGoodsTvShopName;

  @NonNull
  public final TextView confirmGoodsTvSj;

  @NonNull
  public final TextView confirmGoodsTvSl;

  @NonNull
  public final TextView confirmGoodsTvYf;

  @NonNull
  public final TextView confirmGoodsTvYfTv;

  @NonNull
  public final TextView confirmGoodsYhspTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityConfirmGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmGoodsCl1, @NonNull ConstraintLayout confirmGoodsCl2,
      @NonNull ImageView confirmGoodsImgImg, @NonNull ImageView confirmGoodsImgT,
      @NonNull ImageView confirmGoodsImgVideo, @NonNull TextView confirmGoodsTvDiZhi,
      @NonNull TextView confirmGoodsTvDjDj, @NonNull TextView confirmGoodsTvFh,
      @NonNull TextView confirmGoodsTvHk, @NonNull TextView confirmGoodsTvJg,
      @NonNull TextView confirmGoodsTvName, @NonNull TextView confirmGoodsTvShopName,
      @NonNull TextView confirmGoodsTvSj, @NonNull TextView confirmGoodsTvSl,
      @NonNull TextView confirmGoodsTvYf, @NonNull TextView confirmGoodsTvYfTv,
      @NonNull TextView confirmGoodsYhspTv) {
    this.rootView = rootView;
    this.confirmGoodsCl1 = confirmGoodsCl1;
    this.confirmGoodsCl2 = confirmGoodsCl2;
    this.confirmGoodsImgImg = confirmGoodsImgImg;
    this.confirmGoodsImgT = confirmGoodsImgT;
    this.confirmGoodsImgVideo = confirmGoodsImgVideo;
    this.confirmGoodsTvDiZhi = confirmGoodsTvDiZhi;
    this.confirmGoodsTvDjDj = confirmGoodsTvDjDj;
    this.confirmGoodsTvFh = confirmGoodsTvFh;
    this.confirmGoodsTvHk = confirmGoodsTvHk;
    this.confirmGoodsTvJg = confirmGoodsTvJg;
    this.confirmGoodsTvName = confirmGoodsTvName;
    this.confirmGoodsTvShopName = confirmGoodsTvShopName;
    this.confirmGoodsTvSj = confirmGoodsTvSj;
    this.confirmGoodsTvSl = confirmGoodsTvSl;
    this.confirmGoodsTvYf = confirmGoodsTvYf;
    this.confirmGoodsTvYfTv = confirmGoodsTvYfTv;
    this.confirmGoodsYhspTv = confirmGoodsYhspTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds its views.
   */
  @NonNull
  public static ActivityConfirmGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is not placed in any container and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to {@code parent}, and binds its views.
   */
  @NonNull
  public static ActivityConfirmGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, which keeps the inflated root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_confirm_goods, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null; only when all 17 are found does the
    // block return, otherwise control falls through to the throw.
    missingId: {
      id = R.id.confirm_goods_cl1;
      // findViewById searches rootView and its descendants, so a child with this ID anywhere in
      // the tree satisfies the check.
      ConstraintLayout confirmGoodsCl1 = rootView.findViewById(id);
      if (confirmGoodsCl1 == null) {
        break missingId;
      }

      id = R.id.confirm_goods_cl2;
      ConstraintLayout confirmGoodsCl2 = rootView.findViewById(id);
      if (confirmGoodsCl2 == null) {
        break missingId;
      }

      id = R.id.confirm_goods_img_img;
      ImageView confirmGoodsImgImg = rootView.findViewById(id);
      if (confirmGoodsImgImg == null) {
        break missingId;
      }

      id = R.id.confirm_goods_img_t;
      ImageView confirmGoodsImgT = rootView.findViewById(id);
      if (confirmGoodsImgT == null) {
        break missingId;
      }

      id = R.id.confirm_goods_img_video;
      ImageView confirmGoodsImgVideo = rootView.findViewById(id);
      if (confirmGoodsImgVideo == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_di_zhi;
      TextView confirmGoodsTvDiZhi = rootView.findViewById(id);
      if (confirmGoodsTvDiZhi == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_dj_dj;
      TextView confirmGoodsTvDjDj = rootView.findViewById(id);
      if (confirmGoodsTvDjDj == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_fh;
      TextView confirmGoodsTvFh = rootView.findViewById(id);
      if (confirmGoodsTvFh == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_hk;
      TextView confirmGoodsTvHk = rootView.findViewById(id);
      if (confirmGoodsTvHk == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_jg;
      TextView confirmGoodsTvJg = rootView.findViewById(id);
      if (confirmGoodsTvJg == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_name;
      TextView confirmGoodsTvName = rootView.findViewById(id);
      if (confirmGoodsTvName == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_shop_name;
      TextView confirmGoodsTvShopName = rootView.findViewById(id);
      if (confirmGoodsTvShopName == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_sj;
      TextView confirmGoodsTvSj = rootView.findViewById(id);
      if (confirmGoodsTvSj == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_sl;
      TextView confirmGoodsTvSl = rootView.findViewById(id);
      if (confirmGoodsTvSl == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_yf;
      TextView confirmGoodsTvYf = rootView.findViewById(id);
      if (confirmGoodsTvYf == null) {
        break missingId;
      }

      id = R.id.confirm_goods_tv_yf_tv;
      TextView confirmGoodsTvYfTv = rootView.findViewById(id);
      if (confirmGoodsTvYfTv == null) {
        break missingId;
      }

      id = R.id.confirm_goods_yhsp_tv;
      TextView confirmGoodsYhspTv = rootView.findViewById(id);
      if (confirmGoodsYhspTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a view of another type passed to
      // bind fails here with ClassCastException.
      return new ActivityConfirmGoodsBinding((ConstraintLayout) rootView, confirmGoodsCl1,
          confirmGoodsCl2, confirmGoodsImgImg, confirmGoodsImgT, confirmGoodsImgVideo,
          confirmGoodsTvDiZhi, confirmGoodsTvDjDj, confirmGoodsTvFh, confirmGoodsTvHk,
          confirmGoodsTvJg, confirmGoodsTvName, confirmGoodsTvShopName, confirmGoodsTvSj,
          confirmGoodsTvSl, confirmGoodsTvYf, confirmGoodsTvYfTv, confirmGoodsYhspTv);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
