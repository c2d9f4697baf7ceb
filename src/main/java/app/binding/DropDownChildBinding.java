/*
 * Binds the row_drop_down_child layout, whose root is itself a LinearLayout, to typed references
 * for that root and its single title text view. inflate creates the tree unattached, optionally
 * adds it to the parent, and passes it to bind, which finds the title or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class DropDownChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this field and getRoot()
   * return one view.
   */
  @NonNull
  public final LinearLayout rowDropDownChild;

  @NonNull
  public final TextView tvDropDownChildTitle;

  private DropDownChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowDropDownChild, @NonNull TextView tvDropDownChildTitle) {
    this.rootView = rootView;
    this.rowDropDownChild = rowDropDownChild;
    this.tvDropDownChildTitle = tvDropDownChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added with
    // parent.addView after inflating.
    View root = inflater.inflate(R.layout.row_drop_down_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownChildBinding bind(@NonNull View rootView) {
    // Here the resource name is resolved inside the block before breaking, so only this string,
    // not the numeric id, outlives the block.
    String missingId;
    missingId: {
      // The root is cast before any lookup; if the layout's root is not a LinearLayout,
      // ClassCastException is thrown rather than the missing-view exception.
      LinearLayout rowDropDownChild = (LinearLayout) rootView;
      int id = R.id.tv_drop_down_child_title;
      TextView tvDropDownChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDownChildTitle == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }

      return new DropDownChildBinding((LinearLayout) rootView, rowDropDownChild, tvDropDownChildTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
