/*
 * Gives typed access to the views of the fragment_sign_up layout: three text inputs with their
 * layouts, buttons, logos, status views and a nested binding for an included frame. inflate
 * creates the layout, optionally adds it to the parent, then calls bind. bind checks twenty-two
 * ids one after another and gives up at the first one missing. Every field of a returned instance
 * therefore refers to an existing view, and none change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class SignUpBinding implements ViewBinding {
  /**
   * The root passed to bind. It is cast to FrameLayout only when the constructor is called.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atvSignUpSelect;

  @NonNull
  public final Button btnSignUpButton;

  @NonNull
  public final ImageView btnSignUpFacebookButton;

  @NonNull
  public final ImageView btnSignUpGoogleButton;

  @NonNull
  public final ConstraintLayout clSignUp;

  @NonNull
  public final ConstraintLayout clSignUpMain;

  /**
   * fl_app_icon, ll_logos and div_incio_registro are the same id names SignInBinding looks up, so
   * both layouts carry these ids.
   */
  @NonNull
  public final View divIncioRegistro;

  @NonNull
  public final ErrorView evSignUpErrorView;

  /**
   * A binding built over the included fl_app_icon view, not the view itself.
   */
  @NonNull
  public final SimpleFrameBinding flAppIcon;

  @NonNull
  public final AppCompatImageView ivSignUpLogo;

  @NonNull
  public final LinearLayout llLogos;

  @NonNull
  public final LoadView lvSignUpLoadingView;

  @NonNull
  public final NestedScrollView nsvSignUp;

  @NonNull
  public final TextInputEditText tietSignUpEmail;

  @NonNull
  public final TextInputEditText tietSignUpPassword;

  @NonNull
  public final TextInputEditText tietSignUpUsername;

  @NonNull
  public final TextInputLayout tilSignUpEmail;

  @NonNull
  public final TextInputLayout tilSignUpPassword;

  @NonNull
  public final TextInputLayout tilSignUpUsername;

  @NonNull
  public final AppCompatTextView tvAnonymousRegister;

  @NonNull
  public final TextView tvSignUpGoToSignIn;

  @NonNull
  public final TextView tvSignUpTerms;

  /**
   * Private, so instances come only from bind, which checks each of the twenty-two child arguments
   * for null first.
   */
  private SignUpBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView atvSignUpSelect,
      @NonNull Button btnSignUpButton, @NonNull ImageView btnSignUpFacebookButton,
      @NonNull ImageView btnSignUpGoogleButton, @NonNull ConstraintLayout clSignUp,
      @NonNull ConstraintLayout clSignUpMain, @NonNull View divIncioRegistro,
      @NonNull ErrorView evSignUpErrorView, @NonNull SimpleFrameBinding flAppIcon,
      @NonNull AppCompatImageView ivSignUpLogo, @NonNull LinearLayout llLogos,
      @NonNull LoadView lvSignUpLoadingView, @NonNull NestedScrollView nsvSignUp,
      @NonNull TextInputEditText tietSignUpEmail, @NonNull TextInputEditText tietSignUpPassword,
      @NonNull TextInputEditText tietSignUpUsername, @NonNull TextInputLayout tilSignUpEmail,
      @NonNull TextInputLayout tilSignUpPassword, @NonNull TextInputLayout tilSignUpUsername,
      @NonNull AppCompatTextView tvAnonymousRegister, @NonNull TextView tvSignUpGoToSignIn,
      @NonNull TextView tvSignUpTerms) {
    this.rootView = rootView;
    this.atvSignUpSelect = atvSignUpSelect;
    this.btnSignUpButton = btnSignUpButton;
    this.btnSignUpFacebookButton = btnSignUpFacebookButton;
    this.btnSignUpGoogleButton = btnSignUpGoogleButton;
    this.clSignUp = clSignUp;
    this.clSignUpMain = clSignUpMain;
    this.divIncioRegistro = divIncioRegistro;
    this.evSignUpErrorView = evSignUpErrorView;
    this.flAppIcon = flAppIcon;
    this.ivSignUpLogo = ivSignUpLogo;
    this.llLogos = llLogos;
    this.lvSignUpLoadingView = lvSignUpLoadingView;
    this.nsvSignUp = nsvSignUp;
    this.tietSignUpEmail = tietSignUpEmail;
    this.tietSignUpPassword = tietSignUpPassword;
    this.tietSignUpUsername = tietSignUpUsername;
    this.tilSignUpEmail = tilSignUpEmail;
    this.tilSignUpPassword = tilSignUpPassword;
    this.tilSignUpUsername = tilSignUpUsername;
    this.tvAnonymousRegister = tvAnonymousRegister;
    this.tvSignUpGoToSignIn = tvSignUpGoToSignIn;
    this.tvSignUpTerms = tvSignUpTerms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params at inflation time. Attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants, never the root. The root's type is checked
   * only by the final cast, so a root that is not a FrameLayout fails there with a
   * ClassCastException, after all lookups have run.
   */
  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // On any null lookup, break jumps past the return to the throw, with id left at the failing
    // lookup's id.
    missingId: {
      // Checks stop at the first absent view. If atv_sign_up_select and tv_sign_up_terms are both
      // missing, only atv_sign_up_select is named.
      id = R.id.atv_sign_up_select;
      AppCompatTextView atvSignUpSelect = ViewBindings.findChildViewById(rootView, id);
      if (atvSignUpSelect == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_button;
      Button btnSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_facebook_button;
      ImageView btnSignUpFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpFacebookButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_google_button;
      ImageView btnSignUpGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpGoogleButton == null) {
        break missingId;
      }

      id = R.id.cl_sign_up;
      ConstraintLayout clSignUp = ViewBindings.findChildViewById(rootView, id);
      if (clSignUp == null) {
        break missingId;
      }

      id = R.id.cl_sign_up_main;
      ConstraintLayout clSignUpMain = ViewBindings.findChildViewById(rootView, id);
      if (clSignUpMain == null) {
        break missingId;
      }

      id = R.id.div_incio_registro;
      View divIncioRegistro = ViewBindings.findChildViewById(rootView, id);
      if (divIncioRegistro == null) {
        break missingId;
      }

      id = R.id.ev_sign_up_error_view;
      ErrorView evSignUpErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evSignUpErrorView == null) {
        break missingId;
      }

      id = R.id.fl_app_icon;
      // Looked up as View because only the nested binding built from it is stored.
      View flAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAppIcon == null) {
        break missingId;
      }
      // Runs after the null check above. Any exception it raises escapes directly rather than
      // through the missing-view path.
      SimpleFrameBinding binding_flAppIcon = SimpleFrameBinding.bind(flAppIcon);

      id = R.id.iv_sign_up_logo;
      AppCompatImageView ivSignUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpLogo == null) {
        break missingId;
      }

      id = R.id.ll_logos;
      LinearLayout llLogos = ViewBindings.findChildViewById(rootView, id);
      if (llLogos == null) {
        break missingId;
      }

      id = R.id.lv_sign_up_loading_view;
      LoadView lvSignUpLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvSignUpLoadingView == null) {
        break missingId;
      }

      id = R.id.nsv_sign_up;
      NestedScrollView nsvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (nsvSignUp == null) {
        break missingId;
      }

      // Email, password and username are checked in that order, first the edit texts and then
      // their layouts. A missing email field is reported before a missing username field.
      id = R.id.tiet_sign_up_email;
      TextInputEditText tietSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietSignUpEmail == null) {
        break missingId;
      }

      id = R.id.tiet_sign_up_password;
      TextInputEditText tietSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietSignUpPassword == null) {
        break missingId;
      }

      id = R.id.tiet_sign_up_username;
      TextInputEditText tietSignUpUsername = ViewBindings.findChildViewById(rootView, id);
      if (tietSignUpUsername == null) {
        break missingId;
      }

      id = R.id.til_sign_up_email;
      TextInputLayout tilSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilSignUpEmail == null) {
        break missingId;
      }

      id = R.id.til_sign_up_password;
      TextInputLayout tilSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilSignUpPassword == null) {
        break missingId;
      }

      id = R.id.til_sign_up_username;
      TextInputLayout tilSignUpUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilSignUpUsername == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_register;
      AppCompatTextView tvAnonymousRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousRegister == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_go_to_sign_in;
      TextView tvSignUpGoToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpGoToSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_terms;
      TextView tvSignUpTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTerms == null) {
        break missingId;
      }

      // Several parameters share a type, so this argument order must follow the constructor's
      // declaration exactly, or views would land in the wrong fields without any compile error.
      return new SignUpBinding((FrameLayout) rootView, atvSignUpSelect, btnSignUpButton,
          btnSignUpFacebookButton, btnSignUpGoogleButton, clSignUp, clSignUpMain, divIncioRegistro,
          evSignUpErrorView, binding_flAppIcon, ivSignUpLogo, llLogos, lvSignUpLoadingView,
          nsvSignUp, tietSignUpEmail, tietSignUpPassword, tietSignUpUsername, tilSignUpEmail,
          tilSignUpPassword, tilSignUpUsername, tvAnonymousRegister, tvSignUpGoToSignIn, tvSignUpTerms);
    }
    // Resolves the failing numeric id to its package:type/entry resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
