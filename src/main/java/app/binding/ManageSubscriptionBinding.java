/*
 * Holds the views of a subscription screen: a ScrollView root with a required AppCompatButton and
 * three required TextViews. inflate builds the layout detached, adds it to parent on request, and
 * passes it to bind. bind finds each child in a fixed order and throws on the first one missing.
 * As a result, a built instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class ManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnManageSuscription;

  @NonNull
  public final TextView suscribeTitle;

  @NonNull
  public final TextView tvSuscriptionExpiration;

  @NonNull
  public final TextView tvSuscriptionType;

  /**
   * The three TextView parameters are adjacent, so swapping them at the call in bind would compile
   * but would put the wrong view in a field.
   */
  private ManageSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnManageSuscription, @NonNull TextView suscribeTitle,
      @NonNull TextView tvSuscriptionExpiration, @NonNull TextView tvSuscriptionType) {
    this.rootView = rootView;
    this.btnManageSuscription = btnManageSuscription;
    this.suscribeTitle = suscribeTitle;
    this.tvSuscriptionExpiration = tvSuscriptionExpiration;
    this.tvSuscriptionType = tvSuscriptionType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the ScrollView root instead of parent. Parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_suscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order is button, title, expiration, type. Only the first absent view is reported,
    // because the break skips every later lookup.
    missingId: {
      id = R.id.btn_manage_suscription;
      AppCompatButton btnManageSuscription = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSuscription == null) {
        break missingId;
      }

      id = R.id.suscribe_title;
      TextView suscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (suscribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_suscription_expiration;
      TextView tvSuscriptionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvSuscriptionExpiration == null) {
        break missingId;
      }

      id = R.id.tv_suscription_type;
      TextView tvSuscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSuscriptionType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new ManageSubscriptionBinding((ScrollView) rootView, btnManageSuscription,
          suscribeTitle, tvSuscriptionExpiration, tvSuscriptionType);
    }
    // For example, if every view but tv_suscription_type is present, id still holds that resource
    // and the message ends with "id/tv_suscription_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
