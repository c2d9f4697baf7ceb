/*
 * Binds the suscribe_product_item layout, a LinearLayout root holding a button and a text view, to
 * typed fields. inflate creates the item unattached, adds it to the parent on request and calls
 * bind. bind looks up the button first and then the text, and builds the binding only when both
 * are found. The first id it cannot find becomes a NullPointerException that carries that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class SuscribeProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSuscribeProductItem;

  @NonNull
  public final TextView tvSuscribeProductItem;

  private SuscribeProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSuscribeProductItem,
      @NonNull TextView tvSuscribeProductItem) {
    this.rootView = rootView;
    this.btnSuscribeProductItem = btnSuscribeProductItem;
    this.tvSuscribeProductItem = tvSuscribeProductItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuscribeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflated LinearLayout itself comes back, which bind needs for its
    // cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.suscribe_product_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuscribeProductItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btn_suscribe_product_item;
      // The button is checked first, so if both views are absent the message names
      // btn_suscribe_product_item.
      AppCompatButton btnSuscribeProductItem = ViewBindings.findChildViewById(rootView, id);
      if (btnSuscribeProductItem == null) {
        break missingId;
      }

      id = R.id.tv_suscribe_product_item;
      TextView tvSuscribeProductItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSuscribeProductItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a LinearLayout.
      return new SuscribeProductItemBinding((LinearLayout) rootView, btnSuscribeProductItem,
          tvSuscribeProductItem);
    }
    // For example, if only tv_suscribe_product_item is missing, id holds
    // R.id.tv_suscribe_product_item and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
