/*
 * Binds the home banner layout, a FrameLayout root holding an image and a title text, to typed
 * fields. inflate builds the view tree and hands it to bind, which finds each required child by id
 * and stops at the first one that is absent. The resulting object only holds references to views
 * that stay in whatever hierarchy they belong to.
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

import com.ixvaza.veinte_minutos.R;

public final class CintilloHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, exposed under the layout's own id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCintilloHome;

  @NonNull
  public final TextView tvCintilloHomeTitle;

  private CintilloHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivCintilloHome, @NonNull TextView tvCintilloHomeTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivCintilloHome = ivCintilloHome;
    this.tvCintilloHomeTitle = tvCintilloHomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CintilloHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from it without
    // adding the view; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_cintillo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CintilloHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of a missing-id message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_cintillo_home;
      ImageView ivCintilloHome = ViewBindings.findChildViewById(rootView, id);
      if (ivCintilloHome == null) {
        break missingId;
      }

      id = R.id.tv_cintillo_home_title;
      TextView tvCintilloHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCintilloHomeTitle == null) {
        break missingId;
      }

      return new CintilloHomeBinding((FrameLayout) rootView, container, ivCintilloHome,
          tvCintilloHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
