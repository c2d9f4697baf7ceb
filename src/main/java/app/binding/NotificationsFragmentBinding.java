/*
 * Binds the fragment_notifications layout: a FrameLayout root with a title TextView, a
 * RecyclerView of notifications and a SwitchMaterial toggle. inflate builds the views and
 * delegates to bind, which looks up the three children by id and constructs the binding only if
 * all are present, otherwise throwing with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvaza.veinte_minutos.R;

public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from the id perfil_detalle_title, so layout edits must keep that id on the title
   * view.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView notifications;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  private NotificationsFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView notifications, @NonNull SwitchMaterial notificationsSwitch) {
    this.rootView = rootView;
    this.title = title;
    this.notifications = notifications;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // The title is checked before the list and the switch, so it is the one named when several are
    // missing; the root cast to FrameLayout happens only after all three are found.
    missingId: {
      id = R.id.perfil_detalle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.sm_recibir_notificaciones;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      return new NotificationsFragmentBinding((FrameLayout) rootView, title, notifications,
          notificationsSwitch);
    }
    // Reached only through a break; a successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
