/*
 * Binds a FrameLayout root that contains a CardView and two text views. inflate and bind follow
 * the same path as the other bindings, with lookups run in the order card, text, number text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class NumeredListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvNumeredlist;

  /**
   * Not a child lookup: this is the root itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvNumeredlist;

  @NonNull
  public final TextView tvNumeredlistNumber;

  private NumeredListBinding(@NonNull FrameLayout rootView, @NonNull CardView cvNumeredlist,
      @NonNull FrameLayout container, @NonNull TextView tvNumeredlist,
      @NonNull TextView tvNumeredlistNumber) {
    this.rootView = rootView;
    this.cvNumeredlist = cvNumeredlist;
    this.container = container;
    this.tvNumeredlist = tvNumeredlist;
    this.tvNumeredlistNumber = tvNumeredlistNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumeredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params; the inflater never attaches it itself.
    View root = inflater.inflate(R.layout.view_numered_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumeredListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_numeredlist;
      CardView cvNumeredlist = ViewBindings.findChildViewById(rootView, id);
      if (cvNumeredlist == null) {
        break missingId;
      }

      // This cast runs after the card lookup. A wrong-type root whose card is missing reports the
      // missing card id; if the card exists, it throws ClassCastException before the text lookups.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_numeredlist;
      TextView tvNumeredlist = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeredlist == null) {
        break missingId;
      }

      id = R.id.tv_numeredlist_number;
      TextView tvNumeredlistNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeredlistNumber == null) {
        break missingId;
      }

      return new NumeredListBinding((FrameLayout) rootView, cvNumeredlist, container, tvNumeredlist,
          tvNumeredlistNumber);
    }
    // Turns the numeric id back into its resource name, which for example ends in
    // id/tv_numeredlist_number when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
