/*
 * Gives typed access to the views of the view_big_image_list layout, a LinearLayout holding one
 * ImageView and three TextViews. inflate creates the tree and passes it to bind. bind checks the
 * four children in order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent id.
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

public final class BigImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBigImageListDesc;

  @NonNull
  public final TextView tvBigImageListNumber;

  @NonNull
  public final TextView tvBigImageListTitle;

  /**
   * Holds the ImageView found under R.id.iv_big_image_list, despite the tv prefix in its name.
   */
  @NonNull
  public final ImageView tvBigImageListView;

  /**
   * Parameters come in lookup order, image first, which differs from the field order. bind passes
   * its arguments by position, so both lists must be changed together.
   */
  private BigImageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvBigImageListView, @NonNull TextView tvBigImageListDesc,
      @NonNull TextView tvBigImageListNumber, @NonNull TextView tvBigImageListTitle) {
    this.rootView = rootView;
    this.tvBigImageListDesc = tvBigImageListDesc;
    this.tvBigImageListNumber = tvBigImageListNumber;
    this.tvBigImageListTitle = tvBigImageListTitle;
    this.tvBigImageListView = tvBigImageListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching afterwards means bind receives the
    // inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_big_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImageListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_big_image_list;
      ImageView tvBigImageListView = ViewBindings.findChildViewById(rootView, id);
      if (tvBigImageListView == null) {
        break missingId;
      }

      id = R.id.tv_big_image_list_desc;
      TextView tvBigImageListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBigImageListDesc == null) {
        break missingId;
      }

      id = R.id.tv_big_image_list_number;
      TextView tvBigImageListNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBigImageListNumber == null) {
        break missingId;
      }

      id = R.id.tv_big_image_list_title;
      TextView tvBigImageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigImageListTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new BigImageListBinding((LinearLayout) rootView, tvBigImageListView,
          tvBigImageListDesc, tvBigImageListNumber, tvBigImageListTitle);
    }
    // For example, if only the title is absent, id is R.id.tv_big_image_list_title when the block
    // is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
