/*
 * Wraps a layout whose root view is a ViewCardTextBottom and hands that root back through getRoot.
 * inflate builds the layout and passes it to bind, which looks up no child views and only rejects
 * null before casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrelio.mobile.android.dorvolin.app.common.widget.general.card_text_bottom.ViewCardTextBottom;
import com.ixvaza.veinte_minutos.R;

public final class CardTextBottomBinding implements ViewBinding {
  @NonNull
  private final ViewCardTextBottom rootView;

  private CardTextBottomBinding(@NonNull ViewCardTextBottom rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewCardTextBottom getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, so bind
    // receives the ViewCardTextBottom. Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_card_text_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTextBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new CardTextBottomBinding((ViewCardTextBottom) rootView);
  }
}
