/*
 * Binds the Button and TextView of the view_empty layout, which inflate adds straight into a given
 * parent. No separate root is kept: the binding's root is that parent itself, and bind searches
 * beneath whatever view it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnEmptyViewRetry;

  @NonNull
  public final TextView tvEmptyViewMessage;

  private EmptyViewBinding(@NonNull View rootView, @NonNull Button btnEmptyViewRetry,
      @NonNull TextView tvEmptyViewMessage) {
    this.rootView = rootView;
    this.btnEmptyViewRetry = btnEmptyViewRetry;
    this.tvEmptyViewMessage = tvEmptyViewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it; the check fails early with
    // the argument's name instead of somewhere inside the inflater.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so bind
    // below receives parent as its root.
    inflater.inflate(R.layout.view_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_empty_view_retry_button;
      Button btnEmptyViewRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyViewRetry == null) {
        break missingId;
      }

      id = R.id.tv_empty_view_message;
      TextView tvEmptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewMessage == null) {
        break missingId;
      }

      // No cast here: rootView is kept as a plain View, since it may be any parent the caller
      // passed to inflate.
      return new EmptyViewBinding(rootView, btnEmptyViewRetry, tvEmptyViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
