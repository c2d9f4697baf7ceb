/*
 * Gives typed access to the views of the fragment_sign_in layout: input fields, buttons, logos, an
 * error view, a loading view and a nested binding for an included frame. inflate builds the
 * layout, optionally attaches it, then delegates to bind. bind looks up twenty ids in a fixed
 * order and stops at the first one absent. The binding is built only if all are found, so every
 * public field is non-null once an instance exists.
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

public final class SignInBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout only after all lookups succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atvSignInSelect;

  @NonNull
  public final Button btnSignInButton;

  @NonNull
  public final ImageView btnSignInFacebookButton;

  @NonNull
  public final ImageView btnSignInGoogleButton;

  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final ConstraintLayout clSignInMain;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View divIncioRegistro;

  @NonNull
  public final ErrorView evSignInErrorView;

  /**
   * Holds a binding object rather than the view found under fl_app_icon. The view itself is
   * reached through that binding.
   */
  @NonNull
  public final SimpleFrameBinding flAppIcon;

  @NonNull
  public final AppCompatImageView ivSignInLogo;

  @NonNull
  public final LinearLayout llLogos;

  @NonNull
  public final LoadView lvSignInLoadingView;

  @NonNull
  public final NestedScrollView nsvSignIn;

  @NonNull
  public final TextInputEditText tietSignInPassword;

  @NonNull
  public final TextInputEditText tietSignInUsername;

  @NonNull
  public final TextInputLayout tilSignInPassword;

  @NonNull
  public final TextInputLayout tilSignInUsername;

  @NonNull
  public final AppCompatTextView tvAnonymousLogin;

  @NonNull
  public final TextView tvSignInGoToForgotPassword;

  @NonNull
  public final TextView tvSignInGoToSignUp;

  /**
   * Private. Only bind calls it, after every argument has been looked up and checked.
   */
  private SignInBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView atvSignInSelect,
      @NonNull Button btnSignInButton, @NonNull ImageView btnSignInFacebookButton,
      @NonNull ImageView btnSignInGoogleButton, @NonNull ConstraintLayout clSignIn,
      @NonNull ConstraintLayout clSignInMain, @NonNull View divIncioRegistro,
      @NonNull ErrorView evSignInErrorView, @NonNull SimpleFrameBinding flAppIcon,
      @NonNull AppCompatImageView ivSignInLogo, @NonNull LinearLayout llLogos,
      @NonNull LoadView lvSignInLoadingView, @NonNull NestedScrollView nsvSignIn,
      @NonNull TextInputEditText tietSignInPassword, @NonNull TextInputEditText tietSignInUsername,
      @NonNull TextInputLayout tilSignInPassword, @NonNull TextInputLayout tilSignInUsername,
      @NonNull AppCompatTextView tvAnonymousLogin, @NonNull TextView tvSignInGoToForgotPassword,
      @NonNull TextView tvSignInGoToSignUp) {
    this.rootView = rootView;
    this.atvSignInSelect = atvSignInSelect;
    this.btnSignInButton = btnSignInButton;
    this.btnSignInFacebookButton = btnSignInFacebookButton;
    this.btnSignInGoogleButton = btnSignInGoogleButton;
    this.clSignIn = clSignIn;
    this.clSignInMain = clSignInMain;
    this.divIncioRegistro = divIncioRegistro;
    this.evSignInErrorView = evSignInErrorView;
    this.flAppIcon = flAppIcon;
    this.ivSignInLogo = ivSignInLogo;
    this.llLogos = llLogos;
    this.lvSignInLoadingView = lvSignInLoadingView;
    this.nsvSignIn = nsvSignIn;
    this.tietSignInPassword = tietSignInPassword;
    this.tietSignInUsername = tietSignInUsername;
    this.tilSignInPassword = tilSignInPassword;
    this.tilSignInUsername = tilSignInUsername;
    this.tvAnonymousLogin = tvAnonymousLogin;
    this.tvSignInGoToForgotPassword = tvSignInGoToForgotPassword;
    this.tvSignInGoToSignUp = tvSignInGoToSignUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params while
    // keeping the attach step separate. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is never matched by findChildViewById, which searches only its descendants.
   * Unlike the child lookups, the root's type is checked by the cast at the end. A root that is
   * not a FrameLayout passes all twenty lookups first and then fails with a ClassCastException.
   */
  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw, with
    // id set to the lookup that returned null.
    missingId: {
      // Order matters only for the error message: the first missing id in this sequence is the one
      // reported.
      id = R.id.atv_sign_in_select;
      AppCompatTextView atvSignInSelect = ViewBindings.findChildViewById(rootView, id);
      if (atvSignInSelect == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_button;
      Button btnSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_facebook_button;
      ImageView btnSignInFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInFacebookButton == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_google_button;
      ImageView btnSignInGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInGoogleButton == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.cl_sign_in_main;
      ConstraintLayout clSignInMain = ViewBindings.findChildViewById(rootView, id);
      if (clSignInMain == null) {
        break missingId;
      }

      id = R.id.div_incio_registro;
      View divIncioRegistro = ViewBindings.findChildViewById(rootView, id);
      if (divIncioRegistro == null) {
        break missingId;
      }

      id = R.id.ev_sign_in_error_view;
      ErrorView evSignInErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evSignInErrorView == null) {
        break missingId;
      }

      id = R.id.fl_app_icon;
      // Fetched as a plain View because the constructor receives the binding built from it, not
      // the view itself.
      View flAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAppIcon == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null. Any exception it raises
      // propagates directly and does not use the missing-view message below.
      SimpleFrameBinding binding_flAppIcon = SimpleFrameBinding.bind(flAppIcon);

      id = R.id.iv_sign_in_logo;
      AppCompatImageView ivSignInLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInLogo == null) {
        break missingId;
      }

      id = R.id.ll_logos;
      LinearLayout llLogos = ViewBindings.findChildViewById(rootView, id);
      if (llLogos == null) {
        break missingId;
      }

      id = R.id.lv_sign_in_loading_view;
      LoadView lvSignInLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvSignInLoadingView == null) {
        break missingId;
      }

      id = R.id.nsv_sign_in;
      NestedScrollView nsvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (nsvSignIn == null) {
        break missingId;
      }

      // Password is checked before username. If both text fields are absent, the message names
      // tiet_sign_in_password.
      id = R.id.tiet_sign_in_password;
      TextInputEditText tietSignInPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietSignInPassword == null) {
        break missingId;
      }

      id = R.id.tiet_sign_in_username;
      TextInputEditText tietSignInUsername = ViewBindings.findChildViewById(rootView, id);
      if (tietSignInUsername == null) {
        break missingId;
      }

      id = R.id.til_sign_in_password;
      TextInputLayout tilSignInPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilSignInPassword == null) {
        break missingId;
      }

      id = R.id.til_sign_in_username;
      TextInputLayout tilSignInUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilSignInUsername == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_login;
      AppCompatTextView tvAnonymousLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousLogin == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_go_to_forgot_password;
      TextView tvSignInGoToForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInGoToForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_go_to_sign_up;
      TextView tvSignInGoToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInGoToSignUp == null) {
        break missingId;
      }

      // The cast happens here, after every lookup. Argument order must match the constructor's
      // parameter list, since several parameters share a type.
      return new SignInBinding((FrameLayout) rootView, atvSignInSelect, btnSignInButton,
          btnSignInFacebookButton, btnSignInGoogleButton, clSignIn, clSignInMain, divIncioRegistro,
          evSignInErrorView, binding_flAppIcon, ivSignInLogo, llLogos, lvSignInLoadingView,
          nsvSignIn, tietSignInPassword, tietSignInUsername, tilSignInPassword, tilSignInUsername,
          tvAnonymousLogin, tvSignInGoToForgotPassword, tvSignInGoToSignUp);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
