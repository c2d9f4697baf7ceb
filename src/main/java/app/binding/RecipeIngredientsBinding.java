/*
 * Binds the view_receta_ingredientes layout, rooted at a FrameLayout, to a LinearLayout and two
 * text views. inflate builds the tree unattached, optionally adds it to the parent, and calls
 * bind. bind finds the three children by id in order and throws, naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class RecipeIngredientsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIngredientes;

  @NonNull
  public final TextView tvIngredientes;

  @NonNull
  public final TextView tvRecetaNombre;

  private RecipeIngredientsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llIngredientes, @NonNull TextView tvIngredientes,
      @NonNull TextView tvRecetaNombre) {
    this.rootView = rootView;
    this.llIngredientes = llIngredientes;
    this.tvIngredientes = tvIngredientes;
    this.tvRecetaNombre = tvRecetaNombre;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true; otherwise the caller attaches
    // getRoot() itself.
    View root = inflater.inflate(R.layout.view_receta_ingredientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeIngredientsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Example: with ll_ingredientes present and tv_ingredientes absent, the break leaves id at
    // tv_ingredientes, tv_receta_nombre is never searched, and the exception message ends with
    // that resource's full name.
    missingId: {
      id = R.id.ll_ingredientes;
      LinearLayout llIngredientes = ViewBindings.findChildViewById(rootView, id);
      if (llIngredientes == null) {
        break missingId;
      }

      id = R.id.tv_ingredientes;
      TextView tvIngredientes = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredientes == null) {
        break missingId;
      }

      id = R.id.tv_receta_nombre;
      TextView tvRecetaNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvRecetaNombre == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the three children were already checked for
      // null.
      return new RecipeIngredientsBinding((FrameLayout) rootView, llIngredientes, tvIngredientes,
          tvRecetaNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
