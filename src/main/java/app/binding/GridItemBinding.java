/*
 * Binds the view_grid layout, rooted at a FrameLayout, to six typed child references: two cards,
 * an image and three text views. inflate builds the tree unattached, optionally adds it to the
 * parent, then delegates to bind. bind checks each id in order and constructs the holder only when
 * every one is found; otherwise it throws, naming the first absent id.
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

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cvGrid and cvImageGrid are each found by their own id; bind does not check how the two cards
   * are nested.
   */
  @NonNull
  public final CardView cvGrid;

  @NonNull
  public final CardView cvImageGrid;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final TextView tvGridAuthor;

  @NonNull
  public final TextView tvGridAuthorPosition;

  @NonNull
  public final TextView tvGridTitle;

  private GridItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cvGrid,
      @NonNull CardView cvImageGrid, @NonNull ImageView ivGrid, @NonNull TextView tvGridAuthor,
      @NonNull TextView tvGridAuthorPosition, @NonNull TextView tvGridTitle) {
    this.rootView = rootView;
    this.cvGrid = cvGrid;
    this.cvImageGrid = cvImageGrid;
    this.ivGrid = ivGrid;
    this.tvGridAuthor = tvGridAuthor;
    this.tvGridAuthorPosition = tvGridAuthorPosition;
    this.tvGridTitle = tvGridTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller must add getRoot() to a hierarchy itself; with true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block with id naming that view, so a
    // layout missing both iv_grid and tv_grid_title reports only iv_grid.
    missingId: {
      id = R.id.cv_grid;
      CardView cvGrid = ViewBindings.findChildViewById(rootView, id);
      if (cvGrid == null) {
        break missingId;
      }

      id = R.id.cv_image_grid;
      CardView cvImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (cvImageGrid == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.tv_grid_author;
      TextView tvGridAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvGridAuthor == null) {
        break missingId;
      }

      id = R.id.tv_grid_author_position;
      TextView tvGridAuthorPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvGridAuthorPosition == null) {
        break missingId;
      }

      id = R.id.tv_grid_title;
      TextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGridTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the six children were already
      // checked for null.
      return new GridItemBinding((FrameLayout) rootView, cvGrid, cvImageGrid, ivGrid, tvGridAuthor,
          tvGridAuthorPosition, tvGridTitle);
    }
    // getResourceName turns the numeric id left by the last assignment into its full resource
    // name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
