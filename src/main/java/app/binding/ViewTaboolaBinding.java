/*
 * Binds the view_taboola layout, a FrameLayout root around one required TBLClassicUnit. inflate
 * creates it unattached and adds it to the parent on request. bind returns the binding, or throws
 * a NullPointerException that names the id if the unit is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;
import com.taboola.android.TBLClassicUnit;

public final class ViewTaboolaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TBLClassicUnit taboola;

  private ViewTaboolaBinding(@NonNull FrameLayout rootView, @NonNull TBLClassicUnit taboola) {
    this.rootView = rootView;
    this.taboola = taboola;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaboolaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own FrameLayout root as the returned view; parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_taboola, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaboolaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.taboola;
      // The view under R.id.taboola must be a TBLClassicUnit, or the assignment throws
      // ClassCastException.
      TBLClassicUnit taboola = ViewBindings.findChildViewById(rootView, id);
      if (taboola == null) {
        break missingId;
      }

      return new ViewTaboolaBinding((FrameLayout) rootView, taboola);
    }
    // Reached only through the break, so id is R.id.taboola and its full resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
