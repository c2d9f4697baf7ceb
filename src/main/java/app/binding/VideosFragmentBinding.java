/*
 * Binds a ConstraintLayout screen with a header, a RecyclerView, a StickyAdView and three widgets
 * of the EmptyView, ErrorView and LoadView types. inflate builds the tree and passes it to bind,
 * which finds six children in the order empty, error, header, loading, list, sticky and throws a
 * NullPointerException naming the first one missing. The binding holds these references only;
 * showing or hiding the widgets, filling the list and driving the sticky view are left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.IxtadexHeaderView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class VideosFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView evVideosEmptyView;

  @NonNull
  public final ErrorView evVideosErrorView;

  @NonNull
  public final IxtadexHeaderView headerVideos;

  @NonNull
  public final LoadView lvVideosLoadingView;

  @NonNull
  public final RecyclerView rvVideosSugerencias;

  @NonNull
  public final StickyAdView stickyVideos;

  private VideosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView evVideosEmptyView, @NonNull ErrorView evVideosErrorView,
      @NonNull IxtadexHeaderView headerVideos, @NonNull LoadView lvVideosLoadingView,
      @NonNull RecyclerView rvVideosSugerencias, @NonNull StickyAdView stickyVideos) {
    this.rootView = rootView;
    this.evVideosEmptyView = evVideosEmptyView;
    this.evVideosErrorView = evVideosErrorView;
    this.headerVideos = headerVideos;
    this.lvVideosLoadingView = lvVideosLoadingView;
    this.rvVideosSugerencias = rvVideosSugerencias;
    this.stickyVideos = stickyVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater never attaches, so the view is added
    // at most once.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the end of the block means a return, so the throw below runs only after a failed
    // lookup.
    missingId: {
      id = R.id.ev_videos_empty_view;
      EmptyView evVideosEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (evVideosEmptyView == null) {
        break missingId;
      }

      id = R.id.ev_videos_error_view;
      ErrorView evVideosErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evVideosErrorView == null) {
        break missingId;
      }

      // For example, if both the header and the sticky view are absent, the break happens here and
      // the message names header_videos.
      id = R.id.header_videos;
      IxtadexHeaderView headerVideos = ViewBindings.findChildViewById(rootView, id);
      if (headerVideos == null) {
        break missingId;
      }

      id = R.id.lv_videos_loading_view;
      LoadView lvVideosLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvVideosLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_videos_sugerencias;
      RecyclerView rvVideosSugerencias = ViewBindings.findChildViewById(rootView, id);
      if (rvVideosSugerencias == null) {
        break missingId;
      }

      // The last lookup; past it, all six children are known to exist.
      id = R.id.sticky_videos;
      StickyAdView stickyVideos = ViewBindings.findChildViewById(rootView, id);
      if (stickyVideos == null) {
        break missingId;
      }

      return new VideosFragmentBinding((ConstraintLayout) rootView, evVideosEmptyView,
          evVideosErrorView, headerVideos, lvVideosLoadingView, rvVideosSugerencias, stickyVideos);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
