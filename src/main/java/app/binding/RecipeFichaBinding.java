/*
 * Binds the view_receta_ficha layout, rooted at a LinearLayout, to twelve child views: three plain
 * View dividers, four LinearLayout groups and five text views. inflate creates the tree
 * unattached, optionally adds it to the parent, and passes it to bind. bind looks up each id in
 * turn, keeping the current id so the first absent one can be named in the thrown exception. The
 * private constructor then stores all twelve plus the root in final fields.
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

public final class RecipeFichaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three div fields are typed as plain View, so only View operations are available on them
   * without a cast.
   */
  @NonNull
  public final View divDificultad;

  @NonNull
  public final View divRaciones;

  @NonNull
  public final View divTiempo;

  /**
   * llCalorias has no matching div field, unlike the dificultad, raciones and tiempo groups.
   */
  @NonNull
  public final LinearLayout llCalorias;

  @NonNull
  public final LinearLayout llDificultad;

  @NonNull
  public final LinearLayout llRaciones;

  @NonNull
  public final LinearLayout llTiempo;

  @NonNull
  public final TextView tvCalorias;

  @NonNull
  public final TextView tvDificultad;

  /**
   * tvHeadlineTopic has no matching group or divider field; it is the only text view without an ll
   * partner.
   */
  @NonNull
  public final TextView tvHeadlineTopic;

  @NonNull
  public final TextView tvRaciones;

  @NonNull
  public final TextView tvTiempo;

  /**
   * Parameter order must line up with the argument order in bind. Many parameters share a type
   * (three View, four LinearLayout, five TextView), so a swap within one type still compiles but
   * wires the wrong view to a field.
   */
  private RecipeFichaBinding(@NonNull LinearLayout rootView, @NonNull View divDificultad,
      @NonNull View divRaciones, @NonNull View divTiempo, @NonNull LinearLayout llCalorias,
      @NonNull LinearLayout llDificultad, @NonNull LinearLayout llRaciones,
      @NonNull LinearLayout llTiempo, @NonNull TextView tvCalorias, @NonNull TextView tvDificultad,
      @NonNull TextView tvHeadlineTopic, @NonNull TextView tvRaciones, @NonNull TextView tvTiempo) {
    this.rootView = rootView;
    this.divDificultad = divDificultad;
    this.divRaciones = divRaciones;
    this.divTiempo = divTiempo;
    this.llCalorias = llCalorias;
    this.llDificultad = llDificultad;
    this.llRaciones = llRaciones;
    this.llTiempo = llTiempo;
    this.tvCalorias = tvCalorias;
    this.tvDificultad = tvDificultad;
    this.tvHeadlineTopic = tvHeadlineTopic;
    this.tvRaciones = tvRaciones;
    this.tvTiempo = tvTiempo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeFichaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is then added with
    // parent.addView.
    View root = inflater.inflate(R.layout.view_receta_ficha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeFichaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Twelve lookups run in sequence. With tv_calorias missing, for example, the seven checks
    // before it have passed, the four after it are skipped, and the message names tv_calorias.
    missingId: {
      id = R.id.div_dificultad;
      View divDificultad = ViewBindings.findChildViewById(rootView, id);
      if (divDificultad == null) {
        break missingId;
      }

      id = R.id.div_raciones;
      View divRaciones = ViewBindings.findChildViewById(rootView, id);
      if (divRaciones == null) {
        break missingId;
      }

      id = R.id.div_tiempo;
      View divTiempo = ViewBindings.findChildViewById(rootView, id);
      if (divTiempo == null) {
        break missingId;
      }

      id = R.id.ll_calorias;
      LinearLayout llCalorias = ViewBindings.findChildViewById(rootView, id);
      if (llCalorias == null) {
        break missingId;
      }

      id = R.id.ll_dificultad;
      LinearLayout llDificultad = ViewBindings.findChildViewById(rootView, id);
      if (llDificultad == null) {
        break missingId;
      }

      id = R.id.ll_raciones;
      LinearLayout llRaciones = ViewBindings.findChildViewById(rootView, id);
      if (llRaciones == null) {
        break missingId;
      }

      id = R.id.ll_tiempo;
      LinearLayout llTiempo = ViewBindings.findChildViewById(rootView, id);
      if (llTiempo == null) {
        break missingId;
      }

      id = R.id.tv_calorias;
      TextView tvCalorias = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorias == null) {
        break missingId;
      }

      id = R.id.tv_dificultad;
      TextView tvDificultad = ViewBindings.findChildViewById(rootView, id);
      if (tvDificultad == null) {
        break missingId;
      }

      id = R.id.tv_headline_topic;
      TextView tvHeadlineTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineTopic == null) {
        break missingId;
      }

      id = R.id.tv_raciones;
      TextView tvRaciones = ViewBindings.findChildViewById(rootView, id);
      if (tvRaciones == null) {
        break missingId;
      }

      id = R.id.tv_tiempo;
      TextView tvTiempo = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; it runs only after every child lookup
      // succeeded.
      return new RecipeFichaBinding((LinearLayout) rootView, divDificultad, divRaciones, divTiempo,
          llCalorias, llDificultad, llRaciones, llTiempo, tvCalorias, tvDificultad, tvHeadlineTopic,
          tvRaciones, tvTiempo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
