/*
 * Wraps an already inflated profile header whose root is a LinearLayout holding two required
 * TextViews and an ImageView. The class has no inflate method, so callers must supply a view tree
 * that is already built. bind finds the children in order and throws on the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextView with id perfil_email. The field name drops the perfil prefix that the id
   * carries.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final TextView perfilNombre;

  @NonNull
  public final ImageView profilePhoto;

  private ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView perfilEmail,
      @NonNull TextView perfilNombre, @NonNull ImageView profilePhoto) {
    this.rootView = rootView;
    this.email = perfilEmail;
    this.perfilNombre = perfilNombre;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The order is email, name, photo, and the search stops at the first view that is absent.
      id = R.id.perfil_email;
      TextView perfilEmail = ViewBindings.findChildViewById(rootView, id);
      if (perfilEmail == null) {
        break missingId;
      }

      id = R.id.perfil_nombre;
      TextView perfilNombre = ViewBindings.findChildViewById(rootView, id);
      if (perfilNombre == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new ProfileHeaderBinding((LinearLayout) rootView, perfilEmail, perfilNombre,
          profilePhoto);
    }
    // For example, a header that lacks only the photo gives a message ending in "id/profilePhoto".
    // That id is camel case, unlike the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
