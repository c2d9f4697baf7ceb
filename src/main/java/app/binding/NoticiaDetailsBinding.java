/*
 * Binds the fragment_noticia_details layout, rooted at a ConstraintLayout, to its error view,
 * loading view and ViewPager2. inflate creates the tree unattached, optionally adds it to the
 * parent, then calls bind. bind looks up the three children by id in order and throws, naming the
 * first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class NoticiaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView evNoticiaDetailsErrorView;

  @NonNull
  public final LoadView lvNoticiaDetailsLoadingView;

  /**
   * Filled from the view with id vp_details; the field name differs from the id, and the
   * constructor parameter keeps the id-based name vpDetails.
   */
  @NonNull
  public final ViewPager2 detailsPager;

  private NoticiaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView evNoticiaDetailsErrorView,
      @NonNull LoadView lvNoticiaDetailsLoadingView, @NonNull ViewPager2 vpDetails) {
    this.rootView = rootView;
    this.evNoticiaDetailsErrorView = evNoticiaDetailsErrorView;
    this.lvNoticiaDetailsLoadingView = lvNoticiaDetailsLoadingView;
    this.detailsPager = vpDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since the root is added with
    // parent.addView afterwards.
    View root = inflater.inflate(R.layout.fragment_noticia_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticiaDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The three lookups are all-or-nothing: the constructor is reached only when none returned
    // null.
    missingId: {
      id = R.id.ev_noticia_details_error_view;
      ErrorView evNoticiaDetailsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evNoticiaDetailsErrorView == null) {
        break missingId;
      }

      id = R.id.lv_noticia_details_loading_view;
      LoadView lvNoticiaDetailsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvNoticiaDetailsLoadingView == null) {
        break missingId;
      }

      id = R.id.vp_details;
      ViewPager2 vpDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpDetails == null) {
        break missingId;
      }

      return new NoticiaDetailsBinding((ConstraintLayout) rootView, evNoticiaDetailsErrorView,
          lvNoticiaDetailsLoadingView, vpDetails);
    }
    // Uses id as left by the last assignment before the break, e.g.
    // lv_noticia_details_loading_view when the error view exists but the loading view does not;
    // vp_details is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
