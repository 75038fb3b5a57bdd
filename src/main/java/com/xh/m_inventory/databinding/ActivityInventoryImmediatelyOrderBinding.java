/*
 * Gives typed access to the views of the activity_inventory_immediately_order layout, so callers
 * can reach them without their own lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated tree to bind
 * directly. bind looks up each id in a fixed order. Only when every lookup succeeds does it call
 * the private constructor, which stores the views in public final fields. The binding holds no
 * other state, and its fields never change after construction.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;
import com.evnovo.lib_basic.view.InventoryNumberView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityInventoryImmediatelyOrderBinding implements ViewBinding {
  /**
   * The inflated layout's root: the same View object handed to bind, cast to ConstraintLayout, and
   * the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so this
   * field and iioGroupNuDz let a caller show or hide a set of views at once instead of one by one.
   */
  @NonNull
  public final Group iioGroupDz;

  @NonNull
  public final Group iioGroupNuDz;

  @NonNull
  public final ConstraintLayout orderClCl;

  @NonNull
  public final ConstraintLayout orderDz;

  /**
   * Typed as InventoryNumberView; if the view under order_goods_coupon_count is of another class,
   * the assignment in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final InventoryNumberView orderGoodsCouponCount;

  @NonNull
  public final ImageView orderGoodsImg;

  @NonNull
  public final ConstraintLayout orderGoodsTvCl1;

  @NonNull
  public final TextView orderGoodsTvGs;

  @NonNull
  public final TextView orderGoodsTvJg;

  @NonNull
  public final TextView orderGoodsTvName;

  @NonNull
  public final TextView orderGoodsTvShopName;

  @NonNull
  public final TextView orderGoodsTvZ;

  @NonNull
  public final TextView orderGoodsTvZjg;

  @NonNull
  public final ImageView orderImgDw;

  @NonNull
  public final ImageView orderImgFh;

  @NonNull
  public final LinearLayout orderPayDgLlxx;

  @NonNull
  public final TextView orderPayDgTvKhh;

  @NonNull
  public final TextView orderPayDgTvName;

  @NonNull
  public final TextView orderPayDgTvZhZ;

  @NonNull
  public final LinearLayout orderPayLlDg;

  /**
   * The four pay rows Dg, Wx, Ysf and Zfb are each bound as a LinearLayout, a CheckBox and an
   * ImageView. The binding does not connect the CheckBoxes, so their checked states stay
   * independent unless a caller links them.
   */
  @NonNull
  public final CheckBox orderPayLlDgCheck;

  @NonNull
  public final ImageView orderPayLlDgImg;

  @NonNull
  public final LinearLayout orderPayLlWx;

  @NonNull
  public final CheckBox orderPayLlWxCheck;

  @NonNull
  public final ImageView orderPayLlWxImg;

  @NonNull
  public final LinearLayout orderPayLlYsf;

  @NonNull
  public final CheckBox orderPayLlYsfCheck;

  @NonNull
  public final ImageView orderPayLlYsfImg;

  @NonNull
  public final LinearLayout orderPayLlZfb;

  @NonNull
  public final CheckBox orderPayLlZfbCheck;

  @NonNull
  public final ImageView orderPayLlZfbImg;

  @NonNull
  public final ConstraintLayout orderSp;

  @NonNull
  public final TextView orderTvAdd;

  @NonNull
  public final TextView orderTvAddDz;

  @NonNull
  public final TextView orderTvDzDizi;

  @NonNull
  public final TextView orderTvDzName;

  @NonNull
  public final TextView orderTvDzPhone;

  /**
   * Arguments follow field declaration order. Adding a view means changing the fields, this
   * signature and the call at the end of bind together.
   */
  private ActivityInventoryImmediatelyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group iioGroupDz, @NonNull Group iioGroupNuDz, @NonNull ConstraintLayout orderClCl,
      @NonNull ConstraintLayout orderDz, @NonNull InventoryNumberView orderGoodsCouponCount,
      @NonNull ImageView orderGoodsImg, @NonNull ConstraintLayout orderGoodsTvCl1,
      @NonNull TextView orderGoodsTvGs, @NonNull TextView orderGoodsTvJg,
      @NonNull TextView orderGoodsTvName, @NonNull TextView orderGoodsTvShopName,
      @NonNull TextView orderGoodsTvZ, @NonNull TextView orderGoodsTvZjg, @NonNull ImageView orderImgDw,
      @NonNull ImageView orderImgFh, @NonNull LinearLayout orderPayDgLlxx,
      @NonNull TextView orderPayDgTvKhh, @NonNull TextView orderPayDgTvName,
      @NonNull TextView orderPayDgTvZhZ, @NonNull LinearLayout orderPayLlDg,
      @NonNull CheckBox orderPayLlDgCheck, @NonNull ImageView orderPayLlDgImg,
      @NonNull LinearLayout orderPayLlWx, @NonNull CheckBox orderPayLlWxCheck,
      @NonNull ImageView orderPayLlWxImg, @NonNull LinearLayout orderPayLlYsf,
      @NonNull CheckBox orderPayLlYsfCheck, @NonNull ImageView orderPayLlYsfImg,
      @NonNull LinearLayout orderPayLlZfb, @NonNull CheckBox orderPayLlZfbCheck,
      @NonNull ImageView orderPayLlZfbImg, @NonNull ConstraintLayout orderSp,
      @NonNull TextView orderTvAdd, @NonNull TextView orderTvAddDz, @NonNull TextView orderTvDzDizi,
      @NonNull TextView orderTvDzName, @NonNull TextView orderTvDzPhone) {
    // These are the only writes to the final fields, so a binding stays tied to the tree it was
    // built from.
    this.rootView = rootView;
    this.iioGroupDz = iioGroupDz;
    this.iioGroupNuDz = iioGroupNuDz;
    this.orderClCl = orderClCl;
    this.orderDz = orderDz;
    this.orderGoodsCouponCount = orderGoodsCouponCount;
    this.orderGoodsImg = orderGoodsImg;
    this.orderGoodsTvCl1 = orderGoodsTvCl1;
    this.orderGoodsTvGs = orderGoodsTvGs;
    this.orderGoodsTvJg = orderGoodsTvJg;
    this.orderGoodsTvName = orderGoodsTvName;
    this.orderGoodsTvShopName = orderGoodsTvShopName;
    this.orderGoodsTvZ = orderGoodsTvZ;
    this.orderGoodsTvZjg = orderGoodsTvZjg;
    this.orderImgDw = orderImgDw;
    this.orderImgFh = orderImgFh;
    this.orderPayDgLlxx = orderPayDgLlxx;
    this.orderPayDgTvKhh = orderPayDgTvKhh;
    this.orderPayDgTvName = orderPayDgTvName;
    this.orderPayDgTvZhZ = orderPayDgTvZhZ;
    this.orderPayLlDg = orderPayLlDg;
    this.orderPayLlDgCheck = orderPayLlDgCheck;
    this.orderPayLlDgImg = orderPayLlDgImg;
    this.orderPayLlWx = orderPayLlWx;
    this.orderPayLlWxCheck = orderPayLlWxCheck;
    this.orderPayLlWxImg = orderPayLlWxImg;
    this.orderPayLlYsf = orderPayLlYsf;
    this.orderPayLlYsfCheck = orderPayLlYsfCheck;
    this.orderPayLlYsfImg = orderPayLlYsfImg;
    this.orderPayLlZfb = orderPayLlZfb;
    this.orderPayLlZfbCheck = orderPayLlZfbCheck;
    this.orderPayLlZfbImg = orderPayLlZfbImg;
    this.orderSp = orderSp;
    this.orderTvAdd = orderTvAdd;
    this.orderTvAddDz = orderTvAddDz;
    this.orderTvDzDizi = orderTvDzDizi;
    this.orderTvDzName = orderTvDzName;
    this.orderTvDzPhone = orderTvDzPhone;
  }

  /**
   * Returns the root given to bind, already narrowed to ConstraintLayout so callers need no cast,
   * for example when passing it to an activity's setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no layout params from a parent until whatever
   * adds it supplies them.
   */
  @NonNull
  public static ActivityInventoryImmediatelyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityInventoryImmediatelyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent is used only to build the root's layout
    // params, and the explicit addView below does the attaching. This way inflate returns the new
    // root rather than the parent, and that root is what gets bound.
    View root = inflater.inflate(R.layout.activity_inventory_immediately_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids, not only one produced by inflate, but rootView must
   * itself be a ConstraintLayout for the cast at the end. findViewById searches rootView and all
   * its descendants.
   */
  @NonNull
  public static ActivityInventoryImmediatelyOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, so the error can name it.
    int id;
    // Example: if order_dz is the first id not found, id still holds R.id.order_dz when the break
    // leaves the block. The exception then names that id's resource name, of the form
    // package:id/order_dz, and the later lookups never run.
    missingId: {
      id = R.id.iio_group_dz;
      // Each local is typed to match its field, and findViewById takes its type from the
      // assignment. A view of the wrong class therefore fails with ClassCastException here, not at
      // the null check.
      Group iioGroupDz = rootView.findViewById(id);
      if (iioGroupDz == null) {
        break missingId;
      }

      id = R.id.iio_group_nu_dz;
      Group iioGroupNuDz = rootView.findViewById(id);
      if (iioGroupNuDz == null) {
        break missingId;
      }

      id = R.id.order_cl_cl;
      ConstraintLayout orderClCl = rootView.findViewById(id);
      if (orderClCl == null) {
        break missingId;
      }

      id = R.id.order_dz;
      ConstraintLayout orderDz = rootView.findViewById(id);
      if (orderDz == null) {
        break missingId;
      }

      id = R.id.order_goods_coupon_count;
      InventoryNumberView orderGoodsCouponCount = rootView.findViewById(id);
      if (orderGoodsCouponCount == null) {
        break missingId;
      }

      id = R.id.order_goods_img;
      ImageView orderGoodsImg = rootView.findViewById(id);
      if (orderGoodsImg == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_cl_1;
      ConstraintLayout orderGoodsTvCl1 = rootView.findViewById(id);
      if (orderGoodsTvCl1 == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_gs;
      TextView orderGoodsTvGs = rootView.findViewById(id);
      if (orderGoodsTvGs == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_jg;
      TextView orderGoodsTvJg = rootView.findViewById(id);
      if (orderGoodsTvJg == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_name;
      TextView orderGoodsTvName = rootView.findViewById(id);
      if (orderGoodsTvName == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_shop_name;
      TextView orderGoodsTvShopName = rootView.findViewById(id);
      if (orderGoodsTvShopName == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_z;
      TextView orderGoodsTvZ = rootView.findViewById(id);
      if (orderGoodsTvZ == null) {
        break missingId;
      }

      id = R.id.order_goods_tv_zjg;
      TextView orderGoodsTvZjg = rootView.findViewById(id);
      if (orderGoodsTvZjg == null) {
        break missingId;
      }

      id = R.id.order_img_dw;
      ImageView orderImgDw = rootView.findViewById(id);
      if (orderImgDw == null) {
        break missingId;
      }

      id = R.id.order_img_fh;
      ImageView orderImgFh = rootView.findViewById(id);
      if (orderImgFh == null) {
        break missingId;
      }

      id = R.id.order_pay_dg_llxx;
      LinearLayout orderPayDgLlxx = rootView.findViewById(id);
      if (orderPayDgLlxx == null) {
        break missingId;
      }

      id = R.id.order_pay_dg_tv_khh;
      TextView orderPayDgTvKhh = rootView.findViewById(id);
      if (orderPayDgTvKhh == null) {
        break missingId;
      }

      id = R.id.order_pay_dg_tv_name;
      TextView orderPayDgTvName = rootView.findViewById(id);
      if (orderPayDgTvName == null) {
        break missingId;
      }

      id = R.id.order_pay_dg_tv_zh_z;
      TextView orderPayDgTvZhZ = rootView.findViewById(id);
      if (orderPayDgTvZhZ == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_dg;
      LinearLayout orderPayLlDg = rootView.findViewById(id);
      if (orderPayLlDg == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_dg_check;
      CheckBox orderPayLlDgCheck = rootView.findViewById(id);
      if (orderPayLlDgCheck == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_dg_img;
      ImageView orderPayLlDgImg = rootView.findViewById(id);
      if (orderPayLlDgImg == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_wx;
      LinearLayout orderPayLlWx = rootView.findViewById(id);
      if (orderPayLlWx == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_wx_check;
      CheckBox orderPayLlWxCheck = rootView.findViewById(id);
      if (orderPayLlWxCheck == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_wx_img;
      ImageView orderPayLlWxImg = rootView.findViewById(id);
      if (orderPayLlWxImg == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_ysf;
      LinearLayout orderPayLlYsf = rootView.findViewById(id);
      if (orderPayLlYsf == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_ysf_check;
      CheckBox orderPayLlYsfCheck = rootView.findViewById(id);
      if (orderPayLlYsfCheck == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_ysf_img;
      ImageView orderPayLlYsfImg = rootView.findViewById(id);
      if (orderPayLlYsfImg == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_zfb;
      LinearLayout orderPayLlZfb = rootView.findViewById(id);
      if (orderPayLlZfb == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_zfb_check;
      CheckBox orderPayLlZfbCheck = rootView.findViewById(id);
      if (orderPayLlZfbCheck == null) {
        break missingId;
      }

      id = R.id.order_pay_ll_zfb_img;
      ImageView orderPayLlZfbImg = rootView.findViewById(id);
      if (orderPayLlZfbImg == null) {
        break missingId;
      }

      id = R.id.order_sp;
      ConstraintLayout orderSp = rootView.findViewById(id);
      if (orderSp == null) {
        break missingId;
      }

      id = R.id.order_tv_add;
      TextView orderTvAdd = rootView.findViewById(id);
      if (orderTvAdd == null) {
        break missingId;
      }

      id = R.id.order_tv_add_dz;
      TextView orderTvAddDz = rootView.findViewById(id);
      if (orderTvAddDz == null) {
        break missingId;
      }

      id = R.id.order_tv_dz_dizi;
      TextView orderTvDzDizi = rootView.findViewById(id);
      if (orderTvDzDizi == null) {
        break missingId;
      }

      id = R.id.order_tv_dz_name;
      TextView orderTvDzName = rootView.findViewById(id);
      if (orderTvDzName == null) {
        break missingId;
      }

      id = R.id.order_tv_dz_phone;
      TextView orderTvDzPhone = rootView.findViewById(id);
      if (orderTvDzPhone == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. The cast still requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise, even when all child ids were
      // found.
      return new ActivityInventoryImmediatelyOrderBinding((ConstraintLayout) rootView,
          iioGroupDz, iioGroupNuDz, orderClCl, orderDz, orderGoodsCouponCount, orderGoodsImg,
          orderGoodsTvCl1, orderGoodsTvGs, orderGoodsTvJg, orderGoodsTvName, orderGoodsTvShopName,
          orderGoodsTvZ, orderGoodsTvZjg, orderImgDw, orderImgFh, orderPayDgLlxx, orderPayDgTvKhh,
          orderPayDgTvName, orderPayDgTvZhZ, orderPayLlDg, orderPayLlDgCheck, orderPayLlDgImg,
          orderPayLlWx, orderPayLlWxCheck, orderPayLlWxImg, orderPayLlYsf, orderPayLlYsfCheck,
          orderPayLlYsfImg, orderPayLlZfb, orderPayLlZfbCheck, orderPayLlZfbImg, orderSp, orderTvAdd,
          orderTvAddDz, orderTvDzDizi, orderTvDzName, orderTvDzPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later missing ids surface only once this one
    // exists in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
