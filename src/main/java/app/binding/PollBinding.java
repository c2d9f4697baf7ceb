/*
 * Binds a Button and two TextViews of the view_poll layout under a FrameLayout root. inflate
 * creates that root and hands it to bind; bind looks up button_poll, tv_poll_description and
 * tv_poll_title in that order and builds the binding only when all three are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class PollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPoll;

  @NonNull
  public final TextView tvPollDescription;

  @NonNull
  public final TextView tvPollTitle;

  private PollBinding(@NonNull FrameLayout rootView, @NonNull Button buttonPoll,
      @NonNull TextView tvPollDescription, @NonNull TextView tvPollTitle) {
    this.rootView = rootView;
    this.buttonPoll = buttonPoll;
    this.tvPollDescription = tvPollDescription;
    this.tvPollTitle = tvPollTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself, which bind needs, while
    // still using parent for layout params; addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_poll;
      Button buttonPoll = ViewBindings.findChildViewById(rootView, id);
      if (buttonPoll == null) {
        break missingId;
      }

      id = R.id.tv_poll_description;
      TextView tvPollDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPollDescription == null) {
        break missingId;
      }

      id = R.id.tv_poll_title;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      return new PollBinding((FrameLayout) rootView, buttonPoll, tvPollDescription, tvPollTitle);
    }
    // id holds whichever lookup failed first; for example, if button_poll exists but
    // tv_poll_description does not, tv_poll_title is never looked up and the message names
    // tv_poll_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
