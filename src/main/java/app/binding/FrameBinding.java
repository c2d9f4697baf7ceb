/*
 * Holds a layout whose root is a FrameLayout and whose one required child is the LinearLayout with
 * id ll_frame. inflate builds the layout unattached, attaches it to parent if asked, and passes it
 * to bind. bind finds the child, stores both views, and throws if the child is absent, so no
 * instance exists without a non-null llFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFrame;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFrame) {
    this.rootView = rootView;
    this.llFrame = llFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through inflate would make it return parent instead of the new root, so attaching
    // is done separately just below. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FrameBinding((FrameLayout) rootView, llFrame);
    }
    // This is reached only through the break, while id still holds R.id.ll_frame, so the message
    // names that resource, ending in "id/ll_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
