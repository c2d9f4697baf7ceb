/*
 * Binds the view_card_with_photo layout to typed public fields: a FrameLayout root holding two
 * CardViews, one ImageView and four TextViews. The inflate overloads inflate the layout without
 * attaching it and hand the root to bind. bind looks up the seven children in declaration order.
 * The constructor is private, so every instance comes from bind with all views found.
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

public final class CardWithPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCardWithPhotoDesc;

  @NonNull
  public final CardView cvCardWithPhotoMore;

  @NonNull
  public final ImageView ivCardWithPhoto;

  @NonNull
  public final TextView tvCardWithPhotoDescription;

  @NonNull
  public final TextView tvCardWithPhotoName;

  @NonNull
  public final TextView tvCardWithPhotoOther;

  @NonNull
  public final TextView tvCardWithPhotoTitle;

  /**
   * Takes every child as non-null. bind checks each one before calling, so no field is ever null.
   */
  private CardWithPhotoBinding(@NonNull FrameLayout rootView, @NonNull CardView cvCardWithPhotoDesc, @NonNull CardView cvCardWithPhotoMore, @NonNull ImageView ivCardWithPhoto, @NonNull TextView tvCardWithPhotoDescription, @NonNull TextView tvCardWithPhotoName, @NonNull TextView tvCardWithPhotoOther, @NonNull TextView tvCardWithPhotoTitle) {
    this.rootView = rootView;
    this.cvCardWithPhotoDesc = cvCardWithPhotoDesc;
    this.cvCardWithPhotoMore = cvCardWithPhotoMore;
    this.ivCardWithPhoto = ivCardWithPhoto;
    this.tvCardWithPhotoDescription = tvCardWithPhotoDescription;
    this.tvCardWithPhotoName = tvCardWithPhotoName;
    this.tvCardWithPhotoOther = tvCardWithPhotoOther;
    this.tvCardWithPhotoTitle = tvCardWithPhotoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Passing null with attachToParent false, as the
    // one-argument overload does, returns a detached root.
    View root = inflater.inflate(R.layout.view_card_with_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails the break leaves id pointing at that
    // view. For example, if only tv_card_with_photo_other is absent, the five lookups before it
    // succeed and the exception names that id.
    missingId: {
      id = R.id.cv_card_with_photo_desc;
      CardView cvCardWithPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (cvCardWithPhotoDesc == null) {
        break missingId;
      }

      id = R.id.cv_card_with_photo_more;
      CardView cvCardWithPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (cvCardWithPhotoMore == null) {
        break missingId;
      }

      id = R.id.iv_card_with_photo;
      ImageView ivCardWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCardWithPhoto == null) {
        break missingId;
      }

      id = R.id.tv_card_with_photo_description;
      TextView tvCardWithPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_with_photo_name;
      TextView tvCardWithPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithPhotoName == null) {
        break missingId;
      }

      id = R.id.tv_card_with_photo_other;
      TextView tvCardWithPhotoOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithPhotoOther == null) {
        break missingId;
      }

      id = R.id.tv_card_with_photo_title;
      TextView tvCardWithPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardWithPhotoTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven children are found. A layout with
      // another root type fails here with a ClassCastException rather than the missing-view
      // exception.
      return new CardWithPhotoBinding((FrameLayout) rootView, cvCardWithPhotoDesc, cvCardWithPhotoMore, ivCardWithPhoto, tvCardWithPhotoDescription, tvCardWithPhotoName, tvCardWithPhotoOther, tvCardWithPhotoTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
