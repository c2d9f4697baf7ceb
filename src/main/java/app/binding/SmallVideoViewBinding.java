/*
 * Binds the view_video_small layout to typed fields: a FrameLayout root with a CardView, an icon
 * frame, two ImageViews and two TextViews. The inflate overloads inflate the layout detached and
 * pass its root to bind. bind searches for the six children in declaration order and stops at the
 * first absent one.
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

public final class SmallVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvVideoSmall;

  @NonNull
  public final FrameLayout flVideoSmallIcon;

  @NonNull
  public final ImageView ivVideoSmallIcon;

  @NonNull
  public final ImageView ivVideoSmallImage;

  @NonNull
  public final TextView tvVideoSmallAuthor;

  @NonNull
  public final TextView tvVideoSmallTitle;

  /**
   * Private, so bind is the only way to build a binding, and every field it sets has been checked
   * for null.
   */
  private SmallVideoViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cvVideoSmall, @NonNull FrameLayout flVideoSmallIcon, @NonNull ImageView ivVideoSmallIcon, @NonNull ImageView ivVideoSmallImage, @NonNull TextView tvVideoSmallAuthor, @NonNull TextView tvVideoSmallTitle) {
    this.rootView = rootView;
    this.cvVideoSmall = cvVideoSmall;
    this.flVideoSmallIcon = flVideoSmallIcon;
    this.ivVideoSmallIcon = ivVideoSmallIcon;
    this.ivVideoSmallImage = ivVideoSmallImage;
    this.tvVideoSmallAuthor = tvVideoSmallAuthor;
    this.tvVideoSmallTitle = tvVideoSmallTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false means root is the layout's own FrameLayout, which bind needs for its
    // cast. It is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.view_video_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the shared error path with id
    // still holding that view's id. For instance, a missing iv_video_small_image leaves the first
    // three lookups done and names that id.
    missingId: {
      id = R.id.cv_video_small;
      CardView cvVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoSmall == null) {
        break missingId;
      }

      id = R.id.fl_video_small_icon;
      FrameLayout flVideoSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (flVideoSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_small_icon;
      ImageView ivVideoSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_small_image;
      ImageView ivVideoSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSmallImage == null) {
        break missingId;
      }

      id = R.id.tv_video_small_author;
      TextView tvVideoSmallAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSmallAuthor == null) {
        break missingId;
      }

      id = R.id.tv_video_small_title;
      TextView tvVideoSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSmallTitle == null) {
        break missingId;
      }

      return new SmallVideoViewBinding((FrameLayout) rootView, cvVideoSmall, flVideoSmallIcon, ivVideoSmallIcon, ivVideoSmallImage, tvVideoSmallAuthor, tvVideoSmallTitle);
    }
    // Reached only through a break, where getResourceName gives the full name of the id recorded
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
