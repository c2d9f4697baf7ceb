/*
 * Holds a rating layout: a FrameLayout root with a required ImageView and two required TextViews.
 * inflate builds it detached, adds it to parent on request, and passes it to bind. bind finds the
 * three children in order and builds the holder only when each one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class RatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * image, title and value come from ids iv_rating, tv_rating_title and tv_rating_value. The field
   * names drop the prefixes and suffixes those ids carry.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private RatingBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, inflate returns the rating root rather than parent. Parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order is image, title, value. A missing view stops the search, so only the first gap is
    // reported.
    missingId: {
      id = R.id.iv_rating;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_rating_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RatingBinding((FrameLayout) rootView, image, title, value);
    }
    // For example, if tv_rating_title is missing, the image lookup has already passed and id holds
    // the title's id, so the message ends with "id/tv_rating_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
