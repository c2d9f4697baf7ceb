/*
 * Binds the row_tag layout: a FrameLayout root with a tag TextView inside. bind exposes the root
 * twice, through getRoot and as container, and finds the text view by id, throwing with the id's
 * name when it is missing; inflate creates the layout and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class RowTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, exposed under a different name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tag;

  private RowTagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.container = container;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of a missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_row_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new RowTagBinding((FrameLayout) rootView, container, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
