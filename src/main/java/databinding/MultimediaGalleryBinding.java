/*
 * Holds typed references to the views of the multimedia_gallery layout: a FrameLayout root with an
 * image and a title text inside it. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes a root inflated elsewhere to bind directly. bind
 * looks both views up once, and the fields keep them for as long as the binding lives.
 */
package databinding;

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

public final class MultimediaGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMultimediaGallery;

  @NonNull
  public final TextView tvMultimediaGalleryTitle;

  private MultimediaGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMultimediaGallery, @NonNull TextView tvMultimediaGalleryTitle) {
    this.rootView = rootView;
    this.ivMultimediaGallery = ivMultimediaGallery;
    this.tvMultimediaGalleryTitle = tvMultimediaGalleryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater sizes the root from the
    // parent's layout params without adding it. Adding is done separately below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.multimedia_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaGalleryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. For example, with no title view it holds R.id.tv_multimedia_gallery_title.
    int id;
    missingId: {
      id = R.id.iv_multimedia_gallery;
      ImageView ivMultimediaGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivMultimediaGallery == null) {
        break missingId;
      }

      id = R.id.tv_multimedia_gallery_title;
      TextView tvMultimediaGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultimediaGalleryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MultimediaGalleryBinding((FrameLayout) rootView, ivMultimediaGallery, tvMultimediaGalleryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
