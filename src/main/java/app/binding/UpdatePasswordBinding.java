/*
 * Binds ten views of the fragment_actualizar_contrasenya layout under a FrameLayout root: a
 * Button, a ConstraintLayout, a LoadView, three TextInputEditTexts, three TextInputLayouts and a
 * TextView. inflate builds the layout and hands its root to bind; bind may also be given a root
 * inflated elsewhere. bind checks each id in a fixed order and either returns a binding with all
 * ten fields set or throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class UpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdatePasswordButton;

  @NonNull
  public final ConstraintLayout clUpdatePassword;

  /**
   * LoadView is a type from outside the binding package; the binding only stores it and calls
   * nothing on it.
   */
  @NonNull
  public final LoadView lvUpdatePasswordLoadingView;

  /**
   * Three TextInputEditText fields, from tiet_update_password, tiet_update_password_2 and
   * tiet_update_password_old, match a TextInputLayout field below by name only, as each view is
   * looked up on its own.
   */
  @NonNull
  public final TextInputEditText tietUpdatePassword;

  @NonNull
  public final TextInputEditText tietUpdatePassword2;

  @NonNull
  public final TextInputEditText tietUpdatePasswordOld;

  @NonNull
  public final TextInputLayout tilUpdatePassword;

  @NonNull
  public final TextInputLayout tilUpdatePassword2;

  @NonNull
  public final TextInputLayout tilUpdatePasswordOld;

  @NonNull
  public final TextView updatePasswordBack;

  /**
   * Only bind calls this. Three TextInputEditText and three TextInputLayout parameters share
   * types, so an argument order out of step with bind would swap views silently rather than fail
   * to compile.
   */
  private UpdatePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnUpdatePasswordButton, @NonNull ConstraintLayout clUpdatePassword,
      @NonNull LoadView lvUpdatePasswordLoadingView, @NonNull TextInputEditText tietUpdatePassword,
      @NonNull TextInputEditText tietUpdatePassword2,
      @NonNull TextInputEditText tietUpdatePasswordOld,
      @NonNull TextInputLayout tilUpdatePassword, @NonNull TextInputLayout tilUpdatePassword2,
      @NonNull TextInputLayout tilUpdatePasswordOld, @NonNull TextView updatePasswordBack) {
    this.rootView = rootView;
    this.btnUpdatePasswordButton = btnUpdatePasswordButton;
    this.clUpdatePassword = clUpdatePassword;
    this.lvUpdatePasswordLoadingView = lvUpdatePasswordLoadingView;
    this.tietUpdatePassword = tietUpdatePassword;
    this.tietUpdatePassword2 = tietUpdatePassword2;
    this.tietUpdatePasswordOld = tietUpdatePasswordOld;
    this.tilUpdatePassword = tilUpdatePassword;
    this.tilUpdatePassword2 = tilUpdatePassword2;
    this.tilUpdatePasswordOld = tilUpdatePasswordOld;
    this.updatePasswordBack = updatePasswordBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root rather than parent, which
    // bind needs; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_actualizar_contrasenya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_update_password_button;
      Button btnUpdatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePasswordButton == null) {
        break missingId;
      }

      id = R.id.cl_update_password;
      ConstraintLayout clUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (clUpdatePassword == null) {
        break missingId;
      }

      id = R.id.lv_update_password_loading_view;
      LoadView lvUpdatePasswordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (lvUpdatePasswordLoadingView == null) {
        break missingId;
      }

      // The plain id is checked first, then _2, then _old; with tiet_update_password_2 and
      // tiet_update_password_old both missing, the message names tiet_update_password_2.
      id = R.id.tiet_update_password;
      TextInputEditText tietUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tietUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tiet_update_password_2;
      TextInputEditText tietUpdatePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tietUpdatePassword2 == null) {
        break missingId;
      }

      id = R.id.tiet_update_password_old;
      TextInputEditText tietUpdatePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tietUpdatePasswordOld == null) {
        break missingId;
      }

      id = R.id.til_update_password;
      TextInputLayout tilUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilUpdatePassword == null) {
        break missingId;
      }

      id = R.id.til_update_password_2;
      TextInputLayout tilUpdatePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tilUpdatePassword2 == null) {
        break missingId;
      }

      id = R.id.til_update_password_old;
      TextInputLayout tilUpdatePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tilUpdatePasswordOld == null) {
        break missingId;
      }

      // update_password_back is the last lookup, so it is reported as missing only when the other
      // nine views were found.
      id = R.id.update_password_back;
      TextView updatePasswordBack = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordBack == null) {
        break missingId;
      }

      // The FrameLayout cast runs after every lookup has passed, so a root of another type fails
      // with ClassCastException only once all ten views exist.
      return new UpdatePasswordBinding((FrameLayout) rootView, btnUpdatePasswordButton,
          clUpdatePassword, lvUpdatePasswordLoadingView, tietUpdatePassword, tietUpdatePassword2,
          tietUpdatePasswordOld, tilUpdatePassword, tilUpdatePassword2, tilUpdatePasswordOld,
          updatePasswordBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
