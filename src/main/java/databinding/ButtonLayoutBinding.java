/*
 * View binding for R.layout.button_layout: bind finds btn_another_layout under the root
 * FrameLayout and keeps it with the root, failing fast when the layout lacks that view. Both
 * inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAnotherLayout;

  private ButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnAnotherLayout) {
    this.rootView = rootView;
    this.btnAnotherLayout = btnAnotherLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block with id still holding the id that was looked
    // up, so the error below can name it.
    missingId: {
      id = R.id.btn_another_layout;
      // Searches the root's children, not the root itself.
      Button btnAnotherLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherLayout == null) {
        break missingId;
      }

      return new ButtonLayoutBinding((FrameLayout) rootView, btnAnotherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
