/*
 * Gives typed, non-null references to the root ConstraintLayout and thirty-three views of the
 * activity_inventory_order_details layout: two ConstraintLayout Group helpers, an ImageView, nine
 * LinearLayouts, three further ConstraintLayouts and eighteen TextViews. inflate builds the view
 * tree and passes its root to bind. bind looks up every id in one fixed order and calls the
 * private constructor only when all thirty-three were found. The first absent id ends the lookups
 * and is reported in a thrown NullPointerException, so callers never receive a partly filled
 * binding.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.xh.m_inventory.R;

/**
 * A view binding class for the layout file {@code activity_inventory_order_details.xml}
 */
public final class ActivityInventoryOrderDetailsBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; bind casts the view it was given to
     * ConstraintLayout when building the instance, and that cast is the only check on the root's
     * type.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout orderDetailsCl1;
    public final ConstraintLayout orderDetailsCl2;
    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views
     * it references in the layout, so hiding this field can hide several of the views below at
     * once.
     */
    public final Group orderDetailsGroup;
    public final Group orderDetailsGroup1;
    public final ImageView orderDetailsImg;
    public final LinearLayout orderDetailsLlCjsj;
    public final LinearLayout orderDetailsLlCzsj;
    public final LinearLayout orderDetailsLlDdbh;
    public final LinearLayout orderDetailsLlDz1;
    public final LinearLayout orderDetailsLlFhsj;
    public final LinearLayout orderDetailsLlImg;
    public final LinearLayout orderDetailsLlShdz;
    public final LinearLayout orderDetailsLlShxx;
    public final LinearLayout orderDetailsLlZfsj;
    public final TextView orderDetailsSum;
    public final TextView orderDetailsSumSsd;
    public final TextView orderDetailsTvCjsj;
    public final TextView orderDetailsTvCjsjSp;
    public final TextView orderDetailsTvCzsj;
    public final TextView orderDetailsTvDdbh;
    public final TextView orderDetailsTvDzDz;
    public final TextView orderDetailsTvDzName;
    public final TextView orderDetailsTvDzPhone;
    public final TextView orderDetailsTvFhsj;
    public final TextView orderDetailsTvFhsjSp;
    public final TextView orderDetailsTvName;
    public final TextView orderDetailsTvShdz;
    public final TextView orderDetailsTvShxx;
    public final TextView orderDetailsTvTv;
    public final TextView orderDetailsTvTv2;
    /**
     * Typed ConstraintLayout, not TextView, despite its Tv prefix; it is a container, so text
     * setters are not available on it.
     */
    public final ConstraintLayout orderDetailsTvTvDfg;
    public final TextView orderDetailsTvZfsj;
    public final TextView orderDetailsXx;
    /**
     * Private, so bind is its only caller, and bind passes only views it has already null-checked;
     * every public field is therefore non-null for the life of the object.
     */
    private ActivityInventoryOrderDetailsBinding(ConstraintLayout rootView,
        ConstraintLayout orderDetailsCl1, ConstraintLayout orderDetailsCl2,
        Group orderDetailsGroup, Group orderDetailsGroup1, ImageView orderDetailsImg,
        LinearLayout orderDetailsLlCjsj, LinearLayout orderDetailsLlCzsj,
        LinearLayout orderDetailsLlDdbh, LinearLayout orderDetailsLlDz1,
        LinearLayout orderDetailsLlFhsj, LinearLayout orderDetailsLlImg,
        LinearLayout orderDetailsLlShdz, LinearLayout orderDetailsLlShxx,
        LinearLayout orderDetailsLlZfsj, TextView orderDetailsSum, TextView orderDetailsSumSsd,
        TextView orderDetailsTvCjsj, TextView orderDetailsTvCjsjSp, TextView orderDetailsTvCzsj,
        TextView orderDetailsTvDdbh, TextView orderDetailsTvDzDz, TextView orderDetailsTvDzName,
        TextView orderDetailsTvDzPhone, TextView orderDetailsTvFhsj, TextView orderDetailsTvFhsjSp,
        TextView orderDetailsTvName, TextView orderDetailsTvShdz, TextView orderDetailsTvShxx,
        TextView orderDetailsTvTv, TextView orderDetailsTvTv2, ConstraintLayout orderDetailsTvTvDfg,
        TextView orderDetailsTvZfsj, TextView orderDetailsXx) {
        this.rootView = rootView;
        this.orderDetailsCl1 = orderDetailsCl1;
        this.orderDetailsCl2 = orderDetailsCl2;
        this.orderDetailsGroup = orderDetailsGroup;
        this.orderDetailsGroup1 = orderDetailsGroup1;
        this.orderDetailsImg = orderDetailsImg;
        this.orderDetailsLlCjsj = orderDetailsLlCjsj;
        this.orderDetailsLlCzsj = orderDetailsLlCzsj;
        this.orderDetailsLlDdbh = orderDetailsLlDdbh;
        this.orderDetailsLlDz1 = orderDetailsLlDz1;
        this.orderDetailsLlFhsj = orderDetailsLlFhsj;
        this.orderDetailsLlImg = orderDetailsLlImg;
        this.orderDetailsLlShdz = orderDetailsLlShdz;
        this.orderDetailsLlShxx = orderDetailsLlShxx;
        this.orderDetailsLlZfsj = orderDetailsLlZfsj;
        this.orderDetailsSum = orderDetailsSum;
        this.orderDetailsSumSsd = orderDetailsSumSsd;
        this.orderDetailsTvCjsj = orderDetailsTvCjsj;
        this.orderDetailsTvCjsjSp = orderDetailsTvCjsjSp;
        this.orderDetailsTvCzsj = orderDetailsTvCzsj;
        this.orderDetailsTvDdbh = orderDetailsTvDdbh;
        this.orderDetailsTvDzDz = orderDetailsTvDzDz;
        this.orderDetailsTvDzName = orderDetailsTvDzName;
        this.orderDetailsTvDzPhone = orderDetailsTvDzPhone;
        this.orderDetailsTvFhsj = orderDetailsTvFhsj;
        this.orderDetailsTvFhsjSp = orderDetailsTvFhsjSp;
        this.orderDetailsTvName = orderDetailsTvName;
        this.orderDetailsTvShdz = orderDetailsTvShdz;
        this.orderDetailsTvShxx = orderDetailsTvShxx;
        this.orderDetailsTvTv = orderDetailsTvTv;
        this.orderDetailsTvTv2 = orderDetailsTvTv2;
        this.orderDetailsTvTvDfg = orderDetailsTvTvDfg;
        this.orderDetailsTvZfsj = orderDetailsTvZfsj;
        this.orderDetailsXx = orderDetailsXx;
    }
    /**
     * Returns ConstraintLayout instead of the View declared by the ViewBinding interface, a
     * covariant return, so callers needing constraint APIs on the root skip a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * Delegates with a null parent and no attaching, so the returned root carries no layout params
     * from a parent and must be added by the caller, for example as an activity's content view.
     */
    public static ActivityInventoryOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityInventoryOrderDetailsBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which is what bind
        // must receive. If it were true, inflate would return parent instead and bind would cast
        // and search from the wrong view. A non-null parent still lends its layout params to the
        // root.
        View root = inflater.inflate(R.layout.activity_inventory_order_details, parent, false);
        // Attaching is done here by hand after inflation; with attachToParent true, parent must be
        // non-null, or addView throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Also usable on a tree inflated elsewhere, provided it holds all thirty-three ids; each view
     * is cast to its field type, and a view of an incompatible class throws ClassCastException
     * rather than the missing-view error below.
     */
    public static ActivityInventoryOrderDetailsBinding bind(View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        // For example, if both ConstraintLayouts and both Groups are found but order_details_img
        // is absent, the break leaves id at R.id.order_details_img, the twenty-eight later ids are
        // never searched, and only that one is named in the message.
        missingId: {
            id = R.id.order_details_cl1;
            ConstraintLayout orderDetailsCl1 = (ConstraintLayout) rootView.findViewById(id);
            if (orderDetailsCl1 == null) {
                break missingId;
            }
            id = R.id.order_details_cl2;
            ConstraintLayout orderDetailsCl2 = (ConstraintLayout) rootView.findViewById(id);
            if (orderDetailsCl2 == null) {
                break missingId;
            }
            // Resource ids are case-sensitive: this lookup needs an id spelled exactly
            // order_details_Group, so renaming it in the layout removes this R.id field and the
            // class stops compiling until both sides agree.
            id = R.id.order_details_Group;
            Group orderDetailsGroup = (Group) rootView.findViewById(id);
            if (orderDetailsGroup == null) {
                break missingId;
            }
            // Looked up separately from order_details_Group; the two Groups are distinct views and
            // both are required.
            id = R.id.order_details_Group_1;
            Group orderDetailsGroup1 = (Group) rootView.findViewById(id);
            if (orderDetailsGroup1 == null) {
                break missingId;
            }
            id = R.id.order_details_img;
            ImageView orderDetailsImg = (ImageView) rootView.findViewById(id);
            if (orderDetailsImg == null) {
                break missingId;
            }
            // From here on, the lookup order only decides which id is reported first when several
            // are absent; it has no effect on which field receives which view.
            id = R.id.order_details_ll_cjsj;
            LinearLayout orderDetailsLlCjsj = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlCjsj == null) {
                break missingId;
            }
            id = R.id.order_details_ll_czsj;
            LinearLayout orderDetailsLlCzsj = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlCzsj == null) {
                break missingId;
            }
            id = R.id.order_details_ll_ddbh;
            LinearLayout orderDetailsLlDdbh = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlDdbh == null) {
                break missingId;
            }
            id = R.id.order_details_ll_dz1;
            LinearLayout orderDetailsLlDz1 = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlDz1 == null) {
                break missingId;
            }
            id = R.id.order_details_ll_fhsj;
            LinearLayout orderDetailsLlFhsj = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlFhsj == null) {
                break missingId;
            }
            id = R.id.order_details_ll_img;
            LinearLayout orderDetailsLlImg = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlImg == null) {
                break missingId;
            }
            id = R.id.order_details_ll_shdz;
            LinearLayout orderDetailsLlShdz = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlShdz == null) {
                break missingId;
            }
            id = R.id.order_details_ll_shxx;
            LinearLayout orderDetailsLlShxx = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlShxx == null) {
                break missingId;
            }
            id = R.id.order_details_ll_zfsj;
            LinearLayout orderDetailsLlZfsj = (LinearLayout) rootView.findViewById(id);
            if (orderDetailsLlZfsj == null) {
                break missingId;
            }
            // orderDetailsSum and orderDetailsSumSsd are plain TextViews; any number shown in them
            // is text set by the caller, since this class reads and formats no values.
            id = R.id.order_details_sum;
            TextView orderDetailsSum = (TextView) rootView.findViewById(id);
            if (orderDetailsSum == null) {
                break missingId;
            }
            id = R.id.order_details_sum_ssd;
            TextView orderDetailsSumSsd = (TextView) rootView.findViewById(id);
            if (orderDetailsSumSsd == null) {
                break missingId;
            }
            id = R.id.order_details_tv_cjsj;
            TextView orderDetailsTvCjsj = (TextView) rootView.findViewById(id);
            if (orderDetailsTvCjsj == null) {
                break missingId;
            }
            id = R.id.order_details_tv_cjsj_sp;
            TextView orderDetailsTvCjsjSp = (TextView) rootView.findViewById(id);
            if (orderDetailsTvCjsjSp == null) {
                break missingId;
            }
            id = R.id.order_details_tv_czsj;
            TextView orderDetailsTvCzsj = (TextView) rootView.findViewById(id);
            if (orderDetailsTvCzsj == null) {
                break missingId;
            }
            id = R.id.order_details_tv_ddbh;
            TextView orderDetailsTvDdbh = (TextView) rootView.findViewById(id);
            if (orderDetailsTvDdbh == null) {
                break missingId;
            }
            id = R.id.order_details_tv_dz_dz;
            TextView orderDetailsTvDzDz = (TextView) rootView.findViewById(id);
            if (orderDetailsTvDzDz == null) {
                break missingId;
            }
            id = R.id.order_details_tv_dz_name;
            TextView orderDetailsTvDzName = (TextView) rootView.findViewById(id);
            if (orderDetailsTvDzName == null) {
                break missingId;
            }
            id = R.id.order_details_tv_dz_phone;
            TextView orderDetailsTvDzPhone = (TextView) rootView.findViewById(id);
            if (orderDetailsTvDzPhone == null) {
                break missingId;
            }
            id = R.id.order_details_tv_fhsj;
            TextView orderDetailsTvFhsj = (TextView) rootView.findViewById(id);
            if (orderDetailsTvFhsj == null) {
                break missingId;
            }
            id = R.id.order_details_tv_fhsj_sp;
            TextView orderDetailsTvFhsjSp = (TextView) rootView.findViewById(id);
            if (orderDetailsTvFhsjSp == null) {
                break missingId;
            }
            id = R.id.order_details_tv_name;
            TextView orderDetailsTvName = (TextView) rootView.findViewById(id);
            if (orderDetailsTvName == null) {
                break missingId;
            }
            id = R.id.order_details_tv_shdz;
            TextView orderDetailsTvShdz = (TextView) rootView.findViewById(id);
            if (orderDetailsTvShdz == null) {
                break missingId;
            }
            id = R.id.order_details_tv_shxx;
            TextView orderDetailsTvShxx = (TextView) rootView.findViewById(id);
            if (orderDetailsTvShxx == null) {
                break missingId;
            }
            id = R.id.order_details_tv_tv;
            TextView orderDetailsTvTv = (TextView) rootView.findViewById(id);
            if (orderDetailsTvTv == null) {
                break missingId;
            }
            id = R.id.order_details_tv_tv2;
            TextView orderDetailsTvTv2 = (TextView) rootView.findViewById(id);
            if (orderDetailsTvTv2 == null) {
                break missingId;
            }
            // Cast to ConstraintLayout; if the layout places a TextView under this id, the cast
            // fails with ClassCastException before the null check is reached.
            id = R.id.order_details_tv_tv_dfg;
            ConstraintLayout orderDetailsTvTvDfg = (ConstraintLayout) rootView.findViewById(id);
            if (orderDetailsTvTvDfg == null) {
                break missingId;
            }
            id = R.id.order_details_tv_zfsj;
            TextView orderDetailsTvZfsj = (TextView) rootView.findViewById(id);
            if (orderDetailsTvZfsj == null) {
                break missingId;
            }
            // Last lookup; getting past this check means all thirty-three views were found, and
            // the return below is the only way out of the block without a break.
            id = R.id.order_details_xx;
            TextView orderDetailsXx = (TextView) rootView.findViewById(id);
            if (orderDetailsXx == null) {
                break missingId;
            }
            // The root cast happens here, after all child lookups, so a root of the wrong type is
            // reported only once every id has been found.
            return new ActivityInventoryOrderDetailsBinding((ConstraintLayout) rootView,
                orderDetailsCl1, orderDetailsCl2, orderDetailsGroup, orderDetailsGroup1,
                orderDetailsImg, orderDetailsLlCjsj, orderDetailsLlCzsj, orderDetailsLlDdbh,
                orderDetailsLlDz1, orderDetailsLlFhsj, orderDetailsLlImg, orderDetailsLlShdz,
                orderDetailsLlShxx, orderDetailsLlZfsj, orderDetailsSum, orderDetailsSumSsd,
                orderDetailsTvCjsj, orderDetailsTvCjsjSp, orderDetailsTvCzsj, orderDetailsTvDdbh,
                orderDetailsTvDzDz, orderDetailsTvDzName, orderDetailsTvDzPhone, orderDetailsTvFhsj,
                orderDetailsTvFhsjSp, orderDetailsTvName, orderDetailsTvShdz, orderDetailsTvShxx,
                orderDetailsTvTv, orderDetailsTvTv2, orderDetailsTvTvDfg, orderDetailsTvZfsj,
                orderDetailsXx);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which is also why
        // id must still hold the failing value when the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so code that wants to recover from a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
