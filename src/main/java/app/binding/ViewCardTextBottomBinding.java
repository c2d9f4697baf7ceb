/*
 * Gives typed access to the two child views of the view_card_text_bottom layout, whose root is a
 * CardView. inflate creates the layout and calls bind, which checks the frame and then the title
 * and builds the binding only if both exist.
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

public final class ViewCardTextBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flCardTextBottom;

  @NonNull
  public final TextView tvCardTextBottomTitle;

  /**
   * Private, so instances come only from bind, which has already checked both child arguments.
   */
  private ViewCardTextBottomBinding(@NonNull CardView rootView, @NonNull FrameLayout flCardTextBottom,
      @NonNull TextView tvCardTextBottomTitle) {
    this.rootView = rootView;
    this.flCardTextBottom = flCardTextBottom;
    this.tvCardTextBottomTitle = tvCardTextBottomTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTextBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching with a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_card_text_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The frame is checked before the title, so if both are missing the message names
   * fl_card_text_bottom. The root is cast to CardView only after both lookups pass.
   */
  @NonNull
  public static ViewCardTextBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_card_text_bottom;
      FrameLayout flCardTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (flCardTextBottom == null) {
        break missingId;
      }

      id = R.id.tv_card_text_bottom_title;
      TextView tvCardTextBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTextBottomTitle == null) {
        break missingId;
      }

      return new ViewCardTextBottomBinding((CardView) rootView, flCardTextBottom, tvCardTextBottomTitle);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
