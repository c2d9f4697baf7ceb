/*
 * Binds the fragment_sobre_la_app layout to typed view references: inflate builds the view tree
 * and hands its root to bind, which looks up thirteen child views by id and passes them, with the
 * root, to a private constructor. The resulting object holds only final references and keeps no
 * state beyond the view tree it was built from. If any lookup fails, bind resolves that id's
 * resource name and throws instead of returning a partial binding. Callers therefore either get
 * every field non-null or no object at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrelio.mobile.android.dorvolin.app.common.widget.profile.PerfilNavigationView;
import com.ixvaza.veinte_minutos.R;

/**
 * Each public field is assigned once in the constructor from a successful lookup, so none can be
 * null after bind returns; the root is kept private and exposed through getRoot.
 */
public final class AboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMainBrand;

  @NonNull
  public final LinearLayout llPartnerBrand;

  @NonNull
  public final PerfilNavigationView sobreLaAppAboutUs;

  @NonNull
  public final PerfilNavigationView sobreLaAppAvisoLegal;

  @NonNull
  public final PerfilNavigationView sobreLaAppAvisoLegalPartner;

  /**
   * Typed as TextView, while the other ten sobreLaApp fields are PerfilNavigationView. The lookup
   * in bind assigns to this type, so the view at that id in the layout has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView sobreLaAppBack;

  @NonNull
  public final PerfilNavigationView sobreLaAppCondicionesPartner;

  @NonNull
  public final PerfilNavigationView sobreLaAppConfiguracionPrivacidad;

  @NonNull
  public final PerfilNavigationView sobreLaAppContacto;

  @NonNull
  public final PerfilNavigationView sobreLaAppCookies;

  @NonNull
  public final PerfilNavigationView sobreLaAppCookiesPartner;

  @NonNull
  public final PerfilNavigationView sobreLaAppPoliticaPrivacidad;

  @NonNull
  public final PerfilNavigationView sobreLaAppPrivacidadPartner;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments without
   * checks and relies on bind to have rejected any null lookup first.
   */
  private AboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMainBrand,
      @NonNull LinearLayout llPartnerBrand, @NonNull PerfilNavigationView sobreLaAppAboutUs,
      @NonNull PerfilNavigationView sobreLaAppAvisoLegal,
      @NonNull PerfilNavigationView sobreLaAppAvisoLegalPartner,
      @NonNull TextView sobreLaAppBack,
      @NonNull PerfilNavigationView sobreLaAppCondicionesPartner,
      @NonNull PerfilNavigationView sobreLaAppConfiguracionPrivacidad,
      @NonNull PerfilNavigationView sobreLaAppContacto,
      @NonNull PerfilNavigationView sobreLaAppCookies,
      @NonNull PerfilNavigationView sobreLaAppCookiesPartner,
      @NonNull PerfilNavigationView sobreLaAppPoliticaPrivacidad,
      @NonNull PerfilNavigationView sobreLaAppPrivacidadPartner) {
    this.rootView = rootView;
    this.llMainBrand = llMainBrand;
    this.llPartnerBrand = llPartnerBrand;
    this.sobreLaAppAboutUs = sobreLaAppAboutUs;
    this.sobreLaAppAvisoLegal = sobreLaAppAvisoLegal;
    this.sobreLaAppAvisoLegalPartner = sobreLaAppAvisoLegalPartner;
    this.sobreLaAppBack = sobreLaAppBack;
    this.sobreLaAppCondicionesPartner = sobreLaAppCondicionesPartner;
    this.sobreLaAppConfiguracionPrivacidad = sobreLaAppConfiguracionPrivacidad;
    this.sobreLaAppContacto = sobreLaAppContacto;
    this.sobreLaAppCookies = sobreLaAppCookies;
    this.sobreLaAppCookiesPartner = sobreLaAppCookiesPartner;
    this.sobreLaAppPoliticaPrivacidad = sobreLaAppPoliticaPrivacidad;
    this.sobreLaAppPrivacidadPartner = sobreLaAppPrivacidadPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call; the returned binding's getRoot is the inflated
   * view, not parent.
   */
  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root. Parent is still passed so the root gets layout params suited to that
    // container type.
    View root = inflater.inflate(R.layout.fragment_sobre_la_app, parent, false);
    // Attaching is done here by hand after inflation; when attachToParent is true, parent has to
    // be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout containing all thirteen
   * ids, not only on one produced by inflate.
   */
  @NonNull
  public static AboutAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // The lookups run in field order, and the first null one breaks out of this block, skipping
    // the constructor. For example, if llMainBrand is found but the llPartnerBrand lookup returns
    // null, id still holds that second id and the remaining eleven lookups never run.
    missingId: {
      id = R.id.ll_20min;
      LinearLayout llMainBrand = ViewBindings.findChildViewById(rootView, id);
      if (llMainBrand == null) {
        break missingId;
      }

      id = R.id.ll_heraldo;
      LinearLayout llPartnerBrand = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerBrand == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_about_us;
      PerfilNavigationView sobreLaAppAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppAboutUs == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_aviso_legal;
      PerfilNavigationView sobreLaAppAvisoLegal = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppAvisoLegal == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_aviso_legal_heraldo;
      PerfilNavigationView sobreLaAppAvisoLegalPartner = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppAvisoLegalPartner == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_back;
      TextView sobreLaAppBack = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppBack == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_condiciones_heraldo;
      PerfilNavigationView sobreLaAppCondicionesPartner = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppCondicionesPartner == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_configuracion_privacidad;
      PerfilNavigationView sobreLaAppConfiguracionPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppConfiguracionPrivacidad == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_contacto;
      PerfilNavigationView sobreLaAppContacto = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppContacto == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_cookies;
      PerfilNavigationView sobreLaAppCookies = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppCookies == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_cookies_heraldo;
      PerfilNavigationView sobreLaAppCookiesPartner = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppCookiesPartner == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_politica_privacidad;
      PerfilNavigationView sobreLaAppPoliticaPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppPoliticaPrivacidad == null) {
        break missingId;
      }

      id = R.id.sobre_la_app_privacidad_heraldo;
      PerfilNavigationView sobreLaAppPrivacidadPartner = ViewBindings.findChildViewById(rootView, id);
      if (sobreLaAppPrivacidadPartner == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast fails with a ClassCastException
      // if the given root is not a ConstraintLayout.
      return new AboutAppBinding((ConstraintLayout) rootView, llMainBrand, llPartnerBrand,
          sobreLaAppAboutUs, sobreLaAppAvisoLegal, sobreLaAppAvisoLegalPartner, sobreLaAppBack,
          sobreLaAppCondicionesPartner, sobreLaAppConfiguracionPrivacidad, sobreLaAppContacto,
          sobreLaAppCookies, sobreLaAppCookiesPartner, sobreLaAppPoliticaPrivacidad,
          sobreLaAppPrivacidadPartner);
    }
    // Runs only after a break, so id is the id of the first missing view; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
