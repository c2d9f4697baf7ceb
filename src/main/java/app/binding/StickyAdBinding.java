/*
 * Binds the view_sticky_ad layout: a RelativeLayout root holding a FrameLayout bound as sticky and
 * a CardView bound as close. bind finds those two children by id, then reuses the root as the
 * container field, so getRoot and container return the same view. inflate inflates the layout and
 * hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class StickyAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout sticky;

  @NonNull
  public final CardView close;

  /**
   * The same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout container;

  private StickyAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout sticky,
      @NonNull CardView close, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.sticky = sticky;
    this.close = close;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sticky_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyAdBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fl_sticky;
      FrameLayout sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      id = R.id.iv_close_sticky_ad;
      CardView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a missing child is reported before a wrong root
      // type would be noticed.
      RelativeLayout container = (RelativeLayout) rootView;

      return new StickyAdBinding((RelativeLayout) rootView, sticky, close, container);
    }
    // id here is fl_sticky or iv_close_sticky_ad, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
