/*
 * Holds a gallery entry layout: a LinearLayout root with one ImageView and four TextViews, each
 * required. inflate builds the layout detached, optionally adds it to parent, and passes it to
 * bind. bind looks the children up one by one, stops at the first missing id, and builds the
 * holder only when all five are present. Every public field is therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class GalleryImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galleryImageAuthor;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final TextView tvGalleryImageDesc;

  @NonNull
  public final TextView tvGalleryImageNumber;

  @NonNull
  public final TextView tvGalleryImageTitle;

  /**
   * The parameter order differs from the order the fields are declared in. Four parameters are
   * TextViews, so reordering arguments at the call in bind would still compile but would swap
   * which view each field holds.
   */
  private GalleryImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalleryImage, @NonNull TextView galleryImageAuthor,
      @NonNull TextView tvGalleryImageDesc, @NonNull TextView tvGalleryImageNumber,
      @NonNull TextView tvGalleryImageTitle) {
    this.rootView = rootView;
    this.galleryImageAuthor = galleryImageAuthor;
    this.ivGalleryImage = ivGalleryImage;
    this.tvGalleryImageDesc = tvGalleryImageDesc;
    this.tvGalleryImageNumber = tvGalleryImageNumber;
    this.tvGalleryImageTitle = tvGalleryImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the gallery root, not parent. Parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in the order image, author, description, number, title. A missing view stops the
    // search, and views after it are never looked up.
    missingId: {
      id = R.id.iv_gallery_image;
      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      // The author view is found under id tv_gallery_image_author but is stored in the field
      // galleryImageAuthor, which has no tv prefix.
      id = R.id.tv_gallery_image_author;
      TextView galleryImageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageAuthor == null) {
        break missingId;
      }

      id = R.id.tv_gallery_image_desc;
      TextView tvGalleryImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryImageDesc == null) {
        break missingId;
      }

      id = R.id.tv_gallery_image_number;
      TextView tvGalleryImageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryImageNumber == null) {
        break missingId;
      }

      id = R.id.tv_gallery_image_title;
      TextView tvGalleryImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryImageTitle == null) {
        break missingId;
      }

      return new GalleryImageBinding((LinearLayout) rootView, ivGalleryImage, galleryImageAuthor,
          tvGalleryImageDesc, tvGalleryImageNumber, tvGalleryImageTitle);
    }
    // id holds the failed lookup. For example, if the description view is absent but the image and
    // author were found, the message ends with "id/tv_gallery_image_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
