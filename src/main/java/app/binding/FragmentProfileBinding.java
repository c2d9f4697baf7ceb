/*
 * Binds the views of the fragment_perfil layout to typed fields. inflate builds the tree from that
 * layout without attaching it, adds it to the parent on request, then hands the root to bind. bind
 * looks up each required child by id in a fixed order and wraps the two included sub-layouts in
 * bindings of their own. It builds the instance only if every lookup succeeds; otherwise the first
 * missing id is reported through a NullPointerException, so a caller never gets a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.profile.PerfilNavigationView;
import com.ixvaza.veinte_minutos.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to FrameLayout, so getRoot returns exactly that
   * view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView evPerfilErrorView;

  @NonNull
  public final ImageView ivAnonymous;

  @NonNull
  public final LoadView lvPerfilLoadingView;

  @NonNull
  public final PerfilNavigationView mainProfileAboutTheApp;

  @NonNull
  public final PerfilNavigationView mainProfileAppConfiguration;

  @NonNull
  public final PerfilNavigationView mainProfileAppNewsletters;

  /**
   * The field name differs from its id: it holds the view found under
   * R.id.main_profile_complete_profile.
   */
  @NonNull
  public final PerfilNavigationView completeProfileView;

  /**
   * A nested binding rather than a view, built from the child found under
   * R.id.main_profile_follow_us; its own fields reach into that sub-tree.
   */
  @NonNull
  public final FollowUsBinding mainProfileFollowUs;

  @NonNull
  public final PerfilNavigationView mainProfileLogout;

  @NonNull
  public final PerfilNavigationView mainProfileManageNotifications;

  @NonNull
  public final PerfilNavigationView mainProfileManageSuscriptions;

  @NonNull
  public final MaterialButton mbSprofileSignUp;

  /**
   * A nested binding built from the child found under R.id.perfil_datos_usuario.
   */
  @NonNull
  public final ProfileHeaderBinding perfilDatosUsuario;

  /**
   * Private, so bind is the only way to create an instance, and only after every view has been
   * found; the mainProfileCompleteProfile parameter is stored in completeProfileView.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ErrorView evPerfilErrorView,
      @NonNull ImageView ivAnonymous, @NonNull LoadView lvPerfilLoadingView,
      @NonNull PerfilNavigationView mainProfileAboutTheApp,
      @NonNull PerfilNavigationView mainProfileAppConfiguration,
      @NonNull PerfilNavigationView mainProfileAppNewsletters,
      @NonNull PerfilNavigationView mainProfileCompleteProfile,
      @NonNull FollowUsBinding mainProfileFollowUs, @NonNull PerfilNavigationView mainProfileLogout,
      @NonNull PerfilNavigationView mainProfileManageNotifications,
      @NonNull PerfilNavigationView mainProfileManageSuscriptions,
      @NonNull MaterialButton mbSprofileSignUp, @NonNull ProfileHeaderBinding perfilDatosUsuario) {
    this.rootView = rootView;
    this.evPerfilErrorView = evPerfilErrorView;
    this.ivAnonymous = ivAnonymous;
    this.lvPerfilLoadingView = lvPerfilLoadingView;
    this.mainProfileAboutTheApp = mainProfileAboutTheApp;
    this.mainProfileAppConfiguration = mainProfileAppConfiguration;
    this.mainProfileAppNewsletters = mainProfileAppNewsletters;
    this.completeProfileView = mainProfileCompleteProfile;
    this.mainProfileFollowUs = mainProfileFollowUs;
    this.mainProfileLogout = mainProfileLogout;
    this.mainProfileManageNotifications = mainProfileManageNotifications;
    this.mainProfileManageSuscriptions = mainProfileManageSuscriptions;
    this.mbSprofileSignUp = mbSprofileSignUp;
    this.perfilDatosUsuario = perfilDatosUsuario;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false makes the returned view the layout's own root
    // rather than parent, which bind needs so that it can cast it; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any break jumps past the return at the end of this block straight to the error code below;
    // the block can only be left normally through that return.
    missingId: {
      id = R.id.ev_perfil_error_view;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when none carries the id.
      ErrorView evPerfilErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evPerfilErrorView == null) {
        break missingId;
      }

      id = R.id.iv_anonymous;
      ImageView ivAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymous == null) {
        break missingId;
      }

      id = R.id.lv_perfil_loading_view;
      LoadView lvPerfilLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvPerfilLoadingView == null) {
        break missingId;
      }

      id = R.id.main_profile_about_the_app;
      PerfilNavigationView mainProfileAboutTheApp = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileAboutTheApp == null) {
        break missingId;
      }

      id = R.id.main_profile_app_configuration;
      PerfilNavigationView mainProfileAppConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileAppConfiguration == null) {
        break missingId;
      }

      id = R.id.main_profile_app_newsletters;
      PerfilNavigationView mainProfileAppNewsletters = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileAppNewsletters == null) {
        break missingId;
      }

      id = R.id.main_profile_complete_profile;
      PerfilNavigationView mainProfileCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileCompleteProfile == null) {
        break missingId;
      }

      id = R.id.main_profile_follow_us;
      // Found as a plain View because it is the root of an included layout; only its own inner
      // views are typed, through FollowUsBinding.
      View mainProfileFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileFollowUs == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups run, so a later missing id still
      // ends in the exception below.
      FollowUsBinding binding_mainProfileFollowUs = FollowUsBinding.bind(mainProfileFollowUs);

      id = R.id.main_profile_logout;
      PerfilNavigationView mainProfileLogout = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileLogout == null) {
        break missingId;
      }

      id = R.id.main_profile_manage_notifications;
      PerfilNavigationView mainProfileManageNotifications = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileManageNotifications == null) {
        break missingId;
      }

      id = R.id.main_profile_manage_suscriptions;
      PerfilNavigationView mainProfileManageSuscriptions = ViewBindings.findChildViewById(rootView, id);
      if (mainProfileManageSuscriptions == null) {
        break missingId;
      }

      id = R.id.mb_sprofile_sign_up;
      MaterialButton mbSprofileSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mbSprofileSignUp == null) {
        break missingId;
      }

      id = R.id.perfil_datos_usuario;
      View perfilDatosUsuario = ViewBindings.findChildViewById(rootView, id);
      if (perfilDatosUsuario == null) {
        break missingId;
      }
      ProfileHeaderBinding binding_perfilDatosUsuario = ProfileHeaderBinding.bind(perfilDatosUsuario);

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, evPerfilErrorView, ivAnonymous,
          lvPerfilLoadingView, mainProfileAboutTheApp, mainProfileAppConfiguration,
          mainProfileAppNewsletters, mainProfileCompleteProfile, binding_mainProfileFollowUs,
          mainProfileLogout, mainProfileManageNotifications, mainProfileManageSuscriptions,
          mbSprofileSignUp, binding_perfilDatosUsuario);
    }
    // For example, if the first six lookups succeed and main_profile_complete_profile is absent,
    // id still holds R.id.main_profile_complete_profile, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
