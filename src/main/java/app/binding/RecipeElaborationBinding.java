/*
 * Holds a recipe elaboration section: a LinearLayout root with a required inner LinearLayout and a
 * TextView. inflate builds the layout unattached, optionally adds it to parent, and passes it to
 * bind. bind looks up both children in order and throws naming the first missing one.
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

public final class RecipeElaborationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llElaboracion;

  /**
   * Holds the TextView found under the generic id tv_title, which other layouts may reuse. The
   * lookup only searches within this root.
   */
  @NonNull
  public final TextView title;

  private RecipeElaborationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llElaboracion, @NonNull TextView title) {
    this.rootView = rootView;
    this.llElaboracion = llElaboracion;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeElaborationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the section's own root, which bind needs, not parent. Parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_receta_elaboracion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeElaborationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // ll_elaboracion is looked up first. If it is absent, the title is never searched.
    missingId: {
      id = R.id.ll_elaboracion;
      LinearLayout llElaboracion = ViewBindings.findChildViewById(rootView, id);
      if (llElaboracion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RecipeElaborationBinding((LinearLayout) rootView, llElaboracion, title);
    }
    // id holds the failed lookup, for example R.id.tv_title when only the title is missing, which
    // gives a message ending in "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
