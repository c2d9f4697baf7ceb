/*
 * Maps view_lastminute, a RelativeLayout banner with a close icon, title and description, onto a
 * typed holder. inflate creates the tree and forwards the root to bind. bind resolves the three
 * children in a fixed order and either builds the binding or throws with the ID of the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class LastMinuteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastMinuteClose;

  @NonNull
  public final TextView tvLastMinuteDescription;

  @NonNull
  public final TextView tvLastMinuteTitle;

  private LastMinuteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLastMinuteClose, @NonNull TextView tvLastMinuteDescription,
      @NonNull TextView tvLastMinuteTitle) {
    this.rootView = rootView;
    this.ivLastMinuteClose = ivLastMinuteClose;
    this.tvLastMinuteDescription = tvLastMinuteDescription;
    this.tvLastMinuteTitle = tvLastMinuteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastMinuteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params while false leaves attaching to the addView below; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_lastminute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastMinuteViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // The close icon is checked first, then the description, then the title. If only the title is
    // missing, both earlier lookups succeed, id ends on tv_last_minute_title, and the break sends
    // control to the error path.
    missingId: {
      id = R.id.iv_last_minute_close;
      ImageView ivLastMinuteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMinuteClose == null) {
        break missingId;
      }

      id = R.id.tv_last_minute_description;
      TextView tvLastMinuteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMinuteDescription == null) {
        break missingId;
      }

      id = R.id.tv_last_minute_title;
      TextView tvLastMinuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMinuteTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the three
      // lookups.
      return new LastMinuteViewBinding((RelativeLayout) rootView, ivLastMinuteClose,
          tvLastMinuteDescription, tvLastMinuteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
