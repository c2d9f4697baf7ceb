/*
 * Binds the fragment_noticia_slide layout, rooted at a ConstraintLayout, to seven child views:
 * empty, error, header and loading widgets, a RelativeLayout container, a RecyclerView and a
 * sticky ad view. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and passes the root to bind. bind resolves each id in a fixed order, stops at the first that
 * yields null and throws with that id's resource name. Only when all seven are found does it build
 * the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.ArticleHeaderView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class NoticiaSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names here do not match their ids: emptyView comes from ev_noticia_details_empty_view,
   * errorView from ev_noticia_slide_error_view, headerView from header_noticia_details,
   * loadingView from lv_noticia_slide_loading_view, contentList from rv_noticia_details_container
   * and stickyAd from sticky_details.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ArticleHeaderView headerView;

  @NonNull
  public final LoadView loadingView;

  @NonNull
  public final RelativeLayout rlNoticiaDetailsContainer;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final StickyAdView stickyAd;

  /**
   * Parameters carry the id-based names and map one-to-one, in the same order, onto the renamed
   * fields.
   */
  private NoticiaSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView evNoticiaDetailsEmptyView, @NonNull ErrorView evNoticiaSlideErrorView,
      @NonNull ArticleHeaderView headerNoticiaDetails, @NonNull LoadView lvNoticiaSlideLoadingView,
      @NonNull RelativeLayout rlNoticiaDetailsContainer,
      @NonNull RecyclerView rvNoticiaDetailsContainer, @NonNull StickyAdView stickyDetails) {
    this.rootView = rootView;
    this.emptyView = evNoticiaDetailsEmptyView;
    this.errorView = evNoticiaSlideErrorView;
    this.headerView = headerNoticiaDetails;
    this.loadingView = lvNoticiaSlideLoadingView;
    this.rlNoticiaDetailsContainer = rlNoticiaDetailsContainer;
    this.contentList = rvNoticiaDetailsContainer;
    this.stickyAd = stickyDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticiaSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; with false, adding getRoot() to a hierarchy
    // is left to the caller.
    View root = inflater.inflate(R.layout.fragment_noticia_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticiaSlideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A missing sticky_details is reported only after the six earlier lookups succeed; if an
    // earlier one also fails, that earlier id is the one reported.
    missingId: {
      id = R.id.ev_noticia_details_empty_view;
      EmptyView evNoticiaDetailsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (evNoticiaDetailsEmptyView == null) {
        break missingId;
      }

      id = R.id.ev_noticia_slide_error_view;
      ErrorView evNoticiaSlideErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evNoticiaSlideErrorView == null) {
        break missingId;
      }

      id = R.id.header_noticia_details;
      ArticleHeaderView headerNoticiaDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerNoticiaDetails == null) {
        break missingId;
      }

      id = R.id.lv_noticia_slide_loading_view;
      LoadView lvNoticiaSlideLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvNoticiaSlideLoadingView == null) {
        break missingId;
      }

      id = R.id.rl_noticia_details_container;
      RelativeLayout rlNoticiaDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticiaDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rv_noticia_details_container;
      RecyclerView rvNoticiaDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticiaDetailsContainer == null) {
        break missingId;
      }

      id = R.id.sticky_details;
      StickyAdView stickyDetails = ViewBindings.findChildViewById(rootView, id);
      if (stickyDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type raises
      // ClassCastException after all lookups have passed.
      return new NoticiaSlideBinding((ConstraintLayout) rootView, evNoticiaDetailsEmptyView,
          evNoticiaSlideErrorView, headerNoticiaDetails, lvNoticiaSlideLoadingView,
          rlNoticiaDetailsContainer, rvNoticiaDetailsContainer, stickyDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
