/*
 * Binds the view_guardado layout to its FrameLayout root plus an image and two text views. inflate
 * creates the tree unattached, optionally adds it to the parent, and calls bind. bind casts the
 * root, finds the three children by id in order and throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class SavedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the cast root here, so container and getRoot() are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivGuardadoImagen;

  @NonNull
  public final TextView tvGuardadoFecha;

  @NonNull
  public final TextView tvGuardadoTitle;

  private SavedItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivGuardadoImagen, @NonNull TextView tvGuardadoFecha,
      @NonNull TextView tvGuardadoTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivGuardadoImagen = ivGuardadoImagen;
    this.tvGuardadoFecha = tvGuardadoFecha;
    this.tvGuardadoTitle = tvGuardadoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is then added through
    // parent.addView.
    View root = inflater.inflate(R.layout.view_guardado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.iv_guardado_imagen;
      ImageView ivGuardadoImagen = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardadoImagen == null) {
        break missingId;
      }

      id = R.id.tv_guardado_fecha;
      TextView tvGuardadoFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardadoFecha == null) {
        break missingId;
      }

      id = R.id.tv_guardado_title;
      TextView tvGuardadoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardadoTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object that
      // container already holds.
      return new SavedItemBinding((FrameLayout) rootView, container, ivGuardadoImagen,
          tvGuardadoFecha, tvGuardadoTitle);
    }
    // Built from id as left by the failing lookup, e.g. tv_guardado_fecha when the image was found
    // but the date view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
