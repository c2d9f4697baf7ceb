/*
 * Binds the fragment_noticias layout, whose ConstraintLayout root contains an empty view, an error
 * view, a loading view, a master LinearLayout, the article RecyclerView, its SwipeRefreshLayout
 * and a sticky ad view. inflate creates the hierarchy and passes it to bind, which resolves each
 * of the seven children by id in a fixed order and exposes them as final public fields.
 * Construction happens only after every lookup has succeeded, so callers can read any field
 * without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class NoticiasFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id ev_bufferoos_empty_view, which does not match this field's name, so search
   * by that id when editing the layout.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView evNoticiasErrorView;

  @NonNull
  public final LinearLayout masterLayout;

  @NonNull
  public final LoadView lvNoticiasLoadingView;

  @NonNull
  public final RecyclerView rvHomeArticles;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StickyAdView stickyHome;

  /**
   * Parameters arrive in the order bind resolves them; rootView is the same object bind received,
   * only cast.
   */
  private NoticiasFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ErrorView errorView, @NonNull LinearLayout masterLayout,
      @NonNull LoadView loadingView, @NonNull RecyclerView articlesList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull StickyAdView stickyAd) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.evNoticiasErrorView = errorView;
    this.masterLayout = masterLayout;
    this.lvNoticiasLoadingView = loadingView;
    this.rvHomeArticles = articlesList;
    this.swipeRefresh = swipeRefresh;
    this.stickyHome = stickyAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticiasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // adding the view; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_noticias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticiasFragmentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // Lookups run in field order, so when several children are missing the error names the empty
    // view first, then the error view, and so on down to the sticky ad.
    missingId: {
      id = R.id.ev_bufferoos_empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ev_noticias_error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ll_home_master;
      LinearLayout masterLayout = ViewBindings.findChildViewById(rootView, id);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.lv_noticias_loading_view;
      LoadView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_home_articles;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.srl_articles_list;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.sticky_home;
      StickyAdView stickyAd = ViewBindings.findChildViewById(rootView, id);
      if (stickyAd == null) {
        break missingId;
      }

      return new NoticiasFragmentBinding((ConstraintLayout) rootView, emptyView, errorView,
          masterLayout, loadingView, articlesList, swipeRefresh, stickyAd);
    }
    // getResourceName yields a string of the form package:id/entry, so a missing article list
    // gives a message ending in id/rv_home_articles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
