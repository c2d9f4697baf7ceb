/*
 * Binds the fragment_sign_up_linking layout: inflate creates the tree and passes its FrameLayout
 * root to bind. Bind finds twelve entries by id, binds the one included section through
 * SimpleFrameBinding, and passes everything to a private constructor. The fields cover the button,
 * the password input and its layout, the text links, an ErrorView, a LoadView, and the scroll and
 * constraint containers around them. A missing id stops binding and raises an exception naming it,
 * so a returned instance has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

/**
 * Only final references set once from bind's results; nothing here reads or writes the contents of
 * the views.
 */
public final class SignUpLinkingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSignUpLinkingButton;

  @NonNull
  public final ConstraintLayout clSignUpLinking;

  @NonNull
  public final ConstraintLayout clSignUpLinkingMain;

  @NonNull
  public final ErrorView evSignUpLinkingErrorView;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view, built from the
   * view found at the fl_app_icon id.
   */
  @NonNull
  public final SimpleFrameBinding flAppIcon;

  @NonNull
  public final LoadView lvSignUpLinkingLoadingView;

  @NonNull
  public final NestedScrollView nsvSignUpLinking;

  @NonNull
  public final TextInputEditText tietSignUpLinkingPassword;

  @NonNull
  public final TextInputLayout tilSignUpLinkingPassword;

  @NonNull
  public final TextView tvSignUpLinkinGoToForgotPassword;

  @NonNull
  public final TextView tvSignUpLinkingTitle;

  @NonNull
  public final TextView tvSignUpLinkingToSignIn;

  private SignUpLinkingBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSignUpLinkingButton, @NonNull ConstraintLayout clSignUpLinking,
      @NonNull ConstraintLayout clSignUpLinkingMain,
      @NonNull ErrorView evSignUpLinkingErrorView, @NonNull SimpleFrameBinding flAppIcon,
      @NonNull LoadView lvSignUpLinkingLoadingView, @NonNull NestedScrollView nsvSignUpLinking,
      @NonNull TextInputEditText tietSignUpLinkingPassword,
      @NonNull TextInputLayout tilSignUpLinkingPassword,
      @NonNull TextView tvSignUpLinkinGoToForgotPassword, @NonNull TextView tvSignUpLinkingTitle,
      @NonNull TextView tvSignUpLinkingToSignIn) {
    this.rootView = rootView;
    this.btnSignUpLinkingButton = btnSignUpLinkingButton;
    this.clSignUpLinking = clSignUpLinking;
    this.clSignUpLinkingMain = clSignUpLinkingMain;
    this.evSignUpLinkingErrorView = evSignUpLinkingErrorView;
    this.flAppIcon = flAppIcon;
    this.lvSignUpLinkingLoadingView = lvSignUpLinkingLoadingView;
    this.nsvSignUpLinking = nsvSignUpLinking;
    this.tietSignUpLinkingPassword = tietSignUpLinkingPassword;
    this.tilSignUpLinkingPassword = tilSignUpLinkingPassword;
    this.tvSignUpLinkinGoToForgotPassword = tvSignUpLinkinGoToForgotPassword;
    this.tvSignUpLinkingTitle = tvSignUpLinkingTitle;
    this.tvSignUpLinkingToSignIn = tvSignUpLinkingToSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation passes attachToRoot false so that bind receives the layout root itself. Adding to
   * parent is done afterwards by hand and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SignUpLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpLinkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out of this block. For example, if every view up to the error
    // view is found but the fl_app_icon id is absent, id holds that id, SimpleFrameBinding.bind is
    // never called and the seven later lookups are skipped.
    missingId: {
      id = R.id.btn_sign_up_linking_button;
      Button btnSignUpLinkingButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpLinkingButton == null) {
        break missingId;
      }

      id = R.id.cl_sign_up_linking;
      ConstraintLayout clSignUpLinking = ViewBindings.findChildViewById(rootView, id);
      if (clSignUpLinking == null) {
        break missingId;
      }

      id = R.id.cl_sign_up_linking_main;
      ConstraintLayout clSignUpLinkingMain = ViewBindings.findChildViewById(rootView, id);
      if (clSignUpLinkingMain == null) {
        break missingId;
      }

      id = R.id.ev_sign_up_linking_error_view;
      ErrorView evSignUpLinkingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evSignUpLinkingErrorView == null) {
        break missingId;
      }

      id = R.id.fl_app_icon;
      View flAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAppIcon == null) {
        break missingId;
      }
      // The included view is bound right after it is found, so any exception from
      // SimpleFrameBinding.bind propagates out of this method before the loading view and later
      // lookups run.
      SimpleFrameBinding binding_flAppIcon = SimpleFrameBinding.bind(flAppIcon);

      id = R.id.lv_sign_up_linking_loading_view;
      LoadView lvSignUpLinkingLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvSignUpLinkingLoadingView == null) {
        break missingId;
      }

      id = R.id.nsv_sign_up_linking;
      NestedScrollView nsvSignUpLinking = ViewBindings.findChildViewById(rootView, id);
      if (nsvSignUpLinking == null) {
        break missingId;
      }

      id = R.id.tiet_sign_up_linking_password;
      TextInputEditText tietSignUpLinkingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietSignUpLinkingPassword == null) {
        break missingId;
      }

      id = R.id.til_sign_up_linking_password;
      TextInputLayout tilSignUpLinkingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilSignUpLinkingPassword == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_linkin_go_to_forgot_password;
      TextView tvSignUpLinkinGoToForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpLinkinGoToForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_linking_title;
      TextView tvSignUpLinkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpLinkingTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_linking_to_sign_in;
      TextView tvSignUpLinkingToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpLinkingToSignIn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast throws a ClassCastException if
      // the layout root is not a FrameLayout.
      return new SignUpLinkingBinding((FrameLayout) rootView, btnSignUpLinkingButton,
          clSignUpLinking, clSignUpLinkingMain, evSignUpLinkingErrorView, binding_flAppIcon,
          lvSignUpLinkingLoadingView, nsvSignUpLinking, tietSignUpLinkingPassword,
          tilSignUpLinkingPassword, tvSignUpLinkinGoToForgotPassword, tvSignUpLinkingTitle,
          tvSignUpLinkingToSignIn);
    }
    // Formats the first missing id as its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
