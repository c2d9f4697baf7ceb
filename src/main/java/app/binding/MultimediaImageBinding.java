/*
 * Binds the view_multimedia_image layout: inflate builds the tree and passes its FrameLayout root
 * to bind. Bind finds two ImageView children and one TextView by id and stores them through a
 * private constructor. A missing id aborts the lookups and throws with that id's resource name, so
 * no binding with a null field is ever returned.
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

public final class MultimediaImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMultimediaImage;

  @NonNull
  public final ImageView ivMultimediaImageIcon;

  @NonNull
  public final TextView tvMultimediaImageTitle;

  private MultimediaImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMultimediaImage, @NonNull ImageView ivMultimediaImageIcon,
      @NonNull TextView tvMultimediaImageTitle) {
    this.rootView = rootView;
    this.ivMultimediaImage = ivMultimediaImage;
    this.ivMultimediaImageIcon = ivMultimediaImageIcon;
    this.tvMultimediaImageTitle = tvMultimediaImageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root. Parent, if given, is
   * added to by hand only when attachToParent is true, and must then be non-null.
   */
  @NonNull
  public static MultimediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multimedia_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // For example, if the main image is present but the icon is not, id holds the icon's id at the
    // break, the title lookup is skipped and the message names the icon.
    missingId: {
      id = R.id.iv_multimedia_image;
      ImageView ivMultimediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMultimediaImage == null) {
        break missingId;
      }

      id = R.id.iv_multimedia_image_icon;
      ImageView ivMultimediaImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMultimediaImageIcon == null) {
        break missingId;
      }

      id = R.id.tv_multimedia_image_title;
      TextView tvMultimediaImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultimediaImageTitle == null) {
        break missingId;
      }

      return new MultimediaImageBinding((FrameLayout) rootView, ivMultimediaImage,
          ivMultimediaImageIcon, tvMultimediaImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
