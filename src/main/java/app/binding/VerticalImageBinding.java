/*
 * Gives typed access to the view_vertical_image layout: a FrameLayout root with two ImageViews and
 * a TextView. inflate creates the tree and passes it to bind. bind checks the three children in
 * order and builds the binding only when all are found; otherwise it throws with the name of the
 * first absent id.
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

public final class VerticalImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVerticalImage;

  @NonNull
  public final ImageView ivVerticalImageIcon;

  @NonNull
  public final TextView tvVerticalImageTitle;

  /**
   * Both image parameters share the ImageView type. Their order here and in the call from bind
   * must agree, or the two images are swapped without a compile error.
   */
  private VerticalImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVerticalImage,
      @NonNull ImageView ivVerticalImageIcon, @NonNull TextView tvVerticalImageTitle) {
    this.rootView = rootView;
    this.ivVerticalImage = ivVerticalImage;
    this.ivVerticalImageIcon = ivVerticalImageIcon;
    this.tvVerticalImageTitle = tvVerticalImageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the inflated root rather than the parent. The parent
    // still provides the root's layout params.
    View root = inflater.inflate(R.layout.view_vertical_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_vertical_image;
      ImageView ivVerticalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalImage == null) {
        break missingId;
      }

      id = R.id.iv_vertical_image_icon;
      ImageView ivVerticalImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalImageIcon == null) {
        break missingId;
      }

      id = R.id.tv_vertical_image_title;
      TextView tvVerticalImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalImageTitle == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new VerticalImageBinding((FrameLayout) rootView, ivVerticalImage, ivVerticalImageIcon,
          tvVerticalImageTitle);
    }
    // If the second image is absent, id is R.id.iv_vertical_image_icon when the block breaks, and
    // the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
