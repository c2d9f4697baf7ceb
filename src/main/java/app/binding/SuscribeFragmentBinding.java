/*
 * Binds a ScrollView root holding a RecyclerView and two text views. inflate builds the tree and
 * delegates to bind, which finds the list, the title and the conditions text in that order and
 * throws on the first one absent. Fields are fixed at construction, and the binding neither fills
 * views nor keeps other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class SuscribeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A RecyclerView nested inside the ScrollView root; its adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView rvSuscribeProducts;

  @NonNull
  public final TextView suscribeTitle;

  @NonNull
  public final TextView tvSuscribeConditions;

  private SuscribeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvSuscribeProducts, @NonNull TextView suscribeTitle,
      @NonNull TextView tvSuscribeConditions) {
    this.rootView = rootView;
    this.rvSuscribeProducts = rvSuscribeProducts;
    this.suscribeTitle = suscribeTitle;
    this.tvSuscribeConditions = tvSuscribeConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuscribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach is false here and
    // handled below.
    View root = inflater.inflate(R.layout.fragment_suscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuscribeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_suscribe_products;
      RecyclerView rvSuscribeProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSuscribeProducts == null) {
        break missingId;
      }

      // Reached only when the list was found; if this lookup fails, id now holds suscribe_title,
      // and that is the name reported.
      id = R.id.suscribe_title;
      TextView suscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (suscribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_suscribe_conditions;
      TextView tvSuscribeConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuscribeConditions == null) {
        break missingId;
      }

      return new SuscribeFragmentBinding((ScrollView) rootView, rvSuscribeProducts, suscribeTitle,
          tvSuscribeConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
