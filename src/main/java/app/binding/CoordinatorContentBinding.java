/*
 * Wraps a CoordinatorLayout root whose one required child, content_main, is itself bound through
 * HostFragmentBinding, so the two bindings form a nested pair. Only bind is offered, so callers
 * must already hold an inflated tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class CoordinatorContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentRoot;

  /**
   * A nested binding over the host layout; its getRoot is the view found under content_main.
   */
  @NonNull
  public final HostFragmentBinding contentMain;

  private CoordinatorContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentRoot, @NonNull HostFragmentBinding contentMain) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.contentMain = contentMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentRoot and the stored root are the same cast object.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // A failure inside the nested bind throws with that layout's missing id, not with
      // content_main.
      HostFragmentBinding binding_contentMain = HostFragmentBinding.bind(contentMain);

      return new CoordinatorContentBinding((CoordinatorLayout) rootView, contentRoot,
          binding_contentMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
