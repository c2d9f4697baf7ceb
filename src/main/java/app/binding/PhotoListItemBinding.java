/*
 * Gives typed access to the view_list_photo layout: a FrameLayout root holding a CardView, an
 * ImageView and three TextViews. inflate creates the tree and passes it to bind. bind looks up the
 * five children in turn and builds the binding only when every one is found. The root is exposed
 * twice, through getRoot and as flPhotolistContainer.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvaza.veinte_minutos.R;

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPhotolist;

  @NonNull
  public final FrameLayout flPhotolistContainer;

  @NonNull
  public final ImageView ivPhotolist;

  @NonNull
  public final TextView tvListPhotoNumber;

  @NonNull
  public final TextView tvPhotolistAuthor;

  @NonNull
  public final TextView tvPhotolistTitle;

  /**
   * The constructor is private, so bind is its only caller. bind passes the same root object for
   * both rootView and flPhotolistContainer.
   */
  private PhotoListItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cvPhotolist,
      @NonNull FrameLayout flPhotolistContainer, @NonNull ImageView ivPhotolist,
      @NonNull TextView tvListPhotoNumber, @NonNull TextView tvPhotolistAuthor,
      @NonNull TextView tvPhotolistTitle) {
    this.rootView = rootView;
    this.cvPhotolist = cvPhotolist;
    this.flPhotolistContainer = flPhotolistContainer;
    this.ivPhotolist = ivPhotolist;
    this.tvListPhotoNumber = tvListPhotoNumber;
    this.tvPhotolistAuthor = tvPhotolistAuthor;
    this.tvPhotolistTitle = tvPhotolistTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching afterwards keeps the inflated root, not
    // the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.view_list_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cv_photolist;
      CardView cvPhotolist = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotolist == null) {
        break missingId;
      }

      // Taken from the root by a cast after the card check. A root that is not a FrameLayout
      // throws ClassCastException here, before the remaining lookups run.
      FrameLayout flPhotolistContainer = (FrameLayout) rootView;

      id = R.id.iv_photolist;
      ImageView ivPhotolist = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotolist == null) {
        break missingId;
      }

      id = R.id.tv_list_photo_number;
      TextView tvListPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvListPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_photolist_author;
      TextView tvPhotolistAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotolistAuthor == null) {
        break missingId;
      }

      id = R.id.tv_photolist_title;
      TextView tvPhotolistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotolistTitle == null) {
        break missingId;
      }

      return new PhotoListItemBinding((FrameLayout) rootView, cvPhotolist, flPhotolistContainer,
          ivPhotolist, tvListPhotoNumber, tvPhotolistAuthor, tvPhotolistTitle);
    }
    // For example, with the author text absent, id is R.id.tv_photolist_author when the block
    // breaks, and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
