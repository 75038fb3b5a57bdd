/*
 * Wraps the agent_shop_list_management_item_layout view tree in an object that exposes a check
 * box, an image, a text view and two ConstraintLayout Group helpers as fields. Callers either
 * inflate a new tree or pass an existing view to bind. Both routes end in bind, which resolves the
 * five children in a fixed order and stops at the first one missing. The root must be a
 * ConstraintLayout.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrarix.m_tshop.R;

public final class AgentShopListManagementItemLayoutBinding implements ViewBinding 
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox videoCheckBox;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Toggling this
     * field or videoSjIvGroup therefore shows or hides a whole set of views at once, not just one
     * widget.
     */
    @NonNull
    public final Group videoCheckBoxGroup;

    @NonNull
    public final ImageView videoGridImg;

    /**
     * Bound as a TextView, so its content is set as text, not as an image.
     */
    @NonNull
    public final TextView videoSjIv;

    @NonNull
    public final Group videoSjIvGroup;

    /**
     * Private; only bind calls it, once all five lookups have succeeded.
     */
    private AgentShopListManagementItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox videoCheckBox, @NonNull Group videoCheckBoxGroup, @NonNull ImageView videoGridImg, @NonNull TextView videoSjIv, @NonNull Group videoSjIvGroup) 
    {
        this.rootView = rootView;
        this.videoCheckBox = videoCheckBox;
        this.videoCheckBoxGroup = videoCheckBoxGroup;
        this.videoGridImg = videoGridImg;
        this.videoSjIv = videoSjIv;
        this.videoSjIvGroup = videoSjIvGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() 
    {
        return rootView;
    }

    @NonNull
    public static AgentShopListManagementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // Single-argument form: there is no parent and nothing is attached, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentShopListManagementItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // parent serves only to build layout params. Attachment is decided by the flag, so the
        // returned root is always the item's own ConstraintLayout.
        View root = inflater.inflate(R.layout.agent_shop_list_management_item_layout, parent, false);
        if (attachToParent) 
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentShopListManagementItemLayoutBinding bind(@NonNull View rootView) 
    {
        // After a break, id still holds the ID whose lookup returned null, for example
        // video_grid_img when the image is absent.
        int id;
        missingId: 
        {
            // findViewById searches the root and all its descendants, so these children may sit at
            // any depth in the tree.
            id = R.id.video_check_box;
            CheckBox videoCheckBox = rootView.findViewById(id);
            if (videoCheckBox == null) 
            {
                break missingId;
            }

            id = R.id.video_check_box_group;
            Group videoCheckBoxGroup = rootView.findViewById(id);
            if (videoCheckBoxGroup == null) 
            {
                break missingId;
            }

            id = R.id.video_grid_img;
            ImageView videoGridImg = rootView.findViewById(id);
            if (videoGridImg == null) 
            {
                break missingId;
            }

            id = R.id.video_sj_iv;
            TextView videoSjIv = rootView.findViewById(id);
            if (videoSjIv == null) 
            {
                break missingId;
            }

            id = R.id.video_sj_iv_group;
            Group videoSjIvGroup = rootView.findViewById(id);
            if (videoSjIvGroup == null) 
            {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new AgentShopListManagementItemLayoutBinding((ConstraintLayout) rootView, videoCheckBox, videoCheckBoxGroup, videoGridImg, videoSjIv, videoSjIvGroup);
        }
        // Produces a message such as "Missing required view with ID:
        // package:id/video_sj_iv_group".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
