/*
 * Holds the asl_top_list_layout row: a LinearLayout root with a single TextView. inflate builds
 * the tree and passes it to bind, which finds the text view or throws a NullPointerException
 * naming its ID.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarix.m_tshop.R;

public final class AslTopListLayoutBinding implements ViewBinding 
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aslTopItemTv;

    /**
     * Private; an instance exists only after bind has found the text view.
     */
    private AslTopListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aslTopItemTv) 
    {
        this.rootView = rootView;
        this.aslTopItemTv = aslTopItemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() 
    {
        return rootView;
    }

    @NonNull
    public static AslTopListLayoutBinding inflate(@NonNull LayoutInflater inflater) 
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AslTopListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // parent is used only for the root's layout params; the view is attached in the next step
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.asl_top_list_layout, parent, false);
        if (attachToParent) 
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AslTopListLayoutBinding bind(@NonNull View rootView) 
    {
        // With only one lookup, the error path can only ever report asl_top_item_tv.
        int id;
        missingId: 
        {
            id = R.id.asl_top_item_tv;
            TextView aslTopItemTv = rootView.findViewById(id);
            if (aslTopItemTv == null) 
            {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new AslTopListLayoutBinding((LinearLayout) rootView, aslTopItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
