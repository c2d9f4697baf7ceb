/*
 * Binds the activity_main layout: inflate creates the tree, and bind collects an included section,
 * wrapped in its own CoordinatorContentBinding, plus the bottom navigation view. Both are then
 * stored with the ConstraintLayout root. The one-argument inflate overload inflates with no parent
 * and no attachment.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvaza.veinte_minutos.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorContentBinding appBarMain;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout mainLayout;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorContentBinding appBarMain,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.bottomNavigationView = bottomNavigationView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container; the resulting root is not attached to any parent.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The included section is first found as a plain View and then bound by
      // CoordinatorContentBinding.bind. Any exception from that nested bind propagates out of this
      // method before the bottom navigation lookup runs.
      CoordinatorContentBinding binding_appBarMain = CoordinatorContentBinding.bind(appBarMain);

      id = R.id.bnv_main_bottom_nav;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // mainLayout is the root cast, not a child lookup, so it is the same object as getRoot().
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new MainActivityBinding((ConstraintLayout) rootView, binding_appBarMain,
          bottomNavigationView, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
