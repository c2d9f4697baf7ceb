/*
 * Binds a ConstraintLayout root that contains the FragmentContainerView used to host fragments. It
 * has no inflate, so it is reached through bind, as CoordinatorContentBinding does for its
 * content_main child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class HostFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root again, under the layout's own id; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fcvHostFragment;

  private HostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fcvHostFragment) {
    this.rootView = rootView;
    this.container = container;
    this.fcvHostFragment = fcvHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fcv_host_fragment;
      // The lookup's result is cast to the declared type, so a child with this id but a different
      // type throws ClassCastException here.
      FragmentContainerView fcvHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (fcvHostFragment == null) {
        break missingId;
      }

      return new HostFragmentBinding((ConstraintLayout) rootView, container, fcvHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
