/*
 * View binding for R.layout.auth, whose root FrameLayout is the only view it holds, so bind just
 * casts the root and checks no child ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvaza.veinte_minutos.R;

public final class AuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AuthBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent's layout params are generated, then added by hand
    // only when asked; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws a ClassCastException.
    return new AuthBinding((FrameLayout) rootView);
  }
}
