/*
 * Gives a fragment typed access to the views of fragment_ixtadex_tag through final fields. inflate
 * builds the view tree and hands its root to bind. bind resolves eight children in a fixed order
 * and constructs the binding only if every one is present; the first absent view ends the search
 * and is named in a NullPointerException. Fields are set once in the private constructor, so a
 * binding can only come from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.IxtadexHeaderView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

/**
 * Binding for fragment_ixtadex_tag. It has the same kinds of views as the section screen but no
 * sections list or sections container, and its root is a RelativeLayout.
 */
public final class IxtadexTagFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView evIxtadexTagEmptyView;

  @NonNull
  public final ErrorView evIxtadexTagErrorView;

  @NonNull
  public final IxtadexHeaderView headerIxtadexTag;

  @NonNull
  public final LinearLayout llIxtadexTag;

  @NonNull
  public final LoadView lvIxtadexTagLoadingView;

  @NonNull
  public final RecyclerView rvIxtadexTagContent;

  /**
   * Named swipeRefresh although its ID is srl_ixtadex_tag. Every other field here follows its ID,
   * so this is the one name to map by hand when reading the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StickyAdView stickyIxtadexTag;

  /**
   * Fields are assigned once here and are final, so the views cannot be replaced later; binding a
   * new root means calling bind again.
   */
  private IxtadexTagFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView evIxtadexTagEmptyView, @NonNull ErrorView evIxtadexTagErrorView,
      @NonNull IxtadexHeaderView headerIxtadexTag, @NonNull LinearLayout llIxtadexTag,
      @NonNull LoadView lvIxtadexTagLoadingView, @NonNull RecyclerView rvIxtadexTagContent,
      @NonNull SwipeRefreshLayout srlIxtadexTag, @NonNull StickyAdView stickyIxtadexTag) {
    this.rootView = rootView;
    this.evIxtadexTagEmptyView = evIxtadexTagEmptyView;
    this.evIxtadexTagErrorView = evIxtadexTagErrorView;
    this.headerIxtadexTag = headerIxtadexTag;
    this.llIxtadexTag = llIxtadexTag;
    this.lvIxtadexTagLoadingView = lvIxtadexTagLoadingView;
    this.rvIxtadexTagContent = rvIxtadexTagContent;
    this.swipeRefresh = srlIxtadexTag;
    this.stickyIxtadexTag = stickyIxtadexTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxtadexTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the explicit addView below do any attaching, while parent still supplies layout
    // params for the RelativeLayout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ixtadex_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxtadexTagFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // id is updated before each search, so at a break it names the view just missed. With the
    // empty, error and header views present but no ll_ixtadex_tag, the block exits there, and the
    // loading view, list, refresh layout and sticky ad are not searched.
    missingId: {
      id = R.id.ev_ixtadex_tag_empty_view;
      EmptyView evIxtadexTagEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (evIxtadexTagEmptyView == null) {
        break missingId;
      }

      id = R.id.ev_ixtadex_tag_error_view;
      ErrorView evIxtadexTagErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evIxtadexTagErrorView == null) {
        break missingId;
      }

      id = R.id.header_ixtadex_tag;
      IxtadexHeaderView headerIxtadexTag = ViewBindings.findChildViewById(rootView, id);
      if (headerIxtadexTag == null) {
        break missingId;
      }

      id = R.id.ll_ixtadex_tag;
      LinearLayout llIxtadexTag = ViewBindings.findChildViewById(rootView, id);
      if (llIxtadexTag == null) {
        break missingId;
      }

      id = R.id.lv_ixtadex_tag_loading_view;
      LoadView lvIxtadexTagLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvIxtadexTagLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_ixtadex_tag_content;
      RecyclerView rvIxtadexTagContent = ViewBindings.findChildViewById(rootView, id);
      if (rvIxtadexTagContent == null) {
        break missingId;
      }

      id = R.id.srl_ixtadex_tag;
      SwipeRefreshLayout srlIxtadexTag = ViewBindings.findChildViewById(rootView, id);
      if (srlIxtadexTag == null) {
        break missingId;
      }

      id = R.id.sticky_ixtadex_tag;
      StickyAdView stickyIxtadexTag = ViewBindings.findChildViewById(rootView, id);
      if (stickyIxtadexTag == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-ID error.
      return new IxtadexTagFragmentBinding((RelativeLayout) rootView, evIxtadexTagEmptyView,
          evIxtadexTagErrorView, headerIxtadexTag, llIxtadexTag,
          lvIxtadexTagLoadingView, rvIxtadexTagContent, srlIxtadexTag,
          stickyIxtadexTag);
    }
    // getResourceName expands the integer id into a package:type/name string, so the message reads
    // Missing required view with ID: followed by, say, a name ending id/ll_ixtadex_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
