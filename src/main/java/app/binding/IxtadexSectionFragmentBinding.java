/*
 * Gives a fragment typed access to the views of fragment_ixtadex_section, a ConstraintLayout
 * screen, so it never has to call findViewById itself. inflate builds the tree and passes the root
 * to bind. bind resolves ten children in a fixed order, builds the binding only when all are
 * present, and otherwise throws with the ID of the first one missing. The fields are final, so
 * they stay bound to the same view objects for the binding's lifetime.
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

import com.talrelio.mobile.android.dorvolin.app.common.widget.article.IxtadexHeaderView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.empty.EmptyView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.home.StickyAdView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

/**
 * Binding for fragment_ixtadex_section. It exposes the content lists, refresh layout, header,
 * sticky ad view and the empty, error and loading views. All are required, so every field is
 * non-null after bind.
 */
public final class IxtadexSectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not always follow the layout IDs: this one holds ev_ixtadex_section_empty_view.
   * errorView, loadingView, contentList, sectionsList, swipeRefresh and stickyAd are renamed the
   * same way, so search for the ID, not the field, when tracing a view to the layout.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final IxtadexHeaderView headerIxtadexSection;

  @NonNull
  public final LinearLayout llIxtadexSection;

  @NonNull
  public final LinearLayout llIxtadexSectionsContainer;

  @NonNull
  public final LoadView loadingView;

  /**
   * Holds rv_ixtadex_section_content; sectionsList below holds rv_ixtadex_sections, a separate
   * view of the same type.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView sectionsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StickyAdView stickyAd;

  /**
   * Parameters keep the ID-based names and are paired with the renamed fields in the body. The two
   * LinearLayouts and the two RecyclerViews share types, so a swapped pair in bind's call or here
   * still compiles but binds the wrong views.
   */
  private IxtadexSectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView evIxtadexSectionEmptyView,
      @NonNull ErrorView evIxtadexSectionErrorView,
      @NonNull IxtadexHeaderView headerIxtadexSection,
      @NonNull LinearLayout llIxtadexSection,
      @NonNull LinearLayout llIxtadexSectionsContainer,
      @NonNull LoadView lvIxtadexSectionLoadingView,
      @NonNull RecyclerView rvIxtadexSectionContent, @NonNull RecyclerView rvIxtadexSections,
      @NonNull SwipeRefreshLayout srlIxtadexSection,
      @NonNull StickyAdView stickyIxtadexSection) {
    this.rootView = rootView;
    this.emptyView = evIxtadexSectionEmptyView;
    this.errorView = evIxtadexSectionErrorView;
    this.headerIxtadexSection = headerIxtadexSection;
    this.llIxtadexSection = llIxtadexSection;
    this.llIxtadexSectionsContainer = llIxtadexSectionsContainer;
    this.loadingView = lvIxtadexSectionLoadingView;
    this.contentList = rvIxtadexSectionContent;
    this.sectionsList = rvIxtadexSections;
    this.swipeRefresh = srlIxtadexSection;
    this.stickyAd = stickyIxtadexSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxtadexSectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the ConstraintLayout root, while false defers attaching to
    // the addView below. That addView runs only when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ixtadex_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxtadexSectionFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups run in the order shown and id is set before each. If the header is missing, the
    // empty and error views have already been found, the break leaves id at
    // header_ixtadex_section, and the seven later views are never searched.
    missingId: {
      id = R.id.ev_ixtadex_section_empty_view;
      EmptyView evIxtadexSectionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (evIxtadexSectionEmptyView == null) {
        break missingId;
      }

      id = R.id.ev_ixtadex_section_error_view;
      ErrorView evIxtadexSectionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evIxtadexSectionErrorView == null) {
        break missingId;
      }

      id = R.id.header_ixtadex_section;
      IxtadexHeaderView headerIxtadexSection = ViewBindings.findChildViewById(rootView, id);
      if (headerIxtadexSection == null) {
        break missingId;
      }

      id = R.id.ll_ixtadex_section;
      LinearLayout llIxtadexSection = ViewBindings.findChildViewById(rootView, id);
      if (llIxtadexSection == null) {
        break missingId;
      }

      id = R.id.ll_ixtadex_sections_container;
      LinearLayout llIxtadexSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIxtadexSectionsContainer == null) {
        break missingId;
      }

      id = R.id.lv_ixtadex_section_loading_view;
      LoadView lvIxtadexSectionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvIxtadexSectionLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_ixtadex_section_content;
      RecyclerView rvIxtadexSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvIxtadexSectionContent == null) {
        break missingId;
      }

      id = R.id.rv_ixtadex_sections;
      RecyclerView rvIxtadexSections = ViewBindings.findChildViewById(rootView, id);
      if (rvIxtadexSections == null) {
        break missingId;
      }

      id = R.id.srl_ixtadex_section;
      SwipeRefreshLayout srlIxtadexSection = ViewBindings.findChildViewById(rootView, id);
      if (srlIxtadexSection == null) {
        break missingId;
      }

      id = R.id.sticky_ixtadex_section;
      StickyAdView stickyIxtadexSection = ViewBindings.findChildViewById(rootView, id);
      if (stickyIxtadexSection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which happens
      // only after all ten lookups succeed.
      return new IxtadexSectionFragmentBinding((ConstraintLayout) rootView,
          evIxtadexSectionEmptyView, evIxtadexSectionErrorView, headerIxtadexSection,
          llIxtadexSection, llIxtadexSectionsContainer, lvIxtadexSectionLoadingView,
          rvIxtadexSectionContent, rvIxtadexSections, srlIxtadexSection,
          stickyIxtadexSection);
    }
    // getResourceName turns the failing id into a package:type/name string for the message, so a
    // missing sticky ad reports id/sticky_ixtadex_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
