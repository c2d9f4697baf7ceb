/*
 * Gives typed access to the view_highlighted_seccion_button layout: a LinearLayout root holding a
 * MaterialButton and an AppCompatTextView. inflate creates the views and delegates to bind, which
 * finds both children by id and fails fast if either is absent, so a constructed binding holds
 * non-null references to both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvaza.veinte_minutos.R;

public final class HighlightedSectionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView text;

  private HighlightedSectionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightedSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.view_highlighted_seccion_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightedSectionButtonBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // id holds the last id looked up, so after a break it names the child that was not found; the
    // button is checked first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.mb_highlighted_seccion;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_highlighted_seccion_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HighlightedSectionButtonBinding((LinearLayout) rootView, button, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
