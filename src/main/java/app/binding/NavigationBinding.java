/*
 * Holds a navigation entry layout: a FrameLayout root with a required MaterialCardView, a TextView
 * and an ImageView. inflate builds it unattached, optionally adds it to parent, and passes it to
 * bind. bind looks up the three children in order and builds the holder only if all are found, or
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvaza.veinte_minutos.R;

public final class NavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvPerfilNavigation;

  /**
   * Holds the TextView found under id navigation_destiny_title. Its field name does not match that
   * id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView navigationIcon;

  /**
   * The TextView arrives as navigationDestinyTitle and is stored in the field title.
   */
  private NavigationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvPerfilNavigation, @NonNull TextView navigationDestinyTitle,
      @NonNull ImageView navigationIcon) {
    this.rootView = rootView;
    this.cvPerfilNavigation = cvPerfilNavigation;
    this.title = navigationDestinyTitle;
    this.navigationIcon = navigationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root rather than parent. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.perfil_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order is card, title, icon. For example, if the icon is missing, id holds
    // R.id.navigation_icon when the break lands below.
    missingId: {
      id = R.id.cv_perfil_navigation;
      MaterialCardView cvPerfilNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cvPerfilNavigation == null) {
        break missingId;
      }

      id = R.id.navigation_destiny_title;
      TextView navigationDestinyTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationDestinyTitle == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      return new NavigationBinding((FrameLayout) rootView, cvPerfilNavigation,
          navigationDestinyTitle, navigationIcon);
    }
    // The resource name ends with the id of the failed lookup, such as "id/navigation_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
