/*
 * Holds the views of the activity_agent_shop_list_management layout. inflate creates the tree and
 * forwards its root to bind. bind finds a list, a refresh container and a text view by ID and
 * builds the binding, or throws naming the first ID it could not find.
 */
package com.galrarix.m_tshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrarix.m_tshop.R;

public final class ActivityAgentShopListManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView videoTdAlbumRecyclerView;

  @NonNull
  public final SmartRefreshLayout videoTdAlbumSrl;

  @NonNull
  public final TextView videoTdAlbumTv;

  private ActivityAgentShopListManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView videoTdAlbumRecyclerView, @NonNull SmartRefreshLayout videoTdAlbumSrl,
      @NonNull TextView videoTdAlbumTv) {
    this.rootView = rootView;
    this.videoTdAlbumRecyclerView = videoTdAlbumRecyclerView;
    this.videoTdAlbumSrl = videoTdAlbumSrl;
    this.videoTdAlbumTv = videoTdAlbumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentShopListManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; no layout parameters come from a parent and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentShopListManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflated root, not the parent, reaches bind;
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_agent_shop_list_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentShopListManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this labelled block, skips the rest and leaves id set to
    // that view's ID.
    missingId: {
      id = R.id.video_td_album_recycler_view;
      RecyclerView videoTdAlbumRecyclerView = rootView.findViewById(id);
      if (videoTdAlbumRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_td_album_srl;
      SmartRefreshLayout videoTdAlbumSrl = rootView.findViewById(id);
      if (videoTdAlbumSrl == null) {
        break missingId;
      }

      id = R.id.video_td_album_tv;
      TextView videoTdAlbumTv = rootView.findViewById(id);
      if (videoTdAlbumTv == null) {
        break missingId;
      }

      return new ActivityAgentShopListManagementBinding((ConstraintLayout) rootView,
          videoTdAlbumRecyclerView, videoTdAlbumSrl, videoTdAlbumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the resource name of id, for example ending in id/video_td_album_srl when the
    // refresh container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
