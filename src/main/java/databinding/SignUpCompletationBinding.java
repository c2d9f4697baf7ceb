/*
 * Binds the views of the sign_up_completation layout. Under a FrameLayout root sit an ErrorView, a
 * LoadView, a username TextInputEditText, a provider icon, title and legal texts, and a submit and
 * a secondary button. inflate builds the layout and defers to bind. bind finds all eight children
 * one by one and either returns a binding that holds them all or throws an exception naming the
 * first one missing. Callers reach the widgets through the public final fields and add the layout
 * to a screen through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;

import com.ixvaza.veinte_minutos.R;

public final class SignUpCompletationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView evSignUpCompletationErrorView;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final LoadView lvSignUpCompletationLoadingView;

  @NonNull
  public final ImageView providerIcon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText tietSignUpCompletationUsername;

  @NonNull
  public final TextView titleText;

  private SignUpCompletationBinding(@NonNull FrameLayout rootView, @NonNull ErrorView evSignUpCompletationErrorView, @NonNull TextView legalText, @NonNull LoadView lvSignUpCompletationLoadingView, @NonNull ImageView providerIcon, @NonNull Button secondaryButton, @NonNull Button submitButton, @NonNull TextInputEditText tietSignUpCompletationUsername, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.evSignUpCompletationErrorView = evSignUpCompletationErrorView;
    this.legalText = legalText;
    this.lvSignUpCompletationLoadingView = lvSignUpCompletationLoadingView;
    this.providerIcon = providerIcon;
    this.secondaryButton = secondaryButton;
    this.submitButton = submitButton;
    this.tietSignUpCompletationUsername = tietSignUpCompletationUsername;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpCompletationBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with no parent: the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpCompletationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by addView below rather than by the inflater. So inflate always
    // returns the layout's own root, not the parent it was attached to.
    View root = inflater.inflate(R.layout.sign_up_completation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpCompletationBinding bind(@NonNull View rootView) {
    // The label lets any failed lookup jump past the return to the error code with id still naming
    // that view. For example, if only submit_button is absent, the five lookups before it succeed,
    // id becomes R.id.submit_button, and the exception names it.
    int id;
    missingId: {
      // The order of these eight lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.ev_sign_up_completation_error_view;
      ErrorView evSignUpCompletationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evSignUpCompletationErrorView == null) {
        break missingId;
      }

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.lv_sign_up_completation_loading_view;
      LoadView lvSignUpCompletationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvSignUpCompletationLoadingView == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tiet_sign_up_completation_username;
      TextInputEditText tietSignUpCompletationUsername = ViewBindings.findChildViewById(rootView, id);
      if (tietSignUpCompletationUsername == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a FrameLayout.
      return new SignUpCompletationBinding((FrameLayout) rootView, evSignUpCompletationErrorView, legalText, lvSignUpCompletationLoadingView, providerIcon, secondaryButton, submitButton, tietSignUpCompletationUsername, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException instead of as null fields, so every field
    // of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
