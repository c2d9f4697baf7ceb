/*
 * Binds a LinearLayout screen holding a header view, a RecyclerView and three widgets of the
 * EmptyView, ErrorView and LoadView types. inflate builds the tree and delegates to bind, which
 * checks the five ids in the order empty, error, loading, list, header and throws on the first one
 * absent. Which of these widgets is shown at a given time is left to the caller; the binding only
 * keeps references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.ArticleHeaderView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class TemasFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView evTemasEmptyView;

  @NonNull
  public final ErrorView evTemasErrorView;

  @NonNull
  public final LoadView lvTemasLoadingView;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Despite the tv prefix, this field is typed ArticleHeaderView, not TextView; the type comes
   * from the lookup below.
   */
  @NonNull
  public final ArticleHeaderView tvTemasTitle;

  private TemasFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView evTemasEmptyView, @NonNull ErrorView evTemasErrorView,
      @NonNull LoadView lvTemasLoadingView, @NonNull RecyclerView rvMenu,
      @NonNull ArticleHeaderView tvTemasTitle) {
    this.rootView = rootView;
    this.evTemasEmptyView = evTemasEmptyView;
    this.evTemasErrorView = evTemasErrorView;
    this.lvTemasLoadingView = lvTemasLoadingView;
    this.rvMenu = rvMenu;
    this.tvTemasTitle = tvTemasTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params; adding it is a separate, optional
    // step.
    View root = inflater.inflate(R.layout.fragment_temas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemasFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message: if both the error view and the list are absent, the
      // error view's id is reported because it is checked first.
      id = R.id.ev_temas_empty_view;
      EmptyView evTemasEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (evTemasEmptyView == null) {
        break missingId;
      }

      id = R.id.ev_temas_error_view;
      ErrorView evTemasErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evTemasErrorView == null) {
        break missingId;
      }

      id = R.id.lv_temas_loading_view;
      LoadView lvTemasLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvTemasLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_temas_title;
      // The lookup returns the view cast to ArticleHeaderView; a view with the same id but another
      // type throws ClassCastException here.
      ArticleHeaderView tvTemasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemasTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes last, after all five children are found.
      return new TemasFragmentBinding((LinearLayout) rootView, evTemasEmptyView, evTemasErrorView,
          lvTemasLoadingView, rvMenu, tvTemasTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
