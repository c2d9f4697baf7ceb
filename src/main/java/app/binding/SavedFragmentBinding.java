/*
 * Holds the views of a saved items screen: a RelativeLayout root with nine required children,
 * among them an ErrorView, a LoadView, a RecyclerView, a MaterialButton, two LinearLayouts and two
 * TextViews. inflate builds the layout detached, adds it to parent on request, and passes it to
 * bind. bind looks the children up in a fixed order, stops at the first missing one and throws
 * with its resource name. When it returns, every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrelio.mobile.android.dorvolin.app.common.widget.error.ErrorView;
import com.talrelio.mobile.android.dorvolin.app.common.widget.loading.LoadView;
import com.ixvaza.veinte_minutos.R;

public final class SavedFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView evGuardadoErrorView;

  @NonNull
  public final FrameLayout flHeaderGuardado;

  @NonNull
  public final LinearLayout llAnonymousGuardado;

  @NonNull
  public final LinearLayout llEmptyGuardado;

  @NonNull
  public final LoadView lvNoticiasGuardadas;

  @NonNull
  public final MaterialButton mbGuardadoSignUp;

  @NonNull
  public final RecyclerView rvGuardado;

  @NonNull
  public final TextView tvEmptyGuardado;

  @NonNull
  public final TextView tvHeaderGuardado;

  /**
   * Two LinearLayout parameters and two TextView parameters sit in the list. Swapping either pair
   * at the call in bind would compile, but the fields would then point at the wrong views.
   */
  private SavedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView evGuardadoErrorView, @NonNull FrameLayout flHeaderGuardado,
      @NonNull LinearLayout llAnonymousGuardado, @NonNull LinearLayout llEmptyGuardado,
      @NonNull LoadView lvNoticiasGuardadas, @NonNull MaterialButton mbGuardadoSignUp,
      @NonNull RecyclerView rvGuardado, @NonNull TextView tvEmptyGuardado,
      @NonNull TextView tvHeaderGuardado) {
    this.rootView = rootView;
    this.evGuardadoErrorView = evGuardadoErrorView;
    this.flHeaderGuardado = flHeaderGuardado;
    this.llAnonymousGuardado = llAnonymousGuardado;
    this.llEmptyGuardado = llEmptyGuardado;
    this.lvNoticiasGuardadas = lvNoticiasGuardadas;
    this.mbGuardadoSignUp = mbGuardadoSignUp;
    this.rvGuardado = rvGuardado;
    this.tvEmptyGuardado = tvEmptyGuardado;
    this.tvHeaderGuardado = tvHeaderGuardado;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the RelativeLayout root and not parent. Parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guardado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Nine lookups run in the order they appear below, which is alphabetical by field name. Only
    // the first absent view is reported, because break skips the rest.
    missingId: {
      id = R.id.ev_guardado_error_view;
      ErrorView evGuardadoErrorView = ViewBindings.findChildViewById(rootView, id);
      if (evGuardadoErrorView == null) {
        break missingId;
      }

      id = R.id.fl_header_guardado;
      FrameLayout flHeaderGuardado = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderGuardado == null) {
        break missingId;
      }

      id = R.id.ll_anonymous_guardado;
      LinearLayout llAnonymousGuardado = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymousGuardado == null) {
        break missingId;
      }

      id = R.id.ll_empty_guardado;
      LinearLayout llEmptyGuardado = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyGuardado == null) {
        break missingId;
      }

      // The LoadView is found under lv_noticias_guardadas and stored in the field
      // lvNoticiasGuardadas.
      id = R.id.lv_noticias_guardadas;
      LoadView lvNoticiasGuardadas = ViewBindings.findChildViewById(rootView, id);
      if (lvNoticiasGuardadas == null) {
        break missingId;
      }

      id = R.id.mb_guardado_sign_up;
      MaterialButton mbGuardadoSignUp = ViewBindings.findChildViewById(rootView, id);
      if (mbGuardadoSignUp == null) {
        break missingId;
      }

      id = R.id.rv_guardado;
      RecyclerView rvGuardado = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardado == null) {
        break missingId;
      }

      id = R.id.tv_empty_guardado;
      TextView tvEmptyGuardado = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGuardado == null) {
        break missingId;
      }

      id = R.id.tv_header_guardado;
      TextView tvHeaderGuardado = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGuardado == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new SavedFragmentBinding((RelativeLayout) rootView, evGuardadoErrorView,
          flHeaderGuardado, llAnonymousGuardado, llEmptyGuardado, lvNoticiasGuardadas,
          mbGuardadoSignUp, rvGuardado, tvEmptyGuardado, tvHeaderGuardado);
    }
    // For example, if the first six views are found and rv_guardado is absent, id holds
    // R.id.rv_guardado and the message ends with "id/rv_guardado". The two TextViews after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
