/*
 * Binds the views of the fragment_perfil_detalle layout to typed fields. inflate creates the tree
 * unattached, adds it to the parent when asked, and passes the root to bind. bind resolves every
 * required child by id in a fixed order. Three of these children are roots of included layouts and
 * are wrapped in their own bindings. A missing id stops the run with a NullPointerException that
 * names it, so no instance is built unless every view is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.profile.PerfilNavigationView;
import com.ixvaza.veinte_minutos.R;

public final class FragmentProfileDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView evPerfilDetalleErrorView;

  /**
   * The field name differs from its id: it holds the nested binding built from the child found
   * under R.id.layout_cuentanos_mas.
   */
  @NonNull
  public final ProfileDetailBinding moreInfo;

  @NonNull
  public final LoadView lvPerfilDetalleLoadingView;

  /**
   * A nested binding made from the child found under R.id.perfil_datos_detalle.
   */
  @NonNull
  public final ProfileImageBinding perfilDatosDetalle;

  /**
   * A nested binding made from the child found under R.id.perfil_datos_personales.
   */
  @NonNull
  public final ProfileInfoBinding perfilDatosPersonales;

  @NonNull
  public final PerfilNavigationView perfilDetalleContrasenya;

  @NonNull
  public final TextView perfilDetalleTitle;

  @NonNull
  public final TextView tvProfileDelete;

  /**
   * Private, so instances come only from bind; the layoutCuentanosMas parameter ends up in
   * moreInfo.
   */
  private FragmentProfileDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView evPerfilDetalleErrorView,
      @NonNull ProfileDetailBinding layoutCuentanosMas,
      @NonNull LoadView lvPerfilDetalleLoadingView,
      @NonNull ProfileImageBinding perfilDatosDetalle,
      @NonNull ProfileInfoBinding perfilDatosPersonales,
      @NonNull PerfilNavigationView perfilDetalleContrasenya, @NonNull TextView perfilDetalleTitle,
      @NonNull TextView tvProfileDelete) {
    this.rootView = rootView;
    this.evPerfilDetalleErrorView = evPerfilDetalleErrorView;
    this.moreInfo = layoutCuentanosMas;
    this.lvPerfilDetalleLoadingView = lvPerfilDetalleLoadingView;
    this.perfilDatosDetalle = perfilDatosDetalle;
    this.perfilDatosPersonales = perfilDatosPersonales;
    this.perfilDetalleContrasenya = perfilDetalleContrasenya;
    this.perfilDetalleTitle = perfilDetalleTitle;
    this.tvProfileDelete = tvProfileDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held at false here so that the inflated layout root, not parent, is what
    // bind receives and casts.
    View root = inflater.inflate(R.layout.fragment_perfil_detalle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.ev_perfil_detalle_error_view;
      ErrorView evPerfilDetalleErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evPerfilDetalleErrorView == null) {
        break missingId;
      }

      id = R.id.layout_cuentanos_mas;
      // Looked up as a plain View because it roots an included layout; ProfileDetailBinding.bind
      // then resolves its inner views.
      View layoutCuentanosMas = ViewBindings.findChildViewById(rootView, id);
      if (layoutCuentanosMas == null) {
        break missingId;
      }
      ProfileDetailBinding binding_layoutCuentanosMas = ProfileDetailBinding.bind(layoutCuentanosMas);

      id = R.id.lv_perfil_detalle_loading_view;
      LoadView lvPerfilDetalleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvPerfilDetalleLoadingView == null) {
        break missingId;
      }

      id = R.id.perfil_datos_detalle;
      View perfilDatosDetalle = ViewBindings.findChildViewById(rootView, id);
      if (perfilDatosDetalle == null) {
        break missingId;
      }
      ProfileImageBinding binding_perfilDatosDetalle = ProfileImageBinding.bind(perfilDatosDetalle);

      id = R.id.perfil_datos_personales;
      View perfilDatosPersonales = ViewBindings.findChildViewById(rootView, id);
      if (perfilDatosPersonales == null) {
        break missingId;
      }
      ProfileInfoBinding binding_perfilDatosPersonales = ProfileInfoBinding.bind(perfilDatosPersonales);

      id = R.id.perfil_detalle_contrasenya;
      PerfilNavigationView perfilDetalleContrasenya = ViewBindings.findChildViewById(rootView, id);
      if (perfilDetalleContrasenya == null) {
        break missingId;
      }

      id = R.id.perfil_detalle_title;
      TextView perfilDetalleTitle = ViewBindings.findChildViewById(rootView, id);
      if (perfilDetalleTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_delete;
      TextView tvProfileDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentProfileDetailBinding((FrameLayout) rootView, evPerfilDetalleErrorView,
          binding_layoutCuentanosMas, lvPerfilDetalleLoadingView, binding_perfilDatosDetalle,
          binding_perfilDatosPersonales, perfilDetalleContrasenya, perfilDetalleTitle,
          tvProfileDelete);
    }
    // For example, if perfil_detalle_title is absent, every earlier lookup has succeeded and id
    // still holds R.id.perfil_detalle_title, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
