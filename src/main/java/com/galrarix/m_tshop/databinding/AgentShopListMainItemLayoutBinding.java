/*
 * Binds the agent_shop_list_main_item_layout view tree to typed fields. Each inflate method
 * creates the tree without attaching it, adds it to the parent only when asked, and then hands the
 * root to bind. bind looks up each required child by ID and builds the holder. The root must be a
 * FrameLayout, because bind casts it. A missing child stops construction with a
 * NullPointerException that names that resource.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrarix.m_tshop.R;
import com.galrarix.m_tshop.view.JzvdStdTikTok;

public final class AgentShopListMainItemLayoutBinding implements ViewBinding 
{
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a LinearLayout, because the view found under as_lm_item_tv_1 is cast to
     * LinearLayout in bind.
     */
    @NonNull
    public final LinearLayout asLmItemTv1;

    @NonNull
    public final TextView asLmItemTv2;

    @NonNull
    public final TextView asLmItemTv3;

    @NonNull
    public final TextView asLmItemTv4;

    @NonNull
    public final JzvdStdTikTok asLmItemVideoPlayer;

    /**
     * Private, so instances come only from bind, after every one of the five lookups has returned
     * non-null.
     */
    private AgentShopListMainItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout asLmItemTv1, @NonNull TextView asLmItemTv2, @NonNull TextView asLmItemTv3, @NonNull TextView asLmItemTv4, @NonNull JzvdStdTikTok asLmItemVideoPlayer) 
    {
        this.rootView = rootView;
        this.asLmItemTv1 = asLmItemTv1;
        this.asLmItemTv2 = asLmItemTv2;
        this.asLmItemTv3 = asLmItemTv3;
        this.asLmItemTv4 = asLmItemTv4;
        this.asLmItemVideoPlayer = asLmItemVideoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() 
    {
        return rootView;
    }

    @NonNull
    public static AgentShopListMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // With no parent, LayoutInflater has no container to build the root's layout params from,
        // and the returned view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentShopListMainItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Passing parent with attachToRoot false lets the parent supply the root's layout params.
        // Attaching is done by hand below, so bind always gets the layout's own root and not the
        // parent.
        View root = inflater.inflate(R.layout.agent_shop_list_main_item_layout, parent, false);
        if (attachToParent) 
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentShopListMainItemLayoutBinding bind(@NonNull View rootView) 
    {
        // Holds the last ID tried, so after a break it names the exact view that was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the error path after it. The success
        // path returns from inside the block, so the code after it runs only on failure.
        missingId: 
        {
            id = R.id.as_lm_item_tv_1;
            LinearLayout asLmItemTv1 = rootView.findViewById(id);
            if (asLmItemTv1 == null) 
            {
                break missingId;
            }

            id = R.id.as_lm_item_tv_2;
            TextView asLmItemTv2 = rootView.findViewById(id);
            if (asLmItemTv2 == null) 
            {
                break missingId;
            }

            id = R.id.as_lm_item_tv_3;
            TextView asLmItemTv3 = rootView.findViewById(id);
            if (asLmItemTv3 == null) 
            {
                break missingId;
            }

            id = R.id.as_lm_item_tv_4;
            TextView asLmItemTv4 = rootView.findViewById(id);
            if (asLmItemTv4 == null) 
            {
                break missingId;
            }

            id = R.id.as_lm_item_video_player;
            JzvdStdTikTok asLmItemVideoPlayer = rootView.findViewById(id);
            if (asLmItemVideoPlayer == null) 
            {
                break missingId;
            }

            // The cast holds only when the layout's root is a FrameLayout; any other root type
            // throws ClassCastException here.
            return new AgentShopListMainItemLayoutBinding((FrameLayout) rootView, asLmItemTv1, asLmItemTv2, asLmItemTv3, asLmItemTv4, asLmItemVideoPlayer);
        }
        // For example, if as_lm_item_tv_3 is absent, this yields a full name of the form
        // package:id/as_lm_item_tv_3, which goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
