/*
 * Wraps the view_load layout, which has no child fields, by inflating it into a required parent
 * and using that parent as the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixvaza.veinte_minutos.R;

public final class LoadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LoadViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind wraps parent itself.
    inflater.inflate(R.layout.view_load, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadViewBinding bind(@NonNull View rootView) {
    return new LoadViewBinding(rootView);
  }
}
