/*
 * Holds typed references to the views of the activity_kill_order_details layout so callers can
 * reach them without doing their own lookups. The two inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each of 48 views by ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. Otherwise it hands
 * every view to the private constructor. The resulting object has only final fields set once and
 * keeps no other state; getRoot returns the ConstraintLayout root that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.evnovo.hq.my_buying_kill.R;
import com.evnovo.lib_basic.view.SeeMoreView;

/**
 * Implements ViewBinding, whose one method getRoot is provided below; the class is final, so no
 * subclass can add lookups or change which root is returned.
 */
public final class ActivityKillOrderDetailsBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and reached through getRoot; bind casts it to
     * ConstraintLayout, so a layout whose top element has another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is final and set only by the constructor, and each is non-null
     * because bind throws instead of building the object when any lookup returns null.
     */
    @NonNull
    public final LinearLayout codeLlAll;

    /**
     * Bound as a bare RecyclerView: nothing in this class sets its adapter or layout manager, so a
     * caller must supply both before it shows any rows.
     */
    @NonNull
    public final RecyclerView killOrderListDetailsCaiRecyclerView;

    /**
     * The only ConstraintLayout among the Cl fields; Cl2 through Cl6 are LinearLayouts, so code
     * that treats all six alike must use a common supertype such as ViewGroup.
     */
    @NonNull
    public final ConstraintLayout killOrderListDetailsCl1;

    @NonNull
    public final LinearLayout killOrderListDetailsCl2;

    @NonNull
    public final LinearLayout killOrderListDetailsCl3;

    @NonNull
    public final LinearLayout killOrderListDetailsCl4;

    @NonNull
    public final LinearLayout killOrderListDetailsCl5;

    @NonNull
    public final LinearLayout killOrderListDetailsCl6;

    @NonNull
    public final ImageView killOrderListDetailsImg;

    @NonNull
    public final ImageView killOrderListDetailsImgEwm;

    @NonNull
    public final LinearLayout killOrderListDetailsLlZt;

    @NonNull
    public final LinearLayout killOrderListDetailsLlZtYy;

    /**
     * The type comes from the com.willy.ratingbar library; the TextView declared next is a
     * separate view, and nothing here keeps its text in step with the bar's rating.
     */
    @NonNull
    public final ScaleRatingBar killOrderListDetailsScaleRatingBar;

    @NonNull
    public final TextView killOrderListDetailsScaleRatingBarFen;

    @NonNull
    public final TextView killOrderListDetailsTv1;

    @NonNull
    public final TextView killOrderListDetailsTvDhm;

    @NonNull
    public final TextView killOrderListDetailsTvDhmYy;

    @NonNull
    public final TextView killOrderListDetailsTvDmSd;

    /**
     * Declared as ImageView even though its neighbours with the Tv prefix are TextViews, so code
     * must not cast it to TextView.
     */
    @NonNull
    public final ImageView killOrderListDetailsTvDmSd2;

    @NonNull
    public final TextView killOrderListDetailsTvJl;

    @NonNull
    public final TextView killOrderListDetailsTvLl1;

    @NonNull
    public final TextView killOrderListDetailsTvLl2;

    @NonNull
    public final TextView killOrderListDetailsTvLl3;

    /**
     * From here most fields pair a TextView with a LinearLayout whose ID adds an _ll suffix, such
     * as tv_ll_3 and tv_ll_3_ll; each is a separate lookup and a separate field, and the binding
     * records no link between them.
     */
    @NonNull
    public final LinearLayout killOrderListDetailsTvLl3Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLl4;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLl4Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLl5;

    @NonNull
    public final TextView killOrderListDetailsTvLl6;

    @NonNull
    public final TextView killOrderListDetailsTvLl7;

    @NonNull
    public final TextView killOrderListDetailsTvLlNew1;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew1Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLlNew2;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew2Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLlNew3;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew3Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLlNew4;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew4Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLlNew5;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew5Ll;

    /**
     * This entry binds only its LinearLayout; unlike the New1 to New5 entries, there is no
     * TextView field with the matching number.
     */
    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew6Ll;

    @NonNull
    public final TextView killOrderListDetailsTvLlNew8;

    @NonNull
    public final LinearLayout killOrderListDetailsTvLlNew8Ll;

    @NonNull
    public final TextView killOrderListDetailsTvName;

    @NonNull
    public final TextView killOrderListDetailsTvSyJe;

    @NonNull
    public final TextView killOrderListDetailsTvXqAdz;

    /**
     * Typed as SeeMoreView from the shared basic library; this class only looks it up and stores
     * it.
     */
    @NonNull
    public final SeeMoreView killOrderListDetailsXzSyGz;

    @NonNull
    public final TextView killOrderListDetailsXzSySj;

    @NonNull
    public final TextView killOrderListDetailsXzYxq;

    /**
     * Private, so bind is the only way to create an instance. Arguments are positional and many
     * share a type, for example 24 TextViews and 17 LinearLayouts. Swapping two of the same type
     * in the call from bind would still compile but would tie fields to the wrong views, so the
     * parameter order must match that call exactly.
     */
    private ActivityKillOrderDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout codeLlAll, @NonNull RecyclerView killOrderListDetailsCaiRecyclerView,
            @NonNull ConstraintLayout killOrderListDetailsCl1, @NonNull LinearLayout killOrderListDetailsCl2,
            @NonNull LinearLayout killOrderListDetailsCl3, @NonNull LinearLayout killOrderListDetailsCl4,
            @NonNull LinearLayout killOrderListDetailsCl5, @NonNull LinearLayout killOrderListDetailsCl6,
            @NonNull ImageView killOrderListDetailsImg, @NonNull ImageView killOrderListDetailsImgEwm,
            @NonNull LinearLayout killOrderListDetailsLlZt,
            @NonNull LinearLayout killOrderListDetailsLlZtYy,
            @NonNull ScaleRatingBar killOrderListDetailsScaleRatingBar,
            @NonNull TextView killOrderListDetailsScaleRatingBarFen, @NonNull TextView killOrderListDetailsTv1,
            @NonNull TextView killOrderListDetailsTvDhm, @NonNull TextView killOrderListDetailsTvDhmYy,
            @NonNull TextView killOrderListDetailsTvDmSd, @NonNull ImageView killOrderListDetailsTvDmSd2,
            @NonNull TextView killOrderListDetailsTvJl, @NonNull TextView killOrderListDetailsTvLl1,
            @NonNull TextView killOrderListDetailsTvLl2, @NonNull TextView killOrderListDetailsTvLl3,
            @NonNull LinearLayout killOrderListDetailsTvLl3Ll,
            @NonNull TextView killOrderListDetailsTvLl4,
            @NonNull LinearLayout killOrderListDetailsTvLl4Ll,
            @NonNull TextView killOrderListDetailsTvLl5, @NonNull TextView killOrderListDetailsTvLl6,
            @NonNull TextView killOrderListDetailsTvLl7,
            @NonNull TextView killOrderListDetailsTvLlNew1,
            @NonNull LinearLayout killOrderListDetailsTvLlNew1Ll,
            @NonNull TextView killOrderListDetailsTvLlNew2,
            @NonNull LinearLayout killOrderListDetailsTvLlNew2Ll,
            @NonNull TextView killOrderListDetailsTvLlNew3,
            @NonNull LinearLayout killOrderListDetailsTvLlNew3Ll,
            @NonNull TextView killOrderListDetailsTvLlNew4,
            @NonNull LinearLayout killOrderListDetailsTvLlNew4Ll,
            @NonNull TextView killOrderListDetailsTvLlNew5,
            @NonNull LinearLayout killOrderListDetailsTvLlNew5Ll,
            @NonNull LinearLayout killOrderListDetailsTvLlNew6Ll,
            @NonNull TextView killOrderListDetailsTvLlNew8,
            @NonNull LinearLayout killOrderListDetailsTvLlNew8Ll,
            @NonNull TextView killOrderListDetailsTvName, @NonNull TextView killOrderListDetailsTvSyJe,
            @NonNull TextView killOrderListDetailsTvXqAdz, @NonNull SeeMoreView killOrderListDetailsXzSyGz,
            @NonNull TextView killOrderListDetailsXzSySj, @NonNull TextView killOrderListDetailsXzYxq) {
        // Plain assignments with no checks: the @NonNull annotations are not enforced here, so
        // non-nullness rests on bind having rejected every null first.
        this.rootView = rootView;
        this.codeLlAll = codeLlAll;
        this.killOrderListDetailsCaiRecyclerView = killOrderListDetailsCaiRecyclerView;
        this.killOrderListDetailsCl1 = killOrderListDetailsCl1;
        this.killOrderListDetailsCl2 = killOrderListDetailsCl2;
        this.killOrderListDetailsCl3 = killOrderListDetailsCl3;
        this.killOrderListDetailsCl4 = killOrderListDetailsCl4;
        this.killOrderListDetailsCl5 = killOrderListDetailsCl5;
        this.killOrderListDetailsCl6 = killOrderListDetailsCl6;
        this.killOrderListDetailsImg = killOrderListDetailsImg;
        this.killOrderListDetailsImgEwm = killOrderListDetailsImgEwm;
        this.killOrderListDetailsLlZt = killOrderListDetailsLlZt;
        this.killOrderListDetailsLlZtYy = killOrderListDetailsLlZtYy;
        this.killOrderListDetailsScaleRatingBar = killOrderListDetailsScaleRatingBar;
        this.killOrderListDetailsScaleRatingBarFen = killOrderListDetailsScaleRatingBarFen;
        this.killOrderListDetailsTv1 = killOrderListDetailsTv1;
        this.killOrderListDetailsTvDhm = killOrderListDetailsTvDhm;
        this.killOrderListDetailsTvDhmYy = killOrderListDetailsTvDhmYy;
        this.killOrderListDetailsTvDmSd = killOrderListDetailsTvDmSd;
        this.killOrderListDetailsTvDmSd2 = killOrderListDetailsTvDmSd2;
        this.killOrderListDetailsTvJl = killOrderListDetailsTvJl;
        this.killOrderListDetailsTvLl1 = killOrderListDetailsTvLl1;
        this.killOrderListDetailsTvLl2 = killOrderListDetailsTvLl2;
        this.killOrderListDetailsTvLl3 = killOrderListDetailsTvLl3;
        this.killOrderListDetailsTvLl3Ll = killOrderListDetailsTvLl3Ll;
        this.killOrderListDetailsTvLl4 = killOrderListDetailsTvLl4;
        this.killOrderListDetailsTvLl4Ll = killOrderListDetailsTvLl4Ll;
        this.killOrderListDetailsTvLl5 = killOrderListDetailsTvLl5;
        this.killOrderListDetailsTvLl6 = killOrderListDetailsTvLl6;
        this.killOrderListDetailsTvLl7 = killOrderListDetailsTvLl7;
        this.killOrderListDetailsTvLlNew1 = killOrderListDetailsTvLlNew1;
        this.killOrderListDetailsTvLlNew1Ll = killOrderListDetailsTvLlNew1Ll;
        this.killOrderListDetailsTvLlNew2 = killOrderListDetailsTvLlNew2;
        this.killOrderListDetailsTvLlNew2Ll = killOrderListDetailsTvLlNew2Ll;
        this.killOrderListDetailsTvLlNew3 = killOrderListDetailsTvLlNew3;
        this.killOrderListDetailsTvLlNew3Ll = killOrderListDetailsTvLlNew3Ll;
        this.killOrderListDetailsTvLlNew4 = killOrderListDetailsTvLlNew4;
        this.killOrderListDetailsTvLlNew4Ll = killOrderListDetailsTvLlNew4Ll;
        this.killOrderListDetailsTvLlNew5 = killOrderListDetailsTvLlNew5;
        this.killOrderListDetailsTvLlNew5Ll = killOrderListDetailsTvLlNew5Ll;
        this.killOrderListDetailsTvLlNew6Ll = killOrderListDetailsTvLlNew6Ll;
        this.killOrderListDetailsTvLlNew8 = killOrderListDetailsTvLlNew8;
        this.killOrderListDetailsTvLlNew8Ll = killOrderListDetailsTvLlNew8Ll;
        this.killOrderListDetailsTvName = killOrderListDetailsTvName;
        this.killOrderListDetailsTvSyJe = killOrderListDetailsTvSyJe;
        this.killOrderListDetailsTvXqAdz = killOrderListDetailsTvXqAdz;
        this.killOrderListDetailsXzSyGz = killOrderListDetailsXzSyGz;
        this.killOrderListDetailsXzSySj = killOrderListDetailsXzSySj;
        this.killOrderListDetailsXzYxq = killOrderListDetailsXzYxq;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance bind received, not a copy or a fresh lookup, so repeated calls
        // yield the same view.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent, LayoutInflater has no
     * ViewGroup to build layout params from, so layout_ attributes on the layout's root element
     * are not turned into layout params.
     */
    @NonNull
    public static ActivityKillOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument overload yourself with null and false; the
        // returned root is detached and must be added to a window or parent by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKillOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag and attaches by hand below. Passing parent still
        // lets LayoutInflater build layout params for the root from the parent's type. Attaching
        // afterwards means inflate returns the new root rather than parent, which is the view bind
        // must search.
        View root = inflater.inflate(R.layout.activity_kill_order_details, parent, false);
        // A non-null parent is required whenever attachToParent is true, since addView is called
        // on it directly; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the lookups act on the freshly inflated tree either
        // way; bind searches that root and its descendants only, never parent's other children.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a ConstraintLayout holding all 48 IDs, whether it was
     * inflated here or elsewhere. Each findViewById searches the root and its descendants; if an
     * ID occurs more than once, whichever match the search reaches first is bound.
     */
    @NonNull
    public static ActivityKillOrderDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first view that is not found; id then holds that view's ID.
        int id;
        // A labeled block: a break from any check skips the rest of the block, including the
        // return, and lands on the throw after it, so the return runs only when no break was
        // taken.
        missingId: {
            // Setting id before each lookup is what lets the throw name the failing view. For
            // example, if code_ll_all is absent, the first break leaves id at R.id.code_ll_all and
            // no later lookup runs.
            id = R.id.code_ll_all;
            LinearLayout codeLlAll = rootView.findViewById(id);
            if (codeLlAll == null) {
                break missingId;
            }

            // Only the RecyclerView widget itself is bound; the rows it later shows are children
            // created by an adapter, and their views are not reachable through this binding.
            id = R.id.kill_order_list_details_cai_recycler_view;
            RecyclerView killOrderListDetailsCaiRecyclerView = rootView.findViewById(id);
            if (killOrderListDetailsCaiRecyclerView == null) {
                break missingId;
            }

            // findViewById is generic, so the cast to ConstraintLayout happens at this assignment;
            // if the layout gives this ID to another type, bind throws ClassCastException rather
            // than the NullPointerException below.
            id = R.id.kill_order_list_details_cl_1;
            ConstraintLayout killOrderListDetailsCl1 = rootView.findViewById(id);
            if (killOrderListDetailsCl1 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_cl_2;
            LinearLayout killOrderListDetailsCl2 = rootView.findViewById(id);
            if (killOrderListDetailsCl2 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_cl_3;
            LinearLayout killOrderListDetailsCl3 = rootView.findViewById(id);
            if (killOrderListDetailsCl3 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_cl_4;
            LinearLayout killOrderListDetailsCl4 = rootView.findViewById(id);
            if (killOrderListDetailsCl4 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_cl_5;
            LinearLayout killOrderListDetailsCl5 = rootView.findViewById(id);
            if (killOrderListDetailsCl5 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_cl_6;
            LinearLayout killOrderListDetailsCl6 = rootView.findViewById(id);
            if (killOrderListDetailsCl6 == null) {
                break missingId;
            }

            // ImageViews are bound with no image set here; what they show comes from the layout or
            // from later caller code.
            id = R.id.kill_order_list_details_img;
            ImageView killOrderListDetailsImg = rootView.findViewById(id);
            if (killOrderListDetailsImg == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_img_ewm;
            ImageView killOrderListDetailsImgEwm = rootView.findViewById(id);
            if (killOrderListDetailsImgEwm == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_ll_zt;
            LinearLayout killOrderListDetailsLlZt = rootView.findViewById(id);
            if (killOrderListDetailsLlZt == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_ll_zt_yy;
            LinearLayout killOrderListDetailsLlZtYy = rootView.findViewById(id);
            if (killOrderListDetailsLlZtYy == null) {
                break missingId;
            }

            // The same cast rule applies to the library type: the view with this ID must be a
            // ScaleRatingBar or a subclass of it.
            id = R.id.kill_order_list_details_scale_rating_bar;
            ScaleRatingBar killOrderListDetailsScaleRatingBar = rootView.findViewById(id);
            if (killOrderListDetailsScaleRatingBar == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_scale_rating_bar_fen;
            TextView killOrderListDetailsScaleRatingBarFen = rootView.findViewById(id);
            if (killOrderListDetailsScaleRatingBarFen == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_1;
            TextView killOrderListDetailsTv1 = rootView.findViewById(id);
            if (killOrderListDetailsTv1 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_dhm;
            TextView killOrderListDetailsTvDhm = rootView.findViewById(id);
            if (killOrderListDetailsTvDhm == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_dhm_yy;
            TextView killOrderListDetailsTvDhmYy = rootView.findViewById(id);
            if (killOrderListDetailsTvDhmYy == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_dm_sd;
            TextView killOrderListDetailsTvDmSd = rootView.findViewById(id);
            if (killOrderListDetailsTvDmSd == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_dm_sd_2;
            ImageView killOrderListDetailsTvDmSd2 = rootView.findViewById(id);
            if (killOrderListDetailsTvDmSd2 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_jl;
            TextView killOrderListDetailsTvJl = rootView.findViewById(id);
            if (killOrderListDetailsTvJl == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_1;
            TextView killOrderListDetailsTvLl1 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl1 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_2;
            TextView killOrderListDetailsTvLl2 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl2 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_3;
            TextView killOrderListDetailsTvLl3 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl3 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_3_ll;
            LinearLayout killOrderListDetailsTvLl3Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLl3Ll == null) {
                break missingId;
            }

            // The order of these checks decides which ID is reported when several are absent: only
            // the earliest in this sequence is named, and fixing it then reveals the next one on
            // the following run.
            id = R.id.kill_order_list_details_tv_ll_4;
            TextView killOrderListDetailsTvLl4 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl4 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_4_ll;
            LinearLayout killOrderListDetailsTvLl4Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLl4Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_5;
            TextView killOrderListDetailsTvLl5 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl5 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_6;
            TextView killOrderListDetailsTvLl6 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl6 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_7;
            TextView killOrderListDetailsTvLl7 = rootView.findViewById(id);
            if (killOrderListDetailsTvLl7 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_1;
            TextView killOrderListDetailsTvLlNew1 = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew1 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_1_ll;
            LinearLayout killOrderListDetailsTvLlNew1Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew1Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_2;
            TextView killOrderListDetailsTvLlNew2 = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew2 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_2_ll;
            LinearLayout killOrderListDetailsTvLlNew2Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew2Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_3;
            TextView killOrderListDetailsTvLlNew3 = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew3 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_3_ll;
            LinearLayout killOrderListDetailsTvLlNew3Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew3Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_4;
            TextView killOrderListDetailsTvLlNew4 = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew4 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_4_ll;
            LinearLayout killOrderListDetailsTvLlNew4Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew4Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_5;
            TextView killOrderListDetailsTvLlNew5 = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew5 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_5_ll;
            LinearLayout killOrderListDetailsTvLlNew5Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew5Ll == null) {
                break missingId;
            }

            // No TextView lookup precedes this container, unlike the numbered pairs above; adding
            // one means a new field, a constructor parameter and an argument in the same position.
            id = R.id.kill_order_list_details_tv_ll_new_6_ll;
            LinearLayout killOrderListDetailsTvLlNew6Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew6Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_8;
            TextView killOrderListDetailsTvLlNew8 = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew8 == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_ll_new_8_ll;
            LinearLayout killOrderListDetailsTvLlNew8Ll = rootView.findViewById(id);
            if (killOrderListDetailsTvLlNew8Ll == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_name;
            TextView killOrderListDetailsTvName = rootView.findViewById(id);
            if (killOrderListDetailsTvName == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_sy_je;
            TextView killOrderListDetailsTvSyJe = rootView.findViewById(id);
            if (killOrderListDetailsTvSyJe == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_tv_xq_adz;
            TextView killOrderListDetailsTvXqAdz = rootView.findViewById(id);
            if (killOrderListDetailsTvXqAdz == null) {
                break missingId;
            }

            // The last three lookups cover a SeeMoreView and two TextViews, and the same null
            // check applies whatever the type.
            id = R.id.kill_order_list_details_xz_sy_gz;
            SeeMoreView killOrderListDetailsXzSyGz = rootView.findViewById(id);
            if (killOrderListDetailsXzSyGz == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_xz_sy_sj;
            TextView killOrderListDetailsXzSySj = rootView.findViewById(id);
            if (killOrderListDetailsXzSySj == null) {
                break missingId;
            }

            id = R.id.kill_order_list_details_xz_yxq;
            TextView killOrderListDetailsXzYxq = rootView.findViewById(id);
            if (killOrderListDetailsXzYxq == null) {
                break missingId;
            }

            // Reached only when all 48 lookups returned non-null. The cast of rootView to
            // ConstraintLayout comes after every lookup has already run and throws
            // ClassCastException if the root has another type. The argument order here must match
            // the constructor's parameter order.
            return new ActivityKillOrderDetailsBinding((ConstraintLayout) rootView, codeLlAll,
                    killOrderListDetailsCaiRecyclerView, killOrderListDetailsCl1, killOrderListDetailsCl2,
                    killOrderListDetailsCl3, killOrderListDetailsCl4, killOrderListDetailsCl5,
                    killOrderListDetailsCl6, killOrderListDetailsImg, killOrderListDetailsImgEwm,
                    killOrderListDetailsLlZt, killOrderListDetailsLlZtYy, killOrderListDetailsScaleRatingBar,
                    killOrderListDetailsScaleRatingBarFen, killOrderListDetailsTv1, killOrderListDetailsTvDhm,
                    killOrderListDetailsTvDhmYy, killOrderListDetailsTvDmSd, killOrderListDetailsTvDmSd2,
                    killOrderListDetailsTvJl, killOrderListDetailsTvLl1, killOrderListDetailsTvLl2,
                    killOrderListDetailsTvLl3, killOrderListDetailsTvLl3Ll, killOrderListDetailsTvLl4,
                    killOrderListDetailsTvLl4Ll, killOrderListDetailsTvLl5, killOrderListDetailsTvLl6,
                    killOrderListDetailsTvLl7, killOrderListDetailsTvLlNew1, killOrderListDetailsTvLlNew1Ll,
                    killOrderListDetailsTvLlNew2, killOrderListDetailsTvLlNew2Ll, killOrderListDetailsTvLlNew3,
                    killOrderListDetailsTvLlNew3Ll, killOrderListDetailsTvLlNew4, killOrderListDetailsTvLlNew4Ll,
                    killOrderListDetailsTvLlNew5, killOrderListDetailsTvLlNew5Ll, killOrderListDetailsTvLlNew6Ll,
                    killOrderListDetailsTvLlNew8, killOrderListDetailsTvLlNew8Ll, killOrderListDetailsTvName,
                    killOrderListDetailsTvSyJe, killOrderListDetailsTvXqAdz, killOrderListDetailsXzSyGz,
                    killOrderListDetailsXzSySj, killOrderListDetailsXzYxq);
        }
        // getResourceName turns the int ID into a package:type/entry name, so the message ends in
        // something like id/code_ll_all rather than a bare number; this line runs only after a
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout and this binding are out of step; throwing
        // instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
