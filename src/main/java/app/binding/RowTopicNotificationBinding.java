/*
 * Binds the row_topic_notification layout, a FrameLayout root with one required SwitchMaterial.
 * inflate creates the row unattached and adds it to the parent only on request, and bind either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvaza.veinte_minutos.R;

public final class RowTopicNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial swNotificationTopic;

  private RowTopicNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial swNotificationTopic) {
    this.rootView = rootView;
    this.swNotificationTopic = swNotificationTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row's own root as the returned view; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_topic_notification, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sw_notification_topic;
      // Searches below rootView only; a null here sends control past the return to the error code.
      SwitchMaterial swNotificationTopic = ViewBindings.findChildViewById(rootView, id);
      if (swNotificationTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a FrameLayout.
      return new RowTopicNotificationBinding((FrameLayout) rootView, swNotificationTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
