/*
 * Binds the store kill order list layout to typed fields. inflate builds the view tree from
 * R.layout.store_kill_order_list_fragment_layout and hands its root to bind. bind looks up the
 * recycler view, the refresh layout and the tab strip by id, and wraps them with the root in one
 * holder whose fields never change. Callers either inflate a fresh tree or bind one that already
 * exists. Either way, a missing view ends in an exception naming its resource id, so no partly
 * filled binding is returned.
 */
package com.evnovo.hq.my_buying_kill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnovo.hq.my_buying_kill.R;

public final class StoreKillOrderListFragmentLayoutBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout with any other
     * root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView storeKillOrderRecyclerview;

    @NonNull
    public final SmartRefreshLayout storeKillOrderSmartrefreshlayout;

    @NonNull
    public final TabLayout storeKillOrderTabs;

    private StoreKillOrderListFragmentLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView storeKillOrderRecyclerview,
            @NonNull SmartRefreshLayout storeKillOrderSmartrefreshlayout,
            @NonNull TabLayout storeKillOrderTabs) {
        this.rootView = rootView;
        this.storeKillOrderRecyclerview = storeKillOrderRecyclerview;
        this.storeKillOrderSmartrefreshlayout = storeKillOrderSmartrefreshlayout;
        this.storeKillOrderTabs = storeKillOrderTabs;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreKillOrderListFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, layout params from a container are not applied to the root, and the tree
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreKillOrderListFragmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false because with true LayoutInflater returns the parent
        // rather than the new tree, and bind would then search and cast the wrong view. Attaching
        // is done by hand just below.
        View root = inflater.inflate(R.layout.store_kill_order_list_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreKillOrderListFragmentLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing one
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, so reaching the
        // return means all three views were found.
        missingId: {
            id = R.id.store_kill_order_recyclerview;
            RecyclerView storeKillOrderRecyclerview = rootView.findViewById(id);
            if (storeKillOrderRecyclerview == null) {
                break missingId;
            }

            id = R.id.store_kill_order_smartrefreshlayout;
            SmartRefreshLayout storeKillOrderSmartrefreshlayout = rootView.findViewById(id);
            if (storeKillOrderSmartrefreshlayout == null) {
                break missingId;
            }

            id = R.id.store_kill_order_tabs;
            TabLayout storeKillOrderTabs = rootView.findViewById(id);
            if (storeKillOrderTabs == null) {
                break missingId;
            }

            return new StoreKillOrderListFragmentLayoutBinding((ConstraintLayout) rootView,
                    storeKillOrderRecyclerview, storeKillOrderSmartrefreshlayout, storeKillOrderTabs);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
