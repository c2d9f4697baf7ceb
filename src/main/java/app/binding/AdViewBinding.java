/*
 * Turns the view_ad layout into a typed holder for its FrameLayout root and the ad_adview
 * FrameLayout inside it. inflate builds the view tree and hands its root to bind. bind looks the
 * child up once and either wraps both views or throws an exception naming the missing ID.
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

public final class AdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adAdview;

  private AdViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adAdview) {
    this.rootView = rootView;
    this.adAdview = adAdview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater size the root with the parent's layout params, while false
    // leaves attaching to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.ad_adview;
      FrameLayout adAdview = ViewBindings.findChildViewById(rootView, id);
      if (adAdview == null) {
        break missingId;
      }

      return new AdViewBinding((FrameLayout) rootView, adAdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
