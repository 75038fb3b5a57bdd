/*
 * Gives typed, non-null references to the root ConstraintLayout and sixteen views of the
 * activity_inventory_new_address layout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks each id up in a fixed order and calls the private constructor only
 * after every lookup has succeeded. If any id is absent, bind stops at the first one and throws,
 * so a caller gets either a complete binding or none. All fields are final and set once.
 */
package com.xh.m_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.xh.m_inventory.R;

/**
 * A view binding class for the layout file {@code activity_inventory_new_address.xml}
 */
public final class ActivityInventoryNewAddressBinding implements ViewBinding {
    /**
     * Private and handed out only through getRoot; bind casts the inflated root to
     * ConstraintLayout, so a layout whose top element has another type fails there with a
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * Only the reference is held here; no lifecycle call is made on the map view, so any lifecycle
     * calls the map needs must come from the code that owns this binding.
     */
    public final MapView addAddMapView;
    public final EditText addEtAdd;
    public final EditText addEtPhone;
    /**
     * Typed TextView although the other Et fields are EditText; bind casts to TextView, so callers
     * wanting EditText methods on it need their own cast.
     */
    public final TextView addEtQy;
    public final EditText addEtShr;
    public final TextView addTvAdd;
    public final TextView addTvBc;
    public final LinearLayout addTvBcLl;
    public final TextView addTvPhone;
    public final TextView addTvQy;
    public final TextView addTvShr;
    public final TextView addTvXian1;
    public final TextView addTvXian2;
    public final TextView addTvXian3;
    public final TextView addTvXian4;
    public final TextView addTvXian5;
    /**
     * Private, so bind is the only caller, and bind passes only views it has already checked for
     * null; every public field is therefore non-null.
     */
    private ActivityInventoryNewAddressBinding(ConstraintLayout rootView, MapView addAddMapView,
        EditText addEtAdd, EditText addEtPhone, TextView addEtQy, EditText addEtShr,
        TextView addTvAdd, TextView addTvBc, LinearLayout addTvBcLl, TextView addTvPhone,
        TextView addTvQy, TextView addTvShr, TextView addTvXian1, TextView addTvXian2,
        TextView addTvXian3, TextView addTvXian4, TextView addTvXian5) {
        this.rootView = rootView;
        this.addAddMapView = addAddMapView;
        this.addEtAdd = addEtAdd;
        this.addEtPhone = addEtPhone;
        this.addEtQy = addEtQy;
        this.addEtShr = addEtShr;
        this.addTvAdd = addTvAdd;
        this.addTvBc = addTvBc;
        this.addTvBcLl = addTvBcLl;
        this.addTvPhone = addTvPhone;
        this.addTvQy = addTvQy;
        this.addTvShr = addTvShr;
        this.addTvXian1 = addTvXian1;
        this.addTvXian2 = addTvXian2;
        this.addTvXian3 = addTvXian3;
        this.addTvXian4 = addTvXian4;
        this.addTvXian5 = addTvXian5;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * params from a parent until it is added somewhere.
     */
    public static ActivityInventoryNewAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityInventoryNewAddressBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent, which is the view bind needs; a non-null parent still supplies layout params.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_inventory_new_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Also works on a view tree inflated elsewhere if it holds all sixteen ids; each found view is
     * cast to its field type, and a view of an incompatible class throws ClassCastException
     * instead of the missing-view error.
     */
    public static ActivityInventoryNewAddressBinding bind(View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        // For example, if the map view and add_et_add are found but add_et_phone is not, the break
        // leaves id equal to R.id.add_et_phone, the remaining ids are never looked up, and the
        // message names only that entry.
        missingId: {
            id = R.id.add_add_map_view;
            MapView addAddMapView = (MapView) rootView.findViewById(id);
            if (addAddMapView == null) {
                break missingId;
            }
            id = R.id.add_et_add;
            EditText addEtAdd = (EditText) rootView.findViewById(id);
            if (addEtAdd == null) {
                break missingId;
            }
            id = R.id.add_et_phone;
            EditText addEtPhone = (EditText) rootView.findViewById(id);
            if (addEtPhone == null) {
                break missingId;
            }
            id = R.id.add_et_qy;
            TextView addEtQy = (TextView) rootView.findViewById(id);
            if (addEtQy == null) {
                break missingId;
            }
            id = R.id.add_et_shr;
            EditText addEtShr = (EditText) rootView.findViewById(id);
            if (addEtShr == null) {
                break missingId;
            }
            id = R.id.add_tv_add;
            TextView addTvAdd = (TextView) rootView.findViewById(id);
            if (addTvAdd == null) {
                break missingId;
            }
            id = R.id.add_tv_bc;
            TextView addTvBc = (TextView) rootView.findViewById(id);
            if (addTvBc == null) {
                break missingId;
            }
            id = R.id.add_tv_bc_ll;
            LinearLayout addTvBcLl = (LinearLayout) rootView.findViewById(id);
            if (addTvBcLl == null) {
                break missingId;
            }
            id = R.id.add_tv_phone;
            TextView addTvPhone = (TextView) rootView.findViewById(id);
            if (addTvPhone == null) {
                break missingId;
            }
            id = R.id.add_tv_qy;
            TextView addTvQy = (TextView) rootView.findViewById(id);
            if (addTvQy == null) {
                break missingId;
            }
            id = R.id.add_tv_shr;
            TextView addTvShr = (TextView) rootView.findViewById(id);
            if (addTvShr == null) {
                break missingId;
            }
            id = R.id.add_tv_xian1;
            TextView addTvXian1 = (TextView) rootView.findViewById(id);
            if (addTvXian1 == null) {
                break missingId;
            }
            id = R.id.add_tv_xian2;
            TextView addTvXian2 = (TextView) rootView.findViewById(id);
            if (addTvXian2 == null) {
                break missingId;
            }
            id = R.id.add_tv_xian3;
            TextView addTvXian3 = (TextView) rootView.findViewById(id);
            if (addTvXian3 == null) {
                break missingId;
            }
            id = R.id.add_tv_xian4;
            TextView addTvXian4 = (TextView) rootView.findViewById(id);
            if (addTvXian4 == null) {
                break missingId;
            }
            id = R.id.add_tv_xian5;
            TextView addTvXian5 = (TextView) rootView.findViewById(id);
            if (addTvXian5 == null) {
                break missingId;
            }
            return new ActivityInventoryNewAddressBinding((ConstraintLayout) rootView, addAddMapView,
                addEtAdd, addEtPhone, addEtQy, addEtShr, addTvAdd, addTvBc, addTvBcLl, addTvPhone,
                addTvQy, addTvShr, addTvXian1, addTvXian2, addTvXian3, addTvXian4, addTvXian5);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message shows the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
